package com.prironor.tms.main.modulejumeng.bean;

import android.text.TextUtils;

public class ReceiptTypeUtils {

    /**
     * Receipt type code to its name, as the order form offers them ("1" to "5"). Anything else,
     * null and empty return "".
     */
    public static String getReceiptTypeValue(String type) {

        if (TextUtils.isEmpty(type)) {
            return "";
        }

        String stateValue = "";
        switch (type) {
            case "1":
                stateValue = "无需回单";
                break;
            case "2":
                stateValue = "原厂送货单";
                break;
            case "3":
                stateValue = "签运单";
                break;
            case "4":
                stateValue = "打收条";
                break;
            case "5":
                stateValue = "签信封";
                break;
        }
        return stateValue;
    }
}
