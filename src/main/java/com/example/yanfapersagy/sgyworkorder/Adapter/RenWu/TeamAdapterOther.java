/*
 * Lists other team members' latest actions. Each row shows the person's name, head image, and a
 * rich-text line made of the update time followed by the name of the control they performed. The
 * last row gets a different background. Tapping the head image opens that person's contact details
 * for the project passed to the constructor.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;
import android.view.View;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.ContactDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.ExecTeamActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentCurrent;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.OrderDataHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.RichTextView;

import java.util.List;

public class TeamAdapterOther extends BaseRecyclerViewAdapter<OrderContentCurrent> {
    /**
     * Passed on to the contact detail screen when a head image is tapped.
     */
    private String project_id;

    public TeamAdapterOther(Context context, List<OrderContentCurrent> beans, String project_id) {
        super(context, beans);
        this.project_id = project_id;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, OrderContentCurrent orderContentCurrent) {
        holder.setTextNotNull(R.id.tv_name, orderContentCurrent.personName);
        // Reformats update_time from yyyyMMddHHmmss to "yyyy.MM.dd HH:mm " (with a trailing space)
        // after 于, so the control name follows it directly.
        String time = "于" + CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm ", orderContentCurrent.update_time);
        String content = OrderDataHelper.getControlName(orderContentCurrent.control_code);
        ((RichTextView) holder.getView(R.id.tv_content)).setText(time + content).show();
        holder.setCircleImage(R.id.iv_header, orderContentCurrent.headPortrait, orderContentCurrent.personName);
        // Rows marked isLast use common_line_ffffff_single_all; all other rows use
        // common_line_ffffff_single_16.
        if (orderContentCurrent.isLast) {
            holder.getView(R.id.root).setBackground(mContext.getResources().getDrawable(R.drawable.common_line_ffffff_single_all));

        } else {
            holder.getView(R.id.root).setBackground(mContext.getResources().getDrawable(R.drawable.common_line_ffffff_single_16));

        }
        // The handler casts mContext to ExecTeamActivity, so this adapter must be built with that
        // activity as its context.
        holder.getView(R.id.iv_header).setOnClickListener(v -> {
            ContactDetailActivity.launch((ExecTeamActivity) mContext, orderContentCurrent.personId, "", project_id);
        });
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.activity_exec_team_item_other;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
