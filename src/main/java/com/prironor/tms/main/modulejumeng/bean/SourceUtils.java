/*
 * Maps a source code to its display name. Only "79001" and "79002" have labels; every other, null
 * or empty input returns "".
 */
package com.prironor.tms.main.modulejumeng.bean;

import android.text.TextUtils;

public class SourceUtils {

    public static String getSourceValue(String status) {

        if (TextUtils.isEmpty(status)) {
            return "";
        }

        String stateValue = "";
        switch (status) {
            case "79001":
                stateValue = "聚盟";
                break;
            case "79002":
                stateValue = "力展";
                break;
        }
        return stateValue;
    }
}
