/*
 * Copies selected print fields of an order bean into a String map under matching key names, the
 * form that getValueByFieldMap looks up for "*name*" placeholders.
 */
package com.prironor.main.moduleprint.utils;

import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;

import java.util.Map;

public class PrintConvertUtil {

    public static void printBeanToMap(Map<String, String> data, OrderPrintBean printBean) {
        data.put("reprint", printBean.getReprint());
        data.put("printLabelBu", printBean.getPrintLabelBu());
        data.put("printLabelQuan", printBean.getPrintLabelQuan());
        data.put("currentOperationDeptName", printBean.getCurrentOperationDeptName());
        data.put("forFreeItem", printBean.getForFreeItem());
        data.put("forReceive", printBean.getForReceive());
        data.put("forHd", printBean.getForHd());
        data.put("forDelivery", printBean.getForDelivery());
        data.put("isAutoNo", printBean.getIsAutoNo());
        data.put("printTime", printBean.getPrintTime());
        // "insTime" is filled from the print time, so both keys carry the same value.
        data.put("insTime", printBean.getPrintTime());
    }

}
