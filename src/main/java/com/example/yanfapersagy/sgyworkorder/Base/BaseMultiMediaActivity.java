/*
 * Builds the media parts of a screen (photo grid, recordings, video, attachments) by handing them
 * to a NineImageHelper subclass created once in onCreate. Before every use, helper() pushes the
 * activity's current list objects, video, attachment limit and picture limit into it. Values the
 * helper swaps out (video, read-only picture list, record adapter, read-only records) are copied
 * back into the public fields, so subclasses read one set of fields. The lower half reads the work
 * order held in MyApplication.nowChoseOrderContent to show abnormal points, missed objects and
 * feedback photos grouped by step type.
 */
package com.example.yanfapersagy.sgyworkorder.Base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.RecordAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.ErrorPointActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.InternetDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Attachments;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterStepsFB;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.Matters;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWorkOrder;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.RecordBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.Video;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.ErrorBean;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.NineImageHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.RecordTools.utils.MediaManager;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonMediaBottomButtonView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ListItemView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Base of the screens with photos, recordings, video and attachments. The media work is done by
 * a NineImageHelper bound to this activity; its lists are the fields below (the helper works on
 * the same list objects), and the fields it replaces are copied back here.
 */
public class BaseMultiMediaActivity extends FatherActivity {
    public ArrayList<String> mList_image_keys = new ArrayList<>();
    public ArrayList<String> mList_image_path = new ArrayList<>();
    public List<RecordBean> mList_records = new ArrayList<>();
    public ArrayList<String> mList_picture = new ArrayList<>();
    public ArrayList<RecordBean> mList_records1 = new ArrayList<>();
    /** 附件；元素为 Attachments（表单回填时也可能是 key/name/type 的 Map） */
    public ArrayList attaList = new ArrayList<>();
    public Video video;
    public MediaManager mMediaManager;
    /** helper 的消息处理器（上传、下载图片的结果） */
    public Handler mHandler;
    public RecordAdapter mAdapter_record;
    public QuestionDescriptionViews quesDesView;
    public int maxNum = 9;
    public int maxAtta = 4;
    /** 是否由本页更新“添加图片（n/9）” */
    protected boolean isUpdateTvImageNum = true;
    private Helper mHelper;
    private NineImageHelper.UploadFinishedListener mUploadFinishedListener;

    public interface OnAttaSize {
        void onAttaSize(int size);
    }

    public interface OnConfirmSize {
        void onConfirmSize(int size);
    }

    /** NineImageHelper that reports back the fields it replaces */
    private class Helper extends NineImageHelper {
        Helper() {
            super(BaseMultiMediaActivity.this);
            mList_image_keys = BaseMultiMediaActivity.this.mList_image_keys;
            mList_image_path = BaseMultiMediaActivity.this.mList_image_path;
            attaList = BaseMultiMediaActivity.this.attaList;
        }

        @Override
        public NineImageHelper setVideo(QuestionDescriptionViews views, Video video, boolean hasRight) {
            BaseMultiMediaActivity.this.video = video;
            return super.setVideo(views, video, hasRight);
        }

        @Override
        public void initPicture_onlyRead(QuestionDescriptionViews views, ArrayList<String> list) {
            super.initPicture_onlyRead(views, list);
            BaseMultiMediaActivity.this.mList_picture = list;
        }

        /**
         * Calls the superclass initPicture_onlyRead directly, bypassing the override above that
         * copies the list into the activity, and then puts mList_picture back to the list held
         * before the call. Showing feedback photos therefore does not change which list counts as
         * the page's pictures.
         */
        void pictures(QuestionDescriptionViews views, ArrayList<String> list) {
            ArrayList<String> keep = mList_picture;
            super.initPicture_onlyRead(views, list);
            mList_picture = keep;
        }

        void records() {
            upLoadRecord();
        }

        RecordAdapter recordAdapter() {
            return mAdapter_record;
        }

        void maxNum(int max) {
            setPicMaxNum(max);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper();
    }

    /** 把本页字段交给 helper 后返回它 */
    @SuppressWarnings("unchecked")
    private Helper helper() {
        if (mHelper == null) {
            mHelper = new Helper();
            mMediaManager = mHelper.mMediaManager;
            mHandler = mHelper.mHandler;
        }
        mHelper.mList_image_keys = mList_image_keys;
        mHelper.mList_image_path = mList_image_path;
        mHelper.mList_records = mList_records;
        mHelper.attaList = attaList;
        mHelper.video = video;
        mHelper.maxAtta = maxAtta;
        mHelper.maxNum(maxNum);
        return mHelper;
    }

