/*
 * Binds bulletin rows from Universal_Cell_Class entries holding a QueryReceivedBulletinListModel.
 * Each row shows the title, the reformatted publish time, the publisher and the institution, with
 * "--" for empty values. It also shows an unread marker and a tag that reads 集团 in blue for
 * bulletin_type "0", or the project name in green otherwise. Tapping a row marks it read locally,
 * then opens BulletinDetailActivity with the bulletin id and the row's current position.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Personal;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Message.BulletinDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.result.QueryReceivedBulletinListModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.List;

/**
 * 公告管理
 */
public class BulletinAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {


    public BulletinAdapter(Context context, List<Universal_Cell_Class> beans) {
        super(context, beans);
    }

    @Override
    protected void onBindDataToView(final ViewHolder holder, Universal_Cell_Class cellClass) {
        final QueryReceivedBulletinListModel cellValue = (QueryReceivedBulletinListModel) cellClass.cell_Value;
        // publish_time is read as yyyyMMddHHmmss and shown as yyyy.MM.dd HH:mm.
        holder.setText(R.id.item_bulletin_title, cellValue.title)
                .setText(R.id.item_bulletin_time, CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", cellValue.publish_time))
                .setText(R.id.item_bulletin_publish, TextUtils.isEmpty(cellValue.publisher_name) ? "--" : cellValue.publisher_name)
                .setText(R.id.item_bulletin_institution, TextUtils.isEmpty(cellValue.institution_name) ? "--" : cellValue.institution_name);
        // Only "0" shows the unread marker. Because the constant is on the left of equals, a null
        // state counts as read instead of throwing.
        if ("0".equals(cellValue.record_state)) {
            holder.setVisible(R.id.item_bulletin_unread);
        } else {
            holder.setInVisible(R.id.item_bulletin_unread);
        }
        TextView tagTv = holder.getView(R.id.item_bulletin_type);
        // Any type other than "0", including null, gets the project-name style.
        if ("0".equals(cellValue.bulletin_type)) {
            tagTv.setText("集团");
            tagTv.setTextColor(mContext.getResources().getColor(R.color.BgBlue_0394f7));
            tagTv.setBackgroundResource(R.drawable.shape_rectangle_blue_dfecff_2);
        } else {
            tagTv.setText(TextUtils.isEmpty(cellValue.project_name) ? "--" : cellValue.project_name);
            tagTv.setTextColor(mContext.getResources().getColor(R.color.TextGreen_2C989E));
            tagTv.setBackgroundResource(R.drawable.shape_rectangle_blue_e0f0f1_2);
        }
        // record_state is set to "1" before the launch, so the full redraw hides this row's unread
        // marker at once.
        holder.getView(R.id.item_bulletin_root).setOnClickListener(v -> {
            cellValue.record_state = "1";
            BulletinDetailActivity.launch(mContext, cellValue.bulletin_id, holder.getCurrentPosition());
            notifyDataSetChanged();
        });
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_bulletin;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

}
