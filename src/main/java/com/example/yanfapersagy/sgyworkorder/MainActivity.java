/*
 * Runs the app's main screen: a bottom tab bar that switches among four fragments, plus a centre
 * button that opens a "new item" popup. onCreate registers for EventBus events, push aliases and
 * screen events, then builds a RenWuMainViewModel whose callback routes named results (first load,
 * update check, event types, creatable projects, QR lookup) back into UI actions. The selected
 * project lives in Constant static fields, and every change is written to PreferencesUtility
 * alongside them. A shared status1 flag, restored one second later through mHandler, throttles tab
 * switches and the popup. Image batches arriving over EventBus are uploaded one by one, and
 * failures are handed to MyApplication for a later retry.
 */
package com.example.yanfapersagy.sgyworkorder;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ApplicationFragment;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.AssetManage.Asset_Management_My_Order_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage.CreateOutboundOrderActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ToolManage.CreateBorrowOrderActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.emergency.EmergencyActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.ChoseFloorAndMapActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.CreateNewCheckActivityHelp;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.CreateNewCheckV2ActivityHelp;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.SearchProjectActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.TaskTempleActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Message.MessageFragment;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Personal_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.ScanCodeActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.WillDoFragment;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Interface.MyTabBarInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.ScreenListener;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.request.RequestProjectObjIdBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.result.ProjectObjIdBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent.result.QueryEventTypesForCreateBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.UploadImageListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Eventbus.MessageReadEvent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Eventbus.MessageUnReadNumEvent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.ReqUpdateMessageState;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.BroadCast.CreateNewEventEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.BroadCast.CreateNewOrderEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.ResultBean.QueryHasCreatedRightProjectListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.TaskLeftMenuBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.eventbus.EventCenterInfoBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.request.RequestQueryNoReadCountBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result.QueryNoReadCountBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.AutoUpDateBean;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DownLoadApk;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.LocalDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SurveyHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.TimeUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.UploadImage;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MySureView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow.CreateNewPopupWindow;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectListPopupWindow;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyTabBarView.MyTabBarView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.ProjectListPopWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.RenWu.RenWuMainViewModel;
import com.example.yanfapersagy.sgyworkorder.jpushdemo.ExampleUtil;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import io.reactivex.ObservableEmitter;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the create-new popup's listener, so the skip* methods below run when an entry in that
 * popup is chosen.
 */
public class MainActivity extends FatherActivity implements CreateNewPopupWindow.HorizontalListPopupWindowListener {


    /**
     * Gate for tab switching and the create popup: true means a new switch may start. Each switch
     * sets it false and posts a Runnable that sets it back to true after 1000 ms, so taps inside
     * that second are ignored.
     */
    private Boolean status1= true;
    /**
     * Created while the activity is constructed on the main thread, so its delayed Runnables run
     * on the UI thread. onDestroy clears them all.
     */
    private Handler mHandler = new Handler();
    /**
     * Its dialog is shown once, after the first successful load, and only while hasDone() is
     * false.
     */
    public SurveyHelper mSurveyHelper = new SurveyHelper();

    /**
     * Stays true until the first "load_success" event. After that, later loads no longer rebuild
     * the tabs, and the flag is also passed to getProjectData.
     */
    private boolean isFirst = true;

    /**
     * Bottom bar whose tab maps (built in initPage) hold each tab's label and badge count.
     * cheng_Fragment and resetUnReadCount look tabs up by their label text.
     */
    public MyTabBarView myTabBarView;
    /**
     * The tab fragments are created lazily on their first selection in cheng_Fragment and reused
     * after that, so each one is added to the container only once.
     */
    WillDoFragment mFragment_WillDo;
    MessageFragment mFragment_Message;
    ApplicationFragment mFragment_Application;
    Personal_Page personal_page;
    private SelectListPopupWindow selectListPopupWindow;

    /**
     * Request code for the scan screen started in skipScanCode; onActivityResult handles it.
     */
    private static final int ADDDX = 1100;
    public static final int CODE_PERMISSION = 1604;
    /**
     * Request code used only for the camera permission request, so permissionListener can tell its
     * own callbacks apart.
     */
    private static final int SCAN_CODE = 1111111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binds the @OnClick handler for the centre button; it must run after setContentView so
        // the view exists.
        ButterKnife.bind(MainActivity.this);

        // Loading indicator from the parent activity. dismiss() is called later in some callback
        // branches.
        showWithStatus("正在加载数据");

        myTabBarView = findViewById(R.id.myTabBarView);
        // Registered here and unregistered in onDestroy, so the @Subscribe methods below receive
        // events only while the activity exists.
        EventBus.getDefault().register(this);
        // Only constructed here; onResume calls begin() each time the activity comes back to the
        // front.
        screenListener = new ScreenListener(this);
        Log.e("App链接状态", JPushInterface.getConnectionState(MyApplication.getInstance()) + "");
        // Must run before any code reads Constant.ObjectSign, because it derives that flag from
        // the configured server address.
        setObjectSign();
        // Queues the JPush alias set on mJPushHandler; the call is skipped if person_id is empty
        // or invalid.
        setAlias(Constant.person_id);
        // With the Alibaba push service, the alias is removed first and then re-added with
        // person_id. The failure branch re-adds it as well, so the add is attempted whatever the
        // removal returns.
        PushServiceFactory.getCloudPushService().removeAlias("", new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                PushServiceFactory.getCloudPushService().addAlias(Constant.person_id, new CommonCallback() {
                    @Override
                    public void onSuccess(String s) {

                    }

                    @Override
                    public void onFailed(String s, String s1) {

                    }
                });
            }

