/*
 * Gson-mapped body describing a new work order: a summary, the required abilities, controls and
 * tools, requested start and end times, creator and project, order type, urgency, and a list of
 * object-and-SOP steps. The JSON keys come from @SerializedName, not from the Java names, so
 * renaming a field is harmless, but editing an annotation changes the wire format.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.SendModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SendModel{

    @SerializedName("summary")
    public SendSummary summary;
    @SerializedName("required_ability")
    public ArrayList<String> requiredAbility = new ArrayList<>();
    @SerializedName("required_control")
    public ArrayList<String> requiredControl = new ArrayList<>();
    @SerializedName("required_tools")
    public ArrayList<String> requiredTools = new ArrayList<>();
    @SerializedName("ask_start_time")
    public String askStartTime;
    @SerializedName("executie_mode")
    public String executieMode;//执行方式
    @SerializedName("creator_id")
    public String creatorId;
    @SerializedName("project_id")
    public String projectId;
    @SerializedName("wo_objs_steps")
    public ArrayList<SendWoObjsStep> woObjsSteps = new ArrayList<>();
    @SerializedName("creator_name")
    public String creatorName;
    @SerializedName("order_type")
    public String orderType;
    @SerializedName("ask_end_time")
    public String askEndTime;
    /**
     * Sent with this default unless the caller sets another value.
     */
    @SerializedName("urgency")
    public String urgency = "高";
}
