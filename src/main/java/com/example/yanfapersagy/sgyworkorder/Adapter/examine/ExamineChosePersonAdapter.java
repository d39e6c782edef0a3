/*
 * Shows ChuanZhiBean entries for ExamineChosePersonActivity in item_common_search_two rows, either
 * as a browse tree or as a flat search result. Selection is not stored here: each bind checks the
 * activity's viewModel.choseHashMap with a key built from multiplePositionId and obj_id. In browse
 * mode, obj_type "ps" rows are white and selectable, while other rows are gray, indented and may
 * show an expand arrow. In search mode every row is selectable and shows its tip. The adapter sets
 * no click listeners.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.examine;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.examine.ExamineChosePersonActivity;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

public class ExamineChosePersonAdapter extends BaseRecyclerViewAdapter<ChuanZhiBean> {

    /**
     * Fixed at construction; it picks the branch used for every row.
     */
    private boolean isSearch;
    private ExamineChosePersonActivity activity;

    public ExamineChosePersonAdapter(Context context, List<ChuanZhiBean> beans, boolean isSearch) {
        super(context, beans);
        this.isSearch = isSearch;
        // activity stays null for any other context, but both branches that test choseHashMap
        // dereference it. The context must therefore be an ExamineChosePersonActivity.
        if (context instanceof ExamineChosePersonActivity) {
            activity = (ExamineChosePersonActivity) context;
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {

        return R.layout.item_common_search_two;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, ChuanZhiBean chuanZhiBean) {
        holder.setText(R.id.item_common_search_tv, chuanZhiBean.obj_name);
        RelativeLayout root = (RelativeLayout) holder.getView(R.id.rl_root);
        RelativeLayout linear = (RelativeLayout) holder.getView(R.id.item_common_search_linear);
        ImageView iv = (ImageView) holder.getView(R.id.item_common_search_iv);
        ImageView iv_expand = (ImageView) holder.getView(R.id.item_common_search_expand);
        View view16 = holder.getView(R.id.item_common_search_line_16);
        View viewAll = holder.getView(R.id.item_common_search_line_all);
        TextView tvTips = (TextView) holder.getView(R.id.item_common_search_tips);
        if (!isSearch) {//非搜索界面
            tvTips.setVisibility(View.GONE);
            // leftPadding from each bean indents the row in browse mode only; the search branch
            // never sets padding.
            linear.setPadding(chuanZhiBean.leftPadding, 0, 0, 0);
            if ("ps".equals(chuanZhiBean.obj_type)) {
                root.setBackgroundColor(mContext.getResources().getColor(R.color.BgWhite_ffffff));
                // The key is the + of multiplePositionId and obj_id, and the activity must use the
                // same form when it fills choseHashMap.
                if (activity.viewModel.choseHashMap.containsKey(chuanZhiBean.multiplePositionId + chuanZhiBean.obj_id))
                    iv.setImageResource(R.mipmap.checked_sel);
                else iv.setImageResource(R.mipmap.icon_single_nor);

                iv.setVisibility(View.VISIBLE);
                iv_expand.setVisibility(View.GONE);
                view16.setVisibility(View.VISIBLE);
                viewAll.setVisibility(View.GONE);
            } else {//包含关系情况
                root.setBackgroundColor(mContext.getResources().getColor(R.color.gray_FAFAFA));
                iv.setVisibility(View.GONE);
                // The arrow state is read from the bean's isExpand, so toggling it needs a rebind
                // of the row before the icon changes.
                if ("1".equals(chuanZhiBean.sonFlag)) {
                    iv_expand.setVisibility(View.VISIBLE);
                    if (chuanZhiBean.isExpand) {
                        iv_expand.setImageResource(R.mipmap.down);
                    } else {
                        iv_expand.setImageResource(R.mipmap.up);
                    }
                } else {
                    iv_expand.setVisibility(View.GONE);
                }
                view16.setVisibility(View.GONE);
                viewAll.setVisibility(View.VISIBLE);
            }
        } else {//搜索界面
            // A null or empty tip becomes an explicit empty string, so a recycled row never shows
            // a previous row's tip.
            tvTips.setText(!TextUtils.isEmpty(chuanZhiBean.tip) ? chuanZhiBean.tip : "");
            tvTips.setVisibility(View.VISIBLE);
            root.setBackgroundColor(mContext.getResources().getColor(R.color.BgWhite_ffffff));
            if (activity.viewModel.choseHashMap.containsKey(chuanZhiBean.multiplePositionId + chuanZhiBean.obj_id))
                iv.setImageResource(R.mipmap.checked_sel);
            else iv.setImageResource(R.mipmap.icon_single_nor);

            iv.setVisibility(View.VISIBLE);
            iv_expand.setVisibility(View.GONE);
            view16.setVisibility(View.VISIBLE);
            viewAll.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
