/*
 * One attachment requirement item: its id, content and opinion, a check flag that starts false,
 * and its own attachment list, which starts empty.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import java.io.Serializable;
import java.util.ArrayList;

public class Attachment_item_asks implements Serializable{


    /**
     * id : ai_20190401101951_3324336360
     * content : 完成情况测试内容1
     * opinion : 1
     */
    public boolean isCheck;
    public String id;
    public String content;
    public String opinion;
    public ArrayList<Attachments5> attachments_ = new ArrayList<>();
}
