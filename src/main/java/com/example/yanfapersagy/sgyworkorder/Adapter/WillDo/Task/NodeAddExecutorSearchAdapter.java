/*
 * Lists person search results, each with a checkbox. The box is set from the bean's isCheck and
 * its changes are reported to PersonCheck as add or remove calls. The listener only reports
 * changes and never writes the new state back into bean.isCheck.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task;

import android.content.Context;
import android.widget.CheckBox;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Executers;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.QueryDeptPositionPersonTreeModel;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

public class NodeAddExecutorSearchAdapter extends BaseRecyclerViewAdapter<QueryDeptPositionPersonTreeModel>  {

    public NodeAddExecutorSearchAdapter(Context context, List<QueryDeptPositionPersonTreeModel> beans) {
        super(context, beans);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_node_add_executor_search;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, QueryDeptPositionPersonTreeModel bean) {
        holder.setText(R.id.item_node_add_search_name,bean.obj_name);
        CheckBox checkBox = holder.getView(R.id.item_node_add_search_check);
        //复用的条目上旧监听不能被 setChecked 触发
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(bean.isCheck);
        // personCheck must be set through setOnPersonCheck before the user toggles a box, because
        // it is called without a null check. Each toggle sends a new Executers holding the bean's
        // id and name.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Executers executers=new Executers();
            executers.person_id=bean.obj_id;
            executers.person_name=bean.obj_name;
            if (isChecked){
                personCheck.addPerson(executers);
            }else {
                personCheck.reducePerson(executers);

            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
    /**
     * Callback for check changes. The list's own beans are not changed when a box is toggled.
     */
    private PersonCheck personCheck;
    public void setOnPersonCheck(PersonCheck personCheck){
        this.personCheck=personCheck;
    }
    public interface PersonCheck{
        void addPerson(Executers executers);
        void reducePerson(Executers executers);
    }
}
