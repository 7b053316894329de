/*
 * Carries the filter and paging values for a dispatch order list query; as Serializable it can
 * travel between screens as an Intent extra.
 */
package com.prironor.tms.moduledispatchmanage.param;

import java.io.Serializable;

/**
 * 调度单(任务子单)查询条件: sent field by field to queryDispatchOrderListByCondition, and handed between
 * screens as an Intent extra.
 */
public class TaskOrderListQueryParam implements Serializable {

    private String orderNo; //运单单号
    private String orderType; //运单类型
    private String orderStatus; //运单状态
    /**
     * The time bounds are plain strings, and no ordering between begin and end is enforced.
     */
    private String orderTimeBgn; //运单时间(起)
    private String orderTimeEnd; //运单时间(止)
    /**
     * Paging fields are primitive ints, so an unset page number or size is 0 rather than null.
     */
    private int pageNum;
    private int pageSize;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderTimeBgn(String orderTimeBgn) {
        this.orderTimeBgn = orderTimeBgn;
    }

    public void setOrderTimeEnd(String orderTimeEnd) {
        this.orderTimeEnd = orderTimeEnd;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
