/*
 * Holds the details of a goods booking as a plain mutable bean. Each field is read and written
 * directly by one getter and one setter, with no checks, conversions or derived values. Receiver,
 * sender, service and receipt are held as references to separate beans, and goods and fees as
 * lists. A Gson annotation on one field ties it to a JSON key that cannot be a Java name. No state
 * is shared between instances, and calls may come in any order.
 */
package com.prironor.tms.main.modulejumeng.bean.goods;

import com.google.gson.annotations.SerializedName;
import com.prironor.tms.main.modulejumeng.bean.BeeOrderItem;
import com.prironor.tms.main.modulejumeng.bean.ReceiptInfoBean;
import com.prironor.tms.main.modulejumeng.bean.ServiceBean;

import java.util.List;

/**
 * There is only the implicit no-argument constructor, so a fresh instance has every String, list
 * and nested bean null and every number 0 until a setter runs.
 */
public class BeeGoodsDetailsBean {

    private String bookingNo;
    private String createTime;
    /**
     * claimWorth and orderProxyFee are held as Strings, not numbers. A caller must parse them
     * before any arithmetic, and non-numeric text passes through untouched.
     */
    private String claimWorth;
    private String orderProxyFee;
    private String preOrderStatus;
    /**
     * preOrderStatusValue is set apart from preOrderStatus, and neither setter touches the other,
     * so a caller changing one must also change the other to keep them matched.
     */
    private String preOrderStatusValue;
    private String orderNumber;
    private String remark;
    private String outBookingNo;
    private String dedicatedLineAddress;
    /**
     * "class" is a Java keyword and cannot be a field name, so Gson maps the JSON key "class" onto
     * classX when reading and when writing.
     */
    @SerializedName("class")
    private String classX;
    /**
     * These int fields stay 0 when never set or when their key is absent from the JSON, so an
     * unset value cannot be told apart from an explicit 0.
     */
    private int bwr;
    private int deliveryType;
    private int supplierBilling;
    private int pickupType;
    private int receiptType;
    private int needNotify;
    private String itemCode;
    private String source;
    /**
     * originTotalAmount sits beside totalAmount, and originalMainLinefee beside mainLineFee. Each
     * pair is kept as two independent values, and neither is ever computed from the other.
     */
    private double originTotalAmount;
    private ReceiverBean receiver;
    private SenderBean sender;
    private String purchaser;
    private String purchaserCode;
    private ServiceBean service;
    private ReceiptInfoBean receipt;
    /**
     * goods and feeItem hold whatever list reference was set, or null if none was, so a caller
     * must handle an empty list and a missing one as distinct cases.
     */
    private List<BeeOrderItem> goods;
    private double totalPrice;
    private int invoiceDemand;
    private double mainLineFee;
    private double mainLineServicefee;
    private double itemFeeTotal;
    private double itemServiceFeeTotal;
    /**
     * totalAmount is stored as given. Nothing here adds mainLineFee, mainLineServicefee,
     * itemFeeTotal and itemServiceFeeTotal into it, so changing one of them leaves the total as it
     * was. Doubles are binary floating point, so adding 0.1 and 0.2 gives 0.30000000000000004, not
     * 0.3.
     */
    private double totalAmount;
    /**
     * The elements are FeeItemBean, a different type from FeeBean in this same package.
     */
    private List<FeeItemBean> feeItem;
    private double originalMainLinefee;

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

    public String getPreOrderStatus() {
        return preOrderStatus;
    }

    public void setPreOrderStatus(String preOrderStatus) {
        this.preOrderStatus = preOrderStatus;
    }

    public String getPreOrderStatusValue() {
        return preOrderStatusValue;
    }

