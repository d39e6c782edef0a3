/*
 * A check point pairing a content text and an opinion with its photos; isCheck marks it as ticked
 * and starts false.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 图片 以及审核点的类
 */
public class Photo_item_asks implements Serializable{
    public String id;
    public boolean isCheck;
    public ArrayList<Photos> photos = new ArrayList<>();
    public String opinion;
    public String content;
}
