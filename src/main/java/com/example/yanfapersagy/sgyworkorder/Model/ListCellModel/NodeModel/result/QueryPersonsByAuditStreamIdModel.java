/*
 * A person tied to an audit stream, given by name and person_id, with a list of
 * PersonByPosition.Persons entries that starts empty.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonByPositionModel.PersonByPosition;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QueryPersonsByAuditStreamIdModel implements Serializable{

    /**
     * person_id : af66f3e5-5ee3-4b7c-a9eb-716456332d05
     */

    public String name;
    public String person_id;
    public List<PersonByPosition.Persons> persons = new ArrayList<>();

}
