/*
 * Holds one voyage header record as plain mutable fields, each with a getter and setter pair, and
 * has no logic of its own. Identity and transport links, the load and discharge ends, truck and
 * driver, status codes, cargo totals and the insert and update audit fields sit side by side.
 * Several code fields have a matching field with a Value suffix that is stored separately, so
 * setting one never changes the other and callers must fill both. Numeric fields are primitives
 * and read as zero until set, while String fields start as null.
 */
package com.prironor.main.moduletransport.entity.bean;

/**
 * There is no explicit constructor, so the default one leaves every field at its Java default. No
 * equals, hashCode or toString is defined, so two beans are equal only when they are the same
 * object.
 */
public class VoyageHdrBean {

    /**
     * 航次ID
     */
    private String voyageId;

    /**
     * 租户
     */
    private String tenantId;

    /**
     * 运输单id
     */
    private String transportId;

    /**
     * 运输单号
     */
    private String transportNo;

    /**
     * 航次单号
     */
    private String voyageNo;

    /**
     * 装载方式(整车/零担)
     */
    private String voyageType;

    /**
     * Stored beside voyageType as a separate string, and nothing here derives one from the other.
     */
    private String voyageTypeValue;

    /**
     * 航次类型(自有/委托)
     */
    private String voyageCreateType;

    /**
     * 航次状态(已登记/已发车/已结算)
     */
    private String voyageStatus;

    /**
     * Paired with voyageStatus in the same way, and each is set on its own through its setter.
     */
    private String voyageStatusValue;

    /**
     * No range or allowed values are checked, so its setter accepts any string, including null or
     * empty.
     */
    private String voyageErrorType;

    /**
     * Seal state is kept as an unchecked string, and its companion sealStatusValue is filled
     * separately.
     */
    private String sealStatus;

    /**
     * Filled only through setSealStatusValue and never derived from sealStatus.
     */
    private String sealStatusValue;

    /**
     * A primitive long, so it reads 0 until setVoyageTime is called, and the code fixes no unit or
     * epoch for it.
     */
    private long voyageTime;

    /**
     * A plain string with no format rule enforced by the bean.
     */
    private String closeLabelNo;

    /**
     * 起运公司
     */
    private String loadCompanyId;

    /**
     * 起运营业部
     */
    private String loadLcId;

    /**
     * 起运品牌
     */
    private String loadBrandId;

    /**
     * 起运部门
     */
    private String loadPlaceId;

    /**
     * 起运部门名称
     */
    private String loadPlaceName;

    /**
     * 起运部门类型
     */
    private String loadPlaceType;

    /**
     * Companion of loadPlaceType, filled independently through setLoadPlaceTypeValue.
     */
    private String loadPlaceTypeValue;

    /**
     * 运达公司
     */
    private String discCompanyId;

    /**
     * 运达营业部
     */
    private String discLcId;

    /**
     * 运达品牌
     */
    private String discBrandId;

    /**
     * 运达部门
     */
    private String discPlaceId;

    /**
     * 运达部门名称
     */
    private String discPlaceName;

    /**
     * 运达部门类型
     */
    private String discPlaceType;

    /**
     * Companion of discPlaceType, filled independently through setDiscPlaceTypeValue.
     */
    private String discPlaceTypeValue;

    /**
     * 途经线路名称
     */
    private String transLineName;

    /**
     * 车牌号码
     */
    private String truckCode;

    /**
     * 驾驶员id1
     */
    private String driverId1;

    /**
     * 驾驶员姓名1
     */
    private String driverName1;

    /**
     * 司机手机号1
     */
    private String driverMobile1;

    /**
     * 所属合同号码
     */
    private String contractNum;

    /**
     * 添加备注
     */
    private String voyageRemark;

    /**
     * 滞运原因
     */
    private String lateReason;

    /**
     * 运达锁定状态(未锁定/锁定/补锁)
     */
    private String lockedStatus;

    /**
     * 票数
     */
    private int totalOrder;

    /**
     * 件数
     */
    private int totalQty;

    /**
     * 体积
     */
    private double totalCbm;

    /**
     * 重量
     */
    private double totalKgs;

    /**
     * 总付款
     */
    private double totalFreight;

    /**
     * 录入员
     */
    private String insUser;

    /**
     * 录入时间
     */
    private long insTime;

