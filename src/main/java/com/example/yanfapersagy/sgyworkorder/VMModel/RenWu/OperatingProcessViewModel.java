/*
 * Builds the rows for the operation-record list of the work order currently chosen in
 * MyApplication. initUIData reads that order's woExecRecord list and keeps the records whose
 * operateType is "3". It turns each one into a JiLuCellModel wrapped in a Universal_Cell_Class and
 * flags the first row. initData instead fills the same data_Array with six fixed HashMap rows.
 * Each method clears data_Array first, so whichever runs last decides what the list holds.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.RenWu;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CellModel.JiLuCellModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecRecord;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.TimeUtils;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.HashMap;

public class OperatingProcessViewModel extends Base_ViewModel {
    public OperatingProcessViewModel(BaseViewModelInterface Interface, FatherActivity toCreate) {
        super(Interface, toCreate);
    }

    /**
     * Reads nowChoseOrderContent.workOrder directly, so both must be set before this runs; only
     * woExecRecord itself is checked for null, and a null list leaves data_Array empty.
     */
    public void initUIData() {
        data_Array.clear();
        if(MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord != null){
            LogUtils.e(MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord.size()+"++++++++++");
            for(int i = 0;i < MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord.size();i++){
                // Records of any other operateType are skipped without leaving a gap, so cell
                // positions count matching records only.
                if(MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord.get(i).operateType.equals("3")){
                    OrderContentWoExecRecord record = MyApplication.getSelf().nowChoseOrderContent.workOrder.woExecRecord.get(i);
                    JiLuCellModel jiLuCellModel = new JiLuCellModel();
                    jiLuCellModel.setUserIconUrl(record.operator_head_portrait);
                    jiLuCellModel.setUserName(record.operatorName);
                    // The pattern is set on every pass, right before friendly_time, so operateTime
                    // is converted with yyyyMMddHHmmss whatever pattern TimeUtils held before.
                    TimeUtils.setFormat("yyyyMMddHHmmss");
                    jiLuCellModel.setTimeString(TimeUtils.friendly_time(record.operateTime));
                    jiLuCellModel.setRecord(record.record);
                    data_Array.add(new Universal_Cell_Class().set_Cell_Value(jiLuCellModel));
                    // Size is 1 only right after the first matching record is added, so exactly
                    // one cell gets isFirst; for example, with operateTypes 1, 3, 3 the cell built
                    // from the second record is flagged and the one from the third is not.
                    if(data_Array.size() == 1){
                        ((JiLuCellModel)data_Array.get(0).cell_Value).isFirst = true;
                    }
                }
            }
        }
    }


    /**
     * Fills the list with six hard-coded rows keyed by time, name, operate and header, each with
     * an empty header; only the first row carries isFirst, stored as the string "true" rather than
     * as a model flag.
     */
    public void initData(){
        data_Array.clear();
        HashMap<String,String> map1 = new HashMap<>();
        map1.put("time","昨天 09:54");
        map1.put("name","亚瑟");
        map1.put("operate","处理工单");
        map1.put("header","");
        map1.put("isFirst","true");
        data_Array.add(new Universal_Cell_Class().set_Cell_Value(map1));
        HashMap<String,String> map2 = new HashMap<>();
        map2.put("time","前天 09:54");
        map2.put("name","泰森");
        map2.put("operate","指派工单");
        map2.put("header","");
        data_Array.add(new Universal_Cell_Class().set_Cell_Value(map2));
        HashMap<String,String> map3 = new HashMap<>();
        map3.put("time","10.20 09:54");
        map3.put("name","梅威瑟");
        map3.put("operate","接单");
        map3.put("header","");
        data_Array.add(new Universal_Cell_Class().set_Cell_Value(map3));
        HashMap<String,String> map4 = new HashMap<>();
        map4.put("time","10.18 09:54");
        map4.put("name","soso");
        map4.put("operate","申请加人");
        map4.put("header","");
        data_Array.add(new Universal_Cell_Class().set_Cell_Value(map4));
        HashMap<String,String> map5 = new HashMap<>();
        map5.put("time","10.14 09:54");
        map5.put("name","阿里");
        map5.put("operate","审核加人");
        map5.put("header","");
        data_Array.add(new Universal_Cell_Class().set_Cell_Value(map5));
        HashMap<String,String> map6 = new HashMap<>();
        map6.put("time","10.10 09:54");
        map6.put("name","压力山大");
        map6.put("operate","新建工单");
        map6.put("header","");
        data_Array.add(new Universal_Cell_Class().set_Cell_Value(map6));
    }

}
