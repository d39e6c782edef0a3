/*
 * Renders a borrow-order form from Universal_Cell_Class rows whose cell_Type "cell1", "cell2" or
 * "cell3" selects view types 1, 2 or 3; unknown types fall back to 1. Each row carries a HashMap
 * in cell_Value with its title and value. cell1 rows are tappable pickers routed to OnItemClick by
 * their title, and the cell2 purpose box writes edits back into its map and into a
 * ReqAddToolBorrowOrder. The cell3 row lists chosen tools in a nested AddConsumablesOrToolsAdapter
 * whose add and delete actions also go through OnItemClick.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.ToolManage;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Request.ReqAddToolBorrowOrder;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Result.ToolListModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CreateBorrowOrderAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {
    /**
     * Replaced by a new nested adapter each time a cell3 row with tools is bound.
     */
    private AddConsumablesOrToolsAdapter addConsumablesOrToolsAdapter;
    private OnItemClick onItemClick;
    /**
     * Reused for the nested tool list: it is cleared and refilled on each cell3 bind, and the new
     * nested adapter is given this same list object.
     */
    private List<Universal_Cell_Class> universal_cell_class_List = new ArrayList<>();
    /**
     * Reused buffer for the "n/200" counter, emptied before each use.
     */
    private StringBuilder stringBuilder = new StringBuilder();

    public CreateBorrowOrderAdapter(Context context, List beans) {
        super(context, beans);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        switch (viewType) {
            case 2:
                return R.layout.create_borrow_order_item_two;
            case 3:
                return R.layout.create_borrow_order_item_three;
            default://1
                return R.layout.create_borrow_order_item_one;
        }
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class bean) {
        HashMap<String, Object> map;
        // cell_Value must be a HashMap<String, Object>; anything else makes this unchecked cast
        // throw.
        map = (HashMap<String, Object>) bean.cell_Value;

        switch (bean.cell_Type) {
            case "cell1":
                ImageView iv_must = holder.getView(R.id.iv_must);

                String title = (String) map.get("title");
                String value = (String) map.get("value");

                holder.setText(R.id.tv_left, title);
                // With style "1", value is real content shown as text; otherwise it is placeholder
                // text shown as the hint. The other attribute is cleared, so a reused view keeps
                // nothing from its last row.
                if ("1".equals(map.get("style"))) {
                    holder.setHint(R.id.tv_right, "");
                    holder.setText(R.id.tv_right, value);
                } else {
                    holder.setText(R.id.tv_right, "");
                    holder.setHint(R.id.tv_right, value);
                }
                // Only the borrower and warehouse rows show the required mark.
                if ("借用人".equals(title) || "仓库".equals(title)) {
                    iv_must.setVisibility(View.VISIBLE);
                } else {
                    iv_must.setVisibility(View.INVISIBLE);
                }
                // The map must hold isLast as a Boolean; a missing key throws when it is unboxed.
                if ((boolean) map.get("isLast")) {
                    holder.setInVisible(R.id.view_bottom);
                } else {
                    holder.setVisible(R.id.view_bottom);
                }
                // The click is dispatched by comparing the title text, so titles must match these
                // strings exactly. Other titles, and clicks that isFastDoubleClick reports as too
                // quick, do nothing.
                holder.getView(R.id.ll_root).setOnClickListener(v -> {
                    if (!CommonUtils.isFastDoubleClick()) {
                        if (onItemClick != null) {
                            if ("借用人".equals(title)) {
                                onItemClick.clickBorrowPersonName();
                            } else if ("仓库".equals(title)) {
                                onItemClick.clickWarehouseName();
                            } else if ("预计借用时间".equals(title)) {
                                onItemClick.clickAnticipatedStartTime();
                            } else if ("预计归还时间".equals(title)) {
                                onItemClick.clickAnticipatedEndTime();
                            }
                        }
                    }

                });
                break;
            case "cell2":
                EditText et_content = holder.getView(R.id.et_content);
                holder.setText(R.id.tv_title, (String) map.get("title"));
                et_content.setHint("输入借用该工具的用途，不超过200个汉字");
                // The previous watcher is removed before setText, because setText fires attached
                // TextWatchers and the old one would write this text into another row's map and
                // model.
                if (et_content.getTag() instanceof TextWatcher) {
                    et_content.removeTextChangedListener((TextWatcher) et_content.getTag());
                }
                et_content.setText((String) map.get("value"));
                final ReqAddToolBorrowOrder mViewModel = (ReqAddToolBorrowOrder) map.get("mViewModel");
                TextWatcher purposeWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each edit updates the request's purpose and the map's value, so a later
                        // rebind restores the text. The counter becomes length/200, for example
                        // "abc" gives "3/200".
                        if (mViewModel != null) {
                            mViewModel.purpose = s.toString();
                        }
                        map.put("value", s.toString());
                        stringBuilder.delete(0, stringBuilder.length());
                        holder.setText(R.id.tv_count, stringBuilder.append(s.toString().length()).append("/").append(200).toString());
                    }

                };
                et_content.addTextChangedListener(purposeWatcher);
                // The tag keeps this watcher so the next bind of the view can remove it.
                et_content.setTag(purposeWatcher);

                break;
            case "cell3":
                holder.setText(R.id.tv_left, (String) map.get("title_left"));
                holder.setText(R.id.tv_right, (String) map.get("title_right"));
                holder.setText(R.id.add_tools, (String) map.get("add_tools"));
                holder.getView(R.id.add_tools).setOnClickListener(v -> {
                    if (!CommonUtils.isFastDoubleClick()) {
                        if (onItemClick != null) {
                            onItemClick.addConsumablesOrTools();
                        }
                    }
                });

                RecyclerView rv_tool = holder.getView(R.id.rv_tool);
                // value must be a List<ToolListModel>; a null or empty list hides the nested list,
                // and null entries are left out of it.
                List<ToolListModel> list = (List<ToolListModel>) map.get("value");
                if (CommonUtils.IsNull(list)) {
                    rv_tool.setVisibility(View.GONE);
                } else {
                    rv_tool.setLayoutManager(new LinearLayoutManager(mContext));
                    universal_cell_class_List.clear();
                    for (ToolListModel toolListModel : list) {
                        if (toolListModel != null) {
                            universal_cell_class_List.add(new Universal_Cell_Class()
                                    .set_Cell_Value(toolListModel));
                        }
                    }
                    addConsumablesOrToolsAdapter = new AddConsumablesOrToolsAdapter(mContext, universal_cell_class_List);
                    rv_tool.setAdapter(addConsumablesOrToolsAdapter);
                    // pos is the row position in the nested list, which leaves out null entries,
                    // and is passed unchanged to delConsumablesOrTools.
                    addConsumablesOrToolsAdapter.setOnDelConsumablesOrTools(pos -> {
                        if (onItemClick != null) {
                            onItemClick.delConsumablesOrTools(pos);
                        }
                    });
                    rv_tool.setVisibility(View.VISIBLE);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (mBeans.get(position).cell_Type) {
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

    /**
     * Callbacks to the hosting screen: four picker rows chosen by title, plus adding a tool and
     * deleting the tool at a nested-list position.
     */
    public interface OnItemClick {

        void clickBorrowPersonName();

        void clickWarehouseName();

        void clickAnticipatedStartTime();

        void clickAnticipatedEndTime();

        void addConsumablesOrTools();

        void delConsumablesOrTools(int pos);
    }

    /**
     * While this is null, row taps and nested add and delete actions are ignored.
     */
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
