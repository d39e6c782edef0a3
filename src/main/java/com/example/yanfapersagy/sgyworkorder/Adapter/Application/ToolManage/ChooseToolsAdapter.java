/*
 * Binds each tool row of a selection list and keeps the chosen tools in step with the shared list
 * held by SelectDataOperation's singleton. While isSearch is true, choices go to the adapter's own
 * searchChooseToolDetailList instead. A row whose management_model is "1" and whose extend_list is
 * not empty shows a borrower link that opens a borrow-detail dialog. Rows with model "2", or model
 * "1" with no borrowers, get a number control. Edits made inline or through a quantity dialog
 * write borrow_num on the model and call addTool or removeTool. An optional FloatingView hears
 * additions to and removals from the shared list, and callers drop entries through
 * delToolListModel and clearToolListModelList.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.ToolManage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ToolManage.ToolDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Result.ToolListModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.SelectDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonNumberControl;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogNumberControlView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 选择工器具
 */
public class ChooseToolsAdapter extends BaseRecyclerViewAdapter<ToolListModel> {
    /**
     * Optional listener that addTool and removeTool notify only outside search mode; while it is
     * null, no one is notified.
     */
    private FloatingView floatingView;
    /**
     * Tools chosen while isSearch is true, kept apart from the shared list; a row found here keeps
     * its borrow_num when it is bound again.
     */
    public List<ToolListModel> searchChooseToolDetailList = new ArrayList<>();//搜索选中的
    /**
     * Assigned by the caller; delToolListModel removes beans from it, and clearToolListModelList
     * clears it, so it must be set before that call.
     */
    public ArrayList<ChuanZhiBean> floatingViewChuanZhiBeans;
    /**
     * When true, addTool works on searchChooseToolDetailList instead of the shared singleton list
     * and does not notify floatingView.
     */
    public boolean isSearch = false;
    /**
     * Kept in a field so the anonymous onRightClick can read the dialog's number control; each
     * showNumberControlDialog call replaces it.
     */
    private MyDialogNumberControlView myDialogNumberControlView;

    public ChooseToolsAdapter(Context context, List<ToolListModel> beans) {
        super(context, beans);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_material_num_choose;
    }


