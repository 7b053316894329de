/*
 * Filter for the transfer list. Each setter stores one condition, and a new object has every field
 * null. PaymentManageActivity starts with such an empty object, so its first load runs with no
 * conditions. The object moves between screens as a Serializable extra keyed by its class name.
 */
package com.example.moudleaddpayment.entity.param;

import java.io.Serializable;

/**
 * 转账单查询条件: filled in by PaymentQueryActivity and handed back to the transfer list, which
 * sends its non-null fields as form fields.
 */
public class SelectCodPaymentHdrListParam implements Serializable {

    private String bankName;
    private String auditStatus;
    private String paymentStatus;
    /**
     * The time bounds are strings kept as written, so neither their format nor begin-before-end
     * order is checked here.
     */
    private String paymentTimeBegin;
    private String paymentTimeEnd;
    private String contractNo;
    private String contractName;
    private String paymentType;

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPaymentTimeBegin(String paymentTimeBegin) {
        this.paymentTimeBegin = paymentTimeBegin;
    }

    public void setPaymentTimeEnd(String paymentTimeEnd) {
        this.paymentTimeEnd = paymentTimeEnd;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }
}