    /** @param type 0 全部，1 录音，2 图片，3 附件 */
    public BaseMultiMediaActivity setMultiMediaType(int type, QuestionDescriptionViews views, CommonMediaBottomButtonView recordView) {
        quesDesView = views;
        helper().setMultiMediaType(type, views, recordView);
        // The record adapter exists only after the helper has set up the views, so it is read back
        // afterwards.
        mAdapter_record = mHelper.recordAdapter();
        return this;
    }

    /** pictures: 可查看图片的 key（或本地路径，见 setOnlyReadPicType） */
    @SuppressWarnings("unchecked")
    public void setOnlyReadMediaType(int type, QuestionDescriptionViews views, ArrayList<RecordBean> records, ArrayList pictures) {
        // The raw pictures list is cast without a check; its elements must be Strings or the
        // helper fails when it reads them.
        helper().setOnlyReadMediaType(type, views, records, (ArrayList<String>) pictures);
        mList_records1 = mHelper.mList_records1;
    }

    public BaseMultiMediaActivity setOnlyReadPicType(int type) {
        helper().setOnlyReadPicType(type);
        return this;
    }

    public BaseMultiMediaActivity setVideo(QuestionDescriptionViews views, Video video, boolean hasRight) {
        // Set before helper() so the push inside helper() already carries the new video.
        this.video = video;
        helper().setVideo(views, video, hasRight);
        return this;
    }

    public void initVideo_onlyRead(QuestionDescriptionViews views, Video video) {
        helper().initVideo_onlyRead(views, video);
        this.video = video;
    }

    public BaseMultiMediaActivity setAttachment(QuestionDescriptionViews views, ArrayList<Attachments> list) {
        helper().setAttachment(views, list);
        return this;
    }

    /** list 的元素为 Attachments（getAttachment 的结果） */
    @SuppressWarnings("unchecked")
    public void initAttachment_onlyRead(QuestionDescriptionViews views, ArrayList list) {
        helper().initAttachment_onlyRead(views, (ArrayList<Attachments>) list);
    }

    /** 表单里的附件（key/name/type）转成 Attachments 列表 */
    @SuppressWarnings("unchecked")
    public <E> ArrayList<E> getAttachment(ArrayList<? extends Map<String, ?>> list) {
        ArrayList result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (Map<String, ?> map : list) {
            Attachments attachments = new Attachments();
            attachments.key = map.get("key") == null ? null : map.get("key").toString();
            attachments.name = map.get("name") == null ? null : map.get("name").toString();
            attachments.type = map.get("type") == null ? null : map.get("type").toString();
            result.add(attachments);
        }
        return result;
    }

    public BaseMultiMediaActivity setOnAttaSize(OnAttaSize onAttaSize) {
        // The activity's own interface is adapted to the helper's through a method reference; null
        // is passed as null, so the helper's listener can still be cleared.
        helper().setOnAttaSize(onAttaSize == null ? null : onAttaSize::onAttaSize);
        return this;
    }

    public BaseMultiMediaActivity setOnAttaSize(OnAttaSize onAttaSize, boolean isEdit) {
        helper().setOnAttaSize(onAttaSize == null ? null : onAttaSize::onAttaSize, isEdit);
        return this;
    }

    public BaseMultiMediaActivity setOnConfirm(OnConfirmSize onConfirm) {
        helper().setOnConfirm(onConfirm == null ? null : onConfirm::onConfirmSize);
        return this;
    }

    public BaseMultiMediaActivity setOnConfirm(OnConfirmSize onConfirm, boolean isEdit) {
        helper().setOnConfirm(onConfirm == null ? null : onConfirm::onConfirmSize, isEdit);
        return this;
    }

    public void setPicMaxNum(int maxNum) {
        // The field alone does nothing; helper() passes it on to the helper through maxNum.
        this.maxNum = maxNum;
        helper();
    }

    /** 只读图片的格子宽度 */
    public void setWidth(int width) {
        helper().setWidth(width);
    }

    public void isUpdateTvImageNum(boolean update) {
        isUpdateTvImageNum = update;
    }

    /** 图片全部上传处理完后的回调 */
    public BaseMultiMediaActivity setUploadFinishedListener(NineImageHelper.UploadFinishedListener listener) {
        // Kept here because upLoadImage(InternetDelegate) replaces the helper's listener, and
        // upLoadImage() restores this one.
        mUploadFinishedListener = listener;
        helper().setUploadFinishedListener(listener);
        return this;
    }

