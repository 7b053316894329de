/*
 * Turns a warehouse type code into its label, for "1" (no warehouse entry needed) through "5",
 * plus "99" for other warehouses. Anything else, including null or empty input, gives "".
 */
package com.prironor.tms.main.modulejumeng.bean;

import android.text.TextUtils;

public class WarehouseTypeUtils {

    public static String getTypeValue(String status) {

        if (TextUtils.isEmpty(status)) {
            return "";
        }

        String stateValue = "";
        // Codes "6" to "98" have no case, so they return "" rather than the catch-all label for
        // "99".
        switch (status) {
            case "1":
                stateValue = "无需进仓";
                break;
            case "2":
                stateValue = "电商仓";
                break;
            case "3":
                stateValue = "海关仓";
                break;
            case "4":
                stateValue = "码头仓";
                break;
            case "5":
                stateValue = "商超仓";
                break;
            case "99":
                stateValue = "其他仓";
                break;
        }
        return stateValue;
    }
}
