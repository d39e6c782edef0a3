/*
 * Response for the unread count, held as the String field count inside the content entries.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//查询未读条数的返回
public class QueryNoReadCountBean implements Serializable{
    public List<Content> content = new ArrayList<>();

    public static class Content {
        public String count;

    }
}
