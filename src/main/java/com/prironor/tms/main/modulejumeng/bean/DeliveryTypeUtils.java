/*
 * Maps a delivery type code to its label: "1" for door delivery, "2" for consignee pickup, and ""
 * for anything else, including null or empty input.
 */
package com.prironor.tms.main.modulejumeng.bean;

import android.text.TextUtils;

public class DeliveryTypeUtils {

    public static String getDeliveryTypeValue(String type) {

        // This early return handles null before the switch, which would throw on a null string.
        if (TextUtils.isEmpty(type)) {
            return "";
        }
        String stateValue = "";
        switch (type) {
            case "1":
                stateValue = "送货上门";
                break;
            case "2":
                stateValue = "收货人自提";
                break;
        }
        return stateValue;
    }

}
