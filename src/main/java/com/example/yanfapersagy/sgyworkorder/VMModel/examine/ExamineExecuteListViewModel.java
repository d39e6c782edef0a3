/*
 * Lists the user's pending inspection tasks and downloads a single task for offline work.
 * queryMyPendingHandleTask fills the shared request bean and hands it to the base class; the
 * keyword set by initParam and the page field stay on it between calls. getTaskInfo fetches a full
 * task and then, on a background executor, stamps user and project ids on it. It copies every
 * nested list of the classify tree into its query-prefixed counterpart and stores the whole graph
 * with one ObjectBox put. After a successful save it signals the screen, then fetches problem
 * types and handling departments, each only when its local box is still empty.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.examine;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.ObjectBox;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqExamineTaskModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqQueryMyPendingHandleTask;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.Classifys;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.GetTaskInfoOffline;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryAttributionDeptListModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryProblemTypeListModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskGroupByClassifyIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskItemModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.TaskObject;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.GlobalVariables;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;

import java.util.List;

/**
 * 功能：
 * 任务列表页——纯列表
 */
public class ExamineExecuteListViewModel extends ExamineBaseViewModel {
    public static final String GET_TASK_INFO_SUCCESS = "getTaskInfoSuccess";//查询任务详情成功
    public static final String GET_TASK_INFO_FAIL = "getTaskInfoFail";//查询任务详情失败
    /**
     * Sent with every list query; this class only reads it, so callers change it to page through
     * results.
     */
    public int page = 1;//页数
    /**
     * Reused across calls, so the keyword and other content fields stay set until they are
     * changed.
     */
    ReqQueryMyPendingHandleTask bean = new ReqQueryMyPendingHandleTask();//查询待办任务
    private ReqExamineTaskModel reqExamineTaskModel = new ReqExamineTaskModel();//请求model：查询计划检查任务详情

    public ExamineExecuteListViewModel(BaseViewModelInterface my_faSheQi, FatherActivity activity){
        super(my_faSheQi,activity);
    }

    /**
     * 查询我的待执行任务
     * @param type 任务状态，为空时查询全部状态
     */
    public void queryMyPendingHandleTask(String type){
        bean.content.states.clear();
        // An empty or null type asks for states 1 through 5 at once; any other value asks for that
        // one state only. states is cleared first so the previous filter does not carry over.
        if (TextUtils.isEmpty(type)){
            bean.content.states.add("1");
            bean.content.states.add("2");
            bean.content.states.add("3");
            bean.content.states.add("4");
            bean.content.states.add("5");
        }else {
            bean.content.states.add(type);
        }
        bean.content.page = page;
        bean.content.personId = Constant.person_id;
        bean.content.projectId = Constant.project_id;
        // Results come back ordered by state, in ascending order.
        bean.content.isAsc = true;
        bean.content.orderByColumn = "state";
        bean.projectId = Constant.project_id;
        queryMyPendingHandleTask(bean);
    }

    /**
     初始化参数
     */
    public void initParam(String keyword){
        // Only stores the keyword; it takes effect on the next queryMyPendingHandleTask call.
        bean.content.keyword = keyword;
    }

