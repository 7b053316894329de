/*
 * Shows a date dialog and then a time dialog in sequence, seeded from the TextView's current text,
 * and writes the combined pick back into that view.
 */
package com.prironor.main.core.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.codbking.widget.bean.DateType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期时间选择: picks a date and then a time, starting at the field's value (now when it has
 * none), and writes the pick back as yyyy-MM-dd HH:mm.
 */
public class DatePicketDialog {

    /**
     * Used to both parse and format, so text written here can always be read back on the next
     * open.
     */
    private static final String PATTERN = "yyyy-MM-dd HH:mm";

    public static void showChooseDialog(Context context, DateType type, final TextView textView) {
        final Calendar calendar = Calendar.getInstance();
        String text = textView.getText().toString();
        // Empty text keeps the Calendar at now; text that fails to parse is also reset to now.
        if (!TextUtils.isEmpty(text)) {
            try {
                calendar.setTime(new SimpleDateFormat(PATTERN, Locale.CHINA).parse(text));
            } catch (ParseException e) {
                calendar.setTimeInMillis(System.currentTimeMillis());
            }
        }
        // The time dialog opens only after a date is set; cancelling either dialog leaves the text
        // unchanged.
        new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            // DatePicker months are 0-based like Calendar's, so they pass straight through.
            calendar.set(year, month, dayOfMonth);
            new TimePickerDialog(context, (timeView, hourOfDay, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                // Minutes are zero-padded and hours use 24-hour time, so hour 9 minute 5 becomes
                // "09:05".
                textView.setText(new SimpleDateFormat(PATTERN, Locale.CHINA).format(calendar.getTime()));
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
