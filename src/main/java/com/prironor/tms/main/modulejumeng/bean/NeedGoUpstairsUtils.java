/*
 * Gives the label for an upstairs delivery code: "1" for upstairs with an elevator, "2" for
 * upstairs without one, and "20" for no upstairs delivery needed. Any other code gives "".
 */
package com.prironor.tms.main.modulejumeng.bean;

import android.text.TextUtils;

public class NeedGoUpstairsUtils {

    public static String getTypeValue(String status) {

        if (TextUtils.isEmpty(status)) {
            return "";
        }

        String stateValue = "";
        // The codes jump from "2" to "20", so "3" through "19" all fall through and return "".
        switch (status) {
            case "1":
                stateValue = "送货上楼有电梯";
                break;
           case "2":
                stateValue = "送货上楼无电梯";
                break;
            case "20":
                stateValue = "无需送货上楼";
                break;
        }
        return stateValue;
    }
}
