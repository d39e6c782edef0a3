/*
 * Shows repair events as a vertical timeline, where "cell2" rows carry a
 * SearchEventListBean.Content.Contents and "cell3" rows carry a title string. Binding an event row
 * compares its createTime with the row above it to decide whether to draw the day dot and a
 * "month.day" label. It also picks a status label or a confirmation tip, and sends the row's model
 * to the CellDelegate in the row's parameter when tapped. initConfirmType and initOrderState style
 * the status area, and each takes the views it changes as arguments.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.EventManage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.MaintenanceDetails_Adapter;
import com.example.yanfapersagy.sgyworkorder.Interface.CellDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.result.SearchEventListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;

import java.util.ArrayList;

public class Repair_List_Adapter extends MaintenanceDetails_Adapter {
    /**
     * Keeps the given list itself in the inherited arrayList field.
     */
    public Repair_List_Adapter(ArrayList<Universal_Cell_Class> list) {
        this.arrayList = list;
    }
    /**
     * As in the row lookup below, the second argument indexes arrayList directly, and only "cell2"
     * and "cell3" get a layout.
     */
    @SuppressLint("WrongConstant")
    @Override
    public RepairListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = null;
        if (arrayList.get(i).cell_Type.equals("cell2")) {
            inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.repair_cell2, viewGroup, false);
        } else if (arrayList.get(i).cell_Type.equals("cell3")) {
            inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.repair_cell3, viewGroup, false);
        }
        RepairListHolder holde = new RepairListHolder(inflate, arrayList.get(i).cell_Type);
        // Rows marked is_Select use this adapter as the click listener on the whole item view.
        if (arrayList.get(i).is_Select) {
            inflate.setOnClickListener(this);
        }
        inflate.setTag(i);
        return holde;
    }
    /**
     * For "cell2" the content line joins problemTypeName and eventTitle: both present gives e.g.
     * "Leak-Pipe", one present gives just that one, none gives "--".
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int i) {
        if (arrayList.get(i).cell_Type.equals("cell2")) {

            SearchEventListBean.Content.Contents myModel = (SearchEventListBean.Content.Contents) arrayList.get(i).cell_Value;

            // Decides whether this row starts a new day on the timeline; index 0 never does, so it
            // gets no dot or label.
            boolean isNeedMonth = false;
            if (i == 1){            // 第一个数据有创建时间时一定更新
                isNeedMonth = myModel.createTime != null;
            }else if (i > 1){
                // The previous entry must also be a Contents, and each createTime present must be
                // at least 8 characters long. A row without a createTime gets no label, and a row
                // after one without a createTime starts a new day.
                SearchEventListBean.Content.Contents preModel = (SearchEventListBean.Content.Contents) arrayList.get(i- 1).cell_Value;
                // Compares the first 8 characters (yyyyMMdd) of both times, so rows on the same
                // day but at different hours share one label.
                if (myModel.createTime != null) {
                    isNeedMonth = preModel.createTime == null || (!myModel.createTime.substring(0, 8).equals(preModel.createTime.substring(0, 8)));
                }
            }

            // Uses the literal's equals, so a null isOvertime simply hides ll_yuqi.
            if ("0".equals(myModel.isOvertime)){

                ((RepairListHolder) holder).ll_yuqi.setVisibility(View.VISIBLE);
            }else {
                ((RepairListHolder) holder).ll_yuqi.setVisibility(View.GONE);
            }

            // 与上一条日期不同时显示时间轴圆点和日期标签，否则隐藏
            if (isNeedMonth){
                ((RepairListHolder) holder).leftLineCircle.setVisibility(View.VISIBLE);
                ((RepairListHolder) holder).timeDayLabel.setVisibility(View.VISIBLE);
                ((RepairListHolder) holder).timeDayLabel.setText(Integer.parseInt(myModel.createTime.substring(4, 6)) + "." + myModel.createTime.substring(6,8));

                // The first event row hides the line above its dot, while later day starts keep it
                // so the timeline stays joined to the rows above.
                if (i == 1){
                    ((RepairListHolder) holder).leftTopLineCell.setVisibility(View.INVISIBLE);//纵向划出一段距离
                }else if (i > 1){
                    ((RepairListHolder) holder).leftTopLineCell.setVisibility(View.VISIBLE);
                }
            }else {
                ((RepairListHolder) holder).leftLineCircle.setVisibility(View.GONE);
                ((RepairListHolder) holder).timeDayLabel.setVisibility(View.GONE);
                ((RepairListHolder) holder).leftTopLineCell.setVisibility(View.VISIBLE);

            }
            // For this event type in state "0" the confirmation tip is used instead of the normal
            // state label.
            if ("SJLX04000000000000".equals(myModel.eventTypeId) && "0".equals(myModel.eventStateId)) {
                initConfirmType(myModel.confirmType, ((RepairListHolder) holder).statusLabel, ((RepairListHolder) holder).repairCell2Tips);
            } else {
                initOrderState(myModel.eventStateId, ((RepairListHolder) holder).statusLabel);
            }
            if(!TextUtils.isEmpty(myModel.eventTitle) && TextUtils.isEmpty(myModel.problemTypeName)){
                ((RepairListHolder) holder).contentLabel.setText(myModel.eventTitle);
            } else if(TextUtils.isEmpty(myModel.eventTitle) && !TextUtils.isEmpty(myModel.problemTypeName)){
                ((RepairListHolder) holder).contentLabel.setText(myModel.problemTypeName);
            } else if(!TextUtils.isEmpty(myModel.eventTitle) && !TextUtils.isEmpty(myModel.problemTypeName)){
                ((RepairListHolder) holder).contentLabel.setText(myModel.problemTypeName +  "-" + myModel.eventTitle);
            } else if(TextUtils.isEmpty(myModel.eventTitle) && TextUtils.isEmpty(myModel.problemTypeName)){
                ((RepairListHolder) holder).contentLabel.setText("--");
            }

            ((RepairListHolder) holder).tv_problem_type.setText(TextUtils.isEmpty(myModel.urgentName)? "--":myModel.urgentName);
            ((RepairListHolder) holder).tv_event_type.setText(TextUtils.isEmpty(myModel.eventTypeName)? "--":myModel.eventTypeName);
            ((RepairListHolder) holder).tv_event_source.setText(TextUtils.isEmpty(myModel.handDeptName)? "--":myModel.handDeptName);
            ((RepairListHolder) holder).repairView.setOnClickListener(view -> {
                ((CellDelegate) arrayList.get(i).parameter).cellClickFunction("repair", myModel);
            });

            // Converts e.g. "yyyyMMddHHmmss" text into "yyyy.MM.dd HH:mm"; an empty result is
            // shown as "--".
            String formatDate = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", myModel.createTime);
            ((RepairListHolder) holder).tv_createTime.setText(TextUtils.isEmpty(formatDate) ? "--" : formatDate);

            // Sets the line beside each event row to a fixed 154dp, turned into pixels for this
            // view's density on every bind.
            ViewGroup.LayoutParams layoutParams = ((RepairListHolder) holder).leftLineCell.getLayoutParams();
            layoutParams.height = DensityUtils.dp2px(((RepairListHolder) holder).leftLineCell.getContext(),154f);
            ((RepairListHolder) holder).leftLineCell.setLayoutParams(layoutParams);

        } else if (arrayList.get(i).cell_Type.equals("cell3")) {
            ((RepairListHolder) holder).tv_title.setText((String)arrayList.get(i).cell_Value);
            ((RepairListHolder) holder).tv_title.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up views by cell type: "cell2" fills the event fields, "cell3" only tv_title, and all
     * others stay null.
     */
    class RepairListHolder extends MyViewHolder {
        RelativeLayout repairView;
        TextView timeDayLabel;
        TextView nameLabel;
        TextView leftTopLineCell;
        ImageView leftLineCircle;
        LinearLayout orderTypeNameLabel_Layout;
        TextView orderTypeNameLabel;
        TextView statusLabel;

        TextView contentLabel;
        TextView equipmentLabel;
        TextView typeLabel;

        TextView tv_createTime;
        View leftLineCell,rightLayout;

        TextView tv_problem_type,tv_event_type,tv_event_source;
        LinearLayout ll_yuqi;

        TextView repairCell2Tips,tv_title;
        public RepairListHolder(View itemView_Search, String myContentType) {
            super(itemView_Search, null);
            // The type string passed in decides which layout's ids are looked up, so it must match
            // the layout inflated for the same row.
            if (myContentType.equals("cell2")) {
                repairView = itemView_Search.findViewById(R.id.repairView);
                timeDayLabel = itemView_Search.findViewById(R.id.timeDayLabel);
                nameLabel = itemView_Search.findViewById(R.id.nameLabel);
                leftTopLineCell = itemView_Search.findViewById(R.id.leftTopLineCell);
                leftLineCircle = itemView_Search.findViewById(R.id.leftLineCircle);
                orderTypeNameLabel_Layout = itemView_Search.findViewById(R.id.orderTypeNameLabel_Layout);
                orderTypeNameLabel = itemView_Search.findViewById(R.id.orderTypeNameLabel);
                statusLabel = itemView_Search.findViewById(R.id.statusLabel);
                typeLabel = itemView_Search.findViewById(R.id.typeLabel);
                contentLabel = itemView_Search.findViewById(R.id.contentLabel);
                equipmentLabel = itemView_Search.findViewById(R.id.equipmentLabel);
                tv_createTime = itemView_Search.findViewById(R.id.tv_createTime);
                rightLayout = itemView_Search.findViewById(R.id.rightLayout);
                leftLineCell = itemView_Search.findViewById(R.id.leftLineCell);
                tv_problem_type = itemView_Search.findViewById(R.id.tv_problem_type);
                tv_event_type = itemView_Search.findViewById(R.id.tv_event_type);
                tv_event_source = itemView_Search.findViewById(R.id.tv_event_source);
                ll_yuqi = itemView_Search.findViewById(R.id.ll_yuqi);
                repairCell2Tips = itemView_Search.findViewById(R.id.repair_cell2_tips);
            } else if (myContentType.equals("cell3")) {
                tv_title = itemView_Search.findViewById(R.id.tv_title);
            }
        }
    }

    /**
     * Shows or hides the tip beside the status label based on confirmType; null or unknown values
     * fall to the last branch.
     */
    private void initConfirmType(String confirmType, TextView statusLabel, TextView repairCell2Tips) {
        //confirmType 为 0、1 时显示商管确认，2、3 时显示商开确认
        if ("0".equals(confirmType) || "1".equals(confirmType)){
            // The status label turns INVISIBLE rather than GONE, so it still holds its space while
            // the tip is shown.
            repairCell2Tips.setVisibility(View.VISIBLE);
            statusLabel.setVisibility(View.INVISIBLE);

            repairCell2Tips.setText("商管确认");
        }else if ("2".equals(confirmType) || "3".equals(confirmType)){

            repairCell2Tips.setText("商开确认");
            repairCell2Tips.setVisibility(View.VISIBLE);
            statusLabel.setVisibility(View.INVISIBLE);
        }else {
            // Any other confirmType hides the tip and brings back the status label, whose text is
            // not set on this path.
            repairCell2Tips.setVisibility(View.GONE);
            statusLabel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 0 待处理 1 处理中 2 已关闭 3 验证中 4 已处理
     */
    public void initOrderState(String eventStateId, TextView tv_recode_state) {
        // An empty or null id changes nothing, so the label keeps whatever text and colors it had.
        if (TextUtils.isEmpty(eventStateId)){
            return;
        }

        Context context = tv_recode_state.getContext();
        // Each state sets text, text color and a rounded background: "0" blue, "1" and "3" yellow
        // text on an orange shape, "2" gray, "4" green; ids not listed are left unchanged.
        if ("0".equals(eventStateId)){
            tv_recode_state.setText("待处理");
            tv_recode_state.setTextColor(context.getResources().getColor(R.color.TextBlue_FF5079D9));
            tv_recode_state.setBackground(context.getResources().getDrawable(R.drawable.shape_line_radio_bule));

        }else if ("1".equals(eventStateId) || "3".equals(eventStateId)){

            // States "1" and "3" share colors and differ only in text.
            if ("1".equals(eventStateId)) {
                tv_recode_state.setText("处理中");
            }else {

                tv_recode_state.setText("验证中");
            }
            tv_recode_state.setTextColor(context.getResources().getColor(R.color.yellow_E88946));
            tv_recode_state.setBackground(context.getResources().getDrawable(R.drawable.shape_line_radio_orange));

        }else if ("2".equals(eventStateId) || "4".equals(eventStateId)){


            if ("2".equals(eventStateId)) {
                tv_recode_state.setText("已关闭");
                tv_recode_state.setTextColor(context.getResources().getColor(R.color.gray_666666));
                tv_recode_state.setBackground(context.getResources().getDrawable(R.drawable.shape_line_radio_gray));

            }else {
                tv_recode_state.setText("已处理");
                tv_recode_state.setTextColor(context.getResources().getColor(R.color.TextGreen_3BACB2));
                tv_recode_state.setBackground(context.getResources().getDrawable(R.drawable.shape_line_radio_green));

            }
        }
    }

    /**
     * Maps a comparison code to its symbol, e.g. "gte" to ">=", with "" for unknown codes; a null
     * argument throws NullPointerException, as a switch on a String does.
     */
    private String getWrongRangesType(String rangesType) {
        switch (rangesType) {
            case "gte":
                return ">=";
            case "gt":
                return ">";
            case "lte":
                return "<=";
            case "lt":
                return "<";
            default:
                return "";
        }
    }


}
