/*
 * Binds a list of QueryEventAdminBean entries to bottom action buttons, showing each fieldName and
 * styling each button by its fieldKey. Unlike the sized variant, it leaves button dimensions to
 * the common_bottom_btn_item layout and only sets text, background and text colour.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Common;

import android.content.Context;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.QueryEventAdminBean;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

public class CommonBottomBtnRVAdapter extends BaseRecyclerViewAdapter<QueryEventAdminBean> {
    Context mContext;
    private List<QueryEventAdminBean> beansv;


    public CommonBottomBtnRVAdapter(Context context, List<QueryEventAdminBean> beans) {
        super(context, beans);
        beansv = beans;
        mContext = context;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.common_bottom_btn_item;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, QueryEventAdminBean infoBean) {
        TextView btn = holder.getView(R.id.btn);
        holder.setText(R.id.btn, infoBean.fieldName);

        // "submit" and "agree" both get the green background with white text. Every other key,
        // including a null one, falls to the gray style, because equals is called on the literal
        // and a null key simply fails the match.
        if ("submit".equals(infoBean.fieldKey) || "agree".equals(infoBean.fieldKey)) {
            btn.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectangle_green_3bacb2_5));
            btn.setTextColor(mContext.getResources().getColor(R.color.white_FFFFFF));
        } else {
            btn.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectangle_gray));
            btn.setTextColor(mContext.getResources().getColor(R.color.TextGray_262626));
        }
    }


    /**
     * There is a single view type, so getItemLayoutId always receives 0 and every row inflates the
     * same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
