/*
 * Static lookup from an order change type code to its label, covering shipper, platform and
 * carrier codes. Null, empty or unlisted codes return "".
 */
package com.prironor.tms.main.modulejumeng.bean;

import android.text.TextUtils;

/**
 * 改单类型：11-货主退单;12-货主改单;20-平台取消;21-平台退单;22-平台改单;32-承运方改单
 */
public class ModifyTypeUtils {

    public static String getModifyTypeValue(String type) {

        if (TextUtils.isEmpty(type)) {
            return "";
        }
        String typeValue = "";
        // Only the six listed codes match. For example, "30" or "31" have no case and leave
        // typeValue at "", even though they sit near the carrier code "32".
        switch (type) {
            case "11":
                typeValue = "货主退单";
                break;
            case "12":
                typeValue = "货主改单";
                break;
            case "20":
                typeValue = "平台取消";
                break;
            case "21":
                typeValue = "平台退单";
                break;
            case "22":
                typeValue = "平台改单";
                break;
            case "32":
                typeValue = "承运方改单";
                break;
        }
        return typeValue;
    }

}