    public void setPreOrderStatusValue(String preOrderStatusValue) {
        this.preOrderStatusValue = preOrderStatusValue;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBookingNo() {
        return bookingNo;
    }

    public void setBookingNo(String bookingNo) {
        this.bookingNo = bookingNo;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(int receiptType) {
        this.receiptType = receiptType;
    }

    public ReceiverBean getReceiver() {
        return receiver;
    }

    public void setReceiver(ReceiverBean receiver) {
        this.receiver = receiver;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getPurchaser() {
        return purchaser;
    }

    public void setPurchaser(String purchaser) {
        this.purchaser = purchaser;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public int getSupplierBilling() {
        return supplierBilling;
    }

    public void setSupplierBilling(int supplierBilling) {
        this.supplierBilling = supplierBilling;
    }

    public String getOutBookingNo() {
        return outBookingNo;
    }

    public void setOutBookingNo(String outBookingNo) {
        this.outBookingNo = outBookingNo;
    }

    public int getPickupType() {
        return pickupType;
    }

    public void setPickupType(int pickupType) {
        this.pickupType = pickupType;
    }

    public String getPurchaserCode() {
        return purchaserCode;
    }

    public void setPurchaserCode(String purchaserCode) {
        this.purchaserCode = purchaserCode;
    }

    public SenderBean getSender() {
        return sender;
    }

    public void setSender(SenderBean sender) {
        this.sender = sender;
    }

    public ServiceBean getService() {
        return service;
    }

    public void setService(ServiceBean service) {
        this.service = service;
    }

    public int getBwr() {
        return bwr;
    }

    public void setBwr(int bwr) {
        this.bwr = bwr;
    }

    public String getDedicatedLineAddress() {
        return dedicatedLineAddress;
    }

    public void setDedicatedLineAddress(String dedicatedLineAddress) {
        this.dedicatedLineAddress = dedicatedLineAddress;
    }

    /**
     * The accessors keep the Java name classX; only the serialized key is "class".
     */
    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public int getNeedNotify() {
        return needNotify;
    }

    public void setNeedNotify(int needNotify) {
        this.needNotify = needNotify;
    }

    public int getInvoiceDemand() {
        return invoiceDemand;
    }

    public void setInvoiceDemand(int invoiceDemand) {
        this.invoiceDemand = invoiceDemand;
    }

    public List<FeeItemBean> getFeeItem() {
        return feeItem;
    }

    public void setFeeItem(List<FeeItemBean> feeItem) {
        this.feeItem = feeItem;
    }

    /**
     * Returns the stored list itself, so adding or removing items through the result changes this
     * bean's goods.
     */
    public List<BeeOrderItem> getGoods() {
        return goods;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show up here too.
     */
    public void setGoods(List<BeeOrderItem> goods) {
        this.goods = goods;
    }

    public ReceiptInfoBean getReceipt() {
        return receipt;
    }

    public void setReceipt(ReceiptInfoBean receipt) {
        this.receipt = receipt;
    }

    public double getOriginalMainLinefee() {
        return originalMainLinefee;
    }

    public void setOriginalMainLinefee(double originalMainLinefee) {
        this.originalMainLinefee = originalMainLinefee;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public double getOriginTotalAmount() {
        return originTotalAmount;
    }

    public void setOriginTotalAmount(double originTotalAmount) {
        this.originTotalAmount = originTotalAmount;
    }

    public double getMainLineServicefee() {
        return mainLineServicefee;
    }

    public void setMainLineServicefee(double mainLineServicefee) {
        this.mainLineServicefee = mainLineServicefee;
    }

    public double getItemServiceFeeTotal() {
        return itemServiceFeeTotal;
    }

    public void setItemServiceFeeTotal(double itemServiceFeeTotal) {
        this.itemServiceFeeTotal = itemServiceFeeTotal;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getMainLineFee() {
        return mainLineFee;
    }

    public void setMainLineFee(double mainLineFee) {
        this.mainLineFee = mainLineFee;
    }

    public double getItemFeeTotal() {
        return itemFeeTotal;
    }

    public void setItemFeeTotal(double itemFeeTotal) {
        this.itemFeeTotal = itemFeeTotal;
    }
}
