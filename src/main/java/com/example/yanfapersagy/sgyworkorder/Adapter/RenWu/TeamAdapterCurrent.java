/*
 * Binds team members (OrderContentCurrent) into item_team_gv cells. Each cell shows a shortened
 * name, a round head image built from the portrait and full name, and a marker when the member has
 * not received the order.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentCurrent;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ScreenUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.HeadView.CustomHeadImageView;

import java.util.List;

public class TeamAdapterCurrent extends BaseRecyclerViewAdapter<OrderContentCurrent> {
    private int Size;

    public TeamAdapterCurrent(Context context, List<OrderContentCurrent> datas) {
        super(context, datas);
        // A quarter of the screen width after subtracting 60dp, computed once per adapter.
        Size = (ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 60.0F)) / 4;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, OrderContentCurrent orderContentCurrent) {
        String name = orderContentCurrent.personName;

        // Names longer than 8 characters are cut to their first 7 followed by "...", so a
        // 9-character name shows as 7 characters and an ellipsis. Empty and null names pass
        // through unchanged.
        if (!TextUtils.isEmpty(name) && name.length() > 8)
            name = name.substring(0, 7) + "...";
        // The marker is set both ways so recycled cells do not keep another member's state.
        if (orderContentCurrent.isUnReceive) {
            holder.getView(R.id.iv_item_unReceive).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_item_unReceive).setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_itam_team, name);
        CustomHeadImageView imageView = (CustomHeadImageView) holder.getView(R.id.iv_item_team);
        // The full personName, not the shortened one, goes to the head image.
        holder.setCircleImage(R.id.iv_item_team, orderContentCurrent.headPortrait, orderContentCurrent.personName);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_team_gv;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
