/*
 * Renders a row of bottom action buttons, one per QueryEventAdminBean, sizing each button as a
 * fraction of the screen width and colouring it by its fieldKey. The fraction depends on how many
 * buttons the list holds. onBindDataToView builds each row's layout params from the list size, the
 * bean's key and the Constant.WANDA flag. isCounte lets a non-submit button know whether a submit
 * button shares a two-button row.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Common;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.QueryEventAdminBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DisplayUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.StringUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class CommonBottomBtnRV2Adapter extends BaseRecyclerViewAdapter<QueryEventAdminBean> {
    Context mContext;
    /**
     * This is the same list reference the base class receives, and every size check during binding
     * reads it at bind time, so the chosen widths follow the list's current length.
     */
    private List<QueryEventAdminBean> beansv;


    public CommonBottomBtnRV2Adapter(Context context, List<QueryEventAdminBean> beans) {
        super(context, beans);
        beansv = beans;
        mContext = context;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.common_bottom_btn_item2;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, QueryEventAdminBean infoBean) {
        TextView btn = holder.getView(R.id.btn);
        DisplayMetrics screenRelatedInformation = DisplayUtil.getScreenRelatedInformation(mContext);
        int width = screenRelatedInformation.widthPixels;
        holder.setText(R.id.btn, infoBean.fieldName);
        // The cast assumes the button sits in a LinearLayout inside common_bottom_btn_item2; any
        // other parent type throws ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) btn.getLayoutParams();
        lp.leftMargin = UIUtil.dip2px(mContext, 8);
        lp.height = UIUtil.dip2px(mContext, 40);
        // The 30% default covers lists longer than four. For example, on a 1080 px screen the
        // branches give 928 px for one button, 410 px for two, 302 px for three, 270 px for four
        // and 324 px otherwise.
        lp.width = (int) (width * 0.3);
        if (beansv.size() == 1) {
            lp.width = (int) (width * 0.86);
        } else if (beansv.size() == 2) {
            lp.leftMargin = UIUtil.dip2px(mContext, 16);
            lp.width = (int) (width * 0.38);
        } else if (beansv.size() == 3) {
            lp.width = (int) (width * 0.28);
        } else if (beansv.size() == 4) {
            lp.width = (int) (width * 0.25);
        }
        lp.gravity = Gravity.CENTER;
        if ("submit".equals(infoBean.fieldKey) || "agree".equals(infoBean.fieldKey)) {

            // With the WANDA flag and exactly two buttons, submit widens to 52% (561 px on a 1080
            // px screen) with a 10 dp margin, overriding the two-button width set above.
            if(!StringUtils.checkNull(beansv)&&beansv.size()==2&&Constant.WANDA&&"submit".equals(infoBean.fieldKey)){
                lp.leftMargin = UIUtil.dip2px(mContext, 10);
                lp.width = (int) (width * 0.52);
            }
            btn.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectangle_green_3bacb2_5));
            btn.setTextColor(mContext.getResources().getColor(R.color.white_FFFFFF));
        } else {
            // The paired button narrows to 29% (313 px at 1080) only when isCounte finds a submit
            // key. A pair made of agree and another button keeps 38% each.
            if(!StringUtils.checkNull(beansv)&&beansv.size()==2&&Constant.WANDA&&isCounte()){
                lp.leftMargin = UIUtil.dip2px(mContext, 10);
                lp.width = (int) (width * 0.29);
            }
            btn.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectangle_gray));
            btn.setTextColor(mContext.getResources().getColor(R.color.TextGray_262626));
        }
        btn.setLayoutParams(lp);
    }
    /**
     * True only for a two-item list that holds a bean whose fieldKey is "submit"; any other size
     * returns false without scanning.
     */
    private boolean isCounte() {
        if (beansv.size() == 2){
            for (QueryEventAdminBean bean : beansv) {
                if ("submit".equals(bean.fieldKey)) {
                    return true;
                }
            }
        }

        return  false;
    }
    /**
     * There is a single view type, so getItemLayoutId always receives 0.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
