/*
 * Filter for the waiting-waybill list: an optional waybill number and a module value, both sent as
 * text.
 */
package com.prironor.main.moduledispatch.entity.param;

/**
 * 待派送运单查询条件 (deliveryerTask/selectDeliveryOrderHdr).
 */
public class WaitDispatchListParam {

    private String orderNo;
    private String module;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
