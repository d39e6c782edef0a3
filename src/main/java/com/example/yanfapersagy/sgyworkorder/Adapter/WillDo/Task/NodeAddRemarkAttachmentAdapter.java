/*
 * Binds a list of attachments for a remark or audit form. An entry with itemType 0 is a
 * downloadable file row, and an entry with itemType 1 is the add-attachment row. Tapping a file
 * row starts a DownLoadController built for that file, and each controller is kept in a map by
 * file key so cancelDownload can stop any that are still loading. Add and delete taps go back to
 * the host: adding through AttrAdd, and deleting through an EventBus DeleteFileEvent or through
 * AttrDel, chosen by the type given at construction.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task;

import android.content.Context;
import android.view.View;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.eventbus.DeleteFileEvent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Attachments;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Download.DownLoadController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增备注增加附件适配器
 */

public class NodeAddRemarkAttachmentAdapter extends BaseRecyclerViewAdapter<Attachments> {
    /**
     * Controllers are keyed by attachment key, so a rebind or a repeated key replaces the earlier
     * entry and cancelDownload only reaches the latest controller for each key.
     */
    private Map<String, DownLoadController> mMap_download = new HashMap<>();
    //标识（1新增备注，2审核管理），主要用于删除的区别
    private int type;
    //是否可删除
    private boolean canDel = true;

    private AttrAdd attrAdd;
    private AttrDel attrDel;

    //type	标识 1新增备注，2审核管理
    public NodeAddRemarkAttachmentAdapter(Context context, List<Attachments> beans, int type) {
        super(context, beans);
        this.type = type;
    }

    public NodeAddRemarkAttachmentAdapter(Context context, List<Attachments> beans, int type, boolean canDel) {
        super(context, beans);
        this.type = type;
        this.canDel = canDel;
    }

    /**
     * All rows share one layout; onBindDataToView tells a file row from the add-attachment row by
     * each item's itemType.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_node_remark_attachment;
    }

    @Override
    protected void onBindDataToView(final ViewHolder holder, final Attachments attachments) {
        switch (attachments.itemType) {
            case 0://显示附件列表项
                holder.setText(R.id.item_node_remark_atta, attachments.name);
                //文件下载地址URL 参数加在后面
                final String url_download = "file_get?systemId=" + Constant.system_code
                        + "&key=" + attachments.key;
                // The relative download path above carries the system code and the file key as
                // query parameters; for example, system code S and key k1 give
                // file_get?systemId=S&key=k1.
                final DownLoadController controller = new DownLoadController(mContext
                        , url_download, true, attachments.name);
                mMap_download.put(attachments.key, controller);
                holder.getView(R.id.item_node_add_remark_root).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        controller.start();
                    }
                });
                // canDel only changes the delete button's visibility; the delete click listener
                // below is still attached either way.
                if (canDel) {
                    holder.setVisible(R.id.item_node_remark_delete);
                } else {
                    holder.setInVisible(R.id.item_node_remark_delete);
                }
                holder.getView(R.id.item_node_remark_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 1 posts the key with the row's current position so the event's
                        // subscriber can locate the entry; type 2 passes only the key to AttrDel,
                        // and any other type does nothing.
                        if (type == 1) {//type	标识 1新增备注，2审核管理
                            EventBus.getDefault().post(new DeleteFileEvent(attachments.key, holder.getCurrentPosition()));
                        } else if (type == 2) {
                            if (attrDel != null) {
                                attrDel.onAttrDel(attachments.key);
                            }
                        }
                    }
                });
                break;
            // The add-attachment row never offers delete, and its tap does nothing until
            // setOnAttrAdd has been called.
            case 1://显示“添加附件”
                holder.setInVisible(R.id.item_node_remark_delete);
                holder.getView(R.id.item_node_add_remark_root).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (attrAdd != null) {
                            attrAdd.onAttrAdd();
                        }
                    }
                });
                break;
        }
    }

    public void setOnAttrAdd(AttrAdd attrAdd) {
        this.attrAdd = attrAdd;
    }

    public void setOnAttrDel(AttrDel attrDel) {
        this.attrDel = attrDel;
    }

    public interface AttrAdd {
        void onAttrAdd();
    }

    public interface AttrDel {
        void onAttrDel(String key);
    }

    //停止所有正在进行的下载
    public void cancelDownload() {
        // Only controllers still loading are stopped; finished or never-started ones are left
        // alone.
        if (!CommonUtils.IsNull(mMap_download)) {
            for (Object key : mMap_download.keySet()) {
                DownLoadController download = mMap_download.get(key);
                if (download.isLoading()) {
                    download.stop();
                }
            }
        }
    }
}
