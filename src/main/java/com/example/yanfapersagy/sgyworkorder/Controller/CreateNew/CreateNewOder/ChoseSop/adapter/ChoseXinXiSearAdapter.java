/*
 * Binds search results for selectable items. Each row shows the item name with every occurrence of
 * the search keyword drawn as a red TextView between blue fragments, the item's parent names below
 * it, and a checkbox. Tapping a row flips the bean's ischose flag and rebinds the whole list. Each
 * bind then records the row position in map and reports through IsCheckBoxClike whether any row is
 * chosen. Both setKeyword and setIsCheckBoxClike must be called before the first bind, because
 * binding reads both without a null check.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseXxSearBean;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class ChoseXinXiSearAdapter extends BaseRecyclerViewAdapter<ChoseXxSearBean.ContentBean> {

    /**
     * Must be set before binding. It is quoted before use as a String.split pattern, so it is read
     * as plain text, not as a regular expression.
     */
    private String keyword;
    //记录选中的小标
    public HashMap<Integer, Boolean> map = new HashMap<Integer, Boolean>();

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public ChoseXinXiSearAdapter(Context context, List<ChoseXxSearBean.ContentBean> beans) {
        super(context, beans);
    }



    private List<String> stringlist = new ArrayList<>();

    private ChoseXinXiSearAdapter.IsCheckBoxClike isCheckBoxClike;

    public void setIsCheckBoxClike(ChoseXinXiSearAdapter.IsCheckBoxClike isCheckBoxClike) {
        this.isCheckBoxClike = isCheckBoxClike;
    }

    /**
     * Receives true while at least one bound row is chosen, and false once map is empty; it is
     * called on every bind, not only on taps.
     */
    public interface IsCheckBoxClike {
        public void isclikeable(Boolean isClickable);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }


    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.activity_chosesb_search_listview_item;
    }

    @Override
    protected void onBindDataToView(BaseRecyclerViewAdapter<ChoseXxSearBean.ContentBean>.ViewHolder holder, ChoseXxSearBean.ContentBean mBean) {
        // Trailing empty strings are dropped by split. With keyword "pump", "north pump room"
        // gives ["north ", " room"], while "north pump" gives only ["north "].
        String[] split = mBean.getInfo_point().getName().split(Pattern.quote(getKeyword()));
        // When the name ends with the keyword, that last occurrence has no fragment after it. The
        // loop then adds the keyword after every fragment instead of after all but the last.
        boolean b = mBean.getInfo_point().getName().endsWith(getKeyword());
        LinearLayout linearLayout = holder.getView(R.id.top_top);
        // Removes fragment views left by an earlier binding of this recycled row before new ones
        // are added.
        linearLayout.removeAllViews();
        TextView addsop_sopname = holder.getView(R.id.addsop_sopname);

        // An exact match is shown in the fixed red TextView. Splitting a string on itself yields
        // no fragments, so the loop would show nothing.
        if (mBean.getInfo_point().getName().equals(getKeyword())) {
            addsop_sopname.setVisibility(View.VISIBLE);
            addsop_sopname.setText(mBean.getInfo_point().getName());
            addsop_sopname.setTextColor(mContext.getResources().getColor(R.color.red_D44D44));
        } else {
            addsop_sopname.setVisibility(View.GONE);

            // For "north pump room", i=0 adds "north " and then the red keyword. i=1 adds " room"
            // and, being last with b false, adds no keyword, giving north [pump] room.
            for (int i = 0; i < split.length; i++) {
                TextView textView = new TextView(mContext);
                textView.setText(split[i]);
                textView.setTextSize(17);
                textView.setTag(textView.getText());
                textView.setTextColor(mContext.getResources().getColor(R.color.TextBlue_3895f3));
                linearLayout.addView(textView);

                // The cast holds because addView has already given the view LinearLayout
                // parameters, which extend MarginLayoutParams; before addView, getLayoutParams
                // would return null.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
                int top = dip2px(mContext, 15f);
                layoutParams.topMargin = top;
                if (b) {

                    getText(holder);
                } else {
                    if (i != split.length - 1) {
                        getText(holder);
                    }
                }


            }

        }
        // Resets the parent labels and divider visibility so a recycled row does not keep its
        // previous item's values; the loop below then hides parts per parent.
        holder.setText(R.id.jianzhu_tv, "");
        holder.setText(R.id.loucengtv, "");
        holder.getView(R.id.sanjiao).setVisibility(View.VISIBLE);
        holder.getView(R.id.zhongjian_line).setVisibility(View.VISIBLE);
        holder.getView(R.id.bottpmline).setVisibility(View.VISIBLE);
        int i = 0;
        // Each parent with names overwrites the labels, so the last such parent decides the
        // result. One name fills the first label and hides the arrow and bottom line. Two names
        // fill both labels and hide the bottom line. Any other count hides the middle and bottom
        // lines.
        for (i = 0; i < mBean.getParents().size(); i++) {

            ChoseXxSearBean.ContentBean.ParentsBean parentsBean = mBean.getParents().get(i);
            if (parentsBean.getParent_names() != null) {
                if (parentsBean.getParent_names().size() == 1) {
                    holder.setText(R.id.jianzhu_tv, parentsBean.getParent_names().get(0));
                    holder.getView(R.id.sanjiao).setVisibility(View.GONE);
                    holder.getView(R.id.bottpmline).setVisibility(View.GONE);
                } else if (parentsBean.getParent_names().size() == 2) {
                    holder.setText(R.id.jianzhu_tv, parentsBean.getParent_names().get(0));
                    holder.setText(R.id.loucengtv, parentsBean.getParent_names().get(1));
                    holder.getView(R.id.bottpmline).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.zhongjian_line).setVisibility(View.GONE);
                    holder.getView(R.id.bottpmline).setVisibility(View.GONE);
                }
            }
        }

        ImageView imageView1 = (ImageView) holder.getView(R.id.check_check1);

        // Selection bookkeeping happens here on bind; the click handler only toggles the flag and
        // triggers a full rebind.
        if (mBean.ischose) {
            map.put(holder.getCurrentPosition(), true);
            isCheckBoxClike.isclikeable(true);
            imageView1.setImageResource(R.mipmap.checkbox_selected);
            stringlist.add(mBeans.get(holder.getCurrentPosition()).getObj_name());
        } else {
            map.remove(holder.getCurrentPosition());
            imageView1.setImageResource(R.mipmap.checkbox_unselected);
            if (map.size() == 0) {
                isCheckBoxClike.isclikeable(false);
            } else {
                isCheckBoxClike.isclikeable(true);
            }

        }
        holder.getView(R.id.topline_topline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this row's bean, and rebinding the row replaces the
                // listener. notifyDataSetChanged rebinds the visible rows, which updates map and
                // the callback.
                mBean.ischose = !mBean.ischose;

                notifyDataSetChanged();
            }
        });

    }

    /**
     * Converts dp to pixels, rounding to nearest: 15dp at density 1.5 gives 22.5 + 0.5 = 23, and
     * at density 2 gives 30.5, truncated to 30.
     */
    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5F);
    }

    /**
     * Appends one red keyword TextView to the row's fragment container, using the same text size
     * and 15dp top margin as the blue fragments so it lines up with them.
     */
    public void getText(BaseRecyclerViewAdapter<ChoseXxSearBean.ContentBean>.ViewHolder hoder) {
        LinearLayout hoder_top_top = hoder.getView(R.id.top_top);
        TextView textView = new TextView(mContext);
        textView.setText(getKeyword());
        textView.setTextSize(17);
        textView.setTextColor(mContext.getResources().getColor(R.color.red_D44D44));
        hoder_top_top.addView(textView);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
        int top = dip2px(mContext, 15f);
        layoutParams.topMargin = top;
    }
}
