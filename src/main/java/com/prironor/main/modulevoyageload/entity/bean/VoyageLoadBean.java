/*
 * Holds one loading record as a flat bean. Every field is private and is read and written only
 * through a matching getter and setter that return or store the value unchanged, with no
 * validation, defaulting or cross-field logic. Coded fields such as voyageStatus, isArrived,
 * sealStatus, voyageType and the place and department types each have a separate companion field
 * ending in Value, and nothing here keeps a pair in step, so whoever fills the bean must set both.
 * Totals and most timestamps are primitives, so an unset one reads back as 0 or 0.0 rather than
 * null. The only method beyond the accessors is toString, which builds a short label from three
 * fields.
 */
package com.prironor.main.modulevoyageload.entity.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets default Java serialization write every field, and since each one
 * is a String or a primitive, none needs custom handling.
 */
public class VoyageLoadBean implements Serializable {

    /**
     * 装车备注
     */
    private String voyageRemark;

    /**
     * 集中调度仓信息
     */
    private String dlvrDeptNo;
    /**
     * Companion to dlvrDeptNo, grouped under the same field comment. Each has its own setter and
     * changing one never updates the other, so a caller that changes the code must also supply the
     * matching value.
     */
    private String dlvrDeptNoValue;

    /**
     * 运输执行单号
     */
    private String transportNo;

    /**
     * 金额小计
     */
    private double totalAmount;
    /**
     * 司机电话
     */
    private String driverMobile1;
    /**
     * 到达网点名称
     */
    private String discPlaceName;
    /**
     * 司机名称
     */
    private String driverName1;
    /**
     * 车牌
     */
    private String truckCode;
    /**
     * 挂
     */
    private String truckCodeG;
    /**
     * 调度编号
     */
    private String voyageNo;
    /**
     * 调度id
     */
    private String voyageId;
    /**
     * 创建时间
     */
    private long insTime;
    /**
     * 外场标识
     */
    private String loadLcId;
    /**
     * 件数小计
     */
    private int totalQty;
    /**
     * 标准起始点id
     */
    private String loadPlaceId;
    /**
     * 到达时间
     */
    private long arrivedTime;
    /**
     * 目的网点编码
     */
    private String discCompanyId;
    /**
     * 运输执行单状态
     */
    private String voyageStatus;
    /**
     * 标准发货点名称
     */
    private String loadPlaceName;
    /**
     * 是否到达(字典：Y,N)
     */
    private String isArrived;
    /**
     * 封签状态(字段：Y,N)
     */
    private String sealStatus;
    /**
     * 运输执行单状态 value
     */
    private String voyageStatusValue;
    /**
     * 体积小计
     */
    private double totalCbm;
    /**
     * 目的外场编码
     */
    private String discLcId;
    /**
     * 司机编号1(默认为第一个)
     */
    private String driverId1;
    /**
     * 重量小计
     */
    private double totalKgs;
    /**
     * 目标地点ID
     */
    private String discPlaceId;
    /**
     * 运输时间
     */
    private long voyageTime;
    /**
     * 运输路线id
     */
    private String transLineId;
    /**
     * 是否到达(字典:Y,N)_value
     */
    private String isArrivedValue;
    /**
     * 租户编号
     */
    private String tenantId;
    /**
     * 单据数小计
     */
    private int totalOrder;
    /**
     * 运输路线名称
     */
    private String transLineName;
    /**
     * 创建人
     */
    private String insUser;
    /**
     * 运输执行单ID
     */
    private String transportId;
    /**
     *创建机构
     */
    private String createDeptId;
    /**
     *运费小计
     */
    private double totalFreight;
    /**
     *锁定状态
     */
    private String lockedStatus;
    /**
     *创建单位类型
     */
    private String createDeptType;
    /**
     *发货点类型value
     */
    private String loadPlaceTypeValue;
    /**
     *未到后件类型
     */
    private String voyageErrorType;
    /**
     *创建单位type_Value
     */
    private String createDeptTypeValue;
    /**
     *创建机构名称
     */
    private String createDeptName;
    /**
     *生成方式
     */
    private String voyageCreateType;
    /**
     *发货点类型
     */
    private String loadPlaceType;
    /**
     *目标点类型value 对应discPlaceType
     */
    private String discPlaceTypeValue;
    /**
     *目标点类型
     */
    private String discPlaceType;
    /**
     *发货品牌
     */
    private String loadBrandId;
    /**
     *收货品牌
     */
    private String discBrandId;
    /**
     *更新人
     */
    private String updUser;
    /**
     *更新时间
     */
    private long updTime;

