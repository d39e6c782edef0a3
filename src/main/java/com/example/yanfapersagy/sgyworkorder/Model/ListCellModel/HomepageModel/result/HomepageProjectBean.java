/*
 * Serializable tree node for a project result; childs nests further nodes of the same type and may
 * be null.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.HomepageModel.result;

import java.io.Serializable;
import java.util.List;

public class HomepageProjectBean implements Serializable {
    public String partitionProjectId;
    public String partitionProjectName;
    public String type;
    public List<HomepageProjectBean> childs;

}
