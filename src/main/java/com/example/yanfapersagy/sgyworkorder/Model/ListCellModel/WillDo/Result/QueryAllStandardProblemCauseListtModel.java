/*
 * Pairs a problem cause id with its description, using the same field names as Problem_cause.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

import java.io.Serializable;

public class QueryAllStandardProblemCauseListtModel implements Serializable {
    public String problem_cause_id;
    public String problem_cause_description;
}
