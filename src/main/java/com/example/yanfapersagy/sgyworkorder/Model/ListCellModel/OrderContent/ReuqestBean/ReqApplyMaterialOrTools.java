/*
 * Request body for applying for materials or tools on a work order. The selection is carried in
 * two lists: materials holds MaterielsBean items and custom_materials holds MaterielModel entries.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean;

import com.example.yanfapersagy.sgyworkorder.Base.BaseRequestModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MaterielModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.MaterielsBean;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.util.ArrayList;

public class ReqApplyMaterialOrTools  extends BaseRequestModel {
    /**
     * Read from Constant when the request is constructed, so build it only after those values are
     * set.
     */
    public String user_id= Constant.user_id; // 执行人id
    public String person_id=Constant.person_id;
    public String business_type;    //申请类型（物资或工具）
    public String request_type;     //申请工单类型
    public String order_id;         //工单id
    public String relation_id;      //关系id
    public String custom_flag;     //进入物资的来源
    public ArrayList<MaterielsBean> materials=new ArrayList<>();
    public ArrayList<MaterielModel> custom_materials=new ArrayList<>();


}
