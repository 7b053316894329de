/*
 * Holds one row of the order list that queryOrderList returns: order identifiers, price and
 * collection amount, billing mode, shipper and consignee addresses and contacts, and order and
 * acceptance statuses. It has no logic. Each private field is read and written only through a
 * plain getter and setter that store and return values as given, with no checks. Null Strings and
 * zero amounts therefore pass straight through to whatever displays them.
 */
package com.prironor.tms.main.modulejumeng.order.bean;

/**
 * Mutable and shared by reference, so a setter call on one holder changes the row that every other
 * reference sees.
 */
public class BeeOrderManageBean {

    /**
     * Two separate identifiers are kept. The detail, pay and cancel calls send a form field named
     * orderNumber, while selectOrderHdrByOrderNo sends one named orderNo, matching these two
     * fields respectively.
     */
    private String orderNumber;
    private String orderNo;
    private String bookingNo;
    /**
     * A primitive double, so a price missing from the response stays 0.0 and cannot be told apart
     * from a real zero. A binary double cannot hold every cent exactly, so round before display.
     */
    private double totalPrice;
    private String purchaser; //日结月结计费方式
    /**
     * A primitive double as well, with the same 0.0 value when the amount is absent.
     */
    private double orderProxyfee; //代收款
    private String fromProvinceName; //发货地址各个区域名称
    private String fromCityName;
    private String fromDistrictName;
    private String fromAddress; //发货详细地址信息
    private String fromContact; //发货方联系人

    private String fromContactPhone; //发货人联系电话

    /**
     * The consignee side carries both names and codes for province, city and district, but the
     * shipper side carries names only. Code-based lookups are therefore possible only for the
     * destination.
     */
    private String toProvinceName; //收货地址各个区域名称
    private String toProvinceCode; //收货地址各个区域代码
    private String toCityName;
    private String toCityCode;
    private String toDistrictName;
    private String toDistrictCode;
    private String toAddress; //收货详细地址信息
    private String toContact; //收货方联系人
    private String toContactPhone; //收货人联系电话

    /**
     * Status codes are two-digit strings with a leading zero. Compare them with equals against
     * values such as "02" rather than parsing to int, where "02" and "2" would both become 2.
     */
    private String preOrderStatus; //订单状态;01待提交,02待支付,03待揽收,04揽收中,05待交付,06已生效,07已失效
    /**
     * Set independently of preOrderStatus: writing one does not update the other, so whoever fills
     * the row must keep both consistent.
     */
    private String preOrderStatusValue; //订单状态;01待提交,02待支付,03待揽收,04揽收中,05待交付,06已生效,07已失效

    private String dedicatedLineAddress; //专线地址
    /**
     * Declared as a single String rather than a collection, so any per-item structure travels
     * inside the text and must be split by the reader.
     */
    private String cargoInfoList; //货物信息列表

    private String fromStreetName; //发货方区/街道
    private String toStreetName; //收货人区/街道
    /**
     * A String like the order status, so compare "1" and "3" as text. Any other value, including
     * null, matches neither.
     */
    private String orderReceivingStatus; //接单状态 1：待接单 3：已接单

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public String getToStreetName() {
        return toStreetName;
    }

    public void setToStreetName(String toStreetName) {
        this.toStreetName = toStreetName;
    }

    public String getFromStreetName() {
        return fromStreetName;
    }

    public void setFromStreetName(String fromStreetName) {
        this.fromStreetName = fromStreetName;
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

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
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

    public double getOrderProxyfee() {
        return orderProxyfee;
    }

    public void setOrderProxyfee(double orderProxyfee) {
        this.orderProxyfee = orderProxyfee;
    }

    public String getFromDistrictName() {
        return fromDistrictName;
    }

    public void setFromDistrictName(String fromDistrictName) {
        this.fromDistrictName = fromDistrictName;
    }

    public String getFromProvinceName() {
        return fromProvinceName;
    }

    public void setFromProvinceName(String fromProvinceName) {
        this.fromProvinceName = fromProvinceName;
    }

    public String getPreOrderStatus() {
        return preOrderStatus;
    }

    public void setPreOrderStatus(String preOrderStatus) {
        this.preOrderStatus = preOrderStatus;
    }

    public String getFromCityName() {
        return fromCityName;
    }

    public void setFromCityName(String fromCityName) {
        this.fromCityName = fromCityName;
    }

    public String getFromContact() {
        return fromContact;
    }

    public void setFromContact(String fromContact) {
        this.fromContact = fromContact;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public String getDedicatedLineAddress() {
        return dedicatedLineAddress;
    }

    public void setDedicatedLineAddress(String dedicatedLineAddress) {
        this.dedicatedLineAddress = dedicatedLineAddress;
    }

    public String getFromContactPhone() {
        return fromContactPhone;
    }

    public void setFromContactPhone(String fromContactPhone) {
        this.fromContactPhone = fromContactPhone;
    }

    public String getToCityName() {
        return toCityName;
    }

    public void setToCityName(String toCityName) {
        this.toCityName = toCityName;
    }

    public String getToContactPhone() {
        return toContactPhone;
    }

    public void setToContactPhone(String toContactPhone) {
        this.toContactPhone = toContactPhone;
    }

    public String getToDistrictCode() {
        return toDistrictCode;
    }

    public void setToDistrictCode(String toDistrictCode) {
        this.toDistrictCode = toDistrictCode;
    }

    public String getToDistrictName() {
        return toDistrictName;
    }

    public void setToDistrictName(String toDistrictName) {
        this.toDistrictName = toDistrictName;
    }

    public String getToProvinceName() {
        return toProvinceName;
    }

    public void setToProvinceName(String toProvinceName) {
        this.toProvinceName = toProvinceName;
    }

    public String getToProvinceCode() {
        return toProvinceCode;
    }

    public void setToProvinceCode(String toProvinceCode) {
        this.toProvinceCode = toProvinceCode;
    }

    public String getToContact() {
        return toContact;
    }

    public void setToContact(String toContact) {
        this.toContact = toContact;
    }

    public String getCargoInfoList() {
        return cargoInfoList;
    }

    public void setCargoInfoList(String cargoInfoList) {
        this.cargoInfoList = cargoInfoList;
    }

    public String getToCityCode() {
        return toCityCode;
    }

    public void setToCityCode(String toCityCode) {
        this.toCityCode = toCityCode;
    }

    public String getOrderReceivingStatus() {
        return orderReceivingStatus;
    }

    /**
     * Accepts any String, including null or codes other than 1 and 3.
     */
    public void setOrderReceivingStatus(String orderReceivingStatus) {
        this.orderReceivingStatus = orderReceivingStatus;
    }

    public String getPreOrderStatusValue() {
        return preOrderStatusValue;
    }

    public void setPreOrderStatusValue(String preOrderStatusValue) {
        this.preOrderStatusValue = preOrderStatusValue;
    }
}
