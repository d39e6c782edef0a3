/*
 * Groups three requirement lists (completion, photo and attachment items), each starting empty,
 * with three boolean flags that start false.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Asks implements Serializable{
    public List<Completion_item_asks> completion_item_asks = new ArrayList<>();
    public List<Photo_item_asks> photo_item_asks = new ArrayList<>();
    public List<Attachment_item_asks> attachment_item_asks = new ArrayList<>();

    public boolean compCheck;
    public boolean picCheck;
    public boolean attaCheck;
}
