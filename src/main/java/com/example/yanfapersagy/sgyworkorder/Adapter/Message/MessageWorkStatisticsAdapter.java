/*
 * Binds message rows for the work-statistics screen. Each row shows a shortened time, an unread
 * marker, a title, a score and up to three assessment lines. The adapter has two modes, chosen by
 * the owning activity's isBatchDelete flag. In batch-delete mode, ticking rows adds or removes
 * them from chooseQueryMessageModelList and notifies an OnCheckedListener. Otherwise, tapping a
 * row with a link marks it read through the activity's view model and opens EmergencyActivity with
 * a query URL built from the message and Constant values.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Message;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.emergency.EmergencyActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Message.MessageWorkStatisticsActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Result.QueryMessageModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageWorkStatisticsAdapter extends BaseRecyclerViewAdapter<QueryMessageModel> {

    private OnCheckedListener onCheckedListener;
    /**
     * Selected messages in batch-delete mode; it is kept across rebinds, and membership is decided
     * by the model's equals.
     */
    public List<QueryMessageModel> chooseQueryMessageModelList = new ArrayList<QueryMessageModel>();
    private MessageWorkStatisticsActivity messageWorkStatisticsActivity;
    /**
     * Set to true before each setChecked call made during binding, so that the shared
     * checked-change listener ignores it; set to false just before a user-driven toggle.
     */
    private boolean noDoCheckedChangeListener;//不执行监听

    public MessageWorkStatisticsAdapter(Context context, List<QueryMessageModel> beans) {
        super(context, beans);
        // mContext must be a MessageWorkStatisticsActivity or this cast throws ClassCastException;
        // binding later reads its isBatchDelete and mViewModel.
        messageWorkStatisticsActivity = (MessageWorkStatisticsActivity) mContext;
    }

    @Override
    protected void onBindDataToView(ViewHolder mHolder, final QueryMessageModel queryMessageModel) {
        if (queryMessageModel != null) {
            String time = "--";
            if (!CommonUtils.IsNull(queryMessageModel.create_time)) {
                // The formatted string "yyyy.MM.dd HH:mm" has 16 characters, so index 11 starts
                // the hour and index 5 starts the month.
                time = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", queryMessageModel.create_time);
                if (CommonUtils.isThisDay(queryMessageModel.create_time)) {
                    time = time.substring(11); //HH:mm
                } else if (CommonUtils.isThisYear(queryMessageModel.create_time)) {
                    time = time.substring(5); // MM.dd HH:mm
                }
            }
            mHolder.setText(R.id.tv_time, time);

            // "0" shows the iv_read image; any other state hides it with INVISIBLE, which keeps
            // its space in the row.
            if (queryMessageModel.record_state.equals("0")) {
                mHolder.setVisible(R.id.iv_read);
            } else {
                mHolder.setInVisible(R.id.iv_read);
            }

            mHolder.setText(R.id.tv_title, !TextUtils.isEmpty(queryMessageModel.msg_title) ? queryMessageModel.msg_title : "--");

            mHolder.setText(R.id.tv_score, !TextUtils.isEmpty(queryMessageModel.score) ? queryMessageModel.score : "--");

            LinearLayout llOne = mHolder.getView(R.id.ll_one);
            LinearLayout llTwo = mHolder.getView(R.id.ll_two);
            LinearLayout llThree = mHolder.getView(R.id.ll_three);
            TextView tvSeven = mHolder.getView(R.id.tv_seven);
            // Only the first three assessment entries get rows; with four or more, tv_seven is
            // also shown, and every visibility is set on each branch because views are recycled.
            if (queryMessageModel.assessment_content == null || queryMessageModel.assessment_content.size() == 0) {
                llOne.setVisibility(View.GONE);
                llTwo.setVisibility(View.GONE);
                llThree.setVisibility(View.GONE);
                tvSeven.setVisibility(View.GONE);
            } else {
                if (queryMessageModel.assessment_content.size() == 1) {
                    setItemData((TextView) mHolder.getView(R.id.tv_one), (TextView) mHolder.getView(R.id.tv_two), queryMessageModel.assessment_content.get(0));

                    llOne.setVisibility(View.VISIBLE);
                    llTwo.setVisibility(View.GONE);
                    llThree.setVisibility(View.GONE);
                    tvSeven.setVisibility(View.GONE);

                } else if (queryMessageModel.assessment_content.size() == 2) {
                    setItemData((TextView) mHolder.getView(R.id.tv_one), (TextView) mHolder.getView(R.id.tv_two), queryMessageModel.assessment_content.get(0));

                    llOne.setVisibility(View.VISIBLE);
                    setItemData((TextView) mHolder.getView(R.id.tv_three), (TextView) mHolder.getView(R.id.tv_four), queryMessageModel.assessment_content.get(1));

                    llTwo.setVisibility(View.VISIBLE);
                    llThree.setVisibility(View.GONE);
                    tvSeven.setVisibility(View.GONE);
                } else if (queryMessageModel.assessment_content.size() == 3) {
                    setItemData((TextView) mHolder.getView(R.id.tv_one), (TextView) mHolder.getView(R.id.tv_two), queryMessageModel.assessment_content.get(0));

                    llOne.setVisibility(View.VISIBLE);
                    setItemData((TextView) mHolder.getView(R.id.tv_three), (TextView) mHolder.getView(R.id.tv_four), queryMessageModel.assessment_content.get(1));

                    llTwo.setVisibility(View.VISIBLE);
                    setItemData((TextView) mHolder.getView(R.id.tv_five), (TextView) mHolder.getView(R.id.tv_six), queryMessageModel.assessment_content.get(2));

                    llThree.setVisibility(View.VISIBLE);
                    tvSeven.setVisibility(View.GONE);
                } else {
                    setItemData((TextView) mHolder.getView(R.id.tv_one), (TextView) mHolder.getView(R.id.tv_two), queryMessageModel.assessment_content.get(0));

                    llOne.setVisibility(View.VISIBLE);
                    setItemData((TextView) mHolder.getView(R.id.tv_three), (TextView) mHolder.getView(R.id.tv_four), queryMessageModel.assessment_content.get(1));

                    llTwo.setVisibility(View.VISIBLE);
                    setItemData((TextView) mHolder.getView(R.id.tv_five), (TextView) mHolder.getView(R.id.tv_six), queryMessageModel.assessment_content.get(2));

                    llThree.setVisibility(View.VISIBLE);
                    tvSeven.setVisibility(View.VISIBLE);
                }
            }

            CheckBox checkBox = mHolder.getView(R.id.check_box);

            // In batch-delete mode the tag records which model this recycled checkbox currently
            // belongs to.
            if (messageWorkStatisticsActivity.isBatchDelete) {
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setTag(queryMessageModel);
                if (chooseQueryMessageModelList.contains(queryMessageModel)) {
                    // A recycled checkbox may still carry the listener from an earlier binding, so
                    // the flag keeps this restore of the checked state from changing the selection
                    // list.
                    noDoCheckedChangeListener = true;
                    checkBox.setChecked(true);
                } else {
                    noDoCheckedChangeListener = true;
                    checkBox.setChecked(false);
                }

                // A tap anywhere on the row clears the flag first, so the toggle that follows
                // reaches the listener and updates the selection.
                mHolder.getView(R.id.rl_root).setOnClickListener(v -> {
                    noDoCheckedChangeListener = false;
                    if (checkBox.isChecked()) {
                        checkBox.setChecked(false);
                    } else {
                        checkBox.setChecked(true);
                    }
                });
                // Clears the flag when the checkbox itself is touched, then returns false so the
                // normal touch handling still toggles it.
                checkBox.setOnTouchListener((v, event) -> {
                    noDoCheckedChangeListener = false;
                    return false;
                });

                checkBox.setOnCheckedChangeListener((compoundButton, checked) -> {
                    if (noDoCheckedChangeListener) return;
                    // Acts only when the checkbox is still bound to this model; otherwise it only
                    // logs.
                    if (queryMessageModel.equals(checkBox.getTag())) {
                        if (checked) {
                            // The contains check keeps the list free of duplicates when a checked
                            // event fires more than once for the same model.
                            if (!chooseQueryMessageModelList.contains(queryMessageModel))
                                chooseQueryMessageModelList.add(queryMessageModel);
                        } else {
                            chooseQueryMessageModelList.remove(queryMessageModel);
                        }
                        if (onCheckedListener != null) {
                            onCheckedListener.onChecked();
                        }
                    } else {
                        LogUtils.e("fuyong");
                    }
                });
            } else {
                // INVISIBLE rather than GONE keeps the row layout the same in both modes.
                checkBox.setVisibility(View.INVISIBLE);
                mHolder.getView(R.id.rl_root).setOnClickListener(v -> {
                    // Drops repeated taps that isFastDoubleClick reports as too quick, so the page
                    // is not opened twice.
                    if (CommonUtils.isFastDoubleClick()) {
                        return;
                    }
                    // Rows without a link ignore taps.
                    if (!TextUtils.isEmpty(queryMessageModel.link)) {
                        //跳转完成后默认标已读
                        if ("0".equals(queryMessageModel.record_state)) {
                            // The state is updated through the view model, the local copy is set
                            // to "1" and the list is rebound, so the unread marker disappears
                            // before the new page opens.
                            messageWorkStatisticsActivity.mViewModel.updateMessageState(queryMessageModel, "1");
                            queryMessageModel.record_state = "1";
                            notifyDataSetChanged();
                        }
                        // The URL appends project_id, person_id, user_id, merits_date and pd as
                        // query parameters, so link is expected to have no query string of its
                        // own.
                        EmergencyActivity.launch(mContext, queryMessageModel.link + "?project_id=" + queryMessageModel.project_id +
                                        "&person_id=" + Constant.person_id + "&user_id=" + Constant.user_id +
                                        "&merits_date=" + queryMessageModel.ask_start_time + "&pd=" + Constant.pdMD5Code,
                                "assessment");
                    }
                });
            }

        }
    }

    /**
     * 给每个子项设置数据.(先填入考核项内容，括号里边是展示的文字)
     */
    private void setItemData(TextView tv1, TextView tv2, QueryMessageModel.AssessmentContent content) {
        // tv1 gets assessment_flag, or "--" if it is empty; when type is present it is appended in
        // full-width brackets and shown in grey. For example, flag "A" and type "B" give "A（B）",
        // and the span covers indices 1 to 4. tv2 gets total unchanged.
        String msg;
        if (TextUtils.isEmpty(content.type)) {
            msg = !TextUtils.isEmpty(content.assessment_flag) ? content.assessment_flag : "--";
            tv1.setText(msg);
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            msg = !TextUtils.isEmpty(content.assessment_flag) ? content.assessment_flag : "--";
            builder.append(msg);
            builder.append("（");
            builder.append(content.type);
            builder.append("）");
            // lastIndexOf finds the bracket appended just above, so a "（" inside the flag text
            // stays uncoloured.
            builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.gray_999999))
                    , builder.toString().lastIndexOf("（")
                    , builder.toString().length()
                    , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv1.setText(builder);
        }
        tv2.setText(content.total);
    }


    /**
     * ———————————————————————————— item公共方法 ———————————————————————
     */
    @Override
    protected int getItemLayoutId(int viewType) {
        // Every row uses the same layout, which matches the single view type below.
        return R.layout.item_work_statistics;
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type lets any recycled row be rebound to any message.
        return 0;
    }

    /**
     * The listener is called after each user-driven change to the selection list, so the activity
     * can refresh counts or buttons from chooseQueryMessageModelList.
     */
    public void setOnCheckedListener(OnCheckedListener onCheckedListener) {
        this.onCheckedListener = onCheckedListener;
    }

    public interface OnCheckedListener {
        void onChecked();
    }
}
