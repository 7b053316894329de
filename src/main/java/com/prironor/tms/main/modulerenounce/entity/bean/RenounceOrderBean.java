/*
 * Renounce order as the list, detail and print actions read it: identity, status, parties, goods,
 * money, and the apply and reject details. Every field has a getter and a setter.
 */
package com.prironor.tms.main.modulerenounce.entity.bean;

/**
 * 弃货单
 */
public class RenounceOrderBean {

    // 弃货ID
    private String renounceId;
    // 弃货单号
    private String renounceNo;
    // 运单号
    private String orderNo;
    // 弃货状态
    private String renounceStatus;
    // 托运人
    private String shipper;
    /**
     * The phone paired with the shipper is a plain string with no format rule, as is
     * consigneeMobile below.
     */
    private String shipperMobile;
    // 收货人
    private String consignee;
    private String consigneeMobile;
    // 货物名称
    private String itemDesc;
    // 货物包装
    private String itemPkgValue;
    /**
     * Weight and volume are primitive doubles, so a value missing from the source reads as 0.0,
     * never null.
     */
    private double itemKgs;
    private double itemCbm;
    // 代收金额
    private double amountCod;
    // 运费
    private double amountFreight;
    // 申请人
    private String applyUser;
    /**
     * The applicant's department name is held as text, not as an id.
     */
    private String applyDeptName;
    /**
     * applyTime is a long Unix value that the list adapter formats through
     * DateUtil.formatUnixToString; being primitive, it is 0 when absent.
     */
    private long applyTime;
    private String applyReason;
    // 驳回原因
    private String rejectReason;

    /**
     * This id is what the service calls send as renounceId for detail, cancel, audit and reject.
     */
    public String getRenounceId() {
        return renounceId;
    }

    public void setRenounceId(String renounceId) {
        this.renounceId = renounceId;
    }

    public String getRenounceNo() {
        return renounceNo;
    }

    public void setRenounceNo(String renounceNo) {
        this.renounceNo = renounceNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * The status is a string code, and the list adapter matches it literally against 18701 and
     * 18704 to choose which buttons to show.
     */
    public String getRenounceStatus() {
        return renounceStatus;
    }

    public void setRenounceStatus(String renounceStatus) {
        this.renounceStatus = renounceStatus;
    }

    public String getShipper() {
        return shipper;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public String getShipperMobile() {
        return shipperMobile;
    }

    public void setShipperMobile(String shipperMobile) {
        this.shipperMobile = shipperMobile;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getItemPkgValue() {
        return itemPkgValue;
    }

    public void setItemPkgValue(String itemPkgValue) {
        this.itemPkgValue = itemPkgValue;
    }

    public double getItemKgs() {
        return itemKgs;
    }

    public void setItemKgs(double itemKgs) {
        this.itemKgs = itemKgs;
    }

    public double getItemCbm() {
        return itemCbm;
    }

    public void setItemCbm(double itemCbm) {
        this.itemCbm = itemCbm;
    }

    /**
     * Money is held as a double, so a decimal amount such as 0.1 is not stored exactly; rounding
     * belongs at display time.
     */
    public double getAmountCod() {
        return amountCod;
    }

    public void setAmountCod(double amountCod) {
        this.amountCod = amountCod;
    }

    public double getAmountFreight() {
        return amountFreight;
    }

    public void setAmountFreight(double amountFreight) {
        this.amountFreight = amountFreight;
    }

    public String getApplyUser() {
        return applyUser;
    }

    public void setApplyUser(String applyUser) {
        this.applyUser = applyUser;
    }

    public String getApplyDeptName() {
        return applyDeptName;
    }

    public void setApplyDeptName(String applyDeptName) {
        this.applyDeptName = applyDeptName;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    /**
     * The order number the renounce is for, as the print action reads it.
     */
    public String getRenounceOrderNo() {
        // Returns the same orderNo field as getOrderNo, so setOrderNo changes what both return.
        return orderNo;
    }
}
