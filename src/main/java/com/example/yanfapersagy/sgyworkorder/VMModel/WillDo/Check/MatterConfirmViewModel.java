/*
 * Drives review confirmation for one project: fetching its matters, confirming single matters, and
 * submitting them all. Each method builds a JSON body from the person id in Constant plus its
 * arguments and sends it through RetrofitFactory with a BaseObserver. It reports the outcome by
 * calling my_FaSheQi.SendDircetive with one of the string keys declared beside it, and the view
 * must match on these keys to react. Only the list fetch sends a failure key of its own.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Check;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.MatterConfirmModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MatterConfirmViewModel extends Base_ViewModel {
    //宗旨：这个类只负责VM层的逻辑处理，不负责具体M层的组织和存储

    public MatterConfirmViewModel(BaseViewModelInterface v, FatherActivity fa) {
        super(v, fa);
    }


    public static final String SUCCESS_GET_REVIEW_CONFIRM_MATTER_LIST = "success_getReviewConfirmMatterList"; //持有数据
    public static final String FAIL_GET_REVIEW_CONFIRM_MATTER_LIST = "fail_getReviewConfirmMatterList"; //失败
    public void getReviewConfirmMatterList(String projectId, boolean isNeedProgress){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", Constant.user_id);
            jsonObject.put("person_id", Constant.person_id);
            jsonObject.put("project_id", projectId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().getReviewConfirmMatterList(getRequestBody(jsonObject,1)), new BaseObserver<List<MatterConfirmModel>>(mActivity) {
            @Override
            protected void onSuccess(List<MatterConfirmModel> data) {
                my_FaSheQi.SendDircetive(SUCCESS_GET_REVIEW_CONFIRM_MATTER_LIST,data);
            }

            @Override
            protected void onFailure(String msg) {
                // A failure whose message equals this exact server text means an empty template
                // rather than an error, so it sends no_data_for_custom with null data and skips
                // the base failure handling.
                if("项目引用模板为空".equals(msg)){
                    my_FaSheQi.SendDircetive("no_data_for_custom",null);
                }else {
                    // Other failures run the base handling first, then send the failure key with
                    // null data.
                    super.onFailure(msg);
                    my_FaSheQi.SendDircetive(FAIL_GET_REVIEW_CONFIRM_MATTER_LIST,null);
                }

            }

            @Override
            public void onError(Throwable e) {
                // Thrown errors end in the same failure key as server failures, so the view
                // handles both alike.
                super.onError(e);
                my_FaSheQi.SendDircetive(FAIL_GET_REVIEW_CONFIRM_MATTER_LIST,null);
            }
        },isNeedProgress);

    }

    //确认某一项
    public static final String SUCCESS_HANDLE_REVIEW_MATTER = "success_handleReviewMatter"; //通过
    public void handleReviewMatter(String project_id,String matterId, String desc){
        mActivity.showWithStatus("正在确认");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("person_id", Constant.person_id);
            jsonObject.put("project_id", project_id);
            jsonObject.put("matterId", matterId);
            jsonObject.put("desc", desc);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only success is overridden, so failures and errors are left to BaseObserver and no key
        // from this class reaches the view for them.
        sendRequest(RetrofitFactory.getInstance().handleReviewMatter(getRequestBody(jsonObject,1)), new BaseObserver<BaseModel.Nothing>(mActivity) {
            @Override
            protected void onSuccess(BaseModel.Nothing nothing) {
                my_FaSheQi.SendDircetive(SUCCESS_HANDLE_REVIEW_MATTER,null);
            }
        },true);
    }


    //提交
    public static final String SUCCESS_COMMINT_ALL_REVIEW_MATTER = "success_commintAllReviewMatter"; //提交
    /**
     * Submits the whole project in one call with no matter ids; it relies on matters already
     * confirmed through handleReviewMatter.
     */
    public void commintAllReviewMatter(String projectId){
        mActivity.showWithStatus("正在提交");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("person_id", Constant.person_id);
            jsonObject.put("project_id", projectId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // As with single confirmation, only success sends a key, and it carries null data.
        sendRequest(RetrofitFactory.getInstance().commintAllReviewMatter(getRequestBody(jsonObject,1)), new BaseObserver<BaseModel.Nothing>(mActivity) {
            @Override
            protected void onSuccess(BaseModel.Nothing nothing) {
                my_FaSheQi.SendDircetive(SUCCESS_COMMINT_ALL_REVIEW_MATTER,null);
            }
        },false);
    }


}
