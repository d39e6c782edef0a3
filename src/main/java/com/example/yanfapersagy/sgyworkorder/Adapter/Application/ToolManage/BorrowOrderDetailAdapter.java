/*
 * Feeds a RecyclerView on the borrow-order detail screen from Universal_Cell_Class rows, each
 * carrying a string cell type and a HashMap value with "title" and "value" entries. The cell type
 * picks both the view type and the layout, and onBindDataToView then fills that layout: section
 * headers that collapse or expand their rows, plain title/value rows, an order-status row, and
 * tool rows. Header and tool rows read and write state held by the hosting
 * BorrowOrderDetailActivity: its view model's row lists, its roles string and its
 * toolBorrowOrderDetails. Tool-row buttons hand work back to that activity or its view model, and
 * the subtenancy picker writes its choice into toolBorrowOrderDetails and then rebinds the row.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.ToolManage;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ToolManage.BorrowOrderDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ToolManage.ToolDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Result.ToolBorrowOrderDetails;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Result.ToolListModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ListBorderView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectListPopupWindow;

import java.util.HashMap;
import java.util.List;

public class BorrowOrderDetailAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    /**
     * Set only when the adapter is built with a BorrowOrderDetailActivity as context, and null
     * otherwise; binding "cell1" and "cell4" rows reads it, so those rows need that activity as
     * the context.
     */
    private BorrowOrderDetailActivity borrowOrderDetailActivity;

    public BorrowOrderDetailAdapter(Context context, List<Universal_Cell_Class> datas) {
        super(context, datas);
        if (mContext instanceof BorrowOrderDetailActivity) {
            borrowOrderDetailActivity = ((BorrowOrderDetailActivity) mContext);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the row's cell_Type string to a view type; "cell1" and any unrecognised type fall
        // to the default of 1 and get the header layout, though onBindDataToView binds nothing for
        // an unrecognised type.
        Universal_Cell_Class itemData = mBeans.get(position);
        switch (itemData.cell_Type) {
            case "cell2":
                return 2;
            case "cell3":
                return 3;
            case "cell4":
                return 4;

            default:
                return 1;
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // The view type numbers do not line up with the layouts one to one: view type 1 ("cell1")
        // gets borrow_order_detail_item, while view type 2 ("cell2") has no case and takes the
        // default item_node_detail_cell1. For example, "cell3" gives 3 and then
        // borrow_order_detail_item_two, and "cell4" gives 4 and then
        // borrow_order_detail_item_three.
        switch (viewType) {
            case 1:
                return R.layout.borrow_order_detail_item;
            case 3:
                return R.layout.borrow_order_detail_item_two;
            case 4:
                return R.layout.borrow_order_detail_item_three;
            default:
                return R.layout.item_node_detail_cell1;
        }
    }

    /**
     * Binds one row according to its cell_Type; a type outside "cell1" to "cell4" matches no case
     * and the row is left as it is.
     */
    @Override
    protected void onBindDataToView(BaseRecyclerViewAdapter<Universal_Cell_Class>.ViewHolder holder, Universal_Cell_Class itemData) {
        // The raw cast means every row's cell_Value must be a HashMap. The branches below call
        // toString() on "title" and "value", so for the cells that read them those entries must be
        // present and non-null.
        HashMap maps = (HashMap) itemData.cell_Value;
        switch (itemData.cell_Type) {
            case "cell1": {
                // Header row: the title names the section, and clicking the row toggles that
                // section's rows in and out of the view model's data_Array.
                String title = maps.get("title").toString();

                holder.setText(R.id.tv_left, title);
                ImageView iv_icon = holder.getView(R.id.iv_icon);

                // The expanded or collapsed state lives in the arrow ImageView's tag ("up" means
                // the rows are shown, "down" means they are removed). The tag must therefore
                // already be set, for instance by the layout, before the first click, and the
                // drawable is swapped in step with it.
                holder.getView(R.id.rl).setOnClickListener(v -> {
                    if (iv_icon.getTag().equals("up")) {
                        iv_icon.setTag("down");
                        iv_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_arrow_expand));
                        // Only the header titled "基本信息" controls base_data_Array; any other header
                        // title toggles tool_data_Array.
                        if ("基本信息".equals(title)) {
                            // removeAll drops every element of data_Array that equals a member of
                            // the section list, so the section list must still hold the same row
                            // objects that were added.
                            borrowOrderDetailActivity.mViewModel.data_Array.removeAll(borrowOrderDetailActivity.mViewModel.base_data_Array);
                        } else {
                            borrowOrderDetailActivity.mViewModel.data_Array.removeAll(borrowOrderDetailActivity.mViewModel.tool_data_Array);
                        }
                        // The whole list is rebound because rows were added or removed at
                        // positions the adapter is not told about one by one.
                        notifyDataSetChanged();
                    } else {
                        iv_icon.setTag("up");
                        iv_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_arrow_close));
                        if ("基本信息".equals(title)) {
                            // The basic rows go back at index 1, directly after the row at index
                            // 0, so they reappear under their header when that header is first in
                            // the list.
                            borrowOrderDetailActivity.mViewModel.data_Array.addAll(1, borrowOrderDetailActivity.mViewModel.base_data_Array);
                        } else {
                            // Tool rows are appended at the end of data_Array, which puts them
                            // back below everything else.
                            borrowOrderDetailActivity.mViewModel.data_Array.addAll(borrowOrderDetailActivity.mViewModel.tool_data_Array);
                        }
                        notifyDataSetChanged();
                    }
                });
                break;
            }
            // Plain title/value row; an empty value is shown as "--" so the cell never looks
            // blank.
            case "cell2": {
                ListBorderView list_border_view = holder.getView(R.id.item_node_detail);
                list_border_view.setTitle(maps.get("title").toString());
                String value = maps.get("value").toString();
                list_border_view.setContent(TextUtils.isEmpty(value) ? "--" : value);
                break;
            }
            case "cell3": {
                // Order-level status row: the value is an order status code, decoded by
                // setBorrowOrderStatus with codes that differ from the per-tool codes used by
                // "cell4".
                holder.setText(R.id.tv_left, maps.get("title").toString());
                setBorrowOrderStatus(maps.get("value").toString(), (TextView) holder.getView(R.id.tv_status));
                break;
            }
            case "cell4": {
                // Tool row: the map's "value" holds a ToolListModel, and when it is null nothing
                // in the row is bound.
                ToolListModel model = (ToolListModel) maps.get("value");
                if (model != null) {
                    holder.setText(R.id.tv_name, model.public_tool_name);
                    TextView tv_status = holder.getView(R.id.tv_status);
                    // Tool status "1": the role is checked before is_keeper, so a "skilledWorker"
                    // or "approve" user gets no action bar even on an order flagged is_keeper.
                    // Each branch sets the visibility of every view it relies on, because holders
                    // are recycled and would otherwise keep another tool's buttons.
                    if ("1".equals(model.status)) {
                        tv_status.setText("待确认");
                        tv_status.setTextColor(mContext.getResources().getColor(R.color.yellow_E88946));
                        tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.bg_yellow_e88946));
                        tv_status.setVisibility(View.VISIBLE);
                        if ("skilledWorker".equals(borrowOrderDetailActivity.roles) || "approve".equals(borrowOrderDetailActivity.roles)) {
                            holder.setInVisible(R.id.v_line);
                            holder.setInVisible(R.id.rl);
                        } else if (borrowOrderDetailActivity.toolBorrowOrderDetails.is_keeper) {
                            holder.setVisible(R.id.rl);
                            holder.setInVisible(R.id.tv_left);
                            holder.setInVisible(R.id.tv_right);
                            holder.setInVisible(R.id.tv_return);
                            holder.setVisible(R.id.v_line);
                            holder.setVisible(R.id.tv_ok);
                            holder.setText(R.id.tv_ok, "出借");
                            holder.getView(R.id.tv_ok).setOnClickListener(v -> {
                                // The lend action passes the order's tool_borrow_id, the tool's
                                // public_tool_id, the code "2" and two empty strings; the view
                                // model makes the request.
                                borrowOrderDetailActivity.mViewModel.returnOrBorrowTool(borrowOrderDetailActivity.toolBorrowOrderDetails.tool_borrow_id, model.public_tool_id, "2", "", "");
                            });
                        } else {
                            holder.setInVisible(R.id.v_line);
                            holder.setInVisible(R.id.rl);
                        }
                    } else if ("2".equals(model.status)) {
                        tv_status.setText("已借用");
                        tv_status.setTextColor(mContext.getResources().getColor(R.color.TextBlue_5079D9));
                        tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.bg_blue_5079d9));
                        tv_status.setVisibility(View.VISIBLE);

                        if ("skilledWorker".equals(borrowOrderDetailActivity.roles)) {
                            if (!CommonUtils.IsNull(model.subtenancy_list)) {
                                holder.setVisible(R.id.v_line);
                                holder.setVisible(R.id.rl);

                                holder.setVisible(R.id.tv_ok);
                                holder.setInVisible(R.id.tv_return);
                                holder.setVisible(R.id.tv_left);
                                holder.setVisible(R.id.tv_right);
                                // tv_left is cleared and set back to the dark colour so that text
                                // and grey colour left by a recycled status "3" row do not show
                                // here.
                                holder.setText(R.id.tv_left, "");
                                holder.setTextColor(R.id.tv_left, mContext.getResources().getColor(R.color.black_272727));
                                TextView tv_choose = holder.getView(R.id.tv_right);
                                // With one candidate there is nothing to choose: it is written
                                // straight into choose_subtenancy and shown as plain text with the
                                // compound drawables removed. choose_subtenancy lives on the
                                // shared toolBorrowOrderDetails, not on the tool, so one selection
                                // serves every tool row of the order, and binding such a row
                                // overwrites any earlier choice.
                                if (model.subtenancy_list.size() == 1) {
                                    borrowOrderDetailActivity.toolBorrowOrderDetails.choose_subtenancy = model.subtenancy_list.get(0);
                                    tv_choose.setText(model.subtenancy_list.get(0).borrow_person_name);
                                    tv_choose.setTextColor(mContext.getResources().getColor(R.color.gray_646A73));
                                    tv_choose.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                } else {
                                    // With several candidates the row shows the current order-wide
                                    // choice, or "请选择" when there is none, and tapping opens the
                                    // picker. The row position is read inside the listener at tap
                                    // time, not at bind time.
                                    if (borrowOrderDetailActivity.toolBorrowOrderDetails.choose_subtenancy != null) {
                                        tv_choose.setText(borrowOrderDetailActivity.toolBorrowOrderDetails.choose_subtenancy.borrow_person_name);
                                    } else {
                                        tv_choose.setText("请选择");
                                    }
                                    tv_choose.setOnClickListener(v -> {
                                        chooseTurnBorrowPersonName(borrowOrderDetailActivity.toolBorrowOrderDetails, model, holder.getCurrentPosition());
                                    });
                                }
                                holder.getView(R.id.tv_ok).setOnClickListener(v -> {
                                    // Confirm does nothing until a candidate with a non-empty
                                    // tool_subtenancy_id has been chosen. It then sends the order
                                    // id, the subtenancy id, the tool id, and the chosen
                                    // candidate's own borrow id and person id.
                                    if (borrowOrderDetailActivity.toolBorrowOrderDetails.choose_subtenancy != null && !TextUtils.isEmpty(borrowOrderDetailActivity.toolBorrowOrderDetails.choose_subtenancy.tool_subtenancy_id)) {
                                        borrowOrderDetailActivity.mViewModel.confirmToolSubtenancy(
                                                borrowOrderDetailActivity.toolBorrowOrderDetails.tool_borrow_id,
                                                borrowOrderDetailActivity.toolBorrowOrderDetails.choose_subtenancy.tool_subtenancy_id,
                                                model.public_tool_id,
                                                borrowOrderDetailActivity.toolBorrowOrderDetails.choose_subtenancy.borrow_tool_borrow_id,
                                                borrowOrderDetailActivity.toolBorrowOrderDetails.choose_subtenancy.borrow_person_id);
                                    }
                                });
                            } else {
                                holder.setInVisible(R.id.v_line);
                                holder.setInVisible(R.id.rl);
                            }
                        } else if ("keeper".equals(borrowOrderDetailActivity.roles)) {
                            // This branch needs both the "keeper" role string and the order's
                            // is_keeper flag; with the role alone the bar stays hidden.
                            if (borrowOrderDetailActivity.toolBorrowOrderDetails.is_keeper) {
                                holder.setVisible(R.id.v_line);
                                holder.setVisible(R.id.rl);
                                holder.setInVisible(R.id.tv_left);
                                holder.setInVisible(R.id.tv_right);
                                holder.setInVisible(R.id.tv_return);
                                holder.setVisible(R.id.tv_ok);
                                holder.setText(R.id.tv_ok, "归还");
                                holder.getView(R.id.tv_ok).setOnClickListener(v -> {
                                    // The return is not sent from here; this tool's model is
                                    // handed to the activity's showTurnToolView.
                                    borrowOrderDetailActivity.showTurnToolView(model);
                                });
                            } else {
                                holder.setInVisible(R.id.v_line);
                                holder.setInVisible(R.id.rl);
                            }
                        } else {
                            holder.setInVisible(R.id.v_line);
                            holder.setInVisible(R.id.rl);
                        }
                    } else if ("3".equals(model.status)) {
                        tv_status.setText("已归还");
                        tv_status.setTextColor(mContext.getResources().getColor(R.color.TextGreen_2C989E));
                        tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.bg_green_2c989e));
                        tv_status.setVisibility(View.VISIBLE);
                        if ("skilledWorker".equals(borrowOrderDetailActivity.roles) || "approve".equals(borrowOrderDetailActivity.roles)) {
                            if (model.extend != null && !TextUtils.isEmpty(model.extend.borrow_person_name)) {
                                holder.setVisible(R.id.v_line);
                                holder.setVisible(R.id.rl);
                                holder.setInVisible(R.id.tv_right);
                                holder.setInVisible(R.id.tv_return);
                                holder.setInVisible(R.id.tv_ok);

                                holder.setVisible(R.id.tv_left);
                                holder.setTextColor(R.id.tv_left, mContext.getResources().getColor(R.color.gray_A6A6A6));
                                holder.setText(R.id.tv_left, "转借给" + model.extend.borrow_person_name);
                            } else {
                                holder.setInVisible(R.id.v_line);
                                holder.setInVisible(R.id.rl);
                            }
                        } else {
                            holder.setInVisible(R.id.v_line);
                            holder.setInVisible(R.id.rl);
                        }
                    } else if ("4".equals(model.status)) {
                        tv_status.setText("部分归还");
                        tv_status.setTextColor(mContext.getResources().getColor(R.color.TextGreen_2C989E));
                        tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.bg_green_2c989e));
                        tv_status.setVisibility(View.VISIBLE);
                        if ("skilledWorker".equals(borrowOrderDetailActivity.roles) || "approve".equals(borrowOrderDetailActivity.roles)) {
                            holder.setInVisible(R.id.v_line);
                            holder.setInVisible(R.id.rl);
                        } else if (borrowOrderDetailActivity.toolBorrowOrderDetails.is_keeper) {
                            holder.setVisible(R.id.v_line);
                            holder.setVisible(R.id.rl);
                            holder.setInVisible(R.id.tv_left);
                            holder.setInVisible(R.id.tv_right);
                            holder.setVisible(R.id.tv_return);
                            holder.setText(R.id.tv_return, "已归还 " + model.return_num + " 个");
                            holder.setVisible(R.id.tv_ok);
                            holder.setText(R.id.tv_ok, "归还");
                            holder.getView(R.id.tv_ok).setOnClickListener(v -> {
                                borrowOrderDetailActivity.showTurnToolView(model);
                            });
                        } else {
                            holder.setInVisible(R.id.v_line);
                            holder.setInVisible(R.id.rl);
                        }
                    } else {
                        // Any other status code hides the badge and the action bar.
                        tv_status.setVisibility(View.GONE);
                        holder.setInVisible(R.id.v_line);
                        holder.setInVisible(R.id.rl);
                    }


                    // Detail lines: every empty field shows "--". The warehouse comes from the
                    // order (toolBorrowOrderDetails), not from the tool, so all tool rows of one
                    // order show the same warehouse.
                    String tool_local_id = TextUtils.isEmpty(model.tool_local_id) ? "--" : model.tool_local_id;
                    holder.setText(R.id.tv_one, "编码：" + tool_local_id);
                    String warehouse_name = TextUtils.isEmpty(borrowOrderDetailActivity.toolBorrowOrderDetails.warehouse_name) ? "--" : borrowOrderDetailActivity.toolBorrowOrderDetails.warehouse_name;
                    holder.setText(R.id.tv_two, "仓库：" + warehouse_name);
                    String tool_type_name = TextUtils.isEmpty(model.tool_type_name) ? "--" : model.tool_type_name;
                    holder.setText(R.id.tv_three, "类型：" + tool_type_name);
                    String tool_brand = TextUtils.isEmpty(model.brand) ? "--" : model.brand;
                    holder.setText(R.id.tv_four, "品牌：" + tool_brand);
                    String specification = TextUtils.isEmpty(model.specification) ? "--" : model.specification;
                    String tool_num = TextUtils.isEmpty(model.borrow_num) ? "--" : model.borrow_num;

                    holder.setText(R.id.tv_five, "规格：" + specification);
                    holder.setText(R.id.tv_six, "借用数量：" + tool_num);

                    // Tapping the card body opens ToolDetailActivity for this tool's
                    // public_tool_id; the cast needs mContext to be an Activity.
                    holder.getView(R.id.ll).setOnClickListener(v -> {
                        ToolDetailActivity.launch((Activity) mContext, model.public_tool_id, false);
                    });
                }
                break;
            }
        }
    }

    /**
     * Kept as a field rather than a local so that the dismiss listener passed into its own
     * constructor can refer to the popup; each call replaces it with a new popup.
     */
    private SelectListPopupWindow mPopupBorrowPersonName;
    /**
     * Opens a bottom popup listing the tool's subtenancy candidates; pos is the adapter position
     * of the row to rebind after a pick.
     */
    private void chooseTurnBorrowPersonName(ToolBorrowOrderDetails toolBorrowOrderDetails, ToolListModel toolDetails, int pos) {
        mPopupBorrowPersonName = new SelectListPopupWindow((Activity) mContext, v -> {
            mPopupBorrowPersonName.dismiss();
        });
        // Only the title "选择转借人" is shown, and both button slots are turned off.
        mPopupBorrowPersonName.setBtn(false, "");
        mPopupBorrowPersonName.setTitle(true, "选择转借人");
        mPopupBorrowPersonName.setBtnbottom(false, "");
        mPopupBorrowPersonName.setList(toolDetails.subtenancy_list, "SubtenancyList");
        // A pick stores the chosen entry in the order-wide choose_subtenancy and rebinds just that
        // row, whose multi-candidate branch then shows the chosen name in tv_right.
        mPopupBorrowPersonName.setOnItemClickListener(position -> {
            toolBorrowOrderDetails.choose_subtenancy = toolDetails.subtenancy_list.get(position);
            notifyItemChanged(pos);
        });
        // The popup is anchored to the activity's myNavView at the bottom centre with no offset.
        mPopupBorrowPersonName.showAtLocation(borrowOrderDetailActivity.myNavView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Maps an order status code to badge text, text colour and background. For example, "5" gives
     * "已借用" in blue and "8" gives "已取消" in grey, while any code outside "1" to "8", null included,
     * hides the badge.
     */
    private void setBorrowOrderStatus(String value_status, TextView tv_status) {
        // Codes that share a style: "1" and "3" are yellow, "4" and "5" are blue, "6" and "7" are
        // green, and "2" alone is red.
        if ("1".equals(value_status)) {
            tv_status.setText("审批中");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.yellow_E88946));
            tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.bg_yellow_e88946));
            tv_status.setVisibility(View.VISIBLE);
        } else if ("2".equals(value_status)) {
            tv_status.setText("驳回");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.red_E65959));
            tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.bg_red_e65959));
            tv_status.setVisibility(View.VISIBLE);
        } else if ("3".equals(value_status)) {
            tv_status.setText("待确认");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.yellow_E88946));
            tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.bg_yellow_e88946));
            tv_status.setVisibility(View.VISIBLE);
        } else if ("4".equals(value_status)) {
            tv_status.setText("部分借用");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.TextBlue_5079D9));
            tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.bg_blue_5079d9));
            tv_status.setVisibility(View.VISIBLE);
        } else if ("5".equals(value_status)) {
            tv_status.setText("已借用");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.TextBlue_5079D9));
            tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.bg_blue_5079d9));
            tv_status.setVisibility(View.VISIBLE);
        } else if ("6".equals(value_status)) {
            tv_status.setText("部分归还");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.TextGreen_2C989E));
            tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.bg_green_2c989e));
            tv_status.setVisibility(View.VISIBLE);
        } else if ("7".equals(value_status)) {
            tv_status.setText("已归还");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.TextGreen_2C989E));
            tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.bg_green_2c989e));
            tv_status.setVisibility(View.VISIBLE);
        } else if ("8".equals(value_status)) {
            tv_status.setText("已取消");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.TextGray_FF666666));
            tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectangle_gray_c0c0c0_8_new));
            tv_status.setVisibility(View.VISIBLE);
        } else {
            tv_status.setVisibility(View.GONE);
        }
    }
}
