/*
 * Response for closed events, one level shallower than EventListBean. Each Content holds a total
 * and rows of the same Contents_Child type, so the same row handling applies.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//请求关闭事件的返回结果
public class EventListCloseBean implements Serializable{

    public List<Content> content = new ArrayList<>();

    public static class Content {

        public List<EventListBean.Content.Contents.Contents_Child> contents  = new ArrayList<>();

        public String total;
    }
}
