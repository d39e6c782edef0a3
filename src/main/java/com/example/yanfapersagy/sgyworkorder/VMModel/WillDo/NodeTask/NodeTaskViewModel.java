/*
 * Builds the query for the to-do node task list, sends it, and turns the returned tasks into
 * "cell1" rows in data_Array. It tells the view the outcome through my_FaSheQi with
 * "load_success", "no_more" or "no_data". initData is the entry point and remembers
 * task_from_type. refreshParams stores sort and filter values that later initData calls reuse,
 * then reissues the query with the remembered task_from_type. Only task_from_type "3" is paged: it
 * goes to the check endpoint with page and page_size and may append. Every other type goes to the
 * plain endpoint and replaces the list.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.NodeTask;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.RequestQueryExecuteTaskListModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.QueryExecuteTaskListForCheckModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.QueryExecuteTaskListModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;

import java.util.List;

public class NodeTaskViewModel extends BaseTaskViewModel {
    /**
     * Page number for the "3" check query. It is reset to 1 by a clearing load and by
     * refreshParams, and incremented on each non-clearing initData call, including for other types
     * where it is not sent.
     */
    public int page = 1;
    /**
     * Kept from the last initData call so refreshParams can pick the same endpoint.
     */
    private String task_from_type;
    /**
     * Sort and filter values set by refreshParams and copied into every later initData request;
     * they stay null until refreshParams runs.
     */
    private String mOrderField;
    private String mOrderby;
    private String mNodeOverdue;
    private String mNodeStatus;

    public NodeTaskViewModel(BaseViewModelInterface object, FatherActivity activity) {
        super(object, activity);
    }

    /**
     * isClear true starts over at page 1 and replaces the list; false asks for the next page and
     * appends. For example, a clearing load followed by two non-clearing loads sends pages 1, 2
     * and 3. mProblemTypeId and floorId are optional filters, added only when non-null or
     * non-empty.
     */
    public void initData(String task_from_type, String mProblemTypeId, String floorId, boolean isClear) {
        if (isClear) {
            page = 1;
        } else {
            page++;
        }
        this.task_from_type = task_from_type;
        RequestQueryExecuteTaskListModel model = new RequestQueryExecuteTaskListModel();
        model.eventTypeIds.clear();
        if (mProblemTypeId!=null) {
            model.eventTypeIds.add(mProblemTypeId);
        }
        model.eventStateIds.clear();
        // The event state filter is always the single value "0" here.
        model.eventStateIds.add("0");
        if (!TextUtils.isEmpty(floorId)) {
            model.floor_id = floorId;
        }
        model.user_id = Constant.user_id;
        model.person_id = Constant.person_id;
        model.project_id = Constant.project_id;
        model.order_field = mOrderField;
        model.orderby = mOrderby;
        model.overdue_state = mNodeOverdue;
        model.state = mNodeStatus;
        // Asks for tasks where the user is either executor or principal.
        model.roleIds.add("executor");
        model.roleIds.add("principal");
        if (!TextUtils.isEmpty(task_from_type)) {
            model.task_from_type = task_from_type;
            // Only type "3" is paged, ten rows at a time, and passes isClear on; the other
            // branches ignore isClear.
            if (model.task_from_type.equals("3")) {
                model.page = page;
                model.page_size = 10;
                queryExecuteTaskListForCheck(model, isClear);
            } else {
                queryExecuteTaskList(model);
            }
        } else {
            queryExecuteTaskList(model);
        }
    }

    /**
     * The check endpoint returns a wrapper, and its contents list goes to parseData with the
     * caller's isClear, so later pages append to data_Array. Failure and error both signal
     * "no_data" without touching the list.
     */
    private void queryExecuteTaskListForCheck(RequestQueryExecuteTaskListModel bean, boolean isClear) {
        sendRequest(RetrofitFactory.getInstance().queryExecuteTaskListForCheck(getRequestBody(bean, 1)), new BaseObserver<QueryExecuteTaskListForCheckModel>(mActivity) {
            @Override
            protected void onSuccess(QueryExecuteTaskListForCheckModel queryExecuteTaskListModels) {
                parseData(queryExecuteTaskListModels.contents, isClear);
            }

            @Override
            protected void onFailure(String msg) {
                my_FaSheQi.SendDircetive("no_data", null);
            }

            @Override
            public void onError(Throwable e) {
                my_FaSheQi.SendDircetive("no_data", null);
            }
        }, true);
    }

    /**
     * The plain endpoint returns the list directly, and parseData is always told to clear first,
     * so each response replaces the rows.
     */
    private void queryExecuteTaskList(RequestQueryExecuteTaskListModel bean) {
        sendRequest(RetrofitFactory.getInstance().queryExecuteTaskList(getRequestBody(bean, 1)), new BaseObserver<List<QueryExecuteTaskListModel>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryExecuteTaskListModel> queryExecuteTaskListModels) {
                parseData(queryExecuteTaskListModels, true);
            }

            @Override
            protected void onFailure(String msg) {
                my_FaSheQi.SendDircetive("no_data", null);
            }

            @Override
            public void onError(Throwable e) {
                my_FaSheQi.SendDircetive("no_data", null);
            }
        }, true);
    }

    /**
     * Clears first when asked, then appends one "cell1" row per task. A result for which
     * CommonUtils.IsNull holds gives "no_data" if the list is now empty and "no_more" otherwise.
     * For example, an empty third page after twenty loaded rows gives "no_more".
     */
    private void parseData(List<QueryExecuteTaskListModel> queryExecuteTaskListModels, boolean isClear) {
        if (isClear) {
            data_Array.clear();
        }
        if (!CommonUtils.IsNull(queryExecuteTaskListModels)) {
            for (int i = 0; i < queryExecuteTaskListModels.size(); i++) {
                // A non-empty isOvertime value is copied into overdue_state on the task, so cells
                // can read overdue_state.
                if (!TextUtils.isEmpty(queryExecuteTaskListModels.get(i).isOvertime)) {
                    queryExecuteTaskListModels.get(i).overdue_state = queryExecuteTaskListModels.get(i).isOvertime;
                }
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(queryExecuteTaskListModels.get(i)));
            }
            my_FaSheQi.SendDircetive("load_success", null);
        } else {
            if (CommonUtils.IsNull(data_Array)) {
                my_FaSheQi.SendDircetive("no_data", null);
            } else {
                my_FaSheQi.SendDircetive("no_more", null);
            }
        }
    }

    /**
     * Stores the filters for later initData calls, empties the list and signals "load_success" so
     * the view redraws before the new result arrives.
     */
    public void refreshParams(String order_field, String orderby, String nodeOverdue, String nodeStatus) {
        mOrderField = order_field;
        mOrderby = orderby;
        mNodeOverdue = nodeOverdue;
        mNodeStatus = nodeStatus;

        data_Array.clear();
        my_FaSheQi.SendDircetive("load_success", null);
        RequestQueryExecuteTaskListModel model = new RequestQueryExecuteTaskListModel();
        model.user_id = Constant.user_id;
        model.person_id = Constant.person_id;
        model.order_field = order_field;
        model.orderby = orderby;
        model.overdue_state = nodeOverdue;
        model.roleIds.add("executor");
        model.roleIds.add("principal");
        model.state = nodeStatus;

        if (!TextUtils.isEmpty(task_from_type)) {
            model.task_from_type = task_from_type;
            if (task_from_type.equals("3")) {
                // Resets paging, so a following non-clearing initData asks for page 2.
                page = 1;
                queryExecuteTaskListForCheck(model, true);
            } else {
                queryExecuteTaskList(model);
            }
        } else {
            queryExecuteTaskList(model);
        }
    }
}
