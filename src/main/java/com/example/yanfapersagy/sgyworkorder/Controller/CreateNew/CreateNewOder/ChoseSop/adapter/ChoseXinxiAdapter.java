/*
 * Binds a list of selectable items. The name is shown either plain in black or, after
 * setChangedColor(true), through RichTextView with the keyword recolored. Tapping a row flips the
 * bean's ischose flag and rebinds the list. Each bind keeps map of chosen positions and tells
 * IsCheBocClike whether any row is chosen, so that listener must be set before the first bind.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseXxBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.RichTextView;

import java.util.HashMap;
import java.util.List;

public class ChoseXinxiAdapter extends BaseRecyclerViewAdapter<ChoseXxBean.ContentBean> {
    //记录选中的小标
    public HashMap<Integer, Boolean> map = new HashMap<Integer, Boolean>();

    public ChoseXinxiAdapter(Context context, List<ChoseXxBean.ContentBean> beans) {
        super(context, beans);
    }

    private IsCheBocClike isCheBoxClike;
    private String keyWord;

    public void setIsCheBoxClike(IsCheBocClike isCheBoxclike) {
        isCheBoxClike = isCheBoxclike;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public interface IsCheBocClike {
        public void isclike(Boolean isClickable);
    }

    private boolean isChangedColor = false;//是否改变关键字颜色

    public void setChangedColor(boolean changedColor) {
        isChangedColor = changedColor;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.activity_chosexx_item;
    }

    @Override
    protected void onBindDataToView(BaseRecyclerViewAdapter<ChoseXxBean.ContentBean>.ViewHolder holder, ChoseXxBean.ContentBean mBean) {

        RichTextView addsop_sopname = (RichTextView) holder.getView(R.id.addsop_sopname);
        ImageView check_check = (ImageView) holder.getView(R.id.check_check);

        // In keyword mode, a null name leaves the view as it was, and the keyword used is whatever
        // setKeyWord last stored.
        if (isChangedColor) { //改变颜色的设置
            //设置部分颜色
            if (mBean.getName() != null) {
                addsop_sopname
                        .setText(mBean.getName())
                        .changedKeywordColor(mBean.getName(), keyWord)
                        .show();
            }
        } else {
            // Plain mode sets visibility and color explicitly on each bind.
            addsop_sopname.setVisibility(View.VISIBLE);
            addsop_sopname.setText(mBean.getName());
            addsop_sopname.setTextColor(mContext.getResources().getColor(R.color.black_272727));
        }

        // Adds or removes this position in map. False is reported only once map is empty, so one
        // unchecked row among checked ones still reports true.
        if (mBean.ischose) {
            check_check.setImageResource(R.mipmap.checked_sel);
            map.put(holder.getCurrentPosition(), true);
            isCheBoxClike.isclike(true);
        } else {
            check_check.setImageResource(R.mipmap.icon_single_nor);
            map.remove(holder.getCurrentPosition());
            if (map.size() == 0) {
                isCheBoxClike.isclike(false);
            } else {
                isCheBoxClike.isclike(true);
            }

        }
        holder.getView(R.id.xxpoint_relate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles only the flag; the rebind from notifyDataSetChanged redraws the icon and
                // updates map.
                mBean.ischose = !mBean.ischose;
                notifyDataSetChanged();
            }
        });

    }
}
