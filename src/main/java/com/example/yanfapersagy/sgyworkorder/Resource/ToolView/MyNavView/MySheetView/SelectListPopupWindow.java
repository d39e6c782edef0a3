/*
 * Builds a bottom sheet entirely in code as a white column: title row, top button row, a list
 * capped at half the screen height, a grey gap and a bottom button row. Every extra row stays
 * hidden until its setter shows it. setList and setSelect each push the list, the selection and
 * the type to the one adapter together, so they can be called in either order. An item click
 * closes the sheet first and then calls each of the three kinds of item listener that has been
 * set.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.AssetManage.Personal.Personal_Select_Text_Adapter;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet that lists items to pick from: an optional title, an optional top button, the
 * list (rows drawn by Personal_Select_Text_Adapter for the type given to setList) and an optional
 * bottom button. A picked row closes the sheet and its index (from 0) goes to the item listener.
 * The buttons close the sheet and reach the constructor's listener with their tag: 0 for the top
 * button, 1 for the bottom button.
 */
public class SelectListPopupWindow extends PopupWindow {
    /**
     * Kept to build the rows and to give the adapter a context on every setItems call.
     */
    private final Activity mActivity;
    private final View.OnClickListener mBtnListener;
    private final TextView mTvTitle, mTvBtn, mTvBtnBottom;
    private final View mGap;
    private final Personal_Select_Text_Adapter mAdapter = new Personal_Select_Text_Adapter();
    /**
     * Never null: setList swaps a null argument for an empty list.
     */
    private List<?> mList = new ArrayList<>();
    private String mType = "String";
    /**
     * The selection as setSelect received it, counting from 1. It is sent on unchanged to the
     * adapter with every list update.
     */
    private int mSelect;
    /**
     * The three item listeners are independent and may all be set at once; an item click calls
     * them in field order.
     */
    private OnRecyclerViewItemClickListener mRecyclerListener;
    private OnItemClickListener mItemListener;
    private DateBackListener mDateBackListener;

    public SelectListPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        mActivity = context;
        mBtnListener = itemsOnClick;
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // Title and buttons share one row style and differ only in colour and text size. Each
        // starts hidden (see newRow).
        mTvTitle = newRow(Color.parseColor("#A6A6A6"), 14);
        mTvBtn = newRow(Color.parseColor("#272727"), 16);
        // The tags are what the constructor's listener sees on the clicked view: 0 means the top
        // button and 1 the bottom button.
        mTvBtn.setTag(0);
        mTvBtnBottom = newRow(Color.parseColor("#272727"), 16);
        mTvBtnBottom.setTag(1);
        MaxHeightRecyclerView recyclerView = new MaxHeightRecyclerView(context);
        // The list never grows taller than half the screen. For example, on a 2000 px screen it is
        // capped at 1000 px and scrolls beyond that.
        recyclerView.setMaxHeight(context.getResources().getDisplayMetrics().heightPixels / 2);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        root.addView(mTvTitle);
        root.addView(mTvBtn);
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mGap = new View(context);
        mGap.setBackgroundColor(Color.parseColor("#F2F2F2"));
        mGap.setVisibility(View.GONE);
        // An 8 dp grey band, e.g. 24 px at density 3. It separates the list from the bottom button
        // and is only shown together with that button.
        root.addView(mGap, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (8 * density)));
        root.addView(mTvBtnBottom);
        // The sheet is dismissed before the listener runs, so a listener that opens another sheet
        // or dialog does not have this one still on top.
        View.OnClickListener buttonClick = v -> {
            dismiss();
            if (mBtnListener != null) mBtnListener.onClick(v);
        };
        mTvBtn.setOnClickListener(buttonClick);
        mTvBtnBottom.setOnClickListener(buttonClick);
        // The same order holds here: dismiss first, then the position, counted from 0, goes to
        // every listener that is set.
        mAdapter.setOnItemClickListener((view, position) -> {
            dismiss();
            if (mRecyclerListener != null) mRecyclerListener.onItemClick(position);
            if (mItemListener != null) mItemListener.itemClick(position);
            if (mDateBackListener != null) mDateBackListener.click(position);
        });
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable makes a tap outside the sheet or the back key
        // close it. A background drawable, even a transparent one, is set so that outside touches
        // are delivered on older Android versions.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(R.style.pop_bottom_show);
    }

    /**
     * Makes a hidden 48 dp high, full-width row with centred text in the given colour and sp size.
     */
    private TextView newRow(int color, int sp) {
        TextView tv = new TextView(mActivity);
        int h = (int) (48 * mActivity.getResources().getDisplayMetrics().density);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setVisibility(View.GONE);
        return tv;
    }

    /** The items and the name of their kind ("String", "UserContent", "WarehouseList", ...). */
    public void setList(List<?> list, String type) {
        // A null list becomes an empty one, so the adapter always receives a list.
        mList = list == null ? new ArrayList<>() : list;
        mType = type;
        // The adapter takes the list, the context, the selection and the type in one call, so any
        // earlier setSelect value is kept.
        mAdapter.setItems(mList, mActivity, mSelect, mType);
        mAdapter.notifyDataSetChanged();
    }

    /** Highlights row select - 1 (select counts from 1; 0 or less highlights nothing). */
    public void setSelect(int select) {
        mSelect = select;
        // The current list and type are sent again with the new selection, because the adapter
        // receives all four values in one call.
        mAdapter.setItems(mList, mActivity, mSelect, mType);
        mAdapter.notifyDataSetChanged();
    }

    /** Shows the row at position (from 0) in red, e.g. a delete entry. */
    public void setRedText(int position) {
        // Passes the position and true to the adapter's own red-text setting.
        mAdapter.setRedText(position, true);
    }

    public void setTitle(boolean show, String title) {
        mTvTitle.setText(title);
        // The text is set even when show is false, so it is already in place if the row is shown
        // later.
        mTvTitle.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setBtn(boolean show, String text) {
        mTvBtn.setText(text);
        mTvBtn.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setBtnbottom(boolean show, String text) {
        mTvBtnBottom.setText(text);
        mTvBtnBottom.setVisibility(show ? View.VISIBLE : View.GONE);
        // The grey gap follows the bottom button, so hiding the button also removes the gap.
        mGap.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Three overloads, one for each listener type. Two of the types are abstract classes, so only
     * this overload can take a lambda.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mRecyclerListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemListener = listener;
    }

    public void setOnItemClickListener(DateBackListener listener) {
        this.mDateBackListener = listener;
    }

    /** Closes the sheet at once, without its closing animation. */
    public void dismissImmediately() {
        // Clearing the animation style before dismiss skips the exit animation. Restoring it
        // afterwards means the next show still slides in.
        setAnimationStyle(0);
        dismiss();
        setAnimationStyle(R.style.pop_bottom_show);
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int position);
    }

    /** A class, not an interface, so a lambda given to setOnItemClickListener is never ambiguous. */
    public abstract static class OnItemClickListener {
        public abstract void itemClick(int position);
    }

    /** A class, not an interface, so a lambda given to setOnItemClickListener is never ambiguous. */
    public abstract static class DateBackListener {
        public abstract void click(int index);
    }
}
