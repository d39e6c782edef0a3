/*
 * Shows ExecOpBean options as icon-and-title cells. Every icon is sized to one square side, which
 * the constructor computes once from the stored "keybork_hight" value and the screen width;
 * onBindDataToView then applies it to each cell.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.ExecOpBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SPUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ScreenUtils;

import java.util.List;

public class ExecutOpAdapter extends BaseRecyclerViewAdapter<ExecOpBean> {

    private Context context;
    private int imgSize;
    private int itemHight;

    public ExecutOpAdapter(Context context, List<ExecOpBean> datas) {
        super(context, datas);
        this.context = context;
        initImgSize(context);
    }

    private void initImgSize(Context context) {
        // The item height is the stored height minus 65dp, halved. For example, a stored 900px at
        // 3x density gives (900 - 195) / 2 = 352px. If nothing is stored, the default 0 gives a
        // negative height.
        itemHight = ((Integer) SPUtils.get("keybork_hight",0) - DensityUtils.dp2px(context,65))/2;
        int size = DensityUtils.dp2px(context,25);
        // Width of one of four columns once 70dp is taken off the screen width.
        int width = (ScreenUtils.getScreenWidth(context)-DensityUtils.dp2px(context,70))/4;
        // The icon side is the item height minus 25dp, capped by the column width. For example,
        // 352 - 75 = 277, and a 250px column brings it down to 250.
        imgSize = itemHight - size;
        if (width<imgSize){
            imgSize = width;
        }
    }


    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_gv_option;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected void onBindDataToView(ViewHolder holderholder, ExecOpBean execOpBean) {
        ImageView iv_exec_icon = (ImageView) holderholder.getView(R.id.iv_exec_icon);
        // The cast needs the icon's parent in item_gv_option to be a LinearLayout. The view's own
        // params object is changed in place, so the new size takes effect at its next layout.
        LinearLayout.LayoutParams params =  (LinearLayout.LayoutParams) iv_exec_icon.getLayoutParams();
        params.height = imgSize;
        params.width = imgSize;

        iv_exec_icon.setBackgroundResource(execOpBean.imgResId);
        holderholder.setText(R.id.tv_item_option,execOpBean.title);
    }
}
