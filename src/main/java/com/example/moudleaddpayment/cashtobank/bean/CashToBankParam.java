/*
 * Plain holder for a cash-to-bank request, filled one field at a time through its setters; it has
 * no getters and checks nothing, so any value, null included, is stored as given.
 */
package com.example.moudleaddpayment.cashtobank.bean;

/**
 * 现金转储参数: the orders (ids joined by commas) and the bank account they are transferred to.
 */
public class CashToBankParam {
    /**
     * A single string rather than a list, so whoever reads it has to split it into separate order
     * ids.
     */
    private String orderIdList;
    private String bankAccount;
    private String bankName;
    private String contractName;
    private String contractMobile;
    private String remark;

    public void setOrderIdList(String orderIdList) {
        this.orderIdList = orderIdList;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public void setContractMobile(String contractMobile) {
        this.contractMobile = contractMobile;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
