/*
 * Lists Universal_Cell_Class cells whose cell_Value must be an Audit_process, each as a checkbox
 * named by audit_stream_name. checkedItems keeps the selection across view recycling, and each
 * bind restores the checkbox from it. Every toggle updates the set and then reports the new state
 * to AuditChecked with a fresh Re_audit_stream_nodes built from audit_stream_id.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task;

import android.content.Context;
import android.widget.CheckBox;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Audit_process;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Re_audit_stream_nodes;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NodeReAuditAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

  private AuditChecked auditChecked;

  /**
   * The selection lives here rather than in the views, because views are reused for other rows
   * while scrolling.
   */
  private final Set<Audit_process> checkedItems = new HashSet<>();

  public NodeReAuditAdapter(Context context, List<Universal_Cell_Class> beans) {
    super(context, beans);
  }


  @Override
  protected int getItemLayoutId(int viewType) {
    return R.layout.item_node_re_audit_stream;
  }

  @Override
  public int getItemViewType(int position) {
    return 0;
  }

  @Override
  protected void onBindDataToView(BaseRecyclerViewAdapter<Universal_Cell_Class>.ViewHolder holder, Universal_Cell_Class cellClass) {
    // Throws ClassCastException if a cell's value is not an Audit_process.
    Audit_process cell_value = (Audit_process) cellClass.cell_Value;
    CheckBox checkBox = (CheckBox) holder.getView(R.id.node_apply_cb_creator);
    checkBox.setText(cell_value.audit_stream_name);
    // The old listener is removed before setChecked, so restoring a recycled checkbox does not
    // fire a toggle for the wrong item.
    checkBox.setOnCheckedChangeListener(null);
    checkBox.setChecked(checkedItems.contains(cell_value));
    checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
      Re_audit_stream_nodes re_audit_stream_nodes = new Re_audit_stream_nodes();
      re_audit_stream_nodes.id = cell_value.audit_stream_id;
      // State is "1" whether the box is checked or unchecked; the isChecked flag passed to the
      // callback is what tells the two apart.
      re_audit_stream_nodes.state = "1";
      if (isChecked) {
        checkedItems.add(cell_value);
      } else {
        checkedItems.remove(cell_value);
      }
      if (auditChecked != null) {
        auditChecked.onAuditChecked(isChecked, re_audit_stream_nodes);
      }
				    });
  }

  /**
   * Without a listener, toggles still update checkedItems but are not reported.
   */
  public void setOnAuditChecked(AuditChecked auditChecked) {
    this.auditChecked = auditChecked;
  }

  public interface AuditChecked {
    void onAuditChecked(boolean bool, Re_audit_stream_nodes re_audit_stream_nodes);
  }
}
