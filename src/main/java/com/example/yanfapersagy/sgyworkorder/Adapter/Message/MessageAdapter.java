/*
 * Shows one row per message category with an icon, the category name, a preview line, a shortened
 * time and an unread badge. It opens a category's message screen on tap. Each cell value is a
 * QueryCountByMessageTypeModel. The category name picks the icon and the divider style, and
 * msg_type picks the preview format and the tap target. The launch casts need a MainActivity
 * context.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Message;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Message.MessageVpActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Message.MessageWorkStatisticsActivity;
import com.example.yanfapersagy.sgyworkorder.MainActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Result.QueryCountByMessageTypeModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.List;

public class MessageAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    public MessageAdapter(Context context, List<Universal_Cell_Class> data) {
        super(context, data);
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class data) {
        // The cell payload is cast directly; the cells must carry this model type.
        QueryCountByMessageTypeModel cell_value = (QueryCountByMessageTypeModel) data.cell_Value;

        ImageView item_message_pic = holder.getView(R.id.item_message_pic);
        TextView item_message_num = holder.getView(R.id.item_message_num);

        // The icon comes from the category's display name, not from msg_type.
        item_message_pic.setImageResource(getPic(cell_value.msg_type_name));
        // The formatted string has the shape yyyy.MM.dd HH:mm, which the substrings below shorten.
        String date = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", cell_value.create_time);
        // Today keeps substring(10), a leading space plus HH:mm. Earlier this year keeps
        // substring(5), MM.dd HH:mm. Older dates keep the full year.
        if (CommonUtils.isThisDay(cell_value.create_time)) {
            date = date.substring(10);
        } else if (CommonUtils.isThisYear(cell_value.create_time)) {
            date = date.substring(5);
        }

        // Both fields empty gives the "暂无新消息" text. An assessment type shows the title alone. Any
        // other type shows source, a full-width colon, then title, with "--" for an empty part, so
        // an empty source and title "X" give "--：X".
        StringBuilder sb = new StringBuilder();
        if (TextUtils.isEmpty(cell_value.msg_title) && TextUtils.isEmpty(cell_value.message_source_name)) {
            sb.append("暂无新消息");
        } else if ("assessment".equals(cell_value.msg_type)) {
            sb.append(cell_value.msg_title);
        } else {
            if (!TextUtils.isEmpty(cell_value.message_source_name)) {
                sb.append(cell_value.message_source_name);
            } else {
                sb.append("--");
            }

            sb.append("：");

            if (!TextUtils.isEmpty(cell_value.msg_title)) {
                sb.append(cell_value.msg_title);
            } else {
                sb.append("--");
            }
        }

        holder.setText(R.id.item_message_title, cell_value.msg_type_name)
                .setText(R.id.item_message_content, sb.toString())
                .setText(R.id.item_message_date, date);

        // The subscription category uses the first-line divider and every other category uses the
        // other one, which is reset on each bind because rows are recycled.
        if (cell_value.msg_type_name.equals("订阅消息")) {
            holder.getView(R.id.item_message_first_line).setVisibility(View.VISIBLE);
            holder.getView(R.id.item_message_other_line).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.item_message_first_line).setVisibility(View.GONE);
            holder.getView(R.id.item_message_other_line).setVisibility(View.VISIBLE);
        }

        // The badge shows the count up to 99, so "7" shows 7 and "150" shows "99+"; a count of 0
        // or less hides it.
        if (Integer.parseInt(cell_value.msg_count) > 0) {
            item_message_num.setVisibility(View.VISIBLE);
            if (Integer.parseInt(cell_value.msg_count) > 99) {
                item_message_num.setText("99+");
            } else {
                item_message_num.setText(cell_value.msg_count);
            }
        } else {
            item_message_num.setVisibility(View.GONE);
        }
    }


    /**
     * Names outside the eight listed return 0 in place of an icon resource.
     */
    private int getPic(String message_name) {
        switch (message_name) {
            case "系统消息":
                return R.mipmap.icon_news_system;
            case "工作异常":
                return R.mipmap.icon_news_error;
            case "新工作":
                return R.mipmap.icon_news_work;
            case "工作提醒":
                return R.mipmap.icon_news_worning;
            case "审核消息":
                return R.mipmap.icon_news_audit;
            case "订阅消息":
                return R.mipmap.icon_news_subscribe;
            case "工作统计":
                return R.mipmap.icon_work_statistics;
            case "人员消息":
                return R.mipmap.group;
        }
        return 0;
    }

    @Override
    protected void onItemClick(int position) {
        super.onItemClick(position);
        QueryCountByMessageTypeModel resultBean = (QueryCountByMessageTypeModel) mBeans.get(position).cell_Value;
        // A row without a payload is ignored on tap.
        if (resultBean != null) {
            // Assessment rows open the work statistics screen with the business type; all others
            // open the tabbed message screen with the type and its display name.
            if ("assessment".equals(resultBean.msg_type)) {
                MessageWorkStatisticsActivity.launch((MainActivity)mContext, resultBean.msg_type, resultBean.business_type);
            } else {
                MessageVpActivity.launch((MainActivity) mContext, resultBean.msg_type, resultBean.msg_type_name);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_message;
    }
}
