/*
 * Represents one receipt dispatch as seen by the receiving side, holding company, department,
 * timing and sign-in fields in private members with getter and setter pairs. The class only stores
 * and returns values: it computes nothing and enforces no order between the timestamps. It extends
 * BaseSelectBean like ReceiptSendBean, and it repeats several of that bean's field names without
 * any method linking them. Like the other beans here, each getter returns exactly what its setter
 * last stored.
 */
package com.prironor.tms.modulereceipt.entity.bean;

import com.prironor.main.core.adapter.BaseSelectBean;

/***
 * @function 接收下游网点发放单
 */
public class TransferDtlBean extends BaseSelectBean {

    private  String customerName;

    private String billCompanyId;

    private String itemDesc;

    private String discDeptName;

    private String isLoaded;

    private  String currentCompanyId;

    private String discCompanyName;

    /**
     * A primitive long, so reading it before a transfer is recorded gives 0 rather than null.
     */
    private long transferTime;

    private String discCompanyId;

    private String receiptStatus;

    private String  transferUser;

    private String discDeptTypeValue;

    /**
     * Unlike the int hdCount below, this count is a String, so arithmetic needs a parse. An empty
     * or non-numeric value passes through untouched.
     */
    private String receiptCount;

    /**
     * Pairs with billDeptType. Both are plain strings that are set independently.
     */
    private String billDeptTypeValue;

    private String currentCompanyName;

    private String receiptOrderId;

    /**
     * Pairs with receiptStatus. Updating only one leaves the pair inconsistent.
     */
    private String receiptStatusValue;

    private String orderNo;

    private String signinUser;

    private String billCompanyName;

    /**
     * Held as a plain String. The getter returns the same reference that was stored.
     */
    private String signinIdcard;

    /**
     * orderDate, arrivedTime, receiptTime and signinTime are primitive longs. A step that has not
     * happened yet reports 0, so check for 0 before formatting or comparing them. Nothing enforces
     * that the times rise in any order.
     */
    private long orderDate;

    private long arrivedTime;

    private long receiptTime;

    private long signinTime;

    private String arrivedUser;

    private String discDeptType;

    private String receiptOrderNo;

    /**
     * Pairs with billDeptTypeValue above.
     */
    private  String billDeptType;

    private String customerMobile;

    /**
     * A primitive int that defaults to 0, in contrast to the String receiptCount.
     */
    private int hdCount;

    private String billDeptName;



    public String getReceiptStatusValue() {
        return receiptStatusValue;
    }

    public void setReceiptStatusValue(String receiptStatusValue) {
        this.receiptStatusValue = receiptStatusValue;
    }

    public String getDiscCompanyName() {
        return discCompanyName;
    }

    public void setDiscCompanyName(String discCompanyName) {
        this.discCompanyName = discCompanyName;
    }

    public long getArrivedTime() {
        return arrivedTime;
    }

    public void setArrivedTime(long arrivedTime) {
        this.arrivedTime = arrivedTime;
    }

    public String getBillCompanyId() {
        return billCompanyId;
    }

    public void setBillCompanyId(String billCompanyId) {
        this.billCompanyId = billCompanyId;
    }

    public String getDiscCompanyId() {
        return discCompanyId;
    }

    public void setDiscCompanyId(String discCompanyId) {
        this.discCompanyId = discCompanyId;
    }

    public String getArrivedUser() {
        return arrivedUser;
    }

    public void setArrivedUser(String arrivedUser) {
        this.arrivedUser = arrivedUser;
    }

    public String getIsLoaded() {
        return isLoaded;
    }

    public void setIsLoaded(String isLoaded) {
        this.isLoaded = isLoaded;
    }

    public long getReceiptTime() {
        return receiptTime;
    }

    public void setReceiptTime(long receiptTime) {
        this.receiptTime = receiptTime;
    }

    public String getCurrentCompanyId() {
        return currentCompanyId;
    }

    public void setCurrentCompanyId(String currentCompanyId) {
        this.currentCompanyId = currentCompanyId;
    }

    public String getReceiptOrderNo() {
        return receiptOrderNo;
    }

    public void setReceiptOrderNo(String receiptOrderNo) {
        this.receiptOrderNo = receiptOrderNo;
    }

    public String getDiscDeptName() {
        return discDeptName;
    }

    public void setDiscDeptName(String discDeptName) {
        this.discDeptName = discDeptName;
    }

    public String getBillDeptTypeValue() {
        return billDeptTypeValue;
    }

    public void setBillDeptTypeValue(String billDeptTypeValue) {
        this.billDeptTypeValue = billDeptTypeValue;
    }

    public String getReceiptCount() {
        return receiptCount;
    }

    /**
     * Accepts any text, including null. Parse it with care wherever a number is needed.
     */
    public void setReceiptCount(String receiptCount) {
        this.receiptCount = receiptCount;
    }

    public String getDiscDeptTypeValue() {
        return discDeptTypeValue;
    }

    public void setDiscDeptTypeValue(String discDeptTypeValue) {
        this.discDeptTypeValue = discDeptTypeValue;
    }

    public String getDiscDeptType() {
        return discDeptType;
    }

    public void setDiscDeptType(String discDeptType) {
        this.discDeptType = discDeptType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBillDeptName() {
        return billDeptName;
    }

    public void setBillDeptName(String billDeptName) {
        this.billDeptName = billDeptName;
    }

    public long getTransferTime() {
        return transferTime;
    }

    public void setTransferTime(long transferTime) {
        this.transferTime = transferTime;
    }

    public String getBillCompanyName() {
        return billCompanyName;
    }

    public void setBillCompanyName(String billCompanyName) {
        this.billCompanyName = billCompanyName;
    }

    public String getTransferUser() {
        return transferUser;
    }

    public void setTransferUser(String transferUser) {
        this.transferUser = transferUser;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getReceiptOrderId() {
        return receiptOrderId;
    }

    public void setReceiptOrderId(String receiptOrderId) {
        this.receiptOrderId = receiptOrderId;
    }

    public String getBillDeptType() {
        return billDeptType;
    }

    public void setBillDeptType(String billDeptType) {
        this.billDeptType = billDeptType;
    }

    public String getCurrentCompanyName() {
        return currentCompanyName;
    }

    public void setCurrentCompanyName(String currentCompanyName) {
        this.currentCompanyName = currentCompanyName;
    }

    public String getSigninUser() {
        return signinUser;
    }

    public void setSigninUser(String signinUser) {
        this.signinUser = signinUser;
    }

    public String getSigninIdcard() {
        return signinIdcard;
    }

    public void setSigninIdcard(String signinIdcard) {
        this.signinIdcard = signinIdcard;
    }

    public long getSigninTime() {
        return signinTime;
    }

    /**
     * Stores the long as given. A later sign-in time does not clear or adjust arrivedTime or
     * receiptTime.
     */
    public void setSigninTime(long signinTime) {
        this.signinTime = signinTime;
    }

    public long getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(long orderDate) {
        this.orderDate = orderDate;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getReceiptStatus() {
        return receiptStatus;
    }

    /**
     * Changes only the status code. receiptStatusValue must be set separately.
     */
    public void setReceiptStatus(String receiptStatus) {
        this.receiptStatus = receiptStatus;
    }

    public int getHdCount() {
        return hdCount;
    }

    /**
     * Negative values are stored unchanged, since there is no range check.
     */
    public void setHdCount(int hdCount) {
        this.hdCount = hdCount;
    }
}