    /**
     * These five fields carry no comments. voyageType with voyageTypeValue and sealStatus with
     * sealStatusValue form two more code and value pairs, again kept in step only by callers.
     */
    private String voyageType;
    private String voyageTypeValue;
    /**
     * transportTime is a String, while insTime, arrivedTime, voyageTime and updTime are long, so
     * it cannot be compared or sorted numerically with them without parsing that this class does
     * not do.
     */
    private String transportTime;
    private String loadCompanyId;
    private String sealStatusValue;
    /**
     * Returns null until setVoyageRemark has been called; every String getter in this class
     * behaves the same way, because none of the fields is given a default.
     */
    public String getVoyageRemark() {
        return voyageRemark;
    }

    public void setVoyageRemark(String voyageRemark) {
        this.voyageRemark = voyageRemark;
    }

    public String getDlvrDeptNo() {
        return dlvrDeptNo;
    }

    public void setDlvrDeptNo(String dlvrDeptNo) {
        this.dlvrDeptNo = dlvrDeptNo;
    }

    public String getDlvrDeptNoValue() {
        return dlvrDeptNoValue;
    }

    public void setDlvrDeptNoValue(String dlvrDeptNoValue) {
        this.dlvrDeptNoValue = dlvrDeptNoValue;
    }

    public String getTransportNo() {
        return transportNo;
    }

    public void setTransportNo(String transportNo) {
        this.transportNo = transportNo;
    }

    /**
     * totalAmount is a primitive double, so it reads 0.0 when never set and an unset subtotal
     * cannot be told apart from a real zero; totalCbm, totalKgs and totalFreight behave the same.
     */
    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getDriverMobile1() {
        return driverMobile1;
    }

    public void setDriverMobile1(String driverMobile1) {
        this.driverMobile1 = driverMobile1;
    }

    public String getDiscPlaceName() {
        return discPlaceName;
    }

    public void setDiscPlaceName(String discPlaceName) {
        this.discPlaceName = discPlaceName;
    }

    public String getDriverName1() {
        return driverName1;
    }

    public void setDriverName1(String driverName1) {
        this.driverName1 = driverName1;
    }

    public String getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    public String getTruckCodeG() {
        return truckCodeG;
    }

    public void setTruckCodeG(String truckCodeG) {
        this.truckCodeG = truckCodeG;
    }

    public String getVoyageNo() {
        return voyageNo;
    }

    public void setVoyageNo(String voyageNo) {
        this.voyageNo = voyageNo;
    }

    public String getVoyageId() {
        return voyageId;
    }

    public void setVoyageId(String voyageId) {
        this.voyageId = voyageId;
    }

    /**
     * insTime reads 0 when never set. The class fixes no unit for it or for the other long times,
     * so every writer and reader must agree on one.
     */
    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getLoadLcId() {
        return loadLcId;
    }

    public void setLoadLcId(String loadLcId) {
        this.loadLcId = loadLcId;
    }

