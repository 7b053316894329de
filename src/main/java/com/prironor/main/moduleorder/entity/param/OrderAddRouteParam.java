/*
 * Holds the order number and the event text of a new route event. The order number can only be
 * set, while the event text can be set and read.
 */
package com.prironor.main.moduleorder.entity.param;

/**
 * 新增路由事件: the order and the event text.
 */
public class OrderAddRouteParam {

    private String orderNo;
    private String eventLog;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getEventLog() {
        return eventLog;
    }

    public void setEventLog(String eventLog) {
        this.eventLog = eventLog;
    }
}
