/*
 * Shows a list of repeated repair events as rows where at most one event can be checked at a time.
 * Each row's cell_Value holds a Close_RepeatEventBean.Content.Contents whose is_choice flag drives
 * the check icon. Each row's parameter holds the CellDelegate that is told about every change.
 * Tapping a row's repairView flips that choice and sends the delegate either "repair" with the
 * chosen model or "repairUnselect" with an empty string.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.EventManage;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.MaintenanceDetails_Adapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Interface.CellDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result.Close_RepeatEventBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.HeadView.CustomHeadImageView;

import java.util.ArrayList;

public class Repair_Detail_SelectList_Adapter extends MaintenanceDetails_Adapter {
    /**
     * Keeps the given list itself in arrayList, a field from the base adapter, so later changes to
     * that list are seen here.
     */
    public Repair_Detail_SelectList_Adapter(ArrayList<Universal_Cell_Class> list) {
        this.arrayList = list;
    }
    /**
     * The second argument is used directly as an index into arrayList, so it must be a valid row
     * position and picks the cell whose type and flags set up the view.
     */
    @Override
    public RepairListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = null;
        // Only the "cell4" type gets a layout, so every row this adapter creates must be of that
        // type.
        if (arrayList.get(i).cell_Type.equals("cell4")) {
            inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.repair_cell4, viewGroup, false);
        }
        RepairListHolder holde = new RepairListHolder(inflate, arrayList.get(i).cell_Type);
        // Only rows marked is_Select get this adapter as their click listener for the whole item
        // view.
        if (arrayList.get(i).is_Select) {
            inflate.setOnClickListener(this);
        }
        // The row index is kept as the view's tag.
        inflate.setTag(i);
        return holde;
    }
    /**
     * Fills a "cell4" row from its Contents model and wires the single-choice toggle on
     * repairView; other cell types are left untouched.
     */
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int i) {
        if (arrayList.get(i).cell_Type.equals("cell4")) {
            final Close_RepeatEventBean.Content.Contents myModel = (Close_RepeatEventBean.Content.Contents) arrayList.get(i).cell_Value;
            // The icon follows is_choice each time the row is bound, so a recycled view never
            // keeps the previous row's check state.
            if (myModel.is_choice) {
                ((RepairListHolder) holder).rightImage.setBackgroundResource(R.mipmap.checked_sel);
            }else {
                ((RepairListHolder) holder).rightImage.setBackgroundResource(R.mipmap.icon_single_nor);
            }
            RepairListHolder repairListHolder = (RepairListHolder)holder;
            // Loads the avatar from head_portrait into iv_header, also passing the creater name to
            // the helper.
            GlideUtils.loadHeadImg(MyApplication.getContext(),myModel.head_portrait,myModel.creater,repairListHolder.iv_header);
            repairListHolder.tv_name.setText(myModel.creater);
            repairListHolder.tv_time.setText(myModel.createTime);
            // Each text field falls back to "--" when empty or null, so no label is left blank.
            repairListHolder.tv_type.setText(TextUtils.isEmpty(myModel.eventType) ? "--" : myModel.eventType);
            repairListHolder.tv_repairProblem_introduce.setText(TextUtils.isEmpty(myModel.problemType) ? "--" : myModel.problemType);
            repairListHolder.tv_introduce.setText(TextUtils.isEmpty(myModel.eventDescribe) ? "--" : myModel.eventDescribe);
            repairListHolder.tv_objName.setText(TextUtils.isEmpty(myModel.associationObject) ? "--" : myModel.associationObject);
            repairListHolder.tv_urgency.setText(TextUtils.isEmpty(myModel.urgency) ? "--" : myModel.urgency);
            // The listener changes only the flags and calls the delegate; the icons show the new
            // flags when the rows are bound again.
            repairListHolder.repairView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the checked row unchecks it, so the delegate gets "repairUnselect"
                    // and no model.
                    if (myModel.is_choice) {
                        myModel.is_choice = false;
                        ((CellDelegate)arrayList.get(i).parameter).cellClickFunction("repairUnselect", "");
                    } else {
                        // Clears every row before checking this one so at most one stays chosen;
                        // this cast means every row in arrayList must hold a Contents value.
                        int i1;
                        for (i1 = 0; i1 < arrayList.size(); i1++) {
                            Close_RepeatEventBean.Content.Contents temp = (Close_RepeatEventBean.Content.Contents) arrayList.get(i1).cell_Value;
                            temp.is_choice = false;
                        }
                        // Example: with row 2 checked, tapping row 4 clears rows 0 through the
                        // end, sets row 4 and sends its model with "repair".
                        myModel.is_choice = true;
                        ((CellDelegate)arrayList.get(i).parameter).cellClickFunction("repair", myModel);
                    }
                }
            });
        }
    }

    /**
     * Holds the views of a "cell4" row; for any other type every field stays null.
     */
    class RepairListHolder extends MyViewHolder {
        private RelativeLayout repairView;
        private ImageView rightImage;
        private RelativeLayout rl_second,rl_third,rl_obj;
        private CustomHeadImageView iv_header;
        private TextView tv_name,tv_time,tv_type,tv_repairProblem_introduce,tv_introduce,tv_objName,tv_urgency;
        public RepairListHolder(View itemView_Search, String myContentType) {
            // Passes null as the second argument to the base holder.
            super(itemView_Search, null);
            if (myContentType.equals("cell4")) {
                repairView = itemView_Search.findViewById(R.id.repairView);
                iv_header = itemView_Search.findViewById(R.id.iv_header);
                tv_name = itemView_Search.findViewById(R.id.tv_name);
                tv_time = itemView_Search.findViewById(R.id.tv_time);
                tv_type = itemView_Search.findViewById(R.id.tv_type);
                tv_urgency = itemView_Search.findViewById(R.id.tv_urgency);
                tv_repairProblem_introduce = itemView_Search.findViewById(R.id.tv_repairProblem_introduce);
                // tv_introduce is found by the id tv_state, so the event description is shown in
                // that view.
                tv_introduce = itemView_Search.findViewById(R.id.tv_state);
                tv_objName = itemView_Search.findViewById(R.id.tv_objName);
                rightImage = itemView_Search.findViewById(R.id.rightImage);
                rl_second = itemView_Search.findViewById(R.id.rl_second);
                rl_third = itemView_Search.findViewById(R.id.rl_third);
                rl_obj = itemView_Search.findViewById(R.id.rl_obj);
            }
        }
    }

}
