/*
 * Renders an outbound order's detail screen as a mixed list of Universal_Cell_Class rows. Each
 * row's cell_Type ("cell1" to "cell4") picks both the view type and the layout, and its cell_Value
 * is a HashMap of fields. Section headers collapse and expand by removing or inserting the
 * activity view model's prepared row lists in data_Array. Consumable rows record checked items in
 * the view model's consumable_material_id and toggle the activity's action button through
 * isClickBtn. Header clicks and consumable rows reach OutboundOrderDetailActivity without a null
 * check, so the adapter expects that activity as its context.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.ConsumablesManage;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage.ConsumableDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage.OutboundOrderDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.OtherActivity.LookBigPicActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Request.ReqCreateoutBoundOrder;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ListBorderView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 出库单详情适配器
 */
public class OutboundOrderDetailAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    /**
     * Set only when the context is an OutboundOrderDetailActivity, and null otherwise. The header
     * click handler and the cell4 binding dereference it directly.
     */
    private OutboundOrderDetailActivity outboundOrderDetailActivity;

    public OutboundOrderDetailAdapter(Context context, List<Universal_Cell_Class> mBeans) {
        super(context, mBeans);
        if (mContext instanceof OutboundOrderDetailActivity) {
            outboundOrderDetailActivity = (OutboundOrderDetailActivity) mContext;
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // These cases match the numbers returned by getItemViewType: 1 is a section header, 2 a
        // title and value pair, 3 a status row and 4 a consumable row. Any other number uses the
        // title and value layout.
        switch (viewType) {
            case 1:
                return R.layout.borrow_order_detail_item;
            case 2:
                return R.layout.item_node_detail_cell1;
            case 3:
                return R.layout.borrow_order_detail_item_two;
            case 4:
                return R.layout.out_bound_order_detail_item;
        }
        return R.layout.item_node_detail_cell1;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class detailCell) {

        // Each cell type reads its own keys from this map: "title" and "click" for cell1, "title"
        // and "value" for cell2 and cell3, and "value" and "warehouse_id" for cell4.
        HashMap cells_value_map = (HashMap) detailCell.cell_Value;

        String cellType = detailCell.cell_Type;
        switch (cellType) {
            case "cell1":
                String title = cells_value_map.get("title").toString();
                holder.setText(R.id.tv_left, title);
                // 指引icon
                ImageView imageView = (ImageView) holder.getView(R.id.iv_icon);
                // "click" stores the section's expansion state in the shared cell map, so the
                // state survives rebinding. "up" means expanded and shows the close arrow; any
                // other value shows the expand arrow.
                if ("up".equals(cells_value_map.get("click").toString())) {
                    imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_arrow_close));
                } else {
                    imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_arrow_expand));
                }
                // The listener reads "click" at tap time, not at bind time, so it sees toggles
                // made after this row was bound.
                holder.getView(R.id.rl).setOnClickListener(v -> {
                    //关
                    if ("up".equals(cells_value_map.get("click").toString())) {
                        // On collapse the state flips first, and then the section's rows are
                        // removed from data_Array by equality. Both consumable titles share
                        // consumable_data_Array.
                        cells_value_map.put("click", "down");
                        if ("基本信息".equals(title)) {
                            outboundOrderDetailActivity.mViewModel.data_Array.removeAll(outboundOrderDetailActivity.mViewModel.base_data_Array);
                        } else if ("耗材信息".equals(title) || "已出库的耗材".equals(title)) {
                            outboundOrderDetailActivity.mViewModel.data_Array.removeAll(outboundOrderDetailActivity.mViewModel.consumable_data_Array);
                        } else if ("选择要出库的耗材".equals(title)) {
                            outboundOrderDetailActivity.mViewModel.data_Array.removeAll(outboundOrderDetailActivity.mViewModel.consumable_two_data_Array);
                        }

                        // The whole list is refreshed because rows were removed or inserted at
                        // arbitrary positions.
                        notifyDataSetChanged();
                    } else {
                        //开
                        cells_value_map.put("click", "up");
                        if ("基本信息".equals(title)) {
                            // Basic-info rows go back in at index 1, directly after a header that
                            // sits at index 0.
                            outboundOrderDetailActivity.mViewModel.data_Array.addAll(1, outboundOrderDetailActivity.mViewModel.base_data_Array);
                        } else if ("耗材信息".equals(title) || "已出库的耗材".equals(title)) {
                            // Consumable rows are appended at the end of the list, so this section
                            // must be the last one for them to land under their header.
                            outboundOrderDetailActivity.mViewModel.data_Array.addAll(outboundOrderDetailActivity.mViewModel.consumable_data_Array);
                        } else if ("选择要出库的耗材".equals(title)) {
                            // The selection section is found by identity of its header object,
                            // choose_Universal_Cell_Class, and its rows go right after it. If
                            // indexOf returns -1, the insert lands at index 0.
                            int index = outboundOrderDetailActivity.mViewModel.data_Array.indexOf(outboundOrderDetailActivity.mViewModel.choose_Universal_Cell_Class);
                            outboundOrderDetailActivity.mViewModel.data_Array.addAll(index + 1, outboundOrderDetailActivity.mViewModel.consumable_two_data_Array);
                        }
                        notifyDataSetChanged();
                    }
                });
                break;
            case "cell2":
                ListBorderView item_node_detail = (ListBorderView) holder.getView(R.id.item_node_detail);
                item_node_detail.setTitle(cells_value_map.get("title").toString());
                item_node_detail.setContent(cells_value_map.get("value").toString());
                break;
            case "cell3":
                holder.setText(R.id.tv_left, cells_value_map.get("title").toString());
                String value_Detail = cells_value_map.get("value").toString();
                TextView textView_status = (TextView) holder.getView(R.id.tv_status);
                // 订单状态
                if ("5".equals(value_Detail)) {
                    textView_status.setText("已出库");
                    textView_status.setTextColor(mContext.getResources().getColor(R.color.TextGreen_2C989E));
                    textView_status.setBackground(mContext.getResources().getDrawable(R.drawable.bg_green_2c989e));
                    textView_status.setVisibility(View.VISIBLE);
                } else if ("4".equals(value_Detail)) {
                    textView_status.setText("待出库");
                    textView_status.setTextColor(mContext.getResources().getColor(R.color.TextBlue_5079D9));
                    textView_status.setBackground(mContext.getResources().getDrawable(R.drawable.bg_blue_5079d9));
                    textView_status.setVisibility(View.VISIBLE);
                } else if ("3".equals(value_Detail)) {
                    textView_status.setText("部分出库");
                    textView_status.setTextColor(mContext.getResources().getColor(R.color.TextGreen_2C989E));
                    textView_status.setBackground(mContext.getResources().getDrawable(R.drawable.bg_green_2c989e));
                    textView_status.setVisibility(View.VISIBLE);
                } else if ("2".equals(value_Detail)) {
                    textView_status.setText("驳回");
                    textView_status.setTextColor(mContext.getResources().getColor(R.color.red_E65959));
                    textView_status.setBackground(mContext.getResources().getDrawable(R.drawable.bg_red_e65959));
                    textView_status.setVisibility(View.VISIBLE);
                } else if ("1".equals(value_Detail)) {
                    textView_status.setText("审批中");
                    textView_status.setTextColor(mContext.getResources().getColor(R.color.yellow_E88946));
                    textView_status.setBackground(mContext.getResources().getDrawable(R.drawable.bg_yellow_e88946));
                    textView_status.setVisibility(View.VISIBLE);
                } else {
                    // Any other status, including an empty one, hides the badge.
                    textView_status.setVisibility(View.GONE);
                }
                break;
            case "cell4":
                // 设备耗材
                ReqCreateoutBoundOrder.Consumables consumables_bean = (ReqCreateoutBoundOrder.Consumables) cells_value_map.get("value");

                if (consumables_bean != null) {

                    CheckBox cb_choose = (CheckBox) holder.getView(R.id.cb_choose);
                    // The checkbox is tagged with template_id so that stale listeners ignore their
                    // own events. Example: a view bound to template A is rebound to template B.
                    // setTag(B) runs, then setChecked below fires A's old listener, which sees tag
                    // B differ from A and does nothing. B's listener is installed only afterwards.
                    cb_choose.setTag(consumables_bean.template_id);
                    // The checkbox shows only when the order status is "3" or "4" and this
                    // consumable's own status is "0". Its checked state is restored from
                    // consumable_material_id, so the selection survives scrolling.
                    if ("3".equals(outboundOrderDetailActivity.outboundOrderDetailModel.status)
                            || "4".equals(outboundOrderDetailActivity.outboundOrderDetailModel.status)) {

                        if ("0".equals(consumables_bean.status)) {
                            cb_choose.setVisibility(View.VISIBLE);
                            if (outboundOrderDetailActivity.mViewModel.consumable_material_id.contains(consumables_bean.consumable_material_id)) {
                                cb_choose.setChecked(true);
                            } else {
                                cb_choose.setChecked(false);
                            }
                        } else {
                            cb_choose.setVisibility(View.GONE);
                        }
                    } else {
                        cb_choose.setVisibility(View.GONE);
                    }

                    // Checking adds the material id and enables the activity's button. Unchecking
                    // removes the id and disables the button only once CommonUtils.IsNull reports
                    // the selection empty.
                    cb_choose.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (cb_choose.getTag().equals(consumables_bean.template_id)) {
                            if (isChecked) {
                                outboundOrderDetailActivity.mViewModel.consumable_material_id.add(consumables_bean.consumable_material_id);
                                outboundOrderDetailActivity.isClickBtn(true);
                            } else {
                                outboundOrderDetailActivity.mViewModel.consumable_material_id.remove(consumables_bean.consumable_material_id);
                                if (CommonUtils.IsNull(outboundOrderDetailActivity.mViewModel.consumable_material_id)) {
                                    outboundOrderDetailActivity.isClickBtn(false);
                                }
                            }
                        }
                    });

                    String pictureURL = "";
                    ImageView iv_pic = (ImageView) holder.getView(R.id.iv_pic);
                    iv_pic.setTag(R.id.glide_iamgeview, consumables_bean.template_id);
                    if (consumables_bean.template_id.equals(iv_pic.getTag(R.id.glide_iamgeview))) {
                        // The first picture entry can be a map carrying "key", or a string that is
                        // either JSON with "key" or the key itself. The key is appended to
                        // API.IP.ServerImageDown. An empty picture shows the loading placeholder.
                        if (!CommonUtils.IsNull(consumables_bean.picture)) {
                            if (consumables_bean.picture instanceof List) {
                                List picArray = (List) consumables_bean.picture;

                                if (picArray.get(0) instanceof Map) {
                                    Map pic = (Map) picArray.get(0);
                                    if (pic != null && pic.get("key") != null) {
                                        pictureURL = API.IP.ServerImageDown + (String) pic.get("key");
                                        GlideUtils.loadImageViewCornersByPathTwo(mContext, pictureURL, iv_pic);
                                    }
                                } else if (picArray.get(0) instanceof String) {
                                    JSONObject pic = null;
                                    try {
                                        pic = new JSONObject((String) picArray.get(0));
                                    } catch (JSONException e) {
                                        // A string that does not parse as JSON leaves pic null,
                                        // and the raw string is then used as the key.
                                        e.printStackTrace();
                                    }
                                    if (pic != null) {
                                        pictureURL = API.IP.ServerImageDown + pic.optString("key");
                                        GlideUtils.loadImageViewCornersByPathTwo(mContext, pictureURL, iv_pic);
                                    } else {
                                        pictureURL = API.IP.ServerImageDown + picArray.get(0);
                                        GlideUtils.loadImageViewCornersByPathTwo(mContext, pictureURL, iv_pic);
                                    }
                                }
                            }
                        } else {
                            iv_pic.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.image_loading_icon));
                        }

                        // Copied into a final local so the click listener can capture it. The
                        // full-size viewer opens with whatever URL was resolved above.
                        final String PUP = pictureURL;
                        iv_pic.setOnClickListener(v -> {
                            LookBigPicActivity.launch((Activity) mContext,
                                    PUP, false);
                        });
                    }

                    holder.setText(R.id.tv_name, consumables_bean.name);
                    // The count is outbound_num joined directly to unit, so 3 and "pcs" display as
                    // "3pcs".
                    holder.setText(R.id.tv_count, consumables_bean.outbound_num + consumables_bean.unit);

                    // Empty code, brand, specification or price show "--". The price line keeps
                    // its currency suffix even when the price is empty.
                    holder.setText(R.id.tv_one, "编码：" + (!TextUtils.isEmpty(consumables_bean.code) ? consumables_bean.code : "--"));
                    holder.setText(R.id.tv_two, "品牌：" + (!TextUtils.isEmpty(consumables_bean.brand) ? consumables_bean.brand : "--"));
                    holder.setText(R.id.tv_three, "规格：" + (!TextUtils.isEmpty(consumables_bean.specification) ? consumables_bean.specification : "--"));
                    holder.setText(R.id.tv_four, "单价：" + (!TextUtils.isEmpty(consumables_bean.unit_price) ? (consumables_bean.unit_price + "元") : "--元"));


                    // Tapping the row opens the consumable detail for this template. It passes the
                    // warehouse id from the cell map, the order's project_id and the fixed source
                    // name "CreateOutboundOrderActivity".
                    holder.getView(R.id.ll).setOnClickListener(v -> {

                        String warehouse_id = cells_value_map.get("warehouse_id").toString();

                        ConsumableDetailActivity.launch((Activity) mContext,
                                consumables_bean.template_id,
                                "CreateOutboundOrderActivity",
                                warehouse_id,
                                outboundOrderDetailActivity.outboundOrderDetailModel.project_id);
                    });
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Maps cell_Type to the view type used by getItemLayoutId. An unknown type falls back to
        // 1, the header layout, for which onBindDataToView binds nothing.
        String cellType = mBeans.get(position).cell_Type;
        switch (cellType) {
            case "cell1":
                return 1;
            case "cell2":
                return 2;
            case "cell3":
                return 3;
            case "cell4":
                return 4;
        }
        return 1;
    }

}
