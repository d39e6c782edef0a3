/*
 * Lists buildings for selection, writing each build_local_name into a row. The row whose build_id
 * matches choseBuildId turns blue and all others stay black, so highlighting depends on
 * setChoseBuildId being called before rows bind.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewCheck;

import android.content.Context;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryBuildListBean;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

import org.apache.http.util.TextUtils;

public class ChooseBuildingAdapter extends BaseRecyclerViewAdapter<QueryBuildListBean> {

    /**
     * This stays null until set, which leaves every row black. The setter only assigns the field,
     * so rows change colour only after they are rebound.
     */
    public String choseBuildId;

    public ChooseBuildingAdapter(Context context, List<QueryBuildListBean> beans) {
        super(context, beans);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_choose_floor;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, QueryBuildListBean data) {
        if (data != null) {
            holder.setTextNotNull(R.id.tv_name, data.build_local_name);
            // Apache's TextUtils.isEmpty treats null and "" alike. Because equals is called on
            // choseBuildId, a null build_id compares as no match.
            if (TextUtils.isEmpty(choseBuildId) || !choseBuildId.equals(data.build_id)) {//如果选择的id为空或者和返回的对象的id不一致，则显示黑色。
                holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.black_272727));
            } else {//否则显示蓝色。
                holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.BgBlue_303b8a));
            }
            // The divider view is hidden on every building row, whatever its position.
            holder.setInVisible(R.id.view);
        }
    }

    /**
     * There is a single view type, so getItemLayoutId always receives 0.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public void setChoseBuildId(String choseBuildId) {
        this.choseBuildId = choseBuildId;
    }
}
