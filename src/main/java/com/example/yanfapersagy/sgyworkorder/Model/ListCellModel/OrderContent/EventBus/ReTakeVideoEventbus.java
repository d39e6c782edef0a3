package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.EventBus;

/**
 * 用于工单执行的视频返回重拍
 */

public class ReTakeVideoEventbus {

}
