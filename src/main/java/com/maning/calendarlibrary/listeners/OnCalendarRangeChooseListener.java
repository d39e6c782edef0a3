/*
 * Callback receiving a chosen start date, end date and day count.
 */
package com.maning.calendarlibrary.listeners;

import java.util.Date;

public interface OnCalendarRangeChooseListener {
    void onRangeDate(Date startDate, Date endDate, int daysOfRang);

}
