/*
 * Shows executors to rate and comment on, with cell_Type selecting the row kind. "cell1" rows are
 * editable: a rating bar plus an et_comment field with a 200-character limit. "cell2" rows show
 * the stored score and comment read-only, and any other type maps to the header layout. Edits are
 * written back into the QueryExecutorInfoBean.Content in mBeans by the base-class hooks
 * setTextChangedListener and setRatingBarListener, so later binds redraw the user's input. The
 * hosting context is kept as an ItemClickListener when it implements one.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Comment;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.graphics.drawable.DrawableWrapper;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response.QueryExecutorInfoBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;

import java.util.List;

/**
 * 评价人选列表
 */
public class CommentRVAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {
    /**
     * Null unless the constructing context implements ItemClickListener.
     */
    private ItemClickListener mListener;

    public CommentRVAdapter(Context context, List<Universal_Cell_Class> beans) {
        super(context, beans);
        if (context instanceof ItemClickListener) {
            mListener = (ItemClickListener) context;
        }
    }

    @Override
    protected void onBindDataToView(BaseRecyclerViewAdapter<Universal_Cell_Class>.ViewHolder holder, Universal_Cell_Class bean) {
        if (bean.cell_Type.equals("cell1")) {
            setListener(holder, bean);
        }
        // "cell3" rows skip initUI, which casts cell_Value to QueryExecutorInfoBean.Content and
        // would fail on header data.
        if (!bean.cell_Type.equals("cell3")) {
            initUI(holder, bean);
        }
    }

    private void initUI(BaseRecyclerViewAdapter<Universal_Cell_Class>.ViewHolder holder, Universal_Cell_Class bean) {
        QueryExecutorInfoBean.Content cell_value = (QueryExecutorInfoBean.Content) bean.cell_Value;
        //设置底线显隐
        if (cell_value.isLast) {
            holder.setInVisible(R.id.view_bottom);
        } else {
            holder.setVisible(R.id.view_bottom);
        }

        TextView tv_name = ((TextView) holder.getView(R.id.tv_name));
        // The name column is fixed to the measured width of four full-width characters, so names
        // line up across rows and longer names are kept to that width.
        tv_name.setWidth((int) tv_name.getPaint().measureText("我我我我"));

        if (!TextUtils.isEmpty(cell_value.executor_person_name)) {
            holder.setText(R.id.tv_name, cell_value.executor_person_name);
        } else {
            holder.setText(R.id.tv_name, "***");
        }
        //初始化RatingBar
        RatingBar ratingBar = ((RatingBar) holder.getView(R.id.ratingBar));
        initRatingBarStyle(ratingBar, bean.cell_Type);
        // The score string is parsed as a float, so "4.0" fills four stars and a non-numeric value
        // throws NumberFormatException.
        if (!TextUtils.isEmpty(cell_value.score)) {
            ratingBar.setRating(Float.parseFloat(cell_value.score));
            Log.e("tag", "pos=" + holder.getCurrentPosition() + "result=" + cell_value.score);
        } else {
            ratingBar.setRating(0);//防止复用view 异常
        }
        // Editable rows put the saved comment back into et_comment and unlock the rating.
        // Read-only rows hide tv_comment when no comment exists.
        if (bean.cell_Type.equals("cell1")) {
            holder.setText(R.id.et_comment, cell_value.comment);
            ratingBar.setIsIndicator(false);//设置可以编辑
            holder.getView(R.id.rl_comment).setVisibility(View.VISIBLE);
        } else {
            final EditText tv_comment = (EditText) holder.getView(R.id.tv_comment);
            if (TextUtils.isEmpty(cell_value.comment)) {
                tv_comment.setVisibility(View.GONE);
            } else {
                tv_comment.setVisibility(View.VISIBLE);
            }
            tv_comment.setText(cell_value.comment);
            tv_comment.setFocusable(false);/// 不获取焦点
            // On the first touch, solveScrollConflict replaces this listener with one that uses a
            // 5-line threshold, computed from the line count at that moment.
            tv_comment.setOnTouchListener((view, motionEvent) -> {
                //解决滑动与textview的滑动冲突
                solveScrollConflict(tv_comment, 5);
                return false;
            });
            ratingBar.setIsIndicator(true);

        }
    }

