/*
 * Returns the payment method label for the codes "1", "2" and "3"; a null, empty or other code
 * yields "".
 */
package com.prironor.tms.main.modulejumeng.bean;

import android.text.TextUtils;

public class PaymentWayUtils {
    /**
     * 支付方式：1:企业支付;2:个人支付;3:到付
     */
    public static String getPaymentWayValue(String type) {

        if (TextUtils.isEmpty(type)) {
            return "";
        }
        String typeValue = "";
        // The match is on the exact string, so a numeric 1 must be turned into "1" before the
        // call.
        switch (type) {
            case "1":
                typeValue = "企业支付";
                break;
            case "2":
                typeValue = "个人支付";
                break;
            case "3":
                typeValue = "到付";
                break;
        }
        return typeValue;
    }
}
