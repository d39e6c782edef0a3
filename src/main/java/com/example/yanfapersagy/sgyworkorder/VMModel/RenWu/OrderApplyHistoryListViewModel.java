/*
 * Lists the application-type control records of the work order chosen in MyApplication, and finds
 * the audit and approval records that belong to one of them. initUIData walks
 * woBody.woExecControls, null-checking each level, and appends each record whose controlCode is
 * one of seven fixed apply codes. getCurrentData and getAuditOrApprovalList take a position in
 * data_Array, so initUIData must have run first and the index must be in range.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.RenWu;

import android.text.TextUtils;
import android.util.Log;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;

public class OrderApplyHistoryListViewModel extends Base_ViewModel {
    public OrderApplyHistoryListViewModel(BaseViewModelInterface Interface, FatherActivity toCreate) {
        super(Interface, toCreate);
    }

    /**
     * data_Array is not cleared here, so each call appends the matching records again after any
     * already present.
     */
    public void initUIData() {
        if(MyApplication.getSelf().nowChoseOrderContent != null){
            if(MyApplication.getSelf().nowChoseOrderContent.workOrder != null){
                if(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody != null){
                    ArrayList<OrderContentWoExecControl> list = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.woExecControls;
                    if(!CommonUtils.IsNull(list)){
                        for(int i = 0;i < list.size();i ++){
                            if(isApply(list.get(i).controlCode)) {
                                data_Array.add(new Universal_Cell_Class().set_Cell_Value(list.get(i)));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The cast holds because initUIData only stores OrderContentWoExecControl values.
     */
    public OrderContentWoExecControl getCurrentData(int index) {
        return (OrderContentWoExecControl) data_Array.get(index).cell_Value;
    }

    /**
     * Builds a new list on every call; an exact, case-sensitive match against one of these seven
     * codes is what counts as an application.
     */
    private ArrayList<String> getApplyList(){
        ArrayList<String> list = new ArrayList<>();
        list.add("applyAddingPeople");
        list.add("applyMatters");
        list.add("applyReplacePeople");
        list.add("applyDelay");
        list.add("applyClose");
        list.add("applyStop");
        list.add("applyPause");
        return list;
    }

    /**
     * A null or empty code is never an application.
     */
    private boolean isApply(String apply) {
        if(TextUtils.isEmpty(apply)){
            return false;
        }
        ArrayList<String> applyList =  getApplyList();
        for(int i = 0; i < applyList.size();i ++){
            if (apply.equals(applyList.get(i))){
                return true;
            }
        }
        return false;
    }

    /**
     * Collects the records whose apply_control_code is an application code and whose apply_time
     * and apply_person_id equal those of the application at the given index.
     */
    public ArrayList<OrderContentWoExecControl> getAuditOrApprovalList(int index) {
        ArrayList<OrderContentWoExecControl> result = new ArrayList<>();
        OrderContentWoExecControl applyModel = (OrderContentWoExecControl) data_Array.get(index).cell_Value;
        String applyPersonId = applyModel.apply_person_id;
        String applyTime = applyModel.apply_time;
        if(MyApplication.getSelf().nowChoseOrderContent != null){
            if(MyApplication.getSelf().nowChoseOrderContent.workOrder != null){
                if(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody != null){
                    ArrayList<OrderContentWoExecControl> list = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.woExecControls;
                    if(!CommonUtils.IsNull(list)){
                        for(int i = 0;i < list.size();i++){
                            OrderContentWoExecControl model = list.get(i);
                            // When the selected application has no apply_time, nothing matches and
                            // an empty list is returned.
                            if(!(applyTime == null)){
                                if(isApply(model.apply_control_code) && applyTime.equals(model.apply_time) && applyPersonId.equals(model.apply_person_id)) {//同一个申请人  同一个申请时间 是同一次申请
                                    result.add(model);
                                }
                            }
                        }
                    }
                }
            }
        }
        Log.e("tag","跳转，满足要求的集合="+result.size());
        // The result is a new ArrayList, so removing entries from it leaves woExecControls
        // untouched.
        return result;
    }
}
