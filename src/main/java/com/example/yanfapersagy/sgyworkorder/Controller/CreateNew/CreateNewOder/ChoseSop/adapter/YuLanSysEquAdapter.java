/*
 * Shows a checklist of equipment entries, each with its name, code and a check icon, backed by the
 * same checkList handed to the base adapter. Tapping a row flips that entry's ischose flag in
 * place, updates the icon at once, and rebinds the list. It then tells the host context, if that
 * context implements onClickListener, whether any entry in the list is still chosen.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.SysEquBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.ArrayList;

public class YuLanSysEquAdapter extends BaseRecyclerViewAdapter<SysEquBean.ContentBean> {
    private Context context;
    private onClickListener mListener;
    private ArrayList<SysEquBean.ContentBean> checkList;

    public YuLanSysEquAdapter(Context context, ArrayList<SysEquBean.ContentBean> checkList) {
        super(context, checkList);
        this.context = context;
        this.checkList = checkList;
        // The listener comes only from the context; a context that doesn't implement the interface
        // gets no callbacks.
        if (context instanceof YuLanSysEquAdapter.onClickListener) {
            mListener = (YuLanSysEquAdapter.onClickListener) context;
        }
    }


    @Override
    protected void onBindDataToView(ViewHolder holder, SysEquBean.ContentBean contentBean) {
        TextView text_name = holder.getView(R.id.addsop_sopname);
        TextView text_code = holder.getView(R.id.addsop_sopcode);
        ImageView img = holder.getView(R.id.check_check);
        RelativeLayout rel = holder.getView(R.id.sing_relate);
        holder.setText(R.id.addsop_sopname, contentBean.obj_name);
        holder.setText(R.id.addsop_sopcode, contentBean.obj_code);

        if (contentBean.ischose) {
            img.setImageResource(R.mipmap.checked_sel);
        } else {
            img.setImageResource(R.mipmap.checkbox_unselected);
            text_name.setTextColor(context.getResources().getColor(R.color.black_272727));
        }
        // The flag is changed on the bean itself, so the choice is kept in checkList and is read
        // back by getSelected and by later binds.
        rel.setOnClickListener(v -> {
            if (contentBean.ischose){
                contentBean.ischose = false;
                img.setImageResource(R.mipmap.checkbox_unselected);
                text_name.setTextColor(context.getResources().getColor(R.color.black_272727));
            }else {
                contentBean.ischose = true;
                img.setImageResource(R.mipmap.checked_sel);
            }
            notifyDataSetChanged();
            if (mListener != null) {
                // Reports whether any entry is chosen, not which one, so the host can enable or
                // disable an action based on that.
                mListener.onClick(getSelected());
            }
        });
    }

    public interface onClickListener {
        void onClick(boolean isit);
    }

    /**
     * Stops at the first chosen entry; for example, flags [false, true, false] return true at
     * index 1. Returns false when CommonUtils.IsNull accepts the list.
     */
    public boolean getSelected() {
        if (CommonUtils.IsNull(checkList)) return false;
        for (int i = 0; i < checkList.size(); i++) {
            if (checkList.get(i).ischose) return true;
        }
        return false;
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
