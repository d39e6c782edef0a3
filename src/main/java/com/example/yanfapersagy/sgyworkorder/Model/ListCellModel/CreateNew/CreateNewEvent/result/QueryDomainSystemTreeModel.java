/*
 * One node of a domain system tree: a type, an id and a name, with children of the same type
 * nested to any depth; childs starts as an empty list.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.result;

import java.util.ArrayList;
import java.util.List;

public class QueryDomainSystemTreeModel {
    public String obj_type;
    public String obj_id;
    public String obj_name;
    public List<QueryDomainSystemTreeModel> childs = new ArrayList<>();
}
