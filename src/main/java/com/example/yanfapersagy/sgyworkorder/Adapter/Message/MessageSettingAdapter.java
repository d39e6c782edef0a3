/*
 * Builds the message subscription settings list from two kinds of cells: "cell1" category headers
 * with an icon, and "cell2" toggle rows. A toggle row shows its child item names and an on or off
 * switch. The cell_Type string picks the view type, which then picks the layout, so both switches
 * must agree. A switch tap does not change the row itself. It passes the row's code, current state
 * and parent code to the StateChange callback, which is left to update the data and refresh the
 * list.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Message;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Result.Child_objs;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Result.QuerySubConfigurationModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.List;

public class MessageSettingAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    private StateChange stateChange;

    public MessageSettingAdapter(Context context, List<Universal_Cell_Class> data) {
        super(context, data);
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class data) {
        // Cell types other than "cell1" and "cell2" bind nothing.
        switch (data.cell_Type) {
            case "cell1": {
                QuerySubConfigurationModel cell_Value = (QuerySubConfigurationModel) data.cell_Value;
                holder.setText(R.id.item_message_item1_title, cell_Value.message_name);

                ImageView item_message_item1_pic = holder.getView(R.id.item_message_item1_pic);
                item_message_item1_pic.setImageResource(getPic(cell_Value.message_name));
            }
            break;
            case "cell2": {
                Child_objs cell_Value = (Child_objs) data.cell_Value;
                holder.setText(R.id.item_message_item2_title, cell_Value.message_name);
                TextView item_message_item2_title = holder.getView(R.id.item_message_item2_title);

                // With children, their names are joined with "、", so A, B, C give "A、B、C", and the
                // line is shown. With a null or empty list the line is hidden but still keeps its
                // space.
                if (!CommonUtils.IsNull(cell_Value.child_objs)) {
                    StringBuilder sb = new StringBuilder();
                    holder.setVisible(R.id.item_message_item2_content);
                    for (int i = 0; i < cell_Value.child_objs.size(); i++) {
                        // The separator goes before every name except the first, so there is none
                        // at either end.
                        if (i == 0) {
                            sb.append(cell_Value.child_objs.get(i).message_name);
                        } else {
                            sb.append("、")
                                    .append(cell_Value.child_objs.get(i).message_name);
                        }
                    }
                    holder.setText(R.id.item_message_item2_content, sb.toString());
                } else {
                    holder.setInVisible(R.id.item_message_item2_content);
                }

                ImageView item_message_item2_switch = holder.getView(R.id.item_message_item2_switch);
                // Only state "1" counts as on, with the on icon and the dark title. Any other
                // value shows the off icon and the gray title.
                if (cell_Value.message_state.equals("1")) {
                    item_message_item2_switch.setImageResource(R.mipmap.icon_switch_on);
                    item_message_item2_title.setTextColor(mContext.getResources().getColor(R.color.black_272727));
                } else {
                    item_message_item2_switch.setImageResource(R.mipmap.icon_switch_off);
                    item_message_item2_title.setTextColor(mContext.getResources().getColor(R.color.gray_A6A6A6));
                }
                // The listener is replaced on each bind, so a recycled row reports the values of
                // the cell it shows now. The state passed is the current one, not the toggled one.
                item_message_item2_switch.setOnClickListener(v -> {
                    if (stateChange != null) {
                        stateChange.onStateChange(cell_Value.message_code, cell_Value.message_state, cell_Value.fatherMessageCode);
                    }
                });
            }
            break;
        }

    }

    /**
     * Covers only the six header names; any other name returns 0 in place of an icon resource.
     */
    private int getPic(String message_name) {
        switch (message_name) {
            case "系统消息":
                return R.mipmap.icon_news_system;
            case "工作异常":
                return R.mipmap.icon_news_error;
            case "新工作":
                return R.mipmap.icon_news_work;
            case "工作提醒":
                return R.mipmap.icon_news_worning;
            case "审核消息":
                return R.mipmap.icon_news_audit;
            case "订阅消息":
                return R.mipmap.icon_news_subscribe;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps "cell1" to 1, "cell2" to 2 and anything else to 0, matching the numbers
        // getItemLayoutId switches on.
        switch (mBeans.get(position).cell_Type) {
            case "cell1":
                return 1;
            case "cell2":
                return 2;
        }

        return 0;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // View type 0 matches no case and falls through to return 0.
        switch (viewType) {
            case 1:
                return R.layout.item_message_setting_type1;
            case 2:
                return R.layout.item_message_setting_type2;
        }
        return 0;
    }

    /**
     * Receives the tapped row's message code, its state before the tap and its parent code.
     */
    public interface StateChange {
        void onStateChange(String message_code, String state, String fatherCode);
    }

    public void setOnStateChange(StateChange stateChange) {
        this.stateChange = stateChange;
    }
}
