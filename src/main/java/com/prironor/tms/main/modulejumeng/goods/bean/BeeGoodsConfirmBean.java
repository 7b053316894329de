/*
 * Holds the parameters of an order confirmation as one flat, mutable object: each value is a
 * private field with a public getter and setter, and there is no other logic. Gson can fill it
 * from JSON, or write it back out, by reflection. Each JSON key is matched to the field of the
 * same name, except for the one field renamed by its annotation. Nothing is checked or derived:
 * setters store their argument as is and getters return what was stored. The object is therefore
 * only as consistent as the code that fills it, and it keeps no shared state and needs no order of
 * calls.
 */
package com.prironor.tms.main.modulejumeng.goods.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 功能：确认下单参数对象
 */
public class BeeGoodsConfirmBean {

    /**
     * The class declares no constructor, so Gson builds instances through the implicit no-argument
     * one and every field starts at its Java default before any JSON is applied. A JSON key that
     * matches no field here is ignored rather than rejected.
     */
    private String paymentWay;
    /**
     * String fields start out null and stay null when the JSON lacks their key or holds null.
     * Under Gson's default settings a null field is left out when this object is written back to
     * JSON, so the output can have fewer keys than the input.
     */
    private String applyFromCode;
    private String applyFromName;
    private String orderNo;
    private String orderNumber;
    /**
     * The from*, to* and receipt* fields each split a location into province, city, district and
     * street values, some as codes and some as names. Nothing here keeps a code and its matching
     * name in step, so whoever sets one must set the other.
     */
    private String receiptStreetCode;
    private String itemCode;
    private String receiptOrganName;
    private String fromDistrictCode;
    /**
     * int fields start at 0. Gson leaves a primitive untouched for a JSON null or a missing key,
     * so a 0 here cannot tell an explicit zero from an absent value. A JSON number outside the int
     * range, or one with a fraction such as 1.5, makes parsing fail instead of being truncated.
     */
    private int supplierBilling;
    private String source;
    private String toProvinceName;
    private String toAddress;
    /**
     * double fields default to 0.0 under the same rule as the int fields. A JSON number such as
     * 12.5 is read directly, and with Gson's defaults a quoted value like "12.5" is also parsed
     * into the number.
     */
    private double orderProxyfee;
    private String applyId;
    private String purchaserCode;
    private String fromStreetName;
    private String updUser;
    /**
     * long fields hold whole numbers within the long range. As with the int fields, a missing or
     * null key leaves 0, and a fractional JSON number makes parsing fail.
     */
    private long updTime;
    private String toCityCode;
    private String toStreetCode;
    private String receiptDistrict;
    private String fromContactPhone;
    private String orderReceivingStatus;
    private String modifyType;
    private String toCityName;
    private String receiptProvinceCode;
    private int needGoUpstairs;
    private String toContactPhone;
    private String receiptType;
    private double standardFreight;
    private String unloadingService;
    private String purchaser;
    private String receiptStreet;
    private String receiptContactPhone;
    private String toDistrictName;
    private String pickupType;
    private String toProvinceCode;
    private String toContact;
    /**
     * No code here ties the amount fields together. totalAmount, totalPrice, originTotalAmount and
     * the fee fields are set and read independently, so a caller that changes one must update any
     * related ones itself.
     */
    private double totalAmount;
    private String companyId;
    private double mainLineFee;
    private long auditTime;
    /**
     * Declared as String, so Gson accepts only a JSON string, number, boolean or null for this
     * key. A JSON array or object here makes parsing fail rather than being flattened to text, and
     * any list inside must be decoded separately by the caller.
     */
    private String cargoInfoList;
    /**
     * A JSON number given for a String field is accepted and stored as its literal text, so 100
     * arrives here as "100". Callers that need arithmetic must parse it themselves.
     */
    private String claimWorth;
    /**
     * pickupTimeBegin and pickupTimeEnd are separate ints with no rule enforcing that one is not
     * after the other. Swapping or half-setting them goes unnoticed here.
     */
    private int pickupTimeEnd;
    private String preOrderStatus;
    private long pickupDate;
    private String reviewStatus;
    private String applyCode;
    private String forTransformOrder;
    private int warehouseType;
    private double bwr;
    private String dedicatedLineAddress;
    private String fromStreetCode;
    private String applyStatus;
    private double itemFeeTotal;
    private String needNotify;
    private String bookingNo;
    private double originalMainLinefee;
    private long insTime;
    private String invoiceDemand;
    private String reviewResult;
    private double totalPrice;
    private String toDistrictCode;
    private String receiptDistrictCode;
    private String remark;
    private int pickupTimeBegin;
    private String outBookingNo;
    private String receiptCityCode;
    private String shipperReviewStatus;
    private String fromProvinceName;
    private double originTotalAmount;
    private String receiptAddress;
    private String fromCityName;
    private String fromContact;
    private String fromAddress;
    /**
     * The JSON key is "class", which cannot name a Java field because it is a keyword, so the
     * annotation maps it to classX for both reading and writing. Renaming this field needs no JSON
     * change, but changing the annotation value changes the key Gson reads and writes.
     */
    @SerializedName("class")
    private String classX;
    private int noticeReleasegoods;
    private String receiptShipperCode;
    private String receiptCompanyCode;
    private double mainLineServicefee;
    private double itemServiceFeeTotal;
    private String receiptContactName;
    private int accompanyingDocument;
    private String deliveryType;
    private String fromProvinceCode;
    /**
     * Like cargoInfoList, this is held as plain text. Gson will not parse a JSON array into it, so
     * the payload must carry it as a string.
     */
    private String feeItemList;
    private String receiptCity;
    private String receiptProvince;
    private String fromCityCode;
    private String fromDistrictName;
    private int receiptTotal;
    private String tenantId;
    private String insUser;
    private String receiptReviewRemark;
    private String toStreetName;

