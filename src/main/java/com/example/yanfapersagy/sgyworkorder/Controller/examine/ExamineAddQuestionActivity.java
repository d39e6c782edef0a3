/*
 * Screen for reporting a problem against an inspection task item: it fills the view model's
 * submission content from the task item passed in the launch intent, shows the form as
 * RecyclerView rows, and submits when the nav bar's right button is pressed. Three picker fields
 * open a bottom popup: problem type, reason and owning department. Type and department lists load
 * once, from the server when online or from the local ObjectBox store otherwise, and are then
 * reused. Picked photos are compressed, uploaded when online, and recorded both as display entries
 * and as file names in the content. A successful submit posts an EventBus event whose name depends
 * on whether the report is for a big item, and a DeletePicEvent received on EventBus removes a
 * photo.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.examine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.examine.ExamineAddQuestionAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.ObjectBox;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage.Repair_ImgSelActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.eventbus.DeletePicEvent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Photos;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.Deduction;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.ExamineEventBusModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryAttributionDeptListModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryProblemTypeListModel;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskItemModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideApp;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.LocalDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PictureUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ScreenUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.UploadImage;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectListPopupWindow;
import com.example.yanfapersagy.sgyworkorder.VMModel.examine.ExamineAddQuestionViewModel;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelConfig;

import io.objectbox.query.Query;
import io.reactivex.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  巡检提交问题
 */
public class ExamineAddQuestionActivity extends FatherActivity {

    /**
     * Request code handed to the image picker; onActivityResult ignores results that carry any
     * other code.
     */
    private static final int REQUEST_CODE_PIC = 1;

    @BindView(R.id.my_Nav)
    MyNavView my_Nav;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Holds the submission content and the rows the adapter renders; the callback set in initData
     * receives its results by event name.
     */
    public ExamineAddQuestionViewModel viewModel;
    private ExamineAddQuestionAdapter adapter;
    /**
     * Problem reasons taken from the task item; its positions are the positions shown in the
     * reason popup, so a popup tap indexes straight into it.
     */
    private List<Deduction> deductionList = new ArrayList<>();
    /**
     * Created lazily on first load and only appended to; a popup position indexes into this list.
     */
    private List<QueryProblemTypeListModel> queryProblemTypeListModelList;
    private List<QueryAttributionDeptListModel> queryAttributionDeptListModelList;
    /**
     * Set once the list has been requested or read locally, so later taps open the popup from the
     * cached list without another query.
     */
    private boolean isGetProblemTypeList,isGetAttributionDeptList;
    private SelectListPopupWindow mPopupWarehouse;      //选择弹出器
    /**
     * Image loader given to the picker, built in initData.
     */
    private ImageLoader loader;

