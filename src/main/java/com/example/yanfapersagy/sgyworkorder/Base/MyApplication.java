/*
 * Process-wide state reachable through getSelf(), getInstance() or getContext(). It holds fields
 * that screens set for each other, tracks the resumed activity and keeps a general activity list
 * plus separate lists for each multi-screen flow, so one flow can be closed at once. On startup it
 * registers the connectivity receiver and starts push and location. The second half manages
 * offline work: the current order's unsubmitted execution records, and ACache lists of orders,
 * images and recordings waiting to be sent. Every cache change reads the whole list, edits it and
 * writes it back inside a synchronized method, so two callers cannot lose each other's edits.
 */
package com.example.yanfapersagy.sgyworkorder.Base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.baidu.location.LocationClient;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.YuLanBean;
import com.example.yanfapersagy.sgyworkorder.Controller.Login.LoginActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Interface.PageDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.result.Nodes;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.HomepageModel.PartitionProjectModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.TaskTempletDetailModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2Yulan;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.Matters;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentItem;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecRecord;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.RecordBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean.OrderContentModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.Duty;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonByPositionModel.PersonByPosition;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.RenWuModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RoutingControlModel.RecommendControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ACache;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ConfigFile;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Download.ProgressHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.GlobalVariables;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Location.MyLocationListener;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyInternetRequest;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.NetworkConnectChangedReceiver;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;
import retrofit2.Retrofit;

/**
 * The Application. Holds the state screens hand on to each other, the activity registry with its
 * per-flow stacks, and the offline store of execution records, images and recordings (kept in
 * ACache under the ConfigFile keys that NetworkConnectChangedReceiver resends from).
 */
public class MyApplication extends Application {
    private static MyApplication self;
    /** 屏幕宽度(px) */
    public static int width;
    /** 工单类型配置，ConfigFile.getOrderTypeString 读取 */
    public static JSONObject orderType;
    private static Retrofit retrofit_download;

    // ---------------- 页面间共享的状态 ----------------
    public OrderContentItem nowChoseOrderContent;
    public UserModel userModel;
    public UserContent my_UserModel;
    public RecommendControl recommendControl;
    public Duty duty;
    public List<PersonByPosition> personByPositions;
    public ArrayList<PartitionProjectModel> partitonProjects = new ArrayList<>();
    public ArrayList<String> partitonProjectId = new ArrayList<>();
    public Object pageInfopoint;
    public Object pageParams;
    public PageDelegate pageBlock;
    public PageDelegate pageBlock_Execute;
    /**
     * Raw list; the element type depends on which screen sets it.
     */
    public ArrayList pageConfirmResult;
    public ArrayList<MatterSteps> pageMatterStepses;
    public ArrayList<ArrayList<MatterSteps>> matterSteps;
    public YuLanBean yuLanBean;
    public MatterSteps2Yulan yulanMatterstep;
    public ArrayList<Matters> yulan_matters;
    public String yulan_projectID;
    public boolean yulan_textcolor;
    public List<Nodes> nowCreateTask = new ArrayList<>();
    public List<Nodes> templetCreateTask = new ArrayList<>();
    public List<TaskTempletDetailModel> getTaskTempletByIdNodesList;
    public Map<String, Object> mainShowMessage;
    public Bitmap videoBitmap;
    public boolean NeedLoadPage;
    public boolean is_Out_Application;

    // ---------------- 离线执行 ----------------
    /** orderId -> routing_control_id of orders opened offline */
    public HashMap<String, String> mOfflineRoutingControlId = new HashMap<>();
    public String mOfflineUserId;
    public String mOfflinePersonId;
    public String mOfflineRecommendControlCode;
    private ArrayList<OrderContentWoExecRecord> woExecRecord = new ArrayList<>();
    private ArrayList<OrderContentWoExecRecord> lastWoExecRecords;
    private RenWuModel offlineModel;
    private MyInternetRequest myInternetRequest;

