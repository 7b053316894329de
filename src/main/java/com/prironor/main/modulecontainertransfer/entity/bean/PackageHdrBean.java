/*
 * Holds a header record whose fields overlap GoodsBoxListBean, plus localQty, stockCount,
 * packageTime, voyageId and voyageNo. Every String setter trims leading and trailing whitespace
 * and passes null through, so the getters return normalized text rather than exactly what was set,
 * while numeric and long setters store their value unchanged. No method reads more than one field,
 * so the class keeps no rule between fields. It is not Serializable and has no dlvrDeptNo or
 * dlvrDeptNoValue, so a record built from GoodsBoxListBean fields drops those two values.
 */
package com.prironor.main.modulecontainertransfer.entity.bean;

/**
 * Instances start with all Strings null and all numbers 0; only the implicit no-argument
 * constructor exists, so every value comes through setters.
 */
public class PackageHdrBean {
    /**
     * localQty, stockCount and packageTime have no counterpart in GoodsBoxListBean, so a record
     * filled only from that bean's fields leaves them at 0.
     */
    private int localQty;

    private int stockCount;

    private long packageTime;

    private String packageId;

    private String tenantId;

    private String companyId;

    private String packageNo;

    private String packageNumber;

    private String packageStatus;

    private String createDeptId;

    private String createDeptName;

    private String createDeptType;

    private String discPlaceId;

    private String discPlaceName;

    private String discPlaceType;

    private String currentDeptId;

    private String currentDeptName;

    private String currentDeptType;

    private String isLoaded;

    private String isLocked;

    private String isMixed;

    /**
     * voyageId and voyageNo are set independently; nothing here checks that they match or that
     * both are present.
     */
    private String voyageId;

    private String voyageNo;

    /**
     * The double amounts and rates are stored unrounded and unchecked for sign, so 0.0 also stands
     * for never set.
     */
    private double ratedFreight;

    private double loadedFreight;

    private double loadedRate;

    private int orderCount;

    private int totalQty;

    private double totalCbm;

    private double totalKgs;

    private String insUser;

    private String updUser;

    /**
     * The long time fields default to 0, accept any value, and are never refreshed by other
     * setters.
     */
    private long transportTime;

    private long insTime;

    private long updTime;


    public int getLocalQty() {
        return localQty;
    }

    public void setLocalQty(int localQty) {
        this.localQty = localQty;
    }

    public int getStockCount() {
        return stockCount;
    }

    public void setStockCount(int stockCount) {
        this.stockCount = stockCount;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        // String.trim removes leading and trailing characters at or below U+0020: "  P01 " is
        // stored as "P01", while "   " becomes the empty string, not null, so an all-blank input
        // still passes a null check.
        this.packageId = packageId == null ? null : packageId.trim();
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId == null ? null : tenantId.trim();
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId == null ? null : companyId.trim();
    }

    public String getPackageNo() {
        return packageNo;
    }

    public void setPackageNo(String packageNo) {
        // Because values are trimmed on set, comparing a raw untrimmed key with getPackageNo() can
        // fail, for example " A1" against the stored "A1".
        this.packageNo = packageNo == null ? null : packageNo.trim();
    }

    public String getPackageNumber() {
        return packageNumber;
    }

    public void setPackageNumber(String packageNumber) {
        this.packageNumber = packageNumber == null ? null : packageNumber.trim();
    }

    public String getPackageStatus() {
        return packageStatus;
    }

    public void setPackageStatus(String packageStatus) {
        this.packageStatus = packageStatus == null ? null : packageStatus.trim();
    }

    public String getCreateDeptId() {
        return createDeptId;
    }

    public void setCreateDeptId(String createDeptId) {
        this.createDeptId = createDeptId == null ? null : createDeptId.trim();
    }

    public String getCreateDeptName() {
        return createDeptName;
    }

    public void setCreateDeptName(String createDeptName) {
        this.createDeptName = createDeptName == null ? null : createDeptName.trim();
    }

    public String getCreateDeptType() {
        return createDeptType;
    }

    public void setCreateDeptType(String createDeptType) {
        this.createDeptType = createDeptType == null ? null : createDeptType.trim();
    }

    public String getDiscPlaceId() {
        return discPlaceId;
    }

    public void setDiscPlaceId(String discPlaceId) {
        this.discPlaceId = discPlaceId == null ? null : discPlaceId.trim();
    }

    public String getDiscPlaceName() {
        return discPlaceName;
    }

    public void setDiscPlaceName(String discPlaceName) {
        this.discPlaceName = discPlaceName == null ? null : discPlaceName.trim();
    }

    public String getDiscPlaceType() {
        return discPlaceType;
    }

    public void setDiscPlaceType(String discPlaceType) {
        this.discPlaceType = discPlaceType == null ? null : discPlaceType.trim();
    }

    public String getCurrentDeptId() {
        return currentDeptId;
    }

    public void setCurrentDeptId(String currentDeptId) {
        this.currentDeptId = currentDeptId == null ? null : currentDeptId.trim();
    }

    public String getCurrentDeptName() {
        return currentDeptName;
    }

    public void setCurrentDeptName(String currentDeptName) {
        this.currentDeptName = currentDeptName == null ? null : currentDeptName.trim();
    }

    public String getCurrentDeptType() {
        return currentDeptType;
    }

    public void setCurrentDeptType(String currentDeptType) {
        this.currentDeptType = currentDeptType == null ? null : currentDeptType.trim();
    }

    public String getIsLoaded() {
        return isLoaded;
    }

    public void setIsLoaded(String isLoaded) {
        // The flag fields are trimmed too, so " x " is kept as "x"; no other normalization such as
        // case folding happens.
        this.isLoaded = isLoaded == null ? null : isLoaded.trim();
    }

    public String getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(String isLocked) {
        this.isLocked = isLocked == null ? null : isLocked.trim();
    }

    public String getIsMixed() {
        return isMixed;
    }

    public void setIsMixed(String isMixed) {
        this.isMixed = isMixed == null ? null : isMixed.trim();
    }

    public String getVoyageId() {
        return voyageId;
    }

    public void setVoyageId(String voyageId) {
        this.voyageId = voyageId == null ? null : voyageId.trim();
    }

    public String getVoyageNo() {
        return voyageNo;
    }

    public void setVoyageNo(String voyageNo) {
        this.voyageNo = voyageNo == null ? null : voyageNo.trim();
    }

    public double getRatedFreight() {
        return ratedFreight;
    }

    public void setRatedFreight(double ratedFreight) {
        // Numeric setters perform no checks at all: negative, NaN or infinite doubles are stored
        // as passed.
        this.ratedFreight = ratedFreight;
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

    public int getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(int totalQty) {
        // totalQty and orderCount are not recomputed from any detail list; they change only
        // through their own setters.
        this.totalQty = totalQty;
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

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        // insUser and updUser are trimmed like the other Strings, so a name with surrounding
        // spaces is stored without them.
        this.insUser = insUser == null ? null : insUser.trim();
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser == null ? null : updUser.trim();
    }

    public long getPackageTime() {
        return packageTime;
    }

    public void setPackageTime(long packageTime) {
        // Stored as given; unlike the String setters there is no null case because the field is a
        // primitive long.
        this.packageTime = packageTime;
    }

    public long getTransportTime() {
        return transportTime;
    }

    public void setTransportTime(long transportTime) {
        this.transportTime = transportTime;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        // Setting updTime leaves insTime and every other field untouched.
        this.updTime = updTime;
    }

}
