/*
 * Shows each tool's obj_name beside a single-style check icon, keeping the checked state on the
 * bean's ischose flag. Each bind records checked positions in map and tells IsCheBocClike whether
 * any row is checked. A tap flips only that bean and refreshes the list, so several rows can be
 * checked at once.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseToolsBean;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.HashMap;
import java.util.List;

public class ChoseToolsAdapter extends BaseRecyclerViewAdapter<ChoseToolsBean.ContentBean> {
    private IsCheBocClike isCheBoxClike;

    public ChoseToolsAdapter(Context context, List<ChoseToolsBean.ContentBean> list) {
        super(context, list);
    }
    /**
     * Holds the positions of rows bound as checked, keyed by holder position; it is public so
     * callers can read the count.
     */
    public HashMap<Integer, Boolean> map = new HashMap<>();
    public void setIsCheBoxClike(IsCheBocClike isCheBoxclike) {
        this.isCheBoxClike = isCheBoxclike;
    }
    @Override
    protected void onBindDataToView(ViewHolder viewHolder, final ChoseToolsBean.ContentBean rootBeanListbean) {
        //单选布局
        RelativeLayout relativeLayout = viewHolder.getView(R.id.sing_relate);
        ImageView checkimg = viewHolder.getView(R.id.check_check);
        TextView textView = viewHolder.getView(R.id.addsop_sopname);
        // A null or empty name is shown as "--" instead.
        if (rootBeanListbean.getObj_name() == null || rootBeanListbean.getObj_name().equals(""))
        {
            viewHolder.setText(R.id.addsop_sopname, "--");
        }
        else
        {
            viewHolder.setText(R.id.addsop_sopname, rootBeanListbean.getObj_name());
        }

        if (rootBeanListbean.ischose)
        {
            checkimg.setImageResource(R.mipmap.checked_sel);
            map.put(viewHolder.getCurrentPosition(),true);
            // This is called on every bind, so setIsCheBoxClike must be set before rows bind.
            isCheBoxClike.isclike(true);

        }
        else
        {
            checkimg.setImageResource(R.mipmap.icon_single_nor);
            map.remove(viewHolder.getCurrentPosition());
            // Example: rows 0 and 3 are checked. Unticking 3 leaves {0} and reports true;
            // unticking 0 as well reports false.
            if (map.size()==0){
                isCheBoxClike.isclike(false);
            }else {
                isCheBoxClike.isclike(true);
            }
        }
            // The tap target is wired on every bind. Changing only the bean and refreshing lets
            // the rebind redraw the icon and update map and the listener.
            relativeLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                rootBeanListbean.ischose = !rootBeanListbean.ischose;
                notifyDataSetChanged();
            }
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

    public interface IsCheBocClike {
        void isclike(Boolean choose);
    }
}
