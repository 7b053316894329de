/*
 * Carries the detail lines of a receipt dispatch as private fields, with matching getter and
 * setter pairs and no other behavior. Unlike the other two beans in this package, it extends
 * Object directly, so it has none of the BaseSelectBean state. Many field names repeat those of
 * ReceiptSendBean, but no method copies values between the two, so each must be filled on its own.
 */
package com.prironor.tms.modulereceipt.entity.bean;

/**
 *
 * @function 下游网点发放详情单
 */
public class ReceiptSendDetailsBean {

    private  String shipper;

    private  String consignee;

    /**
     * A String id kept alongside orderNo. The two are set separately, and nothing checks that they
     * refer to the same order.
     */
    private String orderId;

    private String receiptOrderNo;

    private String receiptOrderId;

    private String oriBillDeptId;

    private String billDeptName;

    private String oriBillDeptName;

    private String receiptNodeType;

    /**
     * Pairs with receiptNodeType. The class stores both without tying them together.
     */
    private String receiptNodeTypeValue;

    /**
     * transferNo and transferId are independent strings. Setting one does not fill or check the
     * other.
     */
    private String transferNo;

    private String discDeptName;

    private String orderNo;

    private String transferId;

    private String itemDesc;

    private String shipperMobile;

    private String consigneeMobile;

    /**
     * A plain String with no enumerated range enforced. Null means it was never set.
     */
    private String dtlStatus;

    private String tenantId;

    /**
     * A primitive int, so an unset count reads as 0.
     */
    private int hdCount;

    private int  itemQty;

    /**
     * Held as text rather than a boolean, so callers compare strings.
     */
    private String isRejection;

    /**
     * Both amount fields are doubles that default to 0.0. Sums across many lines carry
     * floating-point rounding error.
     */
    private double totalAmountXfyj;

    private double totalAmountHdf;

    public String getShipper() {
        return shipper;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public int getItemQty() {
        return itemQty;
    }

    public void setItemQty(int itemQty) {
        this.itemQty = itemQty;
    }

    public int getHdCount() {
        return hdCount;
    }

    public void setHdCount(int hdCount) {
        this.hdCount = hdCount;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getBillDeptName() {
        return billDeptName;
    }

    public void setBillDeptName(String billDeptName) {
        this.billDeptName = billDeptName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTransferNo() {
        return transferNo;
    }

    public void setTransferNo(String transferNo) {
        this.transferNo = transferNo;
    }

    /**
     * Returns the code only. The matching display text comes from getReceiptNodeTypeValue.
     */
    public String getReceiptNodeType() {
        return receiptNodeType;
    }

    public void setReceiptNodeType(String receiptNodeType) {
        this.receiptNodeType = receiptNodeType;
    }

    public String getOriBillDeptId() {
        return oriBillDeptId;
    }

    public void setOriBillDeptId(String oriBillDeptId) {
        this.oriBillDeptId = oriBillDeptId;
    }

    public String getTransferId() {
        return transferId;
    }

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getShipperMobile() {
        return shipperMobile;
    }

    public void setShipperMobile(String shipperMobile) {
        this.shipperMobile = shipperMobile;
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

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * Returns whatever was last stored, including null.
     */
    public String getDtlStatus() {
        return dtlStatus;
    }

    public void setDtlStatus(String dtlStatus) {
        this.dtlStatus = dtlStatus;
    }

    public String getOriBillDeptName() {
        return oriBillDeptName;
    }

    public void setOriBillDeptName(String oriBillDeptName) {
        this.oriBillDeptName = oriBillDeptName;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public String getIsRejection() {
        return isRejection;
    }

    /**
     * Stores any string unchanged. Callers decide what counts as a rejection.
     */
    public void setIsRejection(String isRejection) {
        this.isRejection = isRejection;
    }

    public double getTotalAmountXfyj() {
        return totalAmountXfyj;
    }

    public void setTotalAmountXfyj(double totalAmountXfyj) {
        this.totalAmountXfyj = totalAmountXfyj;
    }

    public double getTotalAmountHdf() {
        return totalAmountHdf;
    }

    /**
     * Accepts any double, including negatives and NaN, without validation.
     */
    public void setTotalAmountHdf(double totalAmountHdf) {
        this.totalAmountHdf = totalAmountHdf;
    }
}
