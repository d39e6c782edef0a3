/*
 * One person returned by a role lookup: an id and a display name.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

/**
 * 根据Role查询人
 */

public class PersonsByRoles {
    public String person_id;
    public String name;
}
