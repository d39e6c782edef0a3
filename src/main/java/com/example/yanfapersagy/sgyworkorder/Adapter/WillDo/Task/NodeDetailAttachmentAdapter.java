/*
 * Binds a completed node's attachments as plain name rows. Tapping a name starts a
 * DownLoadController for that file, built from a relative file_get path with the system code and
 * the attachment key. Controllers are held in a map by key so cancelDownload can stop whichever
 * are still loading.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task;

import android.content.Context;
import android.view.View;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Attachments;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Download.DownLoadController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 节点已办：附件界面适配器
 */

public class NodeDetailAttachmentAdapter extends BaseRecyclerViewAdapter<Attachments> {
    /**
     * Keyed by attachment key; each bind replaces the entry for that key, so only the most
     * recently created controller for a key can be cancelled.
     */
    private Map<String, DownLoadController> mMap_download = new HashMap<>();

    public NodeDetailAttachmentAdapter(Context context, List<Attachments> beans) {
        super(context, beans);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_node_detail_attachment;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, final Attachments attachments) {
        holder.setText(R.id.item_node_detail_atta_tv, attachments.name);

        //文件下载地址URL 参数加在后面
        final String url_download = "file_get?systemId=" + Constant.system_code
                + "&key=" + attachments.key;
        // Unlike the add-remark adapter, this controller is built with false and without a file
        // name.
        final DownLoadController controller = new DownLoadController(mContext
                , url_download, false);
        mMap_download.put(attachments.key, controller);
        // Only the name text is clickable, not the whole row.
        holder.getView(R.id.item_node_detail_atta_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.start();
            }
        });
    }

    //停止所有正在进行的下载
    public void cancelDownload() {
        // Controllers that are not loading are skipped.
        if (!CommonUtils.IsNull(mMap_download)) {
            for (Object key : mMap_download.keySet()) {
                DownLoadController controller = mMap_download.get(key);
                if (controller.isLoading()) {
                    controller.stop();
                }
            }
        }
    }
}
