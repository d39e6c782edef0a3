/*
 * Carries a work order's header data as plain String fields whose names match the JSON keys, plus
 * lists of QR entries and abnormal info points that are held as non-static inner classes. Nothing
 * here derives a value; every field is whatever the parser or caller sets.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean.RemarkBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.OrderPlanModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderContentHeadfile implements Serializable {
    public String info_point_flag;
    public String missed_detection_flag; // 遗漏检测标识
    public String work_type;
    public String order_type;
    public String create_time;
    public String real_finish_time;
    public String order_state;
    public String urgency;
    public OrderPlanModel order_type_body;

    /**
     * Neither of these two lists has an initializer, so each stays null unless it is set.
     */
    public ArrayList<Obj_qrs> obj_qrs;
    public ArrayList<Abnormal_info_points> abnormal_info_points;
    //工单来源类型
    public String order_from_type;
    public String order_from_id;
    public String project_id;

    /**
     * A non-static inner class: each instance keeps a reference to its enclosing
     * OrderContentHeadfile, and Java serialization writes that enclosing object along with it.
     */
    public class Obj_qrs implements Serializable {
        public String pointId;
        public String objId;
        public String key;
        public String fmId;
        public String proId;
    }

    /**
     * Same inner-class form as Obj_qrs; every list field here starts empty except values and
     * wrong_ranges.
     */
    public class Abnormal_info_points implements Serializable {
        public String id;
        public String name;
        public String unit;
        public String standard_perat_content;
        public String code;
        public ArrayList<String> wrongs = new ArrayList<String>(); //用户选项
        public String obj_code;
        public List<String> values; //单选和多选的可选内容
        public ArrayList<String> pictures = new ArrayList<String>();
        public ArrayList<String> path_list = new ArrayList<String>();
        public ArrayList<RecordBean> sounds = new ArrayList<>();//声音文件数组
        public ArrayList<RecordBean> temp_sounds = new ArrayList<>(); //用于界面显示
        public String point_type;
        public String description;
        public String value;
        public String obj_type;
        public String scan_status;
        public String obj_name;
        public String info_point_value_status;
        public ArrayList<PictureBean> pic_descs = new ArrayList<>();
        /**
         * wrong_ranges and abnormal_set start null, unlike most list fields above, so callers have
         * to check them before use.
         */
        public ArrayList<MatterSteps2CWrongRanges> wrong_ranges;
        public MatterSteps2CInfoPointAbnormalSet abnormal_set;
        public String obj_id;
        public List<RemarkBean> remark = new ArrayList<>();
    }

}
