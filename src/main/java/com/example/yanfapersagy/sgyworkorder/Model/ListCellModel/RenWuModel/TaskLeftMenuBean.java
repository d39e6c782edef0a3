/*
 * Menu row pairing a position with a project, plus a check flag defaulting false.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel;

import java.io.Serializable;

public class TaskLeftMenuBean implements Serializable{
    public String position_name;
    public String position_id;
    public boolean isCheck;
    public String projectName;
    public String projectId;

}