    /**
     * 查询计划检查任务详情
     * @param taskId 任务id
     */
    public void getTaskInfo(String taskId){
        reqExamineTaskModel.content.taskId = taskId;
        // The final true shows a dialog during the request. A null response body saves nothing and
        // sends no directive.
        sendRequest(RetrofitFactory.getInstance().getTaskInfo(getRequestBody(reqExamineTaskModel,1))
                , new BaseObserver<GetTaskInfoOffline>(mActivity) {
            @Override
            protected void onSuccess(GetTaskInfoOffline model) {
                if (null != model){
                    // The save work runs off the main thread on this executor, so each directive
                    // back to the screen is posted through runOnUiThread.
                    GlobalVariables.getInstance().getExecutorLitePal().execute(() -> {
                        long time = System.currentTimeMillis();
                        if (null != model.task){
                            model.userId = Constant.user_id;
                            model.projectId = model.task.projectId;
                            // The key is built by joining the two strings; for example, user "u7"
                            // and task "T12" give "u7T12".
                            model.userIdTaskId = model.userId + model.task.taskId;

                            if (!CommonUtils.IsNull(model.task.members)){
                                // members is copied into queryMembers, and the task is attached
                                // through the queryTask to-one relation, so the put below stores
                                // them together with the model.
                                model.task.queryMembers.addAll(model.task.members);
                            }
                            model.task.userId = Constant.user_id;
                            model.queryTask.setTarget(model.task);
                        }

                        // The walk goes depth first: classifys, their childs, those childs'
                        // childs, their objects, then each object's item childs and the item
                        // childs of its child objects. At every level the plain list is copied
                        // into its query-prefixed list once its own descendants are done. Items
                        // also get the user id, and their deduction and problems lists are copied.
                        // Null or empty lists are skipped at every level.
                        if (!CommonUtils.IsNull(model.classifys)){
                            for (Classifys model_1 : model.classifys){
                                if (!CommonUtils.IsNull(model_1.childs)){
                                    for (QueryTaskGroupByClassifyIdModel model_2 : model_1.childs){
                                        if (!CommonUtils.IsNull(model_2.childs)){
                                            for (QueryTaskGroupByClassifyIdModel model_3 : model_2.childs){
                                                if (!CommonUtils.IsNull(model_3.objects)){
                                                    for (TaskObject model_4 : model_3.objects){
                                                        if (!CommonUtils.IsNull(model_4.childs)){
                                                            for (QueryTaskItemModel model_5 : model_4.childs){
                                                                model_5.userId = Constant.user_id;
                                                                if (!CommonUtils.IsNull(model_5.deduction)){
                                                                    model_5.queryDeduction.addAll(model_5.deduction);
                                                                }
                                                                if (!CommonUtils.IsNull(model_5.problems)){
                                                                    model_5.queryProblems.addAll(model_5.problems);
                                                                }
                                                            }
                                                            model_4.queryChilds.addAll(model_4.childs);
                                                        }

                                                        if (!CommonUtils.IsNull(model_4.children)){
                                                            for (TaskObject model_6 : model_4.children){
                                                                if (!CommonUtils.IsNull(model_6.childs)){
                                                                    for (QueryTaskItemModel model_7 : model_6.childs){
                                                                        model_7.userId = Constant.user_id;
                                                                        if (!CommonUtils.IsNull(model_7.deduction)){
                                                                            model_7.queryDeduction.addAll(model_7.deduction);
                                                                        }
                                                                        if (!CommonUtils.IsNull(model_7.problems)){
                                                                            model_7.queryProblems.addAll(model_7.problems);
                                                                        }
                                                                    }
                                                                    model_6.queryChilds.addAll(model_6.childs);
                                                                }
                                                            }
                                                            model_4.queryChildren.addAll(model_4.children);
                                                        }
                                                    }
                                                    model_3.queryObjects.addAll(model_3.objects);
                                                }

                                                // Third-level groups carry their own problems too,
                                                // copied apart from their objects.
                                                if (!CommonUtils.IsNull(model_3.problems)){
                                                    model_3.queryProblems.addAll(model_3.problems);
                                                }
                                            }
                                            model_2.queryChilds.addAll(model_2.childs);
                                        }
                                    }
                                    model_1.queryChilds.addAll(model_1.childs);
                                }
                            }
                            model.queryClassifys.addAll(model.classifys);
                        }
                        // put returns the stored id, and any result not above zero is treated as a
                        // failed save. The logged time covers both the tree walk and the save.
                        long saveResult = ObjectBox.get().boxFor(GetTaskInfoOffline.class).put(model);
                        long time1 = System.currentTimeMillis();
                        if (saveResult > 0){
                            LogUtils.e("TaskInfo","数据库保存成功耗时（毫秒）:" + (time1-time));
                            // The success directive is posted before the reference downloads
                            // begin. getProblemTypeList then runs on this background thread, so
                            // its box reads stay off the UI thread.
                            mActivity.runOnUiThread(() -> my_FaSheQi.SendDircetive(GET_TASK_INFO_SUCCESS,null));
                            //下载扣分项问题类型数据、处理部门
                            getProblemTypeList();
                        }else {
                            LogUtils.e("TaskInfo","数据库保存失败");
                            mActivity.runOnUiThread(() -> my_FaSheQi.SendDircetive(GET_TASK_INFO_FAIL,null));
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network errors and server failures both become GET_TASK_INFO_FAIL, so the screen
                // handles a single failure case.
                my_FaSheQi.SendDircetive(GET_TASK_INFO_FAIL,null);
            }

            @Override
            protected void onFailure(String msg) {
                my_FaSheQi.SendDircetive(GET_TASK_INFO_FAIL,null);
            }
        },true);
    }

    /**
     * 下载扣分项问题类型数据
     */
    public void getProblemTypeList(){
        // Reads the whole local problem-type box and starts a download only when it is empty, so
        // later calls reuse the stored data. The department check runs in both cases.
        List<QueryProblemTypeListModel> problemTypeList = ObjectBox.get().boxFor(QueryProblemTypeListModel.class).query().build().find();
        //获取扣分项问题类型
        if (CommonUtils.IsNull(problemTypeList)){
            queryProblemTypeList(true);
        }
        //下载处理部门数据
        getAttributionDeptList();
    }

    /**
     * 下载处理部门数据
     */
    public void getAttributionDeptList(){
        // Same rule for handling departments: they are fetched only when none are stored.
        List<QueryAttributionDeptListModel> attributionDeptList = ObjectBox.get().boxFor(QueryAttributionDeptListModel.class).query().build().find();
        //获取处理部门
        if (CommonUtils.IsNull(attributionDeptList)){
            queryAttributionDeptList(true);
        }
    }

}
