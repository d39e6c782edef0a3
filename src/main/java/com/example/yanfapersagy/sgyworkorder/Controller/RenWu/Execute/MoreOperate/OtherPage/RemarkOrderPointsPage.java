/*
 * Adds a new remark, or views and edits an existing one, for the inspection point (type 0) or
 * custom question (type 1) held in MyApplication's pageInfopoint. onCreate reads the launch extras
 * and picks one of four loaders. Each loader fills the description and the base class's image and
 * recording lists from either the legacy fields or a remark entry. Saving builds a RemarkBean from
 * those lists and writes it into the shared object in place: it overwrites the legacy fields,
 * replaces a remark at its index, or appends a new one. The page then finishes so the history page
 * can reload.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Controller.DataController;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CCustoms;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CInfoPoint;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.PictureBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ReuqestBean.RemarkBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonMediaBottomButtonView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyListView.MaintenanceDetails;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.RenWu.RemarkOrderViewModel;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * 图文录入页面
 * <p>
 * 该页面使用{@link CommonMediaBottomButtonView}和{@link QuestionDescriptionViews}
 */
public class RemarkOrderPointsPage extends BaseMultiMediaActivity{

    @BindView(R.id.myNav)
    MyNavView myNav;
    @BindView(R.id.questionDescriptionView)
    QuestionDescriptionViews mQuesDesView;
    @BindView(R.id.commonMediaBottomButtonView)
    CommonMediaBottomButtonView mView_bottomButton;
    public MaintenanceDetails maintenanceDetails;
    public RemarkOrderViewModel my_ViewModel;
    public ArrayList<Universal_Cell_Class> data_Array = new ArrayList<>();
    public MatterSteps2CInfoPoint infoPoint;
    public MatterSteps2CCustoms custom;
    public boolean can_edit;
    public int type;//0巡检项，1自定义检查项
    public String description;

    /**
     * Arrives as the history list row. When legacy data occupies row 0 it is decremented to become
     * the remark index, e.g. row 2 becomes remark.get(1).
     */
    public int mCurrentPos;//当前点的位置
    public boolean isSecondEdit;//是否是在已有备注的基础上二次编辑
    private DataController mDataController;
    private String orderId;
    /**
     * Stays false through the first onResume, so the order-change check in onResume only runs on
     * later resumes.
     */
    private boolean needRefresh = false;
    /**
     * Set when row 0 (the legacy data) is being edited; beginSend then overwrites the point's own
     * fields instead of a remark entry.
     */
    private boolean mEditOldData = false;//二次编辑的是老默认数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remark_order_page_points);
        ButterKnife.bind(this);
        MyLog.getCassName();
        can_edit = getIntent().getBooleanExtra("can_edit", false);
        type = getIntent().getIntExtra("type", 0);
        isSecondEdit = getIntent().getBooleanExtra("isSecondEdit", false);
        mCurrentPos = getIntent().getIntExtra("position", -1);
        // Media capture controls are configured only when editing is allowed.
        if(can_edit){
            setMultiMediaType(0, mQuesDesView, mView_bottomButton);
        }

        if (type == 0) {//巡检点
            infoPoint = (MatterSteps2CInfoPoint) MyApplication.getSelf().pageInfopoint;
            // With no legacy data the history rows match remark indexes directly, so mCurrentPos
            // is used unchanged.
            if (CommonUtils.IsNull(infoPoint.pictures) && CommonUtils.IsNull(infoPoint.sounds) && TextUtils.isEmpty(infoPoint.description)) {//老数据为空
                if (isSecondEdit) {//二次编辑仅老默认数据为空
                    getDataForSecondInfoPoint();
                }
            }else {//老默认数据不为空
                if (isSecondEdit) {
                    if (mCurrentPos == 0) {//默认需从老数据中提取
                        mEditOldData = true;
                        getOldDataForSecondInfoPoint();
                    }else {
                        // Removes the offset of the synthetic legacy row at position 0.
                        mCurrentPos--;//清除默认数据的索引
                        getDataForSecondInfoPoint();
                    }
                }
            }

        }else if (type == 1) {//自定义问题
            custom = (MatterSteps2CCustoms) MyApplication.getSelf().pageInfopoint;
            if (CommonUtils.IsNull(custom.pictures) && CommonUtils.IsNull(custom.sounds) && TextUtils.isEmpty(custom.description)) {//老数据为空
                if (isSecondEdit) {//二次编辑仅老默认数据为空
                    getDataForSecondCustom();
                }
            }else {//默认数据不为空
                if (isSecondEdit) {
                    if (mCurrentPos == 0) {//默认需从老数据中提取
                        mEditOldData = true;
                        getOldDataForSecondCustom();
                    }else {
                        mCurrentPos--;//清除默认数据的索引
                        getDataForSecondCustom();
                    }
                }
            }
        }

