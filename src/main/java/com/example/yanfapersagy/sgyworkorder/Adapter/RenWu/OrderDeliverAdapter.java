/*
 * Shows RecommendControl rows as a delivery list. Only "cell1" rows are bound: a role title is
 * chosen from recommend_control_code, a status suffix is appended to the person's name, and the
 * people who can be controlled are joined into one string. Taps on rl_right and tv_clear are
 * registered through the base adapter and arrive in onSingleViewClick. From there they are
 * forwarded to the hosting context, if that context implements onItemClickListener. Other cell
 * types only pick a different layout, and type 3 uses a spacer.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RoutingControlModel.RecommendControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.List;

public class OrderDeliverAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {
    /**
     * Stays null when the context does not implement the interface, in which case clicks are
     * ignored.
     */
    private onItemClickListener mListener;

    public OrderDeliverAdapter(Context context, List<Universal_Cell_Class> beans) {
        super(context, beans);
        if (context instanceof onItemClickListener) mListener = (onItemClickListener) context;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class universal_cell_class) {
        // Rows whose value CommonUtils.IsNull reports as null are left unbound, keeping whatever
        // the recycled view last showed.
        if (CommonUtils.IsNull(universal_cell_class.cell_Value)) return;
        String cell_Type = universal_cell_class.cell_Type;
        boolean isSelect = universal_cell_class.is_Select;
        RecommendControl bean = (RecommendControl) universal_cell_class.cell_Value;
        if ("cell1".equals(cell_Type)) {
            String tip = "";
            // The title comes from the code: "execute", any code starting with "audit", any
            // starting with "approval", or "assign". Any other non-empty code leaves the title
            // unchanged. For example, "auditDelay" gives the audit title and the suffix "（延期）".
            if (!TextUtils.isEmpty(bean.recommend_control_code)) {
                if ("execute".equals(bean.recommend_control_code)) {
                    holder.setText(R.id.tv_title, "原执行人");
                } else if (bean.recommend_control_code.startsWith("audit")) {
                    holder.setText(R.id.tv_title, "原审核人");
                    switch (bean.recommend_control_code) {
                        case "auditPause":
                            tip = "（暂停）";
                            break;
                        case "auditDelay":
                            tip = "（延期）";
                            break;
                        case "auditReplacePeople":
                            tip = "（换人）";
                            break;
                        case "auditAddingPeople":
                            tip = "（加人）";
                            break;
                        case "auditClose":
                            tip = "（结束）";
                            break;
                        case "auditStop":
                            tip = "（终止）";
                            break;
                        case "auditMatters":
                            tip = "（事项）";
                            break;
                    }
                } else if (bean.recommend_control_code.startsWith("approval")) {
                    holder.setText(R.id.tv_title, "原审批人");
                    switch (bean.recommend_control_code) {
                        case "approvalPause":
                            tip = "（暂停）";
                            break;
                        case "approvalDelay":
                            tip = "（延期）";
                            break;
                        case "approvalReplacePeople":
                            tip = "（换人）";
                            break;
                        case "approvalAddingPeople":
                            tip = "（加人）";
                            break;
                        case "approvalClose":
                            tip = "（结束）";
                            break;
                        case "approvalStop":
                            tip = "（终止）";
                            break;
                        case "approvalMatters":
                            tip = "（事项）";
                            break;
                    }
                } else if ("assign".equals(bean.recommend_control_code)) {
                    holder.setText(R.id.tv_title, "原指派人");
                }
            } else {
                holder.setText(R.id.tv_title, "--");
            }

            // Clear-button visibility is adjusted only in select mode: it is shown when there are
            // people to clear and hidden otherwise.
            if (isSelect) {                       //  删除
                if (CommonUtils.IsNull(bean.persons)) {
                    holder.setInVisible(R.id.tv_clear);
                } else {
                    holder.setVisible(R.id.tv_clear);
                }
            }
            // Listeners are registered on every bind, so onSingleViewClick receives the clicked
            // row's position.
            holder.setClickListener(R.id.tv_clear);

            //  名称
            holder.setTextNotNull(R.id.tv_left, bean.person_name + tip);

            //  能管控的人
            StringBuffer names = new StringBuffer();
            // Names are joined with "、" and no trailing separator, so [A, B, C] gives "A、B、C".
            // With no persons the text is empty.
            if (!CommonUtils.IsNull(bean.persons))
                for (int j = 0; j < bean.persons.size(); j++) {
                    names.append(bean.persons.get(j).name).append(j == bean.persons.size() - 1 ? "" : "、");
                }
            holder.setClickListener(R.id.rl_right);
            holder.setText(R.id.tv_right, names.toString());
        }

    }

    @Override
    public int getItemViewType(int position) {
        // "cell1" maps to 1 and "cell2" to 2, and every other value falls to the spacer type 3.
        String cell_Type = mBeans.get(position).cell_Type;
        if ("cell1".equals(cell_Type)) return 1;
        if ("cell2".equals(cell_Type)) return 2;
        return 3;
    }

    @Override
    protected void onSingleViewClick(View view, int position) {
        if (mListener != null) {
            switch (view.getId()) {
                case R.id.rl_right:
                    mListener.skip(position);
                    break;
                case R.id.tv_clear:
                    // The clear button hides itself at once, before the host handles the clear for
                    // that position.
                    view.setVisibility(View.GONE);
                    mListener.clear(position);
                    break;
            }
        }
    }

    /**
     * Implemented by the hosting context. skip handles a tap on the right-hand area, and clear
     * handles the clear button.
     */
    public interface onItemClickListener {
        void clear(int position);

        void skip(int position);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // getItemViewType only yields 1 to 3, so the final 0 is never used for a bound row.
        if (viewType == 1) return R.layout.activity_order_deliver_item1;
        if (viewType == 2) return R.layout.activity_order_deliver_item2;
        if (viewType == 3) return R.layout.common_space10;
        return 0;
    }
}
