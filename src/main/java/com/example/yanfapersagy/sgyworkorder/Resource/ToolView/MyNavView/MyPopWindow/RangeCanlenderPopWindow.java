/*
 * Popup holding a vertical range calendar with cancel and confirm buttons; it reports the chosen
 * start date, end date and the adapter's pos to a listener. Its views are looked up in
 * mPopupLayout, inherited from the base class, which must contain tv_cancel, tv_sure and
 * calendarVertical.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow;

import android.content.Context;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Base.BaseFreeLocationPopupWindow;
import com.maning.calendarlibrary.MNCalendarVertical;
import com.maning.calendarlibrary.listeners.OnCalendarRangeChooseListener;

import java.util.Date;

public class RangeCanlenderPopWindow extends BaseFreeLocationPopupWindow {

    private OnCalendarRangeChooseListener onCalendarRangeChooseListener;
    private TextView tv_cancel;
    private TextView tv_sure;
    private MNCalendarVertical calendarVertical;

    public RangeCanlenderPopWindow(Context mContext) {
        super(mContext);
        tv_cancel= mPopupLayout.findViewById(R.id.tv_cancel);
        tv_sure= mPopupLayout.findViewById(R.id.tv_sure);
        calendarVertical= mPopupLayout.findViewById(R.id.calendarVertical);
        initData();
    }

    private void initData() {
        tv_cancel.setOnClickListener(v->dismiss());
        tv_sure.setOnClickListener(v->{
            // Until both dates are chosen and a listener is set, confirm does nothing and the
            // popup stays open.
            if(calendarVertical.mnCalendarVerticalAdapter.startDate!=null&&calendarVertical.mnCalendarVerticalAdapter.endDate!=null){
                if(onCalendarRangeChooseListener!=null){
                    // The dates and pos are read straight from the calendar's adapter at the
                    // moment of the tap.
                    onCalendarRangeChooseListener.onRangeDate(calendarVertical.mnCalendarVerticalAdapter.startDate,
                            calendarVertical.mnCalendarVerticalAdapter.endDate,calendarVertical.mnCalendarVerticalAdapter.pos);
                    dismiss();
                }
            }
        });
    }
    /**
     * Hands a chosen range and pos to the calendar through updateChooseAdapter.
     */
    public void updateChooseCalendar(Date startDate,Date endDate,int pos) {
        calendarVertical.updateChooseAdapter(startDate,endDate,pos);
    }

    public void updateCurrentCalendar(){
        calendarVertical.updateCurrentAdapter();
    }
    public void setOnCalendarRangeChooseListener(OnCalendarRangeChooseListener onCalendarRangeChooseListener) {
        this.onCalendarRangeChooseListener = onCalendarRangeChooseListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.range_canlender_pop_window;
    }
}