    /**
     * Returns the stored reference itself. Strings are immutable, so callers cannot alter the bean
     * through the returned value.
     */
    public String getPaymentWay() {
        return paymentWay;
    }

    /**
     * Stores the argument with no null or format check, as every setter below does, so any value
     * passes straight through to whatever reads or serialises the bean. Gson reads and writes the
     * fields directly by reflection, not through these accessors, so logic added to a setter would
     * not run during parsing.
     */
    public void setPaymentWay(String paymentWay) {
        this.paymentWay = paymentWay;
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

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getReceiptOrganName() {
        return receiptOrganName;
    }

    public void setReceiptOrganName(String receiptOrganName) {
        this.receiptOrganName = receiptOrganName;
    }

    public String getFromDistrictCode() {
        return fromDistrictCode;
    }

    public void setFromDistrictCode(String fromDistrictCode) {
        this.fromDistrictCode = fromDistrictCode;
    }

    /**
     * Returns 0 both when the value was never set and when the JSON omitted it or gave null, since
     * the field is a primitive int.
     */
    public int getSupplierBilling() {
        return supplierBilling;
    }

    public void setSupplierBilling(int supplierBilling) {
        this.supplierBilling = supplierBilling;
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
     * Returns the stored double unchanged; no rounding to a fixed number of decimals is applied
     * here or in the setter.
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

    public String getPurchaserCode() {
        return purchaserCode;
    }

    public void setPurchaserCode(String purchaserCode) {
        this.purchaserCode = purchaserCode;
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
     * Returns 0 if the JSON carried no value, because a primitive long cannot hold null. Code that
     * must detect an absent timestamp has to check the raw JSON instead.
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

    public String getModifyType() {
        return modifyType;
    }

    public void setModifyType(String modifyType) {
        this.modifyType = modifyType;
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

    /**
     * Holds whatever int the payload gave. No range is enforced, so values other than the ones the
     * caller expects are stored without complaint.
     */
    public int getNeedGoUpstairs() {
        return needGoUpstairs;
    }

    public void setNeedGoUpstairs(int needGoUpstairs) {
        this.needGoUpstairs = needGoUpstairs;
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

    public void setReceiptType(String receiptType) {
        this.receiptType = receiptType;
    }

    public double getStandardFreight() {
        return standardFreight;
    }

    public void setStandardFreight(double standardFreight) {
        this.standardFreight = standardFreight;
    }

    public String getUnloadingService() {
        return unloadingService;
    }

    public void setUnloadingService(String unloadingService) {
        this.unloadingService = unloadingService;
    }

    public String getPurchaser() {
        return purchaser;
    }

    public void setPurchaser(String purchaser) {
        this.purchaser = purchaser;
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

    public String getPickupType() {
        return pickupType;
    }

    public void setPickupType(String pickupType) {
        this.pickupType = pickupType;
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
     * Returns the stored total as given. It is not recomputed from the fee fields, so it can
     * disagree with them if those were changed after it was set.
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
     * Returns the raw text held for this key, or null if absent. Decoding it into items is left to
     * the caller.
     */
    public String getCargoInfoList() {
        return cargoInfoList;
    }

    public void setCargoInfoList(String cargoInfoList) {
        this.cargoInfoList = cargoInfoList;
    }

    public String getClaimWorth() {
        return claimWorth;
    }

    public void setClaimWorth(String claimWorth) {
        this.claimWorth = claimWorth;
    }

    public int getPickupTimeEnd() {
        return pickupTimeEnd;
    }

    public void setPickupTimeEnd(int pickupTimeEnd) {
        this.pickupTimeEnd = pickupTimeEnd;
    }

    public String getPreOrderStatus() {
        return preOrderStatus;
    }

    public void setPreOrderStatus(String preOrderStatus) {
        this.preOrderStatus = preOrderStatus;
    }

    public long getPickupDate() {
        return pickupDate;
    }

    public void setPickupDate(long pickupDate) {
        this.pickupDate = pickupDate;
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

    /**
     * The int here is stored and returned unchanged; Gson fails the whole parse if the JSON gives
     * a fractional or out-of-range number for it.
     */
    public int getWarehouseType() {
        return warehouseType;
    }

    public void setWarehouseType(int warehouseType) {
        this.warehouseType = warehouseType;
    }

    public double getBwr() {
        return bwr;
    }

    public void setBwr(double bwr) {
        this.bwr = bwr;
    }

    public String getDedicatedLineAddress() {
        return dedicatedLineAddress;
    }

    public void setDedicatedLineAddress(String dedicatedLineAddress) {
        this.dedicatedLineAddress = dedicatedLineAddress;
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

    public String getNeedNotify() {
        return needNotify;
    }

    public void setNeedNotify(String needNotify) {
        this.needNotify = needNotify;
    }

    public String getBookingNo() {
        return bookingNo;
    }

    public void setBookingNo(String bookingNo) {
        this.bookingNo = bookingNo;
    }

    public double getOriginalMainLinefee() {
        return originalMainLinefee;
    }

    public void setOriginalMainLinefee(double originalMainLinefee) {
        this.originalMainLinefee = originalMainLinefee;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getInvoiceDemand() {
        return invoiceDemand;
    }

    public void setInvoiceDemand(String invoiceDemand) {
        this.invoiceDemand = invoiceDemand;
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

    public int getPickupTimeBegin() {
        return pickupTimeBegin;
    }

    public void setPickupTimeBegin(int pickupTimeBegin) {
        this.pickupTimeBegin = pickupTimeBegin;
    }

    public String getOutBookingNo() {
        return outBookingNo;
    }

    public void setOutBookingNo(String outBookingNo) {
        this.outBookingNo = outBookingNo;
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
     * Accessor names follow the Java field name, not the JSON key, so code reads the "class" value
     * through this getter and its setter below.
     */
    public String getClassX() {
        return classX;
    }

    /**
     * Writing here changes what Gson emits under the "class" key. Passing null drops that key from
     * output under Gson's default settings.
     */
    public void setClassX(String classX) {
        this.classX = classX;
    }

    public int getNoticeReleasegoods() {
        return noticeReleasegoods;
    }

    public void setNoticeReleasegoods(int noticeReleasegoods) {
        this.noticeReleasegoods = noticeReleasegoods;
    }

    public String getReceiptShipperCode() {
        return receiptShipperCode;
    }

    public void setReceiptShipperCode(String receiptShipperCode) {
        this.receiptShipperCode = receiptShipperCode;
    }

    public String getReceiptCompanyCode() {
        return receiptCompanyCode;
    }

    public void setReceiptCompanyCode(String receiptCompanyCode) {
        this.receiptCompanyCode = receiptCompanyCode;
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

    public String getReceiptContactName() {
        return receiptContactName;
    }

    public void setReceiptContactName(String receiptContactName) {
        this.receiptContactName = receiptContactName;
    }

    /**
     * Like the other int fields, this reads back as 0 when unset. Callers that give 0 a meaning
     * cannot distinguish it from a missing value.
     */
    public int getAccompanyingDocument() {
        return accompanyingDocument;
    }

    public void setAccompanyingDocument(int accompanyingDocument) {
        this.accompanyingDocument = accompanyingDocument;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getFromProvinceCode() {
        return fromProvinceCode;
    }

    public void setFromProvinceCode(String fromProvinceCode) {
        this.fromProvinceCode = fromProvinceCode;
    }

    public String getFeeItemList() {
        return feeItemList;
    }

    public void setFeeItemList(String feeItemList) {
        this.feeItemList = feeItemList;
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

    /**
     * Holds a count as a plain int. A negative value or one from a malformed payload is stored
     * unchecked.
     */
    public int getReceiptTotal() {
        return receiptTotal;
    }

    public void setReceiptTotal(int receiptTotal) {
        this.receiptTotal = receiptTotal;
    }

    /**
     * Returned as a plain String. The bean does not check it against any other identifier such as
     * companyId.
     */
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

    public String getReceiptReviewRemark() {
        return receiptReviewRemark;
    }

    public void setReceiptReviewRemark(String receiptReviewRemark) {
        this.receiptReviewRemark = receiptReviewRemark;
    }

    public String getToStreetName() {
        return toStreetName;
    }

    /**
     * The last setter follows the same rule as the others: it assigns directly, so a value set
     * here is exactly what Gson will serialise for this field.
     */
    public void setToStreetName(String toStreetName) {
        this.toStreetName = toStreetName;
    }


}
