/*
 * Fills a detail list from Universal_Cell_Class entries whose cell_Type picks one of three
 * layouts. "cell1" rows show a title and a value, "cell2" rows show a title only, and "cell3" rows
 * are inflated but receive no data. onCreateViewHolder inflates by type and attaches the adapter
 * as click listener for selectable cells, ManagementHolder finds the views for that type, and
 * onBindViewHolder reads the strings from a HashMap in cell_Value.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.AssetManage;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.MaintenanceDetails_Adapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.ArrayList;
import java.util.HashMap;

public class Asset_Management_SpDetail_Right_Adapter extends MaintenanceDetails_Adapter {
    private Activity activity;
    public Asset_Management_SpDetail_Right_Adapter(ArrayList<Universal_Cell_Class> dataSource, Activity activityObject){
        this.arrayList = dataSource;
        this.activity = activityObject;
    }

    //重写创造ViewHolder方法
    @Override
    public ManagementHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // viewType is used as an index into arrayList; a cell_Type other than the three cases
        // leaves view null.
        switch (arrayList.get(viewType).cell_Type){
            case "cell1":
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.management_space_detail_item,parent,false);
                break;
            case "cell2":
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.management_space_detail_item_cell2,parent,false);
                break;
            case "cell3":
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.management_space_detail_item_cell3,parent,false);
                break;
        }
        ManagementHolder holder = new ManagementHolder(view,arrayList.get(viewType).cell_Type);
        //确定点击事件
        if (arrayList.get(viewType).is_Select){view.setOnClickListener(this);}
        //记录该cell对应的arr索引
        view.setTag(viewType);
        return holder;
    }



    public void onBindViewHolder(MyViewHolder holder, final int position) {
        if (arrayList.get(position).cell_Type.equals("cell1")){
            // cell_Value must be a HashMap with non-null "title" and "value" entries, because
            // toString is called on each.
            HashMap hashMap = (HashMap)arrayList.get(position).cell_Value;
            ((ManagementHolder)holder).space_detail_title.setText(hashMap.get("title").toString());
            ((ManagementHolder)holder).space_detail_value.setText(hashMap.get("value").toString());
            // The divider under a "cell1" row shows only when the next row is also "cell1": with
            // types cell1, cell1, cell2, the first row shows the line and the second hides it. The
            // last row is skipped and keeps whatever visibility its view already had.
            if (position <= arrayList.size()-2){
                if (!arrayList.get(position+1).cell_Type.equals("cell1")){
                    ((ManagementHolder)holder).space_detail_bline.setVisibility(View.GONE);
                }else {
                    ((ManagementHolder)holder).space_detail_bline.setVisibility(View.VISIBLE);
                }
            }

        }else if (arrayList.get(position).cell_Type.equals("cell2")){
            HashMap hashMap = (HashMap)arrayList.get(position).cell_Value;
            ((ManagementHolder)holder).mTextView.setText(hashMap.get("title").toString());
        }
    }

    //ViewHolder内部类
    class ManagementHolder extends MyViewHolder{

        //cell1
        LinearLayout choice_layout = null;
        TextView space_detail_title = null;
        TextView space_detail_value = null;
        TextView mTextView = null;//cell2
        View space_detail_bline = null;//cell1

        /**
         * Only the views of the given type are looked up, so fields of other types stay null, and
         * "cell3" looks up none.
         */
        public ManagementHolder(View itemView,String viewType) {
            super(itemView,null);
            if (viewType.equals("cell1")){
                choice_layout = (LinearLayout) itemView.findViewById(R.id.choice_layout);
                space_detail_title = (TextView)itemView.findViewById(R.id.space_detail_title);
                space_detail_value = (TextView)itemView.findViewById(R.id.space_detail_value);
                space_detail_bline = itemView.findViewById(R.id.space_detail_bline);
            }else if (viewType.equals("cell2")){
                mTextView = (TextView)itemView.findViewById(R.id.detail_item_cell2_title);
            }
        }

    }
}
