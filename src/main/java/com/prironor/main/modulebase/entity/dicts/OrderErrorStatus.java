/*
 * Holds the module key and the error-record status values as String constants, each named after
 * its own value.
 */
package com.prironor.main.modulebase.entity.dicts;

public class OrderErrorStatus {

    public static final String module = "orderError";// 异常货件登记

    // 异常货件登记状态
    public static final String ORDER_ERROR_STATUS_14501 = "14501";
    public static final String ORDER_ERROR_STATUS_14502 = "14502";
    public static final String ORDER_ERROR_STATUS_14503 = "14503";
    public static final String ORDER_ERROR_STATUS_14504 = "14504";
    public static final String ORDER_ERROR_STATUS_14505 = "14505";
    /**
     * The values skip 14506 and 14507, so 14508 follows 14505.
     */
    public static final String ORDER_ERROR_STATUS_14508 = "14508";
    public static final String ORDER_ERROR_STATUS_14509 = "14509";
    public static final String ORDER_ERROR_STATUS_14510 = "14510";
    public static final String ORDER_ERROR_STATUS_14511 = "14511";

}
