/*
 * Carries the input for creating or modifying an order. It adds order identity, channel, billing,
 * notification and fee fields to the calculation inputs it inherits, such as addresses, cargo,
 * pickup, delivery, receipt and line code. Every value is a single String, including list-like
 * ones such as the fee items and the value-added request, so any structure inside them is built
 * and read by the caller. Fields stay null until set, and nothing here validates or converts them.
 */
package com.prironor.tms.main.modulejumeng.order.bean.param;

/**
 * Extending OrderCalculateParam lets one instance go wherever a calculation parameter is expected,
 * so price calculation and order creation read the same address, cargo and route values.
 */
public class  BeeOrderCreateParam extends OrderCalculateParam {

    private String orderNumber;
    private String customOrderNumber;
    private String sourceChannel;
    private String orderType;
    private String orderSubType;
    private String customName;
    private String remark;
    private String needNotify;
    private String invoiceDemand;
    private String paymentWay;
    private String orderProxyFee;
    private String payMethod;
    private String outWaybill;
    private String itemCode;
    private String claimWorth;
    private String sourceChannelStr;
    private String preOrderNo;
    private String modifyType;
    /**
     * Held as one String rather than a collection, so its item format is decided wherever it is
     * built and parsed.
     */
    private String feeItemList;
    //增值服务属性
    private String valueAddedRequest;

    public String getClaimWorth() {
        return claimWorth;
    }

    public void setClaimWorth(String claimWorth) {
        this.claimWorth = claimWorth;
    }

    public String getModifyType() {
        return modifyType;
    }

    public void setModifyType(String modifyType) {
        this.modifyType = modifyType;
    }

    /**
     * Declared among the accessors rather than with the other fields, which changes nothing at
     * runtime; it stays null until setCreateTime is called.
     */
    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOutWaybill() {
        return outWaybill;
    }

    public void setOutWaybill(String outWaybill) {
        this.outWaybill = outWaybill;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getCustomOrderNumber() {
        return customOrderNumber;
    }

    public void setCustomOrderNumber(String customOrderNumber) {
        this.customOrderNumber = customOrderNumber;
    }

    public String getSourceChannel() {
        return sourceChannel;
    }

    public void setSourceChannel(String sourceChannel) {
        this.sourceChannel = sourceChannel;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderSubType() {
        return orderSubType;
    }

    public void setOrderSubType(String orderSubType) {
        this.orderSubType = orderSubType;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getNeedNotify() {
        return needNotify;
    }

    public void setNeedNotify(String needNotify) {
        this.needNotify = needNotify;
    }

    public String getInvoiceDemand() {
        return invoiceDemand;
    }

    public void setInvoiceDemand(String invoiceDemand) {
        this.invoiceDemand = invoiceDemand;
    }

    /**
     * Overrides the parent getter, so reads through an OrderCalculateParam reference also return
     * this class's own paymentWay field; the parent's private field of the same name is not read
     * on an instance of this class.
     */
    @Override
    public String getPaymentWay() {
        return paymentWay;
    }

    /**
     * Writes go only to this class's field, which keeps this getter and setter consistent while
     * the inherited field keeps its initial null.
     */
    @Override
    public void setPaymentWay(String paymentWay) {
        this.paymentWay = paymentWay;
    }

    public String getOrderProxyFee() {
        return orderProxyFee;
    }

    public void setOrderProxyFee(String orderProxyFee) {
        this.orderProxyFee = orderProxyFee;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getSourceChannelStr() {
        return sourceChannelStr;
    }

    public void setSourceChannelStr(String sourceChannelStr) {
        this.sourceChannelStr = sourceChannelStr;
    }

    public String getPreOrderNo() {
        return preOrderNo;
    }

    public void setPreOrderNo(String preOrderNo) {
        this.preOrderNo = preOrderNo;
    }

    public String getFeeItemList() {
        return feeItemList;
    }

    public void setFeeItemList(String feeItemList) {
        this.feeItemList = feeItemList;
    }

    public String getValueAddedRequest() {
        return valueAddedRequest;
    }

    public void setValueAddedRequest(String valueAddedRequest) {
        this.valueAddedRequest = valueAddedRequest;
    }
}
