/*
 * Issues three queries (scheduling config, monthly scheduling and post info) whose JSON bodies all
 * carry Constant.user_id, and relays each parsed result list to the view as a LaunchCommand
 * directive through my_FaSheQi. Each method builds its own JSONObject, so the calls share no state
 * and need no particular order. Only the monthly query reports failure with its own directive; the
 * other two leave failures to the BaseObserver defaults.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Application.ScheduleManage;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.ScheduleConfigModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.ScheduleModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.result.PostInfoBean;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleManageViewModel extends Base_ViewModel {
    public ScheduleManageViewModel(BaseViewModelInterface object, FatherActivity activity) {
        super(object, activity);
    }

    //查询排班配置类型
    public void querySchedulingConfig(String project_id, String user_type) {
        // A JSONException is only printed, and the request still goes out with whichever keys were
        // put before it. The user_type argument is sent under the position_id key.
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("user_id", Constant.user_id);
            mJsonObject.put("project_id", project_id);
            mJsonObject.put("position_id", user_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().querySchedulingConfig(getRequestBody(mJsonObject, 1)), new BaseObserver<List<ScheduleConfigModel.Content>>(mActivity) {
            @Override
            protected void onSuccess(List<ScheduleConfigModel.Content> t) {
                my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_GET_RANK_TYPE, t);
            }
        }, true);
    }

    //查询排班计划表
    public void queryMonthSchedulingForApp(final String project_id, String month, String user_type) {
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("user_id", Constant.user_id);
            mJsonObject.put("project_id", project_id);
            mJsonObject.put("position_id", user_type);
            // The month value is passed through exactly as given, with no format check here.
            mJsonObject.put("month", month);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().queryMonthSchedulingForApp(getRequestBody(mJsonObject, 1)), new BaseObserver<List<ScheduleModel.Content>>(mActivity) {
            @Override
            protected void onSuccess(List<ScheduleModel.Content> content) {
                my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_GET_RANK_PLAN, content);
            }

            @Override
            protected void onFailure(String msg) {
                super.onFailure(msg);
                // The failure path and the error path both send FAILURE_GET_RANK_PLAN with null
                // after the base handler, so the view receives a failure directive on either path.
                my_FaSheQi.SendDircetive(LaunchCommand.FAILURE_GET_RANK_PLAN, null);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                my_FaSheQi.SendDircetive(LaunchCommand.FAILURE_GET_RANK_PLAN, null);
            }
        }, true);
    }

    public void senRequest_getPostInfo(String dept_id) {
        JSONObject mJObject;
        mJObject = new JSONObject();
        try {
            mJObject.put("user_id", Constant.user_id);
            // The dept_id argument goes out under the project_id key.
            mJObject.put("project_id", dept_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().getPostInfo(getRequestBody(mJObject, 1)), new BaseObserver<List<PostInfoBean.Content>>(mActivity) {
            @Override
            protected void onSuccess(List<PostInfoBean.Content> list) {
                my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_QUERY_POST, list);
            }
        }, true);
    }

    /**
     * These are the directive names the view matches on. Three of them equal strings in
     * ScheduleNewManageViewModel.LaunchCommand; SUCCESS_QUERY_POST exists only here.
     */
    public static class LaunchCommand {
        public static final String SUCCESS_GET_RANK_TYPE = "success_get_rank_type";
        public static final String SUCCESS_GET_RANK_PLAN = "success_get_rank_plan";
        public static final String FAILURE_GET_RANK_PLAN = "failure_get_rank_plan";
        public static final String SUCCESS_QUERY_POST = "success_query_post";
    }


}
