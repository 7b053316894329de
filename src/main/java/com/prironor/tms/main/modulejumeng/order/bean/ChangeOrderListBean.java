/*
 * Holds one change-order record as plain mutable fields, each with a getter and setter, shaped for
 * Gson to fill from a JSON object and for other code to read. Gson builds an instance through the
 * implicit no-argument constructor, then writes each field whose JSON key matches its name under
 * the default naming; classX is the exception, tied by the annotation to the key "class". No
 * method does more than a single read or assignment, so nothing checks values, keeps fields
 * consistent with each other, or needs calls in any order. Keys absent from the JSON leave a field
 * at its Java default.
 */
package com.prironor.tms.main.modulejumeng.order.bean;

import com.google.gson.annotations.SerializedName;

/**
 * There is no declared constructor, so the compiler's public no-argument one leaves every String
 * null, every double 0.0 and every int or long 0 until Gson or a setter assigns it. Nothing here
 * overrides equals, hashCode or toString, so two records with the same orderNo compare unequal
 * unless they are the same object.
 */
public class ChangeOrderListBean {

    /**
     * String fields keep whatever text the payload sends, empty text included, and stay null when
     * the key is missing or its value is JSON null, so callers that show or compare them must
     * check for null first.
     */
    private String orderNo;
    private String orderType;
    private String orderNumber;
    private String fromAddress;
    private String fromCityName;
    private String fromContact;
    private String fromContactPhone;
    private String fromDistrictName;
    private String fromProvinceName;
    private String toAddress;
    private String toCityName;
    private String toContact;
    private String toContactPhone;
    private String toDistrictName;
    private String toProvinceName;
    private String receiptType;
    /**
     * This and the other double fields are binary floating point, so a payload value such as 12.3
     * is stored as the nearest double and may print with extra digits unless formatted; a missing
     * key reads back as 0.0, the same as an explicit zero.
     */
    private double totalAmount;
    private double standardFreight;
    private String preOrderStatus;
    private double bwr;
    private String applyId;
    private String insUser;
    /**
     * Because insTime is a long, Gson accepts a JSON integer or a quoted integer string here, but
     * a non-whole number such as 1.5 or non-numeric text makes parsing of the whole object fail.
     */
    private long insTime;
    private String orderReceivingStatus;
    private String applyCode;
    private String operateUser;
    private long auditTime;
    /**
     * operateTime is a String while the neighbouring times are long, so a numeric JSON value here
     * arrives as its text form, and any date arithmetic on it needs the caller to parse it.
     */
    private String operateTime;
    private String applyFromCode;
    private String applyFromName;
    private String reviewStatus;
    private String applyStatus;
    private String modifyType;
    private String receiptCity;
    private String receiptProvince;
    private String paymentWay;
    /**
     * Place codes and place names are separate strings; setting a code never updates the matching
     * name, so both must be set together to stay in step.
     */
    private String toProvinceCode;
    private String fromProvinceCode;
    private String fromCityCode;
    private String fromDistrictCode;
    private String toDistrictCode;
    /**
     * cargoInfoList is a String, not a list: Gson fills it only from a JSON string or the text of
     * a number or boolean, and a JSON array or object under this key makes deserialization throw.
     */
    private String cargoInfoList;
    private String itemCode;
    /**
     * receiptTotal and the other int fields are 32-bit, so Gson rejects JSON numbers above
     * 2147483647 or with a fractional part; absent keys leave 0.
     */
    private int receiptTotal;
    private String unloadingService;
    private String specialLineCode;
    private String pickupType;
    private String source;
    private double itemFeeTotal;
    private String receiptDistrict;
    private double mainLineFee;
    private double totalPrice;
    private double originTotalAmount;
    private double originalMainLinefee;
    private String toCityCode;
    private double mainLineServicefee;
    private String tenantId;
    private double orderProxyfee;
    private String shipperReviewStatus;
    private String needNotify;
    private String deliveryType;
    /**
     * accompanyingDocument, needGoUpstairs and noticeReleasegoods are ints rather than booleans,
     * so Gson cannot map JSON true or false onto them, and a 0 after parsing may mean the key was
     * absent or was sent as 0.
     */
    private int accompanyingDocument;
    private double itemServiceFeeTotal;
    private String receiptCityCode;
    private String customerMerchantCode;
    private String toStreetCode;
    private String receiptContactPhone;
    private String receiptAddress;
    private String companyId;
    private String toStreetName;
    private String receiptDistrictCode;
    /**
     * feeItemList follows the same rule as cargoInfoList: it holds whatever string the payload
     * gives and is never split or parsed in this class.
     */
    private String feeItemList;
    private String receiptProvinceCode;
    private int warehouseType;
    private String receiptStreet;
    private String receiptStreetCode;
    private String forTransformOrder;
    private int noticeReleasegoods;
    /**
     * The annotation is needed because class is a reserved word in Java and cannot name a field;
     * it makes Gson read and write the JSON key "class" for classX in both directions.
     */
    @SerializedName("class")
    private String classX;
    private int needGoUpstairs;

