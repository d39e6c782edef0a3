/*
 * Base activity for the app's screens. It fixes portrait orientation, tints the status bar and
 * registers each instance with the application's activity list. It also wires a shared view model
 * whose callbacks drive the "create new" flows (work order, task, repair event, handover check)
 * started from a popup menu. Alongside sit static helpers that walk order-plan, routing-control
 * and person-by-position models, a progress HUD created lazily per activity, and request plumbing
 * that subscribes on an IO thread, delivers on the main thread and is bound to the lifecycle. Most
 * shared state lives in the Constant and MyApplication singletons, so the helpers read the current
 * project, person and chosen order from there.
 */
package com.example.yanfapersagy.sgyworkorder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.ActivityCompat;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.ChoseFloorAndMapActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.CreateNewCheckActivityHelp;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.CreateNewCheckV2ActivityHelp;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.CreateOrderPage;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.SearchProjectActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.TaskTempleActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Login.LoginActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Common_Select_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OrderRejectDialog;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.CaoZuoLiuChengPage;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.OrderInfoActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.RepairOrderInfoActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.IBaseView;
import com.example.yanfapersagy.sgyworkorder.Interface.PageDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.result.QueryEventTypesForCreateBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CBasePoint;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CCustoms;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CInfoPoint;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2Confirm;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.Matters;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.Duty;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.OrderPlanModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.PostAndDuty;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonByPositionModel.PersonByPosition;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.ResultBean.QueryHasCreatedRightProjectListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.eventbus.EventCenterInfoBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RoutingControlModel.RecommendControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RoutingControlModel.Request.AddRoutingControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.EmptyViewUtils.OnNetWorkRetryListener;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.EmptyViewUtils.ShowExceptionUIHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.LocalDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.NetUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.OrderDataHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ProgressHUD.SVProgressHUD;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogViewSingle;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow.MyPopWindow;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectListPopupWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;
import com.google.gson.Gson;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.RationaleListener;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the lifecycle-aware RxAppCompatActivity, so bindToLifecycle can tie each request to this
 * screen. PageDelegate is satisfied with an empty callback, and IBaseView is served by the HUD and
 * notice methods further down.
 */
public class FatherActivity extends RxAppCompatActivity implements PageDelegate, IBaseView {
    //parameter设置
    protected boolean isFullScreen;       //当前Activity是否全屏
    /**
     * Created in onCreate. getRequestBody serializes maps and plain objects with it, so request
     * bodies can only be built after onCreate has run.
     */
    public Gson mGson;
    /**
     * Projects in which the user may create work orders. The view model callback replaces this
     * list, and selectProjectPop then reads it. An empty list blocks order creation with a toast.
     */
    protected List<QueryHasCreatedRightProjectListBean.Content> list_hasRightContent = new ArrayList<>();
    /**
     * Event types returned for repair creation. The view model callback replaces this list, and
     * setEventPop turns it into a direct launch or a picker.
     */
    protected List<QueryEventTypesForCreateBean> list_eventTypes = new ArrayList<>();
    /**
     * Built only on the first showCreateNewPopup call. Its menu entries are fixed from the
     * permission flags at that moment, and later changes to those flags do not rebuild it.
     */
    private MyPopWindow mPopup_createNew;
    private SelectListPopupWindow mPopup_eventTypes;
    private SelectListPopupWindow selectListPopupWindow;
    private ArrayList<UserContent> projectList;
    /**
     * The menu labels. Each label is both the displayed text and the switch key in the popup's
     * onItemClick, so changing a label's wording changes which branch runs.
     */
    private ArrayList<String> mList_createNew;
    /**
     * Stores the clicked list position plus one and is handed back to setSelect each time
     * setProject rebuilds the popup, so the earlier choice is marked again. It starts at 0.
     */
    private int selectIndex = 0; //选择的“工程”的角标
    /**
     * The project chosen for a new task. It is preset when the user has exactly one project, and
     * it is overwritten inside the project picker's click handler.
     */
    private String projectId;
    /**
     * The four obj_ fields are filled only through setObjInfo and forwarded unchanged to every
     * create screen. They stay null if a subclass never calls setObjInfo.
     */
    private String obj_id;
    private String obj_name;
    private String obj_code;
    private String obj_type;

    // 等待风火轮
    private SVProgressHUD mSvProgressHUD;
    private static final int LOCATION_PERMISSION = 100;

    /**
     * Built in onCreate with a callback keyed by a target string. Both "create new" requests go
     * through it.
     */
    private Base_ViewModel mViewModel;//公共请求方法

    public SVProgressHUD mHUD;
    //异常UI处理界面
    public ShowExceptionUIHelper mShowExceptionUIHelper;
    /*
     * Activity之间参数传递
     */
    public PageDelegate block;

    /**
     * Empty by default. Subclasses that receive results from other pages override it.
     */
    @Override
    public void pageBackDelegate(String target, Object value) {
    }

    /**
     * 选择新建工单的项目
     */
    protected void selectProjectPop() {
        // Runs when the project list arrives. With at least one allowed project it goes straight
        // to order creation, so no picker is shown here despite the method's name.
        if (list_hasRightContent.size() > 0) {
            skipCreateOrderPage();
        } else {
            ToastUtils.showMyToast(getString(R.string.str_createorder_zwkjgddxm));
        }
        Log.e("tag", "eee");
        // Hides the "loading" HUD whichever branch ran, because this method ends the project-list
        // request.
        dismiss();
    }

    /**
     * 跳转到创建工单界面
     */
    protected void skipCreateOrderPage() {
        // Uses the current global project when the user has creation rights in it, together with
        // its stored position. Otherwise it falls back to the first allowed project and passes an
        // empty position. The fallback needs a non-empty list, which selectProjectPop checks
        // first.
        if (isContain()) {
            CreateOrderPage.launch(this, Constant.project_id, Constant.project_name, Constant.project_position, obj_name, obj_id, obj_code, obj_type);
        } else {
            QueryHasCreatedRightProjectListBean.Content content = list_hasRightContent.get(0);
            CreateOrderPage.launch(this, content.project_id, content.project_name, "", obj_name, obj_id, obj_code, obj_type);
        }
    }

