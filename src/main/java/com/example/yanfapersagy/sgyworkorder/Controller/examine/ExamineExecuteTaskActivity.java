/*
 * Runs the screen where a user works through the check items of one inspection object or group. It
 * reads the launch extras and loads the item list, either from the server through the view model
 * or, offline, from the local ObjectBox store, and shows a completion counter. Row taps come
 * through the adapter listener, which remembers the tapped item and then opens the camera, scanner
 * or hazard screens. Camera and scanner results set that item's status and finish time, then
 * either submit it through the view model or write it back to the local store. EventBus brings
 * hazard-count updates in and, on destroy, sends a parent refresh signal out.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.examine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.examine.ExamineExecuteTaskAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.ObjectBox;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.ScanCodeActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.OtherActivity.LookBigPicActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.ExamineEventBusModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.ExtraTaskItemModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskGroupByClassifyIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskGroupByClassifyIdModel_;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskItemModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskItemModel_;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.TaskObject;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.TaskObject_;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.LocalDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PictureUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.UploadImage;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.examine.ExamineExecuteTaskViewModel;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import io.objectbox.Box;
import io.reactivex.ObservableEmitter;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tapped row is kept in clickQueryTaskItemModel so that later callbacks (activity results,
 * EventBus events and offline writes) all act on the row last touched.
 */
public class ExamineExecuteTaskActivity extends FatherActivity {

    @BindView(R.id.my_Nav)
    MyNavView my_Nav;
    @BindView(R.id.tv_big_item_name)
    TextView tv_big_item_name;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * operateFlag, state, objId and itemName are copied from the launch model in initData.
     */
    public boolean operateFlag;
    public String state; //状态

    private ExamineExecuteTaskViewModel viewModel;
    private ExamineExecuteTaskAdapter adapter;
    public String objId;//采集点的ID
    private String taskId;
    public String itemName;
    private String clickType; //当前点击item中控件的类型
    private String projectName; //当前检查项所属项目名称
    /**
     * Set on every adapter click or progress callback and then changed in place; the list is
     * redrawn with notifyDataSetChanged so the row shows the new status, pictures or problem
     * count.
     */
    private QueryTaskItemModel clickQueryTaskItemModel;
    private int progress;

    /**
     * Set once a photo or a scan succeeds; onDestroy needs one of them to be true before it posts
     * the parent refresh event.
     */
    public boolean isTakePic = false;
    public boolean isScanQrCode = false;
    /**
     * Camera output path chosen just before the camera is launched; doPicData compresses the photo
     * from this path.
     */
    private String filePath;
    /**
     * Written on the background stage of doPicData and read in its following stage.
     */
    private boolean picUploadFailed;
    private ExtraTaskItemModel extraTaskItemModel;
    /**
     * Chooses which offline table initData reads and which refresh event onDestroy posts.
     */
    private boolean isObject; //true是对象 false是分组


