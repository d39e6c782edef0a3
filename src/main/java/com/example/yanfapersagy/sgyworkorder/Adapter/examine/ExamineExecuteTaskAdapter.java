/*
 * Binds the items of one examine task into a RecyclerView with two layouts. getItemViewType sends
 * itemType "0" (scan before starting) and "1" (photo before starting) to a picture layout and
 * everything else to a matter layout. Binding reads operateFlag and state from the hosting
 * ExamineExecuteTaskActivity to decide whether the controls are usable. It also writes that
 * activity's isTakePic and isScanQrCode flags, so the activity state is shared with and changed by
 * binding. User actions go out through OnClickListener as type strings. Marking a matter normal or
 * abnormal changes the item's status in place and is reported through onProgress.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.examine;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineExecuteTaskActivity;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryTaskItemModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.List;

/**
 * The data list is read both by position in getItemViewType and per bound item in
 * onBindDataToView.
 */
public class ExamineExecuteTaskAdapter extends BaseRecyclerViewAdapter<QueryTaskItemModel> {

    private OnClickListener onClickListener;
    /**
     * Assigned only when the context passed in is an ExamineExecuteTaskActivity. Every bound row
     * reads this reference, and photo and scan rows also write its isTakePic and isScanQrCode
     * flags.
     */
    private ExamineExecuteTaskActivity activity;

    /**
     * onClick sends one of "showPhoto", "takePhoto", "scanQrCode", "takePhotoForScan",
     * "addQuestion" or "questionList". onProgress fires after a matter row is switched between
     * normal and abnormal.
     */
    public interface OnClickListener {
        void onClick(String type, QueryTaskItemModel bean);
        void onProgress(QueryTaskItemModel bean);
    }

