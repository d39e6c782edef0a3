/*
 * Fills the inherited data_Array with the five rows of an approval details screen, built entirely
 * from fixed values with no request. Each row pairs a cell type tag, cell1 to cell5, with a
 * HashMap of values keyed by field name, and the order of the adds is the row order.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Check;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WaitingCheckDetailsActivityViewModel extends Base_ViewModel {


    public WaitingCheckDetailsActivityViewModel(BaseViewModelInterface _mViewModelOperation, FatherActivity _FatherActivity) {
        super(_mViewModelOperation, _FatherActivity);
    }

    public void initData(){
        // Clearing first lets initData run again without duplicating the five rows.
        this.data_Array.clear();

        HashMap<String , Object> map1 = new HashMap<String , Object>();
        map1.put("apply_title","工单-申请事项");
        map1.put("apply_person","申请人：安其拉");
        map1.put("apply_time","申请时间：2018.09.11 14:12");
        map1.put("apply_notice","完成招商合同的签订");
        this.data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map1));

        HashMap<String , Object> map2 = new HashMap<String , Object>();
        map2.put("apply_need_introduce","申请加入的人");
        map2.put("apply_need_person","亚瑟");
        map2.put("apply_delay_tiem","1天6小时");
        this.data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(map2));

        HashMap<String , Object> map3 = new HashMap<String , Object>();
        map3.put("apply_introduce","申请说明：好附件电话费登山服看的开发的首付款后方可反抗就的是否电话费的丰盛的合肥市山东矿机");
        List<String> pic = new ArrayList<>();
        // Four identical picture names and, below, three identical record names, so cell3 always
        // carries lists of 4 and 3 entries.
        for (int i = 0 ; i < 4 ; i++){
            pic.add("129039485409214.jpg");
        }
        map3.put("pictures",pic);
        List<String> records = new ArrayList<>();
        for (int i = 0 ; i < 3 ; i++){
            records.add("129039485409214.jpg");
        }
        map3.put("records",records);
        this.data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(map3));

        HashMap<String , Object> map4 = new HashMap<String , Object>();
        map4.put("apply_name","查看处理记录");
        this.data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell4").set_Cell_Value(map4));

        HashMap<String , Object> map5 = new HashMap<String , Object>();
        map5.put("apply_suggestion","添加审批意见（选填，不超出200个汉字）");
        map5.put("apply_agree","同意");
        map5.put("apply_disagree","不同意");
        map5.put("apply_reject","驳回");
        // is_node and apply_idea_selected are stored as the strings "true" and "0", not as a
        // Boolean or a number.
        map5.put("is_node","true");
        map5.put("apply_idea_selected","0");
        this.data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell5").set_Cell_Value(map5));
    }

}
