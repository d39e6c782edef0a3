/*
 * Holds one remark id, set by the constructor and changeable later through setRemarkId.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.eventbus;

public class DeleteRemarkEvent  {
    private String remarkId;

    public DeleteRemarkEvent(String id){
        remarkId = id;
    }

    public String getRemarkId() {
        return remarkId;
    }

    public void setRemarkId(String remarkId) {
        this.remarkId = remarkId;
    }
}
