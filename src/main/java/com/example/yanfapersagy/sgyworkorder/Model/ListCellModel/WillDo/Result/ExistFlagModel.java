package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

/**
 * 判断是否存在未确认操作记录
 * 1.外协任务的接单  2.重新分配 3.外协维修备件申请 4.直接指定执行人 5.指定（邀请）外协服务商
 * exist_flag	是否存在未确认操作记录，0：否，1:是	string
 */

public class ExistFlagModel {
    /**
     * "1" means an unconfirmed record exists. Compare it as a string, not a number.
     */
    public String exist_flag;
}
