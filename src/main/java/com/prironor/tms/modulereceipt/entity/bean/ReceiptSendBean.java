/*
 * Holds one record of receipt dispatch data as private fields, each exposed through a public
 * getter and setter pair that only reads or overwrites it. No method computes, validates or
 * cross-checks anything, so every rule about which fields belong together must be kept by whoever
 * fills the object. It extends BaseSelectBean, so whatever that parent carries travels with each
 * instance as well. Because the accessors follow the JavaBean get/set naming pattern, renaming one
 * changes the property name that introspection-based tools see.
 */
package com.prironor.tms.modulereceipt.entity.bean;

import com.prironor.main.core.adapter.BaseSelectBean;

/***
 *
 * @function 下游网点发放单
 */
public class ReceiptSendBean extends BaseSelectBean {

    /**
     * A primitive long with no unit or time zone enforced here. An instance that was never filled
     * reports 0, which a caller cannot tell apart from a stored value of zero.
     */
    private  long insTime;

    private  String customerName;

    private String consignee;

    private String consigneeMobile;

    /**
     * Pairs with currentDeptTypeValue further down. The two are separate strings that no setter
     * reconciles, so updating one leaves the other unchanged.
     */
    private String currentDeptType;

    private String currentDeptId;

    /**
     * A double, so totals added across many beans pick up binary rounding error. It reads 0.0
     * until set.
     */
    private  double totalAmountXfyj;

    /**
     * Pairs with billDeptTypeValue. As with the other type/value pairs, nothing keeps them
     * consistent.
     */
    private String billDeptType;

    private  String shipper;

    private String currentCompanyId;

    private String billDeptName;

    private String  receiptOrderNo;

    private long orderDate;

    private  String orderId;

    private  long receiptTime;

    /**
     * Pairs with receiptNodeType. Both strings are stored independently of each other.
     */
    private String receiptNodeTypeValue;

    private String  transferUser;

    /**
     * A primitive int, so a missing count reads as 0 rather than null.
     */
    private int hdCount;

    private String billCompanyId;

    private String orderNo;

    private String currentDeptName;

    private String oriBillDeptId;

    private String  tenantId;

    private double totalAmountHdf;

    private String currentDeptTypeValue;

    private String discDeptId;

    /**
     * Pairs with receiptStatusValue below. A caller that changes the status must set both, or the
     * two will disagree.
     */
    private String receiptStatus;

    /**
     * Kept as a String rather than a boolean, so callers must compare text. Null means the field
     * was never set, which differs from any stored flag value. The getter getIsLoaded gives the
     * JavaBean property name isLoaded.
     */
    private String  isLoaded;

    private String receiptStatusValue;

    private String insUser;

    private String receiptNodeType;

    private  String shipperMobile;

    /**
     * Pairs with discDeptTypeValue. Neither setter touches the other field.
     */
    private String discDeptType;

    private String discDeptName;

    private String discCompanyId;

    private String billDeptTypeValue;

    private String discDeptTypeValue;

    /**
     * Another double amount that defaults to 0.0. No field here holds a precomputed total that
     * must be kept in step with it.
     */
    private double amountFreightHd;

    private String oriBillDeptName;

    private String itemDesc;

    private String receiptBatchStatus;

    private String customerMobile;

    private String billDeptId;

    private String receiptOrderId;

    /**
     * A primitive int with the same zero-when-unset behavior as hdCount.
     */
    private int  itemQty;

    /**
     * Trivial accessor; every getter in this class returns the field as stored, with no copying or
     * defaulting.
     */
    public int getItemQty() {
        return itemQty;
    }

    public void setItemQty(int itemQty) {
        this.itemQty = itemQty;
    }

