/*
 * One item of a rollback reason: an id, an opinion and a content text.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import java.io.Serializable;

/**
 * 后退原因 实体类
 */

public class Reason_Completion_item_asks implements Serializable {
    public String id;
    public String opinion;
    public String content;
}
