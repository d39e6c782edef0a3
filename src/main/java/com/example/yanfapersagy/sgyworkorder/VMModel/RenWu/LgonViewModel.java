/*
 * Drives the sign-in screen's network calls: sending and checking SMS verification codes, changing
 * the user's phone number, resetting a password, and logging in. Each public method builds a
 * JSONObject, wraps it with getRequestBody, and hands a Retrofit call plus a BaseObserver to
 * sendRequest. Outcomes go back to the screen through my_FaSheQi.SendDircetive, keyed by a
 * CommandLaunch constant, DISMISS, "load_failure" or "load_success". A successful login runs
 * saveData, which writes the session and every permission flag twice, to PreferencesUtility and to
 * static Constant fields. It resets all flags to false, enables only those the server lists, and
 * ends with load_success or load_failure.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.RenWu;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Setting_Password_Page;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent2;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogViewSingle;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * sendRequest, getRequestBody, my_FaSheQi and mActivity are used here without being declared in
 * this class, so they come from Base_ViewModel or its supertypes. Every request method therefore
 * depends on the super constructor having stored the activity and the directive sender.
 */
public class LgonViewModel extends Base_ViewModel {
    /**
     * Directive key sent with a null payload on the password-must-change login path, immediately
     * before the reminder dialog is shown; the screen matches on this exact string.
     */
    public static final String DISMISS = "DISMISS";
    /**
     * Both arguments go straight to the super constructor; this class keeps no state of its own
     * beyond what that stores.
     */
    public LgonViewModel(BaseViewModelInterface compatActivity, FatherActivity mActivity) {
        super(compatActivity, mActivity);
    }

    /**
     * Success directive keys, one per request method: sendVerificationCode,
     * sendRequest_verifyCode, sendRequest_resetPwd and updatePersonPhone each send exactly one of
     * these from onSuccess. Failures are not reported with these keys; any failure handling lives
     * in BaseObserver or the caller.
     */
    public static class CommandLaunch{
        public static final String SUCCESS_GET_VERIFICATION="success_get_verification" ;
        public static final String SUCCESS_VERIFY_CODE = "success_verify_code";
        public static final String SUCCESS_RESET_PASSWORD ="success_reset_password";
        /**
         * Sent by updatePersonPhone with the text "验证成功" as payload, whereas SUCCESS_VERIFY_CODE
         * and SUCCESS_RESET_PASSWORD carry null.
         */
        public static final String SUCCESS_SAVE ="success_save";
    }

