/*
 * Builds the request for the assign list and turns its results into list cells. One request bean
 * is created in the constructor and kept for the object's life. It collects state across calls:
 * the control code fixed at construction, the work type from the one-argument send, and the sort
 * and domain filters from refreshParams. Each send passes that same bean to the inherited request
 * method, so later sends reuse values set earlier.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.AssignOrder;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request.RequestGetCheckAssignExecuteListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.GetCheckAssignExecuteListBean;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.List;

public class HandleAssignListActivityViewModel extends Base_ViewModel {
    //宗旨：这个类只负责VM层的逻辑处理，不负责具体M层的组织和存储

    //初始化M变量
    private RequestGetCheckAssignExecuteListBean mRequestCheckAssignExecuteListBean;

    public HandleAssignListActivityViewModel(BaseViewModelInterface v, FatherActivity fa) {
        super(v, fa);
        mRequestCheckAssignExecuteListBean = new RequestGetCheckAssignExecuteListBean();
        // initParams must run after the bean exists, since it writes into it.
        initParams();
    }

    private void initParams() {
        mRequestCheckAssignExecuteListBean.recommend_control_code = "assign";
    }


    /* 获取待办的列表*/
    public void sendRequest_getCheck_Assign_Execute_CommandList(String work_type) {
        mRequestCheckAssignExecuteListBean.work_type = work_type;
        sendRequest_getCheck_Assign_Execute_CommandList(mRequestCheckAssignExecuteListBean, true);
    }

    /**
     * Resends with the work type and filters last stored; before any work type is set, that field
     * stays as the bean left it.
     */
    public void sendRequest_getCheck_Assign_Execute_CommandList() {
        sendRequest_getCheck_Assign_Execute_CommandList(mRequestCheckAssignExecuteListBean, true);
    }

    //组织返回的数据
    public void initData(List<GetCheckAssignExecuteListBean> list) {
        // Clearing first makes each call replace the rows instead of appending to them; an empty
        // list leaves data_Array empty.
        data_Array.clear();
        for (int i = 0; i < list.size(); i++) {
            data_Array.add(new Universal_Cell_Class().set_Cell_Value(list.get(i)));
        }

    }

    /* 更新参数（筛选时的）*/
    public void refreshParams(String order_field, String orderby, String specialty) {
        mRequestCheckAssignExecuteListBean.order_field = order_field;
        mRequestCheckAssignExecuteListBean.orderby = orderby;
        // The specialty argument is stored as domain_require; nothing is sent until one of the
        // send methods runs.
        mRequestCheckAssignExecuteListBean.domain_require = specialty;
    }
}
