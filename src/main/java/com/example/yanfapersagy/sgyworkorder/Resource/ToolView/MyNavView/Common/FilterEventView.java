/*
 * Builds a vertical filter panel in code: a gray bar with a single clickable title, then on demand
 * a row of side-by-side RecyclerView columns, each with its own FilterAdapter and data list, and a
 * confirm button below them. Later calls find these views by string tags such as "textView0",
 * "ll_list", "certain" and "recyclerView" plus an index. So the expected order is setListener, one
 * of the initEventTitle variants, initContent(number), then showPopupView for each column. Title
 * clicks, confirm clicks and item clicks relayed from the adapters reach the host through
 * onFilterViewClickListener, but only when a listener is set.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewOrder.ChoseObject.FilterAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.Result.FilterBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 事件筛选View
 */
public class FilterEventView extends LinearLayout implements FilterAdapter.onFilterAdapterListener {

    /**
     * One adapter per column, in column order. An index here matches that adapter's tag and the
     * type argument of showPopupView.
     */
    private List<FilterAdapter> mList_adapter = new ArrayList<>();//筛选内容的适配器
    /**
     * One item list per column, each handed to the adapter at the same index when it is created.
     * showPopupView refills these lists in place rather than replacing them.
     */
    private List<List<Universal_Cell_Class>> mList_data = new ArrayList<>();//总数据源
    /**
     * Title item views that take part in the selection reset. It stays null until a title init
     * runs, and the confirm button's click iterates it, so a title init must come before
     * initContent's button is pressed.
     */
    private List<View> mList_title;//title的列表
    private onFilterViewClickListener mListener;
    private Context mContext;

    public FilterEventView(Context context) {
        this(context, null);
    }

