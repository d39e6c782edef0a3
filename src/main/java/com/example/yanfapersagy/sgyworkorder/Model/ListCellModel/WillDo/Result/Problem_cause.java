/*
 * Pairs a problem cause id with its description, as a Serializable value.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

import java.io.Serializable;

public class Problem_cause implements Serializable {
    public String problem_cause_id;
    public String problem_cause_description;
}
