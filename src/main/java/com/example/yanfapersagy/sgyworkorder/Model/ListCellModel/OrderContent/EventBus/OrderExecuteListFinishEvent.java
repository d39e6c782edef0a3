package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.EventBus;

/**
 * 工单执行更新列表状态
 */

public class OrderExecuteListFinishEvent {
}