    /**
     * Stores any int, including zero or a negative count; no check ties totalQty to totalOrder or
     * to the other subtotals.
     */
    public int getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
    }

    public String getLoadPlaceId() {
        return loadPlaceId;
    }

    public void setLoadPlaceId(String loadPlaceId) {
        this.loadPlaceId = loadPlaceId;
    }

    public long getArrivedTime() {
        return arrivedTime;
    }

    /**
     * Does not change isArrived, so an arrivedTime set while isArrived still holds N is not
     * prevented here.
     */
    public void setArrivedTime(long arrivedTime) {
        this.arrivedTime = arrivedTime;
    }

    public String getDiscCompanyId() {
        return discCompanyId;
    }

    public void setDiscCompanyId(String discCompanyId) {
        this.discCompanyId = discCompanyId;
    }

    public String getLoadPlaceName() {
        return loadPlaceName;
    }

    public void setLoadPlaceName(String loadPlaceName) {
        this.loadPlaceName = loadPlaceName;
    }

    public String getIsArrived() {
        return isArrived;
    }

    /**
     * Accepts any String or null, not only Y and N, and leaves isArrivedValue untouched. After
     * setIsArrived("Y") the value field still holds whatever was set before.
     */
    public void setIsArrived(String isArrived) {
        this.isArrived = isArrived;
    }

    public String getSealStatusValue() {
        return sealStatusValue;
    }

    public void setSealStatusValue(String sealStatusValue) {
        this.sealStatusValue = sealStatusValue;
    }

    /**
     * Returns the String exactly as stored; it is never derived from voyageTime or any other long
     * field.
     */
    public String getTransportTime() {
        return transportTime;
    }

    public void setTransportTime(String transportTime) {
        this.transportTime = transportTime;
    }

    public String getVoyageTypeValue() {
        return voyageTypeValue;
    }

    public void setVoyageTypeValue(String voyageTypeValue) {
        this.voyageTypeValue = voyageTypeValue;
    }

    public String getVoyageType() {
        return voyageType;
    }

    public void setVoyageType(String voyageType) {
        this.voyageType = voyageType;
    }

    public String getLoadCompanyId() {
        return loadCompanyId;
    }

    public void setLoadCompanyId(String loadCompanyId) {
        this.loadCompanyId = loadCompanyId;
    }

    /**
     * No setter here refreshes updUser or updTime, so a caller that edits the bean must set both
     * itself for them to reflect the change.
     */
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

    public String getDiscBrandId() {
        return discBrandId;
    }

    public void setDiscBrandId(String discBrandId) {
        this.discBrandId = discBrandId;
    }

    public String getLoadBrandId() {
        return loadBrandId;
    }

    public void setLoadBrandId(String loadBrandId) {
        this.loadBrandId = loadBrandId;
    }

    public String getVoyageStatusValue() {
        return voyageStatusValue;
    }

    /**
     * Sets only the value half of the status pair; voyageStatus is left as it was.
     */
    public void setVoyageStatusValue(String voyageStatusValue) {
        this.voyageStatusValue = voyageStatusValue;
    }

    public double getTotalCbm() {
        return totalCbm;
    }

    public void setTotalCbm(double totalCbm) {
        this.totalCbm = totalCbm;
    }

    public String getDiscLcId() {
        return discLcId;
    }

    public void setDiscLcId(String discLcId) {
        this.discLcId = discLcId;
    }

    public String getVoyageStatus() {
        return voyageStatus;
    }

    public void setVoyageStatus(String voyageStatus) {
        this.voyageStatus = voyageStatus;
    }

    public String getDriverId1() {
        return driverId1;
    }

    public void setDriverId1(String driverId1) {
        this.driverId1 = driverId1;
    }

    public double getTotalKgs() {
        return totalKgs;
    }

    public void setTotalKgs(double totalKgs) {
        this.totalKgs = totalKgs;
    }

    public String getDiscPlaceId() {
        return discPlaceId;
    }

    public void setDiscPlaceId(String discPlaceId) {
        this.discPlaceId = discPlaceId;
    }

    public long getVoyageTime() {
        return voyageTime;
    }

    public void setVoyageTime(long voyageTime) {
        this.voyageTime = voyageTime;
    }

    public String getTransLineId() {
        return transLineId;
    }

    public void setTransLineId(String transLineId) {
        this.transLineId = transLineId;
    }

    public String getSealStatus() {
        return sealStatus;
    }

    /**
     * As with isArrived, any String is stored, not only Y and N, and sealStatusValue is left
     * unchanged.
     */
    public void setSealStatus(String sealStatus) {
        this.sealStatus = sealStatus;
    }

    public String getIsArrivedValue() {
        return isArrivedValue;
    }

    public void setIsArrivedValue(String isArrivedValue) {
        this.isArrivedValue = isArrivedValue;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public int getTotalOrder() {
        return totalOrder;
    }

    public void setTotalOrder(int totalOrder) {
        this.totalOrder = totalOrder;
    }

    public String getTransLineName() {
        return transLineName;
    }

    public void setTransLineName(String transLineName) {
        this.transLineName = transLineName;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getTransportId() {
        return transportId;
    }

    public void setTransportId(String transportId) {
        this.transportId = transportId;
    }

    @Override
    public String toString() {
        // Joins voyageNo, truckCode and discPlaceName with two spaces between each. With "V01",
        // "T9" and "Hub" it returns "V01  T9  Hub", and a null field appears as the text null, as
        // in "V01  null  Hub".
        return voyageNo + "  " + truckCode + "  " + discPlaceName;
    }

    public String getCreateDeptId() {
        return createDeptId;
    }

    public void setCreateDeptId(String createDeptId) {
        this.createDeptId = createDeptId;
    }

    public double getTotalFreight() {
        return totalFreight;
    }

    public void setTotalFreight(double totalFreight) {
        this.totalFreight = totalFreight;
    }

    /**
     * Nothing in this class reads lockedStatus, so setters on every other field still change them
     * whatever it holds; any locking rule must be enforced by callers.
     */
    public String getLockedStatus() {
        return lockedStatus;
    }

    public void setLockedStatus(String lockedStatus) {
        this.lockedStatus = lockedStatus;
    }

    public String getCreateDeptType() {
        return createDeptType;
    }

    public void setCreateDeptType(String createDeptType) {
        this.createDeptType = createDeptType;
    }

    public String getLoadPlaceTypeValue() {
        return loadPlaceTypeValue;
    }

    public void setLoadPlaceTypeValue(String loadPlaceTypeValue) {
        this.loadPlaceTypeValue = loadPlaceTypeValue;
    }

    public String getVoyageErrorType() {
        return voyageErrorType;
    }

    public void setVoyageErrorType(String voyageErrorType) {
        this.voyageErrorType = voyageErrorType;
    }

    public String getCreateDeptTypeValue() {
        return createDeptTypeValue;
    }

    public void setCreateDeptTypeValue(String createDeptTypeValue) {
        this.createDeptTypeValue = createDeptTypeValue;
    }

    public String getCreateDeptName() {
        return createDeptName;
    }

    public void setCreateDeptName(String createDeptName) {
        this.createDeptName = createDeptName;
    }

    public String getVoyageCreateType() {
        return voyageCreateType;
    }

    public void setVoyageCreateType(String voyageCreateType) {
        this.voyageCreateType = voyageCreateType;
    }

    public String getLoadPlaceType() {
        return loadPlaceType;
    }

    public void setLoadPlaceType(String loadPlaceType) {
        this.loadPlaceType = loadPlaceType;
    }

    public String getDiscPlaceTypeValue() {
        return discPlaceTypeValue;
    }

    public void setDiscPlaceTypeValue(String discPlaceTypeValue) {
        this.discPlaceTypeValue = discPlaceTypeValue;
    }

    public String getDiscPlaceType() {
        return discPlaceType;
    }

    public void setDiscPlaceType(String discPlaceType) {
        // Leaves discPlaceTypeValue as it was; when the type changes, set both so the pair stays
        // consistent.
        this.discPlaceType = discPlaceType;
    }
}
