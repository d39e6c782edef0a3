/*
 * Binds filtered SOP entries into a list with one layout. Each row shows the SOP name with the
 * current keyword highlighted, a version label and a check icon. The checked state lives on each
 * ContentBean's isCheck field, so it stays with the data when rows are recycled. Tapping the icon
 * flips that field, reports the new state through ChoseSop and redraws only that row. Tapping the
 * row body reports the holder's current position through LookDetail, and both listeners are
 * optional.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ShaiXuanSopBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.RichTextView;

import java.util.HashMap;
import java.util.List;

public class AddSopAdapter extends BaseRecyclerViewAdapter<ShaiXuanSopBean.ItemBean.ContentBean> {

    /**
     * Search text to highlight inside each SOP name; it is read only when a row is bound, so set
     * it before refreshing the list.
     */
    private String keyword;
    public HashMap<Integer, Boolean> map = new HashMap<>();

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public AddSopAdapter(Context context, List<ShaiXuanSopBean.ItemBean.ContentBean> datas) {
        super(context, datas);
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, ShaiXuanSopBean.ItemBean.ContentBean content) {

        RichTextView sop_name = holder.getView(R.id.addsop_sopname);
        ImageView iv_check = holder.getView(R.id.iv_addsop_check);
        // A null or empty name skips both setting the text and the highlight call.
        if (!TextUtils.isEmpty(content.getSop_name())) {
            sop_name.setText(content.getSop_name()).changedKeywordColor(content.getSop_name(), keyword).show();
        }
        holder.setText(R.id.addsop_version, "版本号：" + content.getVersion());
        // The icon is chosen from the bean's flag on every bind, so a recycled row always shows
        // its own item's state.
        if (content.isCheck) {
            iv_check.setImageResource(R.mipmap.icon_multi_sel);
        } else {
            iv_check.setImageResource(R.mipmap.icon_multi_nor);
        }
        holder.getView(R.id.iv_addsop_check).setOnClickListener(v -> {
            // The flag is flipped before the listener and the redraw, so both see the new value;
            // for example, tapping an unchecked row sends true.
            content.isCheck = !content.isCheck;
            if (choseSop != null) {
                choseSop.onChoseSop(content.isCheck, content);
            }
            // Only this row is rebound, which redraws its icon from the updated flag.
            notifyItemChanged(holder.getCurrentPosition());
        });
        holder.getView(R.id.addsop_rl).setOnClickListener(v -> {
            if (lookDetail != null) {
                lookDetail.onLookDetail(holder.getCurrentPosition());
            }
        });
    }


    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.activity_addsop_item;
    }

    @Override
    public int getItemViewType(int position) {
        // With a single row layout, every position reports view type 0.
        return 0;
    }

    private LookDetail lookDetail;

    public void setOnLookDetail(LookDetail lookDetail) {
        this.lookDetail = lookDetail;
    }

    public interface LookDetail {
        void onLookDetail(int position);
    }

    private ChoseSop choseSop;

    public void setOnChoseSop(ChoseSop choseSop) {
        this.choseSop = choseSop;
    }

    public interface ChoseSop {
        void onChoseSop(boolean ischeck, ShaiXuanSopBean.ItemBean.ContentBean contentBean);
    }
}
