/*
 * Keeps the request parameters for the waiting-audit list screens and turns each response into
 * rows in the inherited data_Array, reporting every outcome to the view as a string directive
 * through my_FaSheQi. Three request objects are held: one for the check, assign and execute list
 * sent through an inherited overload, one for the node audit list paged by an int, and one for the
 * floor and project audit list paged by a string. The refresh methods write filters into these
 * objects, so they must run before the send that should use them, because every send reads the
 * objects as they stand at call time. A refresh sends page 1 and replaces the rows. A load-more
 * moves to the next page and appends to the rows.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Check;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Request.RequestQueryAuditTaskListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.QueryAuditTaskListBaseBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.QueryAuditTaskListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.ReqQueryAuditTaskList;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.Task_type;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.QueryAuditTaskListModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Request.RequestGetCheckAssignExecuteListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.GetCheckAssignExecuteListBean;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.List;

public class WaitingCheckListActivityViewModel extends Base_ViewModel {

    /**
     * Bean for the inherited check, assign and execute list. Its recommend_control_code is set to
     * "audit" only when isFromOrder is true.
     */
    private RequestGetCheckAssignExecuteListBean mRequestCheckAssignExecuteListBean = new RequestGetCheckAssignExecuteListBean();
    public ReqQueryAuditTaskList mReqQueryAuditTaskList = new ReqQueryAuditTaskList();
    public RequestQueryAuditTaskListBean mRequestQueryAuditTaskListBean = new RequestQueryAuditTaskListBean();

    /**
     * Decides which parameters the constructor sets, and whether initData(List) fills any rows at
     * all.
     */
    private boolean isFromOrder;

    public WaitingCheckListActivityViewModel(BaseViewModelInterface object, FatherActivity activity, boolean isFromOrder, String task_from_type) {
        super(object, activity);
        this.isFromOrder = isFromOrder;
        // When isFromOrder is true, task_from_type is ignored. Otherwise a null or empty
        // task_from_type leaves the node request's task_from_type at its initial value.
        if (isFromOrder) {
            initParams();
        }else{
            if (!TextUtils.isEmpty(task_from_type))
                initParams(task_from_type);
        }
    }

    private void initParams() {
        mRequestCheckAssignExecuteListBean.recommend_control_code = "audit";
    }

    /**
     * Public, so a caller can switch the source type after construction. The new value takes
     * effect on the next sendRequest_getTaskNodeList.
     */
    public void initParams(String task_from_type) {
        mReqQueryAuditTaskList.task_from_type = task_from_type;
    }

    public void refreshTaskType(ArrayList<String> task_type_id){
        // When CommonUtils.IsNull flags the list, the method returns early and the task_type set
        // earlier stays on the request, so this call cannot clear an old type filter.
        if (CommonUtils.IsNull(task_type_id))
            return;

        // A fresh Task_type is built on each call, so new ids replace the earlier ones instead of
        // being merged with them. show_node is always sent as "1".
        Task_type task_type = new Task_type();
        task_type.show_node = "1";
        task_type.type_id.addAll(task_type_id);

        mReqQueryAuditTaskList.task_type = task_type;
    }

    public void sendRequest_getCheck_Assign_Execute_CommandList(String work_type) {
        // work_type stays on the shared bean, so later calls to the no-argument overload send it
        // again.
        mRequestCheckAssignExecuteListBean.work_type = work_type;
        sendRequest_getCheck_Assign_Execute_CommandList(mRequestCheckAssignExecuteListBean, true);
    }

    public void sendRequest_getCheck_Assign_Execute_CommandList() {
        // Sends the bean as it currently stands, with the work_type and filters that were last
        // set.
        sendRequest_getCheck_Assign_Execute_CommandList(mRequestCheckAssignExecuteListBean, true);
    }

    /**
     * 获取待审核节点列表
     * @param isRefresh  是否是刷新
     */
    public void sendRequest_getTaskNodeList(final boolean isRefresh){
        // The page number is moved before sending. If the call fails, the page held before it is
        // restored, so the next load-more asks for the same page again. For example, page 3
        // becomes 4, the call fails, and page returns to 3.
        final int previousPage = mReqQueryAuditTaskList.page;
        if(isRefresh)
            mReqQueryAuditTaskList.page = 1;
        else
            mReqQueryAuditTaskList.page++;

        // The body is built after the page has moved, so it carries the new page number, for
        // example 1 on a refresh or 4 after page 3.
        sendRequest(RetrofitFactory.getInstance().queryAuditTaskList(getRequestBody(mReqQueryAuditTaskList,1)),
                new BaseObserver<List<QueryAuditTaskListModel>>(mActivity) {
                    @Override
                    protected void onSuccess(List<QueryAuditTaskListModel> queryAuditTaskListModels) {
                        // Passing isRefresh lets initDatas either replace the rows (refresh) or
                        // append to them (load-more).
                        initDatas(queryAuditTaskListModels,isRefresh);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        // Restores the page number held before sending.
                        mReqQueryAuditTaskList.page = previousPage;
                        super.onError(ex);
                        // The view hears about the failure only after the page has been restored
                        // and the base observer has handled the error.
                        my_FaSheQi.SendDircetive("failure_get_task_check_node_list", null);
                    }

                    @Override
                    protected void onFailure(String failure_con) {
                        mReqQueryAuditTaskList.page = previousPage;
                        super.onFailure(failure_con);
                        my_FaSheQi.SendDircetive("failure_get_task_check_node_list", null);
                    }
                }
                , true);
    }

    /**
     *  查询审核任务列表
     * @param floorId 楼层id
     * @param projectId 项目id
     * @param isRefresh 是否刷新
     */
    public void sendRequest_getCheckList(String floorId, String projectId, final boolean isRefresh) {
        // On load-more, page must hold decimal digits, because Integer.parseInt turns "3" into 3
        // and the new value is written back as the text "4".
        final String previousPage = mRequestQueryAuditTaskListBean.page;
        if (isRefresh) mRequestQueryAuditTaskListBean.page = "1";
        else
            mRequestQueryAuditTaskListBean.page = "" + (Integer.parseInt(mRequestQueryAuditTaskListBean.page) + 1);

        mRequestQueryAuditTaskListBean.project_id = projectId;
        // task_from_type is set to "3" on every call and overrides any value set on this bean
        // earlier.
        mRequestQueryAuditTaskListBean.task_from_type = "3";
        mRequestQueryAuditTaskListBean.floor_id = floorId;
        sendRequest(RetrofitFactory.getInstance().queryAuditTaskList2(getRequestBody(mRequestQueryAuditTaskListBean, 1)),
                new BaseObserver<QueryAuditTaskListBaseBean>(mActivity) {
                    @Override
                    protected void onSuccess(QueryAuditTaskListBaseBean queryAuditTaskListBaseBean) {

                        // Only the contents list of the response is used.
                        initData(queryAuditTaskListBaseBean.contents, isRefresh);
                    }

                    @Override
                    protected void onFailure(String failure_con) {
                        // Restores the page number held before sending, so a failed "4" returns
                        // to "3".
                        mRequestQueryAuditTaskListBean.page = previousPage;
                        super.onFailure(failure_con);
                        my_FaSheQi.SendDircetive("load_failure", "");
                    }

                    @Override
                    public void onError(Throwable ex) {
                        mRequestQueryAuditTaskListBean.page = previousPage;
                        super.onError(ex);
                        my_FaSheQi.SendDircetive("load_failure", "");
                    }
                }, true);
    }


    /**
     * Clears the rows first. When isFromOrder is false, the rows are left empty. No directive is
     * sent, so the caller must refresh the view itself.
     */
    public void initData(List<GetCheckAssignExecuteListBean> getCheck_Assign_Execute_CommandListBeans) {
        data_Array.clear();
        if (isFromOrder)
            for (int i = 0; i < getCheck_Assign_Execute_CommandListBeans.size(); i++) {
                data_Array.add(new Universal_Cell_Class().set_Cell_Value(getCheck_Assign_Execute_CommandListBeans.get(i)));
            }
    }

    /**
     * A list with items is appended and sends load_success. An empty or absent list sends no_more
     * when rows already exist, for example page 3 coming back empty after 40 rows, and no_data
     * otherwise. Because a refresh clears the rows first, an empty refresh always ends in no_data.
     */
    public void initData(List<QueryAuditTaskListBean> list,boolean isFresh) {
        if (isFresh)
            data_Array.clear();

        if (!CommonUtils.IsNull(list)) {
            for (int i = 0; i < list.size(); i++) {
                data_Array.add(new Universal_Cell_Class().set_Cell_Value(list.get(i)));
            }

            my_FaSheQi.SendDircetive("load_success",null);
        } else {
            if (data_Array.size() > 0) {
                my_FaSheQi.SendDircetive("no_more",null);
            } else {
                my_FaSheQi.SendDircetive("no_data",null);
            }
        }
    }

    /**
     * 初始化数据
     * @param list
     * @param isFresh 是否刷新数据
     */
    public void initDatas(List<QueryAuditTaskListModel> list,boolean isFresh) {
        // Works the same way as initData(List, boolean) but takes node models and sends
        // success_get_task_check_node_list on success, while keeping the same no_more and no_data
        // rule.
        if (isFresh)
            data_Array.clear();

        if (!CommonUtils.IsNull(list)) {
            for (int i = 0; i < list.size(); i++) {
                data_Array.add(new Universal_Cell_Class().set_Cell_Value(list.get(i)));
            }

            my_FaSheQi.SendDircetive("success_get_task_check_node_list",null);
        } else {
            if (data_Array.size() > 0) {
                my_FaSheQi.SendDircetive("no_more",null);
            } else {
                my_FaSheQi.SendDircetive("no_data",null);
            }
        }
    }

    public void refreshParams(String order_field,String orderby,String urgencyId,String isOverTime,String specialty,String... eventState) {
        // The check, assign and execute bean receives sort order, overdue flag and specialty. The
        // urgency and event-state filters go only to mRequestQueryAuditTaskListBean.
        mRequestCheckAssignExecuteListBean.order_field = order_field;
        mRequestCheckAssignExecuteListBean.orderby = orderby;
        mRequestCheckAssignExecuteListBean.overdue_flag = isOverTime;
        mRequestCheckAssignExecuteListBean.domain_require = specialty;

        // The node request receives only the sort fields and the overtime flag, not specialty,
        // urgency or event state.
        mReqQueryAuditTaskList.order_field = order_field;
        mReqQueryAuditTaskList.orderby = orderby;
        mReqQueryAuditTaskList.isOvertime = isOverTime;
        mRequestQueryAuditTaskListBean.isOvertime = isOverTime;
        mRequestQueryAuditTaskListBean.order_field = order_field;
        mRequestQueryAuditTaskListBean.orderby = orderby;

        // The list is cleared before the add, so an empty urgencyId removes the previous urgency
        // filter, and at most one urgency is ever held.
        mRequestQueryAuditTaskListBean.urgencies.clear();
        if(!TextUtils.isEmpty(urgencyId))
            mRequestQueryAuditTaskListBean.urgencies.add(urgencyId);

        mRequestQueryAuditTaskListBean.eventStateIds.clear();
        // The length check allows the method to be called with no eventState at all. Only the
        // first value is used, and any further values are ignored.
        if(eventState.length>0&&!TextUtils.isEmpty(eventState[0]))
            mRequestQueryAuditTaskListBean.eventStateIds.add(eventState[0]);
    }

    public void refreshProblemId(String problemId) {
        // Replaces the problem-type filter with at most one id. A null or empty problemId leaves
        // the filter empty.
        mRequestQueryAuditTaskListBean.problemTypeIds.clear();
        if(!TextUtils.isEmpty(problemId))
            mRequestQueryAuditTaskListBean.problemTypeIds.add(problemId);
    }
}
