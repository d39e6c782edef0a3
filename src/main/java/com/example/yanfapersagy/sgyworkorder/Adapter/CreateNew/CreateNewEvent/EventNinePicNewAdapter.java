/*
 * Shows a list of image file names as a grid of rounded, numbered thumbnails, using a local
 * offline copy when one exists and the server image otherwise. For each name, binding builds both
 * a server URL and a local file path and loads whichever applies. A tap opens the full-size viewer
 * with the same choice of source, passing canEdit through.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewEvent;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.OtherActivity.LookBigPicActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.LocalDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ScreenUtils;

import java.io.File;
import java.util.List;

/**
 * 九宫格图片列表
 */
public class EventNinePicNewAdapter extends BaseRecyclerViewAdapter<String> {

    private boolean canEdit;
    private int everyWidth;

    public EventNinePicNewAdapter(Context context, List<String> beans, boolean canEdit) {
        super(context, beans);
        this.canEdit = canEdit;
        int margin = DensityUtils.dp2px(mContext, 16);
        // Three columns share the screen width left after six 16dp margins; e.g. a 1080px screen
        // where 16dp is 48px gives (1080 - 288) / 3 = 264px per cell.
        everyWidth = (ScreenUtils.getScreenWidth(mContext) - margin * 6) / 3;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_node_nine_pic_new_detial;
    }

    @Override
    protected void onBindDataToView(final ViewHolder holder, final String data) {
        RelativeLayout root = (RelativeLayout) holder.getView(R.id.root);

        // The server URL and the local path are both built from the same file name, so a file
        // saved offline under that name replaces the download.
        final String imageUrl = API.IP.ServerImageDown + data;
        final File file = new File(LocalDataOperation.getInstance().getOfflineImageFilePath(mContext) + File.separator + data);
        if (file.exists()) {//获取离线文件
            GlideUtils.loadImageViewCornersByPathTwo(mContext, file.getAbsolutePath(), (ImageView) holder.getView(R.id.node_nine_pic_iv));
        } else {//获取线上文件
        GlideUtils.loadImageViewCornersByPathTwo(mContext, imageUrl, (ImageView) holder.getView(R.id.node_nine_pic_iv));
        }


        root.setOnClickListener(view -> {
            // The existence check is repeated at click time, so an image saved locally after
            // binding opens from disk; the offline case passes an extra true flag to the viewer.
            if (file.exists()) {//获取离线文件
                LookBigPicActivity.launch(mContext, file.getAbsolutePath(), canEdit, true);
            } else {//获取线上文件
                LookBigPicActivity.launch(mContext, imageUrl, canEdit);
            }
        });
        //序号
        holder.setText(R.id.node_nine_pic_position, (holder.getCurrentPosition() + 1) + ".");
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
