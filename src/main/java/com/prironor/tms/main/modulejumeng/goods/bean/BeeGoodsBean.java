/*
 * A flat data holder for one freight order record as Gson reads it from, or writes it to, JSON:
 * sender and receiver addresses with codes, fee figures, pickup scheduling values, status strings
 * and audit stamps. Each value lives in its own private field behind a getter and setter that only
 * read or overwrite that field, so no method depends on another or on call order. Beyond the
 * default values Java gives, the class holds no logic: nothing checks, converts or derives a
 * value. The only mapping rule in the code is the annotation that links the JSON key "class" to a
 * legal Java field.
 */
package com.prironor.tms.main.modulejumeng.goods.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Instances have only the implicit no-argument constructor, so every String field starts null and
 * every int, long and double starts at zero. A key missing from the JSON therefore leaves that
 * default in place. For example, a payload without "receiptTotal" yields getReceiptTotal() == 0,
 * which cannot be told apart from an explicit 0. There is no equals, hashCode or toString
 * override, so two beans with identical values are still different objects to equals and to
 * hash-based collections.
 */
public class BeeGoodsBean {
    /**
     * Under Gson's default field naming the JSON key is the field name exactly, so renaming a
     * field changes which key it reads and writes unless a SerializedName annotation is added.
     * Getter and setter names play no part in that mapping.
     */
    private String orderNo;//订单号
    private String orderNumber;//货运订单外部单号
    private String receiptStreetCode;//收货人区街道代码
    private String itemCode;//费用类型
    private String receiptOrganName;//公司名称
    private String fromDistrictCode;//发货人区行政区代码
    /**
     * The setter stores any int without checking it against the listed codes. A payload value of 5
     * is kept as 5, and an absent key leaves 0, which is the first listed code.
     */
    private int supplierBilling;//供货商计费方式(0 普通   1正常出库需乘以2计费    2直接出库，减免费用)
    private String source;//订单来源
    private String toProvinceName;//到达省名称
    private String toAddress;//到达地址
    /**
     * All money-like fields are doubles, so a JSON amount such as 12.5 is stored as written, while
     * a decimal such as 0.1 is kept as the nearest binary double.
     */
    private double orderProxyfee;
    private String purchaserCode;//采购人编码
    private String fromStreetName;//发货人街道名称
    private String toCityCode;//到达站地市代码
    private String toStreetCode;//到达站区街道代码
    private String receiptDistrict;//收货人区行政区名称
    private String fromContactPhone;//联系人电话
    private String toCityName;
    private String receiptProvinceCode;//收货人省行政区代码
    /**
     * This flag is an int, not a boolean, so Gson's int reading wants a JSON number here:
     * {"needGoUpstairs":1} gives 1, while a JSON true cannot be read into this field.
     */
    private int needGoUpstairs;//是否需要上楼(0 不需要，1 需要)
    private String toContactPhone;//到达站联系人电话
    private String receiptType;//单据类型
    /**
     * Several fee totals sit side by side (standardFreight, mainLineFee, totalAmount, totalPrice,
     * itemFeeTotal, and so on), and no setter updates any other field. Any link between them, such
     * as a total equal to a sum of parts, is kept only by whatever fills the bean.
     */
    private double standardFreight;//标准运费
    private String unloadingService;
    private String purchaser;//采购人
    private String receiptStreet;//收货街道
    private String receiptContactPhone;//收货人联系电话
    private String toDistrictName;
    private String pickupType;//取货方式
    private String toProvinceCode;
    private String toContact;//到达站联系人
    private double totalAmount;
    private String companyId;//公司ID
    private double mainLineFee;//主干线费用
    /**
     * Despite the name this is a String, so the JSON value must be a string or a scalar. Gson does
     * not turn a JSON array or object into a String and fails to read the payload if one arrives
     * here.
     */
    private String cargoInfoList;
    private String claimWorth;
    /**
     * Stored as a plain int with no unit or range check. Its pair pickupTimeBegin is equally
     * unchecked, so nothing here ensures the begin value is not greater than the end value.
     */
    private int pickupTimeEnd;//取货结束时间
    private String preOrderStatus;//预约状态
    /**
     * Time values such as this one are long, so JSON integers beyond the int range still fit. An
     * absent key leaves 0.
     */
    private long pickupDate;//预约单取货时间
    private String forTransformOrder;
    /**
     * Only an int code, with no check limiting it to the two values in the comment.
     */
    private int warehouseType;//0海仓1落地
    private double bwr;//BWR
    private String dedicatedLineAddress;//专线到达
    private String fromStreetCode;//发货人区街道代码
    private double itemFeeTotal;//货物费用
    /**
     * Gson's String reading also accepts JSON numbers and booleans and turns them into text, so
     * {"needNotify":1} stores "1" and {"needNotify":true} stores "true". Callers comparing this
     * field must match that text form.
     */
    private String needNotify;//是否通知
    private String bookingNo;//订舱号
    /**
     * Kept apart from mainLineFee: setting one never changes the other, so both the current and
     * the earlier value can be held at once.
     */
    private double originalMainLinefee;//原始的运费
    private long insTime;//录入时间
    private String invoiceDemand;//开票需求
    private double totalPrice;//总运费
    private String toDistrictCode;//到达站区行政区代码
    private String receiptDistrictCode;//收货人区行政区代码
    private String remark;//备注
    private int pickupTimeBegin;//预约单开始时间
    private String outBookingNo;//其他订单号
    private String receiptCityCode;//收货人地市代码
    private String fromProvinceName;//发货人省行政区名称
    /**
     * Like originalMainLinefee, this field keeps its own value and is not touched when totalAmount
     * is set.
     */
    private double originTotalAmount;
    private String receiptAddress;//收货详细地址
    private String fromCityName;//发货人地市名称
    private String fromContact;//发货人联系人
    private String fromAddress;
    /**
     * "class" is a reserved word in Java and cannot name a field, so the annotation makes Gson
     * read and write the JSON key "class" through classX. For example, {"class":"A"} gives
     * getClassX() == "A", and serializing writes "class", not "classX".
     */
    @SerializedName("class")
    private String classX;//class
    private int noticeReleasegoods;//通知放货
    private String receiptShipperCode;
    private String receiptCompanyCode;//receipt_company_code
    private double mainLineServicefee;//主干线服务费
    private double itemServiceFeeTotal;//货物服务费
    private String receiptContactName;//收货人联系人
    /**
     * Another 0/1-style int flag with no range check; an absent key reads as 0.
     */
    private int accompanyingDocument;//是否随货同行
    /**
     * The delivery type is free text, so any string is stored, including codes other than the
     * three in the comment, and letter case is kept as received.
     */
    private String deliveryType;//批次提货类型(B2B:大客户 B2C:零担 OWN:加盟商自营零担)
    private String fromProvinceCode;//发货人省代码
    /**
     * Like cargoInfoList, a String despite its name, so a JSON array in this position cannot be
     * read into it.
     */
    private String feeItemList;//费用类型
    private String receiptCity;//收货人市行政区名
    private String receiptProvince;//收货人省行政区名
    private String fromCityCode;//发货人地市代码
    private String fromDistrictName;//发货人行政区名称
    /**
     * An int piece count. A JSON number outside the int range, such as 3000000000, cannot be read
     * into it by Gson's int reading, while the long time fields accept such values.
     */
    private int receiptTotal;//总件数
    private String tenantId;
    private String insUser;//录入人
    private String receiptReviewRemark;
    private String toStreetName;//到达站街道名称
    private String updUser;//修改人
    /**
     * Like the other audit fields, this is only stored as sent; the bean does not stamp it when a
     * setter runs.
     */
    private long updTime;//修改时间
    private String orderLogStatus;//最新日志节点
    private String mchId;
    private String customerMerchantCode;//客户编码
    private String orderId;
    private String bookingStatus;
    private String orderType;//类别
    /**
     * Zero means either that the key was absent or that zero was sent; the bean keeps no separate
     * "unset" marker for primitive fields.
     */
    private long payTime;//支付时间
    private String paymentWay;
    /**
     * payStatus and payStatusStr are separate fields, and setting one leaves the other unchanged,
     * so both must be filled to stay consistent.
     */
    private String payStatusStr;
    private String applyCode;
    private String specialLineCode;
    private String payStatus;//支付状态
    /**
     * outWaybillNo and waybillNo, like outBookingNo and bookingNo, are stored independently;
     * neither falls back to the other when null.
     */
    private String outWaybillNo;//其他单号
    private String waybillNo;
    /**
     * preOrderStatus and preOrderStatusValue are likewise independent fields that no setter keeps
     * in step.
     */
    private String preOrderStatusValue;

