/*
 * Holds the details of an order as a plain mutable bean whose getters and setters read and write
 * single fields directly, with no checks or conversions. Most coded attributes come in pairs, an
 * int code and a String text such as orderStatus with orderStatusStr, and the two halves are set
 * separately. Addresses, the added service and the receipt are held as references to other beans,
 * and cargo and fees as lists. Cargo lines use the BeeOrderItem type, and service and receipt use
 * the same bean types as the goods detail bean, so these parts can move between the two records
 * without conversion.
 */
package com.prironor.tms.main.modulejumeng.bean.order;

import com.prironor.tms.main.modulejumeng.bean.BeeAmountItem;
import com.prironor.tms.main.modulejumeng.bean.BeeOrderItem;
import com.prironor.tms.main.modulejumeng.bean.ReceiptInfoBean;
import com.prironor.tms.main.modulejumeng.bean.ServiceBean;

import java.util.List;

/**
 * There is only the implicit no-argument constructor, so each reference field starts null and each
 * int starts 0 until its setter is called.
 */
public class BeeOrderDetailsBean {

    private String createPerson;
    private String outWaybill;
    /**
     * addedService uses the same ServiceBean type that the goods detail bean keeps under service.
     */
    private ServiceBean addedService;
    private String createTime;
    private String customName;
    private String customOrderNumber;
    /**
     * deliveryType and deliveryTypeStr are written by separate setters that never touch each
     * other. Changing the int code leaves the String text as it was, so both must be set together
     * to stay consistent. The same holds for orderStatus, orderSubType, orderType, paymentWay,
     * pickupType and orderReceivingStatus with their Str partners.
     */
    private int deliveryType;
    private String deliveryTypeStr;
    private FromAddressBean fromAddress;
    private int invoiceDemand;
    private int needNotify;
    private String orderNumber;
    /**
     * claimWorth and orderProxyFee are Strings here, as in the goods detail bean, so amounts pass
     * through as text and need parsing before arithmetic.
     */
    private String claimWorth;
    private String orderProxyFee;
    private int orderStatus;
    private String orderStatusStr;
    private int orderSubType;
    private String orderSubTypeStr;
    private int orderType;
    private String orderTypeStr;
    private int paymentWay;
    private String paymentWayStr;
    /**
     * pickupDate, pickupTimeRange and createTime are kept as unparsed Strings. No format is
     * checked, so whatever text is set comes back unchanged.
     */
    private String pickupDate;
    private String pickupTimeRange;
    private int pickupType;
    private String pickupTypeStr;
    private String remark;
    private ToAddressBean toAddress;
    /**
     * As with every int field here, 0 is both the default and a possible code, so an unset status
     * reads the same as one set to 0.
     */
    private int orderReceivingStatus;
    private String orderReceivingStatusStr;
    private String itemCode;
    private String specialLineCode;
    private ReceiptInfoBean receiptInfo;
    /**
     * cargoInfoList and feeItemList hold the exact list references set, or null, so a caller must
     * handle an empty list and a missing one as distinct cases.
     */
    private List<BeeOrderItem> cargoInfoList;
    /**
     * Fee lines here are BeeAmountItem, while the goods detail bean uses FeeItemBean, so fee lists
     * cannot move between the two records without mapping each entry.
     */
    private List<BeeAmountItem> feeItemList;
    private String jmSourceNumber;
    private String source;

    public String getOutWaybill() {
        return outWaybill;
    }

    public void setOutWaybill(String outWaybill) {
        this.outWaybill = outWaybill;
    }

