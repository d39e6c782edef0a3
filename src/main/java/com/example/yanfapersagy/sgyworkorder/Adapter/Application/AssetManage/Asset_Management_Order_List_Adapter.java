/*
 * Binds a list of work-order records as a timeline grouped by day, with each row backed by an
 * EquipRelWorkOrderModel inside a Universal_Cell_Class. onCreateViewHolder inflates the row layout
 * and attaches the adapter as click listener for selectable cells. OrderListHolder looks up the
 * row's views. onBindViewHolder fills them: it compares each row's publish_time with the row above
 * to decide whether to show a date and dot, then sets the texts, the urgency background and the
 * state colours through initOrderState. Tapping a row passes its model to the CellDelegate stored
 * in that cell's parameter field.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.AssetManage;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.MaintenanceDetails_Adapter;
import com.example.yanfapersagy.sgyworkorder.Interface.CellDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.result.EquipRelWorkOrderModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.ArrayList;

/**
 * Reuses MaintenanceDetails_Adapter's arrayList field and MyViewHolder type; this class defines
 * only the inflation and binding of "cell1" order rows.
 */
public class Asset_Management_Order_List_Adapter extends MaintenanceDetails_Adapter {
    private Context mContext;
    /**
     * When false, onBindViewHolder hides the record header and the order-state label of each bound
     * row.
     */
    private boolean mNeedData = false;
    /**
     * The caller's list is assigned to the inherited arrayList as is, so it becomes the adapter's
     * data; mContext is used later to resolve drawables and colours in initOrderState.
     */
    public Asset_Management_Order_List_Adapter(Context context, ArrayList<Universal_Cell_Class> dataSource, boolean paramsVariables){
        this.arrayList = dataSource;
        this.mNeedData = paramsVariables;
        this.mContext = context;
    }

