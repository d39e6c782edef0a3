/*
 * Renders an inbound order's detail screen as a flat list of typed rows: section headers,
 * title/content pairs, a status badge, attachments and consumable cards. Tapping a section header
 * expands or collapses it by adding or removing that section's rows in the host activity's view
 * model data_Array, then redrawing the whole list. Each row's cell_Value is a HashMap whose
 * "title" and "value" keys drive its cell, with "click" holding the expand state for headers.
 * getItemViewType turns cell_Type into 1 to 5, and getItemLayoutId turns each number into a
 * layout.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.ConsumablesManage;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task.NodeDetailAttachmentAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage.ConsumableDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage.InboundOrderDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.OtherActivity.LookBigPicActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Request.ReqCreateinBoundOrder;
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

public class InboundOrderDetailAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class>
{

    /**
     * Null unless the context is an InboundOrderDetailActivity. Both the header click and the
     * consumable row click dereference it.
     */
    private InboundOrderDetailActivity inboundOrderDetailActivity;

    public InboundOrderDetailAdapter(Context context, List<Universal_Cell_Class> beans) {
        super(context, beans);
        if(mContext instanceof InboundOrderDetailActivity)
        {
            inboundOrderDetailActivity = (InboundOrderDetailActivity)mContext;
        }
    }


    @Override
    protected void onBindDataToView(ViewHolder holder, final Universal_Cell_Class universal_cell_class) {

        final HashMap<String,Object> map = (HashMap<String, Object>) universal_cell_class.cell_Value;
        switch (universal_cell_class.cell_Type)
        {
            // "click" set to "up" means the section is expanded, so the header shows the close
            // arrow. Any other value shows the expand arrow.
            case "cell1"://基本信息/耗材信息

                //特点是这种菜单的值是字符串型
                final String title = map.get("title").toString();          //标题
                holder.setText(R.id.tv_left,title);
                ImageView iv_icon = holder.getView(R.id.iv_icon);
                if("up".equals(map.get("click").toString())) //已经点击
                {
                    iv_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_arrow_close));
                }
                else
                {
                    iv_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_arrow_expand));
                }

                // The map flag is flipped before the list changes, so the redraw already shows the
                // new arrow. A title matching neither fixed string only flips the flag.
                holder.getView(R.id.rl).setOnClickListener(v -> {

                    if ("up".equals(map.get("click").toString()))  //已展开，收起
                    {
                        map.put("click", "down");
                        if ("\u57fa\u672c\u4fe1\u606f".equals(title))
                        {
                           // Collapse uses removeAll, which drops every element of data_Array that
                           // equals one in the section array.
                           inboundOrderDetailActivity.
                                   mViewModel.data_Array.removeAll(inboundOrderDetailActivity.mViewModel.base_data_Array);
                        }else if ("\u8017\u6750\u4fe1\u606f".equals(title))
                        {
                            inboundOrderDetailActivity.mViewModel.
                                    data_Array.removeAll(inboundOrderDetailActivity.mViewModel.consumable_data_Array);
                        }
                        notifyDataSetChanged();

                    }
                    else//已收起，展开
                    {
                        map.put("click", "up");
                        if ("\u57fa\u672c\u4fe1\u606f".equals(title)) {
                            // Basic-info rows are inserted at index 1, while consumable rows are
                            // appended to the end of data_Array.
                            inboundOrderDetailActivity.
                                    mViewModel.data_Array.addAll(1,inboundOrderDetailActivity.mViewModel.base_data_Array);
                        } else if ("\u8017\u6750\u4fe1\u606f".equals(title)) {
                            inboundOrderDetailActivity.mViewModel
                                    .data_Array.addAll(inboundOrderDetailActivity.mViewModel.consumable_data_Array);
                        }
                        notifyDataSetChanged();
                    }
                });
                break;
            case "cell2": //标题+内容
                // Plain title/value pair, both read with toString, so both keys must be present.
                ListBorderView mListBorderView = holder.getView(R.id.item_node_detail);
                mListBorderView.setTitle(map.get("title").toString());
                mListBorderView.setContent(map.get("value").toString());
                break;

            case "cell3": //状态

                holder.setText(R.id.tv_left,map.get("title").toString());
                String status = map.get("value").toString();
                TextView tv_status = holder.getView(R.id.tv_status);
                // Same status-to-badge mapping as the list adapter. Here any other status hides
                // the badge with GONE.
                if("3".equals(status))
                {
                    tv_status.setText("\u5df2\u5165\u5e93");
                    tv_status.setTextColor(mContext.getResources().getColor(R.color.TextGreen_2C989E));
                    tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.bg_green_2c989e));
                    tv_status.setVisibility(View.VISIBLE);
                }
                else if("2".equals(status))
                {
                    tv_status.setText("\u9a73\u56de");
                    tv_status.setTextColor(mContext.getResources().getColor(R.color.red_E65959));
                    tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.bg_red_e65959));
                    tv_status.setVisibility(View.VISIBLE);
                }
                else if("1".equals(status))
                {
                    tv_status.setText("\u5ba1\u6279\u4e2d");
                    tv_status.setTextColor(mContext.getResources().getColor(R.color.yellow_E88946));
                    tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.bg_yellow_e88946));
                    tv_status.setVisibility(View.VISIBLE);
                }
                else
                {
                    tv_status.setVisibility(View.GONE);
                }

                break;

            case "cell4": //附件
                //附件Title
                holder.setText(R.id.node_detail_cell11_title,map.get("title").toString());
                // A null or empty attachment list hides the inner list. Otherwise a new
                // NodeDetailAttachmentAdapter is built on every bind.
                final List mData1 = (List)map.get("value");
                final RecyclerView mRecyclerView = holder.getView(R.id.node_detail_cell11_recycler);
                if (CommonUtils.IsNull(mData1))
                {
                    mRecyclerView.setVisibility(View.GONE);

                }
                else
                {
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    NodeDetailAttachmentAdapter mNodeDetailAttachmentAdapter = new NodeDetailAttachmentAdapter(mContext, mData1);
                    mRecyclerView.setAdapter(mNodeDetailAttachmentAdapter);
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
                break;

            case "cell5"://耗材信息
                final ReqCreateinBoundOrder.Consumables consumables = (ReqCreateinBoundOrder.Consumables) map.get("value");
                map.get("warehouse_id").toString();

                // A null consumable returns from the whole method, so the card's text fields are
                // left unset.
                if(consumables == null) return;
                // The selection checkbox is hidden on this read-only screen.
                holder.setInVisible(R.id.cb_choose);
                ImageView imageView = holder.getView(R.id.iv_pic);
                String picUrl = "";

                //标记图片对应的耗材
                imageView.setTag(R.id.glide_iamgeview,consumables.template_id);

                if(consumables.template_id.equals(imageView.getTag(R.id.glide_iamgeview)))
                {
                    // If picture is a List and its first element is a Map with "key", the URL is
                    // ServerImageDown plus that key. If the first element is a String, it is
                    // parsed as JSON and its "key" is used, and optString gives "" when the key is
                    // absent. If parsing fails, the raw string is appended, for example "a.jpg"
                    // gives ServerImageDown + "a.jpg".
                    if (!CommonUtils.IsNull(consumables.picture))
                    {
                        if ( consumables.picture instanceof List)
                        {
                            List list = (List)consumables.picture;
                            if(list.get(0) instanceof Map)
                            {
                                Map map2 = (Map)list.get(0);
                                if(map2 != null && map2.get("key") != null)
                                {
                                    picUrl =  API.IP.ServerImageDown + (String) map2.get("key");
                                    GlideUtils.loadImageViewCornersByPathTwo(mContext,picUrl,imageView);
                                }
                            }
                            else if(list.get(0) instanceof String)
                            {
                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = new JSONObject((String)list.get(0));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                if(jsonObject != null)
                                {
                                    picUrl = API.IP.ServerImageDown + jsonObject.optString("key");
                                    GlideUtils.loadImageViewCornersByPathTwo(mContext,picUrl,imageView);
                                }
                                else
                                {
                                    picUrl =  API.IP.ServerImageDown + list.get(0);
                                    GlideUtils.loadImageViewCornersByPathTwo(mContext,picUrl,imageView);
                                }
                            }
                        }
                    }
                    else
                    {
                        // An empty picture shows the loading placeholder. A non-List picture loads
                        // nothing, and picUrl stays "".
                        imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.image_loading_icon));
                    }

                    // Copied to a final local for the lambda. The tap opens LookBigPicActivity
                    // even when picUrl is still "", and it needs mContext to be an Activity.
                    final String finalPicUrl = picUrl;
                    imageView.setOnClickListener(v-> LookBigPicActivity.launch((Activity) mContext, finalPicUrl,false));
                }


                holder.setText(R.id.tv_name,consumables.name);
                // num and unit are joined with no separator, for example "5" and "box" give
                // "5box".
                holder.setText(R.id.tv_count,consumables.num + consumables.unit);
                // Empty code, brand and specification fall back to "--". For unit price, the same
                // suffix string is added in both branches.
                holder.setText(R.id.tv_one,"\u7f16\u7801\uff1a" + (TextUtils.isEmpty(consumables.code) ? "--":(consumables.code)));
                holder.setText(R.id.tv_two,"\u54c1\u724c\uff1a" + (TextUtils.isEmpty(consumables.brand) ? "--":(consumables.brand)));
                holder.setText(R.id.tv_three,"\u89c4\u683c\uff1a" + (TextUtils.isEmpty(consumables.specification) ? "--":(consumables.specification)) );
                holder.setText(R.id.tv_four,"\u5355\u4ef7\uff1a" + (TextUtils.isEmpty(consumables.unit_price) ? "--" + "\u5143":(consumables.unit_price + "\u5143")));
                // Opens ConsumableDetailActivity with the template_id, the fixed string
                // "CreateInboundOrderActivity", an empty string, and the project_id from the
                // activity's inboundOrderDetailModel.
                holder.getView(R.id.ll).setOnClickListener(v -> ConsumableDetailActivity.launch((Activity) mContext,consumables.template_id,
                        "CreateInboundOrderActivity","",inboundOrderDetailActivity.inboundOrderDetailModel.project_id));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An unknown cell_Type maps to 1 and gets the header layout. onBindDataToView has no case
        // for it, so such a row is left unfilled.
        switch (mBeans.get(position).cell_Type)
        {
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
            default:
                return 1;
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // Type 2 and any unlisted value share the title/content layout.
        switch (viewType) {
            case 1: return R.layout.borrow_order_detail_item;
            case 2: return R.layout.item_node_detail_cell1;
            case 3: return R.layout.borrow_order_detail_item_two;   //状态
            case 4: return R.layout.item_node_detail_cell11;        //附件
            case 5: return R.layout.out_bound_order_detail_item;    //耗材信息
            default:return R.layout.item_node_detail_cell1;
        }
    }
}
