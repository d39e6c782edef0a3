/*
 * Holds the display data for one record row: user icon URL, name, time, content, a single image, a
 * grid image model and record text. Each setter assigns one field and returns this, so a row can
 * be built in one chained expression such as new JiLuCellModel().setUserName(n).setTimeString(t).
 * The public fields can also be written directly, and confirm_result stays null until assigned.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CellModel;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2Confirm;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.JiuGongGeView.NineGridTestModel;

import java.util.ArrayList;

/**
 * 工单详情 记录页面Cell model
 */
public class JiLuCellModel {
    public JiLuCellModel() {
    }
    /**
     * flag and isNeed start false; isFirst has no initialiser, so it also defaults to false.
     */
    public boolean flag = false;
    public boolean isNeed = false;
    public boolean isFirst;

    public String step_sequence;//当前处理环节序号
    public String userIconUrl,userName,timeString,userContent,userOneImage,record;
    public NineGridTestModel userGridTestModel;
    public JiLuCellModel setRecord(String record){
        this.record = record;
        return  this;
    }

    public JiLuCellModel setTimeString(String timeString) {
        this.timeString = timeString;
        return this;
    }

    public JiLuCellModel setUserIconUrl(String userIconUrl) {
        this.userIconUrl = userIconUrl;
        return this;
    }

    public JiLuCellModel setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public JiLuCellModel setUserContent(String userContent) {
        this.userContent = userContent;
        return this;
    }

    public JiLuCellModel setUserOneImage(String userOneImage) {
        this.userOneImage = userOneImage;
        return this;
    }

    public JiLuCellModel setUserGridTestModel(NineGridTestModel userGridTestModel) {
        this.userGridTestModel = userGridTestModel;
        return this;
    }
    public ArrayList<MatterSteps2Confirm> confirm_result;
}
