/*
 * Holds one goods-change record as plain mutable fields that Gson can fill from JSON and write
 * back to JSON, with key "class" handled by the imported annotation. Data moves in and out only
 * through the getter/setter pairs. No method checks, converts or derives anything, and no method
 * reads another field, so the calls can come in any order. Each number field is a primitive, so a
 * JSON key that is absent leaves it at 0, and zero can't be told apart from absent.
 */
package com.prironor.tms.main.modulejumeng.goods.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Declares no constructor, so Java supplies a public no-argument one, which leaves every String
 * field null and every number field 0 until it is set. No method synchronizes, so an instance
 * shared between threads needs locking outside this class.
 */
public class BeeGoodsChangeBean {

    /**
     * Kept as a free String. No setter compares a value against any fixed set, so an unknown or
     * misspelled value is stored as given.
     */
    private String modifyType;
    private String paymentWay;
    /**
     * orderNo and orderNumber are separate fields with their own setters. Setting one never
     * updates the other, so a caller that needs both must set both.
     */
    private String orderNo;
    private String orderNumber;
    /**
     * Every code field here is stored apart from its matching name field, for example
     * receiptStreetCode and receiptStreet. Nothing keeps such a pair consistent when only one of
     * them is changed.
     */
    private String receiptStreetCode;
    private String fromDistrictCode;
    private String source;
    private String toProvinceName;
    private String toAddress;
    /**
     * Money is held as binary floating point in this field and in the other fee and amount fields.
     * For example, 0.1 + 0.2 gives 0.30000000000000004, so sums built from these values should be
     * rounded before they are compared or shown.
     */
    private double orderProxyfee;
    private String applyId;
    private String fromStreetName;
    private String updUser;
    /**
     * A raw long, passed through without unit conversion. The getter returns exactly what was set
     * or parsed, and 0 when the key was absent.
     */
    private long updTime;
    private String toCityCode;
    private String toStreetCode;
    private String receiptDistrict;
    private String fromContactPhone;
    private String orderReceivingStatus;
    private String toCityName;
    private String receiptProvinceCode;
    private String toContactPhone;
    private String receiptType;
    /**
     * standardFreight, mainLineFee, itemFeeTotal and totalAmount are unrelated inside this class.
     * No setter recomputes any of them from the others.
     */
    private double standardFreight;
    private String receiptStreet;
    private String receiptContactPhone;
    private String toDistrictName;
    private String toProvinceCode;
    private String toContact;
    /**
     * Stored, not derived. After setMainLineFee(100) and setItemFeeTotal(20), totalAmount still
     * holds whatever was last set or parsed, not 120.
     */
    private double totalAmount;
    private String companyId;
    private double mainLineFee;
    private long auditTime;
    /**
     * Typed as String, so the JSON value under this key must itself be a string, such as an
     * already-encoded list. Gson rejects a JSON array here with a JsonSyntaxException, so the
     * caller must parse the string itself.
     */
    private String cargoInfoList;
    private String preOrderStatus;
    private String reviewStatus;
    private String applyCode;
    private String forTransformOrder;
    private double bwr;
    private String fromStreetCode;
    private String applyStatus;
    private double itemFeeTotal;
    /**
     * Held separately from mainLineFee, just as originTotalAmount is held separately from
     * totalAmount. No setter copies one field of such a pair into the other.
     */
    private double originalMainLinefee;
    private long insTime;
    private String reviewResult;
    private double totalPrice;
    private String toDistrictCode;
    private String receiptDistrictCode;
    private String remark;
    private String receiptCityCode;
    private String shipperReviewStatus;
    private String fromProvinceName;
    private double originTotalAmount;
    private String receiptAddress;
    private String fromCityName;
    private String fromContact;
    private String fromAddress;
    /**
     * class is a Java keyword and cannot name a field. This annotation maps the JSON key "class"
     * to classX in both directions. Without it, Gson would read and write the key "classX" and
     * leave this field null for incoming "class" data.
     */
    @SerializedName("class")
    private String classX;
    /**
     * A plain int with no range check. An absent key gives 0, so zero can mean either an explicit
     * value or no value.
     */
    private int noticeReleasegoods;
    private double mainLineServicefee;
    private double itemServiceFeeTotal;
    /**
     * Like noticeReleasegoods, a primitive int that defaults to 0 and is stored unchecked.
     */
    private int accompanyingDocument;
    private String fromProvinceCode;
    private String receiptCity;
    private String receiptProvince;
    private String fromCityCode;
    private String fromDistrictName;
    /**
     * tenantId and companyId are kept as opaque strings. Nothing here parses or compares them.
     */
    private String tenantId;
    private String insUser;
    private String toStreetName;

    public String getModifyType() {
        return modifyType;
    }

