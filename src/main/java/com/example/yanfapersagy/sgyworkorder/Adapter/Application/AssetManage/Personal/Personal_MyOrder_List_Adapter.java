/*
 * Binds the "my work orders" list as a timeline, with one row per "cell1" entry of the inherited
 * arrayList. onCreateViewHolder reads the view-type value as an index into that list. It uses the
 * entry at that index to pick the layout and to decide whether the whole row gets the adapter as
 * its click listener. onBindViewHolder fills the row from the entry's MyOrderListModel.Content,
 * and shows a day label with a dot only where a row's publish day differs from the row above it.
 * Tapping the order area passes the model to the entry's CellDelegate with the key "order".
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.AssetManage.Personal;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.MaintenanceDetails_Adapter;
import com.example.yanfapersagy.sgyworkorder.Interface.CellDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.MyOrderListModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ScreenUtils;

import java.util.ArrayList;

/*
* 我的工单列表
* */
public class Personal_MyOrder_List_Adapter extends MaintenanceDetails_Adapter {

    /**
     * Used only to reach resources for the state label's colours and backgrounds in
     * initOrderState.
     */
    private FragmentActivity mContext;

    /**
     * The list is assigned, not copied, so the adapter reads whatever the caller later puts into
     * item_array. Every "cell1" entry must carry a MyOrderListModel.Content as cell_Value.
     */
    public Personal_MyOrder_List_Adapter(FragmentActivity context, ArrayList<Universal_Cell_Class> item_array) {
        super();
        this.arrayList = item_array;
        mContext = context;
    }

    /**
     * vieltype is used as a position in arrayList, so the layout, the holder and the click setup
     * all come from the entry at that index. Only "cell1" inflates a layout, so any other type
     * leaves rootView null.
     */
    @Override
    public OrderListHolder onCreateViewHolder(ViewGroup parent,int vieltype) {
        // 为ViewHolder加载布局
        View rootView = null;
        if (arrayList.get(vieltype).cell_Type.equals("cell1"))
        {
            rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_record,parent,false);
        }

        // The holder looks up its child views only when it is given "cell1".
        OrderListHolder MyHolder = new OrderListHolder(rootView,arrayList.get(vieltype).cell_Type);

        // Entries flagged is_Select make the whole row clickable through the adapter's own
        // listener. The tag set below carries the index, so that listener can find the entry
        // again.
        if (arrayList.get(vieltype).is_Select)
        {
            rootView.setOnClickListener(this);
        }
        rootView.setTag(vieltype);

        return MyHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final OrderListHolder myHolder = (OrderListHolder) holder;

        boolean isTime = true;

        // Rows of any other type are left exactly as onCreateViewHolder built them.
        if (arrayList.get(position).cell_Type.equals("cell1"))
        {
            final MyOrderListModel.Content myModel = (MyOrderListModel.Content) arrayList.get(position).cell_Value;

            // Row 0 hides the upper timeline segment, so the line starts at the first dot.
            if (position == 0){
                myHolder.leftLineCellTop.setVisibility(View.GONE);
            }else {
                myHolder.leftLineCellTop.setVisibility(View.VISIBLE);
                // publish_time is read in yyyyMMddHHmmss form, the pattern given to formatDate
                // below, and its first 8 characters are the day. The row above is cast to Content
                // too, so it must also be a "cell1" entry whose publish_time is null or has at
                // least 8 characters.
                if(myModel.publish_time!=null) {
                    String lastTime = ((MyOrderListModel.Content) arrayList.get(position - 1).cell_Value).publish_time;
                    String lastDateString = lastTime == null ? null : lastTime.substring(0, 8);
                    String nowDateString = myModel.publish_time.substring(0, 8);
                    // Two rows whose publish_time shares the same first eight characters give
                    // isTime false, which hides the second row's label. A null time in the row
                    // above never equals a real day, so the label shows.
                    isTime = !nowDateString.equals(lastDateString);
                } else {
                    // A row without publish_time never shows a label or a dot.
                    isTime = false;
                }
            }

            //设置时间制圈
            if(isTime&&myModel.publish_time!=null)
            {
                // Row 0 keeps isTime true from its initial value, so it shows a label whenever its
                // own publish_time is set.
                myHolder.leftLineCircle.setVisibility(View.VISIBLE);
                myHolder.timeDayLabel.setVisibility(View.VISIBLE);
                //设置时间显示
                myHolder.timeDayLabel.setText(myModel.publish_time.substring(4,6)+"."+myModel.publish_time.substring(6,8));
            }
            else
            {
                myHolder.leftLineCircle.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the label's space, so the row's text stays
                // aligned with rows that do show a label.
                myHolder.timeDayLabel.setVisibility(View.INVISIBLE);
            }

            ViewGroup.LayoutParams lineCellLayoutParams = myHolder.leftLineCell.getLayoutParams();
            // The segment is reset to a fixed 129.3dp on every bind, so a recycled row never keeps
            // another height.
            lineCellLayoutParams.height = DensityUtils.dp2px(myHolder.leftLineCell.getContext(), 129.3f);
            myHolder.leftLineCell.setLayoutParams(lineCellLayoutParams);

            //订单状态--MyOrderListModel.Content类
            myHolder.tv_recode_state.setText(myModel.order_state_name);
            // Colours the state label from its code; a code with no matching case hides the label.
            initOrderState(myModel.order_state, myHolder.tv_recode_state);

            // Only the exact text "高" gets the red background; null or any other value falls to
            // gray.
            if ("高".equals(myModel.urgency)) {
                myHolder.tv_task_level.setBackgroundResource(R.drawable.bg_red_fff0f0);
            } else {
                myHolder.tv_task_level.setBackgroundResource(R.drawable.bg_gray_f2f3f6);
            }

            //设置工单类型的最大宽度为屏幕宽度减去固定部分
            TextView tv = myHolder.tv_task_type;
            // For example, on a 1080px-wide screen where 178dp converts to 534px, the type text is
            // capped at 546px. This keeps the type text from pushing the fixed 178dp of other
            // content off the row.
            int allWidth = ScreenUtils.getScreenWidth(tv.getContext());
            int width = DensityUtils.dp2px(tv.getContext(), 178);
            tv.setMaxWidth(allWidth-width);
            tv.setText(myModel.work_type_name);

            myHolder.tv_task_level.setText(myModel.urgency);
            // wo_name is preferred, and summary shows only when wo_name is null or empty.
            myHolder.tv_task_desc.setText(TextUtils.isEmpty(myModel.wo_name)?myModel.summary:myModel.wo_name);
            myHolder.tv_task_obj.setText(CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", myModel.publish_time));
            //工单类型
            myHolder.tv_order_type.setText(myModel.order_type_name);

            //设置是否过期
            if (myModel.overdue_flag.equals("1")) {
                // overdue_flag must be non-null because equals is called on it. Only "1" shows the
                // overdue badge; any other value hides it.
                myHolder.ll_overdue.setVisibility(View.VISIBLE);
            }else {
                myHolder.ll_overdue.setVisibility(View.GONE);
            }

            //设置点击事件
            myHolder.orderView.setOnClickListener(new View.OnClickListener() {
                // The listener captures position and myModel from this bind, and each bind
                // replaces it, so a recycled row reports its current entry. The entry's parameter
                // must implement CellDelegate or the cast throws.
                @Override
                public void onClick(View v) {
                    ((CellDelegate) arrayList.get(position).parameter).cellClickFunction("order",myModel);
                }
            });

        }
    }

