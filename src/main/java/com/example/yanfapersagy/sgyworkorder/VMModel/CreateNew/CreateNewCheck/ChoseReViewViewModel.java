/*
 * Backs the review-application screen. It loads a message's details, checks whether the signed-in
 * person may act on the latest pending application, submits an application, and records a review
 * decision. Each call builds a JSON body that includes Constant.person_id and reports results to
 * the view through directives. Details and the pre-check both send "load_success" with a
 * ChoseCBean. A successful submit or decision sends "finish" one second after a success message.
 * Only commitReviewApply sends failure directives. checkData and checkDataPlus are static helpers
 * that turn numeric strings into percentage text.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewCheck;

import android.os.Handler;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.ChoseCBean;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.StringUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import org.json.JSONException;
import org.json.JSONObject;

public class ChoseReViewViewModel extends Base_ViewModel {

    public ChoseReViewViewModel(BaseViewModelInterface object, FatherActivity mActivity) {
        super(object, mActivity);
    }

    /**
     * The message id goes into the body as "messageId". If StringUtils.checkNull flags the
     * response, the exception helper gets state 2 instead of a directive. A transport error gives
     * state 0.
     */
    public void getChoseItemDeatils(String business_id){
        JSONObject jsonObject_Request = new JSONObject();
        try {
            jsonObject_Request.put("messageId", business_id);
            jsonObject_Request.put("person_id", Constant.person_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().getChoseWokrDeatilsv(getRequestBody(jsonObject_Request,1)), new BaseObserver<Object>(mActivity) {
            @Override
            protected void onSuccess(Object beans) {
                if (StringUtils.checkNull(beans) ){
                    mActivity.mShowExceptionUIHelper.refreshUI(2);
                }else {
                    // The observer is typed Object, so the response is written back to JSON with
                    // Gson and read again as ChoseCBean.
                    ChoseCBean infoBeans = mGSon.fromJson(mGSon.toJson(beans),ChoseCBean.class);
                    my_FaSheQi.SendDircetive("load_success",infoBeans);
                }
                mActivity.dismiss();
            }
            @Override
            protected void onFailure(String msg) {
                mActivity.dismiss();
                mActivity.showErrorWithStatus(msg);
            }
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mActivity.mShowExceptionUIHelper.refreshUI(0);
                mActivity.dismiss();
            }
        },true);
    }


    //同意 审核同意
    public void saveHandleReviewProblem(String desc, int handleType, String projectId){

        JSONObject jsonObject_Request = new JSONObject();
        try {
            jsonObject_Request.put("desc", desc);
            jsonObject_Request.put("person_id", Constant.person_id);
            jsonObject_Request.put("project_id", projectId);
            jsonObject_Request.put("handleType", handleType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().saveHandleReviewApply(getRequestBody(jsonObject_Request,1)), new BaseObserver<Object>(mActivity) {
            @Override
            protected void onSuccess(Object beans) {
                clasoActivty("审核已提交");
            }
            @Override
            protected void onFailure(String msg) {
                mActivity.showErrorWithStatus(msg);
                mActivity.dismiss();
            }
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mActivity.dismiss();
            }
        },true);
    }

    /**
     *  提交该申请
     */
    public void commitReviewApply(String projectId){
        // Failures differ by source. A server failure sends "commitReviewApplyfail" with the
        // message. A transport error sends "commit_failure" with an empty string.
        JSONObject jsonObject_Request = new JSONObject();
        try {
            jsonObject_Request.put("person_id", Constant.person_id);
            jsonObject_Request.put("project_id", projectId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().commitReviewApply(getRequestBody(jsonObject_Request,1)), new BaseObserver<Object>(mActivity) {
            @Override
            protected void onSuccess(Object beans) {
                mActivity.dismiss();
                clasoActivty("申请已提交");
            }
            @Override
            protected void onFailure(String msg) {
                mActivity.dismiss();
                mActivity.showErrorWithStatus(msg);
                my_FaSheQi.SendDircetive("commitReviewApplyfail",msg);
            }
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mActivity.dismiss();
                my_FaSheQi.SendDircetive("commit_failure","");
            }
        },true);
    }

    /**
     *  显示成功提示，一秒后发送结束指令
     */
    private void clasoActivty(String msg){

        mActivity.dismiss();
        mActivity.showSuccessWithStatus(msg);
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one. The delay lets the success message show for one second before "finish" is sent.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                my_FaSheQi.SendDircetive("finish","");
            }
        },1000);
    }
    /**
     * 提交审批前必须登录人是最新待审核申请
     */
    public void queryBeforeHandleReviewApply(String projectId){
        // On success the ChoseCBean is forwarded as "load_success". Failures only show the message
        // or log the error, with no directive.
        JSONObject jsonObject_Request = new JSONObject();
        try {
            jsonObject_Request.put("person_id", Constant.person_id);
            jsonObject_Request.put("project_id", projectId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().queryBeforeHandleReviewApply(getRequestBody(jsonObject_Request,1)), new BaseObserver<ChoseCBean>(mActivity) {
            @Override
            protected void onSuccess(ChoseCBean beans) {
                mActivity.dismiss();
               my_FaSheQi.SendDircetive("load_success",beans);
            }
            @Override
            protected void onFailure(String msg) {
                mActivity.showErrorWithStatus(msg);
                mActivity.dismiss();
            }
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mActivity.dismiss();
            }
        },true);
    }

    //判断是否添加百分比文本符合
    public static String checkData(String data){
        // Only strings longer than 3 characters that contain a dot are cut at the first dot and
        // get "%": "45.67" becomes "45%". Other strings come back unchanged without a sign, so
        // "4.5" stays "4.5". Input that StringUtils.checkNull flags becomes "0%".
        if(!StringUtils.checkNull(data)) {
            if(data.length()>3&& data.contains(".")){
                data= data.substring(0,data.indexOf("."))+"%";
            }
        }else {
            data= "0%";
        }
        return data;
    }

    //判断是否添加百分比文本符合
    public static String checkDataPlus(String data,String uitl) {
        if(!StringUtils.checkNull(data)) {
            // The value is scaled by 100 and the fraction is dropped in both branches, then uitl
            // is appended. "0.1234" (longer than 4) gives 12 through intValue. "0.25" gives 25
            // through Math.floor. The two branches differ only for negative values, where intValue
            // truncates toward zero. Input that StringUtils.checkNull flags becomes an empty
            // string.
            Double d1= Double.parseDouble(data);
            d1= d1*100;
            if(data.length()>4){
                data= d1.intValue()+uitl;
            }else {
                data= (int) Math.floor(d1)+uitl;
            }
        }else {
            data= "";
        }
        return data;
    }

}
