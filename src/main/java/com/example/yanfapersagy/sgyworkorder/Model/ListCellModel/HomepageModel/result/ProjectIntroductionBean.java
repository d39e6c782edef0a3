/*
 * Serializable result holding one project's id, name, introduction text and list of picture
 * strings.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.HomepageModel.result;

import java.io.Serializable;
import java.util.List;

public class ProjectIntroductionBean implements Serializable {
    public String project_id;
    public String project_name;
    public String introduction;
    public List<String> pictures;
}
