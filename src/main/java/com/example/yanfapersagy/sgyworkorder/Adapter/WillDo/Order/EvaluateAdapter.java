/*
 * Lists the evaluations left on a work order's executors. Each row casts its cell value to
 * ListWoExecutorsByOrderIdModel and shows the executor's avatar and name, the score as both text
 * and stars, the comment, the commenter and the time. On every bind, initRatingBarStyle tints the
 * star bar and the bar is made non-interactive, and the spacer below the last row is hidden.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Order;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.widget.RatingBar;

import androidx.appcompat.graphics.drawable.DrawableWrapper;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.ListWoExecutorsByOrderIdModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.HeadView.CustomHeadImageView;

import java.util.List;

/**
 * 说明：工单评价列表 Adapter
 */
public class EvaluateAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {
    public EvaluateAdapter(Context context, List<Universal_Cell_Class> beans) {
        super(context, beans);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_order_evaluate;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class cellClass) {
        // Every row's cell_Value must be this model type, because the cast is unconditional.
        ListWoExecutorsByOrderIdModel cell_Value = (ListWoExecutorsByOrderIdModel) cellClass.cell_Value;


        // 头像
        GlideUtils.loadHeadImg(mContext, cell_Value.executor_person_head_portrait, cell_Value.executor_person_name, (CustomHeadImageView) holder.getView(R.id.item_evaluate_head));
        // create_time is converted from yyyyMMddHHmmss to yyyy.MM.dd HH:mm by
        // CommonUtils.formatDate.
        holder.setText(R.id.item_evaluate_name, cell_Value.executor_person_name) // 执行人姓名
                .setText(R.id.item_evaluate_score, cell_Value.score) // 评分
                .setText(R.id.item_evaluate_comment, cell_Value.comment)// 评价
                .setText(R.id.item_evaluate_comment_person, "评价人：" + cell_Value.comment_person_name)// 评价人
                .setText(R.id.item_evaluate_comment_time, CommonUtils.formatDate("yyyyMMddHHmmss","yyyy.MM.dd HH:mm",cell_Value.create_time) );// 评价时间
        // 星级评分
        RatingBar rb = holder.getView(R.id.ratingBar);
        initRatingBarStyle(rb);
        // A non-empty score must be parseable by Float.parseFloat; for example, "4.5" fills four
        // and a half stars. An empty or null score shows no stars.
        if (!TextUtils.isEmpty(cell_Value.score)) {
            rb.setRating(Float.parseFloat(cell_Value.score));
        } else {
            rb.setRating(0.0f);
        }
        // The bar is disabled rather than made an indicator, which still stops the user from
        // changing the rating.
        rb.setIsIndicator(false);
        rb.setEnabled(false);

        // 最后一个 item 不显示底部间隔
        if (holder.getCurrentPosition() == (mBeans.size() - 1)) {
            holder.setInVisible(R.id.item_evaluate_space);
        } else {
            holder.setVisible(R.id.item_evaluate_space);
        }

    }

    /**
     * Tints the star bar's progress drawable, which may be a LayerDrawable itself or one wrapped
     * in an appcompat DrawableWrapper. In any other case the bar is left unchanged.
     */
    private void initRatingBarStyle(RatingBar rb) {
        LayerDrawable progressDrawable = null;
        if (rb.getProgressDrawable() instanceof LayerDrawable) {
            progressDrawable = (LayerDrawable) rb.getProgressDrawable();
        } else if (rb.getProgressDrawable() instanceof DrawableWrapper) {
            DrawableWrapper dw = (DrawableWrapper) rb.getProgressDrawable();
            if (dw.getWrappedDrawable() instanceof LayerDrawable) {
                progressDrawable = (LayerDrawable) dw.getWrappedDrawable();
            }
        }
        // Layers 0, 1 and 2 all get the same color with SRC_ATOP, so this code assumes the
        // drawable has at least three layers.
        if (progressDrawable != null) {
            progressDrawable.getDrawable(2).setColorFilter(mContext.getResources().getColor(R.color.BgYello_F5A623), PorterDuff.Mode.SRC_ATOP);
            progressDrawable.getDrawable(0).setColorFilter(mContext.getResources().getColor(R.color.BgYello_F5A623), PorterDuff.Mode.SRC_ATOP);
            progressDrawable.getDrawable(1).setColorFilter(mContext.getResources().getColor(R.color.BgYello_F5A623), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * A single view type means every row uses item_order_evaluate.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

}
