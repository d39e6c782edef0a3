/*
 * Holds a single mutable query for the task list and turns a returned list into cells. The
 * constructor sets the defaults: "execute", receipt_ignore_flag "2", newest create_time first.
 * refreshParams changes the sort and filters, and initParams(WillDoOrderBean) sets work_type. The
 * no-argument send method passes the bean as it stands to the inherited overload with loading
 * shown, so any changes must be made before calling it.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Order;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request.RequestGetCheckAssignExecuteListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.GetCheckAssignExecuteListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.WillDoOrderBean;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.List;

public class WaitingTaskListActivityViewModel extends Base_ViewModel {

    /**
     * One instance is changed in place by every setter, so values persist between requests until
     * they are overwritten.
     */
    private RequestGetCheckAssignExecuteListBean mRequestCheckAssignExecuteListBean = new RequestGetCheckAssignExecuteListBean();

    public WaitingTaskListActivityViewModel(BaseViewModelInterface baseViewInterface, FatherActivity fatherActivity) {
        super(baseViewInterface, fatherActivity);
        initParams();
    }

    /**
     * 初始化参数
     */
    public void initParams() {
        mRequestCheckAssignExecuteListBean.recommend_control_code = "execute";
        mRequestCheckAssignExecuteListBean.receipt_ignore_flag = "2";
        mRequestCheckAssignExecuteListBean.order_field = "create_time";
        mRequestCheckAssignExecuteListBean.orderby = "desc";
    }

    /**
     * 根据条件初始化list
     */
    public void sendRequest_getCheck_Assign_Execute_CommandList() {
        sendRequest_getCheck_Assign_Execute_CommandList(mRequestCheckAssignExecuteListBean, true);
    }

   /**
     * 将数据存入list中
     */
    public void initData(List<GetCheckAssignExecuteListBean> list) {
        // Replaces all rows, one per element, without setting a cell type. An empty list leaves
        // data_Array empty.
        data_Array.clear();
        for (int i = 0; i < list.size(); i++) {
            data_Array.add(new Universal_Cell_Class().set_Cell_Value(list.get(i)));
        }
    }

    /**
     * 根据用户筛选刷新列表
     */
    public void refreshParams(String order_field, String orderby, String domain_require, String overdue_flag, String urgency) {
        // work_type, recommend_control_code and receipt_ignore_flag are not touched here, so they
        // keep their earlier values across filter changes.
        mRequestCheckAssignExecuteListBean.order_field = order_field;
        mRequestCheckAssignExecuteListBean.orderby = orderby;
        mRequestCheckAssignExecuteListBean.domain_require = domain_require;
        mRequestCheckAssignExecuteListBean.urgency = urgency;
        mRequestCheckAssignExecuteListBean.overdue_flag = overdue_flag;
    }

    /**
     * 初始化参数
     */
    public void initParams(WillDoOrderBean willDoOrderBean) {
        mRequestCheckAssignExecuteListBean.work_type = willDoOrderBean.work_type;
    }
}
