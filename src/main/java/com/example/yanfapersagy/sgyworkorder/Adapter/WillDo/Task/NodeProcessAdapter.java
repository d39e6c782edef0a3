/*
 * Lists submitted applications, one Audit_process per row. Each row shows the submitter's avatar
 * and name, a label built from mType and application_type, and the submit time reformatted. A tap
 * on the row's card is forwarded to the ItemClick listener when one is set.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task;

import android.content.Context;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Audit_process;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.HeadView.CustomHeadImageView;

import java.util.List;

public class NodeProcessAdapter extends BaseRecyclerViewAdapter<Audit_process> {

  private ItemClick itemClick;
  /**
   * "1" makes labels start with 任务 and any other value with 节点. It must not be null, because
   * equals is called on it.
   */
  private String mType;

  public NodeProcessAdapter(Context context, List<Audit_process> beans, String type) {
    super(context, beans);
    this.mType = type;
  }

  @Override
  protected int getItemLayoutId(int viewType) {
    return R.layout.item_node_process;
  }

  @Override
  public int getItemViewType(int position) {
    return 0;
  }

  @Override
  protected void onBindDataToView(BaseRecyclerViewAdapter<Audit_process>.ViewHolder holder, Audit_process model) {
    GlideUtils.loadHeadImg(mContext, model.submitter_head_portrait, model.submitter_name, (CustomHeadImageView) holder.getView(R.id.item_node_process_head));
    holder.setText(R.id.item_node_process_name, model.submitter_name);
    String type = mType.equals("1") ? "任务" : "节点";
    // application_type "1" gives 申请完成, "2" gives 申请延期, and anything else gives 申请换人. For example,
    // mType "2" with application_type "2" shows 节点申请延期. A null application_type throws, because
    // equals is called on it.
    holder.setText(R.id.item_node_process_type, type + (model.application_type.equals("1") ? "申请完成" : "2".equals(model.application_type) ? "申请延期" : "申请换人"));
    // Turns a compact yyyyMMddHHmmss timestamp into dotted date form with hours and minutes.
    holder.setText(R.id.item_node_process_time, CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", model.submit_time));
    holder.getView(R.id.item_node_process_cv).setOnClickListener(v -> {
      if (itemClick != null) {
        itemClick.onItemClick(model);
      }
					  });
  }

  /**
   * Without a listener, card taps are ignored.
   */
  public void setOnItemClick(ItemClick itemClick) {
    this.itemClick = itemClick;
  }

  public interface ItemClick {
    void onItemClick(Audit_process model);
  }
}
