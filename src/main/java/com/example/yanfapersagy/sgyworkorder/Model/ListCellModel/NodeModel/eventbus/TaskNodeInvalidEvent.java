package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.eventbus;

/**
 * 任务节点失效的时候发送事件
 */
public class TaskNodeInvalidEvent {
}
