/*
 * Renders the rows of a create-outbound-order form and passes row taps back to the hosting screen
 * through OnItemClick. Each row's cell_Type picks a view type: "cell1" is a tappable selector row,
 * "cell2" is a block with an add button and a nested list of consumables, and "cell3" is a remark
 * box. getItemViewType turns cell_Type into a number, and getItemLayoutId turns that number into a
 * layout. The remark box writes its text into the row map and into the activity's view model, so
 * the context passed in must be a CreateOutboundOrderActivity.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.ConsumablesManage;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.ToolManage.AddConsumablesOrToolsAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage.CreateOutboundOrderActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Request.ReqCreateoutBoundOrder;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CreateOutboundOrderAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class>
{

    /**
     * Backing list for the nested consumables adapter. It is cleared and refilled on every bind of
     * a "cell2" row, so it holds only the items from the latest bind.
     */
    private List<Universal_Cell_Class> universal_cell_class_List = new ArrayList<>();

    private AddConsumablesOrToolsAdapter addConsumablesOrToolsAdapter;
    private CreateOutboundOrderActivity createOutboundOrderActivity;       //创建出库单的Activity
    /**
     * One buffer shared by every remark watcher to build the counter text. It is emptied before
     * each use, so nothing carries over between edits.
     */
    private StringBuilder stringBuilder = new StringBuilder();
    /**
     * Callbacks the hosting screen implements. The adapter only chooses which callback to call,
     * based on the row title or on a delete from the nested list.
     */
    public interface OnItemClick {

        void clickOutboundDate();   //出库日期

        void addDeparmentName();  //领用部门

        void clickReceiverName(); //领用人

        void addConsumablesOrTools(); //耗材

        void delConsumablesOrTools(int pos); //删除耗材

        void clickWarehouseName(); //仓库
    }

    /**
     * May stay null. Every click path checks it first, so taps do nothing until a listener is set.
     */
    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public CreateOutboundOrderAdapter(Context context, List<Universal_Cell_Class> beans) {
        super(context, beans);
        // A plain cast, so a context of any other type throws ClassCastException when the adapter
        // is built.
        this.createOutboundOrderActivity = (CreateOutboundOrderActivity) context;

    }

    @Override
    protected void onBindDataToView(ViewHolder holder, final Universal_Cell_Class universal_cell_class) {

        // Every row's cell_Value must be a HashMap holding "title" and "value", and "cell1" rows
        // also need "style". Calling toString on a missing key throws NullPointerException.
        final HashMap<String,Object> map = (HashMap<String, Object>) universal_cell_class.cell_Value;
        switch (universal_cell_class.cell_Type)
        {
            case "cell1":

                final ImageView imageView = holder.getView(R.id.iv_must);

                final String title = map.get("title").toString();          //标题
                String hint_title = map.get("value").toString();
                holder.setText(R.id.tv_left,title);
                // Style "1" means the value is real content and is shown as text. Any other style
                // shows the value as a hint, for example style "0" with value "x" gives text ""
                // and hint "x". Both fields are reset each time because a recycled view still
                // holds the previous row's state.
                if ("1".equals(map.get("style").toString()))  //有值，显示为正文
                {
                    holder.setHint(R.id.tv_right,"");
                    holder.setText(R.id.tv_right,hint_title);
                }
                else
                {
                    holder.setText(R.id.tv_right, "");
                    holder.setHint(R.id.tv_right,hint_title);
                }

                // The required-field marker appears only for one fixed title. Other rows set it
                // INVISIBLE, which keeps its space in the layout.
                if ("\u4ed3\u5e93".equals(title)) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.INVISIBLE);
                }

                holder.getView(R.id.ll_root).setOnClickListener(v -> {
                    // Rapid repeat taps are dropped before any callback runs. A title matching
                    // none of the four strings below does nothing.
                    if (CommonUtils.isFastDoubleClick())return;
                    if (onItemClick != null)
                    {
                        if ("\u51fa\u5e93\u65e5\u671f".equals(title)) {
                            onItemClick.clickOutboundDate();
                        } else if ("\u4ed3\u5e93".equals(title)) {
                            onItemClick.clickWarehouseName();
                        }else if ("\u9886\u7528\u4eba".equals(title)) {
                            onItemClick.clickReceiverName();
                        }else if ("\u9886\u7528\u90e8\u95e8".equals(title)) {
                            onItemClick.addDeparmentName();
                        }
                    }
                });
                break;
            case "cell2"://大块
                holder.setText(R.id.tv_left,map.get("title").toString());
                holder.getView(R.id.iv_icon).setOnClickListener(v -> {
                    if (CommonUtils.isFastDoubleClick())return;
                    if (onItemClick != null) onItemClick.addConsumablesOrTools();
                });
                RecyclerView recyclerView = holder.getView(R.id.rv_tool);
                final List<ReqCreateoutBoundOrder.Consumables> consumablesList = (List<ReqCreateoutBoundOrder.Consumables>) map.get("value");
                // A null or empty list hides the nested list, and the break ends this row's bind
                // early.
                if (CommonUtils.IsNull(consumablesList)) {
                    recyclerView.setVisibility(View.GONE);
                    break;
                }
                // A new layout manager and adapter are created on every bind of this row.
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                universal_cell_class_List.clear();
                for (ReqCreateoutBoundOrder.Consumables consumables : consumablesList)
                {
                    // Null entries are dropped, so the nested list can be shorter than
                    // consumablesList.
                    if (consumables == null) continue;
                    universal_cell_class_List.add(new Universal_Cell_Class().set_Cell_Value(consumables));
                }

                addConsumablesOrToolsAdapter = new AddConsumablesOrToolsAdapter(mContext,universal_cell_class_List);
                recyclerView.setAdapter(addConsumablesOrToolsAdapter);
                // Deletion is only forwarded to the host with the position the nested adapter
                // reports. This adapter does not change the list itself.
                addConsumablesOrToolsAdapter.setOnDelConsumablesOrTools(pos -> {
                    if (onItemClick != null) onItemClick.delConsumablesOrTools(pos);
                });
                recyclerView.setVisibility(View.VISIBLE);
                break;
            case "cell3"://备注
                EditText et_content = holder.getView(R.id.et_content);
                holder.setText(R.id.tv_title,map.get("title").toString());
                et_content.setHint("\u8f93\u5165\u5907\u6ce8\uff0c\u4e0d\u8d85\u8fc7"+ 200+"\u4e2a\u6c49\u5b57");

                // The tag slot keyed by R.id.et_content holds the watcher attached at the last
                // bind. A recycled EditText would otherwise pile up watchers, and the next setText
                // would fire the old one into the previous row's map.
                Object oldWatcher = et_content.getTag(R.id.et_content);
                if (oldWatcher instanceof TextWatcher) et_content.removeTextChangedListener((TextWatcher) oldWatcher);
                // The text is set before the new watcher is attached, so binding does not itself
                // trigger a write-back.
                et_content.setText(map.get("value").toString());
                TextWatcher remarkWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each edit goes to the activity model's remark and to the row map, so a
                        // rebind restores the typed text. The counter shows the character count
                        // over 200, for example "abc" gives "3/200".
                        createOutboundOrderActivity.mViewModel.mModel.remark = s.toString();
                        map.put("value", s.toString());
                        stringBuilder.delete(0,stringBuilder.length());

                        holder.setText(R.id.tv_count,stringBuilder.append(s.toString().length()).append("/").append(200).toString());
                    }
                };
                et_content.addTextChangedListener(remarkWatcher);
                // Stored so the next bind of this view can remove it.
                et_content.setTag(R.id.et_content, remarkWatcher);
                break;
        }
    }


    @Override
    protected int getItemLayoutId(int viewType) {
        // View type 2 gets the block layout and 3 the remark layout. Every other value, including
        // 1, falls back to the selector-row layout.
        switch (viewType)
        {
            case 2: return R.layout.create_out_bound_order_item;
            case 3: return R.layout.create_borrow_order_item_two;
            default: return R.layout.create_borrow_order_item_one;
        }
    }


    /**
     * @param position
     * @return 根据返回的Type类型， 调用getItemLayoutId(int viewType) 传递Type 确认item 的内容布局Resource
     */
    @Override
    public int getItemViewType(int position)
    {
        // An unknown cell_Type maps to 1 and gets the selector layout. onBindDataToView has no
        // case for it, so such a row is inflated but left unfilled.
        switch (mBeans.get(position).cell_Type)
        {
            case "cell1":
                return 1;
            case "cell2":
                return 2;
            case "cell3":
                return 3;
            default:
                return 1;
        }
    }
}