    /**
     * 修改员
     */
    private String updUser;

    /**
     * 修改时间
     */
    private long updTime;

    /**
     * Getters return the stored field as is, with no defaulting, so an unset String field comes
     * back as null.
     */
    public String getVoyageId() {
        return voyageId;
    }

    /**
     * The argument named id is written to voyageId, with no check for null or empty.
     */
    public void setVoyageId(String id) {
        this.voyageId = id;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getTransportId() {
        return transportId;
    }

    public void setTransportId(String transportId) {
        this.transportId = transportId;
    }

    public String getTransportNo() {
        return transportNo;
    }

    public void setTransportNo(String transportNo) {
        this.transportNo = transportNo;
    }

    public String getVoyageNo() {
        return voyageNo;
    }

    public void setVoyageNo(String voyageNo) {
        this.voyageNo = voyageNo;
    }

    public String getVoyageType() {
        return voyageType;
    }

    public void setVoyageType(String voyageType) {
        this.voyageType = voyageType;
    }

    public String getVoyageCreateType() {
        return voyageCreateType;
    }

    public void setVoyageCreateType(String voyageCreateType) {
        this.voyageCreateType = voyageCreateType;
    }

    public String getVoyageStatus() {
        return voyageStatus;
    }

    public void setVoyageStatus(String voyageStatus) {
        this.voyageStatus = voyageStatus;
    }

    public String getVoyageErrorType() {
        return voyageErrorType;
    }

    public void setVoyageErrorType(String voyageErrorType) {
        this.voyageErrorType = voyageErrorType;
    }

    public String getSealStatus() {
        return sealStatus;
    }

    public void setSealStatus(String sealStatus) {
        this.sealStatus = sealStatus;
    }

    public long getVoyageTime() {
        return voyageTime;
    }

    /**
     * The arrvoyageTime argument is stored as voyageTime unchanged, with no range check, so zero
     * or negative values pass through.
     */
    public void setVoyageTime(long arrvoyageTime) {
        this.voyageTime = arrvoyageTime;
    }

    public String getCloseLabelNo() {
        return closeLabelNo;
    }

    public void setCloseLabelNo(String closeLabelNo) {
        this.closeLabelNo = closeLabelNo;
    }

    /**
     * The load fields for company, branch, brand and place are independent strings, and the bean
     * does not check that they belong together.
     */
    public String getLoadCompanyId() {
        return loadCompanyId;
    }

    public void setLoadCompanyId(String loadCompanyId) {
        this.loadCompanyId = loadCompanyId;
    }

    public String getLoadLcId() {
        return loadLcId;
    }

    public void setLoadLcId(String loadLcId) {
        this.loadLcId = loadLcId;
    }

    public String getLoadBrandId() {
        return loadBrandId;
    }

    public void setLoadBrandId(String loadBrandId) {
        this.loadBrandId = loadBrandId;
    }

    public String getLoadPlaceId() {
        return loadPlaceId;
    }

    public void setLoadPlaceId(String loadPlaceId) {
        this.loadPlaceId = loadPlaceId;
    }

    public String getLoadPlaceName() {
        return loadPlaceName;
    }

    public void setLoadPlaceName(String loadPlaceName) {
        this.loadPlaceName = loadPlaceName;
    }

    public String getLoadPlaceType() {
        return loadPlaceType;
    }

    public void setLoadPlaceType(String loadPlaceType) {
        this.loadPlaceType = loadPlaceType;
    }

    /**
     * The discharge fields mirror the load fields one for one, and they are likewise not checked
     * against each other.
     */
    public String getDiscCompanyId() {
        return discCompanyId;
    }

    public void setDiscCompanyId(String discCompanyId) {
        this.discCompanyId = discCompanyId;
    }

    public String getDiscLcId() {
        return discLcId;
    }

    public void setDiscLcId(String discLcId) {
        this.discLcId = discLcId;
    }

    public String getDiscBrandId() {
        return discBrandId;
    }

    public void setDiscBrandId(String discBrandId) {
        this.discBrandId = discBrandId;
    }

    public String getDiscPlaceId() {
        return discPlaceId;
    }

    public void setDiscPlaceId(String discPlaceId) {
        this.discPlaceId = discPlaceId;
    }

    public String getDiscPlaceName() {
        return discPlaceName;
    }

    public void setDiscPlaceName(String discPlaceName) {
        this.discPlaceName = discPlaceName;
    }

    public String getDiscPlaceType() {
        return discPlaceType;
    }

    public void setDiscPlaceType(String discPlaceType) {
        this.discPlaceType = discPlaceType;
    }

    public String getTransLineName() {
        return transLineName;
    }

    public void setTransLineName(String transLineName) {
        this.transLineName = transLineName;
    }

    /**
     * The truck and single driver fields are stored as given, so a driver mobile is not checked
     * against the driver name or id.
     */
    public String getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    public String getDriverId1() {
        return driverId1;
    }

    public void setDriverId1(String driverId1) {
        this.driverId1 = driverId1;
    }

    public String getDriverName1() {
        return driverName1;
    }

    public void setDriverName1(String driverName1) {
        this.driverName1 = driverName1;
    }

    public String getDriverMobile1() {
        return driverMobile1;
    }

    public void setDriverMobile1(String driverMobile1) {
        this.driverMobile1 = driverMobile1;
    }

    public String getContractNum() {
        return contractNum;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    public String getVoyageRemark() {
        return voyageRemark;
    }

    public void setVoyageRemark(String voyageRemark) {
        this.voyageRemark = voyageRemark;
    }

    public String getLateReason() {
        return lateReason;
    }

    public void setLateReason(String lateReason) {
        this.lateReason = lateReason;
    }

    /**
     * The locked status is an unchecked string, and any text is kept as is.
     */
    public String getLockedStatus() {
        return lockedStatus;
    }

    public void setLockedStatus(String lockedStatus) {
        this.lockedStatus = lockedStatus;
    }

    /**
     * The counts are ints that start at 0, and nothing here recomputes them from other fields.
     */
    public int getTotalOrder() {
        return totalOrder;
    }

    public void setTotalOrder(int totalOrder) {
        this.totalOrder = totalOrder;
    }

    public int getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
    }

    /**
     * Volume, weight and freight totals are doubles, so they start at 0.0, and any sum computed
     * before setting keeps binary rounding: 0.1 + 0.2 is stored as 0.30000000000000004.
     */
    public double getTotalCbm() {
        return totalCbm;
    }

    public void setTotalCbm(double totalCbm) {
        this.totalCbm = totalCbm;
    }

    public double getTotalKgs() {
        return totalKgs;
    }

    /**
     * The freightKgs argument is written to totalKgs, the field that getTotalKgs returns.
     */
    public void setTotalKgs(double freightKgs) {
        this.totalKgs = freightKgs;
    }

    public double getTotalFreight() {
        return totalFreight;
    }

    public void setTotalFreight(double totalFreight) {
        this.totalFreight = totalFreight;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    /**
     * Insert and update times are primitive longs that return 0 until set, and the code fixes no
     * unit for them.
     */
    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    /**
     * The accessors for the Value fields are grouped at the end of the class, apart from the code
     * fields they accompany, and they copy nothing between the pair.
     */
    public String getLoadPlaceTypeValue() {
        return loadPlaceTypeValue;
    }

    public void setLoadPlaceTypeValue(String loadPlaceTypeValue) {
        this.loadPlaceTypeValue = loadPlaceTypeValue;
    }

    public String getSealStatusValue() {
        return sealStatusValue;
    }

    public void setSealStatusValue(String sealStatusValue) {
        this.sealStatusValue = sealStatusValue;
    }

    /**
     * Returns only what setVoyageTypeValue stored, so it stays null if just voyageType was set.
     */
    public String getVoyageTypeValue() {
        return voyageTypeValue;
    }

    public void setVoyageTypeValue(String voyageTypeValue) {
        this.voyageTypeValue = voyageTypeValue;
    }

    /**
     * Returns only what setVoyageStatusValue stored, so it stays null if just voyageStatus was
     * set.
     */
    public String getVoyageStatusValue() {
        return voyageStatusValue;
    }

    public void setVoyageStatusValue(String voyageStatusValue) {
        this.voyageStatusValue = voyageStatusValue;
    }

    public String getDiscPlaceTypeValue() {
        return discPlaceTypeValue;
    }

    public void setDiscPlaceTypeValue(String discPlaceTypeValue) {
        this.discPlaceTypeValue = discPlaceTypeValue;
    }
}