    public ExamineExecuteTaskAdapter(Context context, List<QueryTaskItemModel> beans) {
        super(context, beans);

        if(mContext instanceof ExamineExecuteTaskActivity){
            activity=((ExamineExecuteTaskActivity) mContext);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example, itemType "0" or "1" maps to 1 (picture layout) and "2" maps to 2 (matter
        // layout). Any other string also maps to 2, but the bind switch draws nothing for it.
        String examineType = mBeans.get(position).itemType;
        if (examineType.equals("0") || examineType.equals("1")) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, QueryTaskItemModel queryTaskItemModel) {
        // The itemType cases line up with getItemViewType, so each case only looks up views that
        // exist in the layout chosen for it.
        switch (queryTaskItemModel.itemType) {
            case "1":
                holder.setText(R.id.tv_left,"开始前拍照");
                holder.setInVisible(R.id.tv_tip);
                holder.setInVisible(R.id.tv_time);
                holder.setInVisible(R.id.tv_scan_fail);
                ImageView iv_task_pic_take = holder.getView(R.id.iv_task_pic);
                TextView tv_take = holder.getView(R.id.tv_task_pic);
                LinearLayout ll_take = holder.getView(R.id.ll_take);
                // Controls are usable only when the activity's operateFlag is true and its state
                // is not "1". Otherwise they are dimmed to 0.3 alpha and disabled.
                if (activity.operateFlag && !"1".equals(activity.state)) {
                    iv_task_pic_take.setAlpha(1.0f);
                    tv_take.setAlpha(1.0f);
                    ll_take.setEnabled(true);
                } else {
                    iv_task_pic_take.setAlpha(0.3f);
                    tv_take.setAlpha(0.3f);
                    ll_take.setEnabled(false);
                }
                // Status "1" means the photo exists. The activity flags are overwritten on every
                // bind, so they reflect whichever photo or scan row was bound most recently.
                if ("1".equals(queryTaskItemModel.status)) {
                    activity.isTakePic = true;
                    activity.isScanQrCode = false;
                    iv_task_pic_take.setVisibility(View.GONE);
                    tv_take.setText("拍照（查看）");
                } else {
                    activity.isTakePic = false;
                    activity.isScanQrCode = false;
                    iv_task_pic_take.setImageResource(R.mipmap.icon_small_take_photo);
                    iv_task_pic_take.setVisibility(View.VISIBLE);
                    tv_take.setText("拍照");
                }
                // The status is read at tap time, so the tap follows the model's current value
                // rather than the value at bind time.
                ll_take.setOnClickListener(v -> {
                    if ("1".equals(queryTaskItemModel.status)) {
                        if (onClickListener != null) {
                            onClickListener.onClick("showPhoto", queryTaskItemModel);
                        }
                    } else {
                        if (onClickListener != null) {
                            onClickListener.onClick("takePhoto", queryTaskItemModel);
                        }
                    }
                });

                break;
            case "0":
                holder.setText(R.id.tv_left,"开始前扫码");
                ImageView iv_task_pic = holder.getView(R.id.iv_task_pic);
                TextView tv_pic = holder.getView(R.id.tv_task_pic);
                TextView tv_tip = holder.getView(R.id.tv_tip);
                LinearLayout ll_task = holder.getView(R.id.ll_take);

                // Applies the same permission rule as the photo row and also dims and disables the
                // tip link.
                if (activity.operateFlag && !"1".equals(activity.state)) {
                    iv_task_pic.setAlpha(1.0f);
                    tv_pic.setAlpha(1.0f);
                    ll_task.setEnabled(true);
                    tv_tip.setAlpha(1.0f);
                    tv_tip.setEnabled(true);
                } else {
                    iv_task_pic.setAlpha(0.3f);
                    tv_pic.setAlpha(0.3f);
                    ll_task.setEnabled(false);
                    tv_tip.setAlpha(0.3f);
                    tv_tip.setEnabled(false);
                }

                // Status "1" means the code was scanned, and finishTime is converted from
                // yyyyMMddHHmmss to yyyy.MM.dd HH:mm. Status "0" means a photo stands in for the
                // scan, so the scan-failed label shows. Any other value shows the scan prompt and
                // tip.
                if ("1".equals(queryTaskItemModel.status)) {
                    activity.isScanQrCode = true;
                    activity.isTakePic = false;
                    iv_task_pic.setVisibility(View.GONE);
                    tv_pic.setText("已扫码");
                    tv_tip.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(queryTaskItemModel.finishTime)) {
                        holder.setText(R.id.tv_time, CommonUtils.formatDate("yyyyMMddHHmmss","yyyy.MM.dd HH:mm",queryTaskItemModel.finishTime));
                    }else {
                        holder.setText(R.id.tv_time,"");
                    }
                    holder.setVisible(R.id.tv_time);
                    holder.setInVisible(R.id.tv_scan_fail);
                } else if ("0".equals(queryTaskItemModel.status)) {
                    activity.isScanQrCode = false;
                    activity.isTakePic = true;
                    iv_task_pic.setVisibility(View.GONE);
                    tv_pic.setText("拍照（查看）");
                    tv_tip.setVisibility(View.GONE);
                    holder.setInVisible(R.id.tv_time);
                    holder.setVisible(R.id.tv_scan_fail);
                } else {
                    activity.isScanQrCode = false;
                    activity.isTakePic = false;
                    iv_task_pic.setImageResource(R.mipmap.icon_order_exe_scan);
                    iv_task_pic.setVisibility(View.VISIBLE);
                    tv_pic.setText("扫码");
                    tv_tip.setVisibility(View.VISIBLE);
                    holder.setInVisible(R.id.tv_time);
                    holder.setInVisible(R.id.tv_scan_fail);
                }
                // Status "0" opens the photo, and an empty or null status starts a scan. Status
                // "1" or any other value makes the tap do nothing.
                ll_task.setOnClickListener(v -> {
                    if ("0".equals(queryTaskItemModel.status)) {
                        if (onClickListener != null) {
                            onClickListener.onClick("showPhoto", queryTaskItemModel);
                        }
                    } else if (TextUtils.isEmpty(queryTaskItemModel.status)) {
                        if (onClickListener != null) {
                            onClickListener.onClick("scanQrCode", queryTaskItemModel);
                        }
                    }
                });

                // The tip link sends its action whatever the status, but it is only visible when
                // the status is neither "1" nor "0".
                tv_tip.setOnClickListener(v -> {
                        if (onClickListener != null) {
                            onClickListener.onClick("takePhotoForScan", queryTaskItemModel);
                        }
                });
                break;

            // Matter row: only status "1" (normal) and "0" (abnormal) count as a choice.
            case "2":
                holder.setText(R.id.tv_matterName, queryTaskItemModel.itemName);
                TextView normal = holder.getView(R.id.tv_normal);
                TextView abnormal = holder.getView(R.id.tv_abnormal);
                TextView addQuestion = holder.getView(R.id.tv_add_question);
                TextView questionCount = holder.getView(R.id.tv_question_count);

                if (activity.operateFlag && !"1".equals(activity.state)) {
                    normal.setAlpha(1.0f);
                    normal.setEnabled(true);
                    abnormal.setAlpha(1.0f);
                    abnormal.setEnabled(true);
                    addQuestion.setAlpha(1.0f);
                    addQuestion.setEnabled(true);
                } else {
                    normal.setAlpha(0.3f);
                    normal.setEnabled(false);
                    abnormal.setAlpha(0.3f);
                    abnormal.setEnabled(false);
                    addQuestion.setAlpha(0.3f);
                    addQuestion.setEnabled(false);
                }

                // Status "1" selects normal, and status "0" selects abnormal and shows the
                // add-question link. Any other value leaves both unselected.
                if ("1".equals(queryTaskItemModel.status)) {
                    normal.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_must_sel), null, null, null);
                    abnormal.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_single_nor), null, null, null);
                    addQuestion.setVisibility(View.GONE);
                } else if ("0".equals(queryTaskItemModel.status)) {
                    normal.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_single_nor), null, null, null);
                    abnormal.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_single_error), null, null, null);
                    addQuestion.setVisibility(View.VISIBLE);
                } else {
                    normal.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_single_nor), null, null, null);
                    abnormal.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_single_nor), null, null, null);
                    addQuestion.setVisibility(View.GONE);
                }
                // A tap on normal does nothing if it is already chosen. Otherwise it updates the
                // icons at once and writes "1" into the model so a later rebind draws the same
                // state, then reports through onProgress.
                normal.setOnClickListener(v -> {
                    if ("1".equals(queryTaskItemModel.status)) {
                        return;
                    }
                    abnormal.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_single_nor), null, null, null);
                    normal.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_must_sel), null, null, null);
                    queryTaskItemModel.status = "1";
                    addQuestion.setVisibility(View.GONE);
                    if (onClickListener != null) {
                        onClickListener.onProgress(queryTaskItemModel);
                    }
                });
                // Mirrors the normal handler: it does nothing when already "0", otherwise it
                // writes "0", shows the add-question link and reports through onProgress.
                abnormal.setOnClickListener(v-> {
                    if ("0".equals(queryTaskItemModel.status)) {
                        return;
                    }
                    normal.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_single_nor), null, null, null);
                    abnormal.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_single_error), null, null, null);
                    queryTaskItemModel.status = "0";
                    addQuestion.setVisibility(View.VISIBLE);
                    if (onClickListener != null) {
                        onClickListener.onProgress(queryTaskItemModel);
                    }
                });
                // The count label shows only for a non-empty problemCount other than "0"; for
                // example, "3" produces the reported-3-problems text.
                if (!TextUtils.isEmpty(queryTaskItemModel.problemCount) && !"0".equals(queryTaskItemModel.problemCount)) {
                    questionCount.setText("已提报 " + queryTaskItemModel.problemCount + " 个问题");
                    questionCount.setVisibility(View.VISIBLE);
                } else {
                    questionCount.setVisibility(View.GONE);
                }

                // Reached only while the link is visible, which is after abnormal is chosen.
                addQuestion.setOnClickListener(v->{
                    if (onClickListener != null) {
                        onClickListener.onClick("addQuestion", queryTaskItemModel);
                    }
                });

                questionCount.setOnClickListener(v->{
                    if (onClickListener != null) {
                        onClickListener.onClick("questionList", queryTaskItemModel);
                    }
                });
                break;
            default:
                break;

        }
    }

    /**
     * Replaces any earlier listener; every row's handlers read the field at tap time.
     */
    public  void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener=onClickListener;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // View type 1 gets the picture layout, and every other value gets the matter layout.
        if (viewType == 1) {
            return R.layout.item_examine_execute_task_picture;
        }  else {
            return R.layout.item_examine_execute_matter;
        }
    }

}
