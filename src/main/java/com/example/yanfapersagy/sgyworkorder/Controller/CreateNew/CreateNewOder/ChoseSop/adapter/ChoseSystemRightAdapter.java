/*
 * Shows each bean's obj_name with a checkbox image and keeps the check on the bean's ischose flag.
 * While isxinxipoint is false, a tap flips that flag and refreshes the list. Each bind then
 * updates map with the checked positions and tells IsCheBocClike whether any row is still checked.
 * When isxinxipoint is true, binding only sets the row's name.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSystemBean;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.HashMap;
import java.util.List;

public class ChoseSystemRightAdapter extends BaseRecyclerViewAdapter<ChoseSystemBean.ContentBeanX.ContentBean> {
    private Context context;
    /**
     * Holds the positions of rows bound as checked, and is public so callers can read the current
     * selection count.
     */
    public HashMap<Integer, Boolean> map = new HashMap<>();
    private IsCheBocClike isCheBoxClike;

    private Boolean getIsxinxipoint() {
        return isxinxipoint;
    }

    public void setIsxinxipoint(Boolean isxinxipoint) {
        this.isxinxipoint = isxinxipoint;
    }

    /**
     * Defaults to false, so checkbox behaviour is on unless setIsxinxipoint(true) is called.
     */
    private Boolean isxinxipoint = false;

    public void setIsCheBoxClike(IsCheBocClike isCheBoxclike) {
        this.isCheBoxClike = isCheBoxclike;
    }

    public ChoseSystemRightAdapter(Context context, List<ChoseSystemBean.ContentBeanX.ContentBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, ChoseSystemBean.ContentBeanX.ContentBean bean) {
        holder.setText(R.id.addsop_sopname, bean.getObj_name());
        TextView textView = (TextView) holder.getView(R.id.addsop_sopname);
        ImageView checkimg = (ImageView) holder.getView(R.id.check_check);
        RelativeLayout relativeLayoutchose = (RelativeLayout) holder.getView(R.id.louceng_line);
        Boolean isxinxis = getIsxinxipoint();
        // In this branch every bind calls isCheBoxClike, so setIsCheBoxClike must come before the
        // first bind.
        if (!isxinxis) {
            if (bean.ischose) {
                checkimg.setImageResource(R.mipmap.checkbox_selected);
                textView.setTextColor(context.getResources().getColor(R.color.TextBlue_3895f3));
                map.put(holder.getCurrentPosition(), true);
                isCheBoxClike.isclike(true);

            } else {
                map.remove(holder.getCurrentPosition());
                checkimg.setImageResource(R.mipmap.checkbox_unselected);
                textView.setTextColor(context.getResources().getColor(R.color.black_272727));
                // Example: rows 1 and 4 are checked. Unticking 4 leaves map {1} and sends true;
                // unticking 1 as well empties it and sends false.
                if (map.size() == 0) {
                    isCheBoxClike.isclike(false);
                } else {
                    isCheBoxClike.isclike(true);
                }
            }
            relativeLayoutchose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the bean flips here; the rebind from notifyDataSetChanged redraws the
                    // row and updates map and the listener.
                    bean.ischose = !bean.ischose;
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.activity_addsop_listview_item;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public interface IsCheBocClike {
        void isclike(Boolean ischoose);
    }
}
