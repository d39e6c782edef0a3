/*
 * Holds the details of one repair request: requester, times, phone, descriptions, and lists of
 * pictures, related objects, completion pictures and executing persons. Every list starts empty,
 * and a fixed serialVersionUID keeps older serialized copies readable.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Executers;

import java.io.Serializable;
import java.util.ArrayList;

public class Repair_data implements Serializable {
    //序列化
    private static final long serialVersionUID = -1545048822075240837L;
    public String repair_person_id;
    public String repair_person_name;
    /**
     * Times are kept as strings; this class does no parsing or formatting.
     */
    public String repair_time;
    public String ask_end_time; //工单要求结束时间
    public String maintain_start_time;        //开始时间
    public String contact_phone;       //联系电话
    public String event_describe;      //事件描述
    public String repair_content;      //维修内容
    public ArrayList<String> pictures = new ArrayList<>();         //报修图片
    public ArrayList<Event_objs> event_objs =new ArrayList<>();      //关联对象
    public ArrayList<String> completed_pictures =new ArrayList<>();  //完成图片
    /**
     * Unlike the other fields here, this list uses the Executers type from the NodeModel package.
     */
    public ArrayList<Executers> exec_person =new ArrayList<>();
}
