/*
 * Shows a removable list of executors: each cell1 bean carries an Executers whose person_name
 * fills a row with a delete button. Tapping delete removes the bean from the shared mBeans list,
 * notifies the RecyclerView of the removal, and then reports the person_id through the
 * DeleteExecutor callback. A callback must be registered with deleteExecutor(...) before the first
 * tap. Only view type 0 has a layout; cell2 maps to view type 1, for which getItemLayoutId returns
 * 0.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task;

import android.content.Context;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Executers;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

public class NodeReviseExecutorAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    /**
     * Set through deleteExecutor(DeleteExecutor) and read on each delete tap.
     */
    private DeleteExecutor deleteExecutor;

    public NodeReviseExecutorAdapter(Context context, List<Universal_Cell_Class> beans) {
        super(context, beans);
    }

    @Override
    protected void onBindDataToView(final ViewHolder holder, final Universal_Cell_Class bean) {
        String item_Type = bean.cell_Type;
        switch (item_Type) {
            case "cell1": {
                Executers bean1 = (Executers) bean.cell_Value;
                holder.setText(R.id.node_revise_executer_name,bean1.person_name);
                holder.getView(R.id.node_revise_executer_delete).setOnClickListener(v -> {
                    // The position is read when the button is tapped, not when the row is bound,
                    // so after earlier deletions have shifted rows the correct bean is removed;
                    // the removal comes before notifyItemRemoved so the item count already
                    // matches.
                    mBeans.remove(holder.getCurrentPosition());
                    notifyItemRemoved(holder.getCurrentPosition());
                    // person_id comes from the bean captured at bind time, so the id reported is
                    // the one for the row that was tapped.
                    deleteExecutor.deleteExecutor(bean1.person_id);
                });
            } break;
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        String item_Type = mBeans.get(position).cell_Type;
        switch (item_Type) {
            case "cell1":
                return 0;
            case "cell2":
                return 1;
        }
        return -1;
    }


    public interface DeleteExecutor{
        void deleteExecutor(String executor_person_id);
    }

    /**
     * Registers the listener, despite sharing its name with the callback method.
     */
    public void deleteExecutor(DeleteExecutor deleteExecutor){
        this.deleteExecutor = deleteExecutor;
    }


    @Override
    protected int getItemLayoutId(int viewType) {
        // Only view type 0 is mapped, to the executor row layout.
        switch (viewType) {
            case 0:
                return R.layout.item_node_revise_executer;
        }
        return 0;
    }
}
