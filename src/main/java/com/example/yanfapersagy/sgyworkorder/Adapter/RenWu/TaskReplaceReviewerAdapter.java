/*
 * Adapts a list of Universal_Cell_Class rows for choosing reviewers in a completion, delay or
 * replacement application. Only rows of type "cell1" get a layout and data. Each such row holds a
 * QueryPersonsByAuditStreamIdModel. Its name, with the application kind added, fills the left
 * text, and its chosen persons fill the right text. Taps on the right text or on the clear button
 * go to an onItemClickListener, which is taken from the context when the context implements it.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;
import android.view.View;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.QueryPersonsByAuditStreamIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.List;

/**
 * 完成申请 延期申请 换人申请 选审核流
 */

public class TaskReplaceReviewerAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    /**
     * Set only in the constructor, and only when the context implements onItemClickListener; while
     * it is null, taps on the row do nothing.
     */
    private onItemClickListener mListener;
    private String application_type;

    public TaskReplaceReviewerAdapter(Context context, List<Universal_Cell_Class> beans, String type) {
        super(context, beans);
        this.application_type = type;
        if (context instanceof onItemClickListener) {
            mListener = (onItemClickListener) context;
        }
    }


    @Override
    protected int getItemLayoutId(int viewType) {
        // Only view type 1, which getItemViewType gives to "cell1" rows, has a layout; any other
        // type yields 0.
        if (viewType == 1) {
            return R.layout.task_replace_reviewer_item;
        }
        return 0;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class universal_cell_class) {
        // Rows whose cell_Value CommonUtils.IsNull rejects, or whose type is not "cell1", are left
        // unbound.
        if (!CommonUtils.IsNull(universal_cell_class.cell_Value)) {
            if ("cell1".equals(universal_cell_class.cell_Type)) {
                QueryPersonsByAuditStreamIdModel model = (QueryPersonsByAuditStreamIdModel) universal_cell_class.cell_Value;
                holder.setText(R.id.tv_left, model.name+getApplicationType());
                // With no persons chosen, the clear button is hidden and the right text is emptied
                // so the choose-new-reviewer hint shows. Otherwise the names are joined with "、",
                // with none after the last, so A, B, C gives "A、B、C".
                if (CommonUtils.IsNull(model.persons)) {
                    holder.setInVisible(R.id.tv_clear);
                    holder.setText(R.id.tv_right, "");
                    holder.setHint(R.id.tv_right, mContext.getResources().getString(R.string.choose_new_reviewer));
                } else {
                    holder.setVisible(R.id.tv_clear);
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < model.persons.size(); i++) {
                        sb.append(model.persons.get(i).name)
                                .append(i == model.persons.size() - 1 ? "" : "、");
                    }
                    holder.setText(R.id.tv_right, sb.toString());
                    holder.setHint(R.id.tv_right, "");
                }
                // Both click targets are registered on every bind, whichever branch ran above.
                holder.setClickListener(R.id.tv_clear);
                holder.setClickListener(R.id.tv_right);
            }
        }
    }

    /**
     * Maps application_type "1" to the completion suffix and "2" to the delay suffix; any other
     * value, null included, gives the replacement suffix.
     */
    private String getApplicationType() {
        if ("1".equals(application_type)) {
            return "（完成）";
        } else if ("2".equals(application_type)) {
            return "（延期）";
        }
        return "（换人）";
    }

    @Override
    public int getItemViewType(int position) {
        if ("cell1".equals(mBeans.get(position).cell_Type)) {
            return 1;
        }
        return 0;
    }

    @Override
    protected void onSingleViewClick(View view, int position) {
        // Dispatches by view id. tv_right asks the listener to open the person picker for this
        // position. tv_clear hides itself before the listener clears that row's chosen persons.
        if (mListener != null) {
            switch (view.getId()) {
                case R.id.tv_right:
                    mListener.skip(position);
                    break;
                case R.id.tv_clear:
                    view.setVisibility(View.GONE);
                    mListener.clear(position);
                    break;
                default:

                    break;
            }
        }
    }

    public interface onItemClickListener {
        /**
         * 清空已选人员
         *
         * @param position
         */
        void clear(int position);

        /**
         * 跳转选人界面
         *
         * @param position
         */
        void skip(int position);
    }
}
