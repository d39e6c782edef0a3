/*
 * Sends a delay request for a task problem. apply fills a ReqAppeal tagged "delay" with the task
 * id from the loaded problem model, the problem id, the requested delay time, the description and
 * the pictures. It posts the request through the same apply endpoint the appeal uses and closes
 * the screen once the server accepts it. Unlike the appeal, nothing here checks the description
 * before sending.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.examine;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqAppeal;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryProblemByIdModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;

public class ExamineApplyDelayViewModel extends Base_ViewModel {

    public ExamineApplyDelayViewModel(BaseViewModelInterface baseViewModelInterface, FatherActivity mActivity) {
        super(baseViewModelInterface, mActivity);
    }

    public void apply(QueryProblemByIdModel mModel,
                      String delayTime,
                      String applyDescribe,
                      ArrayList<String> applyPictures,
                      String mTaskProblemId
    ){
        ReqAppeal reqAppeal = new ReqAppeal();
        // mModel must already be loaded and non-null. Only its taskId is read; the problem id
        // comes from the separate argument.
        reqAppeal.content.taskId = mModel.taskId;
        reqAppeal.content.taskProblemId = mTaskProblemId;
        reqAppeal.content.applyType = "delay";
        reqAppeal.content.delayTime = delayTime;
        reqAppeal.content.applyDescribe = applyDescribe;
        // The request keeps the caller's list object itself rather than copying its items in.
        reqAppeal.content.applyPictures = applyPictures;
        sendRequest(
                RetrofitFactory.getInstance().apply(
                        getRequestBody(reqAppeal,1)
                ),
                new BaseObserver<BaseModel.Nothing>(mActivity) {
                    @Override
                    protected void onSuccess(BaseModel.Nothing o) {
                        mActivity.dismiss();
                        mActivity.finish();
                    }
                }
        ,true);
    }
}
