package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

//准确确认失物  1.维修  2保养 3专业巡检 4设备点检  7告警工单
public class MatterConfirmModel {

    /**
     * matterId : 6349c6c7-4908-4023-8ddf-0b2907692b81
     * matterName : 金属网夹
     * matterDesc : 
     * confirmTime : 2015-08-23 09:00:00
     * confirmPerson : 
     */

    public String matterId;
    public String matterName;
    public String matterDesc;
    /**
     * Held as text in the sample's pattern, so parse it before comparing or sorting times.
     */
    public String confirmTime;
    public String confirmPerson;

}
