// Stand-in for MNCalendar (com.maning.calendarlibrary, not served): the vertical calendar's months; taps choose a start day then an end day. startDate/endDate hold the range, pos the list position of the start day's month.
package com.maning.calendarlibrary.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Date;

public class MNCalendarVerticalAdapter extends RecyclerView.Adapter<MNCalendarVerticalAdapter.MonthHolder> {

    private static final int SELECTED = 0xFF2E3679;
    private static final int IN_RANGE = 0x332E3679;

    public Date startDate;
    public Date endDate;
    public int pos;

    private final Calendar firstMonth;
    private final int monthCount;

    public MNCalendarVerticalAdapter(Calendar firstMonth, int monthCount) {
        this.firstMonth = (Calendar) firstMonth.clone();
        this.monthCount = monthCount;
    }

    private Calendar monthAt(int position) {
        Calendar c = (Calendar) firstMonth.clone();
        c.add(Calendar.MONTH, position);
        return c;
    }

    @Override
    public int getItemCount() {
        return monthCount;
    }

    @NonNull
    @Override
    public MonthHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LinearLayout month = new LinearLayout(context);
        month.setOrientation(LinearLayout.VERTICAL);
        month.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setTextColor(0xFF272727);
        int pad = dp(context, 10);
        title.setPadding(0, pad, 0, pad);
        month.addView(title);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(7);
        month.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MonthHolder(month, title, grid);
    }

    @Override
    public void onBindViewHolder(@NonNull MonthHolder holder, int position) {
        Context context = holder.itemView.getContext();
        Calendar month = monthAt(position);
        holder.title.setText(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
        holder.grid.removeAllViews();
        int blanks = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        long start = startDate == null ? -1 : dayOf(startDate);
        long end = endDate == null ? -1 : dayOf(endDate);
        for (int cell = 0; cell < blanks + days; cell++) {
            TextView t = new TextView(context);
            t.setGravity(Gravity.CENTER);
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams(GridLayout.spec(cell / 7), GridLayout.spec(cell % 7, 1f));
            lp.width = 0;
            lp.height = dp(context, 40);
            if (cell >= blanks) {
                final int day = cell - blanks + 1;
                Calendar c = (Calendar) month.clone();
                c.set(Calendar.DAY_OF_MONTH, day);
                final Date date = c.getTime();
                long key = dayOf(date);
                t.setText(String.valueOf(day));
                if (key == start || key == end) {
                    t.setBackgroundColor(SELECTED);
                    t.setTextColor(Color.WHITE);
                } else {
                    if (start >= 0 && end >= 0 && key > start && key < end) {
                        t.setBackgroundColor(IN_RANGE);
                    }
                    t.setTextColor(0xFF272727);
                }
                final int monthPosition = position;
                t.setOnClickListener(v -> choose(date, monthPosition));
            }
            holder.grid.addView(t, lp);
        }
    }

    private void choose(Date date, int monthPosition) {
        if (startDate == null || endDate != null || dayOf(date) < dayOf(startDate)) {
            startDate = date;
            endDate = null;
            pos = monthPosition;
        } else {
            endDate = date;
        }
        notifyDataSetChanged();
    }

    private static long dayOf(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.YEAR) * 10000L + c.get(Calendar.MONTH) * 100L + c.get(Calendar.DAY_OF_MONTH);
    }

    private static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    static class MonthHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final GridLayout grid;

        MonthHolder(LinearLayout itemView, TextView title, GridLayout grid) {
            super(itemView);
            this.title = title;
            this.grid = grid;
        }
    }
}
