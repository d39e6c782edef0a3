/*
 * Lists each group's obj_name, highlighting one row with blue text on white and drawing the rest
 * on grey. The caller picks the highlighted row through setSelectedItem. That method does not
 * notify, so the caller must refresh the adapter itself.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSystemBean;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

public class ChoseSystemLeftAdapter extends BaseRecyclerViewAdapter<ChoseSystemBean.ContentBeanX> {
    /**
     * Holds the last item passed to setSelectedItem, or -1 before the first call, so that item can
     * be unmarked when a new one is chosen.
     */
    private int old = -1;
    private SparseBooleanArray selected;
    private Context context;
    private int parentPosition = -1;

    public ChoseSystemLeftAdapter(Context context,List<ChoseSystemBean.ContentBeanX> data) {
        super(context,data);
        this.context = context;
        selected = new SparseBooleanArray();
    }

    /**
     * Keeps at most one true entry in selected. Example: setSelectedItem(3, 3) and then
     * setSelectedItem(3, 5) leaves only 5 true, with parentPosition 3.
     */
    public void setSelectedItem(int parent ,int item){
        parentPosition = parent;
        if (old != -1){
            selected.put(old,false);
        }
        selected.put(item, true);
        old = item;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, ChoseSystemBean.ContentBeanX bean) {
        holder.setText(R.id.chosefool_leftname,bean.getObj_name());
        TextView textView = (TextView) holder.getView(R.id.chosefool_leftname);
        RelativeLayout relativeLayout = (RelativeLayout) holder.getView(R.id.chosefool_leftreat);
        // Both tests must hold, so a row lights up only when it is the selected item and its
        // position also equals parent. After setSelectedItem(3, 5) no row is highlighted.
        if (selected.get(holder.getCurrentPosition()) && parentPosition==holder.getCurrentPosition()){
            textView.setTextColor(context.getResources().getColor(R.color.TextBlue_3895f3));
            relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.BgWhite_ffffff));
        }else {
            textView.setTextColor(context.getResources().getColor(R.color.black_272727));
            relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.BgGray_f9f9f9));
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.activity_chosefooleft_item;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
