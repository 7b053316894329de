/*
 * Holds one package record shaped for Gson: fields map to JSON keys by their own names, and classX
 * is the one renamed field. Values are stored exactly as given through getter/setter pairs, with
 * no derived values or checks, so counts, weights, freight and rates are never recomputed here.
 * Unlike the task beans it does not implement Serializable, so Java object serialization cannot
 * write it as is.
 */
package com.prironor.main.modulearrivemanage.entity.bean;

import com.google.gson.annotations.SerializedName;

public class GoodsboxBean {

    private String currentDeptType;
    /**
     * Java forbids a field named class, so the field is called classX and SerializedName makes
     * Gson read and write it under the JSON key class. Without the annotation Gson would look for
     * classX and leave this field null.
     */
    @SerializedName("class")
    private String classX;
    private String currentDeptId;
    private String updUser;
    /**
     * updTime, insTime, packageTime and transportTime are raw long values with no unit conversion;
     * a 0 means the key was missing or really zero.
     */
    private long updTime;
    /**
     * isLocked, isMixed and isLoaded are Strings, not booleans, so their values are whatever the
     * source sends, callers must compare text, and each is null when its key is absent.
     */
    private String isLocked;
    /**
     * Defaults to false. Gson sets it only when the parsed JSON carries a select key, so parsed
     * objects start unselected unless that key is present.
     */
    private boolean select;

    private String discPlaceType;
    private String voyageId;

    /**
     * Numeric fields are primitives, so a missing or null JSON value leaves them at 0 or 0.0, and
     * callers cannot tell an absent value from a real zero.
     */
    private double totalCbm;
    private long packageTime;
    private String voyageNo;
    /**
     * Stored next to packageStatus and not derived from it, so the two can disagree if only one is
     * set.
     */
    private String packageStatusValue;
    private long transportTime;
    private String createDeptName;
    private String createDeptType;
    /**
     * ratedFreight, loadedFreight and loadedRate are independent doubles; nothing here computes
     * loadedRate from the freight values, so they can disagree if set separately.
     */
    private double ratedFreight;
    private double totalKgs;
    private String discPlaceId;
    private int orderCount;
    private String packageId;
    private double loadedFreight;
    private int totalQty;
    private String isMixed;
    private String discPlaceName;
    private double loadedRate;
    private String companyId;
    private long insTime;
    private String tenantId;
    private String createDeptId;
    private String insUser;

    private String packageStatus;
    /**
     * packageNo, packageNumber and packageId are three separate Strings, and no relation between
     * them is enforced.
     */
    private String packageNo;
    private String packageNumber;
    private String currentDeptName;
    private String isLoaded;

    /**
     * The accessor uses the isX form because the field is a boolean, while the String flags use
     * getIsX names because their fields are Strings.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getCreateDeptId() {
        return createDeptId;
    }

    public void setCreateDeptId(String createDeptId) {
        this.createDeptId = createDeptId;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public int getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
    }

    public String getCreateDeptType() {
        return createDeptType;
    }

    public void setCreateDeptType(String createDeptType) {
        this.createDeptType = createDeptType;
    }

    public String getCurrentDeptName() {
        return currentDeptName;
    }

    public void setCurrentDeptName(String currentDeptName) {
        this.currentDeptName = currentDeptName;
    }

    public String getIsLoaded() {
        return isLoaded;
    }

    public void setIsLoaded(String isLoaded) {
        this.isLoaded = isLoaded;
    }

    public String getPackageStatus() {
        return packageStatus;
    }

    public void setPackageStatus(String packageStatus) {
        this.packageStatus = packageStatus;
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

    public long getTransportTime() {
        return transportTime;
    }

    public void setTransportTime(long transportTime) {
        this.transportTime = transportTime;
    }

    public String getPackageStatusValue() {
        return packageStatusValue;
    }

    public void setPackageStatusValue(String packageStatusValue) {
        this.packageStatusValue = packageStatusValue;
    }

    public String getCurrentDeptId() {
        return currentDeptId;
    }

    public void setCurrentDeptId(String currentDeptId) {
        this.currentDeptId = currentDeptId;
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

    public String getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(String isLocked) {
        this.isLocked = isLocked;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public double getTotalCbm() {
        return totalCbm;
    }

    public void setTotalCbm(double totalCbm) {
        this.totalCbm = totalCbm;
    }

    public long getPackageTime() {
        return packageTime;
    }

    public void setPackageTime(long packageTime) {
        this.packageTime = packageTime;
    }

    public String getVoyageNo() {
        return voyageNo;
    }

    public void setVoyageNo(String voyageNo) {
        this.voyageNo = voyageNo;
    }

    public String getCreateDeptName() {
        return createDeptName;
    }

    public void setCreateDeptName(String createDeptName) {
        this.createDeptName = createDeptName;
    }

    public double getRatedFreight() {
        return ratedFreight;
    }

    public void setRatedFreight(double ratedFreight) {
        this.ratedFreight = ratedFreight;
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

    public double getLoadedFreight() {
        return loadedFreight;
    }

    public void setLoadedFreight(double loadedFreight) {
        this.loadedFreight = loadedFreight;
    }

    public String getIsMixed() {
        return isMixed;
    }

    public void setIsMixed(String isMixed) {
        this.isMixed = isMixed;
    }

    public String getDiscPlaceName() {
        return discPlaceName;
    }

    public void setDiscPlaceName(String discPlaceName) {
        this.discPlaceName = discPlaceName;
    }

    public double getLoadedRate() {
        return loadedRate;
    }

    public void setLoadedRate(double loadedRate) {
        this.loadedRate = loadedRate;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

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

    public String getVoyageId() {
        return voyageId;
    }

    public void setVoyageId(String voyageId) {
        this.voyageId = voyageId;
    }

    public String getCurrentDeptType() {
        return currentDeptType;
    }

    public void setCurrentDeptType(String currentDeptType) {
        this.currentDeptType = currentDeptType;
    }

    public String getDiscPlaceType() {
        return discPlaceType;
    }

    public void setDiscPlaceType(String discPlaceType) {
        this.discPlaceType = discPlaceType;
    }
}
