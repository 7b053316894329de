/*
 * Small static helpers for showing text and numbers, joining and searching strings, and opening
 * the dialer.
 */
package com.prironor.main.core.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 通用工具
 */
public class CommonUtil {

    /**
     * 文本显示: null becomes "".
     */
    public static String judgmentTxtValue(String value) {
        return value == null ? "" : value;
    }

    /**
     * 金额/数量: empty becomes "0".
     */
    public static String judgmentCostValue(String value) {
        // The literal text "null" is also treated as empty and gives "0".
        return TextUtils.isEmpty(value) || "null".equals(value) ? "0" : value;
    }

    /**
     * A number without trailing zeros, at most two decimals.
     */
    public static String formatNum(double num) {
        // Trailing zeros drop, so 3.10 gives 3.1 and 5.0 gives 5; extra decimals round half-even,
        // so 0.125 gives 0.12, and the decimal mark follows the device locale.
        return new DecimalFormat("0.##").format(num);
    }

    public static String formatNum(String num) {
        if (TextUtils.isEmpty(num)) {
            return "0";
        }
        try {
            return formatNum(Double.parseDouble(num));
        } catch (NumberFormatException e) {
            // Text that is not a number is returned unchanged rather than failing.
            return num;
        }
    }

    /**
     * 以逗号连接: ["a","b"] gives "a,b".
     */
    public static String list2String(List<String> list) {
        // An empty list gives an empty string.
        return TextUtils.join(",", list);
    }

    public static String getText(TextView textView) {
        return textView.getText().toString().trim();
    }

    /**
     * Whether the value is one of the array's items.
     */
    public static boolean stringIsContains(String[] array, String value) {
        if (array == null || value == null) {
            return false;
        }
        for (String item : array) {
            if (value.equals(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 拨号界面
     */
    public static void callPhoneNumber(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        // Lets the call work from a context that is not an activity, which can only start
        // activities in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void callPhone(Context context, String phoneNumber) {
        callPhoneNumber(context, phoneNumber);
    }

    /**
     * A number with exactly two decimals: 12.5 gives "12.50".
     */
    public static String formatDouble2(double num) {
        // Also rounds half-even: 0.125 gives "0.12".
        return new DecimalFormat("0.00").format(num);
    }
}
