/*
 * Shows a picture file passed in the "path" extra and lets the user attach it to a target of one
 * step of the work order held in MyApplication. The three step indices from launch locate that
 * step, which seeds ChoseVideoViewModel, and ChoseVideoAdapter lists the view model's rows.
 * Pressing the nav bar's right button runs confirm, which uploads the file on a worker thread and
 * then, on the UI thread, writes the upload key into the shared order for every selected row.
 * Depending on the row, that is a picture entry, a remark built by beginSend, or a new offline
 * exec record, and EventBus events announce each change. ChoseVideoHandler then hides the progress
 * status.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.ChoseVideoAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.EventBus.OrderAddRemarkEvent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.EventBus.OrderRefreshImageEvent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.EventBus.OrderRreshEvent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CCustoms;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CInfoPoint;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2Confirm;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecRecord;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.PictureBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean.RemarkBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.UploadImage;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.RenWu.ChoseVideoViewModel;
import com.google.gson.Gson;

import java.io.File;
import java.lang.ref.WeakReference;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ChoseVideoActivity extends FatherActivity {
    /**
     * Created when the activity is built and holds it only weakly; confirm sends message 0 once
     * its UI-thread work ends, and that message dismisses the progress status.
     */
    public Handler mHandler = new ChoseVideoHandler(this);
    @BindView(R.id.whole_nav)
    MyNavView mNavView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.chose_video_photo)
    ImageView mImageView;
    /**
     * The picture chosen by the caller, opened in initView and reused for the upload, the remark's
     * path_list and the local path carried by OrderRefreshImageEvent.
     */
    private File mFile;
    private ChoseVideoViewModel mViewModel;
    private ChoseVideoAdapter mAdapter;
    /**
     * Upload key set in confirm as project id + current millis + file extension, e.g. project
     * "P1", millis 123 and "a.jpg" give "P1123.jpg"; it ends the upload URL and is the value
     * stored in pictures, photos and pic_descs.
     */
    private String mKey;
    /**
     * Absolute path of mFile, captured together with mKey so the exec record can list the local
     * file next to its key.
     */
    private String mPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_video);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Indices into matters, matter_steps and steps of nowChoseOrderContent; a missing extra
        // defaults to 0.
        int currentPos_matter = getIntent().getIntExtra("currentPos_matter", 0);
        int currentPos_obj = getIntent().getIntExtra("currentPos_obj", 0);
        int currentPos_step = getIntent().getIntExtra("currentPos_step", 0);
        String path = getIntent().getStringExtra("path");
        // path must not be null, since new File(null) throws NullPointerException;
        // BitmapFactory.decodeFile returns null for an undecodable file, which leaves the image
        // view empty.
        mFile = new File(path);
        Bitmap bm = BitmapFactory.decodeFile(mFile.getAbsolutePath());
        mImageView.setImageBitmap(bm);
        // The step is looked up here only to seed the view model; confirm walks the same index
        // path again so that it edits the live objects inside MyApplication. An index out of range
        // throws here.
        MatterSteps2 currentStep = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(currentPos_matter).matter_steps.get(currentPos_obj).steps.get(currentPos_step);
        // The left button closes without saving; the right button passes the same three indices
        // captured above to confirm.
        mNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View view, int position) {
                finish();
            }

            @Override
            public void centerClick(View view, int position) {

            }

            @Override
            public void rightClick(View view, int position) {
                confirm(currentPos_matter, currentPos_obj, currentPos_step);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Only the "load_success" notification is handled, and it redraws the list; initData is
        // called last so that mAdapter already exists when that notification comes from it.
        mViewModel = new ChoseVideoViewModel((name, object) -> {
            switch (name) {
                case "load_success":
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the view model's own data_Array, so changes the view model makes to
        // it appear after notifyDataSetChanged.
        mAdapter = new ChoseVideoAdapter(this, mViewModel.data_Array);
        mRecyclerView.setAdapter(mAdapter);
        mViewModel.initData(currentStep);
    }


    /**
     * 开始发送
     */
    public void beginSend(int mode, String fileName, MatterSteps2CInfoPoint pageInfopoint, MatterSteps2CCustoms pageCustom, int index, int numindex, String title) {
        // Builds one remark holding a single picture (fileName as key, empty description) and the
        // local path, stamped with the current executor and time, and appends it to pageInfopoint
        // for mode 0 or pageCustom for mode 1; any other mode attaches nothing. No network call is
        // made, so the success status follows immediately.
        showWithStatus("保存中");
        RemarkBean orderAddRemarkBean = new RemarkBean();
        orderAddRemarkBean.description = "";
        // The bean's lists are cleared before filling so the remark carries exactly one picture,
        // one path and no sounds, whatever RemarkBean starts with.
        orderAddRemarkBean.pic_descs.clear();
        PictureBean pictureBean = new PictureBean(fileName, "");
        orderAddRemarkBean.pic_descs.add(pictureBean);
        orderAddRemarkBean.path_list.clear();
        orderAddRemarkBean.path_list.add(mFile.getAbsolutePath());
        orderAddRemarkBean.sounds.clear();
        orderAddRemarkBean.temp_sounds.clear();
        orderAddRemarkBean.executor_id = Constant.person_id;
        orderAddRemarkBean.executor_name = Constant.person_name;
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat ft = new SimpleDateFormat("yyyyMMddHHmmss");
        Date curDate = new Date(System.currentTimeMillis());
        String datetime = ft.format(curDate);
        orderAddRemarkBean.operate_time = datetime;
        if (mode == 0) {
            pageInfopoint.remark.add(orderAddRemarkBean);
            MyApplication.getSelf().pageInfopoint = pageInfopoint;
        } else if (mode == 1) {
            pageCustom.remark.add(orderAddRemarkBean);
            // The custom object goes into the same MyApplication field as the info point in mode
            // 0, so that field's declared type accepts both.
            MyApplication.getSelf().pageInfopoint = pageCustom;
        }
        showSuccessWithStatus("保存成功");
        // Subscribers receive the remark along with the group index, item index and code that
        // confirm matched.
        EventBus.getDefault().post(new OrderRreshEvent(orderAddRemarkBean, index, numindex, title));
        finish();
    }


    /**
     * The upload runs off the UI thread; the reply handling and every edit to the order are posted
     * back with runOnUiThread, so the shared order object is changed only on the UI thread.
     */
    private void confirm(int currentPos_matter, int currentPos_obj, int currentPos_step) {
        showWithStatus("正在加载数据");
        new Thread(() -> {
            // Takes the extension including its dot; for a name with no dot, lastIndexOf returns
            // -1 and substring(-1) throws StringIndexOutOfBoundsException on this worker thread.
            String fileKey = mFile.getName().substring(mFile.getName().lastIndexOf("."));
            mKey = Constant.project_id + System.currentTimeMillis() + fileKey;
            mPath = mFile.getAbsolutePath();
            String uploadUrl = API.IP.ServerImageUp + mKey;
            String result = UploadImage.uploadFiles(mFile, uploadUrl);
            LogUtil.e("上传文件结果：" + result);
            // Only a non-null reply is handled; every later step, including the message that
            // dismisses the status, runs inside this branch.
            if (result != null) {
                runOnUiThread(() -> {
                    String jsonResult = null;
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Unparseable JSON or a missing "Result" key is caught and leaves
                        // jsonResult null, which leads to the upload-failure toast.
                        jsonResult = jsonObject.getString("Result");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(jsonResult) && jsonResult.equals("success")) {
                        // Every selected row is processed, so several selected targets each
                        // receive the same key.
                        for (int i = 0; i < mViewModel.data_Array.size(); i++) {
                            if (mViewModel.data_Array.get(i).is_Select) {
                                //说明选择的是检查点
                                if (mViewModel.data_Array.get(i).cell_Value instanceof MatterSteps2CInfoPoint) {
                                    MatterSteps2CInfoPoint cell_Value = (MatterSteps2CInfoPoint) mViewModel.data_Array.get(i).cell_Value;
                                    for (int k = 0; k < MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(currentPos_matter).matter_steps.get(currentPos_obj).steps.get(currentPos_step).confirm_result.size(); k++) {
                                        for (int l = 0; l < MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(currentPos_matter).matter_steps.get(currentPos_obj).steps.get(currentPos_step).confirm_result.get(k).info_points.size(); l++) {
                                            // Matches by code across every confirm_result group k
                                            // and every info point l, so the same code found in
                                            // several groups is handled once per match.
                                            if (MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(currentPos_matter).matter_steps.get(currentPos_obj).steps.get(currentPos_step).confirm_result.get(k).info_points.get(l).code.equals(cell_Value.code)) {
                                                // An info point whose cmpt is "Image01" gets the key
                                                // appended to its pictures and an image-refresh
                                                // event; any other cmpt gets a mode 0 remark through
                                                // beginSend.
                                                if ("Image01".equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(currentPos_matter).matter_steps.get(currentPos_obj).steps.get(currentPos_step).confirm_result.get(k).info_points.get(l).cmpt)) {
                                                    MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(currentPos_matter).matter_steps.get(currentPos_obj).steps.get(currentPos_step).confirm_result.get(k).info_points.get(l).pictures.add(mKey);
                                                    EventBus.getDefault().post(new OrderRefreshImageEvent(k, l, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(currentPos_matter).matter_steps.get(currentPos_obj).steps.get(currentPos_step).confirm_result.get(k).info_points.get(l).code, mKey, mFile.getAbsolutePath()));
                                                    // finish only schedules closing; the loops keep
                                                    // running and later matches in this pass are still
                                                    // handled.
                                                    finish();
                                                } else {
                                                    beginSend(0, mKey, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(currentPos_matter).matter_steps.get(currentPos_obj).steps.get(currentPos_step).confirm_result.get(k).info_points.get(l), null, k, l, cell_Value.code);
                                                }
                                            }
                                        }
                                    }
                                } else if (mViewModel.data_Array.get(i).cell_Value instanceof MatterSteps2CCustoms) {
                                    MatterSteps2CCustoms cell_Value = (MatterSteps2CCustoms) mViewModel.data_Array.get(i).cell_Value;
                                    for (int k = 0; k < MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(currentPos_matter).matter_steps.get(currentPos_obj).steps.get(currentPos_step).confirm_result.size(); k++) {
                                        for (int l = 0; l < MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(currentPos_matter).matter_steps.get(currentPos_obj).steps.get(currentPos_step).confirm_result.get(k).customs.size(); l++) {
                                            if (MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(currentPos_matter).matter_steps.get(currentPos_obj).steps.get(currentPos_step).confirm_result.get(k).customs.get(l).code.equals(cell_Value.code)) {
                                                //说明是照片
                                                if ("6".equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(currentPos_matter).matter_steps.get(currentPos_obj).steps.get(currentPos_step).confirm_result.get(k).customs.get(l).type)) {
                                                    // Same split as for info points but keyed on the
                                                    // custom's type: type "6" takes the key into
                                                    // pictures and an image-refresh event, any other
                                                    // type becomes a mode 1 remark.
                                                    MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(currentPos_matter).matter_steps.get(currentPos_obj).steps.get(currentPos_step).confirm_result.get(k).customs.get(l).pictures.add(mKey);
                                                    EventBus.getDefault().post(new OrderRefreshImageEvent(k, l, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(currentPos_matter).matter_steps.get(currentPos_obj).steps.get(currentPos_step).confirm_result.get(k).customs.get(l).code, mKey, mFile.getAbsolutePath()));
                                                    finish();
                                                } else {
                                                    beginSend(1, mKey, null, MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(currentPos_matter).matter_steps.get(currentPos_obj).steps.get(currentPos_step).confirm_result.get(k).customs.get(l), k, l, cell_Value.code);
                                                }
                                            }
                                        }
                                    }
                                } else if (mViewModel.data_Array.get(i).cell_Value instanceof String) {
                                    // A String row yields a standalone remark record on the whole
                                    // order rather than an entry under a step target.
                                    @SuppressLint("SimpleDateFormat")
                                    SimpleDateFormat ft = new SimpleDateFormat("yyyyMMddHHmmss");
                                    Date curDate = new Date(System.currentTimeMillis());
                                    String datetime = ft.format(curDate);
                                    // Person id followed by the 14-digit time, e.g. person "7" at
                                    // a time ending 140509 gives "7…140509"; two records from the
                                    // same person within one second share this id.
                                    String pkId = Constant.person_id + datetime;
                                    OrderContentWoExecRecord item = new OrderContentWoExecRecord();
                                    // The record is added before its fields are set; the writes
                                    // below go to this same object.
                                    MyApplication.getSelf().addWoExecRecord(item);
                                    item.operateType = "1";
                                    item.step_id = pkId;
                                    item.data_type = new ArrayList<>();
                                    item.data_type.add("2");
                                    item.operatorId = Constant.person_id;
                                    // The name is parsed from the JSON string in
                                    // Constant.my_UserModel, while the head portrait comes from
                                    // MyApplication's my_UserModel object.
                                    item.operatorName = (new Gson().fromJson(Constant.my_UserModel, UserContent.class).name);
                                    item.operator_head_portrait = MyApplication.getSelf().my_UserModel.headPortrait;
                                    item.content = "";
                                    item.operateTime = datetime;
                                    item.photos = new ArrayList<>();
                                    item.photos.add(mKey);
                                    item.pic_descs.clear();

                                    item.pic_descs.add(new PictureBean(mKey, ""));

                                    item.sounds.clear();
                                    item.exec_code = "";
                                    item.control_code = ("execute");

                                    // Equal to pkId, because operatorId is person_id and
                                    // operateTime is the same datetime string.
                                    item.exec_record_id = item.operatorId + item.operateTime;
                                    item.allBeizhuImageUUID.add(mKey);
                                    item.allBeizhuImageFILE.add(mPath);

                                    // The offline remark list is created the first time it is
                                    // needed.
                                    if (MyApplication.getSelf().nowChoseOrderContent.workOrder.offlineExecRecordRemark == null)
                                        MyApplication.getSelf().nowChoseOrderContent.workOrder.offlineExecRecordRemark = new ArrayList<>();

                                    MyApplication.getSelf().nowChoseOrderContent.workOrder.offlineExecRecordRemark.add(item);
                                    // offlineExecRecord is replaced with MyApplication's whole
                                    // record list instead of being appended to.
                                    MyApplication.getSelf().nowChoseOrderContent.workOrder.offlineExecRecord = MyApplication.getSelf().getWoExecRecord();
                                    ToastUtils.showMyToast("备注已添加");
                                    // The result only reaches a caller that started this screen
                                    // for a result; launch uses startActivity.
                                    setResult(RESULT_OK, new Intent());
                                    finish();
                                    EventBus.getDefault().post(new OrderAddRemarkEvent());
                                    // addLocationOrder runs on its own thread, after finish and
                                    // the event have been issued.
                                    new Thread(() -> MyApplication.getSelf().addLocationOrder()).start();
                                }
                            }
                        }
                    } else {
                        ToastUtils.showMyToast("上传失败");
                    }
                    // Sent after both a success and a failure reply so that the handler dismisses
                    // the progress status.
                    mHandler.sendEmptyMessage(0);
                });
            }
        }).start();
    }

    /**
     * path must name a readable image file with an extension, because confirm cuts the extension
     * out of the file name.
     */
    public static void launch(Context context, int currentPos_matter, int currentPos_obj, int currentPos_step, String path) {
        Intent intent = new Intent(context, ChoseVideoActivity.class);
        intent.putExtra("currentPos_matter", currentPos_matter);
        intent.putExtra("currentPos_obj", currentPos_obj);
        intent.putExtra("currentPos_step", currentPos_step);
        intent.putExtra("path", path);
        context.startActivity(intent);

    }

    /**
     * Static, with a weak reference, so queued messages do not keep a closed activity reachable;
     * only message 0 does anything, and it calls dismiss.
     */
    private static class ChoseVideoHandler extends Handler {
        WeakReference<ChoseVideoActivity> weakReference;

        private ChoseVideoHandler(ChoseVideoActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ChoseVideoActivity activity = weakReference.get();
            // The reference is null once the activity has been collected, and then the message is
            // dropped.
            if (activity != null) {
                switch (msg.what) {
                    case 0:
                        activity.dismiss();
                        break;
                }
            }
        }
    }
}