    public FilterEventView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public FilterEventView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        mContext = context;
    }

    public FilterEventView setListener(onFilterViewClickListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * 单个标题（灰色背景）
     * @return this
     */
    public FilterEventView initEventTitle(FilterBean[] beans) {
        // Each call appends a new 46dp bar; nothing added earlier is removed.
        LinearLayout ll_title = new LinearLayout(mContext);
        Drawable drawable_ll = mContext.getResources().getDrawable(R.drawable.bg_button_gray);
        ll_title.setBackground(drawable_ll);
        ll_title.setId(R.id.filter_view_ll_title);
        LayoutParams LP_ll_title = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mContext, 46));
        addView(ll_title, LP_ll_title);

        // Reset here so that only the title built by this call is unselected by
        // setOtherNotSelected.
        mList_title = new ArrayList<>();
        View item_title = LayoutInflater.from(mContext).inflate(R.layout.filter_view_title, null);
        ImageView iv_arrow = item_title.findViewById(R.id.iv_arrow);
        TextView tv_title = item_title.findViewById(R.id.tv_title);
        // The text width is the screen width minus 81dp. For example, if dp2px returns 243 for
        // 81dp, a 1080px-wide screen gets 837px.
        tv_title.setWidth(ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 81));
        // A zero width with weight 1 lets the single title take the whole width of the bar.
        LayoutParams LP_item_title = new LayoutParams(0, DensityUtils.dp2px(mContext, 45), 1);
        LP_item_title.gravity = Gravity.LEFT;
        // Only beans[0] is read, so an empty array throws ArrayIndexOutOfBoundsException here.
        tv_title.setText(beans[0].name);
        // setTitle and getTitle find this text later by the tag "textView0".
        tv_title.setTag("textView" + 0);
        ll_title.addView(item_title, LP_item_title);

        mList_title.add(item_title);
        // A click unselects the other titles, flips this title's arrow and text between selected
        // and unselected, and reports position 0.
        item_title.setOnClickListener(v -> {
            setOtherNotSelected(item_title);
            iv_arrow.setSelected(!iv_arrow.isSelected());
            tv_title.setSelected(!tv_title.isSelected());
            if (mListener != null)
                mListener.onTitleClick(0);
        });

        return this;
    }

    /**
     * 单个标题第二版
     * @param beans 标题数据
     * @return this
     */
    public FilterEventView initEventTitleTwo(FilterBean[] beans) {
        // Works like initEventTitle but uses the second background and layout. The bar wraps its
        // content, and the title fills the bar's width with no text width set.
        LinearLayout ll_title = new LinearLayout(mContext);
        Drawable drawable_ll = mContext.getResources().getDrawable(R.drawable.bg_button_gray_two);
        ll_title.setBackground(drawable_ll);
        ll_title.setId(R.id.filter_view_ll_title);
        LayoutParams LP_ll_title = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(ll_title, LP_ll_title);

        mList_title = new ArrayList<>();
        View item_title = LayoutInflater.from(mContext).inflate(R.layout.filter_view_title_two, null);
        ImageView iv_arrow = item_title.findViewById(R.id.iv_arrow);
        TextView tv_title = item_title.findViewById(R.id.tv_title);
        LayoutParams LP_item_title = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mContext, 45));
        tv_title.setText(beans[0].name);
        tv_title.setTag("textView" + 0);
        ll_title.addView(item_title, LP_item_title);

        mList_title.add(item_title);
        item_title.setOnClickListener(v -> {
            setOtherNotSelected(item_title);
            iv_arrow.setSelected(!iv_arrow.isSelected());
            tv_title.setSelected(!tv_title.isSelected());
            if (mListener != null)
                mListener.onTitleClick(0);
        });

        return this;
    }

    /**
     * Unselects the text and arrow of every title except the given one. Passing null unselects all
     * of them, which is what the confirm button does.
     */
    private void setOtherNotSelected(View view_title) {
        for (int i = 0; i < mList_title.size(); i++) {
            if (mList_title.get(i) != view_title) {
                TextView textView = mList_title.get(i).findViewById(R.id.tv_title);
                ImageView imageView = mList_title.get(i).findViewById(R.id.iv_arrow);
                textView.setSelected(false);
                imageView.setSelected(false);
            }
        }
    }

    private void addLine(boolean isTitle) {
        View view_line = new View(mContext);
        if (!isTitle)
            view_line.setTag("line_content");
        view_line.setBackgroundColor(mContext.getResources().getColor(R.color.LineGray_e6e6e6));
        LayoutParams LP_line = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        addView(view_line, LP_line);
    }

    /**
     * Does nothing when no view has the tag textView plus position. For example, position 1 here
     * is a no-op, because only textView0 is ever created.
     */
    public void setTitle(String title, int position) {
        TextView tv_title = findViewWithTag("textView" + position);
        if (tv_title != null)
            tv_title.setText(title);
    }

    /**
     * Returns an empty string when no matching title exists.
     */
    public String getTitle(int position) {
        TextView tv_title = findViewWithTag("textView" + position);
        if (null != tv_title)
            return tv_title.getText().toString();
        else
            return "";
    }

    /**
     * 判断选择框是否可见
     * @return 是与否
     */
    public boolean isVisible() {
        View content_list_view = findViewWithTag("ll_list");
        return content_list_view != null && content_list_view.getVisibility() == VISIBLE;
    }

    /**
     * 判断确定按钮是否可见
     * @return 是与否
     */
    public boolean getCertainView() {
        View certain_view = findViewWithTag("certain");
        if (null == certain_view)
            return false;
        return certain_view.getVisibility() == VISIBLE;
    }

    /**
     * Rebuilds the dropdown part of the panel: it removes the earlier list container, confirm
     * button and content lines, then adds a fresh container, number columns and a new confirm
     * button.
     */
    public FilterEventView initContent(int number) {
        View contentview = findViewWithTag("ll_list");
        if (contentview != null)
            removeView(contentview);
        View certainview = findViewWithTag("certain");
        if (contentview != null)
            removeView(certainview);
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if ("line_content".equals(view.getTag())) {
                removeView(view);
            }
        }
        LinearLayout ll_list = new LinearLayout(mContext);
        ll_list.setTag("ll_list");
        ll_list.setBackground(mContext.getResources().getDrawable(R.drawable.common_line_ffffff_single_all));
        // The list area is fixed at one third of the screen height; a 1920px-tall screen gives
        // 640px.
        int maxHeight = ScreenUtils.getScreenHeight(mContext) / 3;
        LayoutParams LP_ll_list = new LayoutParams(LayoutParams.MATCH_PARENT, maxHeight);
        addView(ll_list, LP_ll_list);

        // Both lists are emptied so that index i again matches column i after the rebuild.
        mList_data.clear();
        mList_adapter.clear();
        for (int i = 0; i < number; i++) {
            RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(mContext).inflate(R.layout.filter_view_item_rv, null, false);
            // Column 0, and any column past 2, keeps the white default. Columns 1 and 2 get the
            // f7f7f7 and f2f2f2 grays.
            int color = R.color.BgWhite_f0ffffff;
            switch (i) {
                case 1:
                    color = R.color.BgGray_f7f7f7;
                    break;
                case 2:
                    color = R.color.BgGray_f2f2f2;
                    break;
            }
            recyclerView.setBackgroundColor(mContext.getResources().getColor(color));
            recyclerView.setTag("recyclerView" + i);
            // A zero width with weight 1 splits the row evenly; with 3 columns, each takes a
            // third.
            LayoutParams LP_content = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            ll_list.addView(recyclerView, LP_content);

            ArrayList<Universal_Cell_Class> universalCellClasses = new ArrayList<>();
            mList_data.add(universalCellClasses);
            FilterAdapter adapter = new FilterAdapter(mContext, universalCellClasses);
            // The adapter is tagged with its column index and registered with this view, so its
            // item clicks arrive in onItemClick along with that index.
            mList_adapter.add(adapter.setTag(i).setListener(this));
            RecyclerView rv = findViewWithTag("recyclerView" + i);
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            rv.setAdapter(adapter);
        }
        // The confirm button sits below the list. A click unselects every title, then notifies the
        // listener.
        TextView certain_view = new TextView(mContext);
        certain_view.setTag("certain");
        LayoutParams LP_view = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mContext, 46));
        LP_view.gravity = Gravity.BOTTOM;
        certain_view.setTextSize(17);
        certain_view.setTextColor(mContext.getResources().getColor(R.color.TextGreen_3BACB2));
        certain_view.setText("确定");
        certain_view.setBackground(mContext.getResources().getDrawable(R.drawable.common_line_ffffff_double_two));
        certain_view.setGravity(Gravity.CENTER);
        certain_view.setElevation(10);
        addView(certain_view, LP_view);
        certain_view.setOnClickListener(v -> {
            setOtherNotSelected(null);
            if (mListener != null)
                mListener.onCertainClick();
        });
        return this;
    }

    /**
     * Shows or hides the list container and the confirm button together. Either one is skipped if
     * initContent has not built it yet.
     */
    public void setContentViewVisibility(int visibility) {
        View contentview = findViewWithTag("ll_list");
        if (contentview != null)
            contentview.setVisibility(visibility);
        View certain_view = findViewWithTag("certain");
        if (certain_view != null)
            certain_view.setVisibility(visibility);
    }

    /**
     * Replaces the items of column type in place and asks that column's adapter to clear its
     * filter state. A type at or beyond the column count only shows a short toast, while a
     * negative type throws from get.
     */
    public void showPopupView(List<Universal_Cell_Class> objects, int type) {
        if (mList_data.size() > type) {
            mList_data.get(type).clear();
            mList_data.get(type).addAll(objects);
            mList_adapter.get(type).clearFilterState();
        } else {
            Toast.makeText(mContext, "越界了" + type, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(int objectId, int adapterTag) {
        // Forwards an adapter item click together with its column index; the click is dropped when
        // no listener is set.
        if (mListener != null) {
            Log.e("tag FilterView before", "pos=" + objectId + ",type=" + adapterTag);
            mListener.onContentItemClick(objectId, adapterTag);
            Log.e("tag FilterView after", "pos=" + objectId + ",type=" + adapterTag);
        }
    }

    /**
     * Host callbacks. In this class onTitleClick always receives 0, because only one title exists.
     */
    public interface onFilterViewClickListener {
        void onTitleClick(int position);

        void onCertainClick();

        void onContentItemClick(int object_id, int adapterTag);
    }
}