    /** 上传 mList_image_path 中的图片（key 为 mList_image_keys），失败的留待联网后重传 */
    public void upLoadImage() {
        helper().setUploadFinishedListener(mUploadFinishedListener);
        mHelper.upLoadImage();
    }

    /** 上传图片，全部处理完后把图片 key 列表交给 delegate.success */
    public void upLoadImage(InternetDelegate delegate) {
        // With nothing to upload, delegate.success runs at once with the current key list, which
        // may be empty or null.
        if (CommonUtils.IsNull(mList_image_path) || CommonUtils.IsNull(mList_image_keys)) {
            delegate.success(mList_image_keys);
            return;
        }
        // This listener stays on the helper until the next upLoadImage() call or
        // setUploadFinishedListener restores another one.
        helper().setUploadFinishedListener(() -> delegate.success(mList_image_keys));
        mHelper.upLoadImage();
    }

    public void upLoadRecord() {
        helper().records();
    }

    public void uploadFile(File file) {
        helper().uploadFile(file);
    }

    public void downloadImage(List<String> keys) {
        helper().downloadImage(keys);
    }

    public void clearImageCache() {
        // Cleared in place instead of replaced, so the helper, which holds the same list objects,
        // sees them empty too.
        mList_image_keys.clear();
        mList_image_path.clear();
    }

    /** 返回时确认放弃编辑 */
    public void showFinishDialog() {
        MyDialogView dialog = new MyDialogView(this) {
            @Override
            protected void onRejectClick() {
                dismiss();
            }

            @Override
            protected void onApproveClick() {
                dismiss();
                finish();
            }
        };
        dialog.show();
        dialog.setContentText("确定放弃本次编辑吗？");
    }

    /** 工单要求完成时间 */
    public String getEndTime(OrderContentWorkOrder workOrder) {
        // "--" is shown when the order, its body or askEndTime is missing or empty.
        if (workOrder == null || workOrder.woBody == null || TextUtils.isEmpty(workOrder.woBody.askEndTime)) {
            return "--";
        }
        return CommonUtils.formatDate(workOrder.woBody.askEndTime);
    }

    /** 工单执行人，顿号分隔 */
    public String getExecutorName(OrderContentWorkOrder workOrder) {
        if (workOrder == null || workOrder.woBody == null || CommonUtils.IsNull(workOrder.woBody.execute_names)) {
            return "--";
        }
        // Example: execute_names ["A", "B"] gives "A、B".
        return TextUtils.join("、", workOrder.woBody.execute_names);
    }

    /** 当前项目下本人的岗位 */
    public String getPositionId(String projectId) {
        return getProjectPosition(projectId);
    }

    public void callPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // No call starts when checkCallPhonePermission returns false.
        if (checkCallPhonePermission()) {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
        }
    }

    /**
     * 回显当前工单的异常点与漏检对象：异常点为反馈中数据点状态为 "1" 的对象，漏检为未完成的对象。
     * 点击行打开列表。
     */
    public void findErrorAndOmit(String recommendControlCode, ListItemView errorView, ListItemView omitView) {
        // Each step with an obj_id becomes one ErrorBean holding its matter index i and step index
        // j. A step can go into both lists: omits when obj_finish is false, errors when at least
        // one point is marked. Steps without obj_id are skipped. Example: steps A (finished, one
        // point with status "1") and B (unfinished, no feedback) give errors [A] and omits [B],
        // and the error row shows "1个".
        ArrayList<ErrorBean> errors = new ArrayList<>();
        ArrayList<ErrorBean> omits = new ArrayList<>();
        OrderContentWorkOrder workOrder = MyApplication.getSelf().nowChoseOrderContent == null ? null
                : MyApplication.getSelf().nowChoseOrderContent.workOrder;
        if (workOrder != null && workOrder.woBody != null && workOrder.woBody.matters != null) {
            ArrayList<Matters> matters = workOrder.woBody.matters;
            for (int i = 0; i < matters.size(); i++) {
                for (int j = 0; j < matters.get(i).matter_steps.size(); j++) {
                    MatterSteps step = matters.get(i).matter_steps.get(j);
                    if (TextUtils.isEmpty(step.obj_id)) {
                        continue;
                    }
                    ErrorBean bean = new ErrorBean();
                    bean.objectPos = j;
                    bean.matterPos = i;
                    bean.obj_code = step.obj_code;
                    bean.obj_name = step.obj_name;
                    bean.matter_name = matters.get(i).matter_name;
                    bean.matterId = matters.get(i).matter_id;
                    if (!step.obj_finish) {
                        omits.add(bean);
                    }
                    if (exceptionCount(step) > 0) {
                        errors.add(bean);
                    }
                }
            }
        }
        showPoints(errorView, errors, "error");
        showPoints(omitView, omits, "omit");
    }