    public String getShipper() {
        return shipper;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getReceiptStatusValue() {
        return receiptStatusValue;
    }

    public void setReceiptStatusValue(String receiptStatusValue) {
        this.receiptStatusValue = receiptStatusValue;
    }

    public String getReceiptNodeType() {
        return receiptNodeType;
    }

    public void setReceiptNodeType(String receiptNodeType) {
        this.receiptNodeType = receiptNodeType;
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

    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    public String getCurrentDeptName() {
        return currentDeptName;
    }

    public void setCurrentDeptName(String currentDeptName) {
        this.currentDeptName = currentDeptName;
    }

    public String getOriBillDeptId() {
        return oriBillDeptId;
    }

    public void setOriBillDeptId(String oriBillDeptId) {
        this.oriBillDeptId = oriBillDeptId;
    }

    public String getIsLoaded() {
        return isLoaded;
    }

    /**
     * Stores the reference as given, including null. Case and spacing are not normalized.
     */
    public void setIsLoaded(String isLoaded) {
        this.isLoaded = isLoaded;
    }

    public String getCurrentDeptId() {
        return currentDeptId;
    }

    public void setCurrentDeptId(String currentDeptId) {
        this.currentDeptId = currentDeptId;
    }

    public String getShipperMobile() {
        return shipperMobile;
    }

    public void setShipperMobile(String shipperMobile) {
        this.shipperMobile = shipperMobile;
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

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    /**
     * Returns the raw double. Any rounding for display has to happen in the caller.
     */
    public double getAmountFreightHd() {
        return amountFreightHd;
    }

    public void setAmountFreightHd(double amountFreightHd) {
        this.amountFreightHd = amountFreightHd;
    }

    public String getBillDeptTypeValue() {
        return billDeptTypeValue;
    }

    public void setBillDeptTypeValue(String billDeptTypeValue) {
        this.billDeptTypeValue = billDeptTypeValue;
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

    public int getHdCount() {
        return hdCount;
    }

    public void setHdCount(int hdCount) {
        this.hdCount = hdCount;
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

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getCurrentDeptTypeValue() {
        return currentDeptTypeValue;
    }

    public void setCurrentDeptTypeValue(String currentDeptTypeValue) {
        this.currentDeptTypeValue = currentDeptTypeValue;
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

    public String getReceiptBatchStatus() {
        return receiptBatchStatus;
    }

    /**
     * Stores any string, including null. The accepted values are not limited to a fixed set here.
     */
    public void setReceiptBatchStatus(String receiptBatchStatus) {
        this.receiptBatchStatus = receiptBatchStatus;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getReceiptNodeTypeValue() {
        return receiptNodeTypeValue;
    }

    public void setReceiptNodeTypeValue(String receiptNodeTypeValue) {
        this.receiptNodeTypeValue = receiptNodeTypeValue;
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

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getOriBillDeptName() {
        return oriBillDeptName;
    }

    public void setOriBillDeptName(String oriBillDeptName) {
        this.oriBillDeptName = oriBillDeptName;
    }

    public String getBillDeptId() {
        return billDeptId;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public long getOrderDate() {
        return orderDate;
    }

    /**
     * Accepts any long, including negatives, without checks.
     */
    public void setOrderDate(long orderDate) {
        this.orderDate = orderDate;
    }

    public String getCurrentDeptType() {
        return currentDeptType;
    }

    public void setCurrentDeptType(String currentDeptType) {
        this.currentDeptType = currentDeptType;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public double getTotalAmountXfyj() {
        return totalAmountXfyj;
    }

    public void setTotalAmountXfyj(double totalAmountXfyj) {
        this.totalAmountXfyj = totalAmountXfyj;
    }

    public String getReceiptStatus() {
        return receiptStatus;
    }

    /**
     * Replaces only the status code. receiptStatusValue keeps whatever it held, so update both
     * when the status changes.
     */
    public void setReceiptStatus(String receiptStatus) {
        this.receiptStatus = receiptStatus;
    }

    public double getTotalAmountHdf() {
        return totalAmountHdf;
    }

    /**
     * Accepts any double, including negative values and NaN, unchanged.
     */
    public void setTotalAmountHdf(double totalAmountHdf) {
        this.totalAmountHdf = totalAmountHdf;
    }
}