    /**
     * The accessors spell out java.lang.String, which is the same type the fields declare as
     * String, so values pass through unchanged.
     */
    public java.lang.String getOrderNo() {
        return orderNo;
    }

    /**
     * Setters accept null for String fields. Under Gson's default settings, a null String field is
     * left out when the bean is serialized, while zero-valued primitive fields are still written.
     */
    public void setOrderNo(java.lang.String orderNo) {
        this.orderNo = orderNo;
    }

    public java.lang.String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(java.lang.String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public java.lang.String getReceiptStreetCode() {
        return receiptStreetCode;
    }

    public void setReceiptStreetCode(java.lang.String receiptStreetCode) {
        this.receiptStreetCode = receiptStreetCode;
    }

    public java.lang.String getItemCode() {
        return itemCode;
    }

    public void setItemCode(java.lang.String itemCode) {
        this.itemCode = itemCode;
    }

    public java.lang.String getReceiptOrganName() {
        return receiptOrganName;
    }

    public void setReceiptOrganName(java.lang.String receiptOrganName) {
        this.receiptOrganName = receiptOrganName;
    }

    public java.lang.String getFromDistrictCode() {
        return fromDistrictCode;
    }

    public void setFromDistrictCode(java.lang.String fromDistrictCode) {
        this.fromDistrictCode = fromDistrictCode;
    }

    public int getSupplierBilling() {
        return supplierBilling;
    }

    /**
     * Stores the value as given; no listed code is enforced here.
     */
    public void setSupplierBilling(int supplierBilling) {
        this.supplierBilling = supplierBilling;
    }

    public java.lang.String getSource() {
        return source;
    }

    public void setSource(java.lang.String source) {
        this.source = source;
    }

    public java.lang.String getToProvinceName() {
        return toProvinceName;
    }

    public void setToProvinceName(java.lang.String toProvinceName) {
        this.toProvinceName = toProvinceName;
    }

    public java.lang.String getToAddress() {
        return toAddress;
    }

    public void setToAddress(java.lang.String toAddress) {
        this.toAddress = toAddress;
    }

    /**
     * The lowercase "f" in this accessor's name mirrors the field name, and the JSON key follows
     * the field, "orderProxyfee", not the getter.
     */
    public double getOrderProxyfee() {
        return orderProxyfee;
    }

    public void setOrderProxyfee(double orderProxyfee) {
        this.orderProxyfee = orderProxyfee;
    }

    public java.lang.String getPurchaserCode() {
        return purchaserCode;
    }

    public void setPurchaserCode(java.lang.String purchaserCode) {
        this.purchaserCode = purchaserCode;
    }

    public java.lang.String getFromStreetName() {
        return fromStreetName;
    }

    public void setFromStreetName(java.lang.String fromStreetName) {
        this.fromStreetName = fromStreetName;
    }

    public java.lang.String getToCityCode() {
        return toCityCode;
    }

    public void setToCityCode(java.lang.String toCityCode) {
        this.toCityCode = toCityCode;
    }

    public java.lang.String getToStreetCode() {
        return toStreetCode;
    }

    public void setToStreetCode(java.lang.String toStreetCode) {
        this.toStreetCode = toStreetCode;
    }

    public java.lang.String getReceiptDistrict() {
        return receiptDistrict;
    }

    public void setReceiptDistrict(java.lang.String receiptDistrict) {
        this.receiptDistrict = receiptDistrict;
    }

    public java.lang.String getFromContactPhone() {
        return fromContactPhone;
    }

    public void setFromContactPhone(java.lang.String fromContactPhone) {
        this.fromContactPhone = fromContactPhone;
    }

    public java.lang.String getToCityName() {
        return toCityName;
    }

    public void setToCityName(java.lang.String toCityName) {
        this.toCityName = toCityName;
    }

    public java.lang.String getReceiptProvinceCode() {
        return receiptProvinceCode;
    }

    public void setReceiptProvinceCode(java.lang.String receiptProvinceCode) {
        this.receiptProvinceCode = receiptProvinceCode;
    }

    public int getNeedGoUpstairs() {
        return needGoUpstairs;
    }

    /**
     * Any int is accepted, so values other than 0 and 1 are kept as they are.
     */
    public void setNeedGoUpstairs(int needGoUpstairs) {
        this.needGoUpstairs = needGoUpstairs;
    }

    public java.lang.String getToContactPhone() {
        return toContactPhone;
    }

    public void setToContactPhone(java.lang.String toContactPhone) {
        this.toContactPhone = toContactPhone;
    }

    public java.lang.String getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(java.lang.String receiptType) {
        this.receiptType = receiptType;
    }

    public double getStandardFreight() {
        return standardFreight;
    }

    public void setStandardFreight(double standardFreight) {
        this.standardFreight = standardFreight;
    }

    public java.lang.String getUnloadingService() {
        return unloadingService;
    }

    public void setUnloadingService(java.lang.String unloadingService) {
        this.unloadingService = unloadingService;
    }

    public java.lang.String getPurchaser() {
        return purchaser;
    }

    public void setPurchaser(java.lang.String purchaser) {
        this.purchaser = purchaser;
    }

    public java.lang.String getReceiptStreet() {
        return receiptStreet;
    }

    public void setReceiptStreet(java.lang.String receiptStreet) {
        this.receiptStreet = receiptStreet;
    }

    public java.lang.String getReceiptContactPhone() {
        return receiptContactPhone;
    }

    public void setReceiptContactPhone(java.lang.String receiptContactPhone) {
        this.receiptContactPhone = receiptContactPhone;
    }

    public java.lang.String getToDistrictName() {
        return toDistrictName;
    }

    public void setToDistrictName(java.lang.String toDistrictName) {
        this.toDistrictName = toDistrictName;
    }

    public java.lang.String getPickupType() {
        return pickupType;
    }

    public void setPickupType(java.lang.String pickupType) {
        this.pickupType = pickupType;
    }

    public java.lang.String getToProvinceCode() {
        return toProvinceCode;
    }

    public void setToProvinceCode(java.lang.String toProvinceCode) {
        this.toProvinceCode = toProvinceCode;
    }

    public java.lang.String getToContact() {
        return toContact;
    }

    public void setToContact(java.lang.String toContact) {
        this.toContact = toContact;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public java.lang.String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(java.lang.String companyId) {
        this.companyId = companyId;
    }

    public double getMainLineFee() {
        return mainLineFee;
    }

    public void setMainLineFee(double mainLineFee) {
        this.mainLineFee = mainLineFee;
    }

    public java.lang.String getCargoInfoList() {
        return cargoInfoList;
    }

    public void setCargoInfoList(java.lang.String cargoInfoList) {
        this.cargoInfoList = cargoInfoList;
    }

    public java.lang.String getClaimWorth() {
        return claimWorth;
    }

    public void setClaimWorth(java.lang.String claimWorth) {
        this.claimWorth = claimWorth;
    }

    public int getPickupTimeEnd() {
        return pickupTimeEnd;
    }

    public void setPickupTimeEnd(int pickupTimeEnd) {
        this.pickupTimeEnd = pickupTimeEnd;
    }

    public java.lang.String getPreOrderStatus() {
        return preOrderStatus;
    }

    public void setPreOrderStatus(java.lang.String preOrderStatus) {
        this.preOrderStatus = preOrderStatus;
    }

    public long getPickupDate() {
        return pickupDate;
    }

    public void setPickupDate(long pickupDate) {
        this.pickupDate = pickupDate;
    }

    public java.lang.String getForTransformOrder() {
        return forTransformOrder;
    }

    public void setForTransformOrder(java.lang.String forTransformOrder) {
        this.forTransformOrder = forTransformOrder;
    }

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

    public java.lang.String getDedicatedLineAddress() {
        return dedicatedLineAddress;
    }

    public void setDedicatedLineAddress(java.lang.String dedicatedLineAddress) {
        this.dedicatedLineAddress = dedicatedLineAddress;
    }

    public java.lang.String getFromStreetCode() {
        return fromStreetCode;
    }

    public void setFromStreetCode(java.lang.String fromStreetCode) {
        this.fromStreetCode = fromStreetCode;
    }

    public double getItemFeeTotal() {
        return itemFeeTotal;
    }

    public void setItemFeeTotal(double itemFeeTotal) {
        this.itemFeeTotal = itemFeeTotal;
    }

    public java.lang.String getNeedNotify() {
        return needNotify;
    }

    public void setNeedNotify(java.lang.String needNotify) {
        this.needNotify = needNotify;
    }

    public java.lang.String getBookingNo() {
        return bookingNo;
    }

    public void setBookingNo(java.lang.String bookingNo) {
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

    public java.lang.String getInvoiceDemand() {
        return invoiceDemand;
    }

    public void setInvoiceDemand(java.lang.String invoiceDemand) {
        this.invoiceDemand = invoiceDemand;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public java.lang.String getToDistrictCode() {
        return toDistrictCode;
    }

    public void setToDistrictCode(java.lang.String toDistrictCode) {
        this.toDistrictCode = toDistrictCode;
    }

    public java.lang.String getReceiptDistrictCode() {
        return receiptDistrictCode;
    }

    public void setReceiptDistrictCode(java.lang.String receiptDistrictCode) {
        this.receiptDistrictCode = receiptDistrictCode;
    }

    public java.lang.String getRemark() {
        return remark;
    }

    public void setRemark(java.lang.String remark) {
        this.remark = remark;
    }

    public int getPickupTimeBegin() {
        return pickupTimeBegin;
    }

    public void setPickupTimeBegin(int pickupTimeBegin) {
        this.pickupTimeBegin = pickupTimeBegin;
    }

    public java.lang.String getOutBookingNo() {
        return outBookingNo;
    }

    public void setOutBookingNo(java.lang.String outBookingNo) {
        this.outBookingNo = outBookingNo;
    }

    public java.lang.String getReceiptCityCode() {
        return receiptCityCode;
    }

    public void setReceiptCityCode(java.lang.String receiptCityCode) {
        this.receiptCityCode = receiptCityCode;
    }

    public java.lang.String getFromProvinceName() {
        return fromProvinceName;
    }

    public void setFromProvinceName(java.lang.String fromProvinceName) {
        this.fromProvinceName = fromProvinceName;
    }

    public double getOriginTotalAmount() {
        return originTotalAmount;
    }

    public void setOriginTotalAmount(double originTotalAmount) {
        this.originTotalAmount = originTotalAmount;
    }

    public java.lang.String getReceiptAddress() {
        return receiptAddress;
    }

    public void setReceiptAddress(java.lang.String receiptAddress) {
        this.receiptAddress = receiptAddress;
    }

    public java.lang.String getFromCityName() {
        return fromCityName;
    }

    public void setFromCityName(java.lang.String fromCityName) {
        this.fromCityName = fromCityName;
    }

    public java.lang.String getFromContact() {
        return fromContact;
    }

    public void setFromContact(java.lang.String fromContact) {
        this.fromContact = fromContact;
    }

    public java.lang.String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(java.lang.String fromAddress) {
        this.fromAddress = fromAddress;
    }

    /**
     * Returns the value that arrived under the JSON key "class", or null if that key was missing.
     */
    public java.lang.String getClassX() {
        return classX;
    }

    /**
     * A value set here is written by Gson under the key "class", as the field annotation requires.
     */
    public void setClassX(java.lang.String classX) {
        this.classX = classX;
    }

    public int getNoticeReleasegoods() {
        return noticeReleasegoods;
    }

    public void setNoticeReleasegoods(int noticeReleasegoods) {
        this.noticeReleasegoods = noticeReleasegoods;
    }

    public java.lang.String getReceiptShipperCode() {
        return receiptShipperCode;
    }

    public void setReceiptShipperCode(java.lang.String receiptShipperCode) {
        this.receiptShipperCode = receiptShipperCode;
    }

    public java.lang.String getReceiptCompanyCode() {
        return receiptCompanyCode;
    }

    public void setReceiptCompanyCode(java.lang.String receiptCompanyCode) {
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

    public java.lang.String getReceiptContactName() {
        return receiptContactName;
    }

    public void setReceiptContactName(java.lang.String receiptContactName) {
        this.receiptContactName = receiptContactName;
    }

    public int getAccompanyingDocument() {
        return accompanyingDocument;
    }

    public void setAccompanyingDocument(int accompanyingDocument) {
        this.accompanyingDocument = accompanyingDocument;
    }

    public java.lang.String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(java.lang.String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public java.lang.String getFromProvinceCode() {
        return fromProvinceCode;
    }

    public void setFromProvinceCode(java.lang.String fromProvinceCode) {
        this.fromProvinceCode = fromProvinceCode;
    }

    public java.lang.String getFeeItemList() {
        return feeItemList;
    }

    public void setFeeItemList(java.lang.String feeItemList) {
        this.feeItemList = feeItemList;
    }

    public java.lang.String getReceiptCity() {
        return receiptCity;
    }

    public void setReceiptCity(java.lang.String receiptCity) {
        this.receiptCity = receiptCity;
    }

    public java.lang.String getReceiptProvince() {
        return receiptProvince;
    }

    public void setReceiptProvince(java.lang.String receiptProvince) {
        this.receiptProvince = receiptProvince;
    }

    public java.lang.String getFromCityCode() {
        return fromCityCode;
    }

    public void setFromCityCode(java.lang.String fromCityCode) {
        this.fromCityCode = fromCityCode;
    }

    public java.lang.String getFromDistrictName() {
        return fromDistrictName;
    }

    public void setFromDistrictName(java.lang.String fromDistrictName) {
        this.fromDistrictName = fromDistrictName;
    }

    public int getReceiptTotal() {
        return receiptTotal;
    }

    public void setReceiptTotal(int receiptTotal) {
        this.receiptTotal = receiptTotal;
    }

    public java.lang.String getTenantId() {
        return tenantId;
    }

    public void setTenantId(java.lang.String tenantId) {
        this.tenantId = tenantId;
    }

    public java.lang.String getInsUser() {
        return insUser;
    }

    public void setInsUser(java.lang.String insUser) {
        this.insUser = insUser;
    }

    public java.lang.String getReceiptReviewRemark() {
        return receiptReviewRemark;
    }

    public void setReceiptReviewRemark(java.lang.String receiptReviewRemark) {
        this.receiptReviewRemark = receiptReviewRemark;
    }

    public java.lang.String getToStreetName() {
        return toStreetName;
    }

    public void setToStreetName(java.lang.String toStreetName) {
        this.toStreetName = toStreetName;
    }

    public java.lang.String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(java.lang.String updUser) {
        this.updUser = updUser;
    }

    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    public java.lang.String getOrderLogStatus() {
        return orderLogStatus;
    }

    public void setOrderLogStatus(java.lang.String orderLogStatus) {
        this.orderLogStatus = orderLogStatus;
    }

    public java.lang.String getMchId() {
        return mchId;
    }

    public void setMchId(java.lang.String mchId) {
        this.mchId = mchId;
    }

    public java.lang.String getCustomerMerchantCode() {
        return customerMerchantCode;
    }

    public void setCustomerMerchantCode(java.lang.String customerMerchantCode) {
        this.customerMerchantCode = customerMerchantCode;
    }

    public java.lang.String getOrderId() {
        return orderId;
    }

    public void setOrderId(java.lang.String orderId) {
        this.orderId = orderId;
    }

    public java.lang.String getBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(java.lang.String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public java.lang.String getOrderType() {
        return orderType;
    }

    public void setOrderType(java.lang.String orderType) {
        this.orderType = orderType;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public java.lang.String getPaymentWay() {
        return paymentWay;
    }

    public void setPaymentWay(java.lang.String paymentWay) {
        this.paymentWay = paymentWay;
    }

    public java.lang.String getPayStatusStr() {
        return payStatusStr;
    }

    public void setPayStatusStr(java.lang.String payStatusStr) {
        this.payStatusStr = payStatusStr;
    }

    public java.lang.String getApplyCode() {
        return applyCode;
    }

    public void setApplyCode(java.lang.String applyCode) {
        this.applyCode = applyCode;
    }

    public java.lang.String getSpecialLineCode() {
        return specialLineCode;
    }

    public void setSpecialLineCode(java.lang.String specialLineCode) {
        this.specialLineCode = specialLineCode;
    }

    public java.lang.String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(java.lang.String payStatus) {
        this.payStatus = payStatus;
    }

    public java.lang.String getOutWaybillNo() {
        return outWaybillNo;
    }

    public void setOutWaybillNo(java.lang.String outWaybillNo) {
        this.outWaybillNo = outWaybillNo;
    }

    public java.lang.String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(java.lang.String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public java.lang.String getPreOrderStatusValue() {
        return preOrderStatusValue;
    }

    /**
     * Like every setter in the class, this only overwrites its own field and changes nothing else
     * on the bean.
     */
    public void setPreOrderStatusValue(java.lang.String preOrderStatusValue) {
        this.preOrderStatusValue = preOrderStatusValue;
    }


}
