/*
 * One work-order step: the objects it covers and the SOPs listed for them, both lists starting
 * empty.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.SendModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SendWoObjsStep {

    @SerializedName("wo_objs")
    public ArrayList<SendWoObj> woObjs = new ArrayList<>();
    @SerializedName("sops")
    public ArrayList<SendSop> sops = new ArrayList<>();

}
