/*
 * Holds string constants used as key names, so the code that writes a value and the code that
 * reads it share one spelling.
 */
package com.prironor.tms.main.modulejumeng.bean;

public class ExtraKey {

    /**
     * WHERE_COME_IN has no comment of its own; its value is "whereComeIn", and a literal typed
     * differently elsewhere would not match it.
     */
    public static final String WHERE_COME_IN = "whereComeIn";
    public static final String BeeCreateOrderNo = "BeeCreateOrderNo";//呼叫非计划原始运单号/计划外叫车运单号
    public static final String ORDER = "order";//计划内呼叫运单信息
    public static final String GOODS = "goods";//商品货物类型类型
    public static final String ORDER_NUMBER = "orderNumber";//计划外呼叫运单数量/非计划呼叫子运单数量

}