    /**
     * Adds up the points whose info_point_value_status equals "1" in both customs and info_points
     * of every confirm_result of every feedback. Null feedback, confirm_result, customs or
     * info_points lists count as zero. Example: one feedback with customs statuses "1","0" and
     * info_points "1" gives 2.
     */
    private static int exceptionCount(MatterSteps step) {
        int count = 0;
        if (step.feedback == null) {
            return 0;
        }
        for (MatterStepsFB fb : step.feedback) {
            if (fb.confirm_result == null) {
                continue;
            }
            for (int j = 0; j < fb.confirm_result.size(); j++) {
                if (fb.confirm_result.get(j).customs != null) {
                    for (int k = 0; k < fb.confirm_result.get(j).customs.size(); k++) {
                        if ("1".equals(fb.confirm_result.get(j).customs.get(k).info_point_value_status)) {
                            count++;
                        }
                    }
                }
                if (fb.confirm_result.get(j).info_points != null) {
                    for (int k = 0; k < fb.confirm_result.get(j).info_points.size(); k++) {
                        if ("1".equals(fb.confirm_result.get(j).info_points.get(k).info_point_value_status)) {
                            count++;
                        }
                    }
                }
            }
        }
        return count;
    }

    private void showPoints(ListItemView view, ArrayList<ErrorBean> list, String type) {
        // A null view is skipped and an empty list hides the row; otherwise the row shows the
        // count and opens ErrorPointActivity with this exact list and type.
        if (view == null) {
            return;
        }
        if (list.isEmpty()) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setTvRight(list.size() + "个");
        view.setOnClickListener(v -> ErrorPointActivity.launch(this, list, type));
    }

    /**
     * 回显执行中、执行前（步骤类型 8）、执行后（步骤类型 7）拍的照片；没有照片的一栏隐藏。
     */
    public void initPhotoView(LinearLayout photoLl, LinearLayout prePhotoLl, LinearLayout aftPhotoLl,
                              QuestionDescriptionViews photoView, QuestionDescriptionViews prePhotoView, QuestionDescriptionViews aftPhotoView) {
        // Feedbacks with no photos are skipped. The rest go by step_type: "8" to pre, "7" to aft,
        // any other value, including null, to the in-progress list.
        ArrayList<String> photos = new ArrayList<>();
        ArrayList<String> pre = new ArrayList<>();
        ArrayList<String> aft = new ArrayList<>();
        OrderContentWorkOrder workOrder = MyApplication.getSelf().nowChoseOrderContent == null ? null
                : MyApplication.getSelf().nowChoseOrderContent.workOrder;
        if (workOrder != null && workOrder.woBody != null && workOrder.woBody.matters != null) {
            for (Matters matter : workOrder.woBody.matters) {
                for (MatterSteps step : matter.matter_steps) {
                    if (step.feedback == null) {
                        continue;
                    }
                    for (MatterStepsFB fb : step.feedback) {
                        if (CommonUtils.IsNull(fb.photos)) {
                            continue;
                        }
                        if ("8".equals(fb.step_type)) {
                            pre.addAll(fb.photos);
                        } else if ("7".equals(fb.step_type)) {
                            aft.addAll(fb.photos);
                        } else {
                            photos.addAll(fb.photos);
                        }
                    }
                }
            }
        }
        showPhotos(photoLl, photoView, photos);
        showPhotos(prePhotoLl, prePhotoView, pre);
        showPhotos(aftPhotoLl, aftPhotoView, aft);
    }

    private void showPhotos(LinearLayout layout, QuestionDescriptionViews view, ArrayList<String> keys) {
        // A null layout is left alone; the grid is filled only when there are keys.
        if (layout != null) {
            layout.setVisibility(keys.isEmpty() ? View.GONE : View.VISIBLE);
        }
        if (view != null && !keys.isEmpty()) {
            // Each list is shown with read-only type 0, whatever an earlier setOnlyReadPicType
            // call left on the helper.
            helper().setOnlyReadPicType(0);
            mHelper.pictures(view, keys);
        }
    }
}
