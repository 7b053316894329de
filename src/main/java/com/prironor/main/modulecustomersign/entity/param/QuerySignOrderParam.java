/*
 * Filter and paging values for the sign order list, written through setters and never read back by
 * the class itself. Every field is a String or an int, both of which serialize directly, so the
 * class needs no custom serialization logic.
 */
package com.prironor.main.modulecustomersign.entity.param;

import java.io.Serializable;

/**
 * 签收单查询条件: sent as form fields (non-null fields only) to signin/getSignList; it travels
 * between screens as a Serializable extra.
 */
public class QuerySignOrderParam implements Serializable {

    /**
     * The page ints default to 0 and are never null, unlike the string filters, which stay null
     * until set.
     */
    private int pageNum;
    private int pageSize;
    private String orderNo;
    private String consignee;
    private String consigneeMobile;
    private String billDeptId;
    private String discDeptId;
    /**
     * The arrival time bounds are plain text. Nothing here checks their format or order, so a
     * start later than the end is stored as given.
     */
    private String startArriveTime;
    private String endArriveTime;
    private String orderStatus;
    private String forTransfer;
    private String module;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    public void setStartArriveTime(String startArriveTime) {
        this.startArriveTime = startArriveTime;
    }

    public void setEndArriveTime(String endArriveTime) {
        this.endArriveTime = endArriveTime;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setForTransfer(String forTransfer) {
        this.forTransfer = forTransfer;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
