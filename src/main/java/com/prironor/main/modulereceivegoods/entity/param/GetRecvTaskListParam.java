/*
 * Holds the page and the status filter for the receive order list, all as strings and with setters
 * only.
 */
package com.prironor.main.modulereceivegoods.entity.param;

/**
 * 收货单查询条件 (receive/selectReceiveConditions): page and the receive status wanted.
 */
public class GetRecvTaskListParam {

    private String pageNum;
    private String pageSize;
    /**
     * The status is passed on as given; no value is checked here.
     */
    private String receiveStatus;

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setReceiveStatus(String receiveStatus) {
        this.receiveStatus = receiveStatus;
    }
}