    // ---------------- 服务 ----------------
    public NetworkConnectChangedReceiver netBroadcastReceiver;
    /**
     * Set to true right after the receiver is registered in onCreate.
     */
    public boolean mReceiverTag;
    public LocationClient mLocationClient;

    // ---------------- 页面栈 ----------------
    public List<Activity> mList = new LinkedList<>();
    /**
     * Set to each activity as it resumes, and cleared on destroy only if it is still the same
     * activity, so a later screen is not wiped by an older one's destroy.
     */
    public Activity myShowActivity;
    private final List<Activity> createOrderPages = new LinkedList<>();
    private final List<Activity> createTaskPages = new LinkedList<>();
    private final List<Activity> eventPages = new LinkedList<>();
    private final List<Activity> createEventPages = new LinkedList<>();
    private final List<Activity> executeOrderPages = new LinkedList<>();

    public static MyApplication getSelf() {
        return self;
    }

    public static MyApplication getInstance() {
        return self;
    }

    public static Context getContext() {
        return self;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Constant reads preferences through getInstance() on first use.
        self = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set again here although attachBaseContext already did, so getSelf() returns this
        // instance from onCreate on.
        self = this;
        width = getResources().getDisplayMetrics().widthPixels;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) {}
            public void onActivityStarted(Activity a) {}
            public void onActivityResumed(Activity a) { myShowActivity = a; }
            public void onActivityPaused(Activity a) {}
            public void onActivityStopped(Activity a) {}
            public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            public void onActivityDestroyed(Activity a) { if (myShowActivity == a) myShowActivity = null; }
        });
        ObjectBox.init(this);
        // 网络恢复时重发离线数据
        netBroadcastReceiver = new NetworkConnectChangedReceiver();
        registerReceiver(netBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        mReceiverTag = true;
        initPush();
        initLocation();
    }

    /**
     * Each SDK has its own try block so a failure in one still lets the other start, and app
     * startup goes on either way; the failures are only logged.
     */
    private void initPush() {
        try {
            JPushInterface.setDebugMode(false);
            JPushInterface.init(this);
        } catch (Exception e) {
            Log.e("MyApplication", "JPush init failed", e);
        }
        try {
            PushServiceFactory.init(this);
            PushServiceFactory.getCloudPushService().register(this, new CommonCallback() {
                @Override
                public void onSuccess(String response) {
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    Log.e("MyApplication", "cloud push register failed: " + errorCode + " " + errorMessage);
                }
            });
        } catch (Exception e) {
            Log.e("MyApplication", "cloud push init failed", e);
        }
    }

    /**
     * If construction throws, mLocationClient stays null and callers must check it.
     */
    private void initLocation() {
        try {
            mLocationClient = new LocationClient(getApplicationContext());
            mLocationClient.registerLocationListener(new MyLocationListener());
            mLocationClient.start();
        } catch (Exception e) {
            Log.e("MyApplication", "location init failed", e);
        }
    }

    /**
     * 下载文件用：以图片服务地址 API.IP.ServerAttachDownload 为基址（@Url 可为相对路径或完整地址），带下载进度
     */
    public static Retrofit getRetrofit_download() {
        // Without NewImageServerIP a fixed local base is used. The cached Retrofit is rebuilt only
        // when the base differs from the one it holds, so a server change after login takes effect
        // on the next call. The longer read and write timeouts allow large files.
        String base = TextUtils.isEmpty(Constant.NewImageServerIP)
                ? "http://localhost/image-service/common/" : API.IP.ServerAttachDownload;
        if (retrofit_download == null || !retrofit_download.baseUrl().toString().equals(base)) {
            retrofit_download = new Retrofit.Builder()
                    .baseUrl(base)
                    .client(ProgressHelper.addProgress(null)
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(90, TimeUnit.SECONDS)
                            .writeTimeout(90, TimeUnit.SECONDS)
                            .build())
                    .build();
        }
        return retrofit_download;
    }

    public static Bitmap getScaledBitmap(String filePath, int width) {
        return FatherActivity.getScaledBitmap(filePath, width);
    }

    /**
     * The upload helper reports through a Handler, so it is built on the main thread.
     */
    public MyInternetRequest getMyInternetRequest(FatherActivity activity) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            myInternetRequest = new MyInternetRequest(activity);
            return myInternetRequest;
        }
        FutureTask<MyInternetRequest> task = new FutureTask<>(() -> new MyInternetRequest(activity));
        new Handler(Looper.getMainLooper()).post(task);
        try {
            myInternetRequest = task.get(5, TimeUnit.SECONDS);
        } catch (Exception e) {
            Log.e("MyApplication", "getMyInternetRequest", e);
        }
        return myInternetRequest;
    }

    // ---------------- 页面栈 ----------------
    public void addActivity(Activity activity) {
        // Duplicates are ignored, so getLastActivity gives the most recently added distinct
        // activity.
        if (!mList.contains(activity)) mList.add(activity);
    }

    public void removeActivity(Activity activity) {
        mList.remove(activity);
    }

    public Activity getLastActivity() {
        return mList.isEmpty() ? null : mList.get(mList.size() - 1);
    }

    /** 关闭某一类页面 */
    public void finishCertainActivity(Class<?> cls) {
        // Iterates a copy so that removals from mList during finishing do not break the loop. The
        // match is on the exact class; subclasses are not finished.
        for (Activity activity : new ArrayList<>(mList)) {
            if (activity.getClass().equals(cls)) activity.finish();
        }
    }

    /** 关闭全部页面 */
    public void exit() {
        finishAll(mList);
    }

    /** 关闭除登录页以外的全部页面 */
    public void exitNotLogin() {
        // Unlike exit, mList is not cleared here; entries leave only through removeActivity.
        for (Activity activity : new ArrayList<>(mList)) {
            if (!(activity instanceof LoginActivity)) activity.finish();
        }
    }

    /**
     * Activities already finishing are skipped, and the list is emptied at the end even though
     * finish() completes later.
     */
    private static void finishAll(List<Activity> list) {
        for (Activity activity : new ArrayList<>(list)) {
            if (activity != null && !activity.isFinishing()) activity.finish();
        }
        list.clear();
    }

    private static void push(List<Activity> list, Activity activity) {
        if (!list.contains(activity)) list.add(activity);
    }

    public void addCreateOrderPageActivity(Activity activity) {
        push(createOrderPages, activity);
    }

    public void removeCreateOrderPageActivity(Activity activity) {
        createOrderPages.remove(activity);
    }

    public void exitCreateAllOrderPages() {
        finishAll(createOrderPages);
    }

    public void addCreateTaskPageActivity(Activity activity) {
        push(createTaskPages, activity);
    }

    public void removeCreateTaskPageActivity(Activity activity) {
        createTaskPages.remove(activity);
    }

    public void exitCreateAllTaskPages() {
        finishAll(createTaskPages);
    }

    public void addEventActivity(Activity activity) {
        push(eventPages, activity);
    }

    public void removeEventActivity(Activity activity) {
        eventPages.remove(activity);
    }

    public void exitEventActivity() {
        finishAll(eventPages);
    }

    public void addCreateEventActivity(Activity activity) {
        push(createEventPages, activity);
    }

    public void removeCreateEventCertainActivity(Activity activity) {
        createEventPages.remove(activity);
    }

    public void exitNewCheckActivity() {
        finishAll(createEventPages);
    }

    public void executeoorderaddActivity(Activity activity) {
        push(executeOrderPages, activity);
    }

    public void executeoorderRemoveActivity(Activity activity) {
        executeOrderPages.remove(activity);
    }

    public void executeoorderexit() {
        finishAll(executeOrderPages);
    }

    // ---------------- 执行记录 ----------------
    /** 当前工单尚未提交的执行记录 */
    public ArrayList<OrderContentWoExecRecord> getWoExecRecord() {
        return woExecRecord;
    }

    public void setWoExecRecord(ArrayList<OrderContentWoExecRecord> records) {
        // Null becomes a fresh empty list, so getWoExecRecord never returns null. Otherwise the
        // caller's list is kept as it is, not copied.
        woExecRecord = records == null ? new ArrayList<>() : records;
    }

    public void addWoExecRecord(OrderContentWoExecRecord record) {
        woExecRecord.add(record);
    }

    public void clearExecRecord() {
        // A new list instead of clear(), so a list handed out earlier by getWoExecRecord keeps its
        // contents.
        woExecRecord = new ArrayList<>();
    }

    public ArrayList<OrderContentWoExecRecord> getLastWoExecRecords() {
        return lastWoExecRecords;
    }

    public void setLastWoExecRecords(ArrayList<OrderContentWoExecRecord> records) {
        lastWoExecRecords = records;
    }

    public RenWuModel getOfflineModel() {
        return offlineModel;
    }

    public void setOfflineModel(RenWuModel model) {
        offlineModel = model;
    }

    /** 保存当前工单到本地（离线执行用） */
    public void addLocationOrder() {
        addLocationOrder(nowChoseOrderContent);
    }

    public void addLocationOrder(OrderContentItem item) {
        if (item != null && item.workOrder != null) {
            GlobalVariables.getInstance().saveOfflineOrderContent(item);
        }
    }

    /** 本地保存的该工单是否有尚未提交的执行记录 */
    public boolean isLocalOrderHasNewRecord(String orderId) {
        // The cache key joins FILEDIR, the user id and the order id. A missing entry or any object
        // that is not an OrderContentItem gives false.
        Object o = GlobalVariables.getInstance().restoreObject(GlobalVariables.FILEDIR + Constant.user_id + orderId);
        if (o instanceof OrderContentItem) {
            OrderContentItem item = (OrderContentItem) o;
            return item.workOrder != null && item.workOrder.offlineExecRecord != null
                    && !item.workOrder.offlineExecRecord.isEmpty();
        }
        return false;
    }

    // ---------------- 待提交工单 ----------------
    private ACache cache() {
        return ACache.get(this);
    }

    @SuppressWarnings("unchecked")
    private <E> ArrayList<E> readList(ConfigFile.CaCheString key) {
        Object o = cache().getAsObject(key.getName());
        // A missing entry or a value of another type gives a new empty list that is not written
        // back until a write happens.
        return o instanceof ArrayList ? (ArrayList<E>) o : new ArrayList<>();
    }

    private void writeList(ConfigFile.CaCheString key, ArrayList<?> list) {
        cache().put(key.getName(), list);
    }

    /** 构造当前工单的提交对象，work_order 由调用方填入 */
    public OrderContentModel getMySubMitOrderModel() {
        // recommendControl, when set, overrides the order's control code and routing id.
        // project_id falls back to woBody.projectId when the item's own is empty.
        OrderContentModel model = new OrderContentModel();
        OrderContentItem item = nowChoseOrderContent;
        if (item != null) {
            model.orderId = item.workOrder != null ? item.workOrder.orderId : null;
            model.project_id = item.project_id;
            if (TextUtils.isEmpty(model.project_id) && item.workOrder != null && item.workOrder.woBody != null) {
                model.project_id = item.workOrder.woBody.projectId;
            }
            model.recommend_control_code = item.recommend_control_code;
            model.routing_control_id = item.routing_control_id;
        }
        if (recommendControl != null) {
            model.recommend_control_code = recommendControl.recommend_control_code;
            model.routing_control_id = recommendControl.routing_control_id;
        }
        return model;
    }

    /**
     * An entry with the same orderId is replaced and the new one goes to the end. Example: [A, B]
     * plus a new A gives [B, A]. A null orderId never matches, so such models pile up.
     */
    public synchronized void saveSubmitOrder(OrderContentModel model) {
        ArrayList<OrderContentModel> list = readList(ConfigFile.CaCheString.AllNeedSubmitOrder);
        for (int i = list.size() - 1; i >= 0; i--) {
            if (model.orderId != null && model.orderId.equals(list.get(i).orderId)) list.remove(i);
        }
        list.add(model);
        writeList(ConfigFile.CaCheString.AllNeedSubmitOrder, list);
    }

    public synchronized void removeSubmitOrder(String orderId) {
        ArrayList<OrderContentModel> list = readList(ConfigFile.CaCheString.AllNeedSubmitOrder);
        for (int i = list.size() - 1; i >= 0; i--) {
            // A null orderId removes nothing, but the list is still written back.
            if (orderId != null && orderId.equals(list.get(i).orderId)) list.remove(i);
        }
        writeList(ConfigFile.CaCheString.AllNeedSubmitOrder, list);
    }

    /** 当前工单提交成功后，去掉其本地待提交副本 */
    public void clearSubMitOrder() {
        if (nowChoseOrderContent != null && nowChoseOrderContent.workOrder != null) {
            removeSubmitOrder(nowChoseOrderContent.workOrder.orderId);
        }
    }

    // ---------------- 待上传图片（UUID / FILE） ----------------
    public synchronized ArrayList<HashMap<String, Object>> getImageList() {
        return readList(ConfigFile.CaCheString.AllNeedSubmitImage);
    }

    public synchronized void addImageList(ArrayList<HashMap<String, Object>> images) {
        if (images == null || images.isEmpty()) return;
        ArrayList<HashMap<String, Object>> list = getImageList();
        // callers hand their own list over from another thread and go on filling it: copy it first
        for (HashMap<String, Object> map : new ArrayList<>(images)) {
            boolean has = false;
            for (HashMap<String, Object> old : list) {
                if (old.get("UUID") != null && old.get("UUID").equals(map.get("UUID"))) has = true;
            }
            if (!has) list.add(new HashMap<>(map));
        }
        writeList(ConfigFile.CaCheString.AllNeedSubmitImage, list);
    }

    public synchronized void deleteImageFromLoaction(String uuid) {
        ArrayList<HashMap<String, Object>> list = getImageList();
        for (int i = list.size() - 1; i >= 0; i--) {
            // String.valueOf lets a UUID stored as a non-String value match by its text.
            if (uuid != null && uuid.equals(String.valueOf(list.get(i).get("UUID")))) list.remove(i);
        }
        writeList(ConfigFile.CaCheString.AllNeedSubmitImage, list);
    }

    public synchronized void deleteAllImageFromLoaction() {
        writeList(ConfigFile.CaCheString.AllNeedSubmitImage, new ArrayList<>());
    }

    // ---------------- 待上传录音 ----------------
    public synchronized ArrayList<RecordBean> getRecordList() {
        return readList(ConfigFile.CaCheString.AllNeedSubmitRecord);
    }

    public synchronized void addRecordList(List<RecordBean> records) {
        if (records == null || records.isEmpty()) return;
        ArrayList<RecordBean> list = getRecordList();
        // Same rule as images, but keyed on RecordBean.key, and the beans are stored by reference,
        // not copied. A bean whose key is null is always added.
        for (RecordBean bean : records) {
            boolean has = false;
            for (RecordBean old : list) {
                if (old.key != null && old.key.equals(bean.key)) has = true;
            }
            if (!has) list.add(bean);
        }
        writeList(ConfigFile.CaCheString.AllNeedSubmitRecord, list);
    }

    public synchronized void deleteRecordFromLoaction(String key) {
        ArrayList<RecordBean> list = getRecordList();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (key != null && key.equals(list.get(i).key)) list.remove(i);
        }
        writeList(ConfigFile.CaCheString.AllNeedSubmitRecord, list);
    }

    public synchronized void deleteAllRecordFromLocation() {
        writeList(ConfigFile.CaCheString.AllNeedSubmitRecord, new ArrayList<>());
    }

    /** 删除文件：绝对路径直接删除，否则按应用私有文件处理 */
    @Override
    public boolean deleteFile(String name) {
        // A name containing a separator is treated as a full path and deleted directly; a missing
        // file gives false. Plain names go to the app's private file store as before.
        if (name != null && name.contains(File.separator)) {
            File file = new File(name);
            return file.exists() && file.delete();
        }
        return super.deleteFile(name);
    }
}
