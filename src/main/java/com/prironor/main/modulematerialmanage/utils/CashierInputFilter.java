package com.prironor.main.modulematerialmanage.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入: digits with at most one point and two decimals; other input is dropped.
 */
public class CashierInputFilter implements InputFilter {

    private static final int DECIMALS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (!result.matches("\\d*(\\.\\d{0," + DECIMALS + "})?")) {
            return "";
        }
        return null;
    }
}
