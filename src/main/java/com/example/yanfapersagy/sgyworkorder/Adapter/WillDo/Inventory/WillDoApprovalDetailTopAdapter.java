/*
 * Binds the header row of an approval detail screen in one of two forms, chosen by the hosting
 * Context. Inside CheckDetailsActivity, a cell1 row hands its opinion field to that activity and
 * marks it as required unless isPhoto is "0"; the field can also be focused through isShow.
 * Elsewhere, a cell1 row reads a QueryAuditStreamModel from its HashMap value and shows the
 * applicant, a title and time for the apply type, and a tappable node that opens the matching
 * order detail. Both forms share one agree/reject state and keep the last bound opinion view,
 * which the host screen reads back through getCheck and getOpinion.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Inventory;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage.CheckDetailsActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage.InboundOrderDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ConsumablesManage.OutboundOrderDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.Application.ToolManage.BorrowOrderDetailActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.QueryAuditStreamListModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.HeadView.CustomHeadImageView;

import java.util.HashMap;
import java.util.List;

public class WillDoApprovalDetailTopAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class>
{

    /**
     * Opinion view of the most recently bound cell1 row. It is assigned only during binding, so
     * getOpinion depends on such a row having been bound first.
     */
    private QuestionDescriptionViews will_do_approval_detail_top_opinion_et;
    /**
     * Shared agree/reject choice. It starts as "agree" and changes only when one of the radio
     * buttons becomes checked.
     */
    private String checkString = "agree";
    /**
     * Set through isShow. When true, binding a cell1 row in CheckDetailsActivity focuses the
     * opinion text.
     */
    private boolean isTopShow;
    /**
     * Only the three-argument constructor sets this. With the two-argument one it stays null,
     * which is not "0", so the required icon is shown.
     */
    public String isPhoto;
    public WillDoApprovalDetailTopAdapter(Context context, List<Universal_Cell_Class> beans)
    {
        super(context, beans);
    }
    public WillDoApprovalDetailTopAdapter(Context context, List<Universal_Cell_Class> beans,String isPhoto)
    {
        super(context, beans);
        this.isPhoto=isPhoto;
    }

    @Override
    protected int getItemLayoutId(int viewType)
    {
        // The layout depends on the Context type, not on the view type, because getItemViewType is
        // constant.
        if(mContext instanceof CheckDetailsActivity)
        {
            return R.layout.will_do_check_review_detail_top_item;
        }
        return R.layout.will_do_approval_detail_top_item;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class cell_class)
    {
        if(mContext instanceof CheckDetailsActivity)
        {
            // Rows other than cell1 are left as inflated in this form.
            if ("cell1".equals(cell_class.cell_Type))
            {
                    will_do_approval_detail_top_opinion_et = holder.getView(R.id.will_do_approval_detail_top_opinion_et);
                    ((CheckDetailsActivity) mContext).isUpdateTvImageNum(false);
                    ((CheckDetailsActivity) mContext).setMultiMediaType(2,will_do_approval_detail_top_opinion_et,null);


                    RadioButton agree = (RadioButton) holder.getView(R.id.will_do_approval_detail_top_agree);
                    RadioButton reject = (RadioButton) holder.getView(R.id.will_do_approval_detail_top_reject);
                    // Each button reacts only to becoming checked, and then unchecks the other.
                    // The other button's resulting unchecked event is ignored by its own listener,
                    // so the pair cannot trigger each other in a loop, and checkString always
                    // matches the last checked button.
                    agree.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (isChecked) {
                            checkString = "agree";
                            reject.setChecked(false);
                        }
                    });
                    reject.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (isChecked) {
                            checkString = "reject";
                            agree.setChecked(false);
                        }
                    });
                    // Only the exact string "0" removes the icon. Null or any other value puts the
                    // required-mark drawable at the left of the image counter.
                    if("0".equals(isPhoto))
                    {
                        will_do_approval_detail_top_opinion_et.mTvImageNum.setCompoundDrawablesWithIntrinsicBounds(null,
                                null, null, null);
                    }
                    else
                    {
                        will_do_approval_detail_top_opinion_et.mTvImageNum.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_must),
                                null, null, null);
                    }
                    // While isTopShow is true, focus is requested on each rebind and the cursor is
                    // moved to the end of any existing text; for example, after 12 characters it
                    // is placed at index 12.
                    if (isTopShow) {
                        will_do_approval_detail_top_opinion_et.mEditText.setFocusable(true);
                        will_do_approval_detail_top_opinion_et.mEditText.setFocusableInTouchMode(true);
                        will_do_approval_detail_top_opinion_et.mEditText.requestFocus();
                        if (!TextUtils.isEmpty(will_do_approval_detail_top_opinion_et.mEditText.getText().toString())){
                            will_do_approval_detail_top_opinion_et.mEditText.setSelection(will_do_approval_detail_top_opinion_et.mEditText.getText().toString().length());
                        }
                    }
            }
        }
        else
        {
            // cell_Value must be a HashMap on this path, because the cast happens before the cell
            // type is checked and so applies to every row.
            HashMap hashMap = (HashMap) cell_class.cell_Value;
            if ("cell1".equals(cell_class.cell_Type)) {
                    QueryAuditStreamListModel.QueryAuditStreamModel queryAuditStreamModel = (QueryAuditStreamListModel.QueryAuditStreamModel) hashMap.get("queryAuditStreamModel");

                    // A missing model leaves the row as inflated. A missing applyContent skips
                    // everything below the name, including the assignment of the opinion field.
                    if (queryAuditStreamModel != null) {
                        GlideUtils.loadHeadImg(mContext, queryAuditStreamModel.applyPersonIcon,
                                queryAuditStreamModel.applyPersonName,
                                (CustomHeadImageView) holder.getView(R.id.will_do_approval_detail_top_head));
                        holder.setText(R.id.will_do_approval_detail_top_name,
                                queryAuditStreamModel.applyPersonName);

                        if (queryAuditStreamModel.applyContent != null) {
                            String type = queryAuditStreamModel.applyContent.type;

                            // The title comes from the type code. The time after it is converted
                            // from the yyyyMMddHHmmss pattern to yyyy.MM.dd HH:mm, and an empty or
                            // null applyTime shows "--" instead.
                            TextView title = holder.getView(R.id.will_do_approval_detail_top_title);
                            // The title is set only for the five type codes listed. Any other type
                            // leaves whatever text the layout or a recycled row already had.
                            if ("HCCK".equals(type)) {
                                title.setText("申请出库");
                            } else if ("HCRK".equals(type)) {
                                title.setText("申请入库");
                            } else if ("GJLY".equals(type) || "GJZJ".equals(type)) {
                                title.setText("申请借用");
                            } else if ("EQBF".equals(type)) {
                                title.setText("申请报废");
                            }
                            ((TextView) holder.getView(R.id.will_do_approval_detail_top_time)).setText(
                                    !TextUtils.isEmpty(queryAuditStreamModel.applyTime) ?
                                            CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", queryAuditStreamModel.applyTime) : "--");


                            // Same exclusive agree/reject wiring as in the check form, writing
                            // into the same checkString.
                            RadioButton will_do_approval_detail_top_agree = (RadioButton) holder.getView(R.id.will_do_approval_detail_top_agree);
                            RadioButton will_do_approval_detail_top_reject = (RadioButton) holder.getView(R.id.will_do_approval_detail_top_reject);
                            will_do_approval_detail_top_agree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    if (isChecked) {
                                        checkString = "agree";
                                        will_do_approval_detail_top_reject.setChecked(false);
                                    }
                                }
                            });
                            will_do_approval_detail_top_reject.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    if (isChecked) {
                                        checkString = "reject";
                                        will_do_approval_detail_top_agree.setChecked(false);
                                    }
                                }
                            });

                            // The node is made visible for the four order types that can be opened
                            // below. EQBF uses setInVisibleTwo, and any other type keeps the
                            // node's previous visibility.
                            if ("HCCK".equals(type) || "HCRK".equals(type) || "GJLY".equals(type) || "GJZJ".equals(type)) {
                                holder.setVisible(R.id.will_do_approval_detail_top_node);
                            } else if ("EQBF".equals(type)) {
                                holder.setInVisibleTwo(R.id.will_do_approval_detail_top_node);
                            }

                            // Assigned only after applyContent is known to be non-null, so in this
                            // form getOpinion needs a bound cell1 row that has an applyContent.
                            will_do_approval_detail_top_opinion_et = holder.getView(R.id.will_do_approval_detail_top_opinion_et);
                            // Each order type passes businessId with the mode "approve" to its
                            // detail activity, while EQBF and any other type do nothing on tap.
                            // The cast requires mContext to be an Activity.
                            holder.getView(R.id.will_do_approval_detail_top_node).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if ("HCCK".equals(type)) {
                                        OutboundOrderDetailActivity.launch((Activity) mContext, queryAuditStreamModel.businessId, "approve");
                                    } else if ("HCRK".equals(type)) {
                                        InboundOrderDetailActivity.launch((Activity) mContext, queryAuditStreamModel.businessId, "approve");
                                    } else if ("GJLY".equals(type) || "GJZJ".equals(type)) {
                                        BorrowOrderDetailActivity.launch((Activity) mContext, queryAuditStreamModel.businessId, "approve");
                                    }
                                }
                            });
                        }
                    }
            }
        }
    }

    /**
     * Reads the descEt EditText inside the last bound opinion view, relying on the binding
     * described at that field.
     */
    public String getOpinion(){
        return ((EditText)will_do_approval_detail_top_opinion_et.getView(R.id.descEt)).getText().toString();
    }
    /**
     * Returns "agree" until the user checks reject, since that is the field's starting value.
     */
    public String getCheck(){
        return checkString;
    }

    /**
     * Rebinding every row is what makes the new flag take effect, because the focus logic runs
     * only in onBindDataToView.
     */
    public void isShow(boolean b) {
        isTopShow = b;
        notifyDataSetChanged();
    }

    /**
     * Every position has the same view type, so recycled views are shared across all rows.
     */
    @Override
    public int getItemViewType(int position)
    {
        return 0;
    }
}
