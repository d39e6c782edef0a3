/*
 * Renders the lower list of the approval detail screen from generic cells, where the cell_Type
 * string selects the view type, the layout and the binding branch. Each cell_Value is a HashMap
 * holding either display text under "value" or a detail record under "applyDetails". Tool,
 * consumable and device rows fill their labels from that record and open the matching detail
 * screen on tap. The tap handlers for the consumable and device rows read projectId from the
 * hosting detail activity, which the constructor captures. Consumable rows load their picture
 * through showPicToImageView, which relies on a view tag set just before the call.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Inventory;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.AssetManage.Asset_Management_Equipment_Detail_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage.ConsumableDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ToolManage.ToolDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Inventory.WillDoApprovalDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.OtherActivity.LookBigPicActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.QueryAuditStreamListModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WillDoApprovalDetailBottomAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    /**
     * Stays null unless the adapter is built with the detail activity as context. The tap handlers
     * for cell3, cell4 and cell5 dereference it, so those rows need that activity.
     */
    private WillDoApprovalDetailActivity willDoApprovalDetailActivity = null;

    public WillDoApprovalDetailBottomAdapter(Context context, List<Universal_Cell_Class> beans) {
        super(context,beans);
        if(context instanceof WillDoApprovalDetailActivity) {
            willDoApprovalDetailActivity = (WillDoApprovalDetailActivity) context;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Maps "cell1" to "cell5" onto view types 1 to 5, and any other string onto 0. Because
        // Java's switch on a String throws on null, every cell must carry a cell_Type.
        String cell_Type = mBeans.get(position).cell_Type;
        switch(cell_Type) {
            case "cell1":
                return 1;
            case "cell2":
                return 2;
            case "cell3":
                return 3;
            case "cell4":
                return 4;
            case "cell5":
                return 5;
        }
        return 0;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // Types 3 and 4 share one layout. They differ only in the count field, the warehouse
        // argument and the screen name passed when the row is tapped.
        switch (viewType) {
            case 1:
                return R.layout.will_do_approval_detail_bottom_item_one;
            case 2:
                return R.layout.will_do_approval_detail_bottom_item_two;
            case 3:
                return R.layout.out_bound_order_detail_item;
            case 4:
                return R.layout.out_bound_order_detail_item;
            case 5:
                return R.layout.will_do_approval_detail_bottom_item_device;
        }
        return 0;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class cell_class) {
        // An unchecked cast: every cell_Value must be a HashMap, and "cell1" cells need a non-null
        // "value" for toString.
        HashMap cell_Value = (HashMap) cell_class.cell_Value;
        String cell_Type = cell_class.cell_Type;
        switch(cell_Type) {
            //文本条目
            case "cell1":
                // Plain text cell: whatever object sits under "value" is shown through its
                // toString.
                holder.setText(R.id.tv_bottom_item,cell_Value.get("value").toString());
                break;
            //工具借用条目
            case "cell2":
                // Tool rows open the tool detail screen with public_tool_id and a false flag.
                QueryAuditStreamListModel.QueryAuditStreamDetails tool_applyDetails = (QueryAuditStreamListModel.QueryAuditStreamDetails) cell_Value.get("applyDetails");
                if(tool_applyDetails != null) {
                    //工具名称
                    holder.setText(R.id.tv_title,tool_applyDetails.public_tool_name);
                    //编码：
                    holder.setText(R.id.tv_one,"编码："+(!TextUtils.isEmpty(tool_applyDetails.tool_local_id)?tool_applyDetails.tool_local_id:"--"));
                    //仓库：
                    holder.setText(R.id.tv_two,"仓库："+(!TextUtils.isEmpty(tool_applyDetails.warehouse_name)?tool_applyDetails.warehouse_name:"--"));
                    //类型：
                    holder.setText(R.id.tv_three,"类型："+(!TextUtils.isEmpty(tool_applyDetails.tool_type_name)?tool_applyDetails.tool_type_name:"--"));
                    //品牌：
                    holder.setText(R.id.tv_four,"品牌："+(!TextUtils.isEmpty(tool_applyDetails.brand)?tool_applyDetails.brand:"--"));
                    //规格：
                    holder.setText(R.id.tv_five,"规格："+(!TextUtils.isEmpty(tool_applyDetails.specification)?tool_applyDetails.specification:"--"));
                    //借用数量：
                    holder.setText(R.id.tv_six,"借用数量："+(!TextUtils.isEmpty(tool_applyDetails.borrow_num)?tool_applyDetails.borrow_num:"--"));
                    //item点击监听事件
                    holder.getView(R.id.rl_root).setOnClickListener(v -> {
                        ToolDetailActivity.launch((Activity)mContext,tool_applyDetails.public_tool_id,false);
                    });
                }
                break;
            //出库申请条目
            case "cell3":
                //隐藏选择框
                holder.setInVisible(R.id.cb_choose);
                // The shared order layout includes a selection checkbox, which is hidden here
                // because approval rows are not selectable.
                QueryAuditStreamListModel.QueryAuditStreamDetails outboundorder_applyDetails = (QueryAuditStreamListModel.QueryAuditStreamDetails) cell_Value.get("applyDetails");
                if(outboundorder_applyDetails != null) {
                    ImageView iv_pic = (ImageView) holder.getView(R.id.iv_pic);
                    // The tag stores this row's template_id, and showPicToImageView loads only
                    // when the tag equals the record's template_id, so template_id must not be
                    // null.
                    iv_pic.setTag(R.id.glide_iamgeview,outboundorder_applyDetails.template_id);
                    showPicToImageView(outboundorder_applyDetails,iv_pic,"");
                    //名称
                    holder.setText(R.id.tv_name,outboundorder_applyDetails.name);
                    //去掉小数部分 +unit
                    String outbound_num = outboundorder_applyDetails.outbound_num;
                    if(!TextUtils.isEmpty(outbound_num) && outbound_num.contains(".")) {
                        // Cuts the count at the first dot without rounding, so "2.9" becomes "2"
                        // and "12.50" becomes "12". A count without a dot is kept, and the unit is
                        // appended right after it.
                        outbound_num = outbound_num.substring(0,outbound_num.indexOf("."));
                    }
                    holder.setText(R.id.tv_count,outbound_num+outboundorder_applyDetails.unit);
                    //编码：
                    holder.setText(R.id.tv_one,"编码："+(!TextUtils.isEmpty(outboundorder_applyDetails.code)?outboundorder_applyDetails.code:"--"));
                    //品牌：
                    holder.setText(R.id.tv_two,"品牌："+(!TextUtils.isEmpty(outboundorder_applyDetails.brand)?outboundorder_applyDetails.brand:"--"));
                    //规格：
                    holder.setText(R.id.tv_three,"规格："+(!TextUtils.isEmpty(outboundorder_applyDetails.specification)?outboundorder_applyDetails.specification:"--"));
                    //单价：
                    holder.setText(R.id.tv_four,"单价："+(!TextUtils.isEmpty(outboundorder_applyDetails.unit_price)?(outboundorder_applyDetails.unit_price+"元"):("--元")));
                    //item点击
                    holder.getView(R.id.ll).setOnClickListener(v->{
                        // Outbound rows pass their own warehouse_id together with the outbound
                        // screen name.
                        ConsumableDetailActivity.launch((Activity)mContext,outboundorder_applyDetails.template_id,"CreateOutboundOrderActivity",outboundorder_applyDetails.warehouse_id,willDoApprovalDetailActivity.queryAuditStreamModel.projectId);
                    });
                }

                break;
            //入库申请条目
            case "cell4":
                //隐藏选择框
                holder.setInVisible(R.id.cb_choose);
                QueryAuditStreamListModel.QueryAuditStreamDetails inboundorder_applyDetails = (QueryAuditStreamListModel.QueryAuditStreamDetails) cell_Value.get("applyDetails");
                if(inboundorder_applyDetails != null) {
                    ImageView iv_pic = (ImageView) holder.getView(R.id.iv_pic);
                    iv_pic.setTag(R.id.glide_iamgeview,inboundorder_applyDetails.template_id);
                    showPicToImageView(inboundorder_applyDetails,iv_pic,"");
                    //名称
                    holder.setText(R.id.tv_name,inboundorder_applyDetails.name);
                    //去掉小数部分 +unit
                    String num = inboundorder_applyDetails.num;
                    if(!TextUtils.isEmpty(num) && num.contains(".")) {
                        num = num.substring(0,num.indexOf("."));
                    }
                    holder.setText(R.id.tv_count,num+inboundorder_applyDetails.unit);
                    //编码：
                    holder.setText(R.id.tv_one,"编码："+(!TextUtils.isEmpty(inboundorder_applyDetails.code)?inboundorder_applyDetails.code:"--"));
                    //品牌：
                    holder.setText(R.id.tv_two,"品牌："+(!TextUtils.isEmpty(inboundorder_applyDetails.brand)?inboundorder_applyDetails.brand:"--"));
                    //规格：
                    holder.setText(R.id.tv_three,"规格："+(!TextUtils.isEmpty(inboundorder_applyDetails.specification)?inboundorder_applyDetails.specification:"--"));
                    //单价：
                    holder.setText(R.id.tv_four,"单价："+(!TextUtils.isEmpty(inboundorder_applyDetails.unit_price)?(inboundorder_applyDetails.unit_price+"元"):("--元")));
                    //item点击
                    holder.getView(R.id.ll).setOnClickListener(v->{
                        // Inbound rows pass an empty warehouse id, unlike the outbound branch,
                        // which passes the record's own.
                        ConsumableDetailActivity.launch((Activity)mContext,inboundorder_applyDetails.template_id,"CreateInboundOrderActivity","",willDoApprovalDetailActivity.queryAuditStreamModel.projectId);
                     });
                }
                break;
            //设备申请报废
            case "cell5":
                // Device rows map numeric status and disposal codes to text, and open the
                // equipment detail page on tap.
                QueryAuditStreamListModel.QueryAuditStreamDetails device_applyDetails = (QueryAuditStreamListModel.QueryAuditStreamDetails) cell_Value.get("applyDetails");
                if(device_applyDetails != null) {
                    //设备名称
                    holder.setText(R.id.tv_title,device_applyDetails.equip_name);
                    //设备位置：
                    holder.setText(R.id.tv_one,"设备位置："+(!TextUtils.isEmpty(device_applyDetails.position)?device_applyDetails.position:"--"));
                    //设备类型：
                    holder.setText(R.id.tv_two,"设备类型："+(!TextUtils.isEmpty(device_applyDetails.category_name)?device_applyDetails.category_name:"--"));
                    //设备状态：1：启用 2：封存
                    if(1 == device_applyDetails.equip_status) {
                        // Status 1 and 2 get their own text, and any other value shows "--".
                        holder.setText(R.id.tv_three,"设备状态："+"启用");
                    } else if(2 == device_applyDetails.equip_status) {
                        holder.setText(R.id.tv_three,"设备状态："+"封存");
                    } else {
                        holder.setText(R.id.tv_three,"设备状态："+"--");
                    }
                    //设备处置方法：1：出售，2：报废，3：其他
                    if(1 == device_applyDetails.equip_dispose) {
                        // Disposal codes 1 to 3 each write tv_four. For code 3 the record's
                        // other_dispose text replaces the generic label when it is present. Any
                        // other code writes nothing to tv_four.
                        holder.setText(R.id.tv_four,"设备处置方法："+"出售");
                    } else if(2 == device_applyDetails.equip_dispose) {
                        holder.setText(R.id.tv_four,"设备处置方法："+"报废");
                    } else if(3 == device_applyDetails.equip_dispose) {
                        holder.setText(R.id.tv_four,"设备处置方法："+(!TextUtils.isEmpty(device_applyDetails.other_dispose)?device_applyDetails.other_dispose:"其他"));
                    }
                    //item点击监听事件
                    holder.getView(R.id.rl_root).setOnClickListener(v -> {
                        // Passes the project id from the host activity plus the record's equipment
                        // id, name and code.
                        Asset_Management_Equipment_Detail_Page.launch((Activity)mContext,willDoApprovalDetailActivity.queryAuditStreamModel.projectId,device_applyDetails.equip_id,1,device_applyDetails.equip_name,"equip",device_applyDetails.equip_code);
                    });
                }
                break;

        }
    }

    /**
     * 显示picture图片信息
     */
    private void showPicToImageView(QueryAuditStreamListModel.QueryAuditStreamDetails queryAuditStreamDetails,ImageView iv_pic,String pictureUrl) {
        // Only the first picture entry is used. A Map entry needs a "key", and a String entry is
        // parsed as JSON for its "key", falling back to the raw string. The result is appended to
        // API.IP.ServerImageDown. Without pictures a placeholder is shown. The pictureUrl argument
        // is the default URL when none is built.
        String iv_template_id = queryAuditStreamDetails.template_id;
        // The row is skipped entirely, with no image and no click handler, when the tag does not
        // match this record's template_id.
        if(iv_template_id.equals(iv_pic.getTag(R.id.glide_iamgeview))) {
            if(!CommonUtils.IsNull(queryAuditStreamDetails.picture)) {
                List picture = queryAuditStreamDetails.picture;
                // The element type decides the parsing: Map entries are read directly, String
                // entries go through JSON, and other types load nothing.
                if(picture.get(0) instanceof Map) {
                    Map<String,Object> addRecord_picture_map = (Map<String,Object>) picture.get(0);
                    if(addRecord_picture_map != null && addRecord_picture_map.get("key")!=null) {
                        pictureUrl = API.IP.ServerImageDown+(String)addRecord_picture_map.get("key");
                        GlideUtils.loadImageViewCornersByPathTwo(mContext,pictureUrl,iv_pic);
                    }
                } else if(picture.get(0) instanceof String) {
                    // A string that is not a JSON object throws a JSONException here, which leaves
                    // the object null and sends it to the raw-string path below.
                    JSONObject addRecord_picture_json = null;
                    try {
                        addRecord_picture_json = new JSONObject((String)picture.get(0));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // For a parsed object without "key", optString returns "", so the URL becomes
                    // just the server prefix.
                    if(addRecord_picture_json != null) {
                        pictureUrl = API.IP.ServerImageDown+addRecord_picture_json.optString("key");
                        GlideUtils.loadImageViewCornersByPathTwo(mContext,pictureUrl,iv_pic);
                    } else {
                        // A plain string entry such as "a.jpg" is used as the key directly, giving
                        // ServerImageDown + "a.jpg".
                        pictureUrl = API.IP.ServerImageDown+picture.get(0);
                        GlideUtils.loadImageViewCornersByPathTwo(mContext,pictureUrl,iv_pic);
                    }
                }
            } else {
                // A null or empty picture list shows the loading placeholder and leaves pictureUrl
                // at its passed value.
                iv_pic.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.image_loading_icon));
            }
            //图片监听事件
            String finalPictureUrl = pictureUrl;
            // The lambda needs an effectively final copy. The handler is attached even when no
            // image was loaded, and then opens the large view with the default URL, which both
            // callers pass as "".
            iv_pic.setOnClickListener(v->{
                //跳转大图界面
                LookBigPicActivity.launch(((Activity)mContext),finalPictureUrl,false);
            });
        }
    }

}
