/*
 * A plain mutable data holder with no behaviour of its own: private fields, each read and written
 * only through its own public get/set pair, plus the implicit no-argument constructor. No setter
 * validates, converts or cross-checks its input, and no field is computed from another. Totals,
 * status strings and address code/name pairs therefore stay consistent only if callers set them
 * together. Until set, fields hold Java defaults: null for strings, 0 for int and long, 0.0 for
 * double. Accessors may be called in any order.
 */
package com.prironor.tms.main.modulejumeng.order.bean;

/**
 * The class declares no constructor, so every object starts empty through the implicit no-argument
 * one. It overrides none of equals, hashCode or toString, so two beans with identical field values
 * still compare unequal. The fields are ordinary unsynchronized instance fields, so an instance
 * shared between threads needs coordination by its callers.
 */
public class PreOrderJumModifyBean {
    /**
     * 申请单id
     */
    private String applyId;

    /**
     * Kept as free-form text like every identifier here; the bean never compares it with companyId
     * or any other field.
     */
    private String tenantId;
    /**
     * No relation to tenantId is enforced; a caller may set one without the other, and the getter
     * for the unset one simply returns null.
     */
    private String companyId;
    /**
     *预下单订单号
     * **/
    private String orderNumber;
    /**
     * 运费总金额
     * **/
    private double totalPrice;
    /**
     *专线编号
     * **/
    private String specialLineCode;
    /**
     *件列表
     * **/
    private String cargoInfoList;
    /**
     *自定义名称
     * **/
    private String customName;
    /**
     *自定义单号
     * **/
    private String customOrderNumber;
    /**
     *配送方式
     * **/
    private String deliveryType;
    /**
     *是否需要通知
     * **/
    private String needNotify;
    /**
     *备注
     * **/
    private String remark;
    /**
     *代办费
     * **/
    private double orderProxyfee;
    /**
     *支付方式
     * **/
    private String paymentWay;
    /**
     *提货方式
     * **/
    private String pickupType;
    /**
     *体积重系数
     * **/
    private double bwr;
    /**
     *发货联系人
     * **/
    private String fromContact;
    /**
     *发货联系人电话
     * **/
    private String fromContactPhone;
    /**
     *发货省code
     * **/
    private String fromProvinceCode;
    /**
     *发货市code
     * **/
    private String fromCityCode;
    /**
     *发货区code
     * **/
    private String fromDistrictCode;
    /**
     *发货街道code
     * **/
    private String fromStreetCode;
    /**
     *发货地址省name
     * **/
    private String fromProvinceName;
    /**
     *发货地址市name
     * **/
    private String fromCityName;
    /**
     *发货地址区name
     * **/
    private String fromDistrictName;
    /**
     *发货地址街道name
     * **/
    private String fromStreetName;
    /**
     *发货详细地址
     * **/
    private String fromAddress;
    /**
     *回单类型
     * **/
    private String receiptType;
    /**
     *回单数量
     * **/
    private int receiptTotal;
    /**
     *收货详细地址
     * **/
    private String toAddress;
    /**
     *收货市name
     * **/
    private String toCityName;
    /**
     *收货市code
     * **/
    private String toCityCode;
    /**
     * The receiving-side block below has no per-field comments but mirrors the sending-side fields
     * one for one: a contact, a phone, and a name/code pair each for province, city, district and
     * street, with toAddress declared above.
     */
    private String toContact;
    private String toContactPhone;
    private String toDistrictName;
    /**
     * Code and name are separate fields with no link between them. Setting toDistrictCode leaves
     * toDistrictName unchanged, so a caller changing the district must set both or the pair will
     * describe two different places.
     */
    private String toDistrictCode;
    private String toProvinceName;
    private String toProvinceCode;
    private String toStreetName;
    private String toStreetCode;
    /**
     *随货同行单据份数
     * **/
    private int accompanyingDocument;
    /**
     * 修改申请类型
     * **/
    private String modifyType;
    /**
     *是否需要上楼
     * **/
    private int needGoUpstairs;
    /**
     *放货通知
     * **/
    private int noticeReleasegoods;
    /**
     *卸货服务
     * **/
    private String unloadingService;
    /**
     * 预下单状态
     * **/
    private String preOrderStatus;
    /**
     * 仓库类型
     * **/
    private int warehouseType;
    /**
     * 申请单编号
     * **/
    private String applyCode;
    /**
     * 申请单状态
     * **/
    private String applyStatus;
    /**
     * 快递员修改状态
     * **/
    private String reviewStatus;
    /**
     * 网点修改状态
     * **/
    private String orderReceivingStatus;
    /**
     * 客户修改状态
     * **/
    private String shipperReviewStatus;
    /**
     * 已修改的货物收费总金额
     * **/
    private double itemFeeTotal;
    /**
     * 已修改的货物服务费总金额
     * **/
    private double itemServiceFeeTotal;
    /**
     * 已修改的主运费总额
     * **/
    private double mainLineFee;
    /**
     * 已修改主运费收费服务费总金额
     * **/
    private double mainLineServicefee;
    /**
     * 原主运费金额
     * **/
    private double originalMainLinefee;
    /**
     * 原运单总金额
     * **/
    private double originTotalAmount;
    /**
     * 运单总金额
     * **/
    private double totalAmount;
    /**
     * 标准运费
     * **/
    private double standardFreight;
    /**
     * 是否为转运单
     * **/
    private String forTransformOrder;
    /**
     * 申请人id
     * **/
    private String insUser;
    /**
     * 申请时间
     * **/
    private long insTime;
    /**
     * 运单来源
     * **/
    private String source;
    /**
     * 拒绝原因
     * **/
    private String rejectReason;