            @Override
            public void onFailed(String s, String s1) {
                PushServiceFactory.getCloudPushService().addAlias(Constant.person_id, new CommonCallback() {
                    @Override
                    public void onSuccess(String s) {


                        LogUtils.e("ssssssssssssssssssss" + s);
                    }

                    @Override
                    public void onFailed(String s, String s1) {

                        LogUtils.e("StringStringStringString" + s);

                    }
                });
            }
        });

        // All ViewModel results arrive here as an event name and an untyped value. Event names
        // that match no case are silently ignored.
        my_ViewModel = new RenWuMainViewModel((eventName, eventValue) -> {
            switch (eventName) {
                case "load_success":
                    // Project data is requested on every onResume, so this guard lets only the
                    // first "load_success" build the tab bar and open the first tab.
                    if (!isFirst) return;

                    isFirst = false;
                    initPage();
                    // Tab 0's label is the string R.string.str_main_first. Passing it to
                    // cheng_Fragment opens the to-do fragment, but only if the label equals that
                    // method's "待办" case.
                    cheng_Fragment((String) myTabBarView.allParams.get(0).get("text"));
                    if (!mSurveyHelper.hasDone()) mSurveyHelper.showSurveyDialog(this);
                    break;
                case "success_get_auto_update":

                    autoUpDateBean=(List<AutoUpDateBean.Content>)eventValue;

                    if(!CommonUtils.IsNull(autoUpDateBean)){
                        // Both strings must parse as integers. Example: server build "35" against
                        // a local value of "34" gives 35 > 34, so the upgrade prompt opens; equal
                        // or lower builds do nothing.
                        if(Integer.valueOf(autoUpDateBean.get(0).getBuild())>Integer.valueOf(CommonUtils.getVersionMsg(this)[0])){

                            // The dialog cannot be cancelled by tapping outside it or with back.
                            // The left button only logs; the right button starts the download.
                            MySureView mySureView =new MySureView(this,R.style.dialog) {

                                @Override
                                protected void onLeftClick() {
                                    LogUtils.e("揍我了");

                                }

                                @Override
                                protected void onRightClick() {
                                    LogUtils.e("揍我了2");

                                    // Prepares a POST connection with redirects followed. An
                                    // IOException from URL or openConnection is only printed, so
                                    // the download below still starts.
                                    HttpURLConnection conn = null;


                                    try {
                                        URL url = new URL("http://192.168.100.222:8810/api/app/saas-version-app/Spring/MVC/entrance/unifier/VersionDownloadTimesAddService"
                                                );

                                        conn = (HttpURLConnection) url.openConnection();
                                        conn.setDoOutput(true);
                                        conn.setDoInput(true);
                                        conn.setRequestMethod("POST");
                                        conn.setUseCaches(false);
                                        conn.setInstanceFollowRedirects(true);

                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }

                                    // The first entry's download path is appended as the resource
                                    // query parameter. Its build number goes to DownLoadApk with
                                    // the progress dialog.
                                    downUrl("https://edition.vendor.example/api/download/getByParams/app/saas-version-app/Spring/MVC/entrance/unifier/download?resource="+autoUpDateBean.get(0).getDownloadUrl(),autoUpDateBean.get(0).getBuild());

                                    // Undoes the setScreenBgDarken applied when the prompt opened.
                                    setScreenBgLight();
                                }
                            };
                            mySureView.show();
                            mySureView.setCanceledOnTouchOutside(false);
                            mySureView.setCancelable(false);
                            mySureView.setLeftButtonText("取消").setRightButtonText("确定").setTitleText("发现新版本，请下载升级");

                            setScreenBgDarken();
                        }
                    }

                    break;

                case "success_get_create_event_type_list":
                    // Stores the fetched types so showCreateNewPopup can pass them to the popup.
                    dismiss();
                    list_eventTypes = (List<QueryEventTypesForCreateBean>) eventValue;
                    showCreateNewPopup();
                    break;

                case "failure_get_create_event_type_list":
                    //展示弹窗
                    showCreateNewPopup();
                    break;

                case "success_get_create_right_project_list":
                    list_hasRightContent = (List<QueryHasCreatedRightProjectListBean.Content>) eventValue;
                    // Answer to skipCreateOrder's request: the projects the user may create orders
                    // in are stored, then the project chooser opens.
                    selectProjectPop();//跳转创建工单

                    break;
                // Result of the QR lookup started in onActivityResult. The matched object's
                // project and identity are forwarded to the asset order page.
                case "SCAN_SUCCESS":
                    dismiss();
                    ProjectObjIdBean objIdBean = (ProjectObjIdBean) eventValue;
                    Intent intent = new Intent(this, Asset_Management_My_Order_Page.class);
                    intent.putExtra("project_id", objIdBean.project_id);
                    intent.putExtra("project_name", objIdBean.project_name);
                    intent.putExtra("obj_name", objIdBean.obj_localName);
                    intent.putExtra("obj_id", objIdBean.obj_id);
                    intent.putExtra("obj_code", objIdBean.obj_code);
                    intent.putExtra("obj_type", objIdBean.obj_type);

                    // Maps obj_type to a numeric type extra: equip 1, space 2, system 3, shaft 4,
                    // floor 5, build 6. Any other value leaves "type" unset.
                    if (objIdBean.obj_type.equals("equip")) {
                        intent.putExtra("type", 1);
                    } else if (objIdBean.obj_type.equals("space")) {
                        intent.putExtra("type", 2);
                    } else if (objIdBean.obj_type.equals("system")) {
                        intent.putExtra("type", 3);
                    } else if (objIdBean.obj_type.equals("shaft")) {
                        intent.putExtra("type", 4);
                    } else if (objIdBean.obj_type.equals("floor")) {
                        intent.putExtra("type", 5);
                    } else if (objIdBean.obj_type.equals("build")) {
                        intent.putExtra("type", 6);
                    }
                    startActivity(intent);
                    break;
            }
        }, this);

        // Starts the update check. The result comes back as "success_get_auto_update".
        my_ViewModel.queryAutoUpdate();

        // Ask for the sub-configuration at startup; nothing in this class handles its result.
        my_ViewModel.querySubConfiguration(false);
    }

    private void setObjectSign() {
        // ObjectSign is true only when NewServerIP contains one of three fixed hosts; every other
        // server sets it false.
        if (Constant.NewServerIP.contains("203.0.113.123") || Constant.NewServerIP.contains("10.130.217.192")||Constant.NewServerIP.contains("192.168.100.107")) {
            Constant.ObjectSign = true;
        } else {
            //其他环境
            Constant.ObjectSign = false;
        }
    }

    /**
     * 是否已经获取全部权限
     *
     * @param permissions
     * @return
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        // Returns false at the first permission not granted. An empty array returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 请求工程列表
     */
    public void getProjectList() {

        //判断网络 true 有 false没有
        if (!my_ViewModel.isHasNet(this)) {
            // Offline, the user model is rebuilt from the cached JSON in Constant.userModel so
            // project lists still have data. If nothing was cached, the existing model is left as
            // it is.
            LogUtils.e("无网络");
            if (!TextUtils.isEmpty(Constant.userModel)) {
                MyApplication.getSelf().userModel = new Gson().fromJson(Constant.userModel, UserModel.class);
            }
        } else {
            // Online, the fetch passes isFirst, which tells the ViewModel whether the tabs have
            // been built yet.
            my_ViewModel.getProjectData(false, isFirst);
        }

    }


    public void sendRequest_queryUnReadCount() {
        RequestQueryNoReadCountBean requestQueryNoReadCountBean = new RequestQueryNoReadCountBean();
        // The unread count is scoped to the current project and person. It also uses the active
        // event-centre filter, if one was stored through reSetCondition.
        requestQueryNoReadCountBean.projectId = Constant.project_id;
        requestQueryNoReadCountBean.person_id = Constant.person_id;
        if (mFilterCondition != null) {
            //如果有筛选条件  则把筛选数据传过去
            requestQueryNoReadCountBean.eventType = mFilterCondition.eventType;
            requestQueryNoReadCountBean.urgency = mFilterCondition.urgency;
            requestQueryNoReadCountBean.deptId = mFilterCondition.deptId;
        } else {
            //反之  则传null
            requestQueryNoReadCountBean.eventType = null;
            requestQueryNoReadCountBean.urgency = null;
            requestQueryNoReadCountBean.deptId = null;
        }
        // Errors and failures are ignored, so the badge keeps its previous value when the request
        // fails.
        this.sendRequest(RetrofitFactory.getInstance().getUnReadCount(getRequestBody(requestQueryNoReadCountBean, 0)), new BaseObserver<List<QueryNoReadCountBean.Content>>(this) {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            protected void onSuccess(List<QueryNoReadCountBean.Content> queryNoReadCountBeanList) {
                // Uses only the first element's count string. An empty list or blank count leaves
                // the badge unchanged, and the string must parse as an integer.
                if (!CommonUtils.IsNull(queryNoReadCountBeanList) && !TextUtils.isEmpty(queryNoReadCountBeanList.get(0).count)) {
                    resetUnReadCount(Integer.parseInt(queryNoReadCountBeanList.get(0).count));
                }
            }

            @Override
            protected void onFailure(String errorMsg) {

            }
        }, false);
    }

    /**
     * 重置未读数
     *
     * @param unReadCount
     */
    private void resetUnReadCount(int unReadCount) {
        // The tab is found by its label text, so initPage must have run and the tab bar must
        // contain the R.string.str_main_third label. Only the map's "hasNumber" entry changes;
        // redrawing is up to MyTabBarView.
        int index = myTabBarView.getTabIndex(getResources().getString(R.string.str_main_third));
        myTabBarView.allParams.get(index).put("hasNumber", unReadCount);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Project data is refreshed every time the activity returns to the front, not just on
        // creation.
        getProjectList();

        screenListener.begin(new ScreenListener.ScreenStateListener() {
            @Override
            public void onUserPresent() {
                Log.e("onUserPresent", "onUserPresent");
                // When the device is unlocked, the GPS status flag is cleared both in preferences
                // and in Constant, so the two stay in step.
                PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("gps_status", false);
                Constant.gps_status=false;

            }

            @Override
            public void onScreenOn() {
                Log.e("onScreenOn", "onScreenOn");
            }

            @Override
            public void onScreenOff() {
                Log.e("onScreenOff", "onScreenOff");
            }
        });
    }

    //给tabview添加数据
    public void initPage() {
        //初始化bottom 数据
        ArrayList<HashMap> list = new ArrayList<>();
        // Tabs go in list order, so the indexes are 0 to-do, 1 messages, 2 new, 3 applications, 4
        // me. The message handlers that pass index 1 to the tab bar rely on this order.
        HashMap map = new HashMap();
        map.put("image", R.mipmap.icon_will_do_nor);
        map.put("imageChose", R.mipmap.icon_will_do_sel);
        map.put("text", getResources().getString(R.string.str_main_first));
        map.put("textNormalColor", "#666666");
        map.put("textChoseColor", "#2f3775");
        map.put("hasNumber", 0);
        list.add(map);

        HashMap map2 = new HashMap();
        map2.put("image", R.mipmap.icon_message_nor);
        map2.put("text", "消息");
        map2.put("textNormalColor", "#666666");
        map2.put("imageChose", R.mipmap.icon_message_sel);
        map2.put("textChoseColor", "#2f3775");
        map2.put("hasNumber", 0);
        list.add(map2);


        // The centre "新建+" entry uses the same icon for both states. The creation popup is opened
        // by the centre button's click handler, not by cheng_Fragment.
        HashMap map4 = new HashMap();
        map4.put("image", R.mipmap.add_blue);
        map4.put("text", "新建+");
        map4.put("textNormalColor", "#666666");
        map4.put("imageChose", R.mipmap.add_blue);
        map4.put("textChoseColor", "#2f3775");
        map4.put("hasNumber", 0);
        list.add(map4);

        HashMap map3 = new HashMap();
        map3.put("image", R.mipmap.icon_app_nor);
        map3.put("text", "应用");
        map3.put("textNormalColor", "#666666");
        map3.put("imageChose", R.mipmap.icon_app_sel);
        map3.put("textChoseColor", "#2f3775");
        map3.put("hasNumber", 0);
        list.add(map3);

        HashMap map5 = new HashMap();
        map5.put("image", R.mipmap.icon_mine_nor);
        map5.put("text", "我");
        map5.put("textNormalColor", "#666666");
        map5.put("imageChose", R.mipmap.icon_mine_sel);
        map5.put("textChoseColor", "#2f3775");
        map5.put("hasNumber", 0);
        list.add(map5);

        myTabBarView.initTabBarView(list, new MyTabBarInterface() {
            @Override
            public void tabClick(int index) {
                if (status1)
                    return;
            }

            @Override
            public void tabClick(String index) {
                // A tap is forwarded only while the status1 gate is open; cheng_Fragment then
                // closes the gate for one second.
                if (status1)
                    cheng_Fragment(index);
            }
        });
    }

    // 添加
    private void addFragment(Fragment fragment) {
        // The isAdded check keeps a reused fragment from being added to the TopFrement container
        // twice. fragmentList records every fragment that showFragment must hide later.
        if (!fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.TopFrement, fragment).commit();
            fragmentList.add(fragment);
        }
    }

    // 显示
    private void showFragment(Fragment fragment) {
        // Hides every other fragment added so far, each in its own transaction, then shows the
        // target. Hidden fragments keep their state rather than being destroyed.
        for (Fragment fragment1 : fragmentList) {
            if (fragment1 != fragment) {
                getSupportFragmentManager().beginTransaction().hide(fragment1).commit();
            }
        }

        getSupportFragmentManager().beginTransaction().show(fragment).commit();
    }

    /**
     * Label of the most recent selection. cheng_Fragment updates it, and showCreateNewPopup sets
     * it to "新建+" even though the visible fragment stays the same.
     */
    public String index;

    public String getIndex() {
        return index;
    }

    private List<Fragment> fragmentList = new ArrayList<>();

    public void cheng_Fragment(String index) {
        // Recorded before the switch, so an unknown label still becomes the current index even
        // though no case below matches it.
        this.index = index;

        switch (index) {
            case "待办":

                // Every case follows the same steps: check the gate, highlight the tab, close the
                // gate, create the fragment if needed, add it, show it, and reopen the gate after
                // 1000 ms.
                if (status1){
                    myTabBarView.chengTabView(index);
                    status1=false;
                    if (mFragment_WillDo == null) {

                        mFragment_WillDo = new WillDoFragment();

                    }
                    addFragment(mFragment_WillDo);
                    showFragment(mFragment_WillDo);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            status1=true;
                        }
                    }, 1000);
                }

                break;
            case "消息":

                if (status1){
                    myTabBarView.chengTabView(index);
                    status1=false;
                    if (mFragment_Message == null) {
                        mFragment_Message = new MessageFragment();
                    }

                    addFragment(mFragment_Message);
                    showFragment(mFragment_Message);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            status1=true;
                        }
                    }, 1000);
                }


                break;
            case "应用":

                if (status1){
                    myTabBarView.chengTabView(index);
                    status1=false;
                    if (mFragment_Application == null) {
                        mFragment_Application = new ApplicationFragment();
                    }
                    addFragment(mFragment_Application);
                    showFragment(mFragment_Application);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            status1=true;
                        }
                    }, 1000);
                }

                break;

            case "我":


                if (status1){
                    myTabBarView.chengTabView(index);
                    status1=false;
                    if (personal_page == null) {
                        personal_page = new Personal_Page();
                    }
                    addFragment(personal_page);
                    showFragment(personal_page);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            status1=true;
                        }
                    }, 1000);
                }


                break;

        }
    }

    /**
     * Time of the last back press that showed the exit hint; 0 until the first press.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When appHome_status is set and the server is not the one fixed host, back keeps its
        // default behaviour. Otherwise a double press is needed to exit.
        if ((Constant.appHome_status && !Constant.NewServerIP.contains("192.168.100.222"))){
            return super.onKeyDown(keyCode, event);
        }else{
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Example: a press at 10 000 ms shows the hint and stores it. A second press
                    // at 11 500 ms is 1500 ms later, which is within 2000, so the app exits. A
                    // press after more than 2000 ms only shows the hint again.
                    if ((System.currentTimeMillis() - exitTime) > 2000) {
                        Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                        exitTime = System.currentTimeMillis();
                    } else {
                        // Before leaving, the GPS status is cleared and the application is marked
                        // as exiting. The receiver flag is lowered, then the activity finishes and
                        // MyApplication.exit() runs.
                        PreferencesUtility.getInstance(MyApplication.getContext()).setBoolean("gps_status", false);
                        Constant.gps_status=false;
                        ((MyApplication) MyApplication.getContext()).is_Out_Application = true;
                        if (MyApplication.getSelf().netBroadcastReceiver!=null){
                            if (MyApplication.getSelf().mReceiverTag ) {   //判断广播是否注册
                                MyApplication.getSelf().mReceiverTag = false;   //标志位置为false
                            }
                        }
                        finish();

                        MyApplication.getSelf().exit();
                    }
                    // Consumes the back press so the default handler does not also close the
                    // activity.
                    return true;
                }
            }
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.e("MainActivity onActivityResult" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Result from the scan screen opened by skipScanCode. A null intent is ignored without
            // any message.
            case ADDDX:
                if (data != null) {
                    String result = data.getStringExtra("result");
                    if (!TextUtils.isEmpty(result)) {
                        // A non-empty code is looked up only when online. The lookup answers
                        // through the "SCAN_SUCCESS" case of the ViewModel callback.
                        if (isHaveInternet()) {
                            RequestProjectObjIdBean requestProjectObjIdBean = new RequestProjectObjIdBean();
                            requestProjectObjIdBean.user_id = Constant.user_id;
                            requestProjectObjIdBean.qr_code_info = result;
                            my_ViewModel.getProjectObjId(requestProjectObjIdBean, 2);
                        } else {
                            ToastUtils.showMyToast("请检查网络设置");
                        }
                    } else {
                        ToastUtils.showMyToast("无效的空间或设备二维码");
                    }
                }
                break;
            default:
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CreateNewOrderEventBus bus) {
        // Shows the draft notice only when the created order was saved as a draft.
        if (bus.saveToDraft) {
            showSuccess("已存入 我-草稿箱");
        }
    }

    //未读消息事件处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageUnReadNumEvent bus) {
        // Only the exact string "0" marks tab 1 (messages) as read; any other value, including
        // null, shows it as unread.
        if ("0".equals(bus.num)) {
            myTabBarView.chengTabReadStatus(1);
        } else {
            myTabBarView.chengTabUnReadStatus(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CreateNewEventEventBus bus) {
        // An event draft notice is shown on every such event, without checking any flag.
        showSuccess("已存入 我-草稿箱");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageReadEvent bus) {
        // Marks the given message read on the server (record_state "1"). The response is ignored,
        // so the local state does not wait for it.
        ReqUpdateMessageState reqUpdateMessageState = new ReqUpdateMessageState();
        reqUpdateMessageState.record_state = "1";
        reqUpdateMessageState.msg_id = bus.msg_id;
        sendRequest(RetrofitFactory.getInstance().updateMessageState(getRequestBody(reqUpdateMessageState, 1)), new BaseObserver<BaseModel.Nothing>(this) {
            @Override
            protected void onSuccess(BaseModel.Nothing nothing) {

            }
        }, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onCreate, so no events reach a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        screenListener.unregisterListener();
        if (mHandler != null) {
            // Drops any pending status1 resets so they cannot run after the activity is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    //保存当前筛选条件
    private EventCenterInfoBus.FilterCondition mFilterCondition;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCenterInfoBus eventCenterInfoBus) {
        // This event can only clear the filter; a new filter is stored only through
        // reSetCondition.
        if (!eventCenterInfoBus.isFilter) {
            //如果筛选为“不按任何条件”的情况 则对本地全局变量置空
            mFilterCondition = null;
        }
    }

    //重新设置筛选条件
    public void reSetCondition(EventCenterInfoBus.FilterCondition filterCondition) {
        mFilterCondition = filterCondition;
    }

    public EventCenterInfoBus.FilterCondition getFilterCondition() {
        return mFilterCondition;
    }



    private ScreenListener screenListener;


    ///////////////////////////////////////创建工单/////////////////////////////////////////

    public void initProjectList(MyNavView myNavView, ArrayList<TaskLeftMenuBean> mList_projectList) {
        // Rebuilds the caller's list in place. The first entry is always the "全部项目" (all projects)
        // item with empty ids, followed by one entry per project in the user model.
        mList_projectList.clear();

        TaskLeftMenuBean taskLeftMenuBean = new TaskLeftMenuBean();
        taskLeftMenuBean.projectName = "全部项目";
        taskLeftMenuBean.projectId = "";
        taskLeftMenuBean.position_id = "";
        taskLeftMenuBean.position_name = "";

        // The all-projects entry is checked, and the title reset, when no project name is stored
        // or the stored name is already the all-projects label.
        if (TextUtils.isEmpty(Constant.project_name) || Constant.project_name.equals("全部项目")) {

            taskLeftMenuBean.isCheck = true;
            myNavView.setTitle("全部项目");
        }

        mList_projectList.add(taskLeftMenuBean);


        if (MyApplication.getSelf().userModel != null && MyApplication.getSelf().userModel.content != null) {
            for (int i = 0; i < MyApplication.getSelf().userModel.content.size(); i++) {
                TaskLeftMenuBean taskLeftMenuBean1 = new TaskLeftMenuBean();
                // A project is checked only when a project id is stored and equals this entry's
                // non-null id; the title then shows the stored project name.
                if (!TextUtils.isEmpty(Constant.project_id) && MyApplication.getSelf().userModel.content.get(i).projectId!=null&&MyApplication.getSelf().userModel.content.get(i).projectId.equals(Constant.project_id)) {
                    taskLeftMenuBean1.isCheck = true;
                    myNavView.setTitle(Constant.project_name);
                } else {
                    taskLeftMenuBean1.isCheck = false;
                }

                taskLeftMenuBean1.projectId = MyApplication.getSelf().userModel.content.get(i).projectId;
                taskLeftMenuBean1.projectName = MyApplication.getSelf().userModel.content.get(i).projectName;
                taskLeftMenuBean1.position_id = MyApplication.getSelf().userModel.content.get(i).positionId;
                taskLeftMenuBean1.position_name = MyApplication.getSelf().userModel.content.get(i).positionName;

                mList_projectList.add(taskLeftMenuBean1);
            }
        }

        //判断当前是否有默认选中项目
        //true 代表有 false代表无
        boolean hasProject = false;
        //判断
        if (!TextUtils.isEmpty(Constant.project_id)) {
            if (mList_projectList != null) {
                for (int i = 0; i < mList_projectList.size(); i++) {
                    if (Constant.project_id.equals(mList_projectList.get(i).projectId))
                        hasProject = true;
                }
            }

            if (!hasProject) {
                // Entry 0 is always the all-projects item. Example: entries [all, A, B] with
                // stored id "X" give size 3 > 1, so the id, position and position name become ""
                // and the name becomes "全部项目".
                if (mList_projectList != null && mList_projectList.size() > 1) {
                    PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_id", mList_projectList.get(0).projectId);
                    Constant.project_id = mList_projectList.get(0).projectId;
                    PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_name", mList_projectList.get(0).projectName);
                    Constant.project_name = mList_projectList.get(0).projectName;
                    PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_position", mList_projectList.get(0).position_id);
                    Constant.project_position = mList_projectList.get(0).position_id;
                    PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_position_name", mList_projectList.get(0).position_name);
                    Constant.project_position_name = mList_projectList.get(0).position_name;
                } else {
                    // Reached only when the list holds just the all-projects item. All four fields
                    // are cleared to empty strings, and the title is reset.
                    LogUtils.e("全部项目");
                    PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_id", "");
                    Constant.project_id = "";
                    PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_name", "");
                    Constant.project_name = "";
                    PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_position", "");
                    Constant.project_position = "";
                    PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_position_name", "");
                    Constant.project_position_name = "";
                    myNavView.setTitle("全部项目");
                }
            }
        }
    }

    public void initProjectPopup(ProjectListPopWindow mPopup_projectList, ArrayList<TaskLeftMenuBean> mList_projectList, MyNavView myNavView,
                                 WillDoFragment.onRefreshListener onRefreshListener) {

        // A new popup is built on every call, and its item callback works on the caller's list and
        // nav view.
        mPopup_projectList = new ProjectListPopWindow(this, mList_projectList, position -> {

            // Choosing the entry whose name is already the title does nothing. Any other choice
            // updates the title (blank for an empty name), stores the project, logs analytics and
            // refreshes.
            if (!myNavView.getTitle().equals(mList_projectList.get(position).projectName)) {
                //选中标题
                if (TextUtils.isEmpty(mList_projectList.get(position).projectName)) {
                    myNavView.setTitle("  ");
                } else {
                    myNavView.setTitle(mList_projectList.get(position).projectName);
                }

                HashMap<String, String> hashMap = new HashMap<>();

                PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_id", mList_projectList.get(position).projectId);
                Constant.project_id = mList_projectList.get(position).projectId;
                PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_name", mList_projectList.get(position).projectName);
                Constant.project_name = mList_projectList.get(position).projectName;
                PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_position", mList_projectList.get(position).position_id);
                Constant.project_position = mList_projectList.get(position).position_id;
                PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_position_name", mList_projectList.get(position).position_name);
                Constant.project_position_name = mList_projectList.get(position).position_name;

                // The analytics result is "01" when the chosen entry has an empty id (all
                // projects) and "02" otherwise.
                if (TextUtils.isEmpty(Constant.project_id)) {
                    hashMap.put("result", "01");
                } else {
                    hashMap.put("result", "02");
                }
                hashMap.put("project_id",Constant.project_id);
                hashMap.put("user_id",Constant.user_id);
                hashMap.put("operation_date", TimeUtils.getCurrentDate());
                hashMap.put("operation_time", TimeUtils.getCurrentHour());
                MobclickAgent.onEvent(MainActivity.this,"jiandanevent_07", hashMap);

                //重新请求
                onRefreshListener.onRefresh();

            }

        }, true, true);

        // The dismiss listener keeps the nav view's arrow in step with the popup when it closes.
        mPopup_projectList.setType(0);
        mPopup_projectList.setDismissListener(() -> myNavView.setRightImageSelected(false));

        // Toggles the popup: closes it if showing, otherwise drops it below the nav view and marks
        // the arrow selected.
        if (mPopup_projectList.isShowing()) {
            mPopup_projectList.dismiss();
            myNavView.setRightImageSelected(false);
        } else {
            mPopup_projectList.showAsDropDown(myNavView);
            myNavView.setRightImageSelected(true);
        }
    }

    /**
     * 当前登录人在项目列表切换
     *
     * @param userContent
     */
    public void setChangeProject(UserContent userContent, ArrayList<TaskLeftMenuBean> mList_projectList, MyNavView myNavView, WillDoFragment.onRefreshListener onRefreshListener) {

        // Exactly the entries whose id equals userContent.projectId become checked, and all others
        // are unchecked. TextUtils.equals also treats two null ids as a match.
        myNavView.setTitle(userContent.projectName);
        if (!CommonUtils.IsNull(mList_projectList)) {
            for (int i = 0; i < mList_projectList.size(); i++) {
                if (TextUtils.equals(mList_projectList.get(i).projectId, userContent.projectId)) {
                    mList_projectList.get(i).isCheck = true;
                } else {
                    mList_projectList.get(i).isCheck = false;
                }
            }
        }
        // The four project fields are written to preferences and to Constant, so they stay in
        // step, and then the caller refreshes.
        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_id", userContent.projectId);
        Constant.project_id = userContent.projectId;
        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_name", userContent.projectName);
        Constant.project_name = userContent.projectName;
        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_position", userContent.positionId);
        Constant.project_position = userContent.positionId;
        PreferencesUtility.getInstance(MyApplication.getContext()).setSomething("project_position_name", userContent.positionName);
        Constant.project_position_name = userContent.positionName;

        onRefreshListener.onRefresh();
    }


    /**
     * Built in onCreate. Its callback is the single entry point for all results that drive this
     * screen.
     */
    public RenWuMainViewModel my_ViewModel;

    /**
     * 被选中项目状态
     *
     * @param position
     */
    private void setItemCheck(int position, ArrayList<TaskLeftMenuBean> mList_projectList) {

        // Only sets the flag at the given position and never clears the others. An out-of-range
        // position changes nothing.
        if (mList_projectList != null && mList_projectList.size() > 0) {
            for (int i = 0; i < mList_projectList.size(); i++) {
                if (position == i) {
                    mList_projectList.get(i).isCheck = true;
                }
            }
        }
    }


    /**
     * 跳转创建工单
     */
    @Override
    public void skipCreateOrder() {

        // Shows the loader and asks for the creatable-project list; the chooser opens from the
        // "success_get_create_right_project_list" callback.
        showWithStatus("正在加载数据");
        my_ViewModel.sendRequest_QueryHasCreatedRightProjectList();
    }


    /**
     * 跳转创建检查单
     */
    @Override
    public void skipCreateCheck() {
        // With no project selected, the user picks one in SearchProjectActivity first. Otherwise
        // the current project is wrapped in a Content bean and the floor/map chooser opens with a
        // slide-in animation.
        if (TextUtils.isEmpty(Constant.project_id)) {
            SearchProjectActivity.launch(this, false, "", "", "");
        } else {

            QueryHasCreatedRightProjectListBean.Content mContent = new QueryHasCreatedRightProjectListBean.Content();
            mContent.project_name = Constant.project_name;
            mContent.project_id = Constant.project_id;
            ChoseFloorAndMapActivity.launch(MainActivity.this, mContent, true, false);

            overridePendingTransition(R.anim.push_bottom_in, R.anim.dnot_move);

        }
    }

    /**
     * 跳转创建任务
     */
    @Override
    public void skipCreateTask() {
        // With no project selected, the user's projects are copied into list and a chooser opens.
        // With one selected, the task template screen opens for it directly.
        if (TextUtils.isEmpty(Constant.project_id)) {

            if (list == null) {
                list = new ArrayList<UserContent>();
            } else {
                list.clear();
            }

            if (MyApplication.getSelf().userModel != null) {
                if (MyApplication.getSelf().userModel.content != null) {
                    list.addAll(MyApplication.getSelf().userModel.content);
                }
            }

            // A single project is remembered in projectId, but the chooser is still shown.
            if (list.size() == 1) {
                projectId = list.get(0).projectId;
            }

            setProject("createTask");

        } else {
            TaskTempleActivity.launch(this, Constant.project_id, Constant.project_name);
        }
    }

    public void CheckPermission(int RequestCode) {
        // Requests the camera permission with the given request code. permissionListener
        // dispatches by code, and the rationale dialog appears when the request is repeated after
        // a denial.
        AndPermission.with(this)
                .requestCode(RequestCode)
                .permission(Permission.CAMERA)
                .callback(permissionListener)
                // rationale作用是：用户拒绝一次权限，再次申请时先征求用户同意，再打开授权对话框；
                // 这样避免用户勾选不再提示，导致以后无法申请权限。
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        AndPermission.rationaleDialog(MainActivity.this, rationale).show();
                    }
                })
                .start();
    }

    /**
     * 跳转扫描二维码
     */
    @Override
    public void skipScan() {
        // Scan flow: permission request (SCAN_CODE), then skipScanCode on success, then
        // ScanCodeActivity for ADDDX, then onActivityResult.
        CheckPermission(SCAN_CODE);
    }

    /**
     * 上报安全隐患
     */
    @Override
    public void skipDangerInput() {
        // Opens a web page inside EmergencyActivity, passing the user id and Constant.pdMD5Code as
        // query parameters.
        EmergencyActivity.launch(this,
                "http://203.0.113.150:9029/safe/hiddenTrouble?userId=" + Constant.user_id + "&pd=" + Constant.pdMD5Code,
                "appDangerInput");
    }

    /**
     * 上报安全事故
     */
    @Override
    public void skipAccidentInput() {
        // Same as skipDangerInput but opens the accident page, again passing the user id and
        // pdMD5Code in the query.
        EmergencyActivity.launch(this,
                "http://203.0.113.150:9029/safe/troubleFill?userId=" + Constant.user_id + "&pd=" + Constant.pdMD5Code,
                "appAccidentInput");
    }

    /**
     * 跳转申请耗材
     */
    @Override
    public void skipApplyConsumables() {

        // Same pattern as skipCreateTask: without a current project, the chooser lists the user's
        // projects and launches the outbound order screen for the one chosen.
        if (TextUtils.isEmpty(Constant.project_id)) {

            if (list == null) {
                list = new ArrayList<>();
            } else {
                list.clear();
            }

            if (MyApplication.getSelf().userModel != null) {
                if (MyApplication.getSelf().userModel.content != null) {
                    list.addAll(MyApplication.getSelf().userModel.content);
                }
            }

            if (list.size() == 1) {
                projectId = list.get(0).projectId;
            }

            setProject("applyConsumables");

        } else {

            CreateOutboundOrderActivity.launch(this, false, Constant.project_id);
        }

    }

    /**
     * 跳转借用工具
     */
    @Override
    public void skipBorrowTool() {

        // Same pattern again, ending in the borrow order screen for the chosen or current project.
        if (TextUtils.isEmpty(Constant.project_id)) {

            if (list == null) {
                list = new ArrayList<>();
            } else {
                list.clear();
            }

            if (MyApplication.getSelf().userModel != null) {
                if (MyApplication.getSelf().userModel.content != null) {
                    list.addAll(MyApplication.getSelf().userModel.content);
                }
            }

            if (list.size() == 1) {
                projectId = list.get(0).projectId;
            }

            setProject("borrowTool");

        } else {

            CreateBorrowOrderActivity.launch(this, false, Constant.project_id);
        }
    }

    @Override
    public void skipCreateEvent() {

    }

    @Override
    public void skipRealCreateEvent(QueryEventTypesForCreateBean queryEventTypesForCreateBean) {
        //true代表有项目
        if (!TextUtils.isEmpty(Constant.project_id)) {

            // One fixed event type id goes to the V2 check screen with "5". Every other type goes
            // to the V1 screen with "0" and first sets Constant.WATER_MARK to true.
            if ("SJLX14000000000000".equals(queryEventTypesForCreateBean.eventTypeId)) {
                CreateNewCheckV2ActivityHelp.launch(this, Constant.project_id, "5", queryEventTypesForCreateBean, "","","");
            } else {

                Constant.WATER_MARK=true;

                CreateNewCheckActivityHelp.launch(this, Constant.project_id, "0", queryEventTypesForCreateBean,"","","");
            }
        } else {

            // With no current project, the user's first project is used. If the user has no
            // projects, nothing opens.
            if (!CommonUtils.IsNull(MyApplication.getSelf().userModel.content)) {

                if ("SJLX14000000000000".equals(queryEventTypesForCreateBean.eventTypeId)) {
                    CreateNewCheckV2ActivityHelp.launch(this, MyApplication.getSelf().userModel.content.get(0).projectId, "5", queryEventTypesForCreateBean,"","","");
                } else {
                    Constant.WATER_MARK=true;

                    CreateNewCheckActivityHelp.launch(this, MyApplication.getSelf().userModel.content.get(0).projectId, "0", queryEventTypesForCreateBean,"","","");
                }

            }
        }


    }

    public void setProject(String type) {
        // The popup's "全部" button only dismisses it, and logs when the tag is 0. No project is
        // chosen that way.
        selectListPopupWindow = new SelectListPopupWindow(this, v -> {
            selectListPopupWindow.dismiss();
            int tag = (int) v.getTag();
            if (tag == 0) {
                Log.e("项目名称：", "全部");
            }
        });
        selectListPopupWindow.setBtn(false, "全部");
        selectListPopupWindow.setTitle(true, "请选择项目");

        selectListPopupWindow.setOnItemClickListener(index -> {
            // The index refers to list, so list must have been filled by one of the skip* methods
            // before the popup is shown.
            projectId = list.get(index).projectId;

            // The type string chooses the screen: "createTask", "applyConsumables" or
            // "borrowTool". Any other value stores projectId but opens nothing.
            if ("createTask".equals(type)) {
                TaskTempleActivity.launch(this, projectId, list.get(index).projectName);
            } else if ("applyConsumables".equals(type)) {
                CreateOutboundOrderActivity.launch(this, false, projectId);
            } else if ("borrowTool".equals(type)) {
                CreateBorrowOrderActivity.launch(this, false, projectId);
            }

        });


        selectListPopupWindow.setList(list, "UserContent");
        // Anchored at the bottom centre of the R.id.root view.
        selectListPopupWindow.showAtLocation(findViewById(R.id.root),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * The user's projects for the chooser. It is refilled, never replaced, by each skip* method
     * that needs a chooser.
     */
    private ArrayList<UserContent> list;

    private String projectId;

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            // Only the scan request code is handled; results for other codes are ignored.
            if (requestCode == SCAN_CODE) {
                skipScanCode();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == SCAN_CODE) {
                ToastUtils.showMyToast("相机权限获取失败");
            }
        }
    };

    private void skipScanCode() {
        Intent intent0 = new Intent(this, ScanCodeActivity.class);
        // The extra type 1 is passed to the scanner, and its result returns under ADDDX.
        intent0.putExtra("type", 1);
        startActivityForResult(intent0, ADDDX);
    }

    @OnClick({R.id.bottomBtn_center})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.bottomBtn_center:

                // The centre button follows the same one-second gate as the tabs.
                if (status1){
                    // When appAddEvent is set, event types are fetched first, and the popup opens
                    // from the ViewModel callback on either success or failure.
                    if (Constant.appAddEvent) {
                        my_ViewModel.sendRequest_queryEventTypesForCreate();
                    } else {
                        showCreateNewPopup();
                    }

                }


        }
    }




    /**
     * 点击新建弹窗
     */
    private void showCreateNewPopup() {

            // The click counts as a tab selection: index becomes "新建+", and the gate closes for
            // 1000 ms.
            index = "新建+";
            status1=false;

            // Created once and reused; the latest event types are pushed in before each show.
            if (mPopup_CreateNew == null) {
                mPopup_CreateNew = new CreateNewPopupWindow(this);
            }
            mPopup_CreateNew.showEventTypes(list_eventTypes);


            // The popup is shown only if it reports create rights; otherwise the user is told they
            // lack permission.
            if (mPopup_CreateNew.getHasRight()) {
                mPopup_CreateNew.showAtLocation(myTabBarView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                ToastUtils.showMyToast("您没有新建权限");
            }

            mHandler.postDelayed(() -> status1=true, 1000);

    }

    CreateNewPopupWindow mPopup_CreateNew;

    /**
     * 自动更新信息
     */
    List<AutoUpDateBean.Content> autoUpDateBean;

    public void downUrl(String url,String build) {
        // The horizontal, non-cancellable progress dialog goes to DownLoadApk, which runs on a new
        // background thread.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.show();

        DownLoadApk pHUtilsThread = new DownLoadApk(progressDialog, url, this,build);

        new Thread(pHUtilsThread).start();  //开启新线程下载

    }


    //调起上传图片的方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadImageListBean uploadImageListBean) {
        // Any posted UploadImageListBean starts an upload of its files.
        doUpladImgs(uploadImageListBean);
    }

    /**
     * Index of the file currently being uploaded. The upload loop writes it, and the result
     * handler reads it to match each result to its key and file.
     */
    private int imageI;

    private void doUpladImgs(UploadImageListBean uploadImageListBean) {

        // LocalDataOperation first hands over an emitter ("DEAL_IO_DATA"), then delivers each
        // emitted string as "DEAL_DATA_NEXT".
        LocalDataOperation.getInstance().dealLocalData(this, (eventName, eventValue) -> {
            switch (eventName) {
                case "DEAL_IO_DATA":
                    ObservableEmitter<String> localData = (ObservableEmitter<String>) eventValue;
                    // mFileList and mKeyList are parallel: the file at i is uploaded to
                    // ServerImageUp plus the key at i. Each server reply string is emitted for
                    // handling.
                    for (int i = 0; i < uploadImageListBean.mFileList.size(); i++) {
                        imageI = i;
                        String url = API.IP.ServerImageUp + uploadImageListBean.mKeyList.get(i);
                        File file = uploadImageListBean.mFileList.get(i);
                        localData.onNext(UploadImage.uploadFiles(file, url));
                    }
                    break;
                case "DEAL_DATA_NEXT":

                    // An empty reply counts as a failed upload, and the key and file are recorded
                    // for retry.
                    String strResult = (String) eventValue;
                    if (TextUtils.isEmpty(strResult)) {
                        //根据key文件名对应上传图片列表
                        HashMap<String, Object> map = new HashMap<>();
                        // imageI must still point at this reply's file, so each reply has to be
                        // handled before the loop moves on to the next index.
                        map.put("UUID", uploadImageListBean.mKeyList.get(imageI));
                        map.put("FILE", uploadImageListBean.mFileList.get(imageI));

                        mList_failurePicture.add(map);

                        LogUtils.e("params", "上传失败");

                        // Failures are handed to MyApplication only when the last index is
                        // reached. Example: with keys k0–k2, a failure on k1 is held until the
                        // reply for index 2 is handled.
                        if (imageI == uploadImageListBean.mKeyList.size() - 1) {
                            imageI = 0;

                            if (!CommonUtils.IsNull(mList_failurePicture)) {
                                MyApplication.getSelf().addImageList(mList_failurePicture);
                                mList_failurePicture.clear();
                            }
                        }
                        return;
                    }
                    String content = null;
                    // Success needs a JSON reply whose "Result" is "success". A parse error leaves
                    // content null, which goes to the failure branch.
                    try {
                        JSONObject json = new JSONObject(strResult);
                        content = json.getString("Result");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if ("success".equals(content)) {
                        LogUtils.e("params", "上传成功");

                        // On success at the last index the counter resets, but any held failures
                        // stay in the list.
                        if (imageI == uploadImageListBean.mKeyList.size() - 1) {
                            imageI = 0;
                        }
                    } else {
                        //根据key文件名对应上传图片列表
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("UUID", uploadImageListBean.mKeyList.get(imageI));
                        map.put("FILE", uploadImageListBean.mFileList.get(imageI));

                        mList_failurePicture.add(map);
                        LogUtils.e("params", "上传失败");

                        if (imageI == uploadImageListBean.mKeyList.size() - 1) {
                            imageI = 0;

                            if (!CommonUtils.IsNull(mList_failurePicture)) {
                                MyApplication.getSelf().addImageList(mList_failurePicture);
                                mList_failurePicture.clear();
                            }
                        }
                    }
                    break;
            }
        });
    }

    /**
     * Holds {"UUID": key, "FILE": file} maps for failed uploads until they are handed to
     * MyApplication.
     */
    private ArrayList<HashMap<String, Object>> mList_failurePicture = new ArrayList<>();


    private void uploadFailImages() {

        // Copies MyApplication's stored failures, rebuilds the parallel file and key lists,
        // skipping null maps, and sends them through doUpladImgs again.
        ArrayList<HashMap<String, Object>> imageList = new ArrayList<>(MyApplication.getSelf().getImageList());
        if (!CommonUtils.IsNull(imageList)) {
            //如果有记录没上传成功的图片 则重新上传

            ArrayList<File> listFile = new ArrayList<>();
            ArrayList<String> listKey = new ArrayList<>();

            for (HashMap<String, Object> map : imageList) {
                if (map != null) {
                    listFile.add((File) map.get("FILE"));
                    listKey.add((String) map.get("UUID"));
                }
            }

            UploadImageListBean uploadImageListBean = new UploadImageListBean(listFile, listKey);
            doUpladImgs(uploadImageListBean);
        }
    }


    /**
     * What value for mJPushHandler; it is also reused by the retry callback.
     */
    private static final int MSG_SET_ALIAS = 1001;

    // 调用 Handler 来异步设置别名
    private void setAlias(String alias) {
        // Empty aliases and aliases that ExampleUtil.isValidTagAndAlias rejects are dropped
        // without retry.
        if (TextUtils.isEmpty(alias)) {
            return;
        }
        if (!ExampleUtil.isValidTagAndAlias(alias)) {
            return;
        }
        // The JPush call is made from mJPushHandler rather than directly, so the retry path can
        // reuse the same message.
        mJPushHandler.sendMessage(mJPushHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Result code 6002 re-queues the same alias after 60 000 ms. Every other code,
            // including success, ends the attempts.
            if (code == 6002) {
                mJPushHandler.sendMessageDelayed(mJPushHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
            }
        }
    };

    /**
     * Created with no explicit Looper, so it uses the main thread's looper. onDestroy does not
     * clear it.
     */
    private final Handler mJPushHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_SET_ALIAS) {
                // Sets the alias with null tags, so only the alias is set; the result goes back to
                // mAliasCallback.
                JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
            }
        }
    };
}
