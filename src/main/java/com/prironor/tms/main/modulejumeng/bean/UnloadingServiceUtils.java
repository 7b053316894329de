package com.prironor.tms.main.modulejumeng.bean;

import android.text.TextUtils;

public class UnloadingServiceUtils {

    /**
     * Unloading service code to its name, as the order form offers them ("1", "2", "3", "20").
     * Anything else, null and empty return "".
     */
    public static String getTypeValue(String type) {

        if (TextUtils.isEmpty(type)) {
            return "";
        }

        String stateValue = "";
        switch (type) {
            case "1":
                stateValue = "人工";
                break;
            case "2":
                stateValue = "分拣";
                break;
            case "3":
                stateValue = "专业工具";
                break;
            case "20":
                stateValue = "不需要卸货";
                break;
        }
        return stateValue;
    }
}
