/*
 * Recursive tree node: each entry carries an id, name and type, and holds its child entries in
 * contents, which starts empty rather than null.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.HomepageModel.TKModel;

import java.util.ArrayList;

public class ListManagePartitionProjectsModel {

    /**
     * type : project
     */

    public String type;
    public String partitionProjectId;
    public String partitionProjectName;
    public ArrayList<ListManagePartitionProjectsModel> contents = new ArrayList<>();
}