    public String getCreatePerson() {
        return createPerson;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    public ServiceBean getAddedService() {
        return addedService;
    }

    public void setAddedService(ServiceBean addedService) {
        this.addedService = addedService;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public String getCustomOrderNumber() {
        return customOrderNumber;
    }

    public void setCustomOrderNumber(String customOrderNumber) {
        this.customOrderNumber = customOrderNumber;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getDeliveryTypeStr() {
        return deliveryTypeStr;
    }

    public void setDeliveryTypeStr(String deliveryTypeStr) {
        this.deliveryTypeStr = deliveryTypeStr;
    }

    public FromAddressBean getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(FromAddressBean fromAddress) {
        this.fromAddress = fromAddress;
    }

    public int getInvoiceDemand() {
        return invoiceDemand;
    }

    public void setInvoiceDemand(int invoiceDemand) {
        this.invoiceDemand = invoiceDemand;
    }

    public int getNeedNotify() {
        return needNotify;
    }

    public void setNeedNotify(int needNotify) {
        this.needNotify = needNotify;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getClaimWorth() {
        return claimWorth;
    }

    public void setClaimWorth(String claimWorth) {
        this.claimWorth = claimWorth;
    }

    public String getOrderProxyFee() {
        return orderProxyFee;
    }

    public void setOrderProxyFee(String orderProxyFee) {
        this.orderProxyFee = orderProxyFee;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusStr() {
        return orderStatusStr;
    }

    public void setOrderStatusStr(String orderStatusStr) {
        this.orderStatusStr = orderStatusStr;
    }

    public int getOrderSubType() {
        return orderSubType;
    }

    public void setOrderSubType(int orderSubType) {
        this.orderSubType = orderSubType;
    }

    public String getOrderSubTypeStr() {
        return orderSubTypeStr;
    }

    public void setOrderSubTypeStr(String orderSubTypeStr) {
        this.orderSubTypeStr = orderSubTypeStr;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getOrderTypeStr() {
        return orderTypeStr;
    }

    public void setOrderTypeStr(String orderTypeStr) {
        this.orderTypeStr = orderTypeStr;
    }

    public int getPaymentWay() {
        return paymentWay;
    }

    public void setPaymentWay(int paymentWay) {
        this.paymentWay = paymentWay;
    }

    public String getPaymentWayStr() {
        return paymentWayStr;
    }

    public void setPaymentWayStr(String paymentWayStr) {
        this.paymentWayStr = paymentWayStr;
    }

    public String getPickupDate() {
        return pickupDate;
    }

    public void setPickupDate(String pickupDate) {
        this.pickupDate = pickupDate;
    }

    public String getPickupTimeRange() {
        return pickupTimeRange;
    }

    public void setPickupTimeRange(String pickupTimeRange) {
        this.pickupTimeRange = pickupTimeRange;
    }

    public int getPickupType() {
        return pickupType;
    }

    public void setPickupType(int pickupType) {
        this.pickupType = pickupType;
    }

    public String getPickupTypeStr() {
        return pickupTypeStr;
    }

    public void setPickupTypeStr(String pickupTypeStr) {
        this.pickupTypeStr = pickupTypeStr;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public ToAddressBean getToAddress() {
        return toAddress;
    }

    public void setToAddress(ToAddressBean toAddress) {
        this.toAddress = toAddress;
    }

    public int getOrderReceivingStatus() {
        return orderReceivingStatus;
    }

    public void setOrderReceivingStatus(int orderReceivingStatus) {
        this.orderReceivingStatus = orderReceivingStatus;
    }

    public String getOrderReceivingStatusStr() {
        return orderReceivingStatusStr;
    }

    public void setOrderReceivingStatusStr(String orderReceivingStatusStr) {
        this.orderReceivingStatusStr = orderReceivingStatusStr;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getSpecialLineCode() {
        return specialLineCode;
    }

    public void setSpecialLineCode(String specialLineCode) {
        this.specialLineCode = specialLineCode;
    }

    public ReceiptInfoBean getReceiptInfo() {
        return receiptInfo;
    }

    public void setReceiptInfo(ReceiptInfoBean receiptInfo) {
        this.receiptInfo = receiptInfo;
    }

    /**
     * Returns the live list, so edits made through the result change this order's cargo lines.
     */
    public List<BeeOrderItem> getCargoInfoList() {
        return cargoInfoList;
    }

    /**
     * Stores the given list itself, not a copy, so later changes the caller makes to that list
     * appear here as well.
     */
    public void setCargoInfoList(List<BeeOrderItem> cargoInfoList) {
        this.cargoInfoList = cargoInfoList;
    }

    public List<BeeAmountItem> getFeeItemList() {
        return feeItemList;
    }

    /**
     * Same as setCargoInfoList: after this call the bean and the caller share one list.
     */
    public void setFeeItemList(List<BeeAmountItem> feeItemList) {
        this.feeItemList = feeItemList;
    }

    public String getJmSourceNumber() {
        return jmSourceNumber;
    }

    public void setJmSourceNumber(String jmSourceNumber) {
        this.jmSourceNumber = jmSourceNumber;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
