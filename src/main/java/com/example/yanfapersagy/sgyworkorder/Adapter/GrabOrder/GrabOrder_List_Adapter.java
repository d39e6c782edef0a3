/*
 * Binds the rows of a work-order grab list, reusing the MaintenanceDetails_Adapter base and its
 * arrayList of Universal_Cell_Class cells. onCreateViewHolder inflates a row for the cell at the
 * given index, and OrderListHolder looks up its views once. onBindViewHolder then fills those
 * views from the GrabOrder_Model held in cell_Value, and the constructor's type chooses between
 * two sets of buttons and prices. Taps on the row body and on its three buttons go to the
 * CellDelegate stored in the cell's parameter, together with a string key and the model, so the
 * screen that owns the delegate decides what each action does. A task posted after layout picks
 * either the short or the long order-type label, based on how much room is left in the header.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.GrabOrder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.MaintenanceDetails_Adapter;
import com.example.yanfapersagy.sgyworkorder.Interface.CellDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.GrabOrderModel.GrabOrder_Model;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ScreenUtils;

import java.util.ArrayList;

public class GrabOrder_List_Adapter extends MaintenanceDetails_Adapter {

   /**
    * Used only in the posted width check, to read the screen width and to convert dp to pixels.
    */
   private Activity context;
    /**
     * A value of 1 selects the grab layout (ignore and grab buttons, top_price); any other value
     * selects the return and confirm layout with unit_price.
     */
    private int type;

    public GrabOrder_List_Adapter(ArrayList<Universal_Cell_Class> _list, int type, FragmentActivity activity) {
        arrayList = _list;
        this.type =type;
        context=activity;
    }

    @NonNull
    @Override
    public OrderListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = null;
        // viewType is used as an index into arrayList, so the view type reported for a row must be
        // a valid list index; a layout is inflated only for "cell1".
        if (arrayList.get(viewType).cell_Type.equals("cell1"))
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_graborder_record_item, parent, false);
        OrderListHolder holder = new OrderListHolder(v, arrayList.get(viewType).cell_Type);
        // Whole-row taps go to this adapter's own click handler only for selectable cells; the
        // cell index is kept as the view's tag so that handler can find the cell.
        if (arrayList.get(viewType).is_Select) {
            v.setOnClickListener(this);
        }
        v.setTag(viewType);
        return holder;
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        if (arrayList.get(position).cell_Type.equals("cell1")) {
            final GrabOrder_Model myModel = (GrabOrder_Model) arrayList.get(position).cell_Value;
            ((OrderListHolder) holder).tv_order_type.setText(myModel.order_type_name);
            ((OrderListHolder) holder).tv_order_type_long.setText(myModel.order_type_name);
            ((OrderListHolder) holder).tv_task_type.setText(myModel.work_type_name);
            ((OrderListHolder) holder).tv_task_level.setText(myModel.urgency);
            // The constant is compared first, so a null urgency falls through to the gray
            // background instead of throwing.
            if ("高".equals(myModel.urgency)) {
                ((OrderListHolder) holder).tv_task_level.setBackgroundResource(R.drawable.bg_red_fff0f0);
            } else {
                ((OrderListHolder) holder).tv_task_level.setBackgroundResource(R.drawable.bg_gray_f2f3f6);
            }

            // "--" stays when order_from_type is null or empty; codes "1" to "3" map to fixed
            // labels, and any other code shows an empty string.
            String source = "--";
            if (!TextUtils.isEmpty(myModel.order_from_type)) {
                switch (myModel.order_from_type) {
                    case "1":
                        source = "正常创建";
                        break;
                    case "2":
                        source = "工单计划";
                        break;
                    case "3":
                        source = "事件";
                        break;
                    default:
                        source = "";
                        break;
                }
            }

            // Times arrive as yyyyMMddHHmmss text and are reformatted for display; when formatting
            // yields nothing, the checks below show "--" instead.
            String start=CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", myModel.ask_start_time);
            String end=CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", myModel.ask_end_time);
            String cuTime=CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", myModel.create_time);

            if(TextUtils.isEmpty(start)) start="--";
            if(TextUtils.isEmpty(end)) end="--";
            if(TextUtils.isEmpty(cuTime)) cuTime="--";

            ((OrderListHolder) holder).tv_startTime.setText(start);
            ((OrderListHolder) holder).tv_endTime.setText(end);
            ((OrderListHolder) holder).tv_publishTime.setText(cuTime);
            ((OrderListHolder) holder).tv_resource.setText(source);

            // Mode 1 hides the confirm button and shows the grab button with top_price; the other
            // mode hides the grab button with INVISIBLE, so it keeps its space, and shows
            // unit_price.
            if (type==1) {
                ((OrderListHolder) holder).tv_task_cancle_btn.setText("忽略");
                ((OrderListHolder) holder).tv_task_sure_btn.setVisibility(View.GONE);
                ((OrderListHolder) holder).tv_task_btn.setVisibility(View.VISIBLE);
                ((OrderListHolder) holder).tv_task_btn.setText("抢单");
                ((OrderListHolder) holder).tv_task_price.setText(myModel.top_price + "元");
            } else {
                ((OrderListHolder) holder).tv_task_cancle_btn.setText("退单");
                ((OrderListHolder) holder).tv_task_sure_btn.setVisibility(View.VISIBLE);
                ((OrderListHolder) holder).tv_task_btn.setVisibility(View.INVISIBLE);
                ((OrderListHolder) holder).tv_task_price.setText(myModel.unit_price + "元");
            }

            // The unread marker appears only when CommonUtils.IsNull accepts recommend_control and
            // the first entry's read_flag is anything but "1"; only that first entry is consulted.
            if (!CommonUtils.IsNull(myModel.recommend_control)) {
                if ("1".equals(myModel.recommend_control.get(0).read_flag)) {
                    ((OrderListHolder) holder).iv_isRead.setVisibility(View.GONE);
                } else {
                    ((OrderListHolder) holder).iv_isRead.setVisibility(View.VISIBLE);
                }
            } else {
                ((OrderListHolder) holder).iv_isRead.setVisibility(View.GONE);
            }


            // Falls back to summary when wo_name is null or empty.
            String wo_name = TextUtils.isEmpty(myModel.wo_name) ? myModel.summary : myModel.wo_name;
            ((OrderListHolder) holder).tv_task_desc.setText(wo_name);

            // Constant.project_id is shared app-wide state: with no project id the project name is
            // shown, and once an id is set both the project row and its text are hidden.
            if (TextUtils.isEmpty(Constant.project_id)) {//如果是项目外，有项目id，项目不显示，null显示项目名称
                ((OrderListHolder) holder).tv_project_name.setText(myModel.project_name);
            } else {
                ((OrderListHolder) holder).ll_project_name.setVisibility(View.GONE);
                ((OrderListHolder) holder).tv_project_name.setVisibility(View.GONE);
            }

            // Only the exact flag "1" shows the overdue marker; any other value hides it, so a
            // recycled row never keeps an old marker.
            if (myModel.overdue_flag.equals("1")) {
                ((OrderListHolder) holder).ll_yuqi_1.setVisibility(View.VISIBLE);
            } else {
                ((OrderListHolder) holder).ll_yuqi_1.setVisibility(View.GONE);
            }
            ((OrderListHolder) holder).tv_task_code.setText(myModel.domain_level_desc);

            ((OrderListHolder) holder).layout_order_body.setOnClickListener(new View.OnClickListener() {
                // Each listener captures this bind's position and model; the delegate receives the
                // key "order_body", "order_cancle_btn", "order_sure_btn" or "order_btn" with the
                // GrabOrder_Model and decides what that action does.
                @Override
                public void onClick(View v) {
                    ((CellDelegate) arrayList.get(position).parameter).cellClickFunction("order_body", myModel);
                }
            });

            ((OrderListHolder) holder).tv_task_cancle_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((CellDelegate) arrayList.get(position).parameter).cellClickFunction("order_cancle_btn", myModel);

                }
            });

            ((OrderListHolder) holder).tv_task_sure_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((CellDelegate) arrayList.get(position).parameter).cellClickFunction("order_sure_btn", myModel);

                }
            });

            ((OrderListHolder) holder).tv_task_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((CellDelegate) arrayList.get(position).parameter).cellClickFunction("order_btn", myModel);

                }
            });

        }

        ((OrderListHolder) holder).tv_order_type.post(()->{

            // Runs after layout, so getWidth returns measured sizes. Example: a 1080 px screen at
            // density 3 has 84 dp = 252 px, leaving 828; minus a 150 px type tag and a 90 px level
            // tag leaves 588; with the type tag visible, 8 dp (24 px) and the type width again are
            // taken off, leaving 414.
            int width = ScreenUtils.getScreenWidth(context)-DensityUtils.dp2px(context,84);
            width=width-((OrderListHolder) holder).tv_task_type.getWidth()-((OrderListHolder) holder).tv_task_level.getWidth();
            if(((OrderListHolder) holder).tv_task_type.getVisibility()!=View.GONE){
                width=width-DensityUtils.dp2px(context,8)-((OrderListHolder) holder).tv_task_type.getWidth();
            }
            // An order-type label wider than the computed room is swapped for the long variant;
            // otherwise the short one is shown. Both branches set both views, so recycled rows are
            // reset.
            if(((OrderListHolder) holder).tv_order_type.getWidth()>width){
                ((OrderListHolder) holder).tv_order_type.setVisibility(View.GONE);
                ((OrderListHolder) holder).tv_order_type_long.setVisibility(View.VISIBLE);
            }else{
                ((OrderListHolder) holder).tv_order_type.setVisibility(View.VISIBLE);
                ((OrderListHolder) holder).tv_order_type_long.setVisibility(View.GONE);
            }

        });

    }

    /**
     * Caches the row's views once per inflated item so binding avoids repeated findViewById calls.
     */
    class OrderListHolder extends MyViewHolder {
        //订单信息
        RelativeLayout layout_order_body = null;

        TextView tv_task_type = null;

        LinearLayout ll_project_name = null;

        TextView tv_task_level = null;

        TextView tv_task_desc = null, tv_task_code = null, tv_task_price = null;

        TextView tv_task_cancle_btn = null, tv_task_sure_btn = null;

        TextView tv_task_btn = null;

        LinearLayout ll_yuqi_1 = null;
        TextView tv_project_name;
        TextView tv_order_type;

        TextView tv_order_type_long;
        TextView tv_startTime;
        TextView tv_endTime;
        TextView tv_publishTime;
        TextView tv_resource;
        ImageView iv_isRead;

        public OrderListHolder(@NonNull View itemView, String cell_type) {
            // Passes null as the base holder's second argument; this holder does its own lookups.
            super(itemView, null);

            // Views are looked up only for "cell1"; for any other cell type every field stays
            // null.
            if (cell_type.equals("cell1")) {
                layout_order_body = (RelativeLayout) itemView.findViewById(R.id.layout_order_body);
                tv_task_type = (TextView) itemView.findViewById(R.id.tv_task_type);
                tv_task_level = (TextView) itemView.findViewById(R.id.tv_task_level);
                tv_task_desc = (TextView) itemView.findViewById(R.id.tv_task_desc);
                tv_task_code = (TextView) itemView.findViewById(R.id.tv_task_code);
                tv_task_price = (TextView) itemView.findViewById(R.id.tv_task_price);
                tv_task_cancle_btn = (TextView) itemView.findViewById(R.id.tv_task_cancle_btn);
                ll_project_name = (LinearLayout) itemView.findViewById(R.id.ll_project_name);
                ll_yuqi_1 = (LinearLayout) itemView.findViewById(R.id.ll_yuqi_1);
                tv_task_sure_btn = (TextView) itemView.findViewById(R.id.tv_task_sure_btn);
                tv_task_btn = (TextView) itemView.findViewById(R.id.tv_task_btn);
                tv_project_name = (TextView) itemView.findViewById(R.id.tv_project_name);
                tv_order_type = (TextView) itemView.findViewById(R.id.tv_order_type);
                tv_order_type_long = (TextView) itemView.findViewById(R.id.tv_order_type_long);
                tv_startTime = (TextView) itemView.findViewById(R.id.tv_startTime);
                tv_endTime = (TextView) itemView.findViewById(R.id.tv_endTime);
                tv_publishTime = (TextView) itemView.findViewById(R.id.tv_publishTime);
                tv_resource = (TextView) itemView.findViewById(R.id.tv_resource);
                iv_isRead = (ImageView) itemView.findViewById(R.id.iv_isRead);

            }
        }
    }
}