    /**
     * The rating drawable may be a LayerDrawable or one wrapped by appcompat's DrawableWrapper.
     * Layer 2, the filled stars, is always tinted yellow. Layers 0 and 1 are tinted yellow for
     * cell1 and gray for cell2. Both cases are set explicitly so a reused bar does not keep the
     * other type's tint. The code expects at least three layers.
     */
    private void initRatingBarStyle(RatingBar rb, String cell_Type) {
        LayerDrawable layerDrawable = null;
        if (rb.getProgressDrawable() instanceof LayerDrawable) {
            layerDrawable = (LayerDrawable) rb.getProgressDrawable();
        } else if (rb.getProgressDrawable() instanceof DrawableWrapper) {
            DrawableWrapper drawableWrapper = (DrawableWrapper) rb.getProgressDrawable();
            if (drawableWrapper.getWrappedDrawable() instanceof LayerDrawable) {
                layerDrawable = (LayerDrawable) drawableWrapper.getWrappedDrawable();
            }
        }
        if (layerDrawable != null) {
            Drawable drawable = layerDrawable.getDrawable(2);
            drawable.setColorFilter(mContext.getResources().getColor(R.color.BgYello_F5A623), PorterDuff.Mode.SRC_ATOP);

            if (cell_Type.equals("cell1")) {
                Drawable drawable0 = layerDrawable.getDrawable(0);
                drawable0.setColorFilter(mContext.getResources().getColor(R.color.BgYello_F5A623), PorterDuff.Mode.SRC_ATOP);

                Drawable drawable1 = layerDrawable.getDrawable(1);
                drawable1.setColorFilter(mContext.getResources().getColor(R.color.BgYello_F5A623), PorterDuff.Mode.SRC_ATOP);
            } else if (cell_Type.equals("cell2")) {
                //复用问题解决
                Drawable drawable0 = layerDrawable.getDrawable(0);
                drawable0.setColorFilter(mContext.getResources().getColor(R.color.BgGray_DEDEE0), PorterDuff.Mode.SRC_ATOP);

                Drawable drawable1 = layerDrawable.getDrawable(1);
                drawable1.setColorFilter(mContext.getResources().getColor(R.color.BgGray_DEDEE0), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The 0/1/2 returned here are the viewType values that getItemLayoutId maps to layouts.
        if (mBeans.get(position).cell_Type.equals("cell1")) {
            return 0;
        } else if (mBeans.get(position).cell_Type.equals("cell2")) {
            return 1;
        }
        return 2;
    }

    @Override
    protected void setTextChangedListener(final ViewHolder holder, View itemView) {
        Log.e("error", "setTextChangedListener");
        // Only layouts containing et_comment have this view, so only editable rows get the
        // watcher.
        final EditText et = (EditText) itemView.findViewById(R.id.et_comment);
        if (et != null) {
            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The text is truncated and stored first, and the scroll behaviour is then
                    // refreshed against a 4-line threshold.
                    dealText(et, holder, s);
                    //cell1即第一个item解决滑动冲突
                    solveScrollConflict(et, 4);
                }
            });
        }
    }

    private void solveScrollConflict(EditText et, int max) {
        boolean touchEventIsInterceptedByParent;
        // The line count is captured once per call, and the new touch listener uses that value.
        // Each text change therefore installs a listener with the current answer.
        boolean b = et.getLineCount() > max;
        touchEventIsInterceptedByParent = b;
        et.setOnTouchListener((v, e) -> {
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                // While the text exceeds max lines, down and move ask the parent list not to
                // intercept, so the EditText scrolls itself. Up always hands control back.
                v.getParent().requestDisallowInterceptTouchEvent(touchEventIsInterceptedByParent);
            } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
                v.getParent().requestDisallowInterceptTouchEvent(touchEventIsInterceptedByParent);
            } else if (e.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });
    }

    //实时更新总字数并限制EditText字数
    private void dealText(EditText et, ViewHolder holder, Editable s) {
        // Example: pasting up to 230 characters deletes positions 200–230, resets the text, puts
        // the cursor at the end and shows a toast. The setText call runs this watcher again with
        // 200 characters, which passes without further truncation.
        int selectionStart = et.getText().toString().length();
        int selectionEnd;
        if (s.length() > 200) {
            selectionEnd = selectionStart;
            s.delete(200, selectionEnd);
            et.setText(s);
            et.setSelection(200);
            ToastUtils.showMyToast(mContext.getResources().getText(R.string.str_comment_comment_limit200).toString());
        }
        ((QueryExecutorInfoBean.Content) mBeans.get(holder.getCurrentPosition()).cell_Value).comment = s.toString();
        holder.setText(R.id.tv_limit, s.length() + "/200");
    }

    @Override
    protected void setRatingBarListener(ViewHolder holder, View itemView) {
        RatingBar ratingBar = (RatingBar) holder.getView(R.id.ratingBar);
        if (ratingBar != null) {
            // The float rating is stored as text, so 3.5 is saved as "3.5". fromUser is not
            // checked, so the setRating calls made during binding also write through here.
            ratingBar.setOnRatingBarChangeListener((ratingBar1, v, fromUser) -> {
                ((QueryExecutorInfoBean.Content) mBeans.get(holder.getCurrentPosition()).cell_Value).score = v + "";
            });
        }
    }

    private void setListener(final ViewHolder holder, final Universal_Cell_Class bean) {
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // viewType 0 uses the editable item, 1 the read-only item, and everything else the header
        // layout.
        if (viewType == 0) {
            return R.layout.activity_task_comment_item;
        } else if (viewType == 1) {
            return R.layout.activity_task_comment_item1;
        } else {
            return R.layout.activity_comment_recyclerview_header;
        }
    }

    /**
     * Callbacks keyed by row position, implemented by the hosting context when it supports them.
     */
    public interface ItemClickListener {
        void commit(int position);

        void reset(int position);
    }
}
