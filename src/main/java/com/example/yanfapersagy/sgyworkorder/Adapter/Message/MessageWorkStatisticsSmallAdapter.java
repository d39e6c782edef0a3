/*
 * Binds each assessment entry into a two-column row. The left text shows the assessment flag, or
 * "--" when it is empty. When a type is present, the type follows in full-width brackets and is
 * drawn in grey. The right text shows the total. Every row uses the same layout and view type 0.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Result.QueryMessageModel;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

/**
 * 工作统计
 */
public class MessageWorkStatisticsSmallAdapter extends BaseRecyclerViewAdapter<QueryMessageModel.AssessmentContent> {


    public MessageWorkStatisticsSmallAdapter(Context context, List<QueryMessageModel.AssessmentContent> beans) {
        super(context, beans);
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, QueryMessageModel.AssessmentContent contentModel) {
        // A null entry sets nothing, so a recycled row keeps whatever text it showed before.
        if (contentModel != null) {
            TextView leftTv = holder.getView(R.id.tv_left);
            // With no type, the flag is set as plain text and no span is built.
            if (TextUtils.isEmpty(contentModel.type)) {
                leftTv.setText(TextUtils.isEmpty(contentModel.assessment_flag) ? "--" : contentModel.assessment_flag);
            } else {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(TextUtils.isEmpty(contentModel.assessment_flag) ? "--" : contentModel.assessment_flag);
                builder.append("（");
                builder.append(contentModel.type);
                builder.append("）");
                // The grey span runs from the last "（" to the end of the text. For flag "优" and
                // type "月度" the text is "优（月度）" with length 5, so the span covers indices 1 to 5
                // and only the bracketed part turns grey.
                builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.gray_999999)),
                        builder.toString().lastIndexOf("（"), builder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                leftTv.setText(builder);
            }
            // The total is passed to the holder as it is, with no "--" fallback.
            holder.setText(R.id.tv_right, contentModel.total);
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_work_statistics_two;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
