/*
 * Holds one flat record of string identifiers and names, numeric totals and long time values,
 * reached only through one getter and one setter per field. No method reads or combines another
 * field, so nothing here derives a value; every value comes from a caller or a deserializer and
 * leaves unchanged. Unlike PackageHdrBean, its setters store strings exactly as passed, without
 * trimming, and the class implements Serializable. It shares most field names with PackageHdrBean
 * but also carries dlvrDeptNo and dlvrDeptNoValue, which that header bean lacks.
 */
package com.prironor.main.modulecontainertransfer.entity.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field makes instances serialized before the change fail to deserialize.
 */
public class GoodsBoxListBean implements Serializable {
    /**
     * Every String field starts null and stays null if its setter is never called or is given
     * null.
     */
    private String companyId;
    private String createDeptId;
    private String createDeptName;
    private String createDeptType;
    private String currentDeptId;
    private String currentDeptName;
    private String currentDeptType;
    private String discPlaceId;
    private String discPlaceName;
    private String discPlaceType;
    private String dlvrDeptNo;
    /**
     * Stored independently of dlvrDeptNo; nothing here keeps the two in step, so a caller that
     * changes one must set the other itself.
     */
    private String dlvrDeptNoValue;
    /**
     * The three long time fields default to 0 and accept any long; nothing here fixes their unit
     * or origin, so callers must agree on it.
     */
    private long insTime;
    private String insUser;
    /**
     * The three is-prefixed flags are Strings rather than booleans, so any text, including empty
     * or null, can be stored, and a null flag is not the same as any particular flag text.
     */
    private String isLoaded;
    private String isLocked;
    private String isMixed;
    /**
     * The double fields start at 0.0 and hold binary floating point, so decimal amounts may not be
     * exact; no rounding is applied on set or get.
     */
    private double loadedFreight;
    private double loadedRate;
    /**
     * The int counts start at 0, so an unset count reads the same as a real zero.
     */
    private int orderCount;
    private String packageId;
    private String packageNo;
    /**
     * Kept separate from packageNo and packageId; no setter copies one into another.
     */
    private String packageNumber;
    private String packageStatus;
    private double ratedFreight;
    private String tenantId;
    private double totalCbm;
    private double totalKgs;
    private int totalQty;
    private long transportTime;
    private long updTime;
    private String updUser;

    public String getCompanyId() {
        return companyId;
    }

    /**
     * Each setter stores the given reference or value directly with no validation, trimming or
     * copy, so the getter returns exactly what was last set.
     */
    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCreateDeptId() {
        return createDeptId;
    }

    public void setCreateDeptId(String createDeptId) {
        this.createDeptId = createDeptId;
    }

    public String getCreateDeptName() {
        return createDeptName;
    }

    public void setCreateDeptName(String createDeptName) {
        this.createDeptName = createDeptName;
    }

    public String getCreateDeptType() {
        return createDeptType;
    }

    public void setCreateDeptType(String createDeptType) {
        this.createDeptType = createDeptType;
    }

    public String getCurrentDeptId() {
        return currentDeptId;
    }

    public void setCurrentDeptId(String currentDeptId) {
        this.currentDeptId = currentDeptId;
    }

    public String getCurrentDeptName() {
        return currentDeptName;
    }

    public void setCurrentDeptName(String currentDeptName) {
        this.currentDeptName = currentDeptName;
    }

    public String getCurrentDeptType() {
        return currentDeptType;
    }

    public void setCurrentDeptType(String currentDeptType) {
        this.currentDeptType = currentDeptType;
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

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getIsLoaded() {
        return isLoaded;
    }

    public void setIsLoaded(String isLoaded) {
        this.isLoaded = isLoaded;
    }

    public String getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(String isLocked) {
        this.isLocked = isLocked;
    }

    public String getIsMixed() {
        return isMixed;
    }

    public void setIsMixed(String isMixed) {
        this.isMixed = isMixed;
    }

    public double getLoadedFreight() {
        return loadedFreight;
    }

    public void setLoadedFreight(double loadedFreight) {
        this.loadedFreight = loadedFreight;
    }

    public double getLoadedRate() {
        return loadedRate;
    }

    public void setLoadedRate(double loadedRate) {
        this.loadedRate = loadedRate;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getPackageNo() {
        return packageNo;
    }

    public void setPackageNo(String packageNo) {
        this.packageNo = packageNo;
    }

    public String getPackageNumber() {
        return packageNumber;
    }

    public void setPackageNumber(String packageNumber) {
        this.packageNumber = packageNumber;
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

    public String getPackageStatus() {
        return packageStatus;
    }

    public void setPackageStatus(String packageStatus) {
        this.packageStatus = packageStatus;
    }

    public double getRatedFreight() {
        return ratedFreight;
    }

    public void setRatedFreight(double ratedFreight) {
        this.ratedFreight = ratedFreight;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public double getTotalCbm() {
        return totalCbm;
    }

    public void setTotalCbm(double totalCbm) {
        this.totalCbm = totalCbm;
    }

    public double getTotalKgs() {
        return totalKgs;
    }

    public void setTotalKgs(double totalKgs) {
        this.totalKgs = totalKgs;
    }

    public int getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
    }

    public long getTransportTime() {
        return transportTime;
    }

    public void setTransportTime(long transportTime) {
        this.transportTime = transportTime;
    }

    public long getUpdTime() {
        return updTime;
    }

    /**
     * updTime is not refreshed when another setter runs; callers must set it themselves.
     */
    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }
}
