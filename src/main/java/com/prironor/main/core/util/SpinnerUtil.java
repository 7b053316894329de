package com.prironor.main.core.util;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import java.util.List;

/**
 * 下拉框工具
 */
public class SpinnerUtil {

    /**
     * Fills the spinner with the items, each shown by its toString.
     */
    public static <T> void initObjectSpinnerAdapter(Spinner spinner, List<T> items, Context context) {
        ArrayAdapter<T> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * Selects the first item whose text (toString) equals value; no match leaves the selection.
     */
    public static void setSpinnerItemSelectedByValue(Spinner spinner, String value) {
        SpinnerAdapter adapter = spinner.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            if (String.valueOf(adapter.getItem(i)).equals(value)) {
                spinner.setSelection(i, true);
                return;
            }
        }
    }
}
