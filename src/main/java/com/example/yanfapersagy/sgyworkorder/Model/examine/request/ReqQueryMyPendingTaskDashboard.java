package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

import com.example.yanfapersagy.sgyworkorder.Base.BaseReqModel;

/**
 * FileName: ReqQueryMyPendingTaskDashboard
 * Profile: 我的待办任务仪表盘数据统计
 */
public class ReqQueryMyPendingTaskDashboard extends BaseReqModel
{
}
