package com.prironor.main.modulebase.entity.dicts;

/**
 * 货物类型
 */
public class OrderType {

    /**
     * Maps a goods type label to its code. Any other label, such as "全部", gives "".
     */
    public static String getOrderTypeCode(String orderTypeName) {
        switch (orderTypeName) {
            case "零担":
                return "13801";
            case "整车":
                return "13802";
            default:
                return "";
        }
    }
}
