/*
 * Chat message holder with three constructors, one per message shape: text only, text with a step,
 * or a picture path. Fields are public, and getters exist for msg, msgType and step.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentStep;

import java.io.Serializable;

/**
 * One message of the order execution chat. msgType is one of ChartAdapter.MSG_TYPE_*; step is the
 * step the message asks for, imgPath the local picture of a photo or signature message.
 */
public class ChartBean implements Serializable {
    public String msg;
    public int msgType;
    public OrderContentStep step;
    public String imgPath;

    /**
     * step and imgPath stay null for a plain text message.
     */
    public ChartBean(String msg, int msgType) {
        this.msg = msg;
        this.msgType = msgType;
    }

    public ChartBean(String msg, int msgType, OrderContentStep step) {
        this.msg = msg;
        this.msgType = msgType;
        this.step = step;
    }

    /**
     * msg and step stay null for a picture message.
     */
    public ChartBean(int msgType, String imgPath) {
        this.msgType = msgType;
        this.imgPath = imgPath;
    }

    public String getMsg() {
        return msg;
    }

    public int getMsgType() {
        return msgType;
    }

    public OrderContentStep getStep() {
        return step;
    }
}
