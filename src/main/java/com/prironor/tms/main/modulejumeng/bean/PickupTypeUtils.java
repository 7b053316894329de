/*
 * Converts pickup type in both directions: getPickupTypeValue turns a code into a label, and
 * getPickupTypeCode turns a label back into a code. Both use the same three code and label pairs,
 * so a round trip through them returns the starting value.
 */
package com.prironor.tms.main.modulejumeng.bean;

import android.text.TextUtils;

public class PickupTypeUtils {

    public static String getPickupTypeValue(String type) {

        // Null or empty input returns "" here and never reaches the switch.
        if (TextUtils.isEmpty(type)) {
            return "";
        }
        String stateValue = "";
        switch (type) {
            case "1":
                stateValue = "上门取货";
                break;
            case "2":
                stateValue = "自送专线";
                break;
            case "3":
                stateValue = "自送分拨";
                break;
        }
        return stateValue;
    }

    /**
     * 取货方式：1：上门取货，2：自送专线，3：自送分拨；"全部"及其他返回空串
     */
    public static String getPickupTypeCode(String pickupTypeStr) {
        // There is no empty check here, so the argument must not be null: the string switch throws
        // NullPointerException on null. An empty or unlisted label returns "", the same result as
        // "全部".
        String pickupType = "";
        switch (pickupTypeStr) {
            case "上门取货":
                pickupType = "1";
                break;
            case "自送专线":
                pickupType = "2";
                break;
            case "自送分拨":
                pickupType = "3";
                break;
            case "全部":
                pickupType = "";
                break;
        }
        return pickupType;
    }

}
