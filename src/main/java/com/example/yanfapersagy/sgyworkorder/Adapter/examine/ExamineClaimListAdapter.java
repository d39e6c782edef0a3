/*
 * Binds each pending-task model into a list row that shows the project name, the task name and a
 * period label. The row's close and claim buttons are forwarded to a Click callback registered
 * through setOnClick, and every row uses one layout because the view type is fixed at 0.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.examine;

import android.content.Context;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryMyPendingHandleTaskModel;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

public class ExamineClaimListAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {
    /**
     * Read only when a button is tapped, so it can be set after rows are bound; while it is null,
     * taps do nothing.
     */
    private Click click;

    public ExamineClaimListAdapter(Context mContext, List<Universal_Cell_Class> mBeans) {
        super(mContext, mBeans);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected void onBindDataToView(BaseRecyclerViewAdapter<Universal_Cell_Class>.ViewHolder holder, Universal_Cell_Class bean) {
        // cell_Value must hold a QueryMyPendingHandleTaskModel, or this cast throws
        // ClassCastException.
        QueryMyPendingHandleTaskModel model = (QueryMyPendingHandleTaskModel) bean.cell_Value;
        holder.setTextNotNull(R.id.item_examine_claim_list_title, model.projectName);
        holder.setTextNotNull(R.id.item_examine_claim_list_tips, model.taskName);
        holder.getView(R.id.item_examine_claim_list_close).setOnClickListener(v -> {
            if (click != null)
                click.onCloseClick(model);
        });
        holder.getView(R.id.item_examine_claim_list_claim).setOnClickListener(v -> {
            if (click != null)
                click.onClaimClick(model);
        });
        // The period label is the year followed by 年, then a suffix picked by examineType: FDJC
        // adds the month and 月 (month 3 gives 3月), QYJC maps round 1 to 4 onto a quarter, and ZBJC
        // maps round 1 or 2 onto a half year.
        StringBuilder sb = new StringBuilder();
        sb.append(model.year).append("年");
        // A String switch dereferences examineType, so it must not be null; any other type, or a
        // round outside the listed values, leaves only the year.
        switch (model.examineType) {
            case "FDJC":
                sb.append(model.month).append("月");
                break;
            case "QYJC":
                if ("1".equals(model.round))
                    sb.append("第一季度");
                else if ("2".equals(model.round))
                    sb.append("第二季度");
                else if ("3".equals(model.round))
                    sb.append("第三季度");
                else if ("4".equals(model.round))
                    sb.append("第四季度");
                break;
            case "ZBJC":
                if ("1".equals(model.round))
                    sb.append("上半年");
                else if ("2".equals(model.round))
                    sb.append("下半年");
                break;
        }
        holder.setText(R.id.item_examine_execute_list_round, sb.toString());
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_examine_claim_list;
    }

    public void setOnClick(Click click) {
        this.click = click;
    }

    public interface Click {
        void onCloseClick(QueryMyPendingHandleTaskModel model);

        void onClaimClick(QueryMyPendingHandleTaskModel model);
    }
}
