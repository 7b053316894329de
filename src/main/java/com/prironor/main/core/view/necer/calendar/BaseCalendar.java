/*
 * Horizontal row of day cells that tracks one selected date, rebuilds all cells whenever the
 * selection changes, and reports the selection to a listener.
 */
package com.prironor.main.core.view.necer.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prironor.main.core.view.necer.enumeration.DateChangeBehavior;
import com.prironor.main.core.view.necer.listener.OnCalendarChangedListener;

import org.joda.time.LocalDate;

import java.util.List;

/**
 * 日历基类: a row of day cells; tapping one selects it. The listener hears the selected date once
 * when the calendar is first shown (today) and on every tap.
 */
public abstract class BaseCalendar extends LinearLayout {

    /**
     * Starts at today; it is the only state the cells are built from.
     */
    private LocalDate mSelectDate = new LocalDate();
    private OnCalendarChangedListener mListener;

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // This runs getDays during the super constructor, before the subclass's own fields are
        // set, so getDays must not rely on them.
        showDays();
        // Posted so the listener, set after construction, still hears the first INITIALIZE call.
        post(() -> notifyChange(DateChangeBehavior.INITIALIZE));
    }

    /**
     * The days the calendar shows around the selected date.
     */
    protected abstract List<LocalDate> getDays(LocalDate selectDate);

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        mListener = listener;
    }

    public LocalDate getSelectDate() {
        return mSelectDate;
    }

    /**
     * Rebuilding every cell moves the highlight, and lets getDays pick a new range around the new
     * date.
     */
    private void showDays() {
        removeAllViews();
        for (LocalDate day : getDays(mSelectDate)) {
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            // The 16 is in pixels.
            cell.setPadding(0, 16, 0, 16);
            cell.setText(String.valueOf(day.getDayOfMonth()));
            // LocalDate equality compares the calendar date, so the cell matching mSelectDate is
            // highlighted.
            boolean selected = day.equals(mSelectDate);
            cell.setSelected(selected);
            cell.setTextColor(selected ? Color.WHITE : Color.DKGRAY);
            cell.setBackgroundColor(selected ? Color.rgb(0x2E, 0x7D, 0xD2) : Color.TRANSPARENT);
            cell.setOnClickListener(v -> {
                // The date is set before the rebuild and notify, so both see the tapped day.
                mSelectDate = day;
                showDays();
                notifyChange(DateChangeBehavior.CLICK);
            });
            // Width 0 with weight 1 gives every cell an equal share of the row.
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /**
     * Month comes from getMonthOfYear, so it runs from 1 to 12.
     */
    private void notifyChange(DateChangeBehavior behavior) {
        if (mListener != null) {
            mListener.onCalendarChange(this, mSelectDate.getYear(), mSelectDate.getMonthOfYear(), mSelectDate, behavior);
        }
    }
}
