/*
 * Binds option rows showing code, name, optional unit and value, and reports taps on the value to
 * a callback together with the index of the parent row this list belongs to.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentInfoPoint;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

public class InfoOptionAdapter extends BaseRecyclerViewAdapter<OrderContentInfoPoint> {

    public interface OnOptionEditClick{
        void tv_click(int fatherIndex,int fatherPosition);
    }
    /**
     * Index of the parent row, fixed at construction and sent with every click so the listener
     * knows which outer item the option belongs to.
     */
    private int fatherItemIndex;
    private OnOptionEditClick editClick;
    public InfoOptionAdapter(Context context, List<OrderContentInfoPoint> datas, int fatherIndex, OnOptionEditClick click) {
        super(context, datas);
        this.editClick=click;
        fatherItemIndex=fatherIndex;
    }


    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_info_points;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, OrderContentInfoPoint info) {
        holder.setText(R.id.tv_item_info_code,info.code);
        holder.setText(R.id.tv_item_info_name,info.name);
        // INVISIBLE rather than GONE keeps the space the unit takes up in the layout.
        if (TextUtils.isEmpty(info.unit)){
            holder.getView(R.id.tv_item_info_unit).setVisibility(View.INVISIBLE);
        }else {
            holder.getView(R.id.tv_item_info_unit).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_item_info_unit,info.unit);
        }
        TextView value=(TextView) holder.getView(R.id.tv_item_option_value);
        // An empty value shows a fixed prompt text in place of the value.
        if (TextUtils.isEmpty(info.value)){
            value.setText("点击输入");
        }else {
            value.setText(info.value);
        }
        // The position is read inside the listener at tap time rather than captured at bind time.
        value.setOnClickListener(view -> {
            editClick.tv_click(fatherItemIndex,holder.getCurrentPosition());
        });
    }
}