    //设置订单状态
    public void initOrderState(String order_state, TextView tv_notice){
        // A switch on a String throws NullPointerException when order_state is null. The codes
        // group into colours: 2–4 gray, 5 violet, 6 yellow, 7–8 green and 9–10 red.
        switch (order_state) {
            case "2":
            case "3":
            case "4":
                tv_notice.setTextColor(mContext.getResources().getColor(R.color.gray_666666));
                tv_notice.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_radio_gray));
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
            case "8":
                tv_notice.setTextColor(mContext.getResources().getColor(R.color.TextGreen_3BACB2));
                tv_notice.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_radio_green));
                break;
            case "9":
            case "10":
                tv_notice.setTextColor(mContext.getResources().getColor(R.color.red_E65959));
                tv_notice.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_radio_red));
                break;
            default:
                // Any other code, including an empty string, hides the label.
                tv_notice.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Holds the views of one "cell1" row. For any other type every field stays null.
     */
    class OrderListHolder extends MyViewHolder
    {
        // 订单
        View lv_item_record = null;  //订单整体
        RelativeLayout orderView = null;
        TextView timeDayLabel = null;
        RelativeLayout layout_item_option_left = null;
        RelativeLayout layout_item_line_bottom = null;
        TextView tv_recode_state = null;   //工单状态
        TextView tv_task_type = null;  //工作类型
        TextView tv_task_level = null; //紧急程度
        TextView tv_task_desc = null; //工单描述
        TextView tv_task_obj = null; //发布时间
        TextView tv_order_type = null; //工单类型
        ImageView leftLineCircle;
        View leftLineCell;
        View leftLineCellTop;
        LinearLayout ll_overdue;

        public OrderListHolder(View rootView,String cell_type) {
            super(rootView,null);
            if (cell_type.equals("cell1"))
            {
                lv_item_record = rootView.findViewById(R.id.lv_item_record);
                orderView = rootView.findViewById(R.id.orderView);
                timeDayLabel = rootView.findViewById(R.id.timeDayLabel);
                layout_item_option_left = rootView.findViewById(R.id.layout_item_option_left);
                layout_item_line_bottom = rootView.findViewById(R.id.layout_item_line_bottom);

                tv_recode_state = rootView.findViewById(R.id.tv_recode_state);
                tv_task_type = rootView.findViewById(R.id.tv_task_type);
                tv_task_level = rootView.findViewById(R.id.tv_task_level);
                tv_task_desc = rootView.findViewById(R.id.tv_task_desc);
                tv_task_obj = rootView.findViewById(R.id.tv_task_obj);
                tv_order_type = rootView.findViewById(R.id.tv_order_type);
                leftLineCell=rootView.findViewById(R.id.leftLineCell);
                leftLineCellTop=rootView.findViewById(R.id.leftLineCellTop);
                leftLineCircle=rootView.findViewById(R.id.leftLineCircle);
                // The overdue badge container is found under the id tv_overdue.
                ll_overdue=rootView.findViewById(R.id.tv_overdue);
            }
        }
    }

}
