package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result;

public class RepeatEventBean {

    /**
     * eventId : 12a0ec2c9dc942f0b18ad35e8ae73c4b
     * eventTitle : 集成服务重复1
     * eventDescribe : 啊啊啊
     * creatorName : 管理员
     * eventSourceName : 客户投诉
     * problemTypeId : b535d06660ae46f89339cde32fabca43
     * problemTypeName : 接待礼仪 , 停车管理不利
     * createTime : 2018-01-26 09:09:17
     */

    public String eventId;
    public String eventTitle;
    public String eventDescribe;
    public String creatorName;
    public String eventSourceName;
    public String problemTypeId;
    /**
     * Can hold several type names joined by " , ", as in the sample, so do not treat it as a
     * single label.
     */
    public String problemTypeName;
    public String createTime;
    /**
     * Not in the sample data. It defaults to false until set in the app.
     */
    public boolean isSelected;
}
