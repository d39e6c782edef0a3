/*
 * Shows node images from a list of server-relative paths, each prefixed with
 * API.IP.ServerImageDown, and opens the full-size viewer when one is tapped.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.OtherActivity.LookBigPicActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;

import java.util.List;

/**
 * 附件图片适配器
 */

public class NodeDetailPicAdapter extends BaseRecyclerViewAdapter<String> {

    /**
     * Package-private, so only classes in this package can create it.
     */
    NodeDetailPicAdapter(Context context, List<String> beans) {
        super(context, beans);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_node_detail_pic;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, String s) {
        ImageView imageView = (ImageView) holder.getView(R.id.item_node_detail_pic);
        // Each bean is a path fragment, and the full URL is the server image prefix followed by
        // it; onItemClick repeats the same concatenation.
        String url = API.IP.ServerImageDown + s;
        LogUtils.e("urlurlurlurlurl" + url);
        GlideUtils.loadImageViewCornersByPathTwo(mContext, url, imageView);
    }

    /**
     * Overrides the base adapter's item-click hook and passes the viewer the full URL with canEdit
     * set to false.
     */
    @Override
    protected void onItemClick(int position) {
        Intent intent = new Intent(mContext, LookBigPicActivity.class);
        intent.putExtra("url", API.IP.ServerImageDown + mBeans.get(position));
        intent.putExtra("canEdit", false);
        mContext.startActivity(intent);
    }
}
