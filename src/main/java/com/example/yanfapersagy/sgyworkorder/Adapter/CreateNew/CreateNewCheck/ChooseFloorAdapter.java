/*
 * Lists floors for selection, showing each floor_local_name or "--" when it is empty. A divider is
 * drawn under every row except the one matching the list's last floor. The last bean is captured
 * once in the constructor and later compared by floor_id while each row binds.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewCheck;

import android.content.Context;
import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryFloorWithOrderBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.List;

/**
 * 选择楼层适配
 */

public class ChooseFloorAdapter extends BaseRecyclerViewAdapter<QueryFloorWithOrderBean> {

    /**
     * This is fixed at construction; if the list is later changed, the hidden divider keeps
     * following the original last entry.
     */
    private QueryFloorWithOrderBean lastQueryFloorWithOrderBean;

    public ChooseFloorAdapter(Context context, List<QueryFloorWithOrderBean> beans) {
        super(context, beans);
        if (!CommonUtils.IsNull(beans))
            lastQueryFloorWithOrderBean = beans.get(beans.size() - 1);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_choose_floor;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, QueryFloorWithOrderBean data) {
        if (data != null) {
            holder.setText(R.id.tv_name, !TextUtils.isEmpty(data.floor_local_name) ? data.floor_local_name : "--");
            if (lastQueryFloorWithOrderBean != null) {
                // Any row sharing the last floor's floor_id also loses its divider, while rows
                // with an empty floor_id always keep theirs.
                if (!TextUtils.isEmpty(data.floor_id) && data.floor_id.equals(lastQueryFloorWithOrderBean.floor_id))//如果列表中的floor_id跟最后一条对象id一样,则不显示分割线
                    holder.setInVisible(R.id.view);
                else
                    holder.setVisible(R.id.view);//否则显示分割线
            } else {
                // With no captured last floor, which happens for a list CommonUtils.IsNull flags,
                // every row shows its divider.
                holder.setVisible(R.id.view);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