    /**
     * 注册/忘记密码 发送验证码请求
     */
    public void sendVerificationCode(final String phone, String type){
        // Body fields are filled in a fixed order; if put throws part-way, the catch only prints
        // the trace and the request is still sent with the keys added so far.
        JSONObject obj = new JSONObject();
        try {
            obj.put("phone_num", phone);
            // The literal string "systemId" is sent as user_id here, unlike updatePersonPhone,
            // which sends Constant.user_id; this call therefore does not depend on a prior login.
            obj.put("user_id","systemId");
            // type is forwarded unchanged as check_phone_existent, so the caller alone decides
            // which value the server receives for the register or forgot-password case.
            obj.put("check_phone_existent",type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // getRequestBody is called with 1 here and in the other three non-login requests, but with
        // 0 in loginFunction. The trailing true also differs from loginFunction's false;
        // loginFunction instead shows its own status text when isNeedDialog is set.
        sendRequest(RetrofitFactory.getInstance().getVerificationCode(getRequestBody(obj,1)), new BaseObserver<BaseModel.Nothing>(mActivity) {
            @Override
            protected void onSuccess(BaseModel.Nothing nothing) {
                // The second argument is the message text handed to the screen together with the
                // key, so the screen can display it without building its own string.
                my_FaSheQi.SendDircetive(CommandLaunch.SUCCESS_GET_VERIFICATION,"验证码已发送至您的手机,请主意查收!");
            }
        }, true);
    }

    /**
     * 修改个人手机号
     */
    public void updatePersonPhone(final String phone, String verifyCode){
        // Works only after a login has run saveData, because both user_id and person_id below are
        // taken from Constant.user_id, which saveData sets; before that they hold whatever
        // Constant starts with.
        JSONObject obj = new JSONObject();
        try {
            obj.put("user_id",Constant.user_id);
            // person_id is filled from Constant.user_id, not Constant.person_id, so both keys
            // always carry the same value.
            obj.put("person_id",Constant.user_id);
            obj.put("phone_num",phone);
            obj.put("verify_code",verifyCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The server response is ignored (BaseModel.Nothing); only reaching onSuccess matters.
        sendRequest(RetrofitFactory.getInstance().updatePersonPhone(getRequestBody(obj,1)), new BaseObserver<BaseModel.Nothing>(mActivity) {
            @Override
            protected void onSuccess(BaseModel.Nothing nothing) {
                my_FaSheQi.SendDircetive(CommandLaunch.SUCCESS_SAVE,"验证成功");
            }
        }, true);
    }

    /**
     * 校验验证码
     */
    public void sendRequest_verifyCode(final String vCode, String userPhoneNumber){
        //验证验证码信息
        JSONObject obj = new JSONObject();
        try{
            // The code is sent exactly as typed; no trimming or length check happens here, so an
            // empty code still produces a request.
            obj.put("verify_code",vCode);
            obj.put("phone_num",userPhoneNumber);
            obj.put("user_id","systemId");

        }catch (JSONException e){
            e.printStackTrace();
        }

        // On success only the key is sent, with a null payload; the screen decides what to do
        // next, such as moving on to sendRequest_resetPwd.
        sendRequest(RetrofitFactory.getInstance().verifyCode(getRequestBody(obj,1)), new BaseObserver<BaseModel.Nothing>(mActivity) {
            @Override
            protected void onSuccess(BaseModel.Nothing nothing) {
                my_FaSheQi.SendDircetive(CommandLaunch.SUCCESS_VERIFY_CODE,null);
            }
        }, true);
    }

    /**
     * 发送请求 重置密码
     * @param VCode     验证码
     * @param phone     手机号
     * @param pwd       密码
     * @param userName 　用户名
     */
    public void sendRequest_resetPwd(final String VCode, String phone, String pwd, final String userName){

        // Sends the new password as given together with the verification code, so the server
        // checks the code again here rather than relying on sendRequest_verifyCode.
        JSONObject obj = new JSONObject();
        try{
            obj.put("verify_code",VCode);
            obj.put("phone_num",phone);
            obj.put("password",pwd);
            obj.put("user_id","systemId");
            obj.put("userName", userName);
            // Constant.USERFROM is written by loginFunction on any non-empty login response, even
            // a failed one. If no login happened in this process, it holds whatever Constant
            // initialises it to.
            obj.put("userFrom", Constant.USERFROM);
        }catch (JSONException e){
            e.printStackTrace();
        }

        sendRequest(RetrofitFactory.getInstance().resetPassword(getRequestBody(obj,1)), new BaseObserver<BaseModel.Nothing>(mActivity) {

            @Override
            protected void onSuccess(BaseModel.Nothing nothing) {
                // Payload is null; success is signalled by the key alone.
                my_FaSheQi.SendDircetive(CommandLaunch.SUCCESS_RESET_PASSWORD,null);
            }
        }, true);
    }

    /**
     * 发送登陆请求
     */
    public void loginFunction(final String phoneNumber, final String pwd, String longitude, String latitude,boolean isNeedDialog){
        // Login body: the raw password and the login name (phoneNumber) go as typed, loginDevice
        // is always "Android", and longitude and latitude are forwarded as strings without
        // validation.
        JSONObject jsonObject = new JSONObject();//传递一个json到服务端
        try {
            jsonObject.put("loginName",phoneNumber);
            jsonObject.put("password",pwd);
            jsonObject.put("loginDevice", "Android");
            jsonObject.put("longitude", longitude);//经度
            jsonObject.put("latitude", latitude);//纬度
        }catch (JSONException e){
            e.printStackTrace();
        }

        // The observer expects a list but only element 0 is ever read; extra elements are ignored.
        sendRequest(RetrofitFactory.getInstance().login(getRequestBody(jsonObject,0)), new BaseObserver<List<UserContent2>>(mActivity){

            // Transport-level errors are printed and reported as "load_failure" with the localized
            // login-failure text, the same payload onFailure sends, so the screen sees one failure
            // shape for both paths.
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                my_FaSheQi.SendDircetive("load_failure", MyApplication.getContext()
                        .getResources().getText(R.string.str_login_failure));
            }

            @Override
            protected void onSuccess(List<UserContent2> result) {
                // Any exception thrown while handling the response, including inside saveData, is
                // caught and only printed. In that case no directive at all reaches the screen, so
                // a half-run saveData leaves some preferences written.
                try {
                    // A null or empty list skips every directive and calls
                    // mActivity.showErrorWithStatus directly with "没有人员信息".
                    if (!CommonUtils.IsNull(result)){
                        // USERFROM is stored before resultType is checked, so even a rejected
                        // login (resultType "2" to "6") updates it for sendRequest_resetPwd.
                        Constant.USERFROM = result.get(0).userFrom;
                        // resultType picks the outcome: "1" saves the session and later sends
                        // load_success or load_failure from saveData; "2" to "5" send load_failure
                        // with a fixed message; "6" starts the password-change path. Anything
                        // else, including null, falls to the final else and shows the same text as
                        // "2". Example: resultType "4" sends load_failure with "该用户已停用".
                        if ("1".equals(result.get(0).resultType)){
                            saveData(result.get(0),phoneNumber,pwd);
                        } else if("2".equals(result.get(0).resultType)){
                            my_FaSheQi.SendDircetive("load_failure", "用户名不存在");
                        } else if("3".equals(result.get(0).resultType)){
                            my_FaSheQi.SendDircetive("load_failure", "密码错误");
                        } else if("4".equals(result.get(0).resultType)){
                            my_FaSheQi.SendDircetive("load_failure", "该用户已停用");
                        } else if("5".equals(result.get(0).resultType)){
                            my_FaSheQi.SendDircetive("load_failure", "不允许此端登录");
                        } else if("6".equals(result.get(0).resultType)){
                            //需要修改密码
                            if (result.get(0).resultTypeInfo != null) {
                                // On the must-change path saveData never runs, so the entered
                                // password in Constant.password is the only session value written
                                // here; user ids and permission flags keep their previous values.
                                Constant.password = pwd;
                                // DISMISS goes out before the dialog is created, so the screen
                                // gets it even when passwordResetType matches none of the three
                                // cases below and no dialog appears.
                                my_FaSheQi.SendDircetive(DISMISS,null);
                                //首次登陆
                                if ("FirstLoginPasswordReset".equals(result.get(0).resultTypeInfo.passwordResetType)){
                                    showSimplePdDialog("首次登陆，请修改密码", phoneNumber);
                                    //管理员重置密码
                                } else if ("ManagerPasswordReset".equals(result.get(0).resultTypeInfo.passwordResetType)){
                                    showSimplePdDialog("密码被重置，请修改密码", phoneNumber);
                                    //密码过期
                                } else if ("PasswordExpired".equals(result.get(0).resultTypeInfo.passwordResetType)){
                                    showSimplePdDialog("密码已过期，请修改密码", phoneNumber);
                                }
                            }
                        } else {
                            // Unrecognised resultType values reuse the "用户名不存在" message rather
                            // than a separate one.
                            my_FaSheQi.SendDircetive("load_failure", "用户名不存在");
                        }
                    }else {
                        // This path reports directly through the activity instead of my_FaSheQi,
                        // so the screen receives no "load_failure" directive for an empty
                        // response.
                        mActivity.showErrorWithStatus("没有人员信息");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            // Server-reported failures send the same "load_failure" payload as onError, read from
            // the string resource through MyApplication's context.
            @Override
            protected void onFailure(String errorMessage){
                my_FaSheQi.SendDircetive("load_failure",MyApplication.getContext()
                        .getResources().getText(R.string.str_login_failure));
            }
        },false);

        // The progress text is shown only after sendRequest has been called, and only when the
        // caller asks for it; the false passed to sendRequest above leaves this the only status
        // display for login.
        if(isNeedDialog){
            mActivity.showWithStatus("正在登录中...");
        }
    }

    /**
     * 修改密码提醒
     */
    private void showSimplePdDialog(String notice, String userName){
        // The dialog's single button opens Setting_Password_Page and passes userName, which is the
        // login name the user typed, as the "userName" extra; nothing else is carried over to that
        // page.
        MyDialogViewSingle viewSingle = new MyDialogViewSingle(mActivity) {
            @Override
            protected void onBottomClick() {
                Intent intent = new Intent(mActivity, Setting_Password_Page.class);
                intent.putExtra("userName", userName);
                mActivity.startActivity(intent);
            }
        };
        // setCancel(false) is applied before show, and the button text and message are set after
        // show; the dialog is already on screen when its text is filled in.
        viewSingle.setCancel(false);
        viewSingle.show();
        viewSingle.setButtonNotice("确定");
        viewSingle.setContent(notice);
    }

    /**
     * Runs only for resultType "1". It writes each value both to PreferencesUtility and to the
     * matching static Constant field: the user model and ids first, then fixed system values and
     * pd, then every permission flag false, then true for each granted id. After that it clears
     * the project selection and stores the login name and password. Only then does it call
     * resetIp, check person_id, and send load_success or load_failure. Every preference is already
     * written when the person_id check fails.
     */
    private void  saveData(UserContent2 myModel,String phone_num ,String password) {
        //登陆成功之后保存相关信息到SharePreferences

        UserContent userModel = new UserContent();
        // Only these fields are copied into the stored UserContent; other UserContent2 fields such
        // as authorizations, userFrom and resultType are not part of the saved model. Snake_case
        // server fields like phone_num and head_portrait map to camelCase names here.
        userModel.userId = myModel.userId;
        userModel.userName = myModel.userName;
        userModel.name = myModel.name;
        userModel.gender = myModel.gender;
        userModel.birthday = myModel.birthday;
        userModel.phoneNum =  myModel.phone_num;
        userModel.personMail = myModel.person_mail;
        userModel.headPortrait = myModel.head_portrait;
        userModel.personId = myModel.person_id;
        userModel.pd = myModel.pd;
        userModel.authUserAuthMAC = myModel.authUserAuthMAC;
        userModel.authUserAuthNum = myModel.authUserAuthNum;
        userModel.authUserAuthToken = myModel.authUserAuthToken;

        // Gson serialises the copied UserContent so the same JSON string can go into preferences
        // and Constant.my_UserModel.
        Gson gson = new Gson();
        String json = gson.toJson(userModel);

        //保存基本信息
        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("my_UserModel",json);
        // The user model now lives in three places: the "my_UserModel" preference, this JSON
        // string, and the object on MyApplication.getSelf(). Code that edits one copy elsewhere
        // must update the others to keep them consistent.
        Constant.my_UserModel =json;

        MyApplication.getSelf().my_UserModel = userModel;
        //用户ID
        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("user_id",userModel.userId);
        Constant.user_id = userModel.userId;
        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("person_id",userModel.personId);
        Constant.person_id = userModel.personId;
        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("person_name",userModel.name);
        Constant.person_name = userModel.name;
        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("phone_num",userModel.phoneNum);
        Constant.phone_num = userModel.phoneNum;

        // These two values are the same literal on every login and do not come from the server
        // response.
        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("system_code","dataPlatform");
        Constant.system_code = "dataPlatform";
        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("image_secret","IMAGE_SECRET_PLACEHOLDER");
        Constant.image_secret = "IMAGE_SECRET_PLACEHOLDER";
        // Logs system_code at error level on every successful login.
        Log.e("ContentValues", "system_code: "+Constant.system_code);

        //密码MD5
        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("pd",userModel.pd);
        // The preference key is "pd" while the in-memory field is Constant.pdMD5Code; the value is
        // stored exactly as the server sent it, with no hashing done here.
        Constant.pdMD5Code = userModel.pd;

        //先重置全部功能权限
        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("grabOrder_status", false);
        Constant.grabOrder_status = false;

        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appAsset", false);
        Constant.asset_status = false;

        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appHome_status", false);
        Constant.appHome_status = false;

        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appWorkorder_status", false);
        Constant.appWorkorder_status = false;

        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appTask_status", false);
        Constant.appTask_status = false;

        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appToAudit_status", false);
        Constant.appToAudit_status = false;

        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appToAssign_status", false);
        Constant.appToAssign_status = false;

        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appToEvaluate_status", false);
        Constant.appToEvaluate_status = false;

        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appHandleEvent_status", false);
        Constant.appHandleEvent_status = false;

        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("comment_status", false);
        Constant.comment_status = false;

        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("assign_status", false);
        Constant.assign_status = false;

        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("cancel_status", false);
        Constant.cancel_status = false;

        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("stop_status", false);
        Constant.stop_status = false;

        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appEventManagement_status", false);
        // Preference key "appEventManagement_status" maps to Constant.appEventManagement, without
        // the suffix; the same pattern holds for the check and work-order management flags below.
        Constant.appEventManagement = false;

        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appCheckManagement_status", false);
        Constant.appCheckManagement = false;

        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appWorkOrderManagement_status", false);
        Constant.appWorkOrderManagement = false;

        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appTaskManagement", false);
        Constant.appTaskManagement = false;

        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appUrgentResponse", false);
        Constant.appUrgentResponse = false;

        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appMaterialManage", false);
        Constant.appMaterialManage = false;

        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appToolManage", false);
        Constant.appToolManage = false;

        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appStaffShift", false);
        Constant.appStaffShift = false;

        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appScheduling_status", false);
        Constant.appScheduling = false;

        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appEvent_status", false);
        Constant.appEvent = false;

        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appAddRepairAssign", false);
        Constant.appAddRepairAssign = false;

        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appToAuditTask_status", false);
        Constant.appToAuditTask = false;

        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appToExecuteTask_status", false);
        Constant.appToExecuteTask = false;

        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appToExecute_status", false);
        Constant.appToExecute_status = false;

        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appCheck_status", false);
        Constant.appCheck = false;

        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appDepotManage", false);
        Constant.appDepotManage = false;

        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appToHandleCheck", false);
        Constant.appToHandleCheck = false;

        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appCheckToExecuteTask", false);
        Constant.appCheckToExecuteTask = false;

        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appCheckToAuditTask", false);
        Constant.appCheckToAuditTask = false;

        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appHandOver", false);
        Constant.appHandOver = false;

        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appReCheckConfirm", false);
        Constant.appReCheckConfirm = false;

        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appPendingReCheck", false);
        Constant.appPendingReCheck = false;

        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appPrerequisiteConfirm", false);
        Constant.appPrerequisiteConfirm = false;

        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appReCheckAcceptance", false);
        // The preference key is "appReCheckAcceptance" but the Constant field is spelled
        // appReCheckAcceptanc; both names must be used exactly as written wherever this flag is
        // read.
        Constant.appReCheckAcceptanc = false;

        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appAuditing", false);
        Constant.appAuditing = false;

        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appUpdateTaskTemplate", false);
        Constant.appUpdateTaskTemplate = false;

        // From here the reset lines pass MyApplication.getInstance() to
        // PreferencesUtility.getInstance instead of getContext(); the keys and values follow the
        // same reset-to-false pattern.
        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appAddWorkOrder",false);
        Constant.appAddWorkOrder = false;
        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appAddEvent",false);
        Constant.appAddEvent = false;
        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appAddCheck",false);
        Constant.appAddCheck = false;
        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appAddTask",false);
        Constant.appAddTask = false;
        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appDangerInput",false);
        Constant.appDangerInput = false;
        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appAccidentInput",false);
        Constant.appAccidentInput = false;
        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appMaterialApply",false);
        Constant.appMaterialApply = false;
        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appToolBorrow",false);
        Constant.appToolBorrow = false;
        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appAddScan",false);
        Constant.appAddScan = false;
        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appdeliver",false);
        // Preference key "appdeliver" maps to Constant.deliver_status, and the granting case below
        // uses the same key.
        Constant.deliver_status = false;
        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appPublicAddress",false);
        Constant.appPublicAddress = false;
        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appAddressBook",false);
        Constant.appAddressBook = false;
        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appMyUrgentPlan",false);
        Constant.appMyUrgentPlan = false;

        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appMyBulletin",false);
        Constant.appMyBulletin = false;

        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appMyDepotManage",false);
        Constant.appMyDepotManage = false;

        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appMyAudit",false);
        Constant.appMyAudit = false;

        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appMyTask",false);
        Constant.appMyTask = false;

        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appMyLevel",false);
        Constant.appMyLevel = false;

        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appMyAchieve",false);
        Constant.appMyAchieve = false;

        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appTaskClose",false);
        Constant.appTaskClose = false;

        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appTaskDelete",false);
        Constant.appTaskDelete = false;

        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appTaskDeliver",false);
        Constant.appTaskDeliver = false;

        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appRepair",false);
        Constant.appRepair = false;

        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appTohandleRepair",false);
        Constant.appTohandleRepair = false;

        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appEquipManage",false);
        Constant.appEquipManage = false;

        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appEquipManageAudit",false);
        Constant.appEquipManageAudit = false;

        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appAddRepair",false);
        Constant.appAddRepair = false;

        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appJointExamination",false);
        Constant.appJointExamination = false;

        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appExaminationDuty",false);
        Constant.appExaminationDuty = false;

        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appExaminationPending",false);
        Constant.appExaminationPending = false;

        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appExaminationRectify",false);
        Constant.appExaminationRectify = false;

        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appExaminationExamine",false);
        Constant.appExaminationExamine = false;

        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appExaminationAppeal",false);
        Constant.appExaminationAppeal = false;

        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appEntryWithdrawalApproval",false);
        Constant.appEntryWithdrawalApproval = false;


        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appEntryApproval",false);
        Constant.appEntryApproval = false;

        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appWithdrawalApproval",false);
        Constant.appWithdrawalApproval = false;


        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appEntryWithdrawalApprovalRecord",false);
        Constant.appEntryWithdrawalApprovalRecord = false;



        // Both a null list and one CommonUtils.IsNull rejects leave every flag false from the
        // reset block. A null authorizationId would throw NullPointerException at the String
        // switch; onSuccess catches it, so flags after that entry stay false and no directive is
        // sent.
        if(myModel.authorizations!=null&&!CommonUtils.IsNull(myModel.authorizations)) {
            for (int i = 0; i < myModel.authorizations.size(); i++) {
                // Ids with no matching case are ignored, and a repeated id just sets the same flag
                // to true again. Example: authorizations ["appCanGrab", "appHome", "other"] gives
                // grabOrder_status and appHome_status true and leaves every other flag false.
                switch (myModel.authorizations.get(i).authorizationId) {
                    case "appWorkorder"://工单
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appWorkorder_status", true);
                        Constant.appWorkorder_status = true;
                        break;
                    case "appMyDepotManage"://我的仓库管理
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appMyDepotManage", true);
                        Constant.appMyDepotManage = true;
                        break;
                    case "appHome"://首页
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appHome_status", true);
                        Constant.appHome_status = true;
                        break;
                    case "appMyAudit"://我的审核
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appMyAudit", true);
                        Constant.appMyAudit = true;
                        break;
                    case "appAsset"://设备管理
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appAsset", true);
                        Constant.asset_status = true;
                        break;
                    case "appMyTask"://我的任务
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appMyTask", true);
                        Constant.appMyTask = true;
                        break;
                    case "appCanGrab"://抢单
                        // The server id "appCanGrab" turns on the "grabOrder_status" key and
                        // Constant.grabOrder_status, so the id and the key share no name.
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("grabOrder_status", true);
                        Constant.grabOrder_status = true;
                        break;
                    case "appMyLevel"://我的等级
                        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appMyLevel", true);
                        Constant.appMyLevel = true;
                        break;
                    case "appTaskManagement"://任务管理
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appTaskManagement", true);
                        Constant.appTaskManagement = true;
                        break;
                    case "appUrgentResponse"://应急响应
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appUrgentResponse", true);
                        Constant.appUrgentResponse = true;
                        break;
                    case "appMyAchieve"://我的工作成就
                        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appMyAchieve", true);
                        Constant.appMyAchieve = true;
                        break;
                    case "appMaterialManage"://材料管理
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appMaterialManage", true);
                        Constant.appMaterialManage = true;
                        break;
                    case "appToolManage"://工具管理
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appToolManage", true);
                        Constant.appToolManage = true;
                        break;
                    case "appStaffShift"://人员轮班
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appStaffShift", true);
                        Constant.appStaffShift = true;
                        break;
                    case "appEvent"://事件
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appEvent_status", true);
                        Constant.appEvent = true;
                        break;
                    case "appToEvaluate"://待评价
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appToEvaluate_status", true);
                        Constant.appToEvaluate_status = true;
                        break;
                    case "appdeliver"://配送
                        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appdeliver",true);
                        Constant.deliver_status = true;
                        break;
                    case "appAddRepairAssign"://维修指定
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appAddRepairAssign", true);
                        Constant.appAddRepairAssign = true;
                        break;
                    case "appToExecuteTask"://待执行
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appToExecuteTask_status", true);
                        Constant.appToExecuteTask = true;
                        break;

                    // The id "appCheck" sets key "appCheck_status" and Constant.appCheck; readers
                    // must use the key with the suffix.
                    case "appCheck"://巡检
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appCheck_status", true);
                        Constant.appCheck = true;
                        break;
                    case "appDepotManage"://仓库管理
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appDepotManage", true);
                        Constant.appDepotManage = true;
                        break;

                    // The id is spelled "appTohandleCheck" with a lower-case h, while the
                    // preference key and Constant field use appToHandleCheck; the match is on the
                    // exact id string.
                    case "appTohandleCheck"://待处理巡检
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appToHandleCheck", true);
                        Constant.appToHandleCheck = true;
                        break;
                    case "appCheckToExecuteTask"://巡检待执行
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appCheckToExecuteTask", true);
                        Constant.appCheckToExecuteTask = true;
                        break;
                    case "appCheckToAuditTask"://巡检待审核
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appCheckToAuditTask", true);
                        Constant.appCheckToAuditTask = true;
                        break;
                    case "appHandOver"://交接班
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appHandOver", true);
                        Constant.appHandOver = true;
                        break;
                    case "appReCheckConfirm"://复检确认
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appReCheckConfirm", true);
                        Constant.appReCheckConfirm = true;
                        break;
                    case "appPendingReCheck"://待复检
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appPendingReCheck", true);
                        Constant.appPendingReCheck = true;
                        break;
                    case "appPrerequisiteConfirm"://前置确认
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appPrerequisiteConfirm", true);
                        Constant.appPrerequisiteConfirm = true;
                        break;
                    case "appReCheckAcceptance"://复检验收
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appReCheckAcceptance", true);
                        Constant.appReCheckAcceptanc = true;
                        break;

                    case "appAuditing"://工单审核
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appAuditing", true);
                        Constant.appAuditing = true;
                        break;

                    case "appTask"://任务
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appTask_status", true);
                        Constant.appTask_status = true;
                        break;

                    case "appToAssign"://待指定
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appToAssign_status", true);
                        Constant.appToAssign_status = true;
                        break;

                    case "appToAudit"://待审核
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appToAudit_status", true);
                        Constant.appToAudit_status = true;
                        break;

                    // Two different ids, "appToAudit" and "appToAuditTask", set separate flags
                    // even though their comments read the same.
                    case "appToAuditTask"://待审核
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appToAuditTask_status", true);
                        Constant.appToAuditTask = true;
                        break;
                    case "appHandleEvent"://处理事件
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appHandleEvent_status", true);
                        Constant.appHandleEvent_status = true;
                        break;
                    // The ids "appevaluate", "appassign", "appundo" and "appclose" set
                    // comment_status, assign_status, cancel_status and stop_status respectively;
                    // the id strings are lower-case and must match the server exactly.
                    case "appevaluate"://评价
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("comment_status", true);
                        Constant.comment_status = true;
                        break;
                    case "appassign"://指定
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("assign_status", true);
                        Constant.assign_status = true;
                        break;
                    case "appundo"://撤销
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("cancel_status", true);
                        Constant.cancel_status = true;
                        break;
                    case "appclose"://关闭
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("stop_status", true);
                        Constant.stop_status = true;
                        break;

                    case "appEventManagement"://事件管理
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appEventManagement_status", true);
                        Constant.appEventManagement = true;
                        break;
                    case "appCheckManagement"://巡检管理
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appCheckManagement_status", true);
                        Constant.appCheckManagement = true;
                        break;
                    case "appWorkOrderManagement"://工单管理
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appWorkOrderManagement_status", true);
                        Constant.appWorkOrderManagement = true;
                        break;

                    case "appScheduling"://排班日历
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appScheduling_status", true);
                        Constant.appScheduling = true;
                        break;
                    case "appToExecute"://待执行
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appToExecute_status", true);
                        Constant.appToExecute_status = true;
                        break;
                    case "appUpdateTaskTemplate"://更改任务模版
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appUpdateTaskTemplate", true);
                        Constant.appUpdateTaskTemplate = true;
                        break;
                    case "appAddWorkOrder"://手动创建工单
                        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appAddWorkOrder",true);
                        Constant.appAddWorkOrder = true;
                        break;
                    case "appAddEvent"://手动创建事件
                        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appAddEvent",true);
                        Constant.appAddEvent = true;
                        break;
                    case "appAddCheck"://手动创建巡检
                        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appAddCheck",true);
                        Constant.appAddCheck = true;
                        break;
                    case "appAddTask"://手动创建任务
                        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appAddTask",true);
                        Constant.appAddTask = true;
                        break;
                    case "appDangerInput"://隐患录入
                        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appDangerInput",true);
                        Constant.appDangerInput = true;
                        break;
                    case "appAccidentInput"://事故录入
                        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appAccidentInput",true);
                        Constant.appAccidentInput = true;
                        break;
                    case "appMaterialApply"://材料使用申请
                        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appMaterialApply",true);
                        Constant.appMaterialApply = true;
                        break;
                    case "appToolBorrow"://工具借用
                        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appToolBorrow",true);
                        Constant.appToolBorrow = true;
                        break;
                    case "appAddScan"://扫一扫
                        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appAddScan",true);
                        Constant.appAddScan = true;
                        break;
                    case"appPublicAddress"://公用电话
                        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appPublicAddress",true);
                        Constant.appPublicAddress = true;
                        break;
                    case"appAddressBook"://通讯录
                        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appAddressBook",true);
                        Constant.appAddressBook = true;
                        break;
                    case"appMyUrgentPlan"://应急预案

                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appMyUrgentPlan",true);
                        Constant.appMyUrgentPlan = true;
                        break;
                    case "appMyBulletin"://公告
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("appMyBulletin",true);
                        Constant.appMyBulletin = true;
                        break;
                    case "appTaskClose"://任务关闭
                        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appTaskClose",true);
                        Constant.appTaskClose = true;
                        break;
                    case "appTaskDelete"://任务删除
                        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appTaskDelete",true);
                        Constant.appTaskDelete = true;
                        break;
                    case "appTaskDeliver"://任务配送
                        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appTaskDeliver",true);
                        Constant.appTaskDeliver = true;
                        break;
                    case "appRepair"://维修
                        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appRepair",true);
                        Constant.appRepair = true;
                        break;
                    case "appTohandleRepair"://待处理维修
                        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appTohandleRepair",true);
                        Constant.appTohandleRepair = true;
                        break;
                    case "appEquipManage"://设备管理
                        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appEquipManage",true);
                        Constant.appEquipManage = true;
                        break;
                    case "appEquipManageAudit"://设备审核
                        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appEquipManageAudit",true);
                        Constant.appEquipManageAudit = true;
                        break;
                    case "appAddRepair"://添加维修
                        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appAddRepair",true);
                        Constant.appAddRepair = true;
                        break;
                    case "appJointExamination"://联合考核
                        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appJointExamination",true);
                        Constant.appJointExamination = true;
                        break;
                    case "appExaminationDuty"://考核职责
                        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appExaminationDuty",true);
                        Constant.appExaminationDuty = true;
                        break;
                    case "appExaminationPending"://待考核
                        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appExaminationPending",true);
                        Constant.appExaminationPending = true;
                        break;
                    case "appExaminationRectify"://考核整改
                        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appExaminationRectify",true);
                        Constant.appExaminationRectify = true;
                        break;
                    case "appExaminationExamine"://考核审核
                        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appExaminationExamine",true);
                        Constant.appExaminationExamine = true;
                        break;
                    case"appExaminationAppeal"://考核申诉
                        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appExaminationAppeal",true);
                        Constant.appExaminationAppeal = true;
                        break;
                    case "appEntryWithdrawalApproval"://进退场审批
                        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appEntryWithdrawalApproval",true);
                        Constant.appEntryWithdrawalApproval = true;
                        break;
                    case "appEntryApproval"://进场审批
                        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appEntryApproval",true);
                        Constant.appEntryApproval = true;
                        break;
                    case "appWithdrawalApproval"://退场审批
                        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appWithdrawalApproval",true);
                        Constant.appWithdrawalApproval = true;
                        break;
                    case "appEntryWithdrawalApprovalRecord"://进退场记录
                        PreferencesUtility.getInstance(MyApplication.getInstance()).setBoolean("appEntryWithdrawalApprovalRecord",true);
                        Constant.appEntryWithdrawalApprovalRecord = true;
                        // No default branch follows, so an unknown id changes nothing.
                        break;

                }
            }
        }



        // The stored project selection is cleared to empty strings on every successful login, so
        // the new session starts with no project chosen.
        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_id","");
        Constant.project_id = "";
        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_name","");
        Constant.project_name = "";
        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_position", "");
        Constant.project_position = "";
        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_position_name", "");
        Constant.project_position_name = "";

        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("gps_status", false);
        // gps_status is set false on every login, whatever it was before.
        Constant.gps_status = false;
        // The "name" preference holds the login name as typed (loginFunction's phoneNumber), not
        // the name field from the server, which went to "person_name" above.
        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("name", phone_num);
        Constant.name = phone_num;
        // The password is stored as entered, alongside the server's "pd" value saved earlier.
        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("password", password);
        Constant.password = password;

        // WANKE becomes true only when Constant.NewServerIP contains one of these three literal
        // addresses. Nothing here ever sets it back to false, so once true it stays true for the
        // rest of the process.
        if (Constant.NewServerIP.contains("203.0.113.10")|| Constant.NewServerIP.contains("203.0.113.20") || Constant.NewServerIP.contains("192.168.100.107"))
            Constant.WANKE = true;

        // resetIp runs before the person_id check, so it happens on the failure path as well.
        mActivity.resetIp();

        // An empty person_id still fails the login, but only after every preference and Constant
        // above has been written; the return skips load_success and API.IP.resetIP.
        if (TextUtils.isEmpty(Constant.person_id)) {
            my_FaSheQi.SendDircetive("load_failure", "该账号未绑定人员");
            return;
        }
        // load_success is sent before API.IP.resetIP, so anything the screen starts immediately on
        // this directive runs before that reset.
        my_FaSheQi.SendDircetive("load_success", null);
        API.IP.resetIP();
    }
}
