/*
 * Binds the user's own task nodes as cards and passes taps to a caller-supplied Click callback.
 * Each card shows either a status pill built from the state code or, for state "5", an audit
 * progress line, plus two tag chips (urgency and type), an overdue marker, people, two formatted
 * times and the project name when no project is chosen in Constant.project_id. The three status
 * helpers map the same state codes to text, colour and drawable, each with its own fallback for
 * unknown codes. setOnClick must be called before rows bind, because the listener is only attached
 * during binding.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.QueryExecuteTaskListModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.AutoNewLineLayout;

import java.util.List;

public class NodeMineAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {
    /**
     * Null until setOnClick is called; while null, cards bind without a tap listener.
     */
    private Click click;

    public NodeMineAdapter(Context context, List<Universal_Cell_Class> beans) {
        super(context, beans);
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class bean) {
        QueryExecuteTaskListModel model = (QueryExecuteTaskListModel) bean.cell_Value;
        TextView tvStatus = (TextView) holder.getView(R.id.item_node_mine_status);

        // model.state must be non-null; state "5" swaps the status pill for the audit block, and
        // every other code shows the pill.
        if (model.state.equals("5")) {
            holder.setInVisible(R.id.item_node_mine_status);
            holder.setVisible(R.id.ll_shenhe);
            // Empty audit fields are written back into the model as "-", so the row reads "审核-/-"
            // rather than a bare slash, and later binds of the same model see "-" too.
            if (TextUtils.isEmpty(model.current_audit_step)) {
                model.current_audit_step = "-";
            }
            if (TextUtils.isEmpty(model.audit_step_count)) {
                model.audit_step_count = "-";
            }
            holder.setText(R.id.tv_shenhe,
                  "审核" + model.current_audit_step + "/" + model.audit_step_count);
        } else {
            holder.setVisible(R.id.item_node_mine_status);
            holder.setInVisible(R.id.ll_shenhe);
            tvStatus.setText(getStatusText(model.state));
            // An unknown state gets the empty label, -1 from getStatusColor (opaque white as an
            // ARGB int) and resource id 0 for the background.
            tvStatus.setTextColor(getStatusColor(model.state));
            tvStatus.setBackgroundResource(getBackgroundColor(model.state));
        }

        AutoNewLineLayout layout = (AutoNewLineLayout) holder.getView(R.id.autoNewLinearLayout);//包裹标签的容器
        // Rows are recycled, so the old chips must be removed first; otherwise every rebind would
        // append two more tags to the container.
        layout.removeAllViews();
        layout.setChildViewIsClick(false);
        View view = inflater.inflate(R.layout.item_tv_type_two, null);
        TextView tvLevel = (TextView) view.findViewById(R.id.tv);
        tvLevel.setText(TextUtils.isEmpty(model.urgency_name) ? "--" : model.urgency_name);
        layout.addView(view);
        View view2 = inflater.inflate(R.layout.item_tv_type_two, null);
        TextView tvType = (TextView) view2.findViewById(R.id.tv);
        tvType.setText(!TextUtils.isEmpty(model.type_name) ? model.type_name : "--");
        layout.addView(view2);

        // overdue_state must be non-null; only the exact value "0" shows the ll_yuqi marker.
        if (model.overdue_state.equals("0")) {
            holder.setVisible(R.id.ll_yuqi);
        } else {
            holder.setInVisible(R.id.ll_yuqi);
        }

        holder.setText(R.id.item_node_mine_title, model.name)
              .setTextNotNull(R.id.item_node_mine_principal, model.principal_person_name)
              .setTextNotNull(R.id.creator, model.creator_name)
              .setTextNotNull(R.id.item_node_mine_endtime,
                                   DateUtil.fromatSysData(model.ask_end_time, "yyyy.MM.dd HH:mm"))
              .setTextNotNull(R.id.item_node_mine_stime,
                                   DateUtil.fromatSysData(model.create_time, "yyyy.MM.dd HH:mm"));

        // When a project is already chosen globally, the project name and its spacer are hidden;
        // with no project chosen, each card shows its own project_name.
        if (!TextUtils.isEmpty(Constant.project_id)) {//已选工程
            holder.setInVisible(R.id.view_space1);
            holder.setInVisible(R.id.tv_loction);
        } else {
            holder.setVisible(R.id.view_space1);
            holder.setVisible(R.id.tv_loction)
                  .setTextNotNull(R.id.tv_loction, model.project_name);
        }

        // The listener is attached only when a callback exists at bind time, so a row bound
        // earlier keeps whatever listener it had before.
        if (click != null) {
            holder.getView(R.id.item_node_mine_relative).setOnClickListener(view1 -> click.onClick(model));
        }
    }

    /**
     * Returns a drawable resource id. Only "0" to "6" map to one, and any other state gives 0 (no background).
     */
    private int getBackgroundColor(String state) {
        switch (state) {
            case "0":
                return R.drawable.shape_line_radio_bule;
            case "1":
                return R.drawable.shape_line_radio_green;
            case "2":
                return R.drawable.shape_line_radio_red;
            case "3":
                return R.drawable.shape_line_radio_gray;
            case "4":
                return R.drawable.shape_line_radio_bule;
            case "5":
                return R.drawable.shape_line_radio_orange;
            case "6":
                return R.drawable.shape_line_radio_red;
        }
        return 0;
    }


    /**
     * Returns a resolved colour int, not a resource id, because the caller passes it straight to
     * setTextColor.
     */
    private int getStatusColor(String status) {
        switch (status) {
            case "0":
                return mContext.getResources().getColor(R.color.TextBlue_2F48B7);
            case "1":
                return mContext.getResources().getColor(R.color.TextGreen_3AB87E);
            case "2":
                return mContext.getResources().getColor(R.color.red_D44D44);
            case "3":
                return mContext.getResources().getColor(R.color.black_272727);
            case "4":
                return mContext.getResources().getColor(R.color.TextBlue_3895f3);
            case "5":
                return mContext.getResources().getColor(R.color.yellow_E88946);
            case "6":
                return mContext.getResources().getColor(R.color.red_D44D44);
        }
        return -1;
    }


    /**
     * Covers "0" to "7", one more code than the colour and drawable helpers; "7" therefore gets a
     * label but the -1 colour and 0 background.
     */
    private String getStatusText(String status) {
        switch (status) {
            case "0":
                return "未提交";
            case "1":
                return "已完成";
            case "2":
                return "已驳回";
            case "3":
                return "已终止";
            case "4":
                return "已删除";
            case "5":
                return "审核中";
            case "6":
                return "不同意";
            case "7":
                return "已失效";
        }
        return "";
    }

    public interface Click {
        void onClick(QueryExecuteTaskListModel model);
    }

    /**
     * Replaces any earlier callback; rows bound before this call are not updated until they are
     * rebound.
     */
    public void setOnClick(Click click) {
        this.click = click;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_node_mine;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
