/*
 * Shows a list of strings in a popup anchored below a view, with the popup width fitted to the
 * longest entry. The constructor binds the list, picks the longest string and measures it with the
 * item layout's own text paint to set the width, which showAtDefault then uses to place the popup.
 * Tapping an item closes the popup and reports its position to the registered ItemClickListener.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Base.BaseFreeLocationPopupWindow;

import java.util.List;

public class FreeLocationListPopWindow extends BaseFreeLocationPopupWindow {
    private ItemClickListener mListener;
    private Context mContext;
    /**
     * Measured popup width in pixels; stays 0 if the item layout has no tv_name.
     */
    private int mWidth;
    private MyAdapter mAdapter;
    private RecyclerView mLv_list;

    public FreeLocationListPopWindow(Context context, List<String> data) {
        super(context);
        mContext = context;
        mAdapter = new MyAdapter(context, data);
        mLv_list = mPopupLayout.findViewById(R.id.lv_list);
        mLv_list.setLayoutManager(new LinearLayoutManager(context));
        mLv_list.setAdapter(mAdapter);
        // Adds 10dp on each side of the longest label.
        setWidth(DensityUtils.dp2px(mContext, 10), traverseToGetMax(data));
    }

    /**
     * Picks the entry with the most characters; the strict comparison keeps the first one on ties.
     * When IsNull reports the list empty, it returns an empty string, which measures to zero, so
     * the width comes from the margins alone.
     */
    private String traverseToGetMax(List<String> data) {
        if (CommonUtils.IsNull(data)) return "";
        String maxLength_Text = data.get(0);
        for (int i = 1; i < data.size(); i++) {
            if (maxLength_Text.length() <  data.get(i).length()) {
                maxLength_Text = data.get(i);
            }
        }
        return maxLength_Text;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mListener = itemClickListener;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.common_free_location_list_pop;
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    private class MyAdapter extends BaseRecyclerViewAdapter<String> {

        public MyAdapter(Context mContext, List<String> beans) {
            super(mContext, beans);
        }

        @Override
        protected int getItemLayoutId(int viewType) {
            return R.layout.common_free_location_list_pop_item;
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        protected void onBindDataToView(ViewHolder holder, String bean) {
            holder.setText(R.id.tv_name, bean);
        }

        /**
         * Closes the popup before notifying, so the listener sees it already dismissed.
         */
        @Override
        protected void onItemClick(int position) {
            dismiss();
            if (mListener != null) {
                mListener.onItemClick(position);
            }
        }
    }

    public void setWidth(int magin, String maxLength_Text) {
        // The item layout is inflated detached only to borrow its TextView's Paint, so the
        // measurement uses the same text size as the rows.
        View item = LayoutInflater.from(mContext).inflate(R.layout.common_free_location_list_pop_item, null, false);
        TextView mTvName = item.findViewById(R.id.tv_name);
        if (mTvName != null) {
            float length = mTvName.getPaint().measureText(maxLength_Text);
            // The fractional text width is truncated; for example, 120.7 px of text with a 30 px
            // margin gives 120 + 60 = 180 px.
            int width = (int) length + 2 * magin;
            mWidth = width;
            setWidth(width);
        }
    }

    /**
     * Shows the popup below the anchor. x is chosen so the
     * popup's right edge lands 15dp right of the anchor's horizontal centre. The coordinates use
     * the anchor's position on screen.
     */
    public void showAtDefault(View view) {
        int[] position = new int[2];
        view.getLocationOnScreen(position);
        int offsetY = position[1] + view.getHeight();

        // For example, an anchor at x 600 that is 100 px wide, with mWidth 300 and 15dp equal to
        // 45 px, gives x = 600 + 50 - 255 = 395. The right edge then sits at 695, which is 45 px
        // past the anchor's centre at 650.
        showAtLocation(view, 0, position[0] + view.getWidth() / 2 - (mWidth - DensityUtils.dp2px(view.getContext(), 15)), offsetY);

    }

}