    public void setModifyType(String modifyType) {
        this.modifyType = modifyType;
    }

    public String getPaymentWay() {
        return paymentWay;
    }

    public void setPaymentWay(String paymentWay) {
        this.paymentWay = paymentWay;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getReceiptStreetCode() {
        return receiptStreetCode;
    }

    public void setReceiptStreetCode(String receiptStreetCode) {
        this.receiptStreetCode = receiptStreetCode;
    }

    public String getFromDistrictCode() {
        return fromDistrictCode;
    }

    public void setFromDistrictCode(String fromDistrictCode) {
        this.fromDistrictCode = fromDistrictCode;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getToProvinceName() {
        return toProvinceName;
    }

    public void setToProvinceName(String toProvinceName) {
        this.toProvinceName = toProvinceName;
    }

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    /**
     * Returns the stored double unchanged. It is 0.0 when never set.
     */
    public double getOrderProxyfee() {
        return orderProxyfee;
    }

    public void setOrderProxyfee(double orderProxyfee) {
        this.orderProxyfee = orderProxyfee;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getFromStreetName() {
        return fromStreetName;
    }

    public void setFromStreetName(String fromStreetName) {
        this.fromStreetName = fromStreetName;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    /**
     * Returns 0 for a record whose key was absent or that was built with the no-argument
     * constructor and never set.
     */
    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    public String getToCityCode() {
        return toCityCode;
    }

    public void setToCityCode(String toCityCode) {
        this.toCityCode = toCityCode;
    }

    public String getToStreetCode() {
        return toStreetCode;
    }

    public void setToStreetCode(String toStreetCode) {
        this.toStreetCode = toStreetCode;
    }

    public String getReceiptDistrict() {
        return receiptDistrict;
    }

    public void setReceiptDistrict(String receiptDistrict) {
        this.receiptDistrict = receiptDistrict;
    }

    public String getFromContactPhone() {
        return fromContactPhone;
    }

    public void setFromContactPhone(String fromContactPhone) {
        this.fromContactPhone = fromContactPhone;
    }

    public String getOrderReceivingStatus() {
        return orderReceivingStatus;
    }

    public void setOrderReceivingStatus(String orderReceivingStatus) {
        this.orderReceivingStatus = orderReceivingStatus;
    }

    public String getToCityName() {
        return toCityName;
    }

    public void setToCityName(String toCityName) {
        this.toCityName = toCityName;
    }

    public String getReceiptProvinceCode() {
        return receiptProvinceCode;
    }

    public void setReceiptProvinceCode(String receiptProvinceCode) {
        this.receiptProvinceCode = receiptProvinceCode;
    }

    public String getToContactPhone() {
        return toContactPhone;
    }

    public void setToContactPhone(String toContactPhone) {
        this.toContactPhone = toContactPhone;
    }

    public String getReceiptType() {
        return receiptType;
    }

    /**
     * Accepts null or any string. The reference is stored directly, with no trimming or check.
     */
    public void setReceiptType(String receiptType) {
        this.receiptType = receiptType;
    }

    public double getStandardFreight() {
        return standardFreight;
    }

    public void setStandardFreight(double standardFreight) {
        this.standardFreight = standardFreight;
    }

    public String getReceiptStreet() {
        return receiptStreet;
    }

    public void setReceiptStreet(String receiptStreet) {
        this.receiptStreet = receiptStreet;
    }

    public String getReceiptContactPhone() {
        return receiptContactPhone;
    }

    public void setReceiptContactPhone(String receiptContactPhone) {
        this.receiptContactPhone = receiptContactPhone;
    }

    public String getToDistrictName() {
        return toDistrictName;
    }

    public void setToDistrictName(String toDistrictName) {
        this.toDistrictName = toDistrictName;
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

    /**
     * Only returns the stored value. It never adds up the fee fields, so callers that expect a
     * computed total must compute it themselves.
     */
    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public double getMainLineFee() {
        return mainLineFee;
    }

    public void setMainLineFee(double mainLineFee) {
        this.mainLineFee = mainLineFee;
    }

    public long getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(long auditTime) {
        this.auditTime = auditTime;
    }

    /**
     * Returns the raw string, possibly null. Callers decode it into items themselves.
     */
    public String getCargoInfoList() {
        return cargoInfoList;
    }

    public void setCargoInfoList(String cargoInfoList) {
        this.cargoInfoList = cargoInfoList;
    }

    public String getPreOrderStatus() {
        return preOrderStatus;
    }

    public void setPreOrderStatus(String preOrderStatus) {
        this.preOrderStatus = preOrderStatus;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public String getApplyCode() {
        return applyCode;
    }

    public void setApplyCode(String applyCode) {
        this.applyCode = applyCode;
    }

    public String getForTransformOrder() {
        return forTransformOrder;
    }

    public void setForTransformOrder(String forTransformOrder) {
        this.forTransformOrder = forTransformOrder;
    }

    public double getBwr() {
        return bwr;
    }

    public void setBwr(double bwr) {
        this.bwr = bwr;
    }

    public String getFromStreetCode() {
        return fromStreetCode;
    }

    public void setFromStreetCode(String fromStreetCode) {
        this.fromStreetCode = fromStreetCode;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public double getItemFeeTotal() {
        return itemFeeTotal;
    }

    public void setItemFeeTotal(double itemFeeTotal) {
        this.itemFeeTotal = itemFeeTotal;
    }

    public double getOriginalMainLinefee() {
        return originalMainLinefee;
    }

    /**
     * Overwrites only this field. mainLineFee keeps its own value.
     */
    public void setOriginalMainLinefee(double originalMainLinefee) {
        this.originalMainLinefee = originalMainLinefee;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getReviewResult() {
        return reviewResult;
    }

    public void setReviewResult(String reviewResult) {
        this.reviewResult = reviewResult;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getToDistrictCode() {
        return toDistrictCode;
    }

    public void setToDistrictCode(String toDistrictCode) {
        this.toDistrictCode = toDistrictCode;
    }

    public String getReceiptDistrictCode() {
        return receiptDistrictCode;
    }

    public void setReceiptDistrictCode(String receiptDistrictCode) {
        this.receiptDistrictCode = receiptDistrictCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReceiptCityCode() {
        return receiptCityCode;
    }

    public void setReceiptCityCode(String receiptCityCode) {
        this.receiptCityCode = receiptCityCode;
    }

    public String getShipperReviewStatus() {
        return shipperReviewStatus;
    }

    public void setShipperReviewStatus(String shipperReviewStatus) {
        this.shipperReviewStatus = shipperReviewStatus;
    }

    public String getFromProvinceName() {
        return fromProvinceName;
    }

    public void setFromProvinceName(String fromProvinceName) {
        this.fromProvinceName = fromProvinceName;
    }

    /**
     * Independent of getTotalAmount. The two can differ, and nothing here enforces any relation
     * between them.
     */
    public double getOriginTotalAmount() {
        return originTotalAmount;
    }

    public void setOriginTotalAmount(double originTotalAmount) {
        this.originTotalAmount = originTotalAmount;
    }

    public String getReceiptAddress() {
        return receiptAddress;
    }

    public void setReceiptAddress(String receiptAddress) {
        this.receiptAddress = receiptAddress;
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

    /**
     * Returns the value that arrived under the JSON key "class". It is null when that key was
     * absent.
     */
    public String getClassX() {
        return classX;
    }

    /**
     * Whatever is set here is written out under the key "class" when Gson serializes the instance,
     * because of the annotation on the field.
     */
    public void setClassX(String classX) {
        this.classX = classX;
    }

    public int getNoticeReleasegoods() {
        return noticeReleasegoods;
    }

    /**
     * No range check. Any int, including negative ones, is stored as given.
     */
    public void setNoticeReleasegoods(int noticeReleasegoods) {
        this.noticeReleasegoods = noticeReleasegoods;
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

    public int getAccompanyingDocument() {
        return accompanyingDocument;
    }

    /**
     * Same plain int storage as setNoticeReleasegoods, with no validation.
     */
    public void setAccompanyingDocument(int accompanyingDocument) {
        this.accompanyingDocument = accompanyingDocument;
    }

    public String getFromProvinceCode() {
        return fromProvinceCode;
    }

    public void setFromProvinceCode(String fromProvinceCode) {
        this.fromProvinceCode = fromProvinceCode;
    }

    public String getReceiptCity() {
        return receiptCity;
    }

    public void setReceiptCity(String receiptCity) {
        this.receiptCity = receiptCity;
    }

    public String getReceiptProvince() {
        return receiptProvince;
    }

    public void setReceiptProvince(String receiptProvince) {
        this.receiptProvince = receiptProvince;
    }

    public String getFromCityCode() {
        return fromCityCode;
    }

    public void setFromCityCode(String fromCityCode) {
        this.fromCityCode = fromCityCode;
    }

    public String getFromDistrictName() {
        return fromDistrictName;
    }

    public void setFromDistrictName(String fromDistrictName) {
        this.fromDistrictName = fromDistrictName;
    }

    public String getTenantId() {
        return tenantId;
    }

    /**
     * Stores the reference as given. A null tenantId is kept, and nothing here fills it in from
     * elsewhere.
     */
    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getToStreetName() {
        return toStreetName;
    }

    /**
     * Sets only the street name. toStreetCode is left unchanged, so the code and the name can
     * drift apart if only one is updated.
     */
    public void setToStreetName(String toStreetName) {
        this.toStreetName = toStreetName;
    }
}
