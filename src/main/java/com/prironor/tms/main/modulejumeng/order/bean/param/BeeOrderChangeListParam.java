package com.prironor.tms.main.modulejumeng.order.bean.param;

/**
 * Filters of the order change application lists.
 */
public class BeeOrderChangeListParam {

    private String applyStatus;
    private String orderNo;
    private String source;

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
