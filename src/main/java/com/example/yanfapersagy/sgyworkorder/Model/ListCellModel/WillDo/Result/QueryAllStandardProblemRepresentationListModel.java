/*
 * Holds a problem representation id, description and type, without the nested cause list that
 * Problem_representation carries.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

import java.io.Serializable;

public class QueryAllStandardProblemRepresentationListModel implements Serializable {
    public String problem_representation_id;
    public String problem_representation_description;
    public String type;
}
