/*
 * One matter in SubmitOrderBody, naming the matter and step and holding MatterStepsFB feedback
 * entries in a list that starts empty.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Request.RequestModel;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterStepsFB;

import java.util.ArrayList;

public class SubmitOrderBodyMatter{
    public String matter_id;
    public String obj_step_id;
    public ArrayList<MatterStepsFB> feedback = new ArrayList<>();
}
