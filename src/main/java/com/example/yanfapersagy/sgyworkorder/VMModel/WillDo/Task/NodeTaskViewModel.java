/*
 * Loads the paged list of task nodes where the user has the executor or principal role, ten rows
 * per page, and shows them as cell1 rows in data_Array. initData builds the request from its
 * arguments, the Constant ids and the filter fields that refreshParams last stored. It then sends
 * the request to one of two endpoints depending on the task source type. Both replies end in
 * parseData, which appends or replaces rows and emits load_success, no_more or no_data through
 * my_FaSheQi. The page field and task_from_type are shared between these calls, so paging and
 * later filter refreshes reuse the source type of the last initData.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Task;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.RequestQueryExecuteTaskListModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.request.Task_type;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.QueryExecuteTaskListForCheckModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.QueryExecuteTaskListModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;

import java.util.ArrayList;
import java.util.List;

public class NodeTaskViewModel extends BaseTaskViewModel {

    /**
     * 1-based page number of the current list. initData moves it before each request, and both
     * failure callbacks step a failed next page back, so it is asked for again next time.
     */
    public int page = 1;

    /**
     * Source type from the last initData; refreshParams reuses it to pick the endpoint, and "3"
     * selects the check endpoint.
     */
    private String task_from_type;

    // 排序字段
    private String mOrderField;

    // 排序方式
    private String mOrderby;

    // 逾期状态
    private String mNodeOverdue;

    // 节点状态
    private String mNodeStatus;

    public NodeTaskViewModel(BaseViewModelInterface viewModelInterface, FatherActivity fatherActivity) {
        super(viewModelInterface, fatherActivity);
    }

    /**
     * @param status         任务来源类型
     * @param problem_typeId 问题类型ID
     * @param isClear        是否清空数据
     */
    public void initData(String status, String problem_typeId, String floor, ArrayList<String> type_ids, boolean isClear) {
        // isClear starts over at page 1; otherwise the next page is requested, e.g. page 2 after
        // the second load becomes 3.
        if (isClear) {
            page = 1;
        } else {
            page++;
        }
        task_from_type = status;
        RequestQueryExecuteTaskListModel bean = new RequestQueryExecuteTaskListModel();
        // Emptied first so that only the given problem type is sent; a null problem_typeId sends
        // an empty list.
        bean.eventTypeIds.clear();
        if (problem_typeId != null) {
            bean.eventTypeIds.add(problem_typeId);
        }
        bean.eventStateIds.clear();
        // The event state filter is always the single value "0", the same as in refreshParams.
        bean.eventStateIds.add("0");

        // An empty or null floor leaves floor_id at whatever the request model starts with.
        if(!TextUtils.isEmpty(floor)) {
            bean.floor_id = floor;
        }

        bean.user_id = Constant.user_id;
        // A task_type block is sent only when at least one type id is given, and its show_node is
        // then "1".
        if (!CommonUtils.IsNull(type_ids)) {
            Task_type task_type = new Task_type();
            task_type.type_id.addAll(type_ids);
            task_type.show_node = "1";
            bean.task_type = task_type;
        }
        bean.person_id = Constant.person_id;
        bean.project_id = Constant.project_id;
        // These four filter fields come from the last refreshParams call and are null before any
        // such call. Because of this, loading more pages keeps the chosen sort and filters.
        bean.order_field = mOrderField;
        bean.orderby = mOrderby;
        bean.overdue_state = mNodeOverdue;
        bean.state = mNodeStatus;
        bean.roleIds.add("executor");
        bean.roleIds.add("principal");

        if (!TextUtils.isEmpty(task_from_type)) {
            bean.task_from_type = task_from_type;
        }

        bean.page = page;
        bean.page_size = 10;
        // Source type "3" goes to the check endpoint, whose reply wraps the rows in contents;
        // every other value, including none, goes to the plain list endpoint.
        if ("3".equals(bean.task_from_type)) {
            queryExecuteTaskListForCheck(bean, isClear);
        } else {
            queryExecuteTaskList(bean, isClear);
        }
    }


    /**
     * 来源类型为 3 时请求任务列表
     */
    private void queryExecuteTaskListForCheck(RequestQueryExecuteTaskListModel requestQueryExecuteTaskListModel, boolean isClear) {
        sendRequest(RetrofitFactory.getInstance().queryExecuteTaskListForCheck(getRequestBody(requestQueryExecuteTaskListModel, 1)), new BaseObserver<QueryExecuteTaskListForCheckModel>(mActivity) {
            @Override
            protected void onSuccess(QueryExecuteTaskListForCheckModel queryExecuteTaskListModels) {
                // Only the contents list is passed on, so both endpoints share the same row
                // building in parseData.
                parseData(queryExecuteTaskListModels.contents, isClear);
            }

            @Override
            protected void onFailure(String msg) {
                // Undoes the page++ from initData, so retrying loads the same page instead of
                // skipping one. A failed first-page load leaves the page as it is.
                if (!isClear) page--;
                super.onFailure(msg);
                my_FaSheQi.SendDircetive("load_failure", "");
            }

            @Override
            public void onError(Throwable e) {
                // Same page rollback as onFailure, applied to transport errors.
                if (!isClear) page--;
                super.onError(e);
                my_FaSheQi.SendDircetive("load_failure", "");
            }
        }, true);
    }


    /**
     * 其他来源类型请求任务列表
     */
    private void queryExecuteTaskList(RequestQueryExecuteTaskListModel requestQueryExecuteTaskListModel, boolean isClear) {
        sendRequest(RetrofitFactory.getInstance().queryExecuteTaskList(getRequestBody(requestQueryExecuteTaskListModel, 1)), new BaseObserver<List<QueryExecuteTaskListModel>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryExecuteTaskListModel> queryExecuteTaskListModels) {
                parseData(queryExecuteTaskListModels, isClear);
            }

            @Override
            protected void onFailure(String msg) {
                if (!isClear) page--;
                super.onFailure(msg);
                my_FaSheQi.SendDircetive("load_failure", "");
            }

            @Override
            public void onError(Throwable e) {
                if (!isClear) page--;
                super.onError(e);
                my_FaSheQi.SendDircetive("load_failure", "");
            }
        }, true);
    }


    /**
     * 解析任务列表数据
     */
    private void parseData(List<QueryExecuteTaskListModel> queryExecuteTaskListModels, boolean isClear) {
        // A fresh load replaces the rows; a next page is appended after them.
        if (isClear) {
            data_Array.clear();
        }
        if (!CommonUtils.IsNull(queryExecuteTaskListModels)) {
            for (int i = 0; i < queryExecuteTaskListModels.size(); i++) {

                // When the reply fills isOvertime, that value overrides overdue_state on the
                // model, so the row reads its overdue status from overdue_state.
                if (!TextUtils.isEmpty(queryExecuteTaskListModels.get(i).isOvertime)) {
                    queryExecuteTaskListModels.get(i).overdue_state = queryExecuteTaskListModels.get(i).isOvertime;
                }

                Universal_Cell_Class cell = new Universal_Cell_Class();
                cell.set_Cell_Type("cell1").set_Cell_Value(queryExecuteTaskListModels.get(i));
                data_Array.add(cell);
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
     * 根据筛选条件刷新任务列表数据
     */
    public void refreshParams(String order_field, String orderby, String nodeOverdue, String nodeStatus, ArrayList<String> type_id) {
        // Stored so that later initData paging calls send the same filters.
        mOrderField = order_field;
        mOrderby = orderby;
        mNodeOverdue = nodeOverdue;
        mNodeStatus = nodeStatus;
        // The list is emptied and load_success is sent before the request goes out, so the view
        // redraws empty while it waits.
        data_Array.clear();
        my_FaSheQi.SendDircetive("load_success", null);

        RequestQueryExecuteTaskListModel bean = new RequestQueryExecuteTaskListModel();
        bean.user_id = Constant.user_id;
        bean.person_id = Constant.person_id;
        bean.project_id = Constant.project_id;
        bean.order_field = order_field;
        bean.orderby = orderby;
        bean.overdue_state = nodeOverdue;
        if (!CommonUtils.IsNull(type_id)) {
            Task_type task_type = new Task_type();
            task_type.type_id.addAll(type_id);
            task_type.show_node = "1";
            bean.task_type = task_type;
        }
        bean.roleIds.add("executor");
        bean.roleIds.add("principal");

        bean.state = nodeStatus;
        // Always reloads from page 1; the replies get isClear true, so a failure leaves page at 1.
        page = 1;
        bean.page = page;
        bean.eventStateIds.clear();
        bean.eventStateIds.add("0");

        // With no source type from an earlier initData, the plain list endpoint is used; "3" picks
        // the check endpoint as in initData.
        if (!TextUtils.isEmpty(task_from_type)) {
            bean.task_from_type = task_from_type;
            if (task_from_type.equals("3")) {
                queryExecuteTaskListForCheck(bean, true);
            } else {
                queryExecuteTaskList(bean, true);
            }
        } else {
            queryExecuteTaskList(bean, true);
        }
    }
}
