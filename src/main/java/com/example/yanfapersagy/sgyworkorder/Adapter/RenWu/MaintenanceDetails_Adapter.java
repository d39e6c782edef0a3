/*
 * Renders a list of Universal_Cell_Class items, inflating a layout per row from the item's
 * cell_Type ("cell1" or "cell2"). getItemViewType returns the position itself, so
 * onCreateViewHolder can read the item for that position directly. It tags the view with that
 * position, and onClick uses the tag to pass the item to the registered listener. onBindViewHolder
 * does nothing here, so content is filled only by subclasses such as MyJiuGongGeAdapter.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.ArrayList;

public class MaintenanceDetails_Adapter extends RecyclerView.Adapter<MaintenanceDetails_Adapter.MyViewHolder>  implements View.OnClickListener{

    /**
     * 控件的索引，通过判断View对象的索引来实现不同的控件
     */
    private int                                                    index;
    /**
     * 每个控件将要填充的内容放在其中
     */
    public ArrayList<Universal_Cell_Class> arrayList;
    /**
     * 上下文对象
     */
    public Activity activity;
    /**
     * 定义activity类实现的接口
     */
    private OnRecyclerViewItemClickListener_MaintenanceDetails_Adapter mOnItemClickListener=null;

    /**
     * 构造函数，接收要显示的数组。
     */
    public MaintenanceDetails_Adapter(ArrayList<Universal_Cell_Class>    arrayList){
        this.arrayList  = arrayList;
    }
    /**
     * Leaves arrayList null; a subclass using this constructor must assign arrayList itself before
     * the list is shown.
     */
    public MaintenanceDetails_Adapter(){
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView cell_1_CenTitle = null;

        TextView orderMiaoShu    = null;
        TextView orderTitle      = null;
        TextView orderType       = null;
        ImageView orderIsRead    = null;
        TextView orderZhuangTai  = null;
        TextView orderCreateTime = null;
        TextView orderWeiZhi     = null;
        RelativeLayout    chuLiBottom      = null;
        RelativeLayout    tuiJianButView   = null;
        TextView          butText          = null;
        TextView          timeText         = null;
        /**
         * With a null identify the holder looks up no views, so a subclass can find its own.
         * "cell1" binds one title view and "cell2" binds the order fields.
         */
        public MyViewHolder(View view,String identify){
            super(view);
            if (identify ==null){
                return;
            }
            if (identify.equals("cell1")){
                cell_1_CenTitle  =  view.findViewById(R.id.cenTitle);
            }
            else if(identify.equals("cell2")){
                orderMiaoShu     =  view.findViewById(R.id.TitleLabel);
                orderTitle       =  view.findViewById(R.id.OrderTitleLabel);
                orderType        =  view.findViewById(R.id.orderTypeString);
                orderIsRead      =  view.findViewById(R.id.orderTypeIsRead);
                orderZhuangTai   =  view.findViewById(R.id.orderDengJi);
                orderCreateTime  =  view.findViewById(R.id.orderCreateTime);
                orderWeiZhi      =  view.findViewById(R.id.OrderWeiZhi);
                chuLiBottom      =  view.findViewById(R.id.tuiJianRootView);
                tuiJianButView   =  view.findViewById(R.id.tuiJianCaoZuo);
                butText          =  view.findViewById(R.id.tuiJianCaoZuoText);
                timeText         =  view.findViewById(R.id.caoZuoText);
            }
        }
    }


    @Override
    public MyViewHolder  onCreateViewHolder(final ViewGroup parent, int viewType) {
        //获取布局
        View view = null;
        // viewType equals the position here. Only "cell1" and "cell2" inflate a layout.
        if(arrayList.get(viewType).cell_Type.equals("cell1")){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ren_wu_man_cell_1, parent, false);
        }
        else if(arrayList.get(viewType).cell_Type.equals("cell2")){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ren_wu_man_cell_2, parent, false);
        }
        MyViewHolder viewHolder = new MyViewHolder(view,arrayList.get(viewType).cell_Type);
        /**
         * 设置监听器
         */
        if(arrayList.get(viewType).is_Select){
            // Only items with is_Select set get the click listener, so other rows never reach
            // onClick.
            view.setOnClickListener(this);
        }
        /**
         * 记录位置，点击时据此取数据
         */
        view.setTag(viewType);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder  myViewHolder, final int position) {
    }
    /**
     * 返回索引
     */
    @Override
    public int getItemViewType(int position) {
        index = position;
        return position;
    }
    /**
     * 返回要创建的控件数量
     */
    @Override
    public int getItemCount() {
        // A null or empty list, as judged by CommonUtils.IsNull, gives zero rows.
        if(CommonUtils.IsNull(arrayList)){
            return 0;
        }
        return arrayList.size();
    }
    @Override
    public   void   onClick(View  view){
        // Clicks are dropped when no listener is set; otherwise the item is fetched by the
        // position stored in the view's tag.
        if(mOnItemClickListener !=null){
            mOnItemClickListener.onItemClick(view,arrayList.get((int)view.getTag()));
        }
    }
    public void setOnItemClickListener(OnRecyclerViewItemClickListener_MaintenanceDetails_Adapter listener){
        this.mOnItemClickListener=listener;
    }
    /**
     * 自定义接口
     */
    public interface OnRecyclerViewItemClickListener_MaintenanceDetails_Adapter{
        void onItemClick(View view, Universal_Cell_Class info);
    }







}
