/*
 * Wraps a refreshable RecyclerView inside a SwipeRefreshLayout and lets callers supply the
 * adapter, replace it and push new data into it. init_Data must be called before any other method
 * here, because it looks up the views and fills the public fields those methods use. Item clicks
 * travel from the adapter's own listener through this view to whichever ItemClickListener was last
 * registered.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyListView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bartoszlipinski.recyclerviewheader.RecyclerViewHeader;
import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.MaintenanceDetails_Adapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.NoCrashLinearLayoutManager;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.RecycleView.RefreshRecyclerView;

import java.util.ArrayList;

public class MaintenanceDetails extends RelativeLayout{
    public RefreshRecyclerView my_RecyclerView;
    public MaintenanceDetails_Adapter my_Main_Adapter;
    public NoCrashLinearLayoutManager manager;
    public SwipeRefreshLayout srl;

    private ItemClickListener itemClickListener;

    public MaintenanceDetails(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.maintenance_details, this);
    }

    /**
     * @param itemClickListener 传入监听器
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, Universal_Cell_Class data);
    }

    /**
     * Binds the views from maintenance_details, installs a linear layout manager and the given
     * adapter, and forwards that adapter's clicks. The arrayList parameter is not read; the
     * adapter supplies the data.
     */
    public void init_Data(ArrayList<Universal_Cell_Class> arrayList, MaintenanceDetails_Adapter adapter) {
        srl = findViewById(R.id.srl);
        srl.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_blue_light, android.R.color.holo_green_light);
        // Pull-to-refresh stays off; only the colour scheme is prepared.
        srl.setEnabled(false);

        my_RecyclerView = findViewById(R.id.Maintenance_Details);
        manager = new NoCrashLinearLayoutManager(getContext());
        my_RecyclerView.setLayoutManager(manager);
        my_Main_Adapter = adapter;
        my_RecyclerView.setAdapter(my_Main_Adapter);

        my_Main_Adapter.setOnItemClickListener(new MaintenanceDetails_Adapter.OnRecyclerViewItemClickListener_MaintenanceDetails_Adapter() {
            @Override
            public void onItemClick(View view, Universal_Cell_Class data) {
                // The listener is checked at click time, so setOnItemClickListener may be called
                // before or after init_Data.
                if (itemClickListener != null){
                    itemClickListener.onItemClick(view,data);
                }
            }
        });
    }

    /**
     * Needs init_Data first, since my_RecyclerView is null until then.
     */
    public void initHeader(RecyclerViewHeader header){
        header.attachTo(my_RecyclerView);
    }

    /**
     * Replaces the adapter's public list in place and signals a full change; the adapter object
     * and layout manager are kept.
     */
    public void shuaXin_Data(ArrayList<Universal_Cell_Class> arrayList) {
        my_Main_Adapter.arrayList = arrayList;
        my_Main_Adapter.notifyDataSetChanged();
        my_RecyclerView.notifyData();
        Log.e("TAG", "shuaXin_Data: 刷新数据");
    }

    public void shuaXin_Data(ArrayList<Universal_Cell_Class> arrayList,int start, int end) {
        // end arrives inclusive and becomes exclusive here. For example, start 2 and end 4 give
        // end 5 and a change count of 3, covering items 2, 3 and 4.
        end = end + 1;
        my_Main_Adapter.arrayList = arrayList;
        my_Main_Adapter.notifyItemRangeChanged(start,end - start);
        my_RecyclerView.notifyData(start,end);
        Log.e("TAG", "shuaXin_Data: 刷新局部数据");
    }

    /**
     * Installs a new adapter without touching the layout manager, so a grid set by a wrapper
     * survives. It then registers the same forwarding listener on the new adapter so clicks keep
     * reaching itemClickListener.
     */
    public void chengAdapter(MaintenanceDetails_Adapter adapter) {
        my_Main_Adapter = adapter;
        my_RecyclerView.setAdapter(my_Main_Adapter);
        my_Main_Adapter.setOnItemClickListener(new MaintenanceDetails_Adapter.OnRecyclerViewItemClickListener_MaintenanceDetails_Adapter() {
            @Override
            public void onItemClick(View view, Universal_Cell_Class data) {
                if (itemClickListener != null){
                    itemClickListener.onItemClick(view,data);
                }
            }
        });
    }
}
