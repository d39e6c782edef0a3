/*
 * Keeps a copy of a section header pinned over the top of a RecyclerView that uses a
 * LinearLayoutManager. On each onDrawOver it finds the first visible child that StickyView marks
 * as sticky and records its adapter position. It binds the matching section's data into a single
 * ViewHolder created once from the adapter. It draws that holder's view shifted up by
 * mStickyItemViewMarginTop so the next header can push it out. The copy is never attached, so an
 * item touch listener hit-tests its add button by hand and clicks it, and drawStickyItemView
 * routes that click to OnClickItem.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.StickyRecyclerView;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 功    能：recyclerview 设置悬停
 */

public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    private static final String TAG = "StickyItemDecoration";
    private StickyView mStickyView;
    private Paint mPaint;
    private LinearLayoutManager mLayoutManager;

    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;
    /**
     * The one holder reused for every section; it is rebound only when the pinned section changes.
     */
    private RecyclerView.ViewHolder mViewHolder;

    private OnClickItem onClickItem;

    /**
     * 保存置顶ItemView的left和top left默认==0
     */
    private View mStickyItemView;
    /**
     * How far the copy is drawn above the top edge: 0 when pinned, up to mStickyItemViewHeight
     * when the next header pushes it out; isOnStickyAdd applies the same shift to its hit area.
     */
    private int mStickyItemViewMarginTop;
    private int mStickyItemViewHeight;
    /**
     * Reset at the start of each frame and set only by drawStickyItemView, so taps are not taken
     * while no copy is shown.
     */
    private boolean mStickyItemDrawn;
    /**
     * Adapter positions of sticky items, appended in the order first seen and never duplicated;
     * the entry before the current header's names the section to show while that header is still
     * below the top.
     */
    private List<Integer> mStickyPositionList = new ArrayList<>();
    private boolean mCurrentUIFindStickView;
    /**
     * Last position bound into the holder, -1 before the first bind; binding the same position
     * again is skipped, so no rebind or remeasure happens.
     */
    private int mBindDataPosition = -1;

    /**
     * Both the sticky test and the view type used to create the header holder come from the
     * StickyView built here.
     */
    public StickyItemDecoration(int stickyItViewType) {
        this.mStickyView = new ExampleStickyView(stickyItViewType);
        initPaint();
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);//抗锯齿
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // With an empty adapter the method returns before drawing, so the flag stays false and
        // taps pass through.
        mStickyItemDrawn = false;
        if (parent.getAdapter().getItemCount() <= 0) {
            return;
        }
        // Any other layout manager throws ClassCastException here.
        mLayoutManager = (LinearLayoutManager) parent.getLayoutManager();

        mCurrentUIFindStickView = false;

        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            if (!mStickyView.isStickyView(view)) {
                continue;
            }
            mCurrentUIFindStickView = true;
            //获取置顶的ViewHolder
            getStickyViewHolder(parent);

            //缓存悬浮ItemView在RecyclerView中的Position
            cacheStickyViewPosition(i);

            boolean moveWithPreStickyViewPosition = true;
            //当该条目置顶ItemView滚动到头，就滚动上面包裹的StickyView
            if (view.getTop() <= 0) {
                bindDataForStickyView(mLayoutManager.findFirstVisibleItemPosition(), parent.getMeasuredWidth());
            } else if (mStickyPositionList.size() > 0) {
                //当前包裹StickyView它的置顶ItemView距离顶部的距离大于0
                if (mStickyPositionList.size() == 1) {
                    //1、当前只有一个条目被缓存了悬浮ItemView的position，代表是第一个置顶条目或者是第二个
                    moveWithPreStickyViewPosition = false;
                } else {
                    // Same position rule as cacheStickyViewPosition, so lastIndexOf finds the
                    // entry just appended; at index 0 there is no earlier section and nothing is
                    // bound.
                    int childAtRecyclerViewPosition = getStickyViewPositionOfRecyclerView(i);
                    int index = mStickyPositionList.lastIndexOf(childAtRecyclerViewPosition);
                    if (index >= 1) {
                        //获取上一个悬浮条目的ItemView 并且绑定数据
                        bindDataForStickyView(mStickyPositionList.get(index - 1), parent.getMeasuredWidth());
                        //移除本条缓存悬浮ItemView 防止重复显示
                        mStickyPositionList.remove(index);
                    }
                }
            }
            //判断是否置顶还是跟随RecyclerView滚动
            if (view.getTop() > 0 && view.getTop() <= mStickyItemViewHeight && moveWithPreStickyViewPosition) {
                // Example: header height 60 and an incoming header at top 20 give margin 40, so
                // the copy spans -40 to 20 and ends where the incoming header begins.
                mStickyItemViewMarginTop = mStickyItemViewHeight - view.getTop();
                drawStickyItemView(c);
            } else if (view.getTop() > 0 && !moveWithPreStickyViewPosition) {
                // The only known header has not reached the top, so no section is active; with the
                // list emptied, the code after the loop draws nothing.
                mStickyPositionList.clear();
                //清空悬浮ItemView
                mCurrentUIFindStickView = false;
                //清空悬浮布局
                clearDataForStickyView(c, parent.getMeasuredWidth());

            } else {
                // Pinned at 0 unless a second visible header is within one header height of the
                // top. Example: height 60 and a second header at top 45 give margin 15.
                mStickyItemViewMarginTop = 0;
                View view1 = getNextStickyView(parent);
                if (view1 != null) {
                    if (view1.getTop() <= mStickyItemViewHeight) {
                        mStickyItemViewMarginTop = mStickyItemViewHeight - view1.getTop();
                    }
                }
                drawStickyItemView(c);
            }
            // Only the first sticky child, in child order, is handled per frame.
            break;
        }


        // No sticky child on screen, so the last bound section stays pinned at margin 0.
        if (!mCurrentUIFindStickView) {
            //当前页面没有置顶ItemView 0、清空一些缓存字段
            mStickyItemViewMarginTop = 0;
            //判断列表是不是滚动到最后 获取最后一个StickyView的ViewHolder 并且绑定数据
            if (mLayoutManager.findFirstVisibleItemPosition() + parent.getChildCount() == parent.getAdapter().getItemCount()) {
                // Reached when the last adapter item is attached, for example first visible 3 plus
                // 7 children equals 10 items.
                if (mStickyPositionList.size() > 0) {
                    bindDataForStickyView(mStickyPositionList.get(mStickyPositionList.size() - 1), parent.getMeasuredWidth());
                }
            }
            //1、绘制悬浮ItemView
            if (mStickyPositionList.size() > 0) {
                drawStickyItemView(c);

            }
        }

    }

    /**
     * Counts sticky children in order and returns the second one; returns null when fewer than two
     * are visible.
     */
    private View getNextStickyView(RecyclerView parent) {
        View view = null;
        //利用循环去找到第二个悬停itemview
        int index = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View cView = parent.getChildAt(i);
            if (mStickyView.isStickyView(cView)) {
                index++;
                view = cView;
            }
            if (index == 2) {
                break;
            }
        }
        if (index >= 2) {
            return view;
        }
        return null;
    }

    /**
     * Height comes from the laid-out bounds, so it changes only when measureLayoutStickyItemView
     * relays out; without a holder nothing changes, mBindDataPosition included.
     */
    private void bindDataForStickyView(int position, int width) {
        if (mBindDataPosition == position) {
            return;
        }
        if (mViewHolder != null) {
            mBindDataPosition = position;
            mAdapter.onBindViewHolder(mViewHolder, position);
            //对RecyclerView中的ItemView进行测绘，测量Measure->布局layout
            measureLayoutStickyItemView(width);
            //获取悬停条目的高度
            mStickyItemViewHeight = mViewHolder.itemView.getBottom() - mViewHolder.itemView.getTop();
        }
    }

    /**
     * Draws the copy shifted up by its full measured height, so it lies wholly above the top.
     * Example: height 60 places it from -60 to 0. Nothing is drawn before the first bind.
     */
    private void clearDataForStickyView(Canvas c, int width) {
        if (mBindDataPosition < 0) {
            return;
        }
        if (mStickyItemView == null) {
            return;
        }
        int saveCount = c.save();

        c.translate(0, -getStickyItemViewHeight(width));
        mStickyItemView.draw(c);
        c.restoreToCount(saveCount);
    }

    /**
     * 缓存悬浮ItemView在RecyclerView中的Position
     */
    private void cacheStickyViewPosition(int i) {
        int positionInRecyclerView = getStickyViewPositionOfRecyclerView(i);
        if (!mStickyPositionList.contains(positionInRecyclerView)) {
            mStickyPositionList.add(positionInRecyclerView);
        }
    }


    /**
     * Takes the adapter position as the first visible position plus the child index. Example:
     * first visible 14 and child 2 give 16.
     */
    private int getStickyViewPositionOfRecyclerView(int i) {
        int firstVisiblePosition = mLayoutManager.findFirstVisibleItemPosition();
        return firstVisiblePosition + i;
    }


    /**
     * The body runs once; later calls return early because mAdapter is already set.
     */
    private void getStickyViewHolder(RecyclerView parent) {
        if (mAdapter != null) {
            return;
        }
        //Adapter
        mAdapter = parent.getAdapter();
        //ViewHolder
        mViewHolder = mAdapter.onCreateViewHolder(parent, mStickyView.getStickViewType());

        mStickyItemView = mViewHolder.itemView;
        // The copy is only drawn, never attached, so it gets no touches of its own; this listener
        // routes taps on its add button instead.
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Intercepting only a down on the button keeps scrolling elsewhere and sends the
                // rest of that gesture to onTouchEvent.
                return e.getAction() == MotionEvent.ACTION_DOWN && isOnStickyAdd(e);
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_UP && isOnStickyAdd(e)) {
                    // performClick runs the listener that drawStickyItemView set, which calls
                    // OnClickItem.
                    mStickyItemView.findViewById(R.id.task_cell5_add).performClick();
                }
            }
        });
    }

    /**
     * The button's bounds are moved into the item's coordinates, then shifted by the same margin
     * used for drawing. Example: a button at y 10 to 50 with margin 20 is hit at y -10 to 30.
     */
    private boolean isOnStickyAdd(MotionEvent e) {
        if (!mStickyItemDrawn || !(mStickyItemView instanceof ViewGroup)) {
            return false;
        }
        View add = mStickyItemView.findViewById(R.id.task_cell5_add);
        if (add == null || add == mStickyItemView) {
            return false;
        }
        Rect r = new Rect();
        add.getDrawingRect(r);
        ((ViewGroup) mStickyItemView).offsetDescendantRectToMyCoords(add, r);
        r.offset(0, -mStickyItemViewMarginTop);
        return r.contains((int) e.getX(), (int) e.getY());
    }


    private void measureLayoutStickyItemView(int parentWidth) {
        if (mStickyItemView == null) {
            return;
        }
        // When no layout is pending, the previous size and layout are kept.
        if (mStickyItemView.isLayoutRequested()) {
            //固定宽度是parent.getMeasuredWidth()
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY);
            ViewGroup.LayoutParams lp = mStickyItemView.getLayoutParams();
            int heightMeasureSpec;
            if (lp != null && lp.height > 0) {
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY);
            } else {
                // A layout height that is not positive is measured as UNSPECIFIED, so the view
                // takes its content height.
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            }
            mStickyItemView.measure(widthMeasureSpec, heightMeasureSpec);
            mStickyItemView.layout(0, 0, mStickyItemView.getMeasuredWidth(), mStickyItemView.getMeasuredHeight());
        }
    }

    /**
     * Measures without laying out; the result is used only to move the copy out of sight.
     */
    private int getStickyItemViewHeight(int parentWidth) {
        if (mStickyItemView == null) {
            return 0;
        }
        //固定宽度是parent.getMeasuredWidth()
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY);
        ViewGroup.LayoutParams lp = mStickyItemView.getLayoutParams();
        int heightMeasureSpec;
        if (lp != null && lp.height > 0) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY);
        } else {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        mStickyItemView.measure(widthMeasureSpec, heightMeasureSpec);
        return mStickyItemView.getMeasuredHeight();
    }

    private void drawStickyItemView(Canvas c) {
        if (mStickyItemView == null) {
            return;
        }

        //c在View上画图
        int saveCount = c.save();
        c.translate(0, -mStickyItemViewMarginTop);
        mStickyItemView.draw(c);
        mStickyItemDrawn = true;
        // The listener is reattached on every draw, and onClickItem is read only when the click
        // happens.
        mStickyItemView.findViewById(R.id.task_cell5_add).setOnClickListener(v -> {
            if (onClickItem != null)
                onClickItem.onClick();
        });
        c.restoreToCount(saveCount);

    }

    public void SetOnClickItem(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    public interface OnClickItem {
        void onClick();
    }

}
