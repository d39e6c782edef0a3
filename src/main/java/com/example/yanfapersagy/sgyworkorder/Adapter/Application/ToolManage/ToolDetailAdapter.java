/*
 * Shows a tool's details as rows built from Universal_Cell_Class items whose cell_Value is a
 * HashMap with "title" and "value" entries. A "cell1" row puts them into a ListBorderView as title
 * and content. A "cell2" row treats value as the key of one picture and shows it through
 * NodeNinePicNewAdapter. View type and layout follow cell_Type, with the text row as the fallback.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.ToolManage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task.NodeNinePicNewAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Photos;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ListBorderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ToolDetailAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    public ToolDetailAdapter(Context mContext, List<Universal_Cell_Class> mBeans) {
        super(mContext, mBeans);
    }

    @Override
    protected void onBindDataToView(BaseRecyclerViewAdapter.ViewHolder holder, Universal_Cell_Class universal_cell_class) {
        // The cast covers both cell types; "cell1" needs both keys and "cell2" needs "value",
        // since each is read with toString().
        HashMap<String, String> map = (HashMap<String, String>) universal_cell_class.cell_Value;
        switch (universal_cell_class.cell_Type) {
            case "cell1": {
                ListBorderView view = (ListBorderView) holder.getView(R.id.item_node_detail);
                view.setTitle(map.get("title").toString());
                view.setContent(map.get("value").toString());
                break;
            }
            case "cell2": {
                RecyclerView rv = (RecyclerView) holder.getView(R.id.rv_tool_detail);
                String value = map.get("value").toString();
                // A non-empty value becomes a single Photos entry with itemType 0; an empty one
                // hides both the picture list and its label.
                if (!TextUtils.isEmpty(value)) {
                    rv.setLayoutManager(new LinearLayoutManager(mContext));
                    List<Photos> list = new ArrayList<>();
                    Photos photos = new Photos();
                    photos.key = value;
                    photos.itemType = 0;
                    list.add(photos);
                    NodeNinePicNewAdapter nodeNinePicNewAdapter = new NodeNinePicNewAdapter(mContext, list,
                            "", false, holder.getCurrentPosition(), "2");
                    rv.setAdapter(nodeNinePicNewAdapter);
                    rv.setVisibility(View.VISIBLE);
                    holder.setVisible(R.id.tv_tool_detail);
                } else {
                    rv.setVisibility(View.GONE);
                    holder.setInVisible(R.id.tv_tool_detail);
                }
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (mBeans.get(position).cell_Type) {
            case "cell1":
                return 1;
            case "cell2":
                return 2;
        }
        return 1;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        switch (viewType) {
            case 1:
                return R.layout.item_node_detail_cell1;
            case 2:
                return R.layout.tool_detail_pic_item;
        }
        return R.layout.item_node_detail_cell1;
    }
}
