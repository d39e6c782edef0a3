package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.EventBus;

import java.io.Serializable;

/**
 * 通知更新列表使用
 */

public class OrderManageRefresh implements Serializable {
}
