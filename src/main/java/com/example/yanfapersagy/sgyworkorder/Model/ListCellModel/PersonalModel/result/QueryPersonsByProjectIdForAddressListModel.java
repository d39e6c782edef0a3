/*
 * Groups a list of Persons under a group_flag string; the list starts empty rather than null.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QueryPersonsByProjectIdForAddressListModel implements Serializable{
    public String group_flag;
    public List<Persons> persons = new ArrayList<>();
}
