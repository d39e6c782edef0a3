/*
 * Submits an appeal against a task problem. apply copies the problem id, task id, description and
 * picture keys into a ReqAppeal tagged "appeal". It stops with a failure message when the
 * description is empty. Otherwise it posts the body through the apply endpoint, and a successful
 * reply is passed to the view as the "load_success" directive.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.examine;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqAppeal;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;

import java.util.ArrayList;

public class ExamineAppealViewModel extends ExamineBaseViewModel {

    public ExamineAppealViewModel(BaseViewModelInterface baseViewModelInterface, FatherActivity mActivity) {
        super(baseViewModelInterface, mActivity);
    }

    public void apply(String taskProblemId,
                      String applyDescribe,
                      ArrayList<String> list_image_keys,
                      String taskId){

        ReqAppeal reqAppeal = new ReqAppeal();
        reqAppeal.content.taskProblemId = taskProblemId;
        reqAppeal.content.applyDescribe = applyDescribe;
        reqAppeal.content.applyPictures.addAll(list_image_keys);
        reqAppeal.content.taskId = taskId;
        reqAppeal.content.applyType = "appeal";
        // The check runs on the copied field after the request is built. TextUtils.isEmpty is true
        // for null or "", so in that case no request goes out, but a description of only spaces
        // passes.
        if (TextUtils.isEmpty(reqAppeal.content.applyDescribe)){
            mActivity.showFail("申诉原因不能为空");
            return ;
        }
        sendRequest(
                RetrofitFactory.getInstance().apply(
                        getRequestBody(reqAppeal,1)
                ),
                new BaseObserver<BaseModel.Nothing>(mActivity) {
                    @Override
                    protected void onSuccess(BaseModel.Nothing o) {
                        my_FaSheQi.SendDircetive(
                                "load_success",
                                null
                        );
                    }
                },true
        );
    }
}
