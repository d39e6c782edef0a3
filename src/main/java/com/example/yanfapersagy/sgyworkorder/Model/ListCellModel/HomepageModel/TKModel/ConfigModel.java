/*
 * Holds settings for a home-page service call; the endpoint, user id and pd value are copied from
 * Constant when an instance is created.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.HomepageModel.TKModel;

import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.util.ArrayList;

public class ConfigModel {
    /**
     * Built once per instance, so a later change to Constant.NewServerIP only reaches ConfigModel
     * objects created afterwards.
     */
    public String ip = "http://" + Constant.NewServerIP + "/workorder/appHomePageService";
    public String currentTab;

    public boolean multiProject;
    public String selectedMonth;
    public String user_id = Constant.user_id;
    public String project_id;
    public ArrayList<String> project_ids = new ArrayList<>();
    public String pd = Constant.pdMD5Code;
}
