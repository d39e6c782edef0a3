/*
 * Builds a filter panel like the event variant, but with a bar of three titles, a list area half
 * the screen tall and a translucent mask below the confirm button. initTitle always creates three
 * title slots and hides any slot that beans does not fill, so the tags textView0 to textView2
 * always exist afterwards. initContent builds the columns, confirm button and mask, and later
 * calls find them by tag, so it must run before showPopupView, showPopupClickView or
 * setContentViewVisibility have any effect. Title, confirm and item clicks go to
 * onFilterViewClickListener, and FilterViewConstant holds integer codes for filter kinds.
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
import android.widget.RelativeLayout;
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
 * 筛选View
 */
public class FilterView extends LinearLayout implements FilterAdapter.onFilterAdapterListener {

    /**
     * One adapter per column; an index here equals that adapter's tag and the type argument of the
     * showPopup methods.
     */
    private List<FilterAdapter> mList_adapter = new ArrayList<>();//筛选内容的适配器
    /**
     * Per-column item lists, each handed to the adapter at the same index. Both showPopup methods
     * refill these lists in place.
     */
    private List<List<Universal_Cell_Class>> mList_data = new ArrayList<>();//总数据源
    /**
     * The three title slots, including hidden ones. This stays null until initTitle runs, and the
     * confirm button's click iterates it.
     */
    private List<View> mList_title;//title的列表
    private onFilterViewClickListener mListener;
    private Context mContext;

    public FilterView(Context context) {
        this(context, null);
    }

