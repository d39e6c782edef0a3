/*
 * Plain data holder for one partition or project entry, with a nesting level and a selection flag.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.HomepageModel;

public class PartitionProjectModel {

    /**
     * type : partition
     * level : 0
     * check:构建树形显示用     */

    public String type;
    public int level;
    public String partitionProjectId;
    public String partitionProjectName;
    public boolean check;
}
