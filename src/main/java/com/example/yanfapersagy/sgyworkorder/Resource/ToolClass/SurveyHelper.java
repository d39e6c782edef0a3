/*
 * Shows the app survey prompt and remembers the user's answer in preferences under
 * "survey_status". The confirm and cancel buttons each save a status, post a WillDoEventBus event
 * carrying that status, and dismiss the dialog. Confirm also opens SurveyActivity. hasDone reads
 * the saved value back.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import android.app.Activity;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.WillDoEventBus;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.AlertDialog;
import com.example.yanfapersagy.sgyworkorder.SurveyActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Description : 调查问卷holder <br>
 * PackageName : com.example.yanfapersagy.sgyworkorder.Resource.ToolClass <br>
 */

public class SurveyHelper {
    public static final String NOT_DONE="0";
    public static final String HAVE_DONE="1";
    public boolean hasDone(){
        String Status=getStatus();
        // A missing preference, meaning the prompt was never answered, counts as not done, the
        // same as "0".
        if (Status==null)return false;
        return HAVE_DONE.equals(Status);
    }
    public void showSurveyDialog(final Activity activity){
        final AlertDialog dialog1 = new AlertDialog(activity);
        dialog1.setShowData("APP用户调查问卷", "对此次APP升级有意见吗？" +
                "问卷的内容仅仅9道题，现占用一点时间填写该问卷，这将可能提升您未来的工作效率，诚邀参与。");
        dialog1.setConfirmText("前往填写");
        dialog1.setCancleText("稍后");
        dialog1.show();
        dialog1.getTv_dialog_confirm().setOnClickListener(view -> {
            // Choosing to fill in marks the survey done before SurveyActivity even opens, so
            // hasDone returns true even if the user leaves the survey unfinished.
            setStatus(HAVE_DONE);
            EventBus.getDefault().post(new WillDoEventBus().setNeedSurvey(true).setSurveyStatus(HAVE_DONE));
            dialog1.dismiss();
            skipToSurvey(activity);
        });
        dialog1.getTv_dialog_cancle().setOnClickListener(view -> {
            // Postponing saves "0", so hasDone stays false.
            setStatus(NOT_DONE);
            EventBus.getDefault().post(new WillDoEventBus().setNeedSurvey(true).setSurveyStatus(NOT_DONE));
            dialog1.dismiss();
        });
    }
    public static void skipToSurvey(Activity activity){
        SurveyActivity.launch(activity);
    }
    /**
     * Static and based on the application context, so it can be called without an activity or
     * helper instance.
     */
    public static void setStatus(String Status){
        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("survey_status",Status);
    }
    public static String getStatus(){
       return PreferencesUtility.getInstance(MyApplication.getContext()).getSomething("survey_status");
    }
}
