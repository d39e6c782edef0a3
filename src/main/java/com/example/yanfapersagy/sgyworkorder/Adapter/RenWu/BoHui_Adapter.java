/*
 * Binds a list of Universal_Cell_Class rows into two kinds of RecyclerView cells. "cell1" rows
 * show a BoHuiCellModel: its name, a selected or unselected icon, a wrapping set of text chips
 * from zhiZeArray and one tappable row per person. "cell2" rows show a plain title string.
 * onCreateViewHolder picks the layout from the row's cell_Type, and MyBoHuiHolder looks up only
 * the views that type needs, so onBindViewHolder must only touch the fields for the same type.
 * Taps on a person or on the cell1 root go to the CellDelegate stored in the row's parameter list,
 * tagged "PeopleClick" or "FatherClick".
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.yanfapersagy.sgyworkorder.Interface.CellDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.BoHuiModel.BoHuiCellModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.BoHuiModel.BoHuiPeopleModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Tool_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.ZiDongBuJuList.WordWrapView;

import java.util.ArrayList;

public class BoHui_Adapter extends MaintenanceDetails_Adapter {

    /**
     * Used to build the chip TextViews and to inflate the person rows during binding; the item
     * layouts themselves are inflated from the parent's context instead.
     */
    public Context context;
    public BoHui_Adapter(ArrayList<Universal_Cell_Class> arrayList, Context context){
        this.arrayList = arrayList;
        this.context = context;
    }

    /**
     * Holds the views for one row; fields that belong to the other cell type stay null, and a
     * "cell3" row looks up none of them.
     */
    class MyBoHuiHolder extends MyViewHolder {
        TextView titleLabel = null;
        TextView gangWeiName = null;
        WordWrapView wordWrapView = null;
        LinearLayout peopleList = null;
        ImageView panDuanIconImage = null;
        RelativeLayout boHuiRootView = null;
        public MyBoHuiHolder(@NonNull View itemView,String type) {
            super(itemView, null);
            if (type.equals("cell1")){
                gangWeiName = (TextView) itemView.findViewById(R.id.gangWeiName);
                wordWrapView = (WordWrapView) itemView.findViewById(R.id.ziShiYingView);
                peopleList = (LinearLayout) itemView.findViewById(R.id.peopleList);
                panDuanIconImage = (ImageView) itemView.findViewById(R.id.panDuanIconImage);
                boHuiRootView = (RelativeLayout) itemView.findViewById(R.id.boHuiRootView);
            }else if (type.equals("cell2")){
                titleLabel = (TextView) itemView.findViewById(R.id.titleString);
            }
        }
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = null;
        // viewType is used as an index into arrayList, so it must be a valid row position; the
        // row's cell_Type must be cell1, cell2 or cell3, otherwise v stays null when it is used
        // below.
        if(arrayList.get(viewType).cell_Type.equals("cell1")){
            v  = LayoutInflater.from(parent.getContext()).inflate(R.layout.bo_hui_cell_1,parent,false);
        }else  if(arrayList.get(viewType).cell_Type.equals("cell2")){
            v  = LayoutInflater.from(parent.getContext()).inflate(R.layout.bo_hui_cell_2,parent,false);
        }else  if(arrayList.get(viewType).cell_Type.equals("cell3")){
            v  = LayoutInflater.from(parent.getContext()).inflate(R.layout.bo_hui_cell_3,parent,false);
        }
        MyBoHuiHolder myBoHuiHolder  = new MyBoHuiHolder(v,arrayList.get(viewType).cell_Type);
        // Only rows flagged is_Select send a tap on the whole item to this adapter's own click
        // handler.
        if(arrayList.get(viewType).is_Select){
            v.setOnClickListener(this);
        }
        // The tag holds the index the view was created for, not any position it is later rebound
        // to.
        v.setTag(viewType);
        return myBoHuiHolder;
    }

    @Override
    public void onBindViewHolder(final @NonNull MyViewHolder holder, final int position) {
        if (arrayList.get(position).cell_Type.equals("cell1")){
            // For cell1 rows cell_Value must be a BoHuiCellModel, or this cast fails.
            BoHuiCellModel boHuiCellModel = (BoHuiCellModel)arrayList.get(position).cell_Value;
            ((MyBoHuiHolder)holder).gangWeiName.setText(boHuiCellModel.name);
            if (boHuiCellModel.isSelect) {
                ((MyBoHuiHolder)holder).panDuanIconImage.setImageResource(R.mipmap.panduaniconyes);
            }else {
                ((MyBoHuiHolder)holder).panDuanIconImage.setImageResource(R.mipmap.panduaniconno);
            }

            ((MyBoHuiHolder)holder).wordWrapView.removeAllViews();
            // A recycled holder still holds the chips of the row it showed before, so the
            // container is emptied first and then gets one TextView per zhiZeArray entry; an empty
            // list leaves it blank.
            for (int m = 0; m < boHuiCellModel.zhiZeArray.size(); m++) {
                TextView msj_TextView = new TextView(context);
                msj_TextView.setText(boHuiCellModel.zhiZeArray.get(m));
                msj_TextView.setGravity(4);
                msj_TextView.setBackgroundColor(Color.parseColor("#f0f3f6"));// 设置背景色。
                msj_TextView.setTextColor(context.getResources().getColor(R.color.gray_A6A6A6)); //设置文字显示颜色
                msj_TextView.setTextSize(11);
                ((MyBoHuiHolder)holder).wordWrapView.addView(msj_TextView);
            }
            ((MyBoHuiHolder)holder).peopleList.removeAllViews();
            // People rows are rebuilt the same way; each inflated row is tagged with its index k,
            // which the click below sends back so the delegate knows which person was tapped.
            for (int k = 0; k < boHuiCellModel.people.size(); k++) {
                BoHuiPeopleModel peopleModel = boHuiCellModel.people.get(k);
                View peopleCellView = LayoutInflater.from(context).inflate(R.layout.people_cell,null);
                peopleCellView.setTag(k);
                TextView peopleNameText = peopleCellView.findViewById(R.id.peopleNameText);
                ImageView peopleChoseImage = peopleCellView.findViewById(R.id.peopleChoseImage);
                peopleNameText.setText(peopleModel.name);
                if (peopleModel.isSelect){
                    peopleChoseImage.setImageResource(R.mipmap.panduaniconyes);
                }else {
                    peopleChoseImage.setImageResource(R.mipmap.panduaniconno);
                }
                // Each person row fills the width, is 45dp high converted to pixels by
                // Tool_Class.dip2px, and has weight 1.
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        Tool_Class.dip2px(context,45),1);
                ((MyBoHuiHolder)holder).peopleList.addView(peopleCellView,llp);
                peopleCellView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // parameter must be a list whose item 1 is the CellDelegate; the callback
                        // receives a two-item list of parameter item 0 and the tapped row's index,
                        // e.g. [item0, 2] for the third person.
                        ArrayList<Object> arr = (ArrayList<Object>)arrayList.get(position).parameter;
                        CellDelegate callB = (CellDelegate)arr.get(1);
                        callB.cellClickFunction("PeopleClick", new ArrayList<Object>(){{
                            add(((ArrayList<Object>)arrayList.get(position).parameter).get(0));
                            add(v.getTag());
                        }});
                    }
                });
            }
            ((MyBoHuiHolder)holder).boHuiRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap anywhere on the cell1 root reports "FatherClick" with parameter item 0
                    // alone, not wrapped in a list.
                    ArrayList<Object> arr = (ArrayList<Object>)arrayList.get(position).parameter;
                    CellDelegate callB = (CellDelegate)arr.get(1);
                    callB.cellClickFunction("FatherClick",arr.get(0));
                }
            });
        }else if(arrayList.get(position).cell_Type.equals("cell2")){
            // For cell2 rows cell_Value is the title String; cell3 rows get no binding here.
            String string = (String)arrayList.get(position).cell_Value;
            ((MyBoHuiHolder)holder).titleLabel.setText(string);
        }
    }

}
