package com.prironor.main.modulepreorder.entity.param;

import java.io.Serializable;

/**
 * 预约单查询条件: built by the query screen, handed to the list screen as an extra and shared by
 * its two tabs, which set the status and page before each request.
 */
public class QueryPreOrderParam implements Serializable {

    private String preOrderNo;
    private String contractNo;
    private String shipperMobile;
    private String preOrderDateEnd;
    private String preOrderStatus;
    private int pageNum;
    private int pageSize;

    public void setPreOrderNo(String preOrderNo) {
        this.preOrderNo = preOrderNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public void setShipperMobile(String shipperMobile) {
        this.shipperMobile = shipperMobile;
    }

    public void setPreOrderDateEnd(String preOrderDateEnd) {
        this.preOrderDateEnd = preOrderDateEnd;
    }

    public void setPreOrderStatus(String preOrderStatus) {
        this.preOrderStatus = preOrderStatus;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
