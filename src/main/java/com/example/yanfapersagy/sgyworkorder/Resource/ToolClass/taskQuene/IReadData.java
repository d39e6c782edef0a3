/*
 * Callback that receives the OrderContentItem fetched by a "get" WriteDataTask.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.taskQuene;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentItem;

public interface IReadData {
   void onReadData(OrderContentItem orderContentItem);
}