    //重写创造ViewHolder方法
    @Override
    public OrderListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // viewType is used as an index into arrayList, so it must be a valid position; only a
        // "cell1" entry gets an inflated layout, and any other type leaves view null.
        if (arrayList.get(viewType).cell_Type.equals("cell1")){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_record_asset,parent,false);
        }
        OrderListHolder holder = new OrderListHolder(view,arrayList.get(viewType).cell_Type);
        //初始化点击
        if (view!=null){
            // The adapter itself becomes the listener, and only for cells flagged is_Select; the
            // tag records the cell's index in arrayList on the view.
            if (arrayList.get(viewType).is_Select){view.setOnClickListener(this);}
            view.setTag(viewType);
        }
        return holder;
    }

    /**
     * Each step assumes a "cell1" cell whose cell_Value is an EquipRelWorkOrderModel; other types
     * bind nothing.
     */
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        if (arrayList.get(position).cell_Type.equals("cell1")){
            final EquipRelWorkOrderModel myModel = (EquipRelWorkOrderModel)arrayList.get(position).cell_Value;
            // True means this row starts a new day and shows its date; it stays true for the first
            // row, which shows its date whenever publish_time is present.
            boolean isThisOnePutList = true;
            if (position == 0){//如果等于第一个,ui处理
                ((OrderListHolder)holder).layout_item_line_toppadding.setVisibility(View.GONE);
                ((OrderListHolder)holder).tv_linetop.setVisibility(View.GONE);
            }else {
                // Day grouping reads the previous cell, so that cell must also hold an
                // EquipRelWorkOrderModel.
                EquipRelWorkOrderModel frontModel = (EquipRelWorkOrderModel)arrayList.get(position-1).cell_Value;
                //验证日期不同ui处理
                if (frontModel.publish_time != null && myModel.publish_time != null){
                    // The first eight characters are the day key, so publish_time needs at least
                    // eight characters or substring throws; characters 4-5 and 6-7 are later shown
                    // joined by a dot.
                    String frontDate = frontModel.publish_time.substring(0, 8);
                    String myDate = myModel.publish_time.substring(0, 8);
                    // Rows share one date header while their keys match: with keys A, A, B the
                    // rows show the date, hide it, then show it.
                    isThisOnePutList = !myDate.equals(frontDate);
                }else {
                    // If either timestamp is missing, the row is treated as the same day and its
                    // date stays invisible.
                    isThisOnePutList = false;
                }
                ((OrderListHolder)holder).layout_item_line_toppadding.setVisibility(View.GONE);
                ((OrderListHolder)holder).tv_linetop.setVisibility(View.VISIBLE);
            }
            //验证列表是否需要数据
            if (mNeedData==false){
                ((OrderListHolder)holder).relative_item_record.setVisibility(View.GONE);
                ((OrderListHolder)holder).tv_recode_state.setVisibility(View.GONE);
            }
            //配置时间
            if (isThisOnePutList && myModel.publish_time != null){
                ((OrderListHolder)holder).tv_item_record_date.setVisibility(View.VISIBLE);
                ((OrderListHolder)holder).tv_item_record_date.setText(myModel.publish_time.substring(4,6)+"."+myModel.publish_time.substring(6,8));
                ((OrderListHolder)holder).tv_dot.setVisibility(View.VISIBLE);
            }else {
                ((OrderListHolder)holder).tv_item_record_date.setVisibility(View.INVISIBLE);
                ((OrderListHolder)holder).tv_dot.setVisibility(View.GONE);
            }
            //配置自定义状态标签
            if (!TextUtils.isEmpty(myModel.custom_state_name)){
                ((OrderListHolder)holder).tv_task_state.setVisibility(View.VISIBLE);
                // Labels longer than seven characters are cut to six plus "...". An
                // eight-character name shows as its first six characters and "...", while a
                // seven-character name is kept whole; an empty name shows "--".
                String result = myModel.custom_state_name;
                if (result.length()>7){
                    result= result.substring(0, 6) + "...";
                }
                ((OrderListHolder)holder).tv_task_state.setText(result);
            }else {
                ((OrderListHolder)holder).tv_task_state.setText("--");
            }

            //配置ui文本
            ((OrderListHolder)holder).tv_recode_state.setText(myModel.order_state_name);
            //配置ui状态背景色
            initOrderState(myModel.order_state,((OrderListHolder)holder).tv_recode_state);
            //配置紧急程度
            if ("高".equals(myModel.urgency)){
                ((OrderListHolder)holder).tv_task_level.setBackgroundResource(R.drawable.bg_red_fff0f0);
            }else {
                ((OrderListHolder)holder).tv_task_level.setBackgroundResource(R.drawable.bg_gray_f2f3f6);
            }
            ((OrderListHolder)holder).tv_task_layout.setVisibility(View.VISIBLE);
            ((OrderListHolder)holder).tv_task_type.setText(myModel.work_type_name);
            ((OrderListHolder)holder).tv_order_type.setText(myModel.order_type_name);
            ((OrderListHolder)holder).tv_task_level.setText(myModel.urgency);
            ((OrderListHolder)holder).tv_task_desc.setText(TextUtils.isEmpty(myModel.wo_name)?myModel.summary:myModel.wo_name);
            ((OrderListHolder)holder).tv_task_obj.setText(myModel.wo_obj_names);

            //配置cell点击跳转代码
            ((OrderListHolder)holder).orderView.setOnClickListener(new View.OnClickListener() {
                // position is captured when the row is bound, so a click reports that row's model;
                // the cell's parameter must be a CellDelegate or the cast fails.
                @Override
                public void onClick(View v) {
                    ((CellDelegate) arrayList.get(position).parameter).cellClickFunction("order", myModel);
                }
            });
        }
    }
    //配置工单列表状态标签的背景色和文字颜色
    public void initOrderState(String state, TextView tv_notice){
        // A switch on a String throws NullPointerException when state is null. Codes 2-4 get gray,
        // 5 violet, 6 yellow, 7-8 green and 9-10 red; any other value hides the label, and nothing
        // here makes it visible again.
        switch (state) {
            case "2":
                tv_notice.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_radio_gray));
                tv_notice.setTextColor(mContext.getResources().getColor(R.color.gray_666666));
                break;
            case "3":
                tv_notice.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_radio_gray));
                tv_notice.setTextColor(mContext.getResources().getColor(R.color.gray_666666));
                break;
            case "4":
                tv_notice.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_radio_gray));
                tv_notice.setTextColor(mContext.getResources().getColor(R.color.gray_666666));
                break;
            case "5":
                tv_notice.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_radio_violet));
                tv_notice.setTextColor(mContext.getResources().getColor(R.color.BgBlue_949BCA));
                break;
            case "6":
                tv_notice.setTextColor(mContext.getResources().getColor(R.color.yellow_E88946));
                tv_notice.setBackgroundResource(R.drawable.bg_yellow_e88946);
                break;
            case "7":
                tv_notice.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_radio_green));
                tv_notice.setTextColor(mContext.getResources().getColor(R.color.TextGreen_2C989E));
                break;
            case "8":
                tv_notice.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_radio_green));
                tv_notice.setTextColor(mContext.getResources().getColor(R.color.TextGreen_2C989E));
                break;
            case "9":
                tv_notice.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_radio_red));
                tv_notice.setTextColor(mContext.getResources().getColor(R.color.red_E65959));
                break;
            case "10":
                tv_notice.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_radio_red));
                tv_notice.setTextColor(mContext.getResources().getColor(R.color.red_E65959));
                break;
            default:
                tv_notice.setVisibility(View.GONE);
        }
    }


    //工单列表ViewHolder
    class OrderListHolder extends MaintenanceDetails_Adapter.MyViewHolder{
        /**
         * Fields stay null unless the holder was created for "cell1"; tv_item_record_date, tv_dot,
         * tv_linetop and layout_item_line_toppadding drive the timeline, and the others carry the
         * order's text.
         */
        RelativeLayout orderView = null;
        TextView tv_item_record_date = null;//log日期
        RelativeLayout layout_item_line_toppadding = null;//线上的空白
        RelativeLayout layout_item_option_left = null;
        TextView tv_linetop = null;//左边文字上的线
        ImageView tv_dot = null;//圆点
        TextView tv_line = null;//文字下面的线
        RelativeLayout layout_item_line_bottom = null;//底部

        RelativeLayout relative_item_record = null;//列表头部
        TextView tv_recode_state = null;//工单状态
        TextView tv_task_type = null;
        TextView tv_order_type = null;
        TextView tv_task_level = null;
        TextView tv_task_desc = null;//工单描述
        TextView tv_task_obj = null;//工单对象
        TextView tv_task_state = null;//自定义状态
        LinearLayout tv_task_layout = null;
        public OrderListHolder(View itemView, String cell_type) {
            super(itemView,null);
            if (cell_type.equals("cell1")){
                orderView = (RelativeLayout) itemView.findViewById(R.id.orderView);
                tv_item_record_date = (TextView)itemView.findViewById(R.id.tv_item_record_date);
                layout_item_line_toppadding = (RelativeLayout)itemView.findViewById(R.id.layout_item_line_toppadding);
                layout_item_option_left = (RelativeLayout)itemView.findViewById(R.id.layout_item_option_left);
                tv_linetop = (TextView)itemView.findViewById(R.id.tv_linetop);
                tv_dot = (ImageView) itemView.findViewById(R.id.tv_dot);
                tv_line = (TextView)itemView.findViewById(R.id.tv_line);
                layout_item_line_bottom = (RelativeLayout)itemView.findViewById(R.id.layout_item_line_bottom);

                relative_item_record = (RelativeLayout)itemView.findViewById(R.id.relative_item_record);
                tv_recode_state = (TextView)itemView.findViewById(R.id.tv_recode_state);
                tv_task_desc = (TextView)itemView.findViewById(R.id.tv_task_desc);
                tv_task_obj = (TextView)itemView.findViewById(R.id.tv_task_obj);
                tv_task_state = (TextView)itemView.findViewById(R.id.tv_task_state);
                tv_task_layout = (LinearLayout)itemView.findViewById(R.id.tv_task_layout);
                tv_task_type = (TextView)itemView.findViewById(R.id.tv_task_type);
                tv_order_type = (TextView)itemView.findViewById(R.id.tv_order_type);
                tv_task_level = (TextView)itemView.findViewById(R.id.tv_task_level);

            }
        }
    }
}
