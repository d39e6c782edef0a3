/*
 * Binds the rows of a RecyclerView whose cells each wrap one of three entity types: tool entries,
 * outbound consumable request entries and consumable entries. Each type has its own branch in
 * onBindDataToView, and getItemViewType picks the second layout only for Consumable cells. Each
 * row's CommonNumberControl writes quantity edits straight back into the entity's fields
 * (borrow_num, outbound_num, num), so the list models themselves hold the user's input. Deletions
 * and total changes go out through two listener interfaces set by the host. Tool rows can open a
 * borrow-detail dialog, whose approve button calls back into CreateBorrowOrderActivity, or a count
 * dialog that stores the chosen count and rebinds every row.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.ToolManage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ToolManage.CreateBorrowOrderActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Request.ReqCreateoutBoundOrder;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Result.ToolListModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.Consumable;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonNumberControl;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogNumberControlView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogView;

import java.util.ArrayList;
import java.util.List;

public class AddConsumablesOrToolsAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {
    /**
     * Set only by the two-argument constructor, and only when the context is a
     * CreateBorrowOrderActivity; the borrow-detail dialog uses it to remove a tool.
     */
    private CreateBorrowOrderActivity createBorrowOrderActivity;
    /**
     * Holds the most recently opened count dialog so that its confirm handler can read that
     * dialog's own number control.
     */
    private MyDialogNumberControlView myDialogNumberControlView;
    /**
     * Only the Consumable branch reads this flag: true shows the editable count control and the
     * delete button, false shows a read-only count text with a left margin.
     */
    private boolean canEdit = true;

    /**
     * This constructor does not capture the hosting activity; it only fixes whether Consumable
     * rows are editable.
     */
    public AddConsumablesOrToolsAdapter(Context context, ArrayList<Universal_Cell_Class> beanList, boolean canEdit) {
        super(context, beanList);
        this.canEdit = canEdit;
    }

    /**
     * canEdit keeps its default of true here, and the activity is captured only when the context
     * really is a CreateBorrowOrderActivity.
     */
    public AddConsumablesOrToolsAdapter(Context context, List<Universal_Cell_Class> beanList) {
        super(context, beanList);
        if (context instanceof CreateBorrowOrderActivity) {
            createBorrowOrderActivity = (CreateBorrowOrderActivity) context;
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // View type 2 (Consumable) uses the second layout; types 0 and 1 share the first one.
        if (viewType != 2) {
            return R.layout.add_consumables_or_tools_item;
        }
        return R.layout.add_consumables_or_tools_item2;
    }

    @Override
    protected void onBindDataToView(BaseRecyclerViewAdapter<Universal_Cell_Class>.ViewHolder holder, Universal_Cell_Class universal_cell_class) {
        // A cell whose value is null or of an unknown type binds nothing, so the row keeps
        // whatever the layout or a recycled view showed.
        Object entity = universal_cell_class.cell_Value;
        if (entity != null) {
            if (entity instanceof ToolListModel) {
                ToolListModel data = (ToolListModel) entity;
                // The lambda reads holder.getCurrentPosition() when the click happens rather than
                // when the row is bound, and rapid repeated taps are filtered by
                // isFastDoubleClick.
                holder.getView(R.id.tv_delete).setOnClickListener(v -> {
                    if (!CommonUtils.isFastDoubleClick()) {
                        if (onDelConsumablesOrTools != null) {
                            onDelConsumablesOrTools.delConsumablesOrTools(holder.getCurrentPosition());
                        }
                    }
                });
                holder.setText(R.id.tv_name, data.public_tool_name);
                holder.setText(R.id.tv_one, "编码：" + (TextUtils.isEmpty(data.tool_local_id) ? "--" : data.tool_local_id));
                holder.setText(R.id.tv_two, "规格：" + (TextUtils.isEmpty(data.specification) ? "--" : data.specification));
                holder.setText(R.id.tv_three, "品牌：" + (TextUtils.isEmpty(data.brand) ? "--" : data.brand));
                holder.setText(R.id.tv_four, "供应商：" + (TextUtils.isEmpty(data.supplier) ? "--" : data.supplier));
                holder.setText(R.id.tv_five, "闲置数量：" + (TextUtils.isEmpty(data.idle_num) ? "--" : data.idle_num));
                // Money, shelf and total-count areas don't apply to tools and are hidden.
                holder.setInVisible(R.id.rl_money);
                holder.setInVisible(R.id.in_rl_money);
                holder.setInVisible(R.id.rl_shelf);
                holder.setInVisible(R.id.rl_total_count);
                CommonNumberControl cnc_count = (CommonNumberControl) holder.getView(R.id.in_cnc_count);
                TextView tv_choose = (TextView) holder.getView(R.id.tv_choose);
                // Management model "1" with borrow records swaps the count control for tv_choose,
                // which opens the first record's details; every other case shows the count
                // control.
                if ("1".equals(data.management_model)) {
                    if (!CommonUtils.IsNull(data.extend_list)) {//已填借用信息
                        cnc_count.setVisibility(View.GONE);
                        tv_choose.setVisibility(View.VISIBLE);
                        tv_choose.setOnClickListener(v -> {
                            if (data.extend_list.get(0) != null) {
                                showBorrowDetail(data.extend_list.get(0), holder.getCurrentPosition());
                            }
                        });
                    } else {
                        cnc_count.setVisibility(View.VISIBLE);
                        tv_choose.setVisibility(View.GONE);
                    }
                } else {
                    cnc_count.setVisibility(View.VISIBLE);
                    tv_choose.setVisibility(View.GONE);
                }
                // && binds tighter than ||, so this reads as (model "1" with no borrow records) or
                // model "2", which are the cases where the count control was made visible above.
                if ("1".equals(data.management_model) && CommonUtils.IsNull(data.extend_list)
                        || "2".equals(data.management_model)) {

                    // An input of "0" is snapped back to 1 in both the model and the control, so
                    // this listener never stores a zero; empty input leaves borrow_num unchanged.
                    CommonNumberControl.onCommonNumberControlListener numberControlListener = num -> {
                        if (!TextUtils.isEmpty(num)) {
                            if ("0".equals(num)) {
                                data.borrow_num = "1";
                                cnc_count.setCurrentNum("1");
                            } else {
                                data.borrow_num = num;
                            }
                        }
                    };

                    // The tag holds the listener attached the last time this recycled view was
                    // bound. It is detached before the control is reconfigured and reattached
                    // afterwards, so setup runs with no listener from a previous row attached.
                    if (cnc_count.getTag() instanceof CommonNumberControl.onCommonNumberControlListener) {
                        cnc_count.setEditTextListener(null);
                    }
                    cnc_count.setShowPop(true);
                    cnc_count.setMinNum(1);
                    // The allowed range is 1 to idle_num, e.g. idle_num "5" allows 1 to 5; with no
                    // idle_num the range collapses to exactly 1.
                    if (!TextUtils.isEmpty(data.idle_num)) {
                        cnc_count.setMaxNum(Long.parseLong(data.idle_num));
                    } else {
                        cnc_count.setMaxNum(1);
                    }
                    // An empty borrow_num shows "1" on screen but is not written to the model;
                    // borrow_num stays empty until the user edits the count.
                    if (!TextUtils.isEmpty(data.borrow_num)) {
                        cnc_count.setCurrentNum(data.borrow_num);
                    } else {
                        cnc_count.setCurrentNum("1");
                    }
                    // Opening the pop-up count editor goes to showNumberControlDialog with this
                    // row's model.
                    cnc_count.setOnShowDialogListener(() -> {
                        showNumberControlDialog(data);
                    });
                    cnc_count.setEditTextListener(numberControlListener);
                    cnc_count.setTag(numberControlListener);
                }


            } else if (entity instanceof ReqCreateoutBoundOrder.Consumables) {
                // Outbound consumable rows use the outer cnc_count control, so the inner count and
                // inner money areas are hidden.
                holder.setInVisible(R.id.in_cnc_count);
                holder.setInVisible(R.id.in_rl_money);
                ReqCreateoutBoundOrder.Consumables data = (ReqCreateoutBoundOrder.Consumables) entity;
                holder.getView(R.id.tv_delete).setOnClickListener(v -> {
                    if (!CommonUtils.isFastDoubleClick()) {
                        if (onDelConsumablesOrTools != null) {
                            onDelConsumablesOrTools.delConsumablesOrTools(holder.getCurrentPosition());
                        }
                    }
                });
                holder.setText(R.id.tv_name, data.name);
                holder.setText(R.id.tv_one, "编码：" + (TextUtils.isEmpty(data.code) ? "--" : data.code));
                holder.setText(R.id.tv_two, "规格：" + (TextUtils.isEmpty(data.specification) ? "--" : data.specification));
                holder.setText(R.id.tv_three, "品牌：" + (TextUtils.isEmpty(data.brand) ? "--" : data.brand));
                holder.setText(R.id.tv_four, "账面数量：" + (TextUtils.isEmpty(data.physical_count) ? "--" : data.physical_count));
                holder.setText(R.id.tv, TextUtils.isEmpty(data.unit) ? "--" : data.unit);
                holder.setVisible(R.id.rl_money);
                holder.setInVisible(R.id.tv_total);
                holder.setInVisible(R.id.rl_shelf);
                holder.setInVisible(R.id.rl_total_count);
                CommonNumberControl cnc_count = (CommonNumberControl) holder.getView(R.id.cnc_count);
                // Example: physical_count "10" and input "12" shows the "库存数量不足" toast and stores
                // "10" as outbound_num; the control's text itself is not changed here. Empty input
                // clears outbound_num to "".
                CommonNumberControl.onCommonNumberControlListener numberControlListener = num -> {
                    if (!TextUtils.isEmpty(num)) {
                        data.outbound_num = num;
                        if (!TextUtils.isEmpty(data.physical_count)) {
                            if (Long.parseLong(num) > Long.parseLong(data.physical_count)) {
                                // mContext is cast to Activity for the toast, so this branch
                                // expects the adapter to be built with an Activity context.
                                ToastUtils.showNoticeFaild((Activity) mContext, "库存数量不足");
                                data.outbound_num = data.physical_count;
                            }
                        }
                    } else {
                        data.outbound_num = "";
                    }
                };
                if (cnc_count.getTag() instanceof CommonNumberControl.onCommonNumberControlListener) {
                    cnc_count.setEditTextListener(null);
                }
                // No minimum is set for this control; the maximum is applied only when a book
                // count exists.
                if (!TextUtils.isEmpty(data.physical_count)) {
                    cnc_count.setMaxNum(Long.parseLong(data.physical_count));
                }
                // The text is restored from the model on every bind, so a recycled view shows this
                // row's value and not the previous row's.
                if (!TextUtils.isEmpty(data.outbound_num)) {
                    cnc_count.setText(data.outbound_num);
                } else {
                    cnc_count.setText("");
                }
                cnc_count.setEditTextListener(numberControlListener);
                cnc_count.setTag(numberControlListener);
            } else if (entity instanceof Consumable) {
                Consumable data = (Consumable) entity;
                holder.setInVisible(R.id.in_rl_money);
                // Consumable rows get a white background and drop the shelf and total-count areas.
                holder.getView(R.id.tools_item_ll).setBackgroundResource(R.color.white_FFFFFF);
                holder.getView(R.id.rl_shelf).setVisibility(View.GONE);
                holder.getView(R.id.rl_total_count).setVisibility(View.GONE);
                holder.setText(R.id.tv_name, data.name);
                // The code, specification, brand and unit are joined on one line, separated by two
                // spaces, with "--" for any that are missing.
                holder.setText(R.id.tv_one, "编码：" + (TextUtils.isEmpty(data.code) ? "--" : data.code) +
                        "  规格：" + (TextUtils.isEmpty(data.specification) ? "--" : data.specification) +
                        "  品牌：" + (TextUtils.isEmpty(data.brand) ? "--" : data.brand) +
                        "  单位：" + (TextUtils.isEmpty(data.unit) ? "--" : data.unit));
                CommonNumberControl cnc_count = (CommonNumberControl) holder.getView(R.id.in_cnc_count);
                // Empty input is stored as "0" rather than "", and both cases ask the host to
                // recompute the total.
                CommonNumberControl.onCommonNumberControlListener numberControlListener = num -> {
                    if (!TextUtils.isEmpty(num)) {
                        data.num = num;
                        if (onTotalAmountChanged != null) {
                            onTotalAmountChanged.totalAmountChanged();
                        }
                    } else {
                        data.num = "0";
                        if (onTotalAmountChanged != null) {
                            onTotalAmountChanged.totalAmountChanged();
                        }
                    }
                };
                // This price text is provisional; the branch below replaces it with a normalized
                // price or clears it.
                holder.setText(R.id.tv_total, data.unit_price + "元");
                if (cnc_count.getTag() instanceof CommonNumberControl.onCommonNumberControlListener) {
                    cnc_count.setEditTextListener(null);
                }
                cnc_count.setMinNum(1);
                cnc_count.setMaxNum(9999);
                // With a count present, an empty or numerically zero unit_price is normalized to
                // "0.00" (e.g. "0" or "0.0" become "0.00"), and other prices are shown as given.
                // The total callback also fires during binding, so the host's total reflects
                // counts restored from the model.
                if (!TextUtils.isEmpty(data.num)) {
                    if (TextUtils.isEmpty(data.unit_price)) {
                        data.unit_price = "0.00";
                    } else {
                        if (Double.parseDouble(data.unit_price) == 0) {
                            data.unit_price = "0.00";
                        }
                    }
                    holder.setText(R.id.tv_total, data.unit_price + "元");
                    cnc_count.setText(data.num);
                    if (onTotalAmountChanged != null) {
                        onTotalAmountChanged.totalAmountChanged();
                    }
                } else {
                    // A row without a count shows no price and an empty count field.
                    holder.setText(R.id.tv_total, "");
                    cnc_count.setText("");
                }
                cnc_count.setEditTextListener(numberControlListener);
                cnc_count.setTag(numberControlListener);
                // The divider line is hidden only under the last row of the list.
                if (holder.getCurrentPosition() == mBeans.size() - 1) {
                    holder.getView(R.id.et_total_line).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.et_total_line).setVisibility(View.VISIBLE);
                }
                holder.getView(R.id.tv_delete).setOnClickListener(v -> {
                    if (!CommonUtils.isFastDoubleClick()) {
                        if (onDelConsumablesOrTools != null) {
                            onDelConsumablesOrTools.delConsumablesOrTools(holder.getCurrentPosition());
                        }
                    }
                });
                // In editable mode the count control and delete button are shown and the plain
                // count text is hidden; read-only mode does the reverse.
                if (canEdit) {
                    holder.getView(R.id.tv_count).setVisibility(View.GONE);
                    holder.getView(R.id.in_cnc_count).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
                    cnc_count.canEdit(true);
                } else {
                    // Units longer than four characters are cut to their first three plus "...",
                    // e.g. "kilogram" becomes "kil..."; a null unit becomes "".
                    String unit = data.unit == null ? "" : (data.unit.length() > 4 ? data.unit.substring(0, 3) + "..." : data.unit);
                    holder.setText(R.id.tv_count,  data.num + unit);
                    holder.getView(R.id.tv_count).setVisibility(View.VISIBLE);
                    holder.getView(R.id.in_cnc_count).setVisibility(View.GONE);
                    holder.getView(R.id.tv_delete).setVisibility(View.GONE);
                    cnc_count.canEdit(false);
                    // In read-only mode ll_tools gets a 16dp left margin, converted to pixels for
                    // the current screen density.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(DensityUtils.dp2px(mContext,16),0,0,0);
                    holder.getView(R.id.ll_tools).setLayoutParams(params);
                }

            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type checks mirror the branches in onBindDataToView. ToolListModel and outbound
        // Consumables both return 1 and share a layout, and any other cell returns 0.
        Universal_Cell_Class universal_cell_class = mBeans.get(position);
        Object entity = universal_cell_class.cell_Value;
        if (entity instanceof ToolListModel) {
            return 1;
        } else if (entity instanceof ReqCreateoutBoundOrder.Consumables) {
            return 1;
        } else if (entity instanceof Consumable) {
            return 2;
        }
        return 0;
    }

    /**
     * Receives the row position read at click time from any of the three row types; what the
     * removal does is left to the host.
     */
    private OnDelConsumablesOrTools onDelConsumablesOrTools;

    public void setOnDelConsumablesOrTools(OnDelConsumablesOrTools onDelConsumablesOrTools) {
        this.onDelConsumablesOrTools = onDelConsumablesOrTools;
    }

    public interface OnDelConsumablesOrTools {
        void delConsumablesOrTools(int position);
    }

    /**
     * Fired by Consumable rows on every count edit and whenever a row with a stored count is
     * bound, so it can fire several times during one scroll.
     */
    private OnTotalAmountChanged onTotalAmountChanged;

    public void setOnTotalAmountChanged(OnTotalAmountChanged onTotalAmountChanged) {
        this.onTotalAmountChanged = onTotalAmountChanged;
    }

    public interface OnTotalAmountChanged {
        void totalAmountChanged();
    }

    /**
     * Shows the borrow number, the expected date range formatted as yyyy.MM.dd, and the borrower's
     * name and phone. The approve button, labelled "取消借用", passes the row position captured when
     * tv_choose was tapped to the activity's delTool; the reject button, labelled "关闭", has an
     * empty handler.
     */
    private void showBorrowDetail(ToolListModel.ExtendList borrowDetail, final int pos) {
        final MyDialogView dialogView = new MyDialogView(mContext) {
            @Override
            protected void onRejectClick() {

            }

            @Override
            protected void onApproveClick() {
                // This relies on createBorrowOrderActivity, which only the two-argument
                // constructor sets.
                createBorrowOrderActivity.delTool(pos);
            }

        };
        dialogView.show();
        dialogView.setTitleText(true, "借用信息");
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append("借用单号：\n").append(TextUtils.isEmpty(borrowDetail.tool_borrow_id) ? "" : borrowDetail.tool_borrow_id).append("\n");
        // Missing start or end times leave that side of the "-" empty rather than showing "--".
        sb.append("预计借用时间：\n").append(TextUtils.isEmpty(borrowDetail.anticipated_start_time) ? "" : DateUtil.fromatSysData(borrowDetail.anticipated_start_time, "yyyy.MM.dd"));
        sb.append("-").append(TextUtils.isEmpty(borrowDetail.anticipated_end_time) ? "" : DateUtil.fromatSysData(borrowDetail.anticipated_end_time, "yyyy.MM.dd")).append("\n");
        sb.append("借用人：\n");
        // The name falls back to "--" and is followed by one space and then the phone, which may
        // be empty.
        sb.append(TextUtils.isEmpty(borrowDetail.borrow_person_name) ? "--" : borrowDetail.borrow_person_name).append(" ").append(TextUtils.isEmpty(borrowDetail.phone) ? "" : borrowDetail.phone);
        if (!TextUtils.isEmpty(borrowDetail.phone)) {
            // The clickable range runs from just after the last space to the end of the text,
            // which is exactly the phone that the line above placed after the final space. Tapping
            // it calls the number; it is drawn blue with no underline.
            sb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    CommonUtils.callPhone(mContext, borrowDetail.phone);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(mContext.getResources().getColor(R.color.TextBlue_2f48b7));
                    ds.setUnderlineText(false);
                }
            }, sb.toString().lastIndexOf(" ") + 1, sb.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The dialog is shown before its content is set, so the text and buttons below are filled
        // into an already visible dialog.
        dialogView.setContentGravityLeft();
        dialogView.setContentTextColor(mContext.getResources().getColor(R.color.gray_666666));
        dialogView.setContentHighlightColor(Color.TRANSPARENT);
        dialogView.setContentText(sb);
        dialogView.setContentTextMovementMethod();
        dialogView.setApproveText("取消借用");
        dialogView.setApproveButtonTextColor(mContext.getResources().getColor(R.color.TextBlack_262626));
        dialogView.setApproveButtonBackground(R.drawable.shape_rectangle_gray);
        dialogView.setRejectText("关闭");
        // Touching outside does not dismiss the dialog; only its buttons close it.
        dialogView.setCanceledOnTouchOutside(false);

    }

    /**
     * Edits a tool's borrow count in a pop-up. The picker allows 0 up to idle_num (0 when idle_num
     * is missing), but confirming maps 0 or an empty value to 1. The left and center buttons have
     * empty handlers, and the center button is hidden.
     */
    private void showNumberControlDialog(final ToolListModel toolListModel) {
        myDialogNumberControlView = new MyDialogNumberControlView(mContext) {
            @Override
            protected void onLeftClick() {

            }

            @Override
            protected void onCenterClick() {

            }

            @Override
            protected void onRightClick() {
                // Example: with idle_num "3", choosing 0 stores borrow_num "1" and resets the
                // picker to 1, while choosing 2 stores "2".
                if (!TextUtils.isEmpty(myDialogNumberControlView.commonNumberControl.getCurrentNum())) {
                    if ("0".equals(myDialogNumberControlView.commonNumberControl.getCurrentNum())) {
                        toolListModel.borrow_num = "1";
                        commonNumberControl.setCurrentNum("1");
                    } else {
                        toolListModel.borrow_num = myDialogNumberControlView.commonNumberControl.getCurrentNum();
                    }
                } else {
                    toolListModel.borrow_num = "1";
                    commonNumberControl.setCurrentNum("1");
                }
                // Rebinding every row makes the tool row's inline count control show the new
                // borrow_num.
                notifyDataSetChanged();
            }
        };
        myDialogNumberControlView.show();
        myDialogNumberControlView.setTitleTextGone();
        myDialogNumberControlView.setContentTextGone();
        myDialogNumberControlView.setCountText("修改数量：");
        myDialogNumberControlView.setNumberControlLlMargin(25, 28, 25, 40);
        myDialogNumberControlView.setLeftButtonText("取消");
        myDialogNumberControlView.setCenterButtonGone();
        myDialogNumberControlView.setRightButtonText("确定");
        // The dialog's own control has its pop-up disabled, so editing inside the dialog cannot
        // open another count dialog.
        myDialogNumberControlView.commonNumberControl.setShowPop(false);
        myDialogNumberControlView.commonNumberControl.setMinNum(0);
        if (!TextUtils.isEmpty(toolListModel.idle_num)) {
            myDialogNumberControlView.commonNumberControl.setMaxNum(Long.parseLong(toolListModel.idle_num));
        } else {
            myDialogNumberControlView.commonNumberControl.setMaxNum(0);
        }
        // The picker starts at the stored borrow_num, or at "1" when none has been stored yet.
        if (!TextUtils.isEmpty(toolListModel.borrow_num)) {
            myDialogNumberControlView.commonNumberControl.setCurrentNum(toolListModel.borrow_num);
        } else {
            myDialogNumberControlView.commonNumberControl.setCurrentNum("1");
        }
        myDialogNumberControlView.setCanceledOnTouchOutside(false);
    }


}
