/*
 * Shows a list of strings as icon tiles: each row's text is its string and its icon is chosen by
 * the row's position, not by the string. A click reaches the listener as the row position, and
 * only after the repeat-click check passes.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application;

import android.content.Context;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.List;

public class ApplicationAdapter extends BaseRecyclerViewAdapter<String>  {

    /**
     * May be null, in which case clicks are ignored after the repeat-click check.
     */
    private ApplicationAdapterListener mListener;

    public ApplicationAdapter(Context context, List<String> beans, ApplicationAdapterListener listener) {
        super(context,beans);
        mListener = listener;
    }

    @Override
    protected void onItemClick(int position) {
        // Forwards the click only when CommonUtils.isFastDoubleClick() returns false, so a second
        // tap in quick succession does not call skip twice.
        if(!CommonUtils.isFastDoubleClick()){
            if (mListener != null){
                mListener.skip(position);
            }
        }
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, String str) {
        holder.setText(R.id.tv_name,str);
        // The icon is keyed on the holder's position, so reordering the list moves the text but
        // not the icons; positions above 9 match no case and set no icon here.
        int position = holder.getCurrentPosition();
        switch (position){
            case 0://工单管理
                holder.setImage(R.id.iv_icon,R.mipmap.gongdanguanli);
                break;
            case 1:
                holder.setImage(R.id.iv_icon,R.mipmap.application_task);
                break;
            case 2://事件管理
                holder.setImage(R.id.iv_icon,R.mipmap.shijianguanli);
                break;
            case 3:
                holder.setImage(R.id.iv_icon,R.mipmap.chengjiechayan_blue);
                break;
            case 4://资产台账
                holder.setImage(R.id.iv_icon,R.mipmap.zichantaizhang);
                break;
            case 5:
                holder.setImage(R.id.iv_icon,R.mipmap.application_emergency);
                break;
            case 6:
                holder.setImage(R.id.iv_icon,R.mipmap.consumables_manage);
                break;
            case 7:
                holder.setImage(R.id.iv_icon,R.mipmap.tool_manage);
                break;
            case 8:
                holder.setImage(R.id.iv_icon,R.mipmap.handover_manage);
                break;
            case 9:
                holder.setImage(R.id.iv_icon,R.mipmap.into_and_leave_site_log);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.activity_main_item_application;
    }

    /**
     * Receives the position of the clicked tile.
     */
    public interface ApplicationAdapterListener {
        void skip(int position);
    }
}
