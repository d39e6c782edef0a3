// Stand-in for com.timehop.stickyheadersrecyclerview (served only for the support library): draws each group's header above its first row, and keeps the current group's header pinned at the top.
package com.timehop.stickyheadersrecyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Only a vertical list laid out top to bottom is handled here, since layout orientation and
 * reverse layout are never read; the library's decoration also places headers for horizontal and
 * reversed LinearLayoutManager lists.
 */
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {

    private final StickyRecyclerHeadersAdapter adapter;
    private final LongSparseArray<RecyclerView.ViewHolder> headers = new LongSparseArray<>();
    /** Where each header was last drawn, by adapter position of its row, for the touch listener. */
    final LongSparseArray<Rect> drawnHeaders = new LongSparseArray<>();

    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || !startsGroup(position)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(0, getHeaderView(parent, position).getMeasuredHeight(), 0, 0);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        drawnHeaders.clear();
        int top = parent.getPaddingTop();
        boolean pinned = false;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= adapter.getItemCount()) {
                continue;
            }
            long id = adapter.getHeaderId(position);
            if (id < 0) {
                continue;
            }
            boolean start = startsGroup(position);
            if (pinned && !start) {
                continue;
            }
            View header = getHeaderView(parent, position);
            int h = header.getMeasuredHeight();
            int y;
            if (!pinned) {
                // The topmost group keeps its header at the top, pushed up by the next group's header.
                pinned = true;
                y = start ? Math.max(top, child.getTop() - h) : top;
                View next = nextGroupStart(parent, i, id);
                if (next != null) {
                    y = Math.min(y, next.getTop() - 2 * h);
                }
            } else {
                y = child.getTop() - h;
            }
            int x = parent.getPaddingLeft();
            canvas.save();
            canvas.translate(x, y);
            header.draw(canvas);
            canvas.restore();
            drawnHeaders.put(position, new Rect(x, y, x + header.getMeasuredWidth(), y + h));
        }
    }

    private View nextGroupStart(RecyclerView parent, int from, long id) {
        for (int j = from + 1; j < parent.getChildCount(); j++) {
            View v = parent.getChildAt(j);
            int p = parent.getChildAdapterPosition(v);
            if (p != RecyclerView.NO_POSITION && p < adapter.getItemCount() && adapter.getHeaderId(p) != id && adapter.getHeaderId(p) >= 0) {
                return v;
            }
        }
        return null;
    }

    private boolean startsGroup(int position) {
        if (position >= adapter.getItemCount()) {
            return false;
        }
        long id = adapter.getHeaderId(position);
        if (id < 0) {
            return false;
        }
        return position == 0 || adapter.getHeaderId(position - 1) != id;
    }

    /** Creates (once per header id) and binds the header of the group that holds this row, measured to the list's width. */
    @SuppressWarnings("unchecked")
    View getHeaderView(RecyclerView parent, int position) {
        long id = adapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = headers.get(id);
        if (holder == null) {
            holder = adapter.onCreateHeaderViewHolder(parent);
            headers.put(id, holder);
        }
        adapter.onBindHeaderViewHolder(holder, position);
        View header = holder.itemView;
        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        header.measure(ViewGroup.getChildMeasureSpec(widthSpec, 0, lp.width),
                ViewGroup.getChildMeasureSpec(heightSpec, 0, lp.height));
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }

    /** Forgets the cached header views, so they are created again on the next draw. */
    public void invalidateHeaders() {
        headers.clear();
    }
}
