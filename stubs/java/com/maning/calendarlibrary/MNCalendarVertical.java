// Stand-in for MNCalendar (com.maning.calendarlibrary, not served): a vertical, scrolling month calendar (two years back to one year ahead) on which a date range is chosen; the range is read from mnCalendarVerticalAdapter.
package com.maning.calendarlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.maning.calendarlibrary.adapter.MNCalendarVerticalAdapter;

import java.util.Calendar;
import java.util.Date;

public class MNCalendarVertical extends LinearLayout {

    private static final int MONTHS_BACK = 24;
    private static final int MONTHS_AHEAD = 12;

    public MNCalendarVerticalAdapter mnCalendarVerticalAdapter;
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;

    public MNCalendarVertical(Context context) {
        this(context, null);
    }

    public MNCalendarVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout week = new LinearLayout(context);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        week.setPadding(0, pad, 0, pad);
        for (String day : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView t = new TextView(context);
            t.setText(day);
            t.setGravity(Gravity.CENTER);
            t.setTextColor(0xFF999999);
            week.addView(t, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        addView(week, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        first.add(Calendar.MONTH, -MONTHS_BACK);
        mnCalendarVerticalAdapter = new MNCalendarVerticalAdapter(first, MONTHS_BACK + MONTHS_AHEAD + 1);
        recyclerView.setAdapter(mnCalendarVerticalAdapter);
        layoutManager.scrollToPositionWithOffset(MONTHS_BACK, 0);
    }

    /** Shows a range chosen before, scrolled to its start month (pos). */
    public void updateChooseAdapter(Date startDate, Date endDate, int pos) {
        mnCalendarVerticalAdapter.startDate = startDate;
        mnCalendarVerticalAdapter.endDate = endDate;
        mnCalendarVerticalAdapter.pos = pos;
        mnCalendarVerticalAdapter.notifyDataSetChanged();
        layoutManager.scrollToPositionWithOffset(Math.max(0, Math.min(pos, mnCalendarVerticalAdapter.getItemCount() - 1)), 0);
    }

    /** Clears the choice and shows the current month. */
    public void updateCurrentAdapter() {
        mnCalendarVerticalAdapter.startDate = null;
        mnCalendarVerticalAdapter.endDate = null;
        mnCalendarVerticalAdapter.pos = 0;
        mnCalendarVerticalAdapter.notifyDataSetChanged();
        layoutManager.scrollToPositionWithOffset(MONTHS_BACK, 0);
    }
}
