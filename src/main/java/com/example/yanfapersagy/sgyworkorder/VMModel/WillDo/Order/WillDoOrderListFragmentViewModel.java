/*
 * Keeps the query for a single work-type tab and loads its list: from the server when online, or
 * from the locally stored offline orders otherwise. initData merges a server list with that stored
 * list. It marks server orders that also exist offline, deletes stored entries of this work type
 * and project that the server no longer returns, saves the pruned list, and shows only rows for
 * Constant.project_id, or all rows when that is empty. initParams must run before the offline
 * path, which calls equals on work_type.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Order;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.ModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request.RequestGetCheckAssignExecuteListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.GetCheckAssignExecuteListBean;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.GlobalVariables;
import com.example.yanfapersagy.sgyworkorder.VMModel.RenWu.BaseOrderViewModel;

import java.util.ArrayList;
import java.util.List;

public class WillDoOrderListFragmentViewModel extends BaseOrderViewModel {

    /**
     * Changed in place by initParams and refreshParams, and read by the send method at call time.
     */
    private RequestGetCheckAssignExecuteListBean mRequestCheckAssignExecuteListBean = new RequestGetCheckAssignExecuteListBean();

    public WillDoOrderListFragmentViewModel(BaseViewModelInterface baseViewInterface, FatherActivity fatherActivity) {
        super(baseViewInterface, fatherActivity);
    }

    /**
     * 初始化参数
     */
    public void initParams(String work_type) {
        mRequestCheckAssignExecuteListBean.recommend_control_code = "execute";
        // This uses "1" here, where the task-list view model uses "2", so the two screens send
        // different receipt filters with the same recommend control code.
        mRequestCheckAssignExecuteListBean.receipt_ignore_flag = "1";
        mRequestCheckAssignExecuteListBean.work_type = work_type;
    }

    /**
     * 根据用户筛选刷新列表
     */
    public void refreshParams(String project_id, String order_field, String orderby, String urgency, String overdue_flag, String domain_require) {
        mRequestCheckAssignExecuteListBean.project_id = project_id;
        mRequestCheckAssignExecuteListBean.order_field = order_field;
        mRequestCheckAssignExecuteListBean.orderby = orderby;
        mRequestCheckAssignExecuteListBean.urgency = urgency;
        mRequestCheckAssignExecuteListBean.overdue_flag = overdue_flag;
        mRequestCheckAssignExecuteListBean.domain_require = domain_require;
    }

    /**
     * 根据条件初始化list
     */
    public void sendRequest_getCheck_Assign_Execute_CommandList(boolean isLoadingShow) {
        // When offline, the stored list is filtered by the current work_type. The result, possibly
        // empty, is sent under the same directive name the screen listens for.
        if (isHaveInternet()) {
            sendRequest_getCheck_Assign_Execute_CommandList(mRequestCheckAssignExecuteListBean, isLoadingShow);
        } else {
            List<GetCheckAssignExecuteListBean> tmpList = new ArrayList<>();
            GlobalVariables.getInstance().getCheckAssignExecuteListBeanSubmit(params -> {
                if (!CommonUtils.IsNull((List<GetCheckAssignExecuteListBean>) params)) {
                    for (int i = 0; i < ((List<GetCheckAssignExecuteListBean>) params).size(); i++) {
                        if (mRequestCheckAssignExecuteListBean.work_type.equals(((List<GetCheckAssignExecuteListBean>) params).get(i).work_type)) {
                            tmpList.add(((List<GetCheckAssignExecuteListBean>) params).get(i));
                        }
                    }
                }
                my_FaSheQi.SendDircetive("success_get_check_assign_execute_comment_list", tmpList);
            });
        }
    }

    /**
     * 将数据存入list中
     */
    public void initData(final List<GetCheckAssignExecuteListBean> list, final ModelInterface modelInterface, String work_type) {
        // The rows are cleared at once, but they are refilled only inside the callback, so
        // data_Array stays empty until it runs.
        data_Array.clear();
        GlobalVariables.getInstance().getCheckAssignExecuteListBeanSubmit(params -> {
            if (!CommonUtils.IsNull((List<GetCheckAssignExecuteListBean>) params)) {
                for (int i = 0; i < ((List<GetCheckAssignExecuteListBean>) params).size(); i++) {
                    boolean isHave = false;
                    for (int j = 0; j < list.size(); j++) {
                        // A stored order whose order_id matches a server order flags that server
                        // order with isOffLine. The stored copy is kept.
                        if (((List<GetCheckAssignExecuteListBean>) params).get(i).order_id.equals(list.get(j).order_id)) {
                            list.get(j).isOffLine = true;
                            isHave = true;
                            break;
                        }
                    }
                    // A stored entry missing from the server list, of this work type, and of the
                    // current project (or any project when none is set) is removed. i-- keeps the
                    // index correct after removal. Example: for stored [A, B], removing A sets i
                    // to -1, and the loop's i++ checks B at 0.
                    if (!isHave && ((List<GetCheckAssignExecuteListBean>) params).get(i).work_type.equals(work_type)) {
                        if (Constant.project_id.equals(((List<GetCheckAssignExecuteListBean>) params).get(i).project_id) ||
                                TextUtils.isEmpty(Constant.project_id)) {
                            ((List<GetCheckAssignExecuteListBean>) params).remove(i);
                            i--;
                        }
                    }
                }
                // Written back only when the stored list was non-empty, and it includes entries of
                // other work types and projects unchanged.
                GlobalVariables.getInstance().saveOfflineOrderList((List<GetCheckAssignExecuteListBean>) params);
            }
            for (int i = 0; i < list.size(); i++) {
                // Empty Constant.project_id shows every server row; otherwise only rows with an
                // equal project_id are shown.
                if (TextUtils.isEmpty(Constant.project_id) || Constant.project_id.equals(list.get(i).project_id)) {
                    data_Array.add(new Universal_Cell_Class().set_Cell_Value(list.get(i)));
                }
            }
            // Called after the rows are built, so the listener sees the filled data_Array. A null
            // listener is skipped.
            if (modelInterface != null) {
                modelInterface.sendModel(null);
            }
        });
    }
}
