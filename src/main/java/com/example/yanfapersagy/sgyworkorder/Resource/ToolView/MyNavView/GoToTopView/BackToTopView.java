/*
 * Ties itself to one RecyclerView through setRecyclerView. It adds a scroll listener that
 * recomputes its visibility after every scroll, and a click listener that jumps the list back to
 * its first item.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.GoToTopView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.R;

/**
 * A floating "back to top" button for a list. It shows once the list's first visible item is
 * past the given position and the list has been scrolled; a tap scrolls the list back to the top.
 */
public class BackToTopView extends AppCompatImageView {

    public BackToTopView(Context context) {
        this(context, null);
    }

    public BackToTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackToTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default icon is set only when the layout supplied none, and the button starts hidden
        // until the list has scrolled far enough.
        if (getDrawable() == null) setImageResource(R.mipmap.icon_node_top);
        setVisibility(GONE);
    }

    public void setRecyclerView(final RecyclerView recyclerView, final int showPosition) {
        setOnClickListener(v -> {
            // Jumps without animation and hides the button at once instead of waiting for the next
            // scroll callback.
            recyclerView.scrollToPosition(0);
            setVisibility(GONE);
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                int first = -1;
                if (rv.getLayoutManager() instanceof LinearLayoutManager) {
                    // Only a LinearLayoutManager reports a first position. With any other manager,
                    // first stays -1 and the button stays hidden for every showPosition of 0 or
                    // more.
                    first = ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition();
                }
                boolean scrolled = rv.computeVerticalScrollOffset() > 0;
                // Both conditions must hold: the list has left its very top and the first visible
                // item is at or past showPosition. For example, with showPosition 10 the button
                // appears once item 10 is the top row.
                setVisibility(scrolled && first >= showPosition ? VISIBLE : GONE);
            }
        });
    }
}
