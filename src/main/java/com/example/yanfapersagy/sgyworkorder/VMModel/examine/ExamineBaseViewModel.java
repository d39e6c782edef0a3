/*
 * Issues the inspection task and problem requests and delivers each response in one of three ways.
 * It either sends a named directive through my_FaSheQi, or fills data_Array and then sends a
 * list-state directive, or passes the result to a caller-supplied ModelInterface or
 * SimpleDelegate. Problem types and attribution departments are also written to ObjectBox when
 * isSave is set and the list is non-empty. The pending-task list pages by content.page and marks
 * tasks whose ids appear in offlineQueryMyPendingHandleTaskModelList. The two problem lists
 * replace data_Array on every response. All state changes happen in onSuccess callbacks.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.examine;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.Base.BaseReqModel;
import com.example.yanfapersagy.sgyworkorder.Base.ObjectBox;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.ModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.SimpleDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqExamineTaskListModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqExamineTaskModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqQueryMyPendingHandleTask;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqQueryMyPendingHandleTaskProblem;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqQueryProblemById;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqQueryProblemList;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqQueryTaskItemModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.Classifys;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryAttributionDeptListModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryMyPendingHandleTaskModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryMyPendingHandleTaskProblemModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryProblemByIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryProblemListModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryProblemTypeListModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskById;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskItemModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.List;

public class ExamineBaseViewModel extends Base_ViewModel {
    /**
     * Directive names that listeners compare against to tell the queryTaskById and refundTask
     * results apart.
     */
    public static final String QUERY_TASK_BY_ID = "QUERY_TASK_BY_ID";

    public static final String REFUND_TASK = "refundTask";
    /**
     * Empty request body shared by queryProblemTypeList and queryAttributionDeptList. It is
     * created on first use and reused afterwards.
     */
    private BaseReqModel baseReqModel;

    /**
     * Task ids already stored offline, set from outside before queryMyPendingHandleTask. When null
     * or empty, no task is marked.
     */
    public List<String> offlineQueryMyPendingHandleTaskModelList;

    public ExamineBaseViewModel(BaseViewModelInterface view, FatherActivity activity) {
        super(view, activity);
    }

    /**
     * 问题类型
     *
     * @param isSave
     */
    public void queryProblemTypeList(boolean isSave) {
        if (baseReqModel == null) {
            baseReqModel = new BaseReqModel();
        }
        // The last sendRequest argument is !isSave, so a saving call passes false and a non-saving
        // one passes true. queryTaskClassifyByTaskId passes its isNeedProgress in the same
        // position.
        sendRequest(RetrofitFactory.getInstance().queryProblemTypeList(getRequestBody(baseReqModel, 1)), new BaseObserver<List<QueryProblemTypeListModel>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryProblemTypeListModel> queryProblemTypeListModels) {

                // Saving needs both isSave and a non-empty list. The directive is sent either way,
                // carrying the list as received.
                if (isSave && !CommonUtils.IsNull(queryProblemTypeListModels)) {
                    ObjectBox.get().boxFor(QueryProblemTypeListModel.class).put(queryProblemTypeListModels);
                    LogUtils.e("weimo", "queryProblemTypeList保存");
                }
                my_FaSheQi.SendDircetive("queryProblemTypeList", queryProblemTypeListModels);
            }
        }, !isSave);
    }

    /**
     * 归属部门
     *
     * @param isSave
     */
    public void queryAttributionDeptList(boolean isSave) {
        if (baseReqModel == null) {
            baseReqModel = new BaseReqModel();
        }
        sendRequest(RetrofitFactory.getInstance().queryAttributionDeptList(getRequestBody(baseReqModel, 1)), new BaseObserver<List<QueryAttributionDeptListModel>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryAttributionDeptListModel> queryAttributionDeptListModels) {
                if (isSave && !CommonUtils.IsNull(queryAttributionDeptListModels)) {
                    ObjectBox.get().boxFor(QueryAttributionDeptListModel.class).put(queryAttributionDeptListModels);
                    LogUtils.e("weimo", "queryAttributionDeptList保存");
                }
                my_FaSheQi.SendDircetive("queryAttributionDeptList", queryAttributionDeptListModels);
            }
        }, !isSave);
    }

    /**
     * 取消任务
     *
     * @param taskModel
     */
    public void refundTask(ReqExamineTaskModel taskModel) {
        // Only a success sends REFUND_TASK, with no payload. No error method is overridden here,
        // so failures go through BaseObserver's own methods.
        sendRequest(RetrofitFactory.getInstance().refundTask(getRequestBody(taskModel, 1)), new BaseObserver<BaseModel.Nothing>(mActivity) {
            @Override
            protected void onSuccess(BaseModel.Nothing model) {

                my_FaSheQi.SendDircetive(REFUND_TASK, null);
            }
        }, true);
    }

    /**
     * 查询任务详情
     *
     * @param model
     */
    public void queryTaskById(ReqExamineTaskModel model) {
        sendRequest(RetrofitFactory.getInstance().queryTaskById(getRequestBody(model, 1)), new BaseObserver<QueryTaskById>(mActivity) {
            @Override
            protected void onSuccess(QueryTaskById queryTaskById) {

                my_FaSheQi.SendDircetive(QUERY_TASK_BY_ID, queryTaskById);
            }
        }, true);
    }

    /**
     * 点检要求
     *
     * @param model
     * @param taskListModel
     * @param isNeedProgress
     * @param modelInterface
     */
    public void queryTaskClassifyByTaskId(ReqExamineTaskModel model, ReqExamineTaskListModel taskListModel, boolean isNeedProgress, ModelInterface modelInterface) {
        // The non-null request model is sent, with model preferred over taskListModel. The result
        // goes straight to modelInterface and is dropped when modelInterface is null.
        sendRequest(RetrofitFactory.getInstance().queryTaskClassifyByTaskId(getRequestBody(model != null ? model : taskListModel, 1)), new BaseObserver<List<Classifys>>(mActivity) {
            @Override
            protected void onSuccess(List<Classifys> models) {
                if (modelInterface != null)
                    modelInterface.sendModel(models);
            }
        }, isNeedProgress);
    }

    /**
     * 点检任务项
     *
     * @param reqQueryTaskItemModel
     * @param modelInterface
     */
    public void queryTaskItem(ReqQueryTaskItemModel reqQueryTaskItemModel, ModelInterface modelInterface) {
        // Same delivery as above: the item list goes to modelInterface, or nowhere when it is
        // null.
        sendRequest(RetrofitFactory.getInstance().queryTaskItem(getRequestBody(reqQueryTaskItemModel, 1)), new BaseObserver<List<QueryTaskItemModel>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryTaskItemModel> models) {
                if (modelInterface != null)
                    modelInterface.sendModel(models);
            }
        }, true);
    }

    /**
     * 任务相关数据列表
     *
     * @param bean
     */
    public void queryMyPendingHandleTask(ReqQueryMyPendingHandleTask bean) {
        // Unlike the other list queries in this class, this one passes false as the last
        // sendRequest argument.
        sendRequest(RetrofitFactory.getInstance().queryMyPendingHandleTask(getRequestBody(bean, 1)), new BaseObserver<ArrayList<QueryMyPendingHandleTaskModel>>(mActivity) {
            @Override
            protected void onSuccess(ArrayList<QueryMyPendingHandleTaskModel> models) {
                // Page 1 starts a fresh list; later pages append to the rows already there.
                if (bean.content.page == 1) {
                    data_Array.clear();
                }
                if (!CommonUtils.IsNull(models)) {
                    for (int i = 0; i < models.size(); i++) {
                        // tasks already stored offline are marked as downloaded
                        if (!CommonUtils.IsNull(offlineQueryMyPendingHandleTaskModelList)) {
                            if (offlineQueryMyPendingHandleTaskModelList.contains(models.get(i).taskId)) {
                                models.get(i).downloadStatus = "1";
                            }
                        }


                        // Cells are created without set_Cell_Type and hold only the task model as
                        // their value.
                        data_Array.add(new Universal_Cell_Class().set_Cell_Value(models.get(i)));

                    }
                }
                // Example: page 1 returning 5 tasks gives "load_success". Page 3 returning nothing
                // while 20 rows exist gives "no_more". Page 1 returning nothing has just cleared
                // data_Array, so it gives "no_data".
                if (!CommonUtils.IsNull(models)) {
                    my_FaSheQi.SendDircetive("load_success", null);
                } else {
                    if (CommonUtils.IsNull(data_Array)) {
                        my_FaSheQi.SendDircetive("no_data", null);
                    } else {
                        my_FaSheQi.SendDircetive("no_more", null);
                    }
                }
            }
        }, false);
    }

    public void queryProblemList(ReqQueryProblemList bean) {
        sendRequest(RetrofitFactory.getInstance().queryProblemList(getRequestBody(bean, 1)), new BaseObserver<ArrayList<QueryProblemListModel>>(mActivity) {
            @Override
            protected void onSuccess(ArrayList<QueryProblemListModel> models) {
                // Not paged: each response replaces the whole list.
                data_Array.clear();
                if (!CommonUtils.IsNull(models)) {
                    for (int i = 0; i < models.size(); i++) {
                        data_Array.add(new Universal_Cell_Class().set_Cell_Value(models.get(i)));
                    }
                }
                if (CommonUtils.IsNull(data_Array)) {
                    my_FaSheQi.SendDircetive("no_data", null);
                } else {
                    // Unlike the other list queries, "load_success" here carries the model list
                    // itself, so listeners get the rows without reading data_Array.
                    my_FaSheQi.SendDircetive("load_success", models);
                }
            }
        }, true);
    }

    /**
     * 问题任务分页查询
     *
     * @param bean
     */
    public void queryMyPendingHandleTaskProblem(ReqQueryMyPendingHandleTaskProblem bean) {
        // projectId is overwritten from Constant.project_id in the caller's own bean, so any value
        // the caller put there is lost.
        bean.content.projectId = Constant.project_id;
        sendRequest(RetrofitFactory.getInstance().queryMyPendingHandleTaskProblem(getRequestBody(bean, 1)), new BaseObserver<ArrayList<QueryMyPendingHandleTaskProblemModel>>(mActivity) {
            @Override
            protected void onSuccess(ArrayList<QueryMyPendingHandleTaskProblemModel> models) {
                // Like queryProblemList, each response replaces the whole list before the
                // "no_data" or "load_success" choice.
                data_Array.clear();
                if (!CommonUtils.IsNull(models)) {
                    for (int i = 0; i < models.size(); i++) {
                        data_Array.add(new Universal_Cell_Class().set_Cell_Value(models.get(i)));
                    }
                }
                if (CommonUtils.IsNull(data_Array)) {
                    my_FaSheQi.SendDircetive("no_data", null);
                } else {
                    my_FaSheQi.SendDircetive("load_success", null);
                }
            }
        }, true);
    }

    /**
     * 问题详情
     */
    public void queryProblemById(String taskProblemId, SimpleDelegate simpleDelegate) {
        // A new request is built on each call from the problem id alone. The result goes to
        // simpleDelegate.success and is dropped when simpleDelegate is null.
        ReqQueryProblemById bean = new ReqQueryProblemById();
        bean.content.taskProblemId = taskProblemId;
        sendRequest(RetrofitFactory.getInstance().queryProblemById(getRequestBody(bean, 1)), new BaseObserver<QueryProblemByIdModel>(mActivity) {
            @Override
            protected void onSuccess(QueryProblemByIdModel queryProblemByIdModel) {
                if (simpleDelegate != null) {
                    simpleDelegate.success( queryProblemByIdModel );
                }
            }
        }, true);
    }

}
