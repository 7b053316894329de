// Stand-in for the codbking date picker (com.codbking.widget), which no registry serves. Written
// from this project's callers, on the platform's date picker.
package com.codbking.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DatePickerUtil {

    /**
     * Picks a month: starts at the field's month (yyyy-MM, this month when the field has none)
     * and writes the picked month back as yyyy-MM.
     */
    public static void showMonthDialog(Context context, final TextView textView) {
        Calendar calendar = Calendar.getInstance();
        String text = textView.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            try {
                calendar.setTime(new SimpleDateFormat("yyyy-MM", Locale.CHINA).parse(text));
            } catch (ParseException e) {
                calendar = Calendar.getInstance();
            }
        }
        new DatePickerDialog(context, (view, year, month, dayOfMonth) ->
                textView.setText(String.format(Locale.CHINA, "%04d-%02d", year, month + 1)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
