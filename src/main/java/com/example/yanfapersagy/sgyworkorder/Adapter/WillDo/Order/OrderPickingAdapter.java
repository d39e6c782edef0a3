/*
 * Renders a picking request screen from a flat list of Universal_Cell_Class rows, each tagged
 * cell1 to cell6 and carrying a HashMap of values. getItemViewType turns the tag into a type 0 to
 * 5, getItemLayoutId turns that type into a layout, and onBindDataToView fills the views per tag:
 * an order code, the request kind and its state badge, an action button, and material or stock
 * line details. The action button calls the OrderPickingActivity's view model with the relation id
 * and the order_id captured at construction.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Order;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order.OrderPickingActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.MaterielsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.StocksBean;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.HashMap;
import java.util.List;

public class OrderPickingAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    /**
     * Passed unchanged to both view-model calls made from the cell3 button.
     */
    private String order_id;

    public OrderPickingAdapter(Context context, List<Universal_Cell_Class> list, String order_id) {
        super(context, list);

        this.order_id = order_id;
    }

    @Override
    protected void onBindDataToView(ViewHolder convertView, Universal_Cell_Class bean) {
        // The raw cast runs before the switch, so every row's cell_Value must be a HashMap or
        // null; a missing key read below with toString throws NullPointerException.
        HashMap hashMap = (HashMap) bean.cell_Value;
        switch (bean.cell_Type) {
            case "cell1":
                TextView tv_work_order_code = (TextView) convertView.getView(R.id.tv_work_order_code);
                tv_work_order_code.setText(hashMap.get("content").toString());
                break;

            case "cell2":
                TextView tv_picking_work_order_type = (TextView) convertView.getView(R.id.tv_picking_work_order_type);
                TextView tv_picking_work_order_state = (TextView) convertView.getView(R.id.tv_picking_work_order_state);
                tv_picking_work_order_type.setText(hashMap.get("content").toString());
                // Only the exact content "领料" gets picking_icon; any other text, including an
                // empty one, gets tool_icon.
                if ("领料".equals(hashMap.get("content").toString())) {
                    tv_picking_work_order_type.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.picking_icon), null, null, null);
                } else {
                    tv_picking_work_order_type.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.tool_icon), null, null, null);
                }


                // request_state "1" and "3" share the gray style, "2" is blue, and any other
                // value, not only a specific code, falls to the green "已确认" badge.
                String request_state = hashMap.get("request_state").toString();
                if ("1".equals(request_state)) {
                    tv_picking_work_order_state.setText("待领用");
                    tv_picking_work_order_state.setTextColor(mContext.getResources().getColor(R.color.gray_666666));
                    tv_picking_work_order_state.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectangle_gray_c0c0c0_8));
                } else if ("2".equals(request_state)) {
                    tv_picking_work_order_state.setText("出库中");
                    tv_picking_work_order_state.setTextColor(mContext.getResources().getColor(R.color.TextBlue_5079D9));
                    tv_picking_work_order_state.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectangle_blue_5079d9_8));
                } else if ("3".equals(request_state)) {
                    tv_picking_work_order_state.setText("待确认");
                    tv_picking_work_order_state.setTextColor(mContext.getResources().getColor(R.color.gray_666666));
                    tv_picking_work_order_state.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectangle_gray_c0c0c0_8));
                } else {
                    tv_picking_work_order_state.setTextColor(mContext.getResources().getColor(R.color.BgBlue_3BACB2));
                    tv_picking_work_order_state.setText("已确认");
                    tv_picking_work_order_state.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectangle_green_3bacb2_8));
                }
                break;

            case "cell3":
                View v_picking_work_order = convertView.getView(R.id.v_picking_work_order);
                // cell3 reuses the type and state ids of its own layout as a name label and an
                // action button.
                TextView tv_picking_work_order_name = (TextView) convertView.getView(R.id.tv_picking_work_order_type);
                TextView tv_picking_work_order_state_two = (TextView) convertView.getView(R.id.tv_picking_work_order_state);
                String content = hashMap.get("content").toString();
                // Read at bind time even if the button ends up hidden, so every cell3 map needs
                // relation_id.
                final String relation_id = hashMap.get("relation_id").toString();
                // For a "申请" row the separator is shown and the button appears as "领用" only while
                // request_state is "1"; otherwise it is INVISIBLE, keeping its space in the
                // layout.
                if ("申请".equals(content)) {
                    String request_Other_state = hashMap.get("request_state").toString();
                    v_picking_work_order.setVisibility(View.VISIBLE);
                    if ("1".equals(request_Other_state)) {
                        // 领用
                        tv_picking_work_order_state_two.setText("领用");
                        tv_picking_work_order_state_two.setEnabled(true);
                        tv_picking_work_order_state_two.setVisibility(View.VISIBLE);
                    } else {
                        tv_picking_work_order_state_two.setVisibility(View.INVISIBLE);
                    }

                } else {
                    // Any other content is a confirmation row: the separator is removed, and
                    // confirm_type "0" gives an enabled "确认" while "1" gives a disabled "已确认" at
                    // 40% opacity.
                    v_picking_work_order.setVisibility(View.GONE);
                    tv_picking_work_order_state_two.setVisibility(View.VISIBLE);
                    String confirm_type = hashMap.get("confirm_type").toString();
                    if ("0".equals(confirm_type)) {
                        tv_picking_work_order_state_two.setText("确认");
                        tv_picking_work_order_state_two.setAlpha(1.0f);
                        tv_picking_work_order_state_two.setEnabled(true);
                    } else if ("1".equals(confirm_type)) {
                        tv_picking_work_order_state_two.setText("已确认");
                        tv_picking_work_order_state_two.setAlpha(0.4f);
                        tv_picking_work_order_state_two.setEnabled(false);
                    }
                }

                tv_picking_work_order_name.setText(content);

                // A fresh listener replaces the old one on each bind; it decides the action from
                // the button's text at click time, so only the texts "领用" and "确认" start a call.
                tv_picking_work_order_state_two.setOnClickListener(v -> {
                    // Nothing happens unless the adapter was built with an OrderPickingActivity as
                    // its context.
                    if (mContext instanceof OrderPickingActivity) {
                        // stock_no is read only when "确认" is clicked, so a missing key fails at
                        // click time rather than at bind time.
                        if ("领用".equals(tv_picking_work_order_state_two.getText().toString())) {
                            ((OrderPickingActivity) mContext).mViewModel.applyMaterialOrTools(relation_id, order_id);
                        } else if ("确认".equals(tv_picking_work_order_state_two.getText().toString())) {
                            ((OrderPickingActivity) mContext).mViewModel.sendOrderStatus(relation_id, order_id, hashMap.get("stock_no").toString());
                        }

                    }
                });

                break;

            // cell4 describes one line of the request, either a requested material or a stock-out
            // entry.
            case "cell4":
                TextView tv_picking_work_order_name_name = (TextView) convertView.getView(R.id.tv_picking_work_order_name);
                TextView tv_picking_work_order_count = (TextView) convertView.getView(R.id.tv_picking_work_order_count);
                TextView tv_picking_work_order_type_type = (TextView) convertView.getView(R.id.tv_picking_work_order_type);
                TextView tv_picking_work_order_norm = (TextView) convertView.getView(R.id.tv_picking_work_order_norm);
                TextView tv_picking_work_order_brand = (TextView) convertView.getView(R.id.tv_picking_work_order_brand);
                View v_picking_work_order_two = convertView.getView(R.id.v_picking_work_order_two);
                // A MaterielsBean shows the applied amount after "申请", a StocksBean the issued
                // amount after "出库"; the type, model and brand lines share the same labels.
                if (hashMap.get("value") instanceof MaterielsBean) {
                    MaterielsBean temp = (MaterielsBean) hashMap.get("value");
                    tv_picking_work_order_name_name.setText(temp.material_name);
                    tv_picking_work_order_count.setText("申请 " + temp.number_apply);
                    tv_picking_work_order_type_type.setText("类型：" + temp.material_type);
                    tv_picking_work_order_norm.setText("规格：" + temp.model_number);
                    tv_picking_work_order_brand.setText("品牌：" + temp.material_brand);
                    // An is_last of "1" removes the bottom separator so the last line has none;
                    // any other value shows it.
                    if ("1".equals(hashMap.get("is_last").toString())) {
                        v_picking_work_order_two.setVisibility(View.GONE);
                    } else {
                        v_picking_work_order_two.setVisibility(View.VISIBLE);
                    }
                } else if (hashMap.get("value") instanceof StocksBean) {
                    StocksBean temp = (StocksBean) hashMap.get("value");
                    tv_picking_work_order_name_name.setText(temp.material_name);
                    tv_picking_work_order_count.setText("出库 " + temp.number_amount);
                    tv_picking_work_order_type_type.setText("类型：" + temp.material_type);
                    tv_picking_work_order_norm.setText("规格：" + temp.model_number);
                    tv_picking_work_order_brand.setText("品牌：" + temp.material_brand);
                    if ("1".equals(hashMap.get("is_last").toString())) {
                        v_picking_work_order_two.setVisibility(View.GONE);
                    } else {
                        v_picking_work_order_two.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    /**
     * Maps cell1 to cell6 onto types 0 to 5; cell5 and cell6 have no case in onBindDataToView, so
     * those rows show their layout as inflated.
     */
    @Override
    public int getItemViewType(int position) {
        switch (mBeans.get(position).cell_Type) {
            case "cell1":
                return 0;

            case "cell2":
                return 1;

            case "cell3":
                return 2;

            case "cell4":
                return 3;

            case "cell5":
                return 4;

            case "cell6":
                return 5;
        }
        // An unknown tag gets type 0 and the order code layout, like cell1, but its map is then
        // bound by no case.
        return 0;
    }

    /**
     * Must stay in step with getItemViewType: each type 0 to 5 picks its layout, and any other
     * type leaves res at 0.
     */
    @Override
    protected int getItemLayoutId(int viewType) {
        int res = 0;
        switch (viewType) {
            case 0:
                res = R.layout.item_picking_work_order_code;
                break;

            case 1:
                res = R.layout.item_picking_work_order_type;
                break;

            case 2:
                res = R.layout.item_picking_work_order_state;
                break;

            case 3:
                res = R.layout.item_picking_work_order_detial;
                break;

            case 4:
                res = R.layout.item_picking_work_order_line_eight;
                break;

            case 5:
                res = R.layout.item_picking_work_order_line_one;
                break;
        }
        return res;
    }

}
