/*
 * Lists items that failed a check, showing one warning per row and a button that dismisses that
 * row from the list.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.SopDxNetBean;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

public class NopipeiAdapter extends BaseRecyclerViewAdapter<SopDxNetBean.ContentBean> {

    public NopipeiAdapter(Context context, List<SopDxNetBean.ContentBean> beens) {
        super(context, beens);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.activity_neworder_nopp_item;
    }

    @Override
    protected void onBindDataToView(BaseRecyclerViewAdapter<SopDxNetBean.ContentBean>.ViewHolder holder, SopDxNetBean.ContentBean contentBean) {

        TextView errortext = (TextView) holder.getView(R.id.errortext);
        // Type "1" gives the message that the object has no QR code and the engineer will not be
        // asked to scan it. Any other type gives the message that the object does not match the
        // SOP's applicable objects. getType must be non-null.
        if (contentBean.getType().equals("1")) {
            errortext.setText("!" + contentBean.getObj_name() + "无二维码,在执行工单时将不会要求工程师扫码");
        } else {
            errortext.setText("!" + contentBean.getObj_name() + "与" + contentBean.getSop_name() + "中的适用对象不匹配,请检查");
        }

        holder.getView(R.id.hulue_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position when the button is tapped rather than when the row was bound.
                // The item is removed from the shared list, and a full refresh rebinds every row.
                mBeans.remove(holder.getCurrentPosition());
                notifyDataSetChanged();
            }
        });
    }

}