    /**
     * 返回是否有当前项目
     */
    private boolean isContain() {
        // No current project means there is nothing to match, so this returns false before
        // scanning the list.
        if (TextUtils.isEmpty(Constant.project_id)) {
            return false;
        }
        for (int i = 0; i < list_hasRightContent.size(); i++) {
            if (Constant.project_id.equals(list_hasRightContent.get(i).project_id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the duty list of the position whose id equals position_id. The loop does not break,
     * so if several entries share an id the last one wins. The model's own list is returned, so
     * edits to it change the plan. With no plan entries or no match, a new empty list is returned.
     */
    public ArrayList<Duty> getDutys(OrderPlanModel orderplan, String position_id) {
        ArrayList<Duty> dutys = new ArrayList<>();
        if (orderplan.post_and_duty == null || orderplan.post_and_duty.size() == 0) {
        } else {
            for (int i = 0; i < orderplan.post_and_duty.size(); i++) {
                if (orderplan.post_and_duty.get(i).position_id.equals(position_id)) {
                    dutys = orderplan.post_and_duty.get(i).duty;
                }
            }
        }
        return dutys;
    }

    /**
     * Finds the duty or sub-item for an action code under one position. The seven audit codes are
     * looked up among the apply_items of that position's "audit" duty, and approvalClose among
     * those of its "approve" duty. Any other code must equal a duty's own code. Example: code
     * "auditDelay" with duties [execute, audit{apply_items:[auditAddingPeople, auditDelay]}] skips
     * execute and returns the auditDelay item. With no match the result is a new Duty whose code
     * is unset.
     */
    public Duty getDuty(OrderPlanModel orderPlanModel, String duty, String code) {
        // Starts as an empty Duty rather than null, so callers always get an object back. Its null
        // code is what marks "not found".
        Duty duty_last = new Duty();

        if (orderPlanModel.post_and_duty == null || orderPlanModel.post_and_duty.size() == 0) {

        } else {
            for (int i = 0; i < orderPlanModel.post_and_duty.size(); i++) {
                if (orderPlanModel.post_and_duty.get(i).position_id.equals(duty)) {
                    ArrayList<Duty> dutys = orderPlanModel.post_and_duty.get(i).duty;
                    if (dutys == null || dutys.size() == 0) {

                    } else {
                        for (int j = 0; j < dutys.size(); j++) {
                            // These codes name audit sub-actions. They live as apply_items inside
                            // the generic "audit" duty, not as duties of their own.
                            if ("auditAddingPeople".equals(code) || "auditReplacePeople".equals(code) || "auditDelay".equals(code) || "auditMatters".equals(code)
                                    || "auditClose".equals(code) || "auditStop".equals(code) || "auditPause".equals(code)) {
                                if (dutys.get(j).code.equals("audit")) {
                                    if (!CommonUtils.IsNull(dutys.get(j).apply_items)) {
                                        for (int k = 0; k < dutys.get(j).apply_items.size(); k++) {
                                            if (dutys.get(j).apply_items.get(k).code.equals(code)) {
                                                duty_last = dutys.get(j).apply_items.get(k);
                                                break;
                                            }
                                        }
                                    }
                                }
                            } else if ("approvalClose".equals(code)) {
                                Log.e("TAG", "dutys.get(j).code: " + dutys.get(j).code);
                                if (dutys.get(j).code.equals("approve")) {
                                    if (!CommonUtils.IsNull(dutys.get(j).apply_items)) {
                                        for (int k = 0; k < dutys.get(j).apply_items.size(); k++) {
                                            Log.e("TAG", "code: " + dutys.get(j).apply_items.get(k).code);
                                            if (dutys.get(j).apply_items.get(k).code.equals(code)) {
                                                duty_last = dutys.get(j).apply_items.get(k);
                                                Log.e("TAG", "next_code: " + duty_last.next_code);
                                                break;
                                            }
                                        }
                                    }
                                }
                            } else if (dutys.get(j).code.equals(code)) {
                                duty_last = dutys.get(j);
                            }
                            // duty_last is never null here. A non-null code means a match was
                            // stored, so the duty scan for this position stops. The outer loop
                            // over positions still continues.
                            if (duty_last != null) {
                                if (duty_last.code != null) {
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        return duty_last;
    }

    /**
     * Collects every position that has at least one "execute" duty. The break keeps each position
     * to a single entry even if it lists "execute" more than once.
     */
    public ArrayList<PostAndDuty> getExecuteDutys(OrderPlanModel orderplan) {
        ArrayList<PostAndDuty> executeDutys = new ArrayList<>();
        if (orderplan.post_and_duty == null || orderplan.post_and_duty.size() == 0) {
        } else {
            for (int i = 0; i < orderplan.post_and_duty.size(); i++) {
                PostAndDuty postAndDuty = orderplan.post_and_duty.get(i);
                if (postAndDuty.duty == null || postAndDuty.duty.size() == 0) {
                } else {
                    for (int j = 0; j < postAndDuty.duty.size(); j++) {
                        if (postAndDuty.duty.get(j).code.equals("execute")) {
                            executeDutys.add(postAndDuty);
                            break;
                        }
                    }
                }
            }
        }
        return executeDutys;
    }

    /**
     * Returns the id of the first position whose "apply" duty offers an "applyClose" item. It
     * returns an empty string when none does, including when the plan has no positions.
     */
    public String getExecutePositionId(OrderPlanModel orderplan) {
        if (orderplan.post_and_duty == null || orderplan.post_and_duty.size() == 0) {
        } else {
            for (int i = 0; i < orderplan.post_and_duty.size(); i++) {
                PostAndDuty postAndDuty = orderplan.post_and_duty.get(i);
                if (postAndDuty.duty == null || postAndDuty.duty.size() == 0) {
                } else {
                    for (int j = 0; j < postAndDuty.duty.size(); j++) {
                        // Duties without apply_items are skipped before their code is checked, so
                        // an "apply" duty with an empty item list never matches.
                        if (CommonUtils.IsNull(postAndDuty.duty.get(j).apply_items)) {

                        } else {
                            if (postAndDuty.duty.get(j).code.equals("apply")) {
                                for (int k = 0; k < postAndDuty.duty.get(j).apply_items.size(); k++) {
                                    if ("applyClose".equals(postAndDuty.duty.get(j).apply_items.get(k).code)) {
                                        return postAndDuty.position_id;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Scans in list order and returns the first control whose code is "execute" or "assign". It
     * sets the display name on that list element itself, so the caller's list is changed too. With
     * a null or empty list, or no match, a new empty RecommendControl is returned.
     */
    public static RecommendControl getRecommendControlForInfo(List<RecommendControl> recommend_controls) {
        RecommendControl recommendcontrol = new RecommendControl();

        if (CommonUtils.IsNull(recommend_controls)) {
            return recommendcontrol;
        }

        for (int i = 0; i < recommend_controls.size(); i++) {
            if (recommend_controls.get(i).recommend_control_code.equals("execute")) {
                recommendcontrol = recommend_controls.get(i);
                recommendcontrol.recommend_control_name = "执行";
                return recommendcontrol;
            } else if (recommend_controls.get(i).recommend_control_code.equals("assign")) {
                recommendcontrol = recommend_controls.get(i);
                recommendcontrol.recommend_control_name = "指派";
                return recommendcontrol;
            }
        }

        return recommendcontrol;
    }

    /**
     * Picks the control to suggest for an order. Each element is tested in list order against
     * execute (only when its receipt_ignore_flag equals the derived receipt type), assign,
     * evaluate, and then the audit/approval codes. The first element that passes any test is
     * returned with its display name set. Example: doing "wait", routing id "B", list [auditDelay
     * with routing id "A", execute with flag "2"] skips the first element and returns the second,
     * named 执行.
     */
    public static RecommendControl getRecommendControl(List<RecommendControl> recommend_controls, String doing, String routing_control_id) {
        RecommendControl recommendcontrol = new RecommendControl();

        if (CommonUtils.IsNull(recommend_controls)) {
            return recommendcontrol;
        }

        // Maps the page state to a receipt flag: "doing" gives "1", "wait" or "grab" give "2", and
        // anything else, including empty, keeps "0".
        String receiptType = "0";
        if (!TextUtils.isEmpty(doing)) {
            if (doing.equals("doing")) {
                receiptType = "1";//待办执行
            } else if (doing.equals("wait") || doing.equals("grab")) {
                receiptType = "2";//待执行
            }
        }

        for (int i = 0; i < recommend_controls.size(); i++) {
            if (recommend_controls.get(i).recommend_control_code.equals("execute") && recommend_controls.get(i).receipt_ignore_flag.equals(receiptType)) {
                recommendcontrol = recommend_controls.get(i);
                recommendcontrol.recommend_control_name = "执行";
                return recommendcontrol;
            } else if (recommend_controls.get(i).recommend_control_code.equals("assign")) {
                recommendcontrol = recommend_controls.get(i);
                recommendcontrol.recommend_control_name = "指派";
                return recommendcontrol;
            } else if (recommend_controls.get(i).recommend_control_code.equals("evaluate")) {
                recommendcontrol = recommend_controls.get(i);
                recommendcontrol.recommend_control_name = "评价";
                return recommendcontrol;
            }

            // This block repeats for each audit and approval code below. When a routing control id
            // is given, only a control with that same id may match. Without one, any control with
            // the code matches.
            if (!TextUtils.isEmpty(routing_control_id)) {
                if (recommend_controls.get(i).routing_control_id.equals(routing_control_id)) {
                    if (recommend_controls.get(i).recommend_control_code.equals("auditMatters")) {
                        recommendcontrol = recommend_controls.get(i);
                        recommendcontrol.recommend_control_name = "审核事项";
                        return recommendcontrol;
                    }
                }
            } else {
                if (recommend_controls.get(i).recommend_control_code.equals("auditMatters")) {
                    recommendcontrol = recommend_controls.get(i);
                    recommendcontrol.recommend_control_name = "审核事项";
                    return recommendcontrol;
                }
            }

            if (!TextUtils.isEmpty(routing_control_id)) {
                if (recommend_controls.get(i).routing_control_id.equals(routing_control_id)) {
                    if (recommend_controls.get(i).recommend_control_code.equals("approvalMatters")) {
                        recommendcontrol = recommend_controls.get(i);
                        recommendcontrol.recommend_control_name = "审批事项";
                        return recommendcontrol;
                    }
                }
            } else {
                if (recommend_controls.get(i).recommend_control_code.equals("approvalMatters")) {
                    recommendcontrol = recommend_controls.get(i);
                    recommendcontrol.recommend_control_name = "审批事项";
                    return recommendcontrol;
                }
            }

            if (!TextUtils.isEmpty(routing_control_id)) {
                if (recommend_controls.get(i).routing_control_id.equals(routing_control_id)) {
                    if (recommend_controls.get(i).recommend_control_code.equals("auditAddingPeople")) {
                        recommendcontrol = recommend_controls.get(i);
                        recommendcontrol.recommend_control_name = "审核加人";
                        return recommendcontrol;
                    }
                }
            } else {
                if (recommend_controls.get(i).recommend_control_code.equals("auditAddingPeople")) {
                    recommendcontrol = recommend_controls.get(i);
                    recommendcontrol.recommend_control_name = "审核加人";
                    return recommendcontrol;
                }
            }

            if (!TextUtils.isEmpty(routing_control_id)) {
                if (recommend_controls.get(i).routing_control_id.equals(routing_control_id)) {
                    if (recommend_controls.get(i).recommend_control_code.equals("approvalAddingPeople")) {
                        recommendcontrol = recommend_controls.get(i);
                        recommendcontrol.recommend_control_name = "审批加人";
                        return recommendcontrol;
                    }
                }
            } else {
                if (recommend_controls.get(i).recommend_control_code.equals("approvalAddingPeople")) {
                    recommendcontrol = recommend_controls.get(i);
                    recommendcontrol.recommend_control_name = "审批加人";
                    return recommendcontrol;
                }
            }

            if (!TextUtils.isEmpty(routing_control_id)) {
                if (recommend_controls.get(i).routing_control_id.equals(routing_control_id)) {
                    if (recommend_controls.get(i).recommend_control_code.equals("auditReplacePeople")) {
                        recommendcontrol = recommend_controls.get(i);
                        recommendcontrol.recommend_control_name = "审核换人";
                        return recommendcontrol;
                    }
                }
            } else {
                if (recommend_controls.get(i).recommend_control_code.equals("auditReplacePeople")) {
                    recommendcontrol = recommend_controls.get(i);
                    recommendcontrol.recommend_control_name = "审核换人";
                    return recommendcontrol;
                }
            }

            if (!TextUtils.isEmpty(routing_control_id)) {
                if (recommend_controls.get(i).routing_control_id.equals(routing_control_id)) {
                    if (recommend_controls.get(i).recommend_control_code.equals("approvalReplacePeople")) {
                        recommendcontrol = recommend_controls.get(i);
                        recommendcontrol.recommend_control_name = "审批换人";
                        return recommendcontrol;
                    }
                }
            } else {
                if (recommend_controls.get(i).recommend_control_code.equals("approvalReplacePeople")) {
                    recommendcontrol = recommend_controls.get(i);
                    recommendcontrol.recommend_control_name = "审批换人";
                    return recommendcontrol;
                }
            }

            if (!TextUtils.isEmpty(routing_control_id)) {
                if (recommend_controls.get(i).routing_control_id.equals(routing_control_id)) {
                    if (recommend_controls.get(i).recommend_control_code.equals("auditDelay")) {
                        recommendcontrol = recommend_controls.get(i);
                        recommendcontrol.recommend_control_name = "审核延期";
                        return recommendcontrol;
                    }
                }
            } else {
                if (recommend_controls.get(i).recommend_control_code.equals("auditDelay")) {
                    recommendcontrol = recommend_controls.get(i);
                    recommendcontrol.recommend_control_name = "审核延期";
                    return recommendcontrol;
                }
            }

            if (!TextUtils.isEmpty(routing_control_id)) {
                if (recommend_controls.get(i).routing_control_id.equals(routing_control_id)) {
                    if (recommend_controls.get(i).recommend_control_code.equals("approvalDelay")) {
                        recommendcontrol = recommend_controls.get(i);
                        recommendcontrol.recommend_control_name = "审批延期";
                        return recommendcontrol;
                    }
                }
            } else {
                if (recommend_controls.get(i).recommend_control_code.equals("approvalDelay")) {
                    recommendcontrol = recommend_controls.get(i);
                    recommendcontrol.recommend_control_name = "审批延期";
                    return recommendcontrol;
                }
            }

            if (!TextUtils.isEmpty(routing_control_id)) {
                if (recommend_controls.get(i).routing_control_id.equals(routing_control_id)) {
                    if (recommend_controls.get(i).recommend_control_code.equals("auditClose")) {
                        recommendcontrol = recommend_controls.get(i);
                        recommendcontrol.recommend_control_name = "审核结束";
                        return recommendcontrol;
                    }
                }
            } else {
                if (recommend_controls.get(i).recommend_control_code.equals("auditClose")) {
                    recommendcontrol = recommend_controls.get(i);
                    recommendcontrol.recommend_control_name = "审核结束";
                    return recommendcontrol;
                }
            }

            if (!TextUtils.isEmpty(routing_control_id)) {
                if (recommend_controls.get(i).routing_control_id.equals(routing_control_id)) {
                    if (recommend_controls.get(i).recommend_control_code.equals("approvalClose")) {
                        recommendcontrol = recommend_controls.get(i);
                        recommendcontrol.recommend_control_name = "审批结束";
                        return recommendcontrol;
                    }
                }
            } else {
                if (recommend_controls.get(i).recommend_control_code.equals("approvalClose")) {
                    recommendcontrol = recommend_controls.get(i);
                    recommendcontrol.recommend_control_name = "审批结束";
                    return recommendcontrol;
                }
            }

            if (!TextUtils.isEmpty(routing_control_id)) {
                if (recommend_controls.get(i).routing_control_id.equals(routing_control_id)) {
                    if (recommend_controls.get(i).recommend_control_code.equals("auditStop")) {
                        recommendcontrol = recommend_controls.get(i);
                        recommendcontrol.recommend_control_name = "审核终止";
                        return recommendcontrol;
                    }
                }
            } else {
                if (recommend_controls.get(i).recommend_control_code.equals("auditStop")) {
                    recommendcontrol = recommend_controls.get(i);
                    recommendcontrol.recommend_control_name = "审核终止";
                    return recommendcontrol;
                }
            }

            if (!TextUtils.isEmpty(routing_control_id)) {
                if (recommend_controls.get(i).routing_control_id.equals(routing_control_id)) {
                    if (recommend_controls.get(i).recommend_control_code.equals("approvalStop")) {
                        recommendcontrol = recommend_controls.get(i);
                        recommendcontrol.recommend_control_name = "审批终止";
                        return recommendcontrol;
                    }
                }
            } else {
                if (recommend_controls.get(i).recommend_control_code.equals("approvalStop")) {
                    recommendcontrol = recommend_controls.get(i);
                    recommendcontrol.recommend_control_name = "审批终止";
                    return recommendcontrol;
                }
            }

            if (!TextUtils.isEmpty(routing_control_id)) {
                if (recommend_controls.get(i).routing_control_id.equals(routing_control_id)) {
                    if (recommend_controls.get(i).recommend_control_code.equals("auditPause")) {
                        recommendcontrol = recommend_controls.get(i);
                        recommendcontrol.recommend_control_name = "审核暂停";
                        return recommendcontrol;
                    }
                }
            } else {
                if (recommend_controls.get(i).recommend_control_code.equals("auditPause")) {
                    recommendcontrol = recommend_controls.get(i);
                    recommendcontrol.recommend_control_name = "审核暂停";
                    return recommendcontrol;
                }
            }

            if (!TextUtils.isEmpty(routing_control_id)) {
                if (recommend_controls.get(i).routing_control_id.equals(routing_control_id)) {
                    if (recommend_controls.get(i).recommend_control_code.equals("approvalPause")) {
                        recommendcontrol = recommend_controls.get(i);
                        recommendcontrol.recommend_control_name = "审批暂停";
                        return recommendcontrol;
                    }
                }
            } else {
                if (recommend_controls.get(i).recommend_control_code.equals("approvalPause")) {
                    recommendcontrol = recommend_controls.get(i);
                    recommendcontrol.recommend_control_name = "审批暂停";
                    return recommendcontrol;
                }
            }

        }

        return recommendcontrol;
    }

    /**
     * Runs three full passes: assign, then execute, then evaluate. A later hit replaces an earlier
     * one, so the priority is evaluate over execute over assign. Example: [execute, assign] first
     * picks assign, then execute replaces it. Every pass renames the matched list element in
     * place.
     */
    public static RecommendControl getRecommendControl(List<RecommendControl> recommend_controls) {
        RecommendControl recommendcontrol = new RecommendControl();

        if (CommonUtils.IsNull(recommend_controls)) {
            return recommendcontrol;
        }

        for (int i = 0; i < recommend_controls.size(); i++) {
            if (recommend_controls.get(i).recommend_control_code.equals("assign")) {
                recommendcontrol = recommend_controls.get(i);
                recommendcontrol.recommend_control_name = "指派";
                break;
            }
        }

        for (int i = 0; i < recommend_controls.size(); i++) {
            if (recommend_controls.get(i).recommend_control_code.equals("execute")) {
                recommendcontrol = recommend_controls.get(i);
                recommendcontrol.recommend_control_name = "执行";
                break;
            }
        }

        for (int i = 0; i < recommend_controls.size(); i++) {
            if (recommend_controls.get(i).recommend_control_code.equals("evaluate")) {
                recommendcontrol = recommend_controls.get(i);
                recommendcontrol.recommend_control_name = "评价";
                return recommendcontrol;
            }
        }

        return recommendcontrol;
    }

    /**
     * Builds one insert record per selected person for the order currently held by MyApplication.
     * That order must be set, or reading its id fails. control_code is the action being recorded,
     * and recommendcontrol supplies the previous control's code and routing id.
     */
    public static ArrayList<AddRoutingControl.InsertRecords> insertRecords(List<PersonByPosition> personByPositions, String control_code, RecommendControl recommendcontrol, String datetime) {
        ArrayList<AddRoutingControl.InsertRecords> insertRecords = new ArrayList<>();

        // Only people whose selected flag is true are returned. Each one carries its position id
        // from the enclosing group.
        ArrayList<PersonByPosition.Persons> persons = FatherActivity.queryPersonIds(personByPositions);

        if (persons != null) {
            for (int i = 0; i < persons.size(); i++) {
                AddRoutingControl.InsertRecords insertRecords1 = new AddRoutingControl.InsertRecords();

                insertRecords1.order_id = MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId;
                insertRecords1.person_id = persons.get(i).person_id;
                insertRecords1.position_id = persons.get(i).position_id;
                insertRecords1.recommend_control_code = control_code;
                insertRecords1.control_code = recommendcontrol.recommend_control_code;
                insertRecords1.last_routing_control_id = recommendcontrol.routing_control_id;
                insertRecords1.receipt_ignore_flag = "2";
                insertRecords1.creator_person_id = Constant.person_id;
                insertRecords1.operation_flag = "1";
                if ("evaluate".equals(control_code)) {
                    // Evaluation records carry an empty receipt count, and every other action
                    // carries "1".
                    insertRecords1.receipt_count = "";
                } else {
                    insertRecords1.receipt_count = "1";
                }
                // Only the three pause actions set pause_flag. Other records leave it at the
                // model's default.
                if ("applyPause".equals(control_code) || "auditPause".equals(control_code) || "approvalPause".equals(control_code)) {
                    insertRecords1.pause_flag = "1";
                }
                insertRecords1.robbing_visual_flag = "0";
                insertRecords1.force_flag = "0";
                insertRecords1.robbing_flag = "0";
                insertRecords1.create_time = datetime;

                insertRecords.add(insertRecords1);
            }
        }

        return insertRecords;
    }

    /**
     * Shows a dialog that cannot be cancelled and has a single button. Pressing it closes this
     * screen and opens the order's detail page: the repair detail when type is "1", otherwise the
     * standard order detail.
     */
    public void showNoticeDialog(String control_code, boolean isShow, String order_id, String info, String type) {
        MyDialogViewSingle dialogview = new MyDialogViewSingle(this) {
            @Override
            protected void onBottomClick() {
                FatherActivity.this.finish();
                if ("1".equals(type)) {
                    RepairOrderInfoActivity.launch(FatherActivity.this, order_id, "nothing", "", null, control_code, true);
                } else {
                    OrderInfoActivity.launch(FatherActivity.this, order_id, "nothing", "", null, control_code, true);
                }


            }
        };
        dialogview.setCancel(false);
        dialogview.show();
        dialogview.setButtonNotice("我知道了");

        // Content priority: an explicit message first, then "this order has been" plus the action
        // name when isShow is set, and otherwise a load-failure message.
        if (!TextUtils.isEmpty(info)) {
            dialogview.setContent(info);
        } else {
            if (isShow) {
                dialogview.setContent("该工单已" + OrderDataHelper.getSimpleControlName(control_code));
            } else {
                dialogview.setContent("加载失败");
            }
        }
    }

    /**
     * Removes every person who already appears as the person_id of any recommended control, and
     * clears the selected flags of people and groups on the way. The inner loop runs backwards so
     * that removing index k does not skip the next person. Example: persons [p1, p2, p3] with
     * controls for p2 leave [p1, p3], all unselected. The lists are changed in place and the same
     * list is returned.
     */
    public static List<PersonByPosition> setPersonCanSelect(List<PersonByPosition> personByPositions, List<RecommendControl> recommendControls) {

        if (recommendControls != null) {
            for (int j = 0; j < recommendControls.size(); j++) {
                if (personByPositions == null || personByPositions.size() == 0) {
                } else {
                    for (int i = 0; i < personByPositions.size(); i++) {
                        PersonByPosition personByPosition = personByPositions.get(i);
                        if (personByPosition.persons == null || personByPosition.persons.size() == 0) {
                        } else {
                            personByPosition.selected = false;

                            for (int k = personByPosition.persons.size() - 1; k >= 0; k--) {
                                personByPosition.persons.get(k).selected = false;
                                if (personByPosition.persons.get(k).person_id.equals(recommendControls.get(j).person_id)) {
                                    personByPosition.persons.remove(k);
                                }
                            }
                        }
                    }
                }
            }
        }
        return personByPositions;
    }

    /**
     * The opposite filter: keeps only people who appear as the person_id of some control. A null
     * control list therefore removes everyone. Example: persons [p1, p2] and controls for p2 leave
     * [p2]. The backward loop again keeps removals from skipping entries.
     */
    public static List<PersonByPosition> setGodAssignPersonCanSelect(List<PersonByPosition> personByPositions, List<RecommendControl> recommendControls) {

        if (personByPositions == null || personByPositions.size() == 0) {

        } else {
            for (int i = 0; i < personByPositions.size(); i++) {
                PersonByPosition personByPosition = personByPositions.get(i);
                if (personByPosition.persons == null || personByPosition.persons.size() == 0) {

                } else {
                    for (int k = personByPosition.persons.size() - 1; k >= 0; k--) {

                        boolean isSelect = false;

                        if (recommendControls != null) {
                            for (int j = 0; j < recommendControls.size(); j++) {
                                if (recommendControls.get(j).person_id.equals(personByPosition.persons.get(k).person_id)) {
                                    isSelect = true;
                                    break;
                                }
                            }
                        }
                        if (!isSelect) {
                            personByPosition.persons.remove(k);
                        }
                    }
                }

            }
        }

        return personByPositions;
    }


    /**
     * Marks every group and every person in it as selected, in place. Groups with no people still
     * get their group flag set.
     */
    public static List<PersonByPosition> setPersonSelect(List<PersonByPosition> personByPositions) {

        if (personByPositions == null || personByPositions.size() == 0) {
        } else {
            for (int i = 0; i < personByPositions.size(); i++) {
                PersonByPosition personByPosition = personByPositions.get(i);
                personByPosition.selected = true;
                if (personByPosition.persons == null || personByPosition.persons.size() == 0) {
                } else {
                    for (int j = 0; j < personByPosition.persons.size(); j++) {
                        personByPosition.persons.get(j).selected = true;
                    }
                }
            }
        }
        return personByPositions;
    }

    /**
     * Clears all selection flags and stamps each person's father_id with its group's position id.
     * Later code can then map a person back to its group.
     */
    public static List<PersonByPosition> setPersonNotSelect(List<PersonByPosition> personByPositions) {

        if (personByPositions == null || personByPositions == null || personByPositions.size() == 0) {
        } else {
            for (int i = 0; i < personByPositions.size(); i++) {
                PersonByPosition personByPosition = personByPositions.get(i);
                personByPosition.selected = false;
                if (personByPosition.persons == null || personByPosition.persons.size() == 0) {
                } else {
                    for (int j = 0; j < personByPosition.persons.size(); j++) {
                        personByPosition.persons.get(j).selected = false;
                        personByPosition.persons.get(j).father_id = personByPosition.position_id;
                    }
                }
            }
        }

        return personByPositions;
    }

    /**
     * Flattens the groups into the selected people, writing each group's position id into the
     * person. The returned list holds the same person objects, so these position ids stay on the
     * model.
     */
    public static ArrayList<PersonByPosition.Persons> queryPersonIds(List<PersonByPosition> personByPositions) {
        ArrayList<PersonByPosition.Persons> persons0 = new ArrayList<>();

        if (personByPositions == null || personByPositions.size() == 0) {

        } else {
            for (int i = 0; i < personByPositions.size(); i++) {
                PersonByPosition personByPosition = personByPositions.get(i);
                if (personByPosition.persons == null || personByPosition.persons.size() == 0) {

                } else {
                    for (int j = 0; j < personByPosition.persons.size(); j++) {
                        if (personByPosition.persons.get(j).selected) {
                            personByPosition.persons.get(j).position_id = personByPosition.position_id;
                            persons0.add(personByPosition.persons.get(j));
                        }
                    }
                }
            }
        }
        return persons0;
    }

    /**
     * Same traversal as queryPersonIds, but it collects only the names of selected people for
     * display. It does not write position ids.
     */
    public ArrayList<Object> queryPersonNames(List<PersonByPosition> personByPositions) {
        ArrayList<Object> persons = new ArrayList<>();

        if (personByPositions == null || personByPositions.size() == 0) {
        } else {
            for (int i = 0; i < personByPositions.size(); i++) {
                PersonByPosition personByPosition = personByPositions.get(i);
                if (personByPosition.persons == null || personByPosition.persons.size() == 0) {
                } else {
                    for (int j = 0; j < personByPosition.persons.size(); j++) {
                        if (personByPosition.persons.get(j).selected) {
                            persons.add(personByPosition.persons.get(j).name);
                        }
                    }
                }
            }
        }
        return persons;
    }

    /**
     * Looks up a project name in the logged-in user's project list. It returns an empty string for
     * an empty id, a missing user model or no match.
     */
    public static String getProjectName(String project_id) {
        if (TextUtils.isEmpty(project_id)) {
            return "";
        }

        if (MyApplication.getSelf().userModel == null || MyApplication.getSelf().userModel.content == null) {
            return "";
        }

        for (int i = 0; i < MyApplication.getSelf().userModel.content.size(); i++) {
            if (TextUtils.equals(MyApplication.getSelf().userModel.content.get(i).projectId, project_id)) {
                return MyApplication.getSelf().userModel.content.get(i).projectName;
            }
        }

        return "";
    }

    /**
     * Unlike getProjectName there is no empty-id check. TextUtils.equals treats two nulls as
     * equal, so a null id can match an entry whose projectId is null.
     */
    public static String getProjectPosition(String project_id) {
        if (MyApplication.getSelf().userModel == null || MyApplication.getSelf().userModel.content == null) {
            return "";
        }

        for (int i = 0; i < MyApplication.getSelf().userModel.content.size(); i++) {
            if (TextUtils.equals(MyApplication.getSelf().userModel.content.get(i).projectId, project_id)) {
                return MyApplication.getSelf().userModel.content.get(i).positionId;
            }
        }

        return "";
    }

    /**
     * On a match it returns the user model's own domain code list, not a new one. Otherwise it
     * returns a fresh empty list.
     */
    public static ArrayList<String> getDomainCodes(String project_id) {
        ArrayList<String> codes = new ArrayList<>();

        if (MyApplication.getSelf().userModel == null || MyApplication.getSelf().userModel.content == null) {
            return codes;
        }

        for (int i = 0; i < MyApplication.getSelf().userModel.content.size(); i++) {
            if (TextUtils.equals(MyApplication.getSelf().userModel.content.get(i).projectId, project_id)) {
                return MyApplication.getSelf().userModel.content.get(i).domain_codes;
            }
        }

        return codes;
    }

    /**
     * True when the signed-in person's name, Constant.person_name, is among the executor names.
     * The list must not be null.
     */
    public static boolean isContainExecuteName(List<String> execute_names) {
        boolean isContain = false;
        for (int i = 0; i < execute_names.size(); i++) {
            if (execute_names.get(i).equals(Constant.person_name)) {
                isContain = true;
                return isContain;
            }
        }
        return isContain;
    }

    public static boolean isContainExecuteName(List<String> execute_names, String name) {
        boolean isContain = false;
        for (int i = 0; i < execute_names.size(); i++) {
            if (execute_names.get(i).equals(name)) {
                isContain = true;
                return isContain;
            }
        }
        return isContain;
    }

    /**
     * Flattens each confirm block's info points and custom fields into one list of display rows.
     * Name, unit, description, media and a single value string are copied across. Rows whose
     * component or type is empty or unknown are still added, just without a value.
     */
    public static ArrayList<MatterSteps2CBasePoint> setBasePoints(ArrayList<MatterSteps2Confirm> base_points) {
        ArrayList<MatterSteps2CBasePoint> points = new ArrayList<>();
        if (!CommonUtils.IsNull(base_points)) {
            for (int i = 0; i < base_points.size(); i++) {
                MatterSteps2Confirm base_point = base_points.get(i);
                if (!CommonUtils.IsNull(base_point.info_points)) {
                    for (int j = 0; j < base_point.info_points.size(); j++) {
                        MatterSteps2CInfoPoint info_point = base_point.info_points.get(j);
                        MatterSteps2CBasePoint parameter = new MatterSteps2CBasePoint();
                        parameter.name = info_point.name;
                        parameter.unit = info_point.unit;
                        parameter.description = info_point.description;
                        parameter.pictures = info_point.pictures;
                        parameter.pic_descs = info_point.pic_descs;
                        parameter.sounds = info_point.sounds;
                        if (!TextUtils.isEmpty(info_point.cmpt)) {
                            switch (info_point.cmpt) {
                                case "Numberentry01":
                                    parameter.value = info_point.value;
                                    break;
                                case "Numberentry02":
                                    parameter.value = info_point.value;
                                    break;
                                case "Radio01":
                                    parameter.value = info_point.value;
                                    break;
                                case "Textentry01":
                                    parameter.value = info_point.value;
                                    break;
                                // Multi-select values are joined with the enumeration comma.
                                // Example: ["A", "B", "C"] becomes "A、B、C". A null list gives an
                                // empty string.
                                case "Multiselect01":
                                    StringBuilder builder = new StringBuilder();
                                    if (info_point.values != null) {
                                        for (int k = 0; k < info_point.values.size(); k++) {
                                            if (k != info_point.values.size() - 1) {
                                                builder.append(info_point.values.get(k));
                                                builder.append("、");
                                            } else {
                                                builder.append(info_point.values.get(k));
                                            }
                                        }
                                    }
                                    parameter.value = builder.toString();
                                    break;
                            }
                        }
                        points.add(parameter);
                    }
                }
                if (!CommonUtils.IsNull(base_point.customs)) {
                    for (int j = 0; j < base_point.customs.size(); j++) {
                        MatterSteps2CCustoms custom = base_point.customs.get(j);
                        MatterSteps2CBasePoint parameter = new MatterSteps2CBasePoint();
                        parameter.name = custom.name;
                        parameter.unit = custom.unit;
                        parameter.description = custom.description;
                        parameter.pictures = custom.pictures;
                        parameter.pic_descs = custom.pic_descs;
                        parameter.sounds = custom.sounds;
                        if (!TextUtils.isEmpty(custom.type)) {
                            // Custom field types: "1" uses content, "2" the chosen item, "3" joins
                            // the items like the multi-select above, and "4" and "5" use value.
                            switch (custom.type) {
                                case "1":
                                    parameter.value = custom.content;
                                    break;
                                case "2":
                                    parameter.value = custom.item;
                                    break;
                                case "3":
                                    StringBuilder builder = new StringBuilder();
                                    if (custom.items != null) {
                                        for (int k = 0; k < custom.items.size(); k++) {
                                            if (k != custom.items.size() - 1) {
                                                builder.append(custom.items.get(k));
                                                builder.append("、");
                                            } else {
                                                builder.append(custom.items.get(k));
                                            }
                                        }
                                    }
                                    parameter.value = builder.toString();
                                    break;
                                case "4":
                                    parameter.value = custom.value;
                                    break;
                                case "5":
                                    parameter.value = custom.value;
                                    break;
                            }
                        }
                        points.add(parameter);
                    }
                }
            }
        }
        return points;
    }

    /**
     * 获取所选事项的步骤列表，并记录各步骤的索引
     */
    public ArrayList<MatterSteps> getMatterSteps(int matterIndex) {
        if (MyApplication.getSelf().nowChoseOrderContent == null
                || MyApplication.getSelf().nowChoseOrderContent.workOrder == null || MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody == null) {
            return null;
        }

        ArrayList<Matters> matters = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters;

        ArrayList<MatterSteps> mMatterSteps = new ArrayList<>(); //事项步骤集合

        if (matters == null || matters.size() <= 0) {
            return mMatterSteps;
        }
        Matters matters1 = matters.get(matterIndex);
        int count = 0;
        for (int j = 0; j < matters1.matter_steps.size(); j++) {
            MatterSteps matterSteps = matters1.matter_steps.get(j);

            matters1.matter_steps.get(j).MatterIndex = matterIndex;

            // count advances in step with j, so MatterStepIndex equals the step's own position in
            // the matter.
            matters1.matter_steps.get(j).MatterStepIndex = count;
            count++;

            matters1.matter_steps.get(j).isAllStepNon = false; //是否全是非必需反馈
            LogUtils.e("是否全是非必需反馈：" + matters1.matter_steps.get(j).isAllStepNon);
            // The list holds the model's own step objects, so the index fields set above also stay
            // on the chosen order.
            mMatterSteps.add(matters1.matter_steps.get(j));
        }
        if (mMatterSteps.size() > 0) {
            for (int i = 0; i < mMatterSteps.size(); i++) {
                mMatterSteps.get(i).eventIndex = i;
            }
        }

        return mMatterSteps;
    }


    //以下为保存bitmapFile
    public File saveBitmap(Bitmap b, String picName) {

        File filesDirFile = MyApplication.getContext().getFilesDir();

        File pictureFile = new File(filesDirFile, picName);
        try {
            FileOutputStream fos = new FileOutputStream(pictureFile);
            b.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Error writing bitmap", e);
        }
        return pictureFile;
    }


    /**
     * Makes sure the camera folder on external storage exists. It then returns a path whose file
     * name is the current milliseconds followed by "2.png". The file itself is not created.
     */
    public String getFilePath() {
        String file = Environment.getExternalStorageDirectory() + "/JianDan/Camera";
        File dirFile = new File(file);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        return file + "/" + System.currentTimeMillis() + "2.png";

    }

    /**
     * Same pattern inside the offline image folder supplied by LocalDataOperation. The name is the
     * current milliseconds plus ".png", so two calls in the same millisecond give the same path.
     */
    public String getOfflineImagePath() {

        String path = LocalDataOperation.getInstance().getOfflineImageFilePath(this);
        File dirFile = new File(path);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        return path + File.separator + System.currentTimeMillis() + ".png";
    }

    /**
     * 使用当前项目ID加当前时间戳生成图片名
     */
    public static String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        return Constant.project_id + System.currentTimeMillis() + ".png";
    }

    /**
     * First decodes only the bounds, then decodes for real with a sample size of 1 plus the
     * integer ratio of the image width to the target width. Example: a 4000 px wide image with
     * width 1000 gives 1 + 4 = 5. width must be above zero whenever the image is wider than it, or
     * the division throws.
     */
    public static Bitmap getScaledBitmap(String filePath, int width) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        int sampleSize = 1;
        BitmapFactory.decodeFile(filePath, options);
        if (options.outWidth > width) {
            sampleSize += (options.outWidth / width);
        }

        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;

        Bitmap scaledBitmap = BitmapFactory.decodeFile(filePath, options);
        return scaledBitmap;
    }


    /**
     * 设置圆角图片
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float roundPx) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(rectF, bitmap.getWidth() / roundPx, bitmap.getHeight() / roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * Only state codes 0 and 1 from NetUtil count as connected. Every other code returns false.
     */
    public static Boolean isHaveInternet() {
        int stateCode = NetUtil.getNetWorkState(MyApplication.getContext());
        Log.e("网络状态", "" + stateCode);
        if (stateCode == 1 || stateCode == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Orientation is set before super.onCreate so the window starts in portrait. Every instance is
     * added to MyApplication's list and removed again in onDestroy.
     */
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        MyApplication.getSelf().addActivity(this);

        // The tint is skipped for full-screen screens and for the two page types that draw their
        // own window.
        if (!isFullScreen && !(this instanceof Common_Select_Page) && !(this instanceof OrderRejectDialog)) // 系统顶部状态栏
            // 变色
            initStatusBar();

        // When the system recreates this activity from saved state, the app is restarted from
        // StartActivity in a fresh task. This instance still goes on with its own creation.
        if (savedInstanceState != null) {
            Log.e("tag", "savedInstanceState");
            Intent intent = new Intent(this, StartActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

        // StartActivity is excluded, so the storage permission prompt does not appear on the first
        // screen.
        if (!(this instanceof StartActivity)) {
            requestWritePermission();
        }

        mGson = new Gson();
        // The view model reports results by target string. Each create flow's next step runs from
        // here on the main thread.
        mViewModel = new Base_ViewModel((target, arg) -> {
            switch (target) {
                // 用户权限内的项目信息
                case "success_get_create_right_project_list":
                    // The cast is unchecked: the view model must send this exact list type for
                    // this target.
                    list_hasRightContent = (List<QueryHasCreatedRightProjectListBean.Content>) arg;
                    selectProjectPop();
                    break;
                case "success_get_create_event_type_list":
                    dismiss();
                    list_eventTypes = (List<QueryEventTypesForCreateBean>) arg;
                    // 设置事件类型的选项弹窗
                    setEventPop();
                    break;
            }
        }, this);
    }

    /**
     * With no event types it shows a failure notice. With exactly one it opens that type's create
     * screen directly. Otherwise it lists the types in a bottom popup. The project is the current
     * one, or else the user's first project. One specific event type id selects the V2 create
     * screen.
     */
    private void setEventPop() {
        if (CommonUtils.IsNull(list_eventTypes)) {
            showFail("暂无可新建的报修");
            return;
        }

        if (list_eventTypes.size() == 1) {
            if (!TextUtils.isEmpty(Constant.project_id)) {
                if ("SJLX14000000000000".equals(list_eventTypes.get(0).eventTypeId)) {
                    CreateNewCheckV2ActivityHelp.launch(this, Constant.project_id, "0", list_eventTypes.get(0), obj_id, obj_name, obj_code);
                } else {
                    CreateNewCheckActivityHelp.launch(this, Constant.project_id, "0", list_eventTypes.get(0), obj_id, obj_name, obj_code);
                }
            } else {
                // Without a current project the user's first project is used. If the user has no
                // projects, nothing is launched.
                if (!CommonUtils.IsNull(MyApplication.getSelf().userModel.content)) {
                    if ("SJLX14000000000000".equals(list_eventTypes.get(0).eventTypeId)) {
                        CreateNewCheckV2ActivityHelp.launch(this, MyApplication.getSelf().userModel.content.get(0).projectId, "0",
                                list_eventTypes.get(0), obj_id, obj_name, obj_code);
                    } else {
                        CreateNewCheckActivityHelp.launch(this, MyApplication.getSelf().userModel.content.get(0).projectId, "0",
                                list_eventTypes.get(0), obj_id, obj_name, obj_code);
                    }
                }

            }
            return;
        }

        mPopup_eventTypes = new SelectListPopupWindow(this, v -> {
            mPopup_eventTypes.dismiss();
        });
        mPopup_eventTypes.setBtn(false, "");
        mPopup_eventTypes.setTitle(false, "");
        mPopup_eventTypes.setBtnbottom(false, "");
        mPopup_eventTypes.setList(list_eventTypes, "event_type");
        mPopup_eventTypes.setOnItemClickListener(i -> {
            if (!TextUtils.isEmpty(Constant.project_id)) {
                if ("SJLX14000000000000".equals(list_eventTypes.get(i).eventTypeId)) {
                    CreateNewCheckV2ActivityHelp.launch(this, Constant.project_id, "0", list_eventTypes.get(i), obj_id, obj_name, obj_code);
                } else {
                    CreateNewCheckActivityHelp.launch(this, Constant.project_id, "0", list_eventTypes.get(i), obj_id, obj_name, obj_code);
                }
            } else {
                if (!CommonUtils.IsNull(MyApplication.getSelf().userModel.content)) {
                    if ("SJLX14000000000000".equals(list_eventTypes.get(i).eventTypeId)) {
                        CreateNewCheckV2ActivityHelp.launch(this, MyApplication.getSelf().userModel.content.get(0).projectId, "0",
                                list_eventTypes.get(i), obj_id, obj_name, obj_code);
                    } else {
                        CreateNewCheckActivityHelp.launch(this, MyApplication.getSelf().userModel.content.get(0).projectId, "0",
                                list_eventTypes.get(i), obj_id, obj_name, obj_code);
                    }
                }

            }
        });
        // The layout of every screen that reaches this must contain a view with id root, which
        // anchors the popup.
        mPopup_eventTypes.showAtLocation(findViewById(R.id.root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 构造并设置系统状态栏颜色
     *
     * @param statusResource
     */
    protected void applyStatusTransparency(int statusResource) {
        // 设置系统顶部状态栏变色
        if (Build.VERSION.SDK_INT >= 19) {
            // Same tint setup as initStatusBar, but the caller picks the colour resource instead
            // of using getColor.
            setTranslucentStatus(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(statusResource);
        }
    }

    /**
     * 构造并设置系统状态栏颜色
     */
    private void initStatusBar() {
        // Tints the status bar with getColor, which subclasses can override, and then makes the
        // system bar itself transparent.
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);//状态栏透明化
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(getColor());
        }

        // Clears all system UI visibility flags, so the status bar keeps the default
        // light-background icon style.
        window.getDecorView().setSystemUiVisibility(0);

        if (Build.VERSION.SDK_INT >= 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }

        //对6.0以上设备的状态栏颜色进行设置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 全透明状态栏
     *
     * @param on
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        // Sets or clears the translucent-status flag on the window's attributes and writes them
        // back. The change takes effect only once setAttributes is called.
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    private void requestWritePermission() {
        // Both permissions are requested together, but only when write access is missing. The
        // result comes back to onRequestPermissionsResult with request code 1.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_PHONE_STATE,},
                    1);
        }
    }

    /**
     * An alpha of 0.5 makes the whole window half transparent behind a popup. setScreenBgLight
     * restores it to 1.
     */
    public void setScreenBgDarken() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        lp.dimAmount = 0.5f;
        getWindow().setAttributes(lp);
    }

    public void setScreenBgLight() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        lp.dimAmount = 1f;
        getWindow().setAttributes(lp);
    }

    /**
     * 隐藏键盘
     */
    public boolean dismissSoftKeyboard() {
        // Hides the keyboard from the focused view, or from the decor view when nothing has focus.
        // Any exception is logged and reported as false.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE); //隐藏软键盘
            if (getCurrentFocus() == null) {
                return imm.hideSoftInputFromWindow(((Activity) this).getWindow()
                        .getDecorView().getWindowToken(), 0);

            } else {
                return imm.hideSoftInputFromWindow(((Activity) this)
                        .getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }


    }

    /**
     * 键盘支持隐藏与显示
     */
    public void changedSoftKeyboard() {
        // Toggles the keyboard: it shows it when hidden and hides it when shown.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 弹起软键盘
     *
     * @param v
     */
    public void popupSoftKeyBoard(final View v) {
        // Asks to show the keyboard for v. The request only takes effect if v can hold focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(v, 0);
        }
    }

    @Override
    protected void onResume() {
        // Reports the resume to the analytics agent. It then checks the cloud push channel and
        // turns it back on when it reports "off".
        super.onResume();
        MobclickAgent.onResume(this);
        PushServiceFactory.getCloudPushService().checkPushChannelStatus(new CommonCallback() {
            @Override
            public void onSuccess(String status) {
                if (status.equals("on")) {

                } else if (status.equals("off")) {
                    PushServiceFactory.getCloudPushService().turnOnPushChannel(new CommonCallback() {
                        @Override
                        public void onSuccess(String s) {

                        }

                        @Override
                        public void onFailed(String s, String s1) {

                        }
                    });
                }
                LogUtils.e("SSS" + status);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                LogUtils.e("SSS" + errorCode + "s1s1s1" + errorMessage);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Stores the object that create screens should be bound to. Call it before showCreateNewPopup
     * so the launches carry these values.
     */
    protected void setObjInfo(String obj_id, String obj_name, String obj_code, String obj_type) {
        this.obj_id = obj_id;
        this.obj_name = obj_name;
        this.obj_code = obj_code;
        this.obj_type = obj_type;

    }

    /**
     * With none of the four create permissions it shows a toast and stops. Otherwise it builds the
     * menu once, in this order: work order, task, repair, handover check, keeping only the allowed
     * entries. It then toggles the popup under the clicked view.
     */
    public void showCreateNewPopup(View view) {
        if (!Constant.appAddEvent
                && !Constant.appAddWorkOrder
                && !Constant.appAddTask
                && !Constant.appAddCheck) {
            ToastUtils.showMyToast("您没有新建权限");
            return;
        }
        if (mPopup_createNew == null) {
            mList_createNew = new ArrayList<>();
            if (Constant.appAddWorkOrder) {
                mList_createNew.add("新建工单");
            }
            if (Constant.appAddTask) {
                mList_createNew.add("新建任务");
            }
            if (Constant.appAddEvent) {
                mList_createNew.add("新建报修");
            }
            if (Constant.appAddCheck) {
                mList_createNew.add("新建承接查验");
            }
            mPopup_createNew = new MyPopWindow(this) {
                @Override
                protected void onItemClick(int position) {
                    String btnTitle = mList_createNew.get(position);
                    switch (btnTitle) {
                        case "新建报修":
                            // Repair and work-order entries only send a request. Their next step
                            // runs in the view model callback set up in onCreate.
                            mViewModel.sendRequest_queryEventTypesForCreate();
                            break;
                        case "新建工单":
                            // 获取具备工单权限的项目列表
                            mViewModel.sendRequest_QueryHasCreatedRightProjectList();
                            break;
                        // Without a current project the user first searches for one. With a
                        // project, the building and map screen opens for it directly.
                        case "新建承接查验":
                            // 进入楼栋页
                            if (TextUtils.isEmpty(Constant.project_id)) {
                                // 前往搜索项目页面
                                SearchProjectActivity.launch(FatherActivity.this,
                                        false, obj_name, obj_id, obj_code);
                            } else {
                                QueryHasCreatedRightProjectListBean.Content content = new QueryHasCreatedRightProjectListBean.Content();
                                content.project_name = Constant.project_name;
                                content.project_id = Constant.project_id;
                                ChoseFloorAndMapActivity.launch(FatherActivity.this,
                                        content, true, false
                                        , obj_id, obj_name, obj_code);
                                overridePendingTransition(R.anim.push_bottom_in, R.anim.dnot_move);
                            }
                            break;

                        case "新建任务":
                            if (!TextUtils.isEmpty(Constant.project_id)) {
                                TaskTempleActivity.launch(FatherActivity.this, Constant.project_id, Constant.project_name);
                            } else {
                                // Without a current project the user's projects are offered in a
                                // picker. A single project is preselected, but the picker still
                                // opens.
                                projectList = new ArrayList<>();
                                if (MyApplication.getSelf().userModel != null && MyApplication.getSelf().userModel.content != null) {
                                    projectList.addAll(MyApplication.getSelf().userModel.content);
                                }
                                if (projectList.size() == 1) {
                                    projectId = projectList.get(0).projectId;
                                }
                                setProject();
                            }

                            break;
                    }

                }
            };
            mPopup_createNew.addPopWindow(mList_createNew, R.drawable.men_bg, 7);
        }
        // 点击了位置就让对话框隐藏掉，再点一次就可以显示出来了
        if (mPopup_createNew.isShowing()) {
            mPopup_createNew.dismiss();
        } else {
            mPopup_createNew.showPopWindowByDown(view);
        }
    }

    public void setProject() {
        // Shows a bottom picker of the user's projects. Choosing one stores it and opens the task
        // templates for it. The screen is darkened while the picker is open only on
        // CaoZuoLiuChengPage, but dismissal always restores full brightness.
        selectListPopupWindow = new SelectListPopupWindow(FatherActivity.this, v -> {
            if (FatherActivity.this instanceof CaoZuoLiuChengPage) {
                setScreenBgLight();
            }
            selectListPopupWindow.dismiss();
            // The clicked view's tag must hold an Integer. 0 marks the top "all" row, which only
            // logs here.
            int flag = (int) v.getTag();
            if (flag == 0) {
                //flag==0是上面那一栏全部;
                // 这里代码是全部
                Log.e("项目名称：", "全部");
            }
        });
        selectListPopupWindow.setBtn(false, "全部");
        selectListPopupWindow.setTitle(true, "请选择项目");
        selectListPopupWindow.setOnItemClickListener(position -> {
            selectIndex = position + 1;
            // Assigns projectId inside the call, so the field records the chosen project as it is
            // launched.
            TaskTempleActivity.launch(FatherActivity.this, projectId = projectList.get(position).projectId, projectList.get(position).projectName);
        });
        selectListPopupWindow.setSelect(selectIndex);
        selectListPopupWindow.setList(projectList, "UserContent");
        selectListPopupWindow.showAtLocation(findViewById(R.id.root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        if (FatherActivity.this instanceof CaoZuoLiuChengPage) {
            setScreenBgDarken();
        }
        selectListPopupWindow.setOnDismissListener(() -> setScreenBgLight());
    }

    /**
     * Only checks the call permission and shows a toast when it is denied. It never asks for the
     * permission.
     */
    public boolean checkCallPhonePermission() {
        int result = ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ToastUtils.showMyToast("电话权限已被禁止");
            return false;
        }
    }

    /**
     * Hides the HUD and any toast, then removes this activity from every tracking list in
     * MyApplication, so no list keeps a finished screen.
     */
    protected void onDestroy() {
        super.onDestroy();
        dismiss();
        ToastUtils.cancel();
        MyApplication.getSelf().removeActivity(this);
        MyApplication.getSelf().removeCreateOrderPageActivity(this);
        MyApplication.getSelf().removeCreateTaskPageActivity(this);
        MyApplication.getSelf().executeoorderRemoveActivity(this);
        MyApplication.getSelf().removeEventActivity(this);
    }

    public void show() {
        // getHUD returns null once the activity is finishing and no HUD exists yet, so call this
        // only while the screen is alive.
        getHUD().show();
    }

    @Override
    public void showWithProgress() {

    }

    @Override
    public boolean isShowing() {
        // Safe to call at any time: a missing HUD counts as not showing.
        if (getHUD() != null) {
            return getHUD().isShowing();
        } else {
            return false;
        }
    }

    @SuppressLint("ResourceType")
    public void showWithStatus(String status) {
        // The isFinishing guard avoids showing a dialog on a closing window. The same guard
        // appears in each showXxxWithStatus method.
        if (!isFinishing()) {
            getHUD().showWithStatus(status);
        }
    }

    public void showInfoWithStatus(String status) {
        if (!isFinishing()) {
            getHUD().showInfoWithStatus(status);
        }
    }

    public void showSuccessWithStatus(String status) {
        if (!isFinishing()) {
            getHUD().showSuccessWithStatus(status);
        }
    }

    public void showErrorWithStatus(String status) {
        Log.e("tag", "showErrorWithStatus=" + status);
        if (!isFinishing()) {
            getHUD().showErrorWithStatus(status);
        }
    }

    public void dismiss() {
        // Reads the field directly, so a HUD is never created just to be hidden.
        if (null != mSvProgressHUD) {
            if (mSvProgressHUD.isShowing()) {
                getHUD().dismiss();
            }
        }
    }

    /**
     * Optionally shows the loading HUD, then subscribes on the IO thread with results delivered on
     * the main thread. The subscription is disposed by the lifecycle binding. Nothing here
     * dismisses the HUD; that is left to the observer.
     */
    public <S> void sendRequest(Observable<BaseModel<S>> observable, Observer<? super BaseModel<S>> observe, boolean showDialog) {
        if (showDialog) {
            showWithStatus("正在加载数据");
        }

        observable
                .compose(compose(bindToLifecycle()))
                .subscribe(observe);
    }

    public <T> RequestBody getRequestBody(T s, int type) {

        String json = "";
        // A JSONObject or HashMap gets the "pd" key added before serialization. Any other object
        // is serialized as is, without it.
        if (s instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) s;
            try {
                jsonObject.put("pd", Constant.pdMD5Code);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            json = jsonObject.toString();
        } else if (s instanceof HashMap) {
            HashMap paramsMap = (HashMap) s;
            paramsMap.put("pd", Constant.pdMD5Code);
            json = mGson.toJson(paramsMap);
        } else {
            json = mGson.toJson(s);
        }
        String mediaTypeString = "";
        // type 0 sends a form body of "jsonString=" followed by the JSON, with '%', '+', '&' and
        // '=' escaped. type 1 sends the JSON as is. Any other type leaves the media type empty;
        // MediaType.parse then gives null and the body goes out without a content type.
        switch (type) {
            case 0:
                // '%' is escaped first. If '+' were handled first, its "%2B" would then become
                // "%252B". Example: {"a":"1+1"} becomes jsonString={"a":"1%2B1"}.
                json = "jsonString=" + json.replace("%", "%25").replace("+", "%2B").replace("&", "%26").replace("=", "%3D");
                mediaTypeString = "application/x-www-form-urlencoded";
                break;
            case 1:
                mediaTypeString = "application/json";
                break;
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse(mediaTypeString)
                , json);
        return requestBody;
    }

    /**
     * 在IO线程请求、主线程回调，并绑定页面生命周期
     */
    private <T> ObservableTransformer<T, T> compose(final LifecycleTransformer<T> lifecycle) {
        // Subscribes upstream on the IO scheduler and switches results to the main thread. The
        // lifecycle transformer is applied last, so the stream ends when the bound lifecycle event
        // arrives.
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(lifecycle);
            }
        };
    }

    /**
     * The status-bar tint used by initStatusBar. Subclasses override it to change the colour.
     */
    public int getColor() {
        return R.color.BgBlue_2E3679;
        //bg_default 沾灰白色
        //BgBlue_2E3679 棕蓝色
        // grey_d1d2d4 灰白色
        //com_mj_text_gray 深灰色
        //black_3a3b3c 亮深灰色
    }

    /**
     * 初始化显示异常界面的辅助类
     *
     * @param currentView 当前界面的view
     * @param listener    异常界面的点击重试事件
     */
    protected ShowExceptionUIHelper initShowExceptionView(View currentView, OnNetWorkRetryListener listener) {
        //如果之前创建过ShowExceptionUIHelper 那么就进行资源的回收以及重新指定新的view作为父容器
        if (mShowExceptionUIHelper != null) {
            // Resets the previous helper before replacing it, so the old view it wrapped is
            // restored.
            mShowExceptionUIHelper.resetContentView();
        }
        //创建实例，封装在各个页面的逻辑
        mShowExceptionUIHelper = new ShowExceptionUIHelper(this)
                .setCurrentView(currentView)
                .setOnNetworkErrorClickListener(() -> {
                    // On retry the helper switches to state 3 before calling the listener, which
                    // may be null.
                    mShowExceptionUIHelper.refreshUI(3);
                    if (listener != null) {
                        listener.retry();
                    }
                });
        return mShowExceptionUIHelper;
    }

    public void showSuccess(String msg) {
        ToastUtils.showNoticeSuccess(this, msg);
    }

    public void showFail(String msg) {
        ToastUtils.showNoticeFaild(this, msg);

    }

    public void showError(String msg) {
        ToastUtils.showNoticeError(this, msg);
    }

    public void checkPermission(int requestCode, String[] permissionStrings, PermissionListener permissionListener, RationaleListener rationaleListener) {
        // Delegates to AndPermission. The result arrives through permissionListener, and
        // rationaleListener runs when the system asks for an explanation.
        AndPermission.with(this)
                .requestCode(requestCode)
                .permission(permissionStrings)
                .callback(permissionListener)
                .rationale(rationaleListener)
                .start();
    }

    /**
     * Clears the cached API clients, so they are built again, and clears the stored and in-memory
     * credentials. It removes the push aliases, posts an unfiltered event-centre message and
     * empties the partition projects. It then opens the login screen with the given type. The exit
     * of the other screens is delayed by 100 ms so the login screen starts first.
     */
    public void loginOut(int type) {
        RetrofitFactory.mApi = null;
        RetrofitFactory.mApiPlus = null;
        PreferencesUtility.getInstance(this).setSomething("user_id", "");
        Constant.user_id = "";
        PreferencesUtility.getInstance(this).setSomething("person_id", "");
        Constant.person_id = "";
        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("name", "");
        Constant.name = "";
        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("password", "");
        Constant.password = "";
        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("pd", "");
        Constant.pdMD5Code = "";
        JPushInterface.deleteAlias(getApplicationContext(), 12345);

        PushServiceFactory.getCloudPushService().removeAlias(Constant.person_id, new CommonCallback() {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onFailed(String s, String s1) {

            }
        });
        // Posts with the filter off, so subscribers can drop any filter they hold.
        EventBus.getDefault().post(new EventCenterInfoBus().setIsFilter(false));

        if (!CommonUtils.IsNull(MyApplication.getSelf().partitonProjects)) {
            MyApplication.getSelf().partitonProjects.clear();
        }
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("type", type);//0可点击登录1重新登录
        startActivity(intent);

        new Handler().postDelayed(() -> MyApplication.getSelf().exitNotLogin(), 100);
    }

    public SVProgressHUD getHUD() {
        // Created lazily once per activity and never while finishing. Cancelling the HUD acts like
        // a back press.
        if (mSvProgressHUD == null && !this.isFinishing()) {
            mSvProgressHUD = new SVProgressHUD(FatherActivity.this);
            mSvProgressHUD.setOnCancelListener(dialog -> onBackPressed());
        }
        return mSvProgressHUD;
    }

    /**
     * True as soon as any step of the chosen order has a step count other than one, or its only
     * step has a type outside "6" to "9". Example: every step holding a single "7" step gives
     * false. A chosen order with a body must be loaded.
     */
    public boolean nowOrderHasObj() {
        boolean isHaveObj = false;

        for (int i = 0; i < MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.size(); i++) {
            for (int j = 0; j < MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(i).matter_steps.size(); j++) {
                if (MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(i).matter_steps.get(j).steps.size() != 1) {
                    isHaveObj = true;
                    return isHaveObj;
                }
                if ("6".equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(i).matter_steps.get(j).steps.get(0).step_type) ||
                        "7".equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(i).matter_steps.get(j).steps.get(0).step_type) ||
                        "8".equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(i).matter_steps.get(j).steps.get(0).step_type) ||
                        "9".equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(i).matter_steps.get(j).steps.get(0).step_type)) {

                } else {
                    isHaveObj = true;
                    return isHaveObj;
                }
            }
        }

        return isHaveObj;
    }

    /**
     * Clears all the deployment flags, then sets them from substrings of the configured server
     * address. Several entries can set the same flag, and one entry sets two flags, so more than
     * one flag can end up true.
     */
    public void resetIp() {
        Constant.WANKE = false;
        Constant.TAIKANG = false;
        Constant.XINCHENG = false;
        Constant.XIECHENG = false;
        Constant.SOHO = false;
        Constant.SHANGGEYUN = false;
        Constant.TEST = false;
        Constant.DEVELOP = false;
        Constant.SUNING = false;
        Constant.WANDA = false;

        if (Constant.NewServerIP.contains("203.0.113.1")) {
            Constant.WANKE = true;
        }

        if (Constant.NewServerIP.contains("203.0.113.2") ||
                Constant.NewServerIP.contains("10.130.217.192")) {
            Constant.TAIKANG = true;
        }

        if (Constant.NewServerIP.contains("203.0.113.3") ||
                Constant.NewServerIP.contains("203.0.113.4") ||
                Constant.NewServerIP.contains("203.0.113.5") ||
                Constant.NewServerIP.contains("203.0.113.6:9909") ||
                Constant.NewServerIP.contains("test.vendor.example/client-a")
        ) {
            Constant.XINCHENG = true;
        }

        if (Constant.NewServerIP.contains("203.0.113.7")) {
            Constant.XIECHENG = true;
        }

        if (Constant.NewServerIP.contains("203.0.113.8")) {
            Constant.SOHO = true;
        }

        if (Constant.NewServerIP.contains("203.0.113.9")) {
            Constant.SHANGGEYUN = true;
        }

        if (Constant.NewServerIP.contains("test.vendor.example/client-a") ||
                Constant.NewServerIP.contains("203.0.113.10:8081") ||
                Constant.NewServerIP.contains("192.168.100.222")) {
            Constant.TEST = true;
        }

        if (Constant.NewServerIP.contains("192.168.100.107")) {
            Constant.DEVELOP = true;
        }

        if (Constant.NewServerIP.contains("203.0.113.11")) {
            Constant.SUNING = true;
        }

        if (Constant.NewServerIP.contains("203.0.113.12")) {
            Constant.WANDA = true;
        }

        if (Constant.NewServerIP.contains("203.0.113.13")) {
            Constant.WANDA = true;
        }

        if (Constant.NewServerIP.contains("203.0.113.14")) {
            Constant.WANDA = true;
        }

        if (Constant.NewServerIP.contains("10.199.206.117")) {
            Constant.WANDA = true;
        }

        if (Constant.NewServerIP.contains("portal.client-b.example")) {
            Constant.WANDA = true;
        }

        if (Constant.NewServerIP.contains("192.168.100.50")) {
            Constant.SOHO = true;
        }

        if (Constant.NewServerIP.contains("203.0.113.15")) {
            Constant.SOHO = true;
        }

    }
}
