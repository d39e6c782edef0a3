/*
 * Binds a node's history remarks, each row a Universal_Cell_Class holding a Remarks record with
 * executor, time, description, photos and attachments. Photos are handed to the host
 * NodeHistoryRemarkActivity to render. Attachments are built here as tappable TextViews, each
 * wired to its own DownLoadController, which is kept in a map for cancelDownload. A delete button
 * appears only on the current user's remarks when isDelete is false, and its taps are forwarded
 * through the DeleteRemark listener.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.NodeHistoryRemarkActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Remarks;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Download.DownLoadController;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 历史备注
 */

public class NodeHistoryRemarkAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {
    /**
     * When true, the delete button is hidden on every row, including the current user's remarks.
     */
    private boolean isDelete;
    private DeleteRemark deleteRemark;
    private Map<String, DownLoadController> mMap_download = new HashMap<>();

    public NodeHistoryRemarkAdapter(Context context, List<Universal_Cell_Class> beans
            , boolean isDelete) {
        super(context, beans);
        this.isDelete = isDelete;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_node_history_remark;
    }

    @Override
    protected void onBindDataToView(final ViewHolder holder, Universal_Cell_Class bean) {
        // cell_Value must hold a Remarks record, and the context must be a
        // NodeHistoryRemarkActivity because photo rendering is handed to it below; either cast
        // fails otherwise.
        final Remarks cell_Value = (Remarks) bean.cell_Value;
        holder.setText(R.id.node_history_remark_name, cell_Value.executor_name)
                .setText(R.id.node_history_remark_time
                        , DateUtil.fromatSysData(cell_Value.operate_time, "yyyy.MM.dd HH:mm"))
                .setText(R.id.node_history_remark_opinion, cell_Value.description);
        //图片动态添加
        ((NodeHistoryRemarkActivity) mContext).setOnlyReadMediaType(2
                , (QuestionDescriptionViews) holder.getView(R.id.item_node_remark_questionDescriptionView)
                , null, cell_Value.photos);
        //附件
        LinearLayout ll_root = (LinearLayout) holder.getView(R.id.node_history_remark_attachment);
        // Rows are recycled, so the attachment views from a previous bind are cleared before new
        // ones are added; without this, names from earlier remarks would pile up.
        ll_root.removeAllViews();
        for (int i = 0; i < cell_Value.attachments_.size(); i++) {
            TextView textView = new TextView(mContext);
            textView.setText(cell_Value.attachments_.get(i).name);
            textView.setTag(cell_Value.attachments_.get(i).key);
            textView.setTextColor(mContext.getResources().getColor(R.color.TextBlue_2F48B7));
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.bg_round_attachment);
            // Each attachment is full width and 34 dp tall, with 17 dp side margins and 5 dp
            // vertical margins, converted to pixels for the screen density.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    DensityUtils.dp2px(mContext, 34));
            params.setMargins(DensityUtils.dp2px(mContext, 17), DensityUtils.dp2px(mContext, 5),
                    DensityUtils.dp2px(mContext, 17), DensityUtils.dp2px(mContext, 5));
            textView.setLayoutParams(params);
            ll_root.addView(textView);
            // Uses the same relative file_get path as the other attachment adapters, built from
            // the system code and this attachment's key.
            final String url_download = "file_get?systemId=" + Constant.system_code
                    + "&key=" + cell_Value.attachments_.get(i).key;
            final DownLoadController controller = new DownLoadController(mContext
                    , url_download, false, cell_Value.attachments_.get(i).name);
            // A repeated key across remarks replaces the earlier controller in the map.
            mMap_download.put(cell_Value.attachments_.get(i).key, controller);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    controller.start();
                }
            });
        }
        //不是当前登录人 删除按钮隐藏
        if (cell_Value.executor_id.equals(Constant.person_id) && !isDelete) {
            // Both checks must pass. For example, a remark by the logged-in person shows delete
            // when isDelete is false, but hides it when isDelete is true.
            holder.setVisible(R.id.node_history_remark_delete);
        } else {
            holder.setInVisible(R.id.node_history_remark_delete);
        }
        //最后一个隐藏线
        if (holder.getCurrentPosition() == mBeans.size() - 1) {
            // With three remarks, only position 2 hides its divider; the other rows set it visible
            // again because a recycled view may have had it hidden.
            holder.setInVisible(R.id.node_history_remark_line);
        } else {
            holder.setVisible(R.id.node_history_remark_line);
        }
        // deleteRemark is called without a null check, so setOnDeleteRemark must be called before
        // a delete button can be tapped.
        holder.getView(R.id.node_history_remark_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除备注
                deleteRemark.onDelete(cell_Value);
            }
        });
    }

    public void setOnDeleteRemark(DeleteRemark deleteRemark) {
        this.deleteRemark = deleteRemark;
    }

    public interface DeleteRemark {
        void onDelete(Remarks cell_Value);
    }

    //停止所有正在进行的下载
    public void cancelDownload() {
        // Only controllers still loading are stopped.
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
