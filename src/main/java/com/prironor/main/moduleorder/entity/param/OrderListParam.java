/*
 * Holds order query conditions: order and reference numbers, shipper and consignee with their
 * phones, billing and destination department ids, a date range, a module and paging. Only the two
 * dates have getters. OrderQueryPresenter parses them as numbers to reject a start date later than
 * the end date.
 */
package com.prironor.main.moduleorder.entity.param;

import java.io.Serializable;

/**
 * 运单查询条件: built by the query screen and handed to the list screen, which adds the page and
 * the permission module before each request.
 */
public class OrderListParam implements Serializable {

    private String orderNo;
    private String orderRefNo;
    private String shipper;
    private String shipperMobile;
    private String consignee;
    private String consigneeMobile;
    private String billDeptId;
    private String discDeptId;
    /**
     * The two dates are epoch milliseconds as text and must parse with Long.parseLong when both
     * are set.
     */
    private String orderDateBgn;
    private String orderDateEnd;
    private String module;
    /**
     * pageNum and pageSize are ints, so they are 0 until set and, unlike the text fields, never
     * null.
     */
    private int pageNum;
    private int pageSize;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderRefNo(String orderRefNo) {
        this.orderRefNo = orderRefNo;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public void setShipperMobile(String shipperMobile) {
        this.shipperMobile = shipperMobile;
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

    public String getOrderDateBgn() {
        return orderDateBgn;
    }

    public void setOrderDateBgn(String orderDateBgn) {
        this.orderDateBgn = orderDateBgn;
    }

    public String getOrderDateEnd() {
        return orderDateEnd;
    }

    public void setOrderDateEnd(String orderDateEnd) {
        this.orderDateEnd = orderDateEnd;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
