/*
 * Shows Universal_Cell_Class items as a three-column grid by reusing a MaintenanceDetails list
 * view. The constructor inflates the layout, has MaintenanceDetails wire up its list with a
 * MyJiuGongGeAdapter, then swaps the linear layout manager for a vertical grid. setData later
 * feeds in new items, either by installing a fresh adapter or by refreshing the current one.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyJiuGongGeView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.MyJiuGongGeAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyListView.MaintenanceDetails;

import java.util.ArrayList;

public class MyJiuGongGeView extends RelativeLayout {

    private MaintenanceDetails maintenanceDetails;

    private ArrayList<Universal_Cell_Class> data_Array = new ArrayList<>();
    public MyJiuGongGeView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.my_jiugongge_view, this);
        maintenanceDetails = findViewById(R.id.jiLuist);
        // The adapter and init_Data both start on the same empty list, so the grid is blank until
        // setData runs.
        maintenanceDetails.init_Data(data_Array,new MyJiuGongGeAdapter(data_Array));
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setOrientation(OrientationHelper.VERTICAL);
        // This must run after init_Data, which installs a single-column linear manager that this
        // replaces with three columns. For example, seven items fill rows of 3, 3 and 1.
        maintenanceDetails.my_RecyclerView.setLayoutManager(manager);
        maintenanceDetails.setOnItemClickListener(new MaintenanceDetails.ItemClickListener() {
            @Override
            public void onItemClick(View view, Universal_Cell_Class data) {

            }
        });
    }

    public void setData(ArrayList<Universal_Cell_Class> arrayList){
        // While the held list is empty, the adapter is replaced with one built on the new list;
        // otherwise the existing adapter is pointed at the new list and redrawn. Passing an empty
        // list keeps the next call on the replace path.
        if (data_Array.size() == 0){
            this.data_Array = arrayList;
            maintenanceDetails.chengAdapter(new MyJiuGongGeAdapter(arrayList));
        }else {
            this.data_Array = arrayList;
            maintenanceDetails.shuaXin_Data(arrayList);
        }

    }
}