    @Override
    protected void onBindDataToView(ViewHolder holder, final ToolListModel toolListModel) {
        // A null model leaves the recycled row exactly as its previous bind left it.
        if (toolListModel == null) {
            return;
        }
        // Every empty text field falls back to "--"; tv_count is hidden and tv_six is shown on
        // every bind, so a reused holder always has the same layout.
        holder.setText(R.id.tv_name, TextUtils.isEmpty(toolListModel.public_tool_name) ? "--" : toolListModel.public_tool_name);
        holder.setInVisible(R.id.tv_count);
        holder.setText(R.id.tv_one, "仓库：" + (TextUtils.isEmpty(toolListModel.warehouse_name) ? "--" : toolListModel.warehouse_name));
        holder.setText(R.id.tv_two, "编码：" + (TextUtils.isEmpty(toolListModel.tool_local_id) ? "--" : toolListModel.tool_local_id));
        holder.setText(R.id.tv_three, "类型：" + (TextUtils.isEmpty(toolListModel.tool_type_name) ? "--" : toolListModel.tool_type_name));
        holder.setText(R.id.tv_four, "规格：" + (TextUtils.isEmpty(toolListModel.specification) ? "--" : toolListModel.specification));
        holder.setText(R.id.tv_five, "品牌：" + (TextUtils.isEmpty(toolListModel.brand) ? "--" : toolListModel.brand));
        holder.setVisible(R.id.tv_six);
        holder.setText(R.id.tv_six, "闲置数量：" + (TextUtils.isEmpty(toolListModel.idle_num) ? "--" : toolListModel.idle_num));

        final CommonNumberControl commonNumberControl = holder.getView(R.id.num_control);

        TextView tv_choose = holder.getView(R.id.tv_choose);

        LinearLayout linearLayout = holder.getView(R.id.ll_left);
        // addRule changes the live params of the reused left column, so the text block is placed
        // left of whichever control this branch makes visible.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();

        //添加按钮状态未“选择”时 对 原显示状态处理
        if ("1".equals(toolListModel.management_model)) {//独有
            // A non-empty extend_list means the tool is lent out: the number control is hidden,
            // and tv_choose names the first entry's borrower as a link to the details.
            if (!CommonUtils.IsNull(toolListModel.extend_list)) {//被借用了
                commonNumberControl.setVisibility(View.GONE);
                tv_choose.setVisibility(View.VISIBLE);

                layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.tv_choose);
                tv_choose.setText((TextUtils.isEmpty(toolListModel.extend_list.get(0).borrow_person_name) ? "--" : toolListModel.extend_list.get(0).borrow_person_name) + "正在使用，查看");
                tv_choose.setOnClickListener(v -> {
                    // borrow_num "1" means this lent tool is already chosen, so the dialog offers
                    // to cancel; otherwise it offers to confirm, and its approve button writes "0"
                    // or "1".
                    if ("1".equals(toolListModel.borrow_num)) {//取消借用
                        showBorrowDetail(toolListModel.extend_list.get(0), toolListModel, true);
                    } else {//借用
                        showBorrowDetail(toolListModel.extend_list.get(0), toolListModel, false);
                    }

                });

                // With nothing chosen in the shared list and this row not chosen during search, a
                // leftover borrow_num is reset so the lent row reads as unchosen.
                if (SelectDataOperation.getInstance().getChooseToolDetailList().size() == 0 && !(isSearch && searchChooseToolDetailList.contains(toolListModel))) {
                    toolListModel.borrow_num = "0";//初始化 选中为 未选
                }
            } else {
                commonNumberControl.setVisibility(View.VISIBLE);
                tv_choose.setVisibility(View.GONE);
                layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.num_control);
            }
        } else {
            commonNumberControl.setVisibility(View.VISIBLE);
            tv_choose.setVisibility(View.GONE);
        }

        //选择数量
        if (("1".equals(toolListModel.management_model) && CommonUtils.IsNull(toolListModel.extend_list)) || "2".equals(toolListModel.management_model)) {
            // Inline count listener: "0" clears the choice and calls removeTool, and any other
            // non-empty count is stored and added. For example, typing "3" sets borrow_num to "3";
            // empty input is ignored.
            CommonNumberControl.onCommonNumberControlListener onCommonNumberControlListener = num -> {
                if (!TextUtils.isEmpty(num)) {
                    if ("0".equals(num)) {
                        toolListModel.borrow_num = "0";//选中为 未选
                        removeTool(toolListModel);
                    } else {
                        toolListModel.borrow_num = num;//数量
                        addTool(toolListModel);
                    }
                }
            };
            // A listener left in the tag by an earlier bind of this reused view is detached, and
            // the new listener is attached only after the count is set below.
            if (commonNumberControl.getTag() instanceof CommonNumberControl.onCommonNumberControlListener) {
                commonNumberControl.setEditTextListener(null);
            }
            commonNumberControl.setShowPop(true);
            commonNumberControl.setMinNum(0);
            // The upper bound is idle_num parsed as a long, for example "5" allows 0 to 5; an
            // empty idle_num gives 0, and non-numeric text makes parseLong throw.
            if (!TextUtils.isEmpty(toolListModel.idle_num)) {
                commonNumberControl.setMaxNum(Long.parseLong(toolListModel.idle_num));
            } else {
                commonNumberControl.setMaxNum(0);
            }
            // While some tools are chosen, each row keeps its own borrow_num, as does a row chosen in
            // search mode. Otherwise, when the chosen list is empty, the bound row is reset to "0".
            if (SelectDataOperation.getInstance().getChooseToolDetailList().size() > 0 || (isSearch && searchChooseToolDetailList.contains(toolListModel))) {//搜索显示 不影响已选中的
                if (!TextUtils.isEmpty(toolListModel.borrow_num)) {
                    commonNumberControl.setCurrentNum(toolListModel.borrow_num);
                } else {
                    commonNumberControl.setCurrentNum("0");
                }
            } else {
                toolListModel.borrow_num = "0";//选中为 未选
                commonNumberControl.setCurrentNum("0");
            }
            // The control's dialog trigger opens showNumberControlDialog for this same model, with
            // the same bounds.
            commonNumberControl.setOnShowDialogListener(() -> showNumberControlDialog(toolListModel));
            commonNumberControl.setEditTextListener(onCommonNumberControlListener);
            // The tag holds the listener so the next bind of this view can tell that one is
            // attached and detach it.
            commonNumberControl.setTag(onCommonNumberControlListener);
        }

        //item点击工器具 进入详情
        holder.getView(R.id.ll).setOnClickListener(v -> ToolDetailActivity.launch((Activity) mContext, toolListModel.public_tool_id, false));
    }

    /**
     * 修改数量弹窗
     */
    private void showNumberControlDialog(ToolListModel toolListModel) {
        myDialogNumberControlView = new MyDialogNumberControlView(mContext) {
            @Override
            protected void onLeftClick() {

            }

            @Override
            protected void onRightClick() {
                // Confirming an empty or "0" count unchooses the tool; any other count becomes
                // borrow_num and is added. notifyDataSetChanged then rebinds the rows so the
                // inline controls show the result.
                if (!TextUtils.isEmpty(myDialogNumberControlView.commonNumberControl.getCurrentNum())) {
                    if ("0".equals(myDialogNumberControlView.commonNumberControl.getCurrentNum())) {
                        toolListModel.borrow_num = "0";//选中为 未选
                        removeTool(toolListModel);
                    } else {
                        toolListModel.borrow_num = myDialogNumberControlView.commonNumberControl.getCurrentNum();
                        addTool(toolListModel);
                    }
                } else {
                    toolListModel.borrow_num = "0";//选中为 未选
                    removeTool(toolListModel);
                }
                notifyDataSetChanged();
            }

            @Override
            protected void onCenterClick() {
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
        myDialogNumberControlView.commonNumberControl.setShowPop(false);
        // Same bounds as the inline control: 0 up to idle_num, or 0 when idle_num is empty.
        myDialogNumberControlView.commonNumberControl.setMinNum(0);
        if (!TextUtils.isEmpty(toolListModel.idle_num)) {
            myDialogNumberControlView.commonNumberControl.setMaxNum(Long.parseLong(toolListModel.idle_num));
        } else {
            myDialogNumberControlView.commonNumberControl.setMaxNum(0);
        }
        // The dialog starts at the current borrow_num, or at "0" when none is set.
        if (!TextUtils.isEmpty(toolListModel.borrow_num)) {
            myDialogNumberControlView.commonNumberControl.setCurrentNum(toolListModel.borrow_num);
        } else {
            myDialogNumberControlView.commonNumberControl.setCurrentNum("0");
        }
        myDialogNumberControlView.setCanceledOnTouchOutside(false);
    }


    /**
     * 添加选择
     *
     * @param toolListModel 工器具
     */
    public synchronized void addTool(ToolListModel toolListModel) {
        if (!isSearch) {//不是搜索 情况
            if (!SelectDataOperation.getInstance().getChooseToolDetailList().contains(toolListModel)) {
                SelectDataOperation.getInstance().getChooseToolDetailList().add(toolListModel);
                if (floatingView != null) {
                    floatingView.onAddData(toolListModel);
                }
            } else {
                SelectDataOperation.getInstance().getChooseToolDetailList().remove(toolListModel);
                SelectDataOperation.getInstance().getChooseToolDetailList().add(toolListModel);
            }
        } else {
            if (!searchChooseToolDetailList.contains(toolListModel)) {
                searchChooseToolDetailList.add(toolListModel);
            }
        }
    }

    /**
     * 删除选中
     *
     * @param toolListModel 工器具
     */
    public synchronized void removeTool(ToolListModel toolListModel) {
        if (!isSearch) {//不是搜索 情况
            SelectDataOperation.getInstance().getChooseToolDetailList().remove(toolListModel);
            if (floatingView != null) {
                floatingView.onDelData(toolListModel);
            }
        } else {
            if (!searchChooseToolDetailList.contains(toolListModel)) {
                searchChooseToolDetailList.add(toolListModel);
            }
        }
    }

    /**
     * 判断检索结果列表 是否在 所选列表中有该选项
     *
     * @return 匹配 public_tool_id 的选项，没有则为 null
     */
    public ToolListModel isCheckedForSearchChooseToolDetailList(String public_tool_id) {
        if (CommonUtils.IsNull(searchChooseToolDetailList) || TextUtils.isEmpty(public_tool_id)) {
            return null;
        }
        for (int i = 0; i < searchChooseToolDetailList.size(); i++) {
            ToolListModel toolListModel = searchChooseToolDetailList.get(i);
            if (toolListModel != null && public_tool_id.equals(toolListModel.public_tool_id)) {
                return toolListModel;
            }
        }
        return null;
    }

    /**
     * 删除 已选择 list <ToolListModel>
     */
    public synchronized void delToolListModel(ChuanZhiBean chuanZhiBean) {
        if (chuanZhiBean != null) {
            if (!TextUtils.isEmpty(chuanZhiBean.obj_id)) {
                if (SelectDataOperation.getInstance().removeChooseToolDetail(chuanZhiBean.obj_id)) {
                    notifyDataSetChanged();
                }
            }

            if (!CommonUtils.IsNull(floatingViewChuanZhiBeans)) {
                floatingViewChuanZhiBeans.remove(chuanZhiBean);
            }

        }
    }

    /**
     * 清空 已选择 list <ToolListModel>
     */
    public void clearToolListModelList() {
        SelectDataOperation.getInstance().clearChooseToolDetailList();
        floatingViewChuanZhiBeans.clear();
        notifyDataSetChanged();
    }

    /**
     * 展示 借用信息
     *
     * @param extendList               被借用
     * @param isConfirmedBorrowing     是否是 取消借用
     */
    private void showBorrowDetail(ToolListModel.ExtendList extendList, ToolListModel toolListModel,
                                 boolean isConfirmedBorrowing) {
        MyDialogView myDialogView = new MyDialogView(mContext) {
            @Override
            protected void onRejectClick() {

            }

            @Override
            protected void onApproveClick() {
                if (isConfirmedBorrowing) {
                    toolListModel.borrow_num = "0";//选中为 未选
                    removeTool(toolListModel);
                } else {
                    toolListModel.borrow_num = "1";
                    addTool(toolListModel);
                }
            }
        };
        myDialogView.show();
        myDialogView.setTitleText(true, "借用信息");
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("借用单号：\n")
                .append(TextUtils.isEmpty(extendList.tool_borrow_id) ? "" : extendList.tool_borrow_id)
                .append("\n")
                .append("预计借用时间：\n")
                .append(TextUtils.isEmpty(extendList.anticipated_start_time) ? "" : DateUtil.fromatSysData(extendList.anticipated_start_time, "yyyy.MM.dd"))
                .append("-")
                .append(TextUtils.isEmpty(extendList.anticipated_end_time) ? "" : DateUtil.fromatSysData(extendList.anticipated_end_time, "yyyy.MM.dd"))
                .append("\n")
                .append("借用人：\n")
                .append(TextUtils.isEmpty(extendList.borrow_person_name) ? "--" : extendList.borrow_person_name)
                .append(" ")
                .append(TextUtils.isEmpty(extendList.phone) ? "" : extendList.phone);
        // The phone is appended last after a single space, so the span from just past the last
        // space to the end covers exactly the phone text; tapping it calls CommonUtils.callPhone.
        if (!TextUtils.isEmpty(extendList.phone)) {
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    CommonUtils.callPhone(mContext, extendList.phone);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(mContext.getResources().getColor(R.color.TextBlue_2f48b7));
                    ds.setUnderlineText(false);
                }
            }, builder.toString().lastIndexOf(" ") + 1, builder.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        myDialogView.setContentGravityLeft();
        myDialogView.setContentTextColor(mContext.getResources().getColor(R.color.gray_666666));
        // Clickable spans need a movement method on the TextView to receive taps; the transparent
        // highlight hides the press color on the phone link.
        myDialogView.setContentHighlightColor(Color.TRANSPARENT);
        myDialogView.setContentTextMovementMethod();
        myDialogView.setContentText(builder);
        // The cancel variant gets gray button styling; the confirm variant keeps the dialog's
        // default look.
        if (isConfirmedBorrowing) {
            myDialogView.setApproveText("取消借用");
            myDialogView.setApproveButtonTextColor(mContext.getResources().getColor(R.color.TextBlack_262626));
            myDialogView.setApproveButtonBackground(R.drawable.shape_rectangle_gray);
        } else {
            myDialogView.setApproveText("确定借用");
        }
        myDialogView.setRejectText("关闭");
        myDialogView.setCanceledOnTouchOutside(false);
    }

    /**
     * Implemented by the screen that shows the chosen tools; called from addTool and removeTool
     * only when isSearch is false.
     */
    public interface FloatingView {
        void onAddData(ToolListModel toolListModel);

        void onDelData(ToolListModel toolListModel);
    }

    public void setOnFloatingView(FloatingView FloatingView) {
        this.floatingView = FloatingView;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
