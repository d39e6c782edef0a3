/*
 * Describes one problem representation (an id, a description and a type string) together with its
 * related Problem_cause entries, kept in a list that starts empty.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Problem_representation implements Serializable {
    public String problem_representation_id;
    public String problem_representation_description;
    public String type;
    public List<Problem_cause> problem_cause=new ArrayList<>();

}
