/*
 * Shows a grid of image cells on top of MaintenanceDetails_Adapter's position-per-view-type
 * scheme. Each "cell1" item carries a HashMap in cell_Value and a CellDelegate in parameter. An
 * "add" cell shows a drawable resource and reports "PopMenu" when tapped. Any other cell shows a
 * Bitmap and, if IsClose is set, a close icon that reports "Close" with its position.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.yanfapersagy.sgyworkorder.Interface.CellDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.ArrayList;
import java.util.HashMap;

public class MyJiuGongGeAdapter extends MaintenanceDetails_Adapter{

    /**
     * Uses the parent's no-argument constructor, so the list is assigned here.
     */
    public MyJiuGongGeAdapter(ArrayList<Universal_Cell_Class> arrayList){
        this.arrayList  = arrayList;
    }
    @Override
    public   MyViewHolder   onCreateViewHolder(final ViewGroup parent, int viewType) {
            //获取布局
        View view = null;
        // Only "cell1" inflates a layout in this grid.
        if(arrayList.get(viewType).cell_Type.equals("cell1")){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.jiugongge_cell_1, parent, false);
        }
        MyJiuGongGeHolder viewHolder = new MyJiuGongGeHolder(view,arrayList.get(viewType).cell_Type);
        /**
         * 设置监听器
         */
        if(arrayList.get(viewType).is_Select){
            view.setOnClickListener(this);
        }
        /**
         * 记录位置，点击时据此取数据
         */
        view.setTag(viewType);
        return viewHolder;
    }
    @Override
    public    void    onBindViewHolder(MyViewHolder  myViewHolder, final int position){
        if(arrayList.get(position).cell_Type.equals("cell1")){
            HashMap  contentDic        = (HashMap)arrayList.get(position).cell_Value;
            if(  (contentDic.get("IsAdd")!=null)&&(Boolean) contentDic.get("IsAdd")){
                MyJiuGongGeHolder    myJiuGongGeHolder = (MyJiuGongGeHolder)myViewHolder;
                // For an add cell, "Image" must be an Integer resource id; the close icon is
                // hidden because the cell has nothing to remove.
                myJiuGongGeHolder.cellImageView.setImageResource((int) contentDic.get("Image"));
                myJiuGongGeHolder.closeImageView.setVisibility(View.GONE);
                myJiuGongGeHolder.cellImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((CellDelegate)arrayList.get(position).parameter).cellClickFunction("PopMenu",null);
                    }
                });
            }
            else{
                MyJiuGongGeHolder    myJiuGongGeHolder = (MyJiuGongGeHolder)myViewHolder;
                // For a normal cell, "Image" must be a Bitmap.
                myJiuGongGeHolder.cellImageView.setImageBitmap((Bitmap) contentDic.get("Image"));
                if(  (contentDic.get("IsClose")!=null)&&(Boolean) contentDic.get("IsClose")){
                    myJiuGongGeHolder.closeImageView.setVisibility(View.VISIBLE);
                    myJiuGongGeHolder.closeImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((CellDelegate)arrayList.get(position).parameter).cellClickFunction("Close",position+"");
                        }
                    });
                }
                else{
                    myJiuGongGeHolder.closeImageView.setVisibility(View.GONE);
                }
            }

        }
    }
    class    MyJiuGongGeHolder extends MyViewHolder{
        ImageView cellImageView = null;
        ImageView closeImageView= null;
        public MyJiuGongGeHolder(View view, String identify) {
            // Passing null makes the base holder skip its own view lookups; this holder then finds
            // the two image views itself.
            super(view, null);
            if (identify.equals("cell1")){
                cellImageView  =  view.findViewById(R.id.cellImageView);
                closeImageView =  view.findViewById(R.id.closeImageView);
            }
        }
    }
}