    /**
     * Returns the stored long as is, with no unit conversion, so callers must treat it in whatever
     * unit the JSON used.
     */
    public long getAuditTime() {
        return auditTime;
    }

    /**
     * Setters assign with no checks, so a zero or negative time is kept exactly as given.
     */
    public void setAuditTime(long auditTime) {
        this.auditTime = auditTime;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public String getOperateUser() {
        return operateUser;
    }

    public void setOperateUser(String operateUser) {
        this.operateUser = operateUser;
    }

    public String getApplyFromCode() {
        return applyFromCode;
    }

    public void setApplyFromCode(String applyFromCode) {
        this.applyFromCode = applyFromCode;
    }

    public String getApplyFromName() {
        return applyFromName;
    }

    public void setApplyFromName(String applyFromName) {
        this.applyFromName = applyFromName;
    }

    public String getApplyCode() {
        return applyCode;
    }

    public void setApplyCode(String applyCode) {
        this.applyCode = applyCode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * Nothing stops orderNo and orderNumber from holding different values; this class treats them
     * as two independent strings.
     */
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public double getBwr() {
        return bwr;
    }

    public void setBwr(double bwr) {
        this.bwr = bwr;
    }

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public String getPreOrderStatus() {
        return preOrderStatus;
    }

    public void setPreOrderStatus(String preOrderStatus) {
        this.preOrderStatus = preOrderStatus;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public String getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(String receiptType) {
        this.receiptType = receiptType;
    }

    public String getFromContact() {
        return fromContact;
    }

    public void setFromContact(String fromContact) {
        this.fromContact = fromContact;
    }

    public String getToDistrictName() {
        return toDistrictName;
    }

    public void setToDistrictName(String toDistrictName) {
        this.toDistrictName = toDistrictName;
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

    public String getFromProvinceName() {
        return fromProvinceName;
    }

    public void setFromProvinceName(String fromProvinceName) {
        this.fromProvinceName = fromProvinceName;
    }

    public String getToProvinceName() {
        return toProvinceName;
    }

    public void setToProvinceName(String toProvinceName) {
        this.toProvinceName = toProvinceName;
    }

    public double getStandardFreight() {
        return standardFreight;
    }

    public void setStandardFreight(double standardFreight) {
        this.standardFreight = standardFreight;
    }

    public String getToContact() {
        return toContact;
    }

    public void setToContact(String toContact) {
        this.toContact = toContact;
    }

    public String getFromCityName() {
        return fromCityName;
    }

    public void setFromCityName(String fromCityName) {
        this.fromCityName = fromCityName;
    }

    /**
     * Returns the stored double untouched; nothing here keeps totalAmount in line with totalPrice,
     * originTotalAmount or the fee fields, so changing one through its setter leaves the others as
     * they were.
     */
    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public String getToContactPhone() {
        return toContactPhone;
    }

    public void setToContactPhone(String toContactPhone) {
        this.toContactPhone = toContactPhone;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getFromDistrictName() {
        return fromDistrictName;
    }

    public void setFromDistrictName(String fromDistrictName) {
        this.fromDistrictName = fromDistrictName;
    }

    public String getModifyType() {
        return modifyType;
    }

    public void setModifyType(String modifyType) {
        this.modifyType = modifyType;
    }

    public String getReceiptCity() {
        return receiptCity;
    }

    public void setReceiptCity(String receiptCity) {
        this.receiptCity = receiptCity;
    }

    public String getPaymentWay() {
        return paymentWay;
    }

    public void setPaymentWay(String paymentWay) {
        this.paymentWay = paymentWay;
    }

    public String getToProvinceCode() {
        return toProvinceCode;
    }

    public void setToProvinceCode(String toProvinceCode) {
        this.toProvinceCode = toProvinceCode;
    }

    public String getFromProvinceCode() {
        return fromProvinceCode;
    }

    public void setFromProvinceCode(String fromProvinceCode) {
        this.fromProvinceCode = fromProvinceCode;
    }

    public String getFromCityCode() {
        return fromCityCode;
    }

    public void setFromCityCode(String fromCityCode) {
        this.fromCityCode = fromCityCode;
    }

    public String getFromDistrictCode() {
        return fromDistrictCode;
    }

    public void setFromDistrictCode(String fromDistrictCode) {
        this.fromDistrictCode = fromDistrictCode;
    }

    public String getToDistrictCode() {
        return toDistrictCode;
    }

    public void setToDistrictCode(String toDistrictCode) {
        this.toDistrictCode = toDistrictCode;
    }

    /**
     * Returns the raw string; a caller wanting separate items must parse it itself and should
     * expect null when the payload had no such key.
     */
    public String getCargoInfoList() {
        return cargoInfoList;
    }

    public void setCargoInfoList(String cargoInfoList) {
        this.cargoInfoList = cargoInfoList;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public int getReceiptTotal() {
        return receiptTotal;
    }

    public void setReceiptTotal(int receiptTotal) {
        this.receiptTotal = receiptTotal;
    }

    public String getUnloadingService() {
        return unloadingService;
    }

    public void setUnloadingService(String unloadingService) {
        this.unloadingService = unloadingService;
    }

    public String getSpecialLineCode() {
        return specialLineCode;
    }

    public void setSpecialLineCode(String specialLineCode) {
        this.specialLineCode = specialLineCode;
    }

    public String getPickupType() {
        return pickupType;
    }

    public void setPickupType(String pickupType) {
        this.pickupType = pickupType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public double getItemFeeTotal() {
        return itemFeeTotal;
    }

    public void setItemFeeTotal(double itemFeeTotal) {
        this.itemFeeTotal = itemFeeTotal;
    }

    public String getReceiptDistrict() {
        return receiptDistrict;
    }

    public void setReceiptDistrict(String receiptDistrict) {
        this.receiptDistrict = receiptDistrict;
    }

    public double getMainLineFee() {
        return mainLineFee;
    }

    public void setMainLineFee(double mainLineFee) {
        this.mainLineFee = mainLineFee;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getOriginTotalAmount() {
        return originTotalAmount;
    }

    public void setOriginTotalAmount(double originTotalAmount) {
        this.originTotalAmount = originTotalAmount;
    }

    public double getOriginalMainLinefee() {
        return originalMainLinefee;
    }

    public void setOriginalMainLinefee(double originalMainLinefee) {
        this.originalMainLinefee = originalMainLinefee;
    }

    public String getToCityCode() {
        return toCityCode;
    }

    public void setToCityCode(String toCityCode) {
        this.toCityCode = toCityCode;
    }

    public double getMainLineServicefee() {
        return mainLineServicefee;
    }

    public void setMainLineServicefee(double mainLineServicefee) {
        this.mainLineServicefee = mainLineServicefee;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public double getOrderProxyfee() {
        return orderProxyfee;
    }

    public void setOrderProxyfee(double orderProxyfee) {
        this.orderProxyfee = orderProxyfee;
    }

    public String getShipperReviewStatus() {
        return shipperReviewStatus;
    }

    public void setShipperReviewStatus(String shipperReviewStatus) {
        this.shipperReviewStatus = shipperReviewStatus;
    }

    /**
     * needNotify is a String, unlike the int flags, so a caller testing it must compare text and
     * handle null.
     */
    public String getNeedNotify() {
        return needNotify;
    }

    public void setNeedNotify(String needNotify) {
        this.needNotify = needNotify;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public int getAccompanyingDocument() {
        return accompanyingDocument;
    }

    public void setAccompanyingDocument(int accompanyingDocument) {
        this.accompanyingDocument = accompanyingDocument;
    }

    public double getItemServiceFeeTotal() {
        return itemServiceFeeTotal;
    }

    public void setItemServiceFeeTotal(double itemServiceFeeTotal) {
        this.itemServiceFeeTotal = itemServiceFeeTotal;
    }

    public String getReceiptCityCode() {
        return receiptCityCode;
    }

    public void setReceiptCityCode(String receiptCityCode) {
        this.receiptCityCode = receiptCityCode;
    }

    public String getReceiptProvince() {
        return receiptProvince;
    }

    public void setReceiptProvince(String receiptProvince) {
        this.receiptProvince = receiptProvince;
    }

    public String getCustomerMerchantCode() {
        return customerMerchantCode;
    }

    public void setCustomerMerchantCode(String customerMerchantCode) {
        this.customerMerchantCode = customerMerchantCode;
    }

    public String getToStreetCode() {
        return toStreetCode;
    }

    public void setToStreetCode(String toStreetCode) {
        this.toStreetCode = toStreetCode;
    }

    public String getReceiptContactPhone() {
        return receiptContactPhone;
    }

    public void setReceiptContactPhone(String receiptContactPhone) {
        this.receiptContactPhone = receiptContactPhone;
    }

    public String getReceiptAddress() {
        return receiptAddress;
    }

    public void setReceiptAddress(String receiptAddress) {
        this.receiptAddress = receiptAddress;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getToStreetName() {
        return toStreetName;
    }

    public void setToStreetName(String toStreetName) {
        this.toStreetName = toStreetName;
    }

    public String getReceiptDistrictCode() {
        return receiptDistrictCode;
    }

    public void setReceiptDistrictCode(String receiptDistrictCode) {
        this.receiptDistrictCode = receiptDistrictCode;
    }

    public String getFeeItemList() {
        return feeItemList;
    }

    public void setFeeItemList(String feeItemList) {
        this.feeItemList = feeItemList;
    }

    public String getReceiptProvinceCode() {
        return receiptProvinceCode;
    }

    public void setReceiptProvinceCode(String receiptProvinceCode) {
        this.receiptProvinceCode = receiptProvinceCode;
    }

    /**
     * Returns an int code with no range check; the class defines no constants for its values, so
     * callers compare against numbers agreed with the JSON source.
     */
    public int getWarehouseType() {
        return warehouseType;
    }

    public void setWarehouseType(int warehouseType) {
        this.warehouseType = warehouseType;
    }

    public String getReceiptStreet() {
        return receiptStreet;
    }

    public void setReceiptStreet(String receiptStreet) {
        this.receiptStreet = receiptStreet;
    }

    public String getReceiptStreetCode() {
        return receiptStreetCode;
    }

    public void setReceiptStreetCode(String receiptStreetCode) {
        this.receiptStreetCode = receiptStreetCode;
    }

    public String getForTransformOrder() {
        return forTransformOrder;
    }

    public void setForTransformOrder(String forTransformOrder) {
        this.forTransformOrder = forTransformOrder;
    }

    public int getNoticeReleasegoods() {
        return noticeReleasegoods;
    }

    public void setNoticeReleasegoods(int noticeReleasegoods) {
        this.noticeReleasegoods = noticeReleasegoods;
    }

    /**
     * Accessors keep the Java name classX; only the JSON uses "class", so code that looks the
     * field up by name through reflection must use classX.
     */
    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public int getNeedGoUpstairs() {
        return needGoUpstairs;
    }

    /**
     * Any int is accepted, not only 0 or 1, because nothing here restricts the range.
     */
    public void setNeedGoUpstairs(int needGoUpstairs) {
        this.needGoUpstairs = needGoUpstairs;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getOrderReceivingStatus() {
        return orderReceivingStatus;
    }

    /**
     * As with every setter here, the value is stored with no check, so passing null clears the
     * field.
     */
    public void setOrderReceivingStatus(String orderReceivingStatus) {
        this.orderReceivingStatus = orderReceivingStatus;
    }
}
