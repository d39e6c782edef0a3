package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.DescObjBean;

import java.io.Serializable;
import java.util.ArrayList;

//事项
//  事项(数组)
//        {
//        "$ID": "8",
//        "matter_id": "1504495643746-633053637-665",
//        "matter_name": "测试09041",
//        "has_maintenance_item": false,
//        "desc_sops": [{
//        "$ID": "9",
//        "sop_id": "1496822605166-63299120214",
//        "sop_name": "测试330",
//        "version": "5"
//        },
//        {
//        "$ID": "10",
//        "sop_id": "1496822605166-72335643410",
//        "sop_name": "测试331",
//        "version": "1"
//        }],
//        "description": "测试描述",
//        "desc_objs": [],
//        "desc_photos": [],
//        "matter_steps": []
//        }


public class Matters implements Serializable {

    /**
     * Named with the dollar sign so it binds to "$ID". The lists start empty, so a missing key
     * reads as an empty list.
     */
    public String $ID;
    /**
     * 事项ID(useless)
     */
    public String matter_id;
    /**
     * 事项名称
     */
    public String matter_name;
    /**
     * 引用SOP
     */
    public ArrayList<MattersDescSop> desc_sops = new ArrayList<MattersDescSop>();
    /**
     * 涉	  及对象
     */
    public ArrayList<DescObjBean> desc_objs = new ArrayList<DescObjBean>();
    /**
     * 描述
     */
    public String description;
    /**
     * 描述照片
     */
    public ArrayList<String> desc_photos = new ArrayList<>();
    /**
     * A String although the sample sends a JSON boolean; Gson turns false into the text "false",
     * so compare it as text.
     */
    public String has_maintenance_item; // 是否包含维保事项肚饿标志

    /**
     * 事项步骤
     */
    public ArrayList<MatterSteps> matter_steps = new ArrayList<MatterSteps>();

}
