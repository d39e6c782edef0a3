/*
 * Binds a node-reason list of mixed cells, each a Universal_Cell_Class whose cell_Type string
 * picks the row layout (through getItemViewType, then getItemLayoutId) and whose cell_Value is a
 * Map read by key in onBindDataToView. cell1 rows show a title. cell2 rows show title, content and
 * remark, plus an optional compAsk whose photo keys fill a nested 3-column grid and whose object
 * names are appended to the content as @-mentions. cell4 rows show content and remark, and tapping
 * the title opens NodeDetailActivity for that node with the project_id given at construction.
 * cell3 rows bind nothing.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.NodeDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Photos;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Reason_Completion_item_asks_obj_photos;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NodeReasonAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    /**
     * Supplied once by the constructor and read only when a cell4 title is tapped, where it is
     * passed on as the "project_id" extra.
     */
    private String project_id ;


    public NodeReasonAdapter(Context context, List<Universal_Cell_Class> beans, String project_id) {
        super(context, beans);
        this.project_id = project_id ;
    }

    @Override
    protected void onBindDataToView(final ViewHolder holder, Universal_Cell_Class bean) {
        // The cast is unchecked, and every case calls toString() on values it reads by key, so a
        // missing key throws: cell1 needs "title", cell2 needs "title", "content" and "opinion",
        // and cell4 needs "content" and "id".
        Map response = (Map) bean.cell_Value;
        String cell_Key = bean.cell_Type;
        switch (cell_Key) {
            case "cell1":
                holder.setText(R.id.node_reason_cell1_title,response.get("title").toString());
                break;
            case "cell2":
                holder.setText(R.id.node_reason_cell2_content,response.get("content").toString())
                        .setText(R.id.node_reason_cell2_opinion,"备注："+response.get("opinion").toString())
                        .setText(R.id.node_reason_cell2_title,response.get("title").toString());
                // When compAsk is absent, the nested grid's adapter is cleared so a recycled row
                // does not keep the photos of the row it showed before.
                if(response.get("compAsk") != null){
                    RecyclerView cell4_photo = (RecyclerView) holder.getView(R.id.node_reason_cell4_recycler);
                    // A new 3-column GridLayoutManager is set on every bind, and the adapter set
                    // below replaces the one the recycled view held.
                    cell4_photo.setLayoutManager(new GridLayoutManager(mContext, 3));

                    List<Photos> newPhotos = new ArrayList<>();
                    Reason_Completion_item_asks_obj_photos compAsk = (Reason_Completion_item_asks_obj_photos) response.get("compAsk");
                    // compAsk.photos must be non-null because size() is called on it; each string
                    // key is wrapped as a Photos with itemType 0, so 2 keys give 2 grid cells.
                    for(int i=0;i<compAsk.photos.size();i++){
                        Photos photos = new Photos();
                        photos.itemType = 0;
                        photos.key = compAsk.photos.get(i);
                        newPhotos.add(photos);
                    }
                    NodeNinePicAdapter ninePicAdapter = new NodeNinePicAdapter(mContext,newPhotos,"",false,holder.getCurrentPosition(),85);
                    cell4_photo.setAdapter(ninePicAdapter);
                    // Reads back the content text that was just set on this view and appends "@"
                    // plus each obj_name, so content "Fix pump" with names A and B becomes "Fix
                    // pump@A@B"; it must run after that setText, or the names would be appended to
                    // the text left over from a recycled row.
                    TextView title = (TextView) holder.getView(R.id.node_reason_cell2_content);
                    if(compAsk.ask!=null){
                        if(!CommonUtils.IsNull(compAsk.ask.obj_msg)){
                            StringBuilder builder = new StringBuilder();
                            for(int j=0;j<compAsk.ask.obj_msg.size();j++){
                                builder.append("@");
                                builder.append(compAsk.ask.obj_msg.get(j).obj_name);
                            }
                            title.setText(title.getText().toString()+builder.toString());
                        }
                    }
                }else{
                    ((RecyclerView) holder.getView(R.id.node_reason_cell4_recycler)).setAdapter(null);
                }
                // Unlike cell4 there is no null check here, so a null opinion throws rather than
                // hiding the remark block.
                if(TextUtils.isEmpty(response.get("opinion").toString())){
                    holder.setInVisible(R.id.node_reason_cell2_remark_relative);
                }else{
                    holder.setVisible(R.id.node_reason_cell2_remark_relative);
                }
                // divider shows only when the following cell is also a cell2
                if(holder.getCurrentPosition()<mBeans.size()-2){
                    Universal_Cell_Class cellClass = mBeans.get(holder.getCurrentPosition()+1);
                    if(cellClass.cell_Type.equals("cell2")){
                        holder.setVisible(R.id.node_reason_cell2_line);
                    }else{
                        holder.setInVisible(R.id.node_reason_cell2_line);
                    }
                }
                break;
            case "cell3":
                break;
            case "cell4":
                holder.setText(R.id.node_reason_cell4_title,response.get("content").toString());
                // A null opinion still shows the remark label, with a fixed placeholder after the
                // prefix instead of an opinion.
                if(response.get("opinion")!=null){
                    holder.setText(R.id.node_reason_cell4_opinion,"备注："+response.get("opinion").toString());
                }else{
                    holder.setText(R.id.node_reason_cell4_opinion,"备注："+"无");
                }
                // The listener is reassigned on every bind and captures this row's response map,
                // so a recycled view opens the node it currently shows.
                holder.getView(R.id.node_reason_cell4_title).setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, NodeDetailActivity.class);
                    intent.putExtra("task_node_id",response.get("id").toString());
                    intent.putExtra("project_id",project_id);
                    intent.putExtra("type","0");
                    mContext.startActivity(intent);
                });
                // Three outcomes: a null opinion leaves the remark block visible with the
                // placeholder, an empty opinion hides it, and a non-empty one shows it.
                if(response.get("opinion")!=null) {
                    if (TextUtils.isEmpty(response.get("opinion").toString())) {
                        holder.setInVisible(R.id.node_reason_cell4_remark_relative);
                    } else {
                        holder.setVisible(R.id.node_reason_cell4_remark_relative);
                    }
                }else{
                    holder.setVisible(R.id.node_reason_cell4_remark_relative);
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Maps cell1 through cell4 to view types 0 through 3, and any other string to -1; a null
        // cell_Type throws in the string switch.
        String item_Type = mBeans.get(position).cell_Type;
        switch (item_Type) {
            case "cell1":
                return 0;
            case "cell2":
                return 1;
            case "cell3":
                return 2;
            case "cell4":
                return 3;
        }
        return -1;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // The inverse of getItemViewType; any other view type, including -1, returns 0, which is
        // not a layout id.
        switch (viewType) {
            case 0:
                return R.layout.item_node_reason_cell1;
            case 1:
                return R.layout.item_node_reason_cell2;
            case 2:
                return R.layout.item_node_reason_cell3;
            case 3:
                return R.layout.item_node_reason_cell4;

        }
        return 0;
    }

}
