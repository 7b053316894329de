/*
 * Query conditions for unpaid batches, set only through setters and carried between screens as a
 * Serializable extra. It declares no serialVersionUID, so the runtime computes one from the class
 * shape.
 */
package com.example.moudleaddpayment.cashtobank.bean;

import java.io.Serializable;

/**
 * 未支付批次查询条件: handed from the query screen back to the batch list as a result extra.
 */
public class UnpaidBatchQueryParam implements Serializable {
    private String orderNo;
    private String contractName;
    private String contractMobile;
    /**
     * Both date bounds are plain strings, so neither their format nor begin-before-end order is
     * checked here.
     */
    private String orderDateBegin;
    private String orderDateEnd;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public void setContractMobile(String contractMobile) {
        this.contractMobile = contractMobile;
    }

    public void setOrderDateBegin(String orderDateBegin) {
        this.orderDateBegin = orderDateBegin;
    }

    public void setOrderDateEnd(String orderDateEnd) {
        this.orderDateEnd = orderDateEnd;
    }
}
