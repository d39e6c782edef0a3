/*
 * Lists ChoseBuJianBean entries as rows that can be toggled, with alternating backgrounds. The
 * chosen state lives on each bean's ischose field. During binding, the public map records which
 * positions are chosen. The IsCheBocClike listener is told whether any chosen position remains in
 * the map, so the caller can react when the choice becomes empty or non-empty. A tap flips the
 * bean and rebinds every row, which refreshes both the map and the listener.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseBuJianBean;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.HashMap;
import java.util.List;

public class ChoseBuJianAdapter extends BaseRecyclerViewAdapter<ChoseBuJianBean.ContentBean> {

    public HashMap<Integer, Boolean> map = new HashMap<>();
    /**
     * Must be set before any row is bound, because onBindDataToView calls it on every bind without
     * a null check.
     */
    private ChoseBuJianAdapter.IsCheBocClike isCheBoxClike;

    public void setIsCheBoxClike(IsCheBocClike isCheBoxclike) {
        this.isCheBoxClike = isCheBoxclike;
    }

    public ChoseBuJianAdapter(Context context, List<ChoseBuJianBean.ContentBean> datas) {
        super(context, datas);
    }

    public interface IsCheBocClike {
        void isclike(Boolean clike);
    }

    @Override
    protected void onBindDataToView(ViewHolder viewHolder, ChoseBuJianBean.ContentBean choseBuJianBean) {
        RelativeLayout relativeLayout = viewHolder.getView(R.id.sing_relate);
        TextView textView = viewHolder.getView(R.id.addsop_sopname);
        ImageView imageButton = viewHolder.getView(R.id.check_check);
        viewHolder.setText(R.id.addsop_sopname, choseBuJianBean.getObj_name());

        // Even positions get a white background and odd ones gray; for example, position 0 is
        // white and position 3 is gray.
        if (viewHolder.getCurrentPosition() % 2 == 0) {
            relativeLayout.setBackgroundColor(mContext.getResources().getColor(R.color.BgWhite_ffffff));
        } else {
            relativeLayout.setBackgroundColor(mContext.getResources().getColor(R.color.BgGray_f9f9f9));
        }
        if (choseBuJianBean.ischose) {
            imageButton.setImageResource(R.mipmap.checkbox_selected);
            textView.setTextColor(mContext.getResources().getColor(R.color.TextBlue_3895f3));
            // The listener is told true whenever a chosen row is bound.
            map.put(viewHolder.getCurrentPosition(), true);
            isCheBoxClike.isclike(true);
        } else {
            imageButton.setImageResource(R.mipmap.checkbox_unselected);
            textView.setTextColor(mContext.getResources().getColor(R.color.black_272727));
            map.remove(viewHolder.getCurrentPosition());
            // The listener receives false only when no position remains in the map after this one
            // is removed; for example, unchoosing the only chosen row sends false.
            if (map.size() == 0) {
                isCheBoxClike.isclike(false);
            } else {
                isCheBoxClike.isclike(true);
            }
        }
        viewHolder.getView(R.id.sing_relate).setOnClickListener(v -> {
            choseBuJianBean.ischose = !choseBuJianBean.ischose;
            // The whole list is refreshed, not a single row, so every row rebinds and the map and
            // listener reflect all current choices.
            notifyDataSetChanged();
        });
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_single;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

}