        mQuesDesView.mEditText.setText(description);
        if (can_edit) {
            mQuesDesView.mEditText.setEnabled(true);
        }else {
            mQuesDesView.mEditText.setEnabled(false);
            // A read-only page with no description shows "--" instead of a blank field.
            if (TextUtils.isEmpty(description)) {
                mQuesDesView.mEditText.setText("--");
            }
            myNav.setRightTitle("");
        }
        initPage();
        mDataController = new DataController(this, () -> {
        }, "");
        // Records the order open at creation, for comparison in onResume.
        orderId = MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On a later resume, if the selected order's id no longer matches the recorded one, the
        // execute command is sent for the recorded orderId and needRefresh is left as it is.
        if (needRefresh && !TextUtils.isEmpty(orderId) && MyApplication.getSelf().nowChoseOrderContent != null && !orderId.equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId)) {
            mDataController.sendCommand("execute", orderId, "execute", "doing", false);
            return;
        }
        needRefresh = true;
    }

    /**
     * Picture keys come from each remark's pic_descs. When local paths are saved, each path is
     * posted to mHandler as a File and the keys are reused as they are; otherwise the images are
     * downloaded by key. Read-only mode shows the media without edit controls.
     */
    private void getDataForSecondCustom() {
        description = custom.remark.get(mCurrentPos).description;
        ArrayList<String> temp_keys = new ArrayList<>();
        for (int i = 0; i < custom.remark.get(mCurrentPos).pic_descs.size(); i++) {
            temp_keys.add(custom.remark.get(mCurrentPos).pic_descs.get(i).picture);
        }
        if (can_edit) {//可编辑
            if (!CommonUtils.IsNull(custom.remark.get(mCurrentPos).path_list)) {
                for (int i = 0; i < custom.remark.get(mCurrentPos).path_list.size(); i++) {
                    Message message = new Message();
                    message.what = 296;
                    message.obj = new File(custom.remark.get(mCurrentPos).path_list.get(i));
                    mHandler.sendMessage(message);
                }
                mList_image_keys.addAll(temp_keys);
            }else {
                downloadImage(temp_keys);
            }
            mList_records.addAll(custom.remark.get(mCurrentPos).sounds);
            mAdapter_record.notifyDataSetChanged();
        }else {
            setOnlyReadMediaType(0, mQuesDesView, custom.remark.get(mCurrentPos).sounds, temp_keys);
            myNav.setRightTitle("");
            mView_bottomButton.setVisibility(View.GONE);
        }
    }

    /**
     * Same as getDataForSecondCustom, except that keys come from the custom's pictures list, not
     * from pic_descs.
     */
    private void getOldDataForSecondCustom() {
        description = custom.description;
        if (can_edit) {//可编辑
            if (!CommonUtils.IsNull(custom.path_list)) {
                for (int i = 0; i < custom.path_list.size(); i++) {
                    Message message = new Message();
                    message.what = 296;
                    message.obj = new File(custom.path_list.get(i));
                    mHandler.sendMessage(message);
                }
                mList_image_keys.addAll(custom.pictures);
            }else {
                downloadImage(custom.pictures);
            }
            mList_records.addAll(custom.sounds);
            mAdapter_record.notifyDataSetChanged();
        }else {
            setOnlyReadMediaType(0, mQuesDesView, custom.sounds, custom.pictures);
            myNav.setRightTitle("");
            mView_bottomButton.setVisibility(View.GONE);
        }
    }

    /**
     * Legacy-data loader for an inspection point; keys come from infoPoint.pictures, not from
     * pic_descs.
     */
    private void getOldDataForSecondInfoPoint() {
        description = infoPoint.description;
        if (can_edit) {//可编辑
            if (!CommonUtils.IsNull(infoPoint.path_list)) {
                for (int i = 0; i < infoPoint.path_list.size(); i++) {
                    Message message = new Message();
                    message.what = 296;
                    message.obj = new File(infoPoint.path_list.get(i));
                    mHandler.sendMessage(message);
                }
                mList_image_keys.addAll(infoPoint.pictures);
            }else {
                downloadImage(infoPoint.pictures);
            }
            mList_records.addAll(infoPoint.sounds);
            mAdapter_record.notifyDataSetChanged();
        }else {
            setOnlyReadMediaType(0, mQuesDesView, infoPoint.sounds, infoPoint.pictures);
            myNav.setRightTitle("");
            mView_bottomButton.setVisibility(View.GONE);
        }
    }

    /**
     * Remark-entry loader for an inspection point, mirroring getDataForSecondCustom with
     * infoPoint.remark.
     */
    private void getDataForSecondInfoPoint() {
        description = infoPoint.remark.get(mCurrentPos).description;
        ArrayList<String> temp_keys = new ArrayList<>();
        for (int i = 0; i < infoPoint.remark.get(mCurrentPos).pic_descs.size(); i++) {
            temp_keys.add(infoPoint.remark.get(mCurrentPos).pic_descs.get(i).picture);
        }
        if (can_edit) {//可编辑
            if (!CommonUtils.IsNull(infoPoint.remark.get(mCurrentPos).path_list)) {
                for (int i = 0; i < infoPoint.remark.get(mCurrentPos).path_list.size(); i++) {
                    Message message = new Message();
                    message.what = 296;
                    message.obj = new File(infoPoint.remark.get(mCurrentPos).path_list.get(i));
                    mHandler.sendMessage(message);
                }
                mList_image_keys.addAll(temp_keys);
            }else {
                downloadImage(temp_keys);
            }
            mList_records.addAll(infoPoint.remark.get(mCurrentPos).sounds);
            mAdapter_record.notifyDataSetChanged();
        }else {
            setOnlyReadMediaType(0, mQuesDesView, infoPoint.remark.get(mCurrentPos).sounds, temp_keys);
            myNav.setRightTitle("");
            mView_bottomButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued handler messages, such as the image messages posted by the loaders, so none
        // are delivered after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    public void initPage() {
        mQuesDesView.mEditText.setHint("添加备注说明");
        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void rightClick(View mView, int numOfClick) {
                description = mQuesDesView.mEditText.getText().toString();
                // Removes every space, not only leading and trailing ones: "a b" becomes "ab".
                description = description.replace(" ", "");

                // Saving is refused only when the description, the image paths and the recordings
                // are all empty; the check uses mList_image_path, not the keys.
                if (TextUtils.isEmpty(description) && mList_image_path.size() == 0 && CommonUtils.IsNull(mList_records)) {
                    ToastUtils.showMyToast("请添加备注内容");
                } else {
                    // Repeated taps in quick succession are ignored so the remark is not saved
                    // twice.
                    if (!CommonUtils.isFastDoubleClick()) {
                        beginSend();
                    }
                }
            }

            @Override
            public void leftClick(View mView, int numOfClick) {
                finish();
            }
        });
    }

    /**
     * Saving only changes the shared in-memory model; no request is made here, so the progress
     * status is replaced by success at once.
     */
    public void beginSend() {
        showWithStatus("保存中");
        RemarkBean bean = new RemarkBean();
        bean.description = description;
        bean.pic_descs.clear();
        for (int i = 0; i < mList_image_keys.size(); i++) {
            // Each image key becomes a PictureBean with an empty second field.
            bean.pic_descs.add(new PictureBean(mList_image_keys.get(i), ""));
        }
        bean.path_list.clear();
        bean.path_list.addAll(mList_image_path);
        bean.sounds.clear();
        bean.sounds.addAll(mList_records);
        bean.temp_sounds.clear();
        // temp_sounds receives the same recordings as sounds.
        bean.temp_sounds.addAll(mList_records);
        bean.executor_id = Constant.person_id;
        bean.executor_name = Constant.person_name;
        // Formats the current time as a 14-digit yyyyMMddHHmmss string; java.sql.Date is a
        // java.util.Date, so SimpleDateFormat accepts it.
        bean.operate_time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));

        if (type == 0) {//巡检点
            if (isSecondEdit && mEditOldData) {
                infoPoint.description = description;
                // The legacy lists get fresh copies, but pic_descs and temp_sounds share the
                // bean's lists.
                infoPoint.pictures = new ArrayList<>(mList_image_keys);
                infoPoint.pic_descs = bean.pic_descs;
                infoPoint.path_list = new ArrayList<>(mList_image_path);
                infoPoint.sounds = new ArrayList<>(mList_records);
                infoPoint.temp_sounds = bean.temp_sounds;
            }else if (isSecondEdit) {
                // Remove-then-insert at the same index replaces the remark and keeps its place in
                // the history order.
                infoPoint.remark.remove(mCurrentPos);
                infoPoint.remark.add(mCurrentPos, bean);
            }else {
                infoPoint.remark.add(bean);
            }
        }else if (type == 1) {//自定义问题
            if (isSecondEdit && mEditOldData) {
                custom.description = description;
                custom.pictures = new ArrayList<>(mList_image_keys);
                custom.pic_descs = bean.pic_descs;
                custom.path_list = new ArrayList<>(mList_image_path);
                custom.sounds = new ArrayList<>(mList_records);
                custom.temp_sounds = bean.temp_sounds;
            }else if (isSecondEdit) {
                custom.remark.remove(mCurrentPos);
                custom.remark.add(mCurrentPos, bean);
            }else {
                custom.remark.add(bean);
            }
        }

        showSuccessWithStatus("保存成功");
        dismissSoftKeyboard();
        finish();
    }

    /**
     * Opens the editor; position is the history list row, or -1 for a new remark.
     */
    public static void launch(Activity mContext, boolean canEdit, int mType, boolean isSecondEdit, int position) {
        Intent intent = new Intent(mContext, RemarkOrderPointsPage.class);
        intent.putExtra("can_edit", canEdit);
        intent.putExtra("type", mType);
        intent.putExtra("isSecondEdit", isSecondEdit);
        intent.putExtra("position", position);
        mContext.startActivity(intent);
    }

    /**
     * Leaves isSecondEdit and position unset, so onCreate falls back to false and -1 and the page
     * opens as a new remark.
     */
    public static void launch(Activity mContext, boolean canEdit, int mType) {
        Intent intent = new Intent(mContext, RemarkOrderPointsPage.class);
        intent.putExtra("can_edit", canEdit);
        intent.putExtra("type", mType);
        mContext.startActivity(intent);
    }
}
