/*
 * Lists unfinished objects through the shared base adapter. Each Universal_Cell_Class cell holds
 * an UnFinishedObjBean.Content in cell_Value and an identifier in parameter. A row shows the
 * object name and optional code, hides the right-hand text, and takes its background from whether
 * the item is marked last. A tap opens either the repair order detail screen or the general order
 * detail screen with the cell's parameter, and only when the context is an Activity.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.AssetManage.Personal;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Personal_unFinishedObj;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.OrderInfoActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.RepairOrderInfoActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.result.UnFinishedObjBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

public class UnFinishedObjRVAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {


    /**
     * The list is raw, so every element must be a Universal_Cell_Class whose cell_Value is an
     * UnFinishedObjBean.Content, or the casts in bind and click fail.
     */
    public UnFinishedObjRVAdapter(Personal_unFinishedObj context, List beans) {
        super(context, beans);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.layout_common_list_item;
    }

    @Override
    protected void onBindDataToView(
            ViewHolder holder,
            Universal_Cell_Class bean)
    {
        UnFinishedObjBean.Content cell_Value = (UnFinishedObjBean.Content) bean.cell_Value;
        // Example: name "Pump" and code "P01" give "@Pump-P01", and a null or empty code gives
        // "@Pump". A null name is appended as the text "null".
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("@"+cell_Value.obj_name);
        if (!TextUtils.isEmpty(cell_Value.obj_code))
        {
            stringBuffer.append("-"+cell_Value.obj_code);
        }
        holder.setText(R.id.tv_left, stringBuffer.toString());
        holder.getView(R.id.tv_right).setVisibility(View.GONE);
        // The row marked last uses a different background drawable from the rows above it.
        if (cell_Value.isLast)
        {
            holder.getView(R.id.rl_root).setBackground(mContext.getResources().getDrawable(R.drawable.common_line_ffffff_single_all));
        }else
        {
            holder.getView(R.id.rl_root).setBackground(mContext.getResources().getDrawable(R.drawable.common_line_ffffff_single_16));
        }

    }

    @Override
    protected void onItemClick(int position) {
        // With a context that is not an Activity, a tap does nothing.
        if (mContext instanceof Activity)
        {
            Activity activity = (Activity) mContext;
            // from_data "1" marks a repair order
            if("1".equals(((UnFinishedObjBean.Content)mBeans.get(position).cell_Value).from_data))
            {
                // Only the cell's parameter, as a string, changes between taps; the remaining
                // arguments are fixed values.
                RepairOrderInfoActivity.launch(activity,mBeans.get(position).parameter.toString(),"nothing","",null,"");
            }else
            {
                OrderInfoActivity.launch(activity,mBeans.get(position).parameter.toString(),"nothing","",null,"");
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
