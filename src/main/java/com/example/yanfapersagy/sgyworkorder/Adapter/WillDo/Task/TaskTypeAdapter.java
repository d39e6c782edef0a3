/*
 * Shows one card per task type with task and node counts and a header icon chosen by the average
 * number of nodes per task. Clicking a card opens a list filtered by the card's task type ids. The
 * mode string given at construction picks the screen: "execute" opens NodeMineActivity, "audit"
 * opens WaitingCheckListActivity, and any other value does nothing on click.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Check.WaitingCheckListActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.NodeMineActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.GetTaskNodeTypeCountModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.List;

public class TaskTypeAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    /**
     * The mode string that selects the click target; it is compared with "execute" and "audit".
     */
    private String type;

    public TaskTypeAdapter(Context mContext, List<Universal_Cell_Class> mDataList, String type) {
        super(mContext, mDataList);
        this.type = type;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_task_type;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class bean) {
        // The cast assumes every cell_Value holds a GetTaskNodeTypeCountModel; any other type
        // throws ClassCastException.
        GetTaskNodeTypeCountModel datas = (GetTaskNodeTypeCountModel) bean.cell_Value;
        // An empty or null type name falls back to "其他", while the counts are shown as the raw
        // strings.
        holder.setText(R.id.task_type_name,TextUtils.isEmpty(datas.task_type_name)?"其他":datas.task_type_name)
                .setText(R.id.task_type_task_count,"任务："+datas.task_count)
                .setText(R.id.task_type_node_count,"节点："+datas.node_count);
        ImageView taskTypeTopBg = holder.getView(R.id.task_type_iv);

        int taskCount = CommonUtils.getNum(datas.task_count);
        int nodeCount = CommonUtils.getNum(datas.node_count);

        // This uses integer division: for example, 7 nodes over 3 tasks gives 2, which selects
        // icon_node2. Zero tasks leave x at 0, which selects icon_node1.
        int x = 0;
        if(taskCount!=0){
            int value = nodeCount/taskCount;
            x = value;
        }

        // The buckets are 1 or less, 2, 3, 4, and 5 or more, mapped to icon_node1 through
        // icon_node5.
        if(x<=1){
            taskTypeTopBg.setImageResource(R.mipmap.icon_node1);
        }else if(x<=2){
            taskTypeTopBg.setImageResource(R.mipmap.icon_node2);
        }else if(x<=3){
            taskTypeTopBg.setImageResource(R.mipmap.icon_node3);
        }else if(x<=4){
            taskTypeTopBg.setImageResource(R.mipmap.icon_node4);
        }else {
            taskTypeTopBg.setImageResource(R.mipmap.icon_node5);
        }


        holder.getView(R.id.root).setOnClickListener(v -> {
            // Clicks that CommonUtils.isFastDoubleClick reports as rapid repeats are ignored.
            if(!CommonUtils.isFastDoubleClick()){
                boolean isExecute = "execute".equals(type);
                if(isExecute) {
                    //需要处理 后台返回的节点类型可能存在 为空字符串
                    for (int i = 0; i < datas.task_type_id.size(); i++) {
                        if(TextUtils.isEmpty(datas.task_type_id.get(i))){
                            datas.task_type_id.remove(i);
                            datas.task_type_id.add("other");
                        }
                    }
                    NodeMineActivity.launch(mContext,"","" ,datas.task_type_id);
                }else if("audit".equals(type)){
                    // The audit path passes the ids as they stand, with any empty entries still
                    // included.
                    WaitingCheckListActivity.launch(mContext,false,"","",datas.task_type_id);
                }
            }
        });

    }
}