    public FilterView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public FilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        mContext = context;
    }

    public FilterView setListener(onFilterViewClickListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Returns this so that calls can chain, for example
     * setListener(...).initTitle(...).initContent(n).
     */
    public FilterView initTitle(FilterBean[] beans) {
        LinearLayout ll_title = new LinearLayout(mContext);
        Drawable drawable_ll = mContext.getResources().getDrawable(R.drawable.common_line_ffffff_single_all);
        ll_title.setBackground(drawable_ll);
        ll_title.setId(R.id.filter_view_ll_title);
        LayoutParams LP_ll_title = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mContext, 46));
        addView(ll_title, LP_ll_title);

        // Each title may use a third of the screen width minus 33dp. For example, on a 1080px-wide
        // screen where dp2px gives 99 for 33dp, that is 360 - 99 = 261px.
        int maxTextWidth = ScreenUtils.getScreenWidth(mContext) / 3 - DensityUtils.dp2px(mContext, 33);

        mList_title = new ArrayList<>();
        // Always three slots whatever beans holds, so the titles keep even thirds of the bar.
        for (int i = 0; i < 3; i++) {
            View item_title = LayoutInflater.from(mContext).inflate(R.layout.filter_view_title, null);
            RelativeLayout ll_root = item_title.findViewById(R.id.ll_root);
            ImageView iv_arrow = item_title.findViewById(R.id.iv_arrow);
            TextView tv_title = item_title.findViewById(R.id.tv_title);
            tv_title.setMaxWidth(maxTextWidth);
            LayoutParams LP_item_title = new LayoutParams(0, DensityUtils.dp2px(mContext, 45), 1);
            LP_item_title.gravity = Gravity.CENTER;
            // INVISIBLE keeps the slot's space, and disabling it stops the click listener set
            // below from firing.
            if (i >= beans.length) {
                ll_root.setVisibility(INVISIBLE);
                item_title.setEnabled(false);
            } else {
                tv_title.setText(beans[i].name);
                // A title with exactly this name is styled as small blue text without an arrow,
                // but it still toggles and reports its position. A null name throws here.
                if (beans[i].name.equals("班次说明")) {
                    tv_title.setTextSize(12);
                    tv_title.setTextColor(mContext.getResources().getColor(R.color.TextBlue_2f48b7));
                    iv_arrow.setVisibility(View.GONE);
                }
            }
            tv_title.setTag("textView" + i);
            ll_title.addView(item_title, LP_item_title);

            mList_title.add(item_title);
            // Copied into an effectively final local so that each lambda reports its own slot
            // index.
            int position = i;
            item_title.setOnClickListener(v -> {
                setOtherNotSelected(item_title);
                iv_arrow.setSelected(!iv_arrow.isSelected());
                tv_title.setSelected(!tv_title.isSelected());
                if (mListener != null)
                    mListener.onTitleClick(position);
            });
        }

        return this;
    }

    /**
     * Unselects the text and arrow of every slot except the given one; passing null unselects all
     * three.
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
     * A no-op when no title has that tag. Positions 0 to 2 always match once initTitle has run.
     */
    public void setTitle(String title, int position) {
        TextView tv_title = findViewWithTag("textView" + position);
        if (tv_title != null)
            tv_title.setText(title);
    }

    /**
     * 判断选择框是否可见
     * @return 是与否
     */
    public boolean isVisible() {
        // True only after initContent has built the list container and it is visible.
        View content_list_view = findViewWithTag("ll_list");
        if (content_list_view != null && content_list_view.getVisibility() == VISIBLE)
            return true;
        return false;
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
     * Rebuilds the list container, columns, confirm button and mask, removing the earlier set
     * first so that repeated calls do not stack them.
     */
    public FilterView initContent(int number) {
        View contentview = findViewWithTag("ll_list");
        if (contentview != null)
            removeView(contentview);
        View certainview = findViewWithTag("certain");
        if (contentview != null)
            removeView(certainview);
        View viewBottom = findViewWithTag("viewBottom");
        if (contentview != null)
            removeView(viewBottom);
        // Removes children tagged line_content, which addLine(false) would add.
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if ("line_content".equals(view.getTag())) {
                removeView(view);
            }
        }
        LinearLayout ll_list = new LinearLayout(mContext);
        ll_list.setTag("ll_list");
        ll_list.setBackground(mContext.getResources().getDrawable(R.drawable.common_line_ffffff_single_all));
        // The list area here is half the screen height; a 1920px-tall screen gives 960px.
        int maxHeight = ScreenUtils.getScreenHeight(mContext) / 2;
        LayoutParams LP_ll_list = new LayoutParams(LayoutParams.MATCH_PARENT, maxHeight);
        addView(ll_list, LP_ll_list);

        // Both lists are emptied so that index i matches column i again after the rebuild.
        mList_data.clear();
        mList_adapter.clear();
        for (int i = 0; i < number; i++) {
            RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(mContext).inflate(R.layout.filter_view_item_rv, null, false);
            // Column 0, and any column past 2, stays white; columns 1 and 2 get the f7f7f7 and
            // f2f2f2 grays.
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
            // A zero width with weight 1 gives every column an equal share of the row.
            LayoutParams LP_content = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            ll_list.addView(recyclerView, LP_content);

            ArrayList<Universal_Cell_Class> universalCellClasses = new ArrayList<>();
            mList_data.add(universalCellClasses);
            FilterAdapter adapter = new FilterAdapter(mContext, universalCellClasses);
            // Tags the adapter with its column index and registers this view, so onItemClick
            // receives that index.
            mList_adapter.add(adapter.setTag(i).setListener(this));
            RecyclerView rv = findViewWithTag("recyclerView" + i);
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            rv.setAdapter(adapter);
        }
        // The confirm button below the list unselects all titles, then notifies the listener.
        TextView certain_view = new TextView(mContext);
        certain_view.setTag("certain");
        LayoutParams LP_view = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mContext, 46));
        LP_view.gravity = Gravity.BOTTOM;
        certain_view.setTextSize(17);
        certain_view.setTextColor(mContext.getResources().getColor(R.color.TextGreen_3BACB2));
        certain_view.setText("确定");
        certain_view.setBackground(mContext.getResources().getDrawable(R.drawable.common_line_ffffff_double));
        certain_view.setGravity(Gravity.CENTER);
        addView(certain_view, LP_view);
        certain_view.setOnClickListener(v -> {
            setOtherNotSelected(null);
            if (mListener != null)
                mListener.onCertainClick();
        });

        // 半透明遮罩，拦截下方的触摸事件
        View view_bottom = new View(mContext);
        view_bottom.setTag("viewBottom");
        view_bottom.setBackgroundColor(mContext.getResources().getColor(R.color.black_272727));
        view_bottom.setAlpha(0.446f);
        // A zero height with weight 1 makes the mask fill whatever vertical space remains below
        // the confirm button.
        LayoutParams LP_bottom = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1);
        addView(view_bottom, LP_bottom);
        view_bottom.setOnTouchListener((v, event) -> true);
        return this;
    }

    /**
     * Toggles the list, the confirm button and the mask as one unit, skipping any that are not yet
     * built.
     */
    public void setContentViewVisibility(int visibility) {
        View contentview = findViewWithTag("ll_list");
        if (contentview != null)
            contentview.setVisibility(visibility);
        View certain_view = findViewWithTag("certain");
        if (certain_view != null)
            certain_view.setVisibility(visibility);
        View viewBottom = findViewWithTag("viewBottom");
        if (viewBottom != null)
            viewBottom.setVisibility(visibility);
    }

    /**
     * Refills column type in place and has its adapter clear its filter state. An out-of-range
     * type at or above the column count only shows a toast, while a negative type throws.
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

    /**
     * Like showPopupView, except that it only calls notifyDataSetChanged on the adapter instead of
     * clearing its filter state.
     */
    public void showPopupClickView(List<Universal_Cell_Class> objects, int type) {
        if (mList_data.size() > type) {
            mList_data.get(type).clear();
            mList_data.get(type).addAll(objects);
            mList_adapter.get(type).notifyDataSetChanged();
        } else {
            Toast.makeText(mContext, "越界了" + type, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(int objectId, int adapterTag) {
        // Forwards an item click with its column index only when a listener is set.
        if (mListener != null) {
            Log.e("tag FilterView before", "pos=" + objectId + ",type=" + adapterTag);
            mListener.onContentItemClick(objectId, adapterTag);
            Log.e("tag FilterView after", "pos=" + objectId + ",type=" + adapterTag);
        }
    }

    /**
     * Host callbacks. onTitleClick receives the slot index, 0 to 2.
     */
    public interface onFilterViewClickListener {
        void onTitleClick(int position);

        void onCertainClick();

        void onContentItemClick(int object_id, int adapterTag);
    }

    /**
     * Integer codes for filter kinds; the seven values cover 0 to 6, each used exactly once.
     */
    public static class FilterViewConstant {
        public static final int SHAFT = 4;
        public static final int SPACE = 1;//空间
        public static final int BUILDING = 6;//楼栋
        public static final int MAJOR = 5;//专业
        public static final int FLOOR = 3;//楼层
        public static final int EQUIPMENT_TYPE = 0;//设备类型
        public static final int SPACE_TYPE = 2;//空间类型
    }
}
