/*
 * Backs the task-claim list. It loads the current person's pending tasks page by page, lets the
 * user close a task after confirming in a dialog, and lets the user claim (accept) a task. Close
 * and claim results go back to the view as CLOSE_TASK or ACCEPT_TASK directives. Loading is handed
 * to the inherited queryMyPendingHandleTask(bean) after the shared request is filled in.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.examine;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqAcceptTask;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqCloseTask;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqQueryMyPendingHandleTask;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogView;

import io.reactivex.Observable;

/**
 * 任务认领界面 viewModel
 */

public class ExamineClaimListViewModel extends ExamineBaseViewModel {
    public ExamineClaimListViewModel(BaseViewModelInterface viewModel, FatherActivity activity) {
        super(viewModel, activity);
    }

    /**
     * Starts at 1 and is changed by callers. It is copied into the request on each
     * queryMyPendingHandleTask call.
     */
    public int page = 1;     //页码
    //关闭任务
    public static final String CLOSE_TASK = "CLOSE_TASK";
    public static final String ACCEPT_TASK = "ACCEPT_TASK";

    /**
     * Shared request reused across loads, so a keyword set by initParam stays in effect for every
     * later page until it is changed.
     */
    ReqQueryMyPendingHandleTask bean = new ReqQueryMyPendingHandleTask();

    public void queryMyPendingHandleTask(){
        // The state list is cleared before "0" is added, so repeated loads send exactly one state
        // instead of piling up copies.
        bean.content.states.clear();
        bean.content.states.add("0");
        bean.content.page = page;
        bean.content.personId = Constant.person_id;  //人员Id
        bean.content.projectId = Constant.project_id;
        bean.projectId = Constant.project_id;  //项目Id
        //按创建时间升序排序
        bean.content.isAsc = true;
        bean.content.orderByColumn = "create_time";
        queryMyPendingHandleTask(bean);
    }

    //关闭任务
    public void closeTask(final String taskId){
        // The close request is built and sent only from onApproveClick; choosing cancel just
        // dismisses the dialog.
        MyDialogView myDialogView = new MyDialogView(mActivity) {
            @Override
            protected void onRejectClick() {
                dismiss();
            }

            @Override
            protected void onApproveClick() {
                dismiss();

                ReqCloseTask reqCloseTask = new ReqCloseTask();
                reqCloseTask.content.taskId = taskId;

                Observable<BaseModel<BaseModel.Nothing>> observable = RetrofitFactory.getInstance()
                        .closeTask(ExamineClaimListViewModel.this.getRequestBody(reqCloseTask, 1));
                ExamineClaimListViewModel.this.sendRequest(observable,
                        new BaseObserver<BaseModel.Nothing>(ExamineClaimListViewModel.this.mActivity) {
                            @Override
                            protected void onSuccess(BaseModel.Nothing success) {
                                my_FaSheQi.SendDircetive(CLOSE_TASK,null);
                            }
                        },true);
            }
        };

        // The title and button texts are set after show(), on the dialog that is already visible.
        myDialogView.show();
        myDialogView.setTitleText(true,"提示");
        myDialogView.setContentText("您确定要关闭任务吗，关闭后不能恢复？");
        myDialogView.setApproveText("关闭任务");
        myDialogView.setRejectText("取消");
    }

    //认领任务
    public void acceptTask(String taskId){
        // A fresh request is built per call, unlike the shared list request, so nothing carries
        // over between claims.
        ReqAcceptTask bean = new ReqAcceptTask();
        bean.content.taskId = taskId;
        sendRequest(RetrofitFactory.getInstance().acceptTask(getRequestBody(bean, 1)),
                new BaseObserver<BaseModel.Nothing>(mActivity) {
                    @Override
                    protected void onSuccess(BaseModel.Nothing success) {
                        my_FaSheQi.SendDircetive(ACCEPT_TASK,null);
                    }
                },true);
    }

    /**
     * Only stores the keyword; it takes effect on the next queryMyPendingHandleTask call.
     */
    public void initParam(String keyword){
        bean.content.keyword = keyword;
    }
}
