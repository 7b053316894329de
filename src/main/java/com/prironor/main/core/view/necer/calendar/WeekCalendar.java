/*
 * Week row that shows Monday through Sunday of the selected date's week.
 */
package com.prironor.main.core.view.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * 周日历: the seven days (Monday to Sunday) of the selected date's week.
 */
public class WeekCalendar extends BaseCalendar {

    public WeekCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected List<LocalDate> getDays(LocalDate selectDate) {
        List<LocalDate> days = new ArrayList<>();
        // Joda day 1 is Monday; with Wednesday the 10th selected, the row shows the 8th to the
        // 14th.
        LocalDate monday = selectDate.withDayOfWeek(1);
        for (int i = 0; i < 7; i++) {
            // plusDays rolls across month ends, so a week can span two months.
            days.add(monday.plusDays(i));
        }
        return days;
    }
}