    /**
     * Returns null until setRejectReason is called. Nothing ties it to applyStatus, so a reason
     * can be present whatever status string is stored.
     */
    public String getRejectReason() {
        return rejectReason;
    }

    /**
     * Like every setter in this class, this stores the argument exactly as given, null and empty
     * strings included. The this qualifier is needed because the parameter shadows the field of
     * the same name; without it the assignment would only rewrite the parameter.
     */
    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * This is a primitive double, so an unset value reads as 0.0 and cannot be told apart from a
     * real zero charge. The same holds for every double, int and long field here, none of which
     * can hold null.
     */
    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getSpecialLineCode() {
        return specialLineCode;
    }

    public void setSpecialLineCode(String specialLineCode) {
        this.specialLineCode = specialLineCode;
    }

    /**
     * The value is a single String, not a collection. The bean neither parses nor checks its
     * content, so any structure inside it is agreed between whoever sets it and whoever reads it.
     */
    public String getCargoInfoList() {
        return cargoInfoList;
    }

    public void setCargoInfoList(String cargoInfoList) {
        this.cargoInfoList = cargoInfoList;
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

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    /**
     * Stored and returned as a String, whereas needGoUpstairs and noticeReleasegoods are stored as
     * int. Callers must use the type each accessor declares, not assume the settings share one
     * representation.
     */
    public String getNeedNotify() {
        return needNotify;
    }

    public void setNeedNotify(String needNotify) {
        this.needNotify = needNotify;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Follows JavaBeans naming, so reflection-based binders map this pair to the property
     * orderProxyfee, with a lowercase f exactly as the field is spelled. Renaming the method
     * changes the property name those tools see, even if the field keeps its name.
     */
    public double getOrderProxyfee() {
        return orderProxyfee;
    }

    public void setOrderProxyfee(double orderProxyfee) {
        this.orderProxyfee = orderProxyfee;
    }

    public String getPaymentWay() {
        return paymentWay;
    }

    public void setPaymentWay(String paymentWay) {
        this.paymentWay = paymentWay;
    }

    public String getPickupType() {
        return pickupType;
    }

    public void setPickupType(String pickupType) {
        this.pickupType = pickupType;
    }

    /**
     * Returns whatever factor was set, or 0.0 if none. No range is enforced, so a zero or negative
     * value passes through unchanged to any code that reads it.
     */
    public double getBwr() {
        return bwr;
    }

    public void setBwr(double bwr) {
        this.bwr = bwr;
    }

    public String getFromContact() {
        return fromContact;
    }

    public void setFromContact(String fromContact) {
        this.fromContact = fromContact;
    }

    public String getFromContactPhone() {
        return fromContactPhone;
    }

    public void setFromContactPhone(String fromContactPhone) {
        this.fromContactPhone = fromContactPhone;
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

    public String getFromStreetCode() {
        return fromStreetCode;
    }

    public void setFromStreetCode(String fromStreetCode) {
        this.fromStreetCode = fromStreetCode;
    }

    public String getFromProvinceName() {
        return fromProvinceName;
    }

    public void setFromProvinceName(String fromProvinceName) {
        this.fromProvinceName = fromProvinceName;
    }

    public String getFromCityName() {
        return fromCityName;
    }

    public void setFromCityName(String fromCityName) {
        this.fromCityName = fromCityName;
    }

    public String getFromDistrictName() {
        return fromDistrictName;
    }

    public void setFromDistrictName(String fromDistrictName) {
        this.fromDistrictName = fromDistrictName;
    }

    public String getFromStreetName() {
        return fromStreetName;
    }

    public void setFromStreetName(String fromStreetName) {
        this.fromStreetName = fromStreetName;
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

    /**
     * An int count that is 0 when never set. The setter accepts any int, so setReceiptTotal(-1) is
     * stored and later returned as -1.
     */
    public int getReceiptTotal() {
        return receiptTotal;
    }

    public void setReceiptTotal(int receiptTotal) {
        this.receiptTotal = receiptTotal;
    }

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public String getToCityName() {
        return toCityName;
    }

    public void setToCityName(String toCityName) {
        this.toCityName = toCityName;
    }

    public String getToCityCode() {
        return toCityCode;
    }

    public void setToCityCode(String toCityCode) {
        this.toCityCode = toCityCode;
    }

    public String getToContact() {
        return toContact;
    }

    public void setToContact(String toContact) {
        this.toContact = toContact;
    }

    public String getToContactPhone() {
        return toContactPhone;
    }

    public void setToContactPhone(String toContactPhone) {
        this.toContactPhone = toContactPhone;
    }

    public String getToDistrictName() {
        return toDistrictName;
    }

    public void setToDistrictName(String toDistrictName) {
        this.toDistrictName = toDistrictName;
    }

    public String getToDistrictCode() {
        return toDistrictCode;
    }

    public void setToDistrictCode(String toDistrictCode) {
        this.toDistrictCode = toDistrictCode;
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

    public String getToStreetName() {
        return toStreetName;
    }

    public void setToStreetName(String toStreetName) {
        this.toStreetName = toStreetName;
    }

    public String getToStreetCode() {
        return toStreetCode;
    }

    public void setToStreetCode(String toStreetCode) {
        this.toStreetCode = toStreetCode;
    }

    /**
     * Another unchecked int: 0 means either "set to zero" or "never set", and the bean cannot tell
     * which.
     */
    public int getAccompanyingDocument() {
        return accompanyingDocument;
    }

    public void setAccompanyingDocument(int accompanyingDocument) {
        this.accompanyingDocument = accompanyingDocument;
    }

    public int getNeedGoUpstairs() {
        return needGoUpstairs;
    }

    public void setNeedGoUpstairs(int needGoUpstairs) {
        this.needGoUpstairs = needGoUpstairs;
    }

    public int getNoticeReleasegoods() {
        return noticeReleasegoods;
    }

    public void setNoticeReleasegoods(int noticeReleasegoods) {
        this.noticeReleasegoods = noticeReleasegoods;
    }

    public String getUnloadingService() {
        return unloadingService;
    }

    public void setUnloadingService(String unloadingService) {
        this.unloadingService = unloadingService;
    }

    public int getWarehouseType() {
        return warehouseType;
    }

    public void setWarehouseType(int warehouseType) {
        this.warehouseType = warehouseType;
    }

    /**
     * The fee getters compute nothing. itemFeeTotal, itemServiceFeeTotal, mainLineFee and
     * mainLineServicefee are independent stored values, and no getter adds them up. For example,
     * setting mainLineFee to 120.0 leaves getTotalAmount at whatever it held before.
     */
    public double getItemFeeTotal() {
        return itemFeeTotal;
    }

    public void setItemFeeTotal(double itemFeeTotal) {
        this.itemFeeTotal = itemFeeTotal;
    }

    public double getItemServiceFeeTotal() {
        return itemServiceFeeTotal;
    }

    public void setItemServiceFeeTotal(double itemServiceFeeTotal) {
        this.itemServiceFeeTotal = itemServiceFeeTotal;
    }

    public double getMainLineFee() {
        return mainLineFee;
    }

    public void setMainLineFee(double mainLineFee) {
        this.mainLineFee = mainLineFee;
    }

    public double getMainLineServicefee() {
        return mainLineServicefee;
    }

    public void setMainLineServicefee(double mainLineServicefee) {
        this.mainLineServicefee = mainLineServicefee;
    }

    /**
     * Held apart from mainLineFee, just as originTotalAmount is held apart from totalAmount, so
     * one object can carry both figures at once. Neither setter of a pair touches the other field.
     */
    public double getOriginalMainLinefee() {
        return originalMainLinefee;
    }

    public void setOriginalMainLinefee(double originalMainLinefee) {
        this.originalMainLinefee = originalMainLinefee;
    }

    public double getOriginTotalAmount() {
        return originTotalAmount;
    }

    public void setOriginTotalAmount(double originTotalAmount) {
        this.originTotalAmount = originTotalAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * The status fields (preOrderStatus, applyStatus, reviewStatus, orderReceivingStatus and
     * shipperReviewStatus) accept any text. The bean defines no allowed values, no defaults other
     * than null, and no transitions between them.
     */
    public String getPreOrderStatus() {
        return preOrderStatus;
    }

    public void setPreOrderStatus(String preOrderStatus) {
        this.preOrderStatus = preOrderStatus;
    }

    public double getStandardFreight() {
        return standardFreight;
    }

    public void setStandardFreight(double standardFreight) {
        this.standardFreight = standardFreight;
    }

    /**
     * A String rather than a boolean, so callers must agree on its textual values; null is
     * returned when it was never set.
     */
    public String getForTransformOrder() {
        return forTransformOrder;
    }

    public void setForTransformOrder(String forTransformOrder) {
        this.forTransformOrder = forTransformOrder;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    /**
     * A long that is 0 when unset. The bean attaches no unit or time zone, so callers must agree
     * on what the number counts.
     */
    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Returned as stored. No accessor here branches on it, so which other fields are relevant for
     * a given type is not recorded in this class.
     */
    public String getModifyType() {
        return modifyType;
    }

    public void setModifyType(String modifyType) {
        this.modifyType = modifyType;
    }

    public String getApplyCode() {
        return applyCode;
    }

    public void setApplyCode(String applyCode) {
        this.applyCode = applyCode;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    /**
     * The accessor order differs from the field order: orderReceivingStatus is declared before
     * shipperReviewStatus. Order has no effect on behaviour, and reflection gives no guaranteed
     * method order for tools that list properties.
     */
    public String getShipperReviewStatus() {
        return shipperReviewStatus;
    }

    public void setShipperReviewStatus(String shipperReviewStatus) {
        this.shipperReviewStatus = shipperReviewStatus;
    }

    public String getOrderReceivingStatus() {
        return orderReceivingStatus;
    }

    /**
     * The last setter, like the rest, assigns without side effects, so a bean can be filled
     * partially and in any sequence.
     */
    public void setOrderReceivingStatus(String orderReceivingStatus) {
        this.orderReceivingStatus = orderReceivingStatus;
    }
}
