/*
 * Lists TuiJianSopBean2 SOP entries, with the name highlighted by a keyword, a version label and a
 * check icon on each row. Whether a row is checked is kept on each bean's isCheck field rather
 * than in the view. An icon tap toggles that field, passes the new value and bean to ChoseSop, and
 * rebinds just that row. A tap elsewhere on the row passes the holder's current position to
 * LookDetail. Each listener is null-checked, so either may be left unset.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.TuiJianSopBean2;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.RichTextView;

import java.util.HashMap;
import java.util.List;

public class AddSopAdapter1 extends BaseRecyclerViewAdapter<TuiJianSopBean2.ContentBean> {
    /**
     * Highlight text for the names; it only affects rows bound after it is set.
     */
    private String keyword;
    public HashMap<Integer, Boolean> map = new HashMap<>();
    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public AddSopAdapter1(Context context, List<TuiJianSopBean2.ContentBean> datas) {
        super(context, datas);
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, TuiJianSopBean2.ContentBean content) {

        RichTextView sop_name = holder.getView(R.id.addsop_sopname);
        ImageView iv_check = holder.getView(R.id.iv_addsop_check);
        // Names that are null or empty are not written to the view at all.
        if (!TextUtils.isEmpty(content.getSop_name())) {
            sop_name.setText(content.getSop_name()).changedKeywordColor(content.getSop_name(), keyword).show();
        }
        holder.setText(R.id.addsop_version, "版本号：" + content.getVersion());
        // The icon always follows the bean's flag, which keeps recycled rows in step with their
        // data.
        if (content.isCheck) {
            iv_check.setImageResource(R.mipmap.icon_multi_sel);
        } else {
            iv_check.setImageResource(R.mipmap.icon_multi_nor);
        }
        holder.getView(R.id.iv_addsop_check).setOnClickListener(v -> {
            // Toggling before the callback means an unchecked row reports true on its first tap
            // and false on the next.
            content.isCheck = !content.isCheck;
            if (choseSop != null) {
                choseSop.onChoseSop(content.isCheck, content);
            }
            notifyItemChanged(holder.getCurrentPosition());
        });
        // The position is read at click time, not at bind time, so it stays correct after rows
        // shift.
        holder.getView(R.id.addsop_rl).setOnClickListener(v -> {
            if (lookDetail != null) {
                lookDetail.onLookDetail(holder.getCurrentPosition());
            }
        });
    }


    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.activity_addsop_item;  //一样的就不抽取了
    }

    @Override
    public int getItemViewType(int position) {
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
        void onChoseSop(boolean ischeck, TuiJianSopBean2.ContentBean contentBean);
    }
}
