/*
 * Serializable filter set for the waybill list: order number, two department ids, a destination
 * department name, order status, an arrival time range, isDelete, module and source, plus paging.
 * It has setters only.
 */
package com.prironor.tms.main.modulejumeng.order.bean.param;

import java.io.Serializable;

/**
 * Filters of the not-yet-ordered waybill list, handed from the query screen to the list screen.
 */
public class BeeOrderQueryParam implements Serializable {

    private String orderNo;
    /**
     * Departments are filtered by id for billDeptId and discDeptId but by name for destDeptName,
     * so a caller must supply the matching kind of value for each.
     */
    private String billDeptId;
    private String discDeptId;
    private String destDeptName;
    private String orderStatus;
    private String arriveTimeBgn;
    private String arriveTimeEnd;
    /**
     * isDelete is a String, not a boolean, so whatever text the caller sets is kept unchanged.
     */
    private String isDelete;
    private String module;
    private String source;
    /**
     * The paging ints default to 0, and no lower or upper bound is applied here.
     */
    private int pageNum;
    private int pageSize;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    public void setDestDeptName(String destDeptName) {
        this.destDeptName = destDeptName;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setArriveTimeBgn(String arriveTimeBgn) {
        this.arriveTimeBgn = arriveTimeBgn;
    }

    public void setArriveTimeEnd(String arriveTimeEnd) {
        this.arriveTimeEnd = arriveTimeEnd;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
