/*
 * Loads the evaluation list. It sets recommend_control_code to "evaluate" at construction and
 * sends the bean through the inherited check, assign and execute request. A work_type or filter
 * written by the other methods stays on the shared bean for later sends. initData always replaces
 * every row with the response.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Comment;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request.RequestGetCheckAssignExecuteListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.GetCheckAssignExecuteListBean;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.List;

public class HandleCommentListActivityViewModel extends Base_ViewModel {
    /**
     * Shared by every send. Values written here persist until they are overwritten.
     */
    private RequestGetCheckAssignExecuteListBean mRequestCheckAssignExecuteListBean = new RequestGetCheckAssignExecuteListBean();

    public HandleCommentListActivityViewModel(BaseViewModelInterface object, FatherActivity activity) {
        super(object, activity);
        initParams();
    }
    private void initParams() {
        mRequestCheckAssignExecuteListBean.recommend_control_code = "evaluate";
    }
    public void sendRequest_getCheck_Assign_Execute_CommandList(String work_type) {
        mRequestCheckAssignExecuteListBean.work_type = work_type;
        // The work_type stays on the bean, so later calls to the no-argument overload reuse it.
        sendRequest_getCheck_Assign_Execute_CommandList(mRequestCheckAssignExecuteListBean, true);
    }

    public void sendRequest_getCheck_Assign_Execute_CommandList() {
        sendRequest_getCheck_Assign_Execute_CommandList(mRequestCheckAssignExecuteListBean, true);
    }

    public void initData(List<GetCheckAssignExecuteListBean> getCheck_Assign_Execute_CommandListBeans) {
        // Rows are replaced, not appended, and no directive is sent from here.
        data_Array.clear();
        for (int i = 0; i < getCheck_Assign_Execute_CommandListBeans.size(); i++) {
            data_Array.add(new Universal_Cell_Class().set_Cell_Value(getCheck_Assign_Execute_CommandListBeans.get(i)));
        }
    }

    /**
     * Only the values passed are overwritten. recommend_control_code and work_type keep their
     * earlier settings.
     */
    public void refreshParams(String order_field,String orderby,String overdue,String specialty) {
        mRequestCheckAssignExecuteListBean.order_field = order_field;
        mRequestCheckAssignExecuteListBean.orderby = orderby;
        mRequestCheckAssignExecuteListBean.overdue_flag = overdue;
        mRequestCheckAssignExecuteListBean.domain_require = specialty;
    }
}
