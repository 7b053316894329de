package com.prironor.main.core.util;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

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
}