    /**
     * The model travels as a Serializable extra; initData reads it and isObject back under the
     * same keys.
     */
    public static void launch(Activity fatherActivity,ExtraTaskItemModel extraTaskItemModel ,boolean isObject) {
        Intent intent = new Intent(fatherActivity, ExamineExecuteTaskActivity.class);
        intent.putExtra("extraTaskItemModel",extraTaskItemModel);
        intent.putExtra("isObject",isObject);
        fatherActivity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examine_execute);
        // Paired with the unregister call in onDestroy; without this registration onEvent never
        // hears that a hazard was added.
        EventBus.getDefault().register(this);
        // Must run before initData, which uses my_Nav and the other bound views.
        ButterKnife.bind(this);
        MyLog.getCassName();
        initData();
    }


    private void initData() {
        // If the extra is missing, the fields below stay null.
        extraTaskItemModel = (ExtraTaskItemModel) getIntent().getSerializableExtra("extraTaskItemModel");
        isObject =  getIntent().getBooleanExtra("isObject",false);
        if (null != extraTaskItemModel){
            taskId = extraTaskItemModel.taskId;
            objId = extraTaskItemModel.objId;
            operateFlag = extraTaskItemModel.operateFlag;
            state = extraTaskItemModel.state;
            itemName = extraTaskItemModel.itemName;
            projectName = extraTaskItemModel.projectName;
        }

        // Only the left navigation button acts, and it closes the screen.
        my_Nav.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View view, int pos) {
                finish();
            }

            @Override
            public void centerClick(View view, int pos) { }

            @Override
            public void rightClick(View view, int pos) { }
        });


        // "queryTaskItem" arrives once the server list is in viewModel.queryTaskItemModelList;
        // "executeTask" arrives after an item was submitted, with the execute type as its
        // parameter.
        viewModel = new ExamineExecuteTaskViewModel((eventName, eventParams) -> {
            switch (eventName) {
                case "queryTaskItem":  //查询3级树成功
                    tv_big_item_name.setText(itemName);
                    showProgress();
                    adapter.notifyDataSetChanged();
                    dismiss();
                    break;
                case "executeTask":
                    String executeType = (String) eventParams;

                    // For execute type "2" the list is not refreshed here.
                    if(!"2".equals(executeType)){
                        adapter.notifyDataSetChanged();
                    }

                    //离线状态下的数据更新
                    if(clickQueryTaskItemModel !=null){
                        // Mode 1 copies status, finish time and pictures into the stored record.
                        updateQueryTaskItemModelForOffline(1);
                    }

                    dismiss();
                    // Type "2" with status "0", the status the abnormal-photo path sets, goes on
                    // to the hazard form.
                    if("2".equals(executeType)){ //异常
                         if("0".equals(clickQueryTaskItemModel.status)){
                             addQuestions();
                         }
                    }
                    break;
            }

        }, this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares the view model's list, so filling that list and calling
        // notifyDataSetChanged is how both the online and offline paths show data.
        adapter = new ExamineExecuteTaskAdapter(this, viewModel.queryTaskItemModelList);
        recyclerView.setAdapter(adapter);
        // The retry action on the error view repeats the same server query.
        initShowExceptionView(recyclerView,()->{
            viewModel.queryTaskItem(extraTaskItemModel.taskItemId,objId,extraTaskItemModel.isScaned);
        });


        // Online goes straight to the server. Offline reads the local store first and falls back
        // to the server query when nothing is stored.
        if(isHaveInternet()){ //有网络
            viewModel.queryTaskItem(extraTaskItemModel.taskItemId,objId,extraTaskItemModel.isScaned);
        }else { //离线
            showWithStatus("正在加载");
            if(isObject){
                //对象 看数据库是否有数据 没有请求网络
                TaskObject taskObjectKey = extraTaskItemModel.searchTaskObject;
                if(null != taskObjectKey){
                    Box<TaskObject> taskObjectBox = ObjectBox.get().boxFor(TaskObject.class);
                    // Object case: the stored TaskObject is matched by taskItemResultId, and its
                    // queryChilds become the items handed to dealData.
                    TaskObject taskObject = taskObjectBox.query().equal(TaskObject_.taskItemResultId,taskObjectKey.taskItemResultId).build().findFirst();
                    if(null != taskObject){
                        taskObject.childs = taskObject.queryChilds;
                        if(!CommonUtils.IsNull(taskObject.childs)){
                            viewModel.dealData(taskObject.childs,extraTaskItemModel.isScaned);
                            tv_big_item_name.setText(itemName);
                            showProgress();
                            adapter.notifyDataSetChanged();
                        }

                        dismiss();
                    }else { //离线没有数据 在线从网络中构建
                        dismiss();
                        viewModel.queryTaskItem(extraTaskItemModel.taskItemId,objId,extraTaskItemModel.isScaned);
                    }
                }else { //离线没有数据 在线从网络中构建
                    dismiss();
                    viewModel.queryTaskItem(extraTaskItemModel.taskItemId,objId,extraTaskItemModel.isScaned);
                }
            }else {
                //分组
                Box<QueryTaskGroupByClassifyIdModel> queryTaskGroupByClassifyIdModelBox  = ObjectBox.get().boxFor(QueryTaskGroupByClassifyIdModel.class);
                // Group case: the stored group is matched by taskItemId, and only its first
                // object's children are used, with isScaned passed as false.
                QueryTaskGroupByClassifyIdModel queryTaskGroupByClassifyIdModel = queryTaskGroupByClassifyIdModelBox.query().equal(QueryTaskGroupByClassifyIdModel_.taskItemId,extraTaskItemModel.taskItemId).build().findFirst();
                if(queryTaskGroupByClassifyIdModel != null){
                    queryTaskGroupByClassifyIdModel.objects = queryTaskGroupByClassifyIdModel.queryObjects;

                    if (!CommonUtils.IsNull(queryTaskGroupByClassifyIdModel.objects)) {

                        TaskObject taskObject =  queryTaskGroupByClassifyIdModel.objects.get(0);
                        taskObject.childs = taskObject.queryChilds;
                        if(!CommonUtils.IsNull(taskObject.childs)){

                            viewModel.dealData(taskObject.childs,false);
                            tv_big_item_name.setText(itemName);
                            showProgress();
                            adapter.notifyDataSetChanged();
                        }
                    }

                    dismiss();
                }else { //离线没有数据 在线从网络中构建
                    dismiss();
                    viewModel.queryTaskItem(extraTaskItemModel.taskItemId,objId,extraTaskItemModel.isScaned);
                }
            }
        }

        adapter.setOnClickListener(new ExamineExecuteTaskAdapter.OnClickListener() {

            @Override
            public void onClick(String type, QueryTaskItemModel queryTaskItemModel) {
                clickType = type;
                clickQueryTaskItemModel = queryTaskItemModel;

                if("showPhoto".equals(type)){
                    if(isHaveInternet()){
                        // Online shows the first picture name appended to the server image
                        // address; offline shows the compressed local file, and the last argument
                        // tells the viewer which kind it got.
                        LookBigPicActivity.launch(ExamineExecuteTaskActivity.this,( API.IP.ServerImageDown+ queryTaskItemModel.pictures.get(0)),false,1,queryTaskItemModel.finishTime,projectName,false);
                    }else {
                        LookBigPicActivity.launch(ExamineExecuteTaskActivity.this,(clickQueryTaskItemModel.imageLocalPath),false,1,queryTaskItemModel.finishTime,projectName,true);
                    }
                } else if("scanQrCode".equals(type)){
                    // Request code 1636 leads to the scanner once permission is granted, and 1634
                    // leads to the camera; both come back through onActivityResult.
                    CheckPermission(1636);

                }else if("takePhotoForScan".equals(type)){ //异常拍照
                    // Both photo types share one request code; the clickType saved above is what
                    // onActivityResult uses to choose status "0" or "1".
                    CheckPermission(1634);
                }else if("takePhoto".equals(type)){ //正常拍照
                    CheckPermission(1634);
                }else if("addQuestion".equals(type)){ //添加隐患
                    addQuestions();
                }else if("questionList".equals(type)){ //查看隐患
                    ExamineQuestionListActivity.launch(ExamineExecuteTaskActivity.this,taskId,queryTaskItemModel.taskItemResultId,"" ,1);
                }
            }

            @Override
            public void onProgress(QueryTaskItemModel queryTaskItemModel) {
                clickQueryTaskItemModel = queryTaskItemModel;
                //进度条带动
                if(!viewModel.finishedTaskItemIdList.contains(queryTaskItemModel.taskItemId)){
                    viewModel.finishedTaskItemIdList.add(queryTaskItemModel.taskItemId);
                    viewModel.childFinishCount = viewModel.childFinishCount + 1;
                    showProgress();
                }

                // Online submits the item. Offline stamps the finish time as yyyyMMddHHmmss, opens
                // the hazard form for status "0" and saves with mode 2.
                if(isHaveInternet()){ //有网络
                    viewModel.itemExecuteTask(clickQueryTaskItemModel);
                }else { //离线
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                    clickQueryTaskItemModel.finishTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));

                    if("0".equals(clickQueryTaskItemModel.status)) {
                        addQuestions();
                    }

                    updateQueryTaskItemModelForOffline(2);
                }

            }
        });
    }

    //添加隐患
    private void addQuestions() {

        // Copies the object identity from the launch model onto the item before the item is handed
        // to the hazard form.
        if(extraTaskItemModel != null){
            clickQueryTaskItemModel.objId=objId;
            clickQueryTaskItemModel.objName=extraTaskItemModel.objName;
            clickQueryTaskItemModel.objCode=extraTaskItemModel.objCode;
            clickQueryTaskItemModel.localProjectId=extraTaskItemModel.projectId;
        }

        ExamineAddQuestionActivity.launch(ExamineExecuteTaskActivity.this,clickQueryTaskItemModel,"matter","",taskId);
    }

    /**
     * Example: 3 of 8 done shows "3/8" and progress 300 / 8 = 37, since integer division
     * truncates; childCount must be above zero here.
     */
    private void showProgress() {
        tv_progress.setText(viewModel.childFinishCount+"/"+viewModel.childCount);
        progress = viewModel.childFinishCount * 100 / viewModel.childCount;
        progressBar.setProgress(progress);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

         // Only successful results are handled; a cancelled camera or scanner leaves the item as
         // it was.
         if(resultCode == RESULT_OK){
              // Camera result: status "0" for an abnormal photo and "1" for a normal one, then a
              // finish time, a "takePic" event and picture processing.
              if (requestCode == 1022) {
                  isTakePic = true;
                  if("takePhotoForScan".equals(clickType)){
                      clickQueryTaskItemModel.status = "0";
                  }else if("takePhoto".equals(clickType)){
                      clickQueryTaskItemModel.status = "1";
                  }

                  SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                  clickQueryTaskItemModel.finishTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));

                  EventBus.getDefault().post(new ExamineEventBusModel( "takePic"));

                  doPicData();
             } else if (requestCode == 400) {
                // Scanner result: only "scanFail" clears the status; any other value, including
                // the "" used when no data came back, counts as a successful scan.
                String result =  data != null ? data.getStringExtra("result") : "";
                if("scanFail".equals(result)){
                    clickQueryTaskItemModel.status = "";
                }else {
                    isScanQrCode = true;
                    clickQueryTaskItemModel.status = "1";

                    //将执行完成时间戳缓存下来
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                    clickQueryTaskItemModel.finishTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));


                    EventBus.getDefault().post(new ExamineEventBusModel("scanQrCode"));

                    // Online submits the item; offline redraws the list and saves with mode 2,
                    // which sets status, finish time and isUpload "1".
                    if(isHaveInternet()){ //有网络
                        viewModel.itemExecuteTask(clickQueryTaskItemModel);
                    }else {
                        adapter.notifyDataSetChanged();

                        updateQueryTaskItemModelForOffline(2);
                    }
                 }
             }
         }
     }

    /**
     * Runs after a camera result, so filePath must already name the photo the camera wrote.
     */
    private void doPicData() {
        // The callback runs in stages. DEAL_IO_DATA compresses and uploads the photo, then emits
        // to trigger DEAL_DATA_NEXT, which refreshes the list and executes the item unless the
        // online upload failed. The loading dialog is closed in DEAL_DATA_NEXT or DEAL_DATA_ERROR.
        LocalDataOperation.getInstance().dealLocalData(this, (eventName, eventParams) -> {
            switch (eventName) {
                case "DEAL_IO_DATA":
                    ObservableEmitter emitter = (ObservableEmitter) eventParams;
                    picUploadFailed = false;
                    String compressPath = PictureUtils.compressImage(filePath, getOfflineImagePath(), 100);
                    File file = new File(compressPath);

                    if (file.exists()) {

                        String imageName = file.getName();

                        if(isHaveInternet()){
                            // The flag is raised before the upload and cleared only when the
                            // response's Result is "success", so an empty response, bad JSON or
                            // any other Result leaves it set.
                            picUploadFailed = true;
                            String areaData = UploadImage.uploadFiles(file, API.IP.ServerImageUp + imageName);

                            if(!TextUtils.isEmpty(areaData)){
                                JSONObject jsonObject = null;
                                String result = null;
                                try {
                                    jsonObject = new JSONObject(areaData);
                                    result = jsonObject.getString("Result");

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                if("success".equals(result)){
                                    picUploadFailed = false;

                                    if (clickQueryTaskItemModel.pictures == null)
                                        clickQueryTaskItemModel.pictures = new ArrayList<>();
                                    clickQueryTaskItemModel.pictures.add(imageName);
                                }
                            }
                        }else {
                            // Offline keeps both the image name and the compressed local path;
                            // showPhoto reads imageLocalPath when there is no network.
                            if (clickQueryTaskItemModel.pictures == null)
                                clickQueryTaskItemModel.pictures = new ArrayList<>();
                            clickQueryTaskItemModel.pictures.add(imageName);
                            clickQueryTaskItemModel.imageLocalPath = compressPath;
                        }
                    }
                    // Emits even when no compressed file exists, so the next stage still runs and
                    // closes the loading dialog.
                    emitter.onNext("");
                    break;
                case "DEAL_DATA_NEXT":
                    adapter.notifyDataSetChanged();

                    // After a failed upload the item is not submitted, but the list is still
                    // redrawn. Offline saves with mode 3: status, finish time, pictures and
                    // isUpload.
                    if(picUploadFailed){
                        ToastUtils.showMyToast("图片上传失败");
                    }else if(isHaveInternet()){ //有网络
                        viewModel.itemExecuteTask(clickQueryTaskItemModel);
                    }else { //离线
                        adapter.notifyDataSetChanged();

                        updateQueryTaskItemModelForOffline(3);
                    }
                    dismiss();
                    break;
                case "SHOW_DIALOG_IN_MAIN":
                    showWithStatus("加载中");
                    break;
                case "DEAL_DATA_ERROR":
                    dismiss();
                    break;
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExamineEventBusModel model) {
        // problemCount is kept as a decimal string: empty becomes "1", and "2" becomes "3". It
        // applies to the last tapped item, the one addQuestions passed to the form.
        if ("addQuestionSuccessForMatter".equals(model.type)) { //添加隐患
            if(TextUtils.isEmpty(clickQueryTaskItemModel.problemCount)){
                clickQueryTaskItemModel.problemCount = "1";
            }else {
                int questionCount = Integer.parseInt(clickQueryTaskItemModel.problemCount);
                questionCount = questionCount + 1;
                clickQueryTaskItemModel.problemCount = String.valueOf(questionCount);
            }
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // Posts only if a photo or scan succeeded on this screen and the finished count equals the
        // total; isObject chooses the event name.
        if((isScanQrCode || isTakePic)&&(viewModel.childFinishCount == viewModel.childCount)){
            if(isObject){
                //发送需要唤醒刷新的父页面数据
                EventBus.getDefault().post(new ExamineEventBusModel("saveAllItemsForObject"));
            }else {
                //分组
                EventBus.getDefault().post(new ExamineEventBusModel("saveAllItemsForBigItem"));
            }
        }
    }

    //检测授权
    public void CheckPermission(int RequestCode) {

        // The request code is handed back to permissionListener, which uses it to choose the
        // camera or the scanner; a rationale dialog is shown when the library asks for one.
        AndPermission.with(this)
                .requestCode(RequestCode)
                .permission(Permission.CAMERA)
                .callback(permissionListener)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(ExamineExecuteTaskActivity.this, rationale).show();
                    }
                })
                .start();

    }

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // Nothing is launched when CommonUtils.is1Time() returns true.
            if(!CommonUtils.is1Time()){
                if (requestCode == 1634) {
                    Intent in = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    filePath = getFilePath();
                    // The camera writes to a fresh path from getFilePath, kept in filePath for
                    // doPicData; the result returns under 1022.
                    in.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(filePath)));
                    in.putExtra("return-data", true);
                    startActivityForResult(in, 1022);
                }else if (requestCode == 1636) { //去扫码
                    // The scanner gets the object id, the expected qrCode and type 5; its result
                    // returns under 400.
                    startActivityForResult(new Intent(ExamineExecuteTaskActivity.this, ScanCodeActivity.class).
                            putExtra("odj_id", objId).putExtra("qrCode",extraTaskItemModel.qrCode).putExtra("type",5), 400);
                }
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            ToastUtils.showMyToast("相机权限获取失败");
        }
    };


    //离线状态下数据库更新
    private void updateQueryTaskItemModelForOffline(int type) {
        Box<QueryTaskItemModel> queryTaskItemModelBox  = ObjectBox.get().boxFor(QueryTaskItemModel.class);
        // The stored item is matched by taskItemResultId, and nothing is written if no match is
        // found.
        QueryTaskItemModel queryTaskItemModel = queryTaskItemModelBox.query().equal(QueryTaskItemModel_.taskItemResultId,clickQueryTaskItemModel.taskItemResultId).build().findFirst();

        if(queryTaskItemModel != null){

            queryTaskItemModel.status = clickQueryTaskItemModel.status;
            // Modes: 1 copies status, time and pictures; 2 copies status and time and sets
            // isUpload "1"; any other mode copies status, time and pictures and sets isUpload "1".
            if(1 == type ){ //拍照上传图片 此时有可能有图片数据 也可能没有图片数据
                queryTaskItemModel.finishTime = clickQueryTaskItemModel.finishTime;
                queryTaskItemModel.pictures = clickQueryTaskItemModel.pictures;
            }else if(2 == type){ //扫码 或者不带拍照
                queryTaskItemModel.finishTime = clickQueryTaskItemModel.finishTime;
                queryTaskItemModel.isUpload = "1";
            }else {
                queryTaskItemModel.finishTime = clickQueryTaskItemModel.finishTime;
                queryTaskItemModel.pictures = clickQueryTaskItemModel.pictures;
                queryTaskItemModel.isUpload = "1";
            }

            // put writes back the record read from the box, so it replaces that stored entry.
            queryTaskItemModelBox.put(queryTaskItemModel);
            LogUtils.e("appdev","数据库-事项更新");
        }
    }

}
