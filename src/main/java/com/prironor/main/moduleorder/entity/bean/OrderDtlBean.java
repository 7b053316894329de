package com.prironor.main.moduleorder.entity.bean;

/**
 * 运单子单: one label of an order.
 */
public class OrderDtlBean {

    private String orderBarNo;

    public String getOrderBarNo() {
        return orderBarNo;
    }
}