    /**
     * type "bigItem" makes the report attach to item_bigTaskId; any other value attaches it to the
     * task item's taskItemResultId.
     */
    public static void launch(Activity activity, QueryTaskItemModel queryTaskItemModel, String type, String item_bigTaskId, String taskId){
        activity.startActivity(new Intent(activity,ExamineAddQuestionActivity.class).putExtra("queryTaskItemModel",queryTaskItemModel)
                .putExtra("type",type).putExtra("taskItemIdBig",item_bigTaskId).putExtra("taskId",taskId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examine_add_question);
        // Needed for onEvent to receive DeletePicEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        MyLog.getCassName();
        initData();
    }

    private void initData(){
        // Integer division, e.g. a 1080-pixel-wide screen gives 360, so picker thumbnails are
        // decoded at 360×360.
        int itemWidth = ScreenUtils.getScreenWidth(this) / 3;     //获取图片的展示控件的宽度
        // Skips Glide's memory cache and resizes each image to an itemWidth square, so thumbnails
        // load at reduced size from their path.
        loader = (context, path, imageView) ->
                GlideApp
                        .with(context)
                        .load(path)
                        .skipMemoryCache(true)
                        .override(itemWidth,itemWidth)
                        .into(imageView);
        // May be null, in which case the content seeding below is skipped.
        QueryTaskItemModel queryTaskItemModel = (QueryTaskItemModel) getIntent().getSerializableExtra("queryTaskItemModel");
        String type = getIntent().getStringExtra("type");
        String item_bigTaskId = getIntent().getStringExtra("taskItemIdBig");
        my_Nav.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View view, int index) {
                finish();
            }
            @Override
            public void rightClick(View view, int index) {
                // Picks the affiliated id the same way as the seeding below: the big item id for
                // "bigItem", otherwise the task item's result id.
                if("bigItem".equals(type)){
                    viewModel.reportProblem(type,item_bigTaskId);
                }else{
                    viewModel.reportProblem(type,queryTaskItemModel.taskItemResultId);
                }
            }
            @Override
            public void centerClick(View view, int index) {
            }
        });

        // Results arrive here by name; for the two list queries, params carries the fetched list.
        viewModel = new ExamineAddQuestionViewModel((name, params) -> {
            switch (name){
                case "reportProblem":
                    showSuccessWithStatus("提交成功");
                    if("bigItem".equals(type)){
                        EventBus.getDefault().post(new ExamineEventBusModel("addQuestionSuccessForBigItem"));
                    }else{
                        EventBus.getDefault().post(new ExamineEventBusModel("addQuestionSuccessForMatter"));
                    }
                    // Finishing waits one second so the success status stays visible first.
                    recyclerView.postDelayed(() -> finish(),1000);
                    break;
                case "load_success":
                    adapter.notifyDataSetChanged();
                    break;
                case "queryProblemTypeList":
                    // Results are appended to the cache, so a null or empty response still leaves
                    // an empty list and the popup opens with no entries.
                    isGetProblemTypeList = true;
                    dismiss();
                    if(queryProblemTypeListModelList == null)
                        queryProblemTypeListModelList = new ArrayList<>();
                    List<QueryProblemTypeListModel> datas4 = (List<QueryProblemTypeListModel>) params;
                    if(!CommonUtils.IsNull(datas4))
                        queryProblemTypeListModelList.addAll(datas4);
                    showWareHousePopup("question_type");
                    break;
                case "queryAttributionDeptList":
                    isGetAttributionDeptList = true;
                    dismiss();
                    if(queryAttributionDeptListModelList == null)
                        queryAttributionDeptListModelList = new ArrayList<>();
                    List<QueryAttributionDeptListModel> datas5 = (List<QueryAttributionDeptListModel>) params;
                    if(!CommonUtils.IsNull(datas5))
                        queryAttributionDeptListModelList.addAll(datas5);
                    showWareHousePopup("question_dept");
                    break;
                default:
                    break;
            }
        }, this);
        //以任务点存储的数据为初始数据
        if(queryTaskItemModel != null){
            // Seeds the content from the task item, so a problem type already stored on the item
            // is preselected in the form.
            viewModel.content.taskId = getIntent().getStringExtra("taskId");
            viewModel.content.projectId = queryTaskItemModel.localProjectId;
            if ("bigItem".equals(type)) {
                viewModel.content.affiliatedId = item_bigTaskId;
            }else{
                viewModel.content.affiliatedId = queryTaskItemModel.taskItemResultId;
            }
            viewModel.content.taskItemId = queryTaskItemModel.taskItemId;
            viewModel.content.objId = queryTaskItemModel.objId;
            viewModel.content.objName = queryTaskItemModel.objName;
            viewModel.content.objCode = queryTaskItemModel.objCode;
            viewModel.content.problemTypeId = queryTaskItemModel.problemTypeId;
            viewModel.content.problemTypeName = queryTaskItemModel.problemTypeName;

            // A positive id marks an item stored in ObjectBox; the item is attached to its box
            // before queryDeduction is read, and that value then replaces deduction.
            if(queryTaskItemModel.id > 0){
                ObjectBox.get().boxFor(QueryTaskItemModel.class).attach(queryTaskItemModel);
                queryTaskItemModel.deduction = queryTaskItemModel.queryDeduction;
            }
            //有问题原因就在这里获取
            if (!CommonUtils.IsNull(queryTaskItemModel.deduction)) {
                deductionList.addAll(queryTaskItemModel.deduction);
            }
            //只有一个原因且原因描述为空时直接选中该原因，不展示问题原因
            if (!CommonUtils.IsNull(deductionList)) {
                // Example: one reason with an empty reasonDesc hides the reason row and preselects
                // its reasonId with an empty description; one reason with a description, or two or
                // more reasons, shows the row; no reasons hides it.
                if (deductionList.size() == 1) {
                    viewModel.isShowQuestionReason = !TextUtils.isEmpty(deductionList.get(0).reasonDesc);
                    if(!viewModel.isShowQuestionReason){
                        viewModel.content.reasonId = deductionList.get(0).reasonId;
                        viewModel.content.reasonDesc = "";
                    }
                }else{
                    viewModel.isShowQuestionReason = true;
                }
            }else{
                viewModel.isShowQuestionReason = false;
            }
        }

        // The adapter is given the view model's data_Array list; load_success refreshes it with
        // notifyDataSetChanged.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExamineAddQuestionAdapter(this,viewModel.data_Array);
        recyclerView.setAdapter(adapter);
        // Builds the form rows from the content seeded above; it runs again after each popup
        // choice and photo change.
        viewModel.initUIData();
        adapter.setOnEditPic(new ExamineAddQuestionAdapter.EditPic() {
            @Override
            public void onAddPic(int size, int maxCount) {
                // addPic works out the remaining limit itself from size.
                addPic(size);
            }

            @Override
            public void onClick(String type) {
                //问题类型：已获取则直接弹框，否则联网查询或读取本地缓存
                if("question_type".equals(type)){
                    if(isGetProblemTypeList){
                        showWareHousePopup("question_type");
                    }else{
                        // Online, the view model queries the server and its queryProblemTypeList
                        // callback opens the popup; offline, the stored list is read and, if it is
                        // empty, the server query is tried anyway.
                        if(isHaveInternet()){
                            viewModel.queryProblemTypeList(false);
                        }else{
                            showWithStatus("正在加载");
                            // Set before the local read, so a loaded stored list is reused by
                            // later taps without reading the store again.
                            isGetProblemTypeList = true;
                            Query<QueryProblemTypeListModel> mBuilder = ObjectBox.get().boxFor(QueryProblemTypeListModel.class).query().build();
                            List<QueryProblemTypeListModel> datas = mBuilder.find();
                            if(!CommonUtils.IsNull(datas)){
                                if(queryProblemTypeListModelList == null)
                                    queryProblemTypeListModelList = new ArrayList<>();
                                queryProblemTypeListModelList.addAll(datas);
                                runOnUiThread(() -> {
                                    // The loading status is dismissed before the popup or the
                                    // fallback query starts.
                                    dismiss();
                                    showWareHousePopup("question_type");
                                });
                            }else{
                                runOnUiThread(() -> {
                                    dismiss();
                                    viewModel.queryProblemTypeList(false);
                                });
                            }
                        }
                    }
                }else if("question_reason".equals(type)){
                    // Reasons come from the task item loaded in initData, so no query is needed.
                    showWareHousePopup("question_reason");
                }else{
                    // Any type other than question_type and question_reason is handled as the
                    // department field, with the same cached, online and offline paths as the
                    // problem type.
                    if(isGetAttributionDeptList){
                        showWareHousePopup("question_dept");
                    }else{
                        if(isHaveInternet()){
                            viewModel.queryAttributionDeptList(false);
                        }else{
                            showWithStatus("正在加载");
                            isGetAttributionDeptList = true;
                            Query<QueryAttributionDeptListModel> mBuilder = ObjectBox.get().boxFor(QueryAttributionDeptListModel.class).query().build();
                            List<QueryAttributionDeptListModel> datas = mBuilder.find();
                            if(!CommonUtils.IsNull(datas)){
                                if(queryAttributionDeptListModelList == null)
                                    queryAttributionDeptListModelList = new ArrayList<>();
                                queryAttributionDeptListModelList.addAll(datas);
                                runOnUiThread(() -> {
                                    dismiss();
                                    showWareHousePopup("question_dept");
                                });
                            }else{
                                runOnUiThread(() -> {
                                    dismiss();
                                    viewModel.queryAttributionDeptList(false);
                                });
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 选择弹框触发
     */
    private void showWareHousePopup(String type) {
        // A new popup is built on each call; the listener passed here only closes it.
        mPopupWarehouse = new SelectListPopupWindow(this, v -> mPopupWarehouse.dismiss());
        mPopupWarehouse.setBtn(false,"");
        mPopupWarehouse.setBtnbottom(false,"");
        if("question_type".equals(type)){
            mPopupWarehouse.setTitle(true,"选择问题类型");
            mPopupWarehouse.setList(queryProblemTypeListModelList,"examine_question_type");
        }else if("question_reason".equals(type)){
            mPopupWarehouse.setTitle(true,"选择问题原因");
            mPopupWarehouse.setList(deductionList,"examine_question_reason");
        }else{
            mPopupWarehouse.setTitle(true,"选择归属部门");
            mPopupWarehouse.setList(queryAttributionDeptListModelList,"examine_dept");
        }
        // position indexes the same list passed to setList above, so that list must not change
        // while the popup is open.
        mPopupWarehouse.setOnItemClickListener(position -> {
            if("question_type".equals(type)){
                viewModel.content.problemTypeId = queryProblemTypeListModelList.get(position).problemTypeId;
                viewModel.content.problemTypeName = queryProblemTypeListModelList.get(position).problemTypeName;
            }else if("question_reason".equals(type)){
                viewModel.content.reasonId = deductionList.get(position).reasonId;
                // A reason with no description is stored as "其他" so the form still shows a label.
                String questionReason = TextUtils.isEmpty(deductionList.get(position).reasonDesc)?"其他":deductionList.get(position).reasonDesc;
                viewModel.content.reasonDesc = questionReason;
            }else{
                viewModel.content.deptId =queryAttributionDeptListModelList.get(position).deptId;
                viewModel.content.deptName =queryAttributionDeptListModelList.get(position).deptName;
            }
            // Rebuilds the rows so the new choice appears in the form.
            viewModel.initUIData();
        });
        // The popup sits at the bottom center of the window.
        mPopupWarehouse.showAtLocation(my_Nav,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and missing data all return early.
        if (resultCode != RESULT_OK || requestCode != REQUEST_CODE_PIC || data == null)
            return;
        // The picker returns the chosen paths under the key "result".
        List<String> pathList = data.getStringArrayListExtra("result");

        doPicDatas(pathList);
    }

    private void doPicDatas(List<String> pathList){
        // Work runs through named callbacks: SHOW_DIALOG_IN_MAIN shows a loading status,
        // DEAL_IO_DATA compresses and uploads, DEAL_DATA_NEXT rebuilds the rows and dismisses the
        // status, and DEAL_DATA_ERROR only dismisses it.
        LocalDataOperation.getInstance().dealLocalData(this, (name, params) -> {
            switch (name) {
                case "DEAL_DATA_ERROR":
                    dismiss();
                    break;
                case "DEAL_DATA_NEXT":
                    viewModel.initUIData();
                    dismiss();
                    break;
                case "SHOW_DIALOG_IN_MAIN":
                    showWithStatus("加载中");
                    break;
                case "DEAL_IO_DATA":
                    //在子线程中压缩并处理图片
                    ObservableEmitter<String> emitter = (ObservableEmitter<String>) params;
                    for (String path : pathList) {
                        Log.e("已选择图片的路径为-----",path);
                        // Each image is compressed into the offline image directory; a path whose
                        // compressed file does not exist is skipped and not recorded.
                        String picPathStr = PictureUtils.compressImage(path,getOfflineImagePath(),100);
                        File file = new File(picPathStr);
                        if(file.exists()){
                            String fileName = file.getName();
                            if(isHaveInternet()){   //有网络则上传图片
                                // The upload goes to the image endpoint with the file name
                                // appended; the photo is recorded only when the JSON reply's
                                // Result is "success", so an empty reply, an unparsable reply or
                                // any other Result leaves it out.
                                String data = UploadImage.uploadFiles(file, API.IP.ServerImageUp+fileName);
                                if(!TextUtils.isEmpty(data)){
                                    String Result = null;
                                    try {
                                        Result = new JSONObject(data).getString("Result");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    if ("success".equals(Result)){
                                        Photos photos = new Photos();
                                        // picPathList and content.pictures are appended together,
                                        // one entry each, so their indexes stay aligned.
                                        photos.itemType = 2;
                                        photos.path = picPathStr;
                                        photos.key = fileName;
                                        viewModel.picPathList.add(photos);
                                        viewModel.content.pictures.add(fileName);
                                    }
                                }
                            }else{  //没有网络图片名存储起来
                                // Offline, the compressed photo is recorded without upload, in the
                                // same form as after a successful upload.
                                Photos photos = new Photos();
                                photos.itemType = 2;
                                photos.path = picPathStr;
                                photos.key = fileName;
                                viewModel.picPathList.add(photos);
                                viewModel.content.pictures.add(fileName);
                            }
                        }
                    }
                    // Signals that every chosen path has been processed.
                    emitter.onNext("");
                    break;
            }
        });
    }

    //删除图片事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeletePicEvent bean) {
        // Removes the first photo whose key matches; the same index is removed from
        // content.pictures, which relies on both lists having been appended in step.
        String key = bean.getKey();
        for (int i = 0;i < viewModel.picPathList.size();i++) {
            if (viewModel.picPathList.get(i).key.equals(key)) {
                viewModel.picPathList.remove(i);
                viewModel.content.pictures.remove(i);
                break;
            }
        }
        // Rows are rebuilt even when no key matched.
        viewModel.initUIData();
    }

    /**
     * size is the number of photos already chosen; the picker allows 9 minus that, e.g. 3 chosen
     * leaves 6 more, and results return to onActivityResult under REQUEST_CODE_PIC.
     */
    public void addPic(int size) {
        Repair_ImgSelActivity.startActivity(this, new ImgSelConfig.Builder(this, loader) //loader控件中添加的图片样式
                // 是否多选
                .multiSelect(true)
                // 是否记住上次选中记录
                .rememberSelected(false)
                // “确定”和“预览”的按钮颜色
                .btnTextColor(Color.WHITE)
                // 状态栏颜色
                .statusBarColor(getResources().getColor(R.color.BgBlue_2E3679))
                // 返回图标ResId
                .backResId(R.mipmap.nav_back)
                // 标题
                .title("选择图片")
                // 标题文字颜色
                .titleColor(Color.WHITE)
                // TitleBar背景色
                .titleBgColor(getResources().getColor(R.color.BgBlue_2E3679))
                // 最大选择图片数量
                .maxNum(9-size)
                // 裁剪
                .needCrop(false)
                // 裁剪大小，needCrop为true的时候生效
                .cropSize(1, 1, 200, 200)
                // 第一个是否显示相机
                .needCamera(true)
                .build(), REQUEST_CODE_PIC);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration from onCreate so no DeletePicEvent reaches the closed screen.
        EventBus.getDefault().unregister(this);
    }
}
