/*
 * Holds the body of a work order as Gson reads and writes it: identity, type, state, time and flag
 * fields, object steps, matters and execution controls, plus inventory and custom fields. Most
 * JSON keys are fixed by @SerializedName, and fields without it use their own names under default
 * naming. The collections mostly start as empty lists, so a missing key leaves them empty, while
 * domain_list, obj_ids and obj_names start null. No logic lives here; callers read and set the
 * fields directly.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.PIT;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.RemindSet;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.MaterielsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.Repair_data;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 任务明细具体内容
 */
public class OrderContentWoBody implements Serializable {

    @SerializedName("version")
    public String version;

    @SerializedName("creator_id")
    public String creatorId;

    @SerializedName("project_id")
    public String projectId;

    @SerializedName("work_type")
    public String work_type;

    @SerializedName("work_type_name")
    public String work_type_name;

    @SerializedName("wo_plan_id")
    public String woPlanId;

    @SerializedName("order_id")
    public String orderId;

    @SerializedName("order_type")
    public String orderType;

    @SerializedName("order_type_name")
    public String orderTypeName;

    @SerializedName("urgency")
    public String urgency;

    @SerializedName("order_state")
    public String orderState;

    @SerializedName("order_state_name")
    public String orderStateName;

    @SerializedName("valid")
    public boolean valid;

    @SerializedName("summary")
    public String summary;

    @SerializedName("creator_name")
    public String creatorName;

    @SerializedName("do_after_start_time")
    public boolean do_after_start_time;


    @SerializedName("domain_requires")
    public ArrayList<String> domain_requires  = new ArrayList<>();

    @SerializedName("domain_names")
    public ArrayList<String> domain_names  = new ArrayList<>();

    @SerializedName("required_tools")
    public ArrayList<String> requiredTools  = new ArrayList<>();
    public ArrayList<String> required_material  = new ArrayList<>();

    /**
     * Each flag field below is a primitive boolean, so a key missing from the JSON reads as false;
     * Gson skips an explicit null for primitives, which also leaves false.
     */
    @SerializedName("robbing_flag")
    public boolean robbing_flag;//是否抢单模式

    @SerializedName("robbingToAssign_flag")
    public boolean robbingToAssign_flag;

    @SerializedName("limit_domain")
    public boolean limit_domain;//是否限制空间

    @SerializedName("applyReplacePeople_flag")
    public boolean applyReplacePeople_flag;

    @SerializedName("applyDelay_flag")
    public boolean applyDelay_flag;

    @SerializedName("applyAddPeople_flag")
    public boolean applyAddPeople_flag;

    /**
     * 客户自定义相关，后台的
     * customField,inventory_material,inventory_custom_material,
     * inventory_tools, inventory_custom_tools
     */
    @SerializedName("customField")
    public ArrayList<CustomField> customField = new ArrayList<>();

    /**
     * These lists map by field name; tools and materials each come in two forms, MaterielsBean
     * entries and MaterielModel entries under the custom keys.
     */
    public List<PIT> pit_positions = new ArrayList<>();

    public List<MaterielsBean> inventory_tools = new ArrayList<>();
    public List<MaterielModel> inventory_custom_tools = new ArrayList<>();
    public List<MaterielsBean> inventory_material = new ArrayList<>();
    public List<MaterielModel> inventory_custom_material = new ArrayList<>();
    //前端定义
    public String custom_material_flag;

    @SerializedName("execute_type")
    public String executeType;

    @SerializedName("execute_count")
    public String execute_count;

    /**
     * Gson matches the annotation value executie_mode, so the Java name can change, but changing
     * the annotation string breaks the mapping.
     */
    @SerializedName("executie_mode")
    public String executieMode;

    @SerializedName("guide_hour")
    public String guide_hour;

    @SerializedName("real_finish_time")
    public String real_finish_time;

    @SerializedName("actual_hour")
    public String actual_hour;

    @SerializedName("close_time")
    public String close_time;
    @SerializedName("custom_state")
    public String custom_state;
    @SerializedName("custom_state_name")
    public String custom_state_name;

    public String closed_state;//用来显示已关闭
    public String responsible_department_id;
    public String responsible_department_name;
    public String complete_obj_count;
    public String undetected_obj_count;
    public String pause_flag;//停机数据

    /**
     * obj_ids and obj_names are separate lists that start null, and nothing here keeps their
     * lengths in step.
     */
    @SerializedName("obj_ids")
    public List<String> obj_ids;
    @SerializedName("obj_names")
    public List<String> obj_names;

    public List<String> execute_names = new ArrayList<>();

    public String duration;
    public String from_data;
    public String real_start_time;
    /**
     * pause starts empty and takes PauseRecordBean entries, not the Pause type.
     */
    public ArrayList<PauseRecordBean> pause = new ArrayList<>();


    @SerializedName("order_from_type")
    public String order_from_type;

    @SerializedName("order_from_id")
    public String order_from_id;
    @SerializedName("wo_objs_steps")
    public ArrayList<OrderContentWoObjsStep> woObjsSteps = new ArrayList<>();

    @SerializedName("matters")
    public ArrayList<Matters> matters = new ArrayList<>();

    @SerializedName("wo_exec_controls")
    public ArrayList<OrderContentWoExecControl> woExecControls = new ArrayList<>();

    /**
     * Unlike most list fields here, domain_list has no initializer, so it is null whenever the
     * JSON omits it.
     */
    @SerializedName("domain_list")
    public ArrayList<String> domain_list;//空间编码

    /**
     * repair_data is created up front, so it stays non-null when the JSON lacks the key, which is
     * matched by field name.
     */
    public Repair_data repair_data =  new Repair_data();


    @SerializedName("ask_end_limit")
    public String askEndLimit;

    @SerializedName("ask_end_time")
    public String askEndTime;


    @SerializedName("ask_start_time")
    public String askStartTime;

    @SerializedName("creator_position")
    public String creator_position;

    @SerializedName("wo_name")
    public String wo_name;//工单名称

    /**
     * remindSet has no initializer and stays null if absent.
     */
    @SerializedName("remindSet")
    public RemindSet remindSet;


    @SerializedName("project_name")
    public String project_name;

    @SerializedName("publish_time")
    public String publishTime;

    @SerializedName("create_time")
    public String createTime;

    @SerializedName("start_time_type")
    public String startTimeType;

    @SerializedName("start_minute")
    public String start_minute;

    /**
     * The JSON key has a doubled underscore, end__minute, while the field uses one; Gson goes by
     * the annotation value.
     */
    @SerializedName("end__minute")
    public String end_minute;
}
