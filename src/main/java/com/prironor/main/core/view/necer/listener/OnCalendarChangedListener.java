package com.prironor.main.core.view.necer.listener;

import com.prironor.main.core.view.necer.calendar.BaseCalendar;
import com.prironor.main.core.view.necer.enumeration.DateChangeBehavior;

import org.joda.time.LocalDate;

/**
 * 日历选中日期变化: year and month (1-12) of the selected date, the date, and why it changed.
 */
public interface OnCalendarChangedListener {
    void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior);
}
