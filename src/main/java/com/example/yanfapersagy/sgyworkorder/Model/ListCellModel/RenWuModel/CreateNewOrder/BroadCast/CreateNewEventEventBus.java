package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.BroadCast;

/**
 * EventBus 只要判定这个类抛送事件之后 Eventbus 就会去接收这个事件去判断到底是什么事件类型
 * 刷新事件 还是跳转新界面的事件
 */

public class CreateNewEventEventBus {
}
