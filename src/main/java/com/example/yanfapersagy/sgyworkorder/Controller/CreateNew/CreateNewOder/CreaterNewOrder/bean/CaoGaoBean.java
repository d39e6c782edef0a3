/*
 * Carries the state of a work-order draft as one Serializable object. It holds the creator and
 * their post and department, the order type, state and work type, the project and domain, and the
 * reminder settings. It also holds the matters with their works, plus the task and collaboration
 * fields marked by the comments below. Every list field starts empty rather than null, so a fresh
 * draft can be iterated without null checks, while String fields stay null until set.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.CustomField;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.RemindSet;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.OrderTypeModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CaoGaoBean implements Serializable{

    /**
     * Matters of the draft; each MatterBean holds its own description parts, photos, objects, SOPs
     * and works.
     */
    public ArrayList<MatterBean> matters = new ArrayList<>();
    /**
     * Ids and names of the chosen objects sit in two separate lists with nothing tying them
     * together, so keeping them the same length and order is up to callers.
     */
    public List<String> obj_ids = new ArrayList<>();
    public List<String> obj_names = new ArrayList<>();
    public String user_id;
    public String currentPost;
    public long currentTime;
    public String responsible_department_id;
    public String responsible_department_name;
    public String wo_name;
    public String domainId;
    public String domainName;
    public String order_type;
    public String order_type_name;
    public String order_state;
    public String order_state_name;
    public String work_type;
    public String work_type_name;
    public RemindSet remindSet;
    /**
     * Starts as "1", so a draft that never sets an input mode still carries a value.
     */
    public String input_mode = "1";

    public String creator_id;
    public String creator_name;
    public String creator_position;

    public boolean limit_domain;
    public String  project_id;
    public String  project_name;




    /*暂存单包含任务属性*/
    //工单id
    public String order_id;
    //起始时刻的类型;1-绝对时刻,2-相对时刻
    public String start_time_type;
    //工单起始时刻（绝对时刻）
    public String ask_start_time;
    //工单要求完成时刻（绝对时刻）
    public String ask_end_time;
    //工单要求完成时刻期限（相对时刻）
    public String ask_end_limit;
    //是否自动派发工单, true: 自动,false: 手动
    public boolean do_after_start_time;
    //所有来源 ID
    public String order_from_id;
    //工单来源类型；TASKID:任务；DEVICEID: 体检、巡检
    public String order_from_type;
    //工单类型 {id,datatype,type_name,pid,code_name}
    public OrderTypeModel.Content domain;

    //触发模式
    public String execute_type;
    //执行次数
    public String execute_count;


    /*暂存单包含协同属性*/
    //计划启动时刻(开始时刻)
    public String start_minute;

    //计划完成时刻(结束时刻)
    public String end_minute;

    //任务紧急程度
    public String  urgency;
    //执行模式
    public String  executie_mode = "execute";
    //抢单模式
    public boolean robbing_flag = false;
    //岗位执行人
    public ArrayList<String> position_id = new ArrayList<>();;
    //自定义属性标识
    public String custom_state = "";

    /**
     * One PIT entry per grab slot: each lists the positions asked for, its grab state and the
     * person holding it.
     */
    public ArrayList<PIT> pit_positions = new ArrayList<>();

    public String real_finish_time = "";

    public ArrayList<CustomField> customField = new ArrayList<>();

    public String custom_state_name = "";






}
