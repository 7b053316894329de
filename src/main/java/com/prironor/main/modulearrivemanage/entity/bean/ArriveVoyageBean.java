/*
 * Describes one voyage in the arrival lists. It holds the voyage's identity and type, the
 * loading-side and discharge-side IDs and place names, the truck and driver, the route, several
 * time values, seal and arrival status, and aggregate totals for orders, pieces, weight, volume,
 * amount and freight. The ArriveVoyageListContract and ArriveSignContract views receive lists of
 * it, and getSelectVoyage returns a single one. All members are plain fields with get and set
 * pairs and no checks, so nulls and zeros pass straight through.
 */
package com.prironor.main.modulearrivemanage.entity.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Changing any
 * field changes it, and previously serialized instances then fail to read back.
 */
public class ArriveVoyageBean implements Serializable {

    /**
     * The time values (arrivedTime, insTime, updTime, voyageTime, transportTime) are plain longs
     * with no unit stated in this class. An unset one reads as 0.
     */
    private long arrivedTime;// 到达时间
    /**
     * Held as a String, yet ArriveSignContract.Presenter.arrivedSignCheckByOrderNo takes
     * dlvrDeptNo as an int. A caller passing this value there has to convert it, and
     * Integer.parseInt throws NumberFormatException on null, empty or non-numeric text.
     */
    private String dlvrDeptNo;// 转运中心Id
    /**
     * The Value fields (dlvrDeptNoValue, isArrivedValue, sealStatusValue, voyageStatusValue,
     * voyageTypeValue) are stored apart from their base fields, and no setter updates the partner.
     * Code that changes one half must set the other as well.
     */
    private String dlvrDeptNoValue;
    private String discBrandId;
    private String discCompanyId;
    private String discLcId;
    private String discPlaceId;
    private String discPlaceName;
    /**
     * discCount and discOrder are ints; this class enforces no relation between them and
     * totalOrder or totalQty.
     */
    private int discCount;
    /**
     * driverName1, driverId1 and driverMobile1 are independent strings, and nothing here links the
     * name or mobile to the ID.
     */
    private String driverName1;
    private String driverId1;
    private String driverMobile1;
    private String truckCode;//车牌号
    private String isArrived; // 是否到达
    private String isArrivedValue; // 是否到达
    private String sealStatusValue;
    private String tenantId;
    /**
     * voyageId and voyageNo are separate strings, and the contracts use both.
     * dischargeCompleteMore takes voyage IDs while selectVoyageByBarcodeNo takes a voyage number,
     * so the right one must be passed to each.
     */
    private String voyageId;
    private String voyageNo;
    private String voyageType;
    private String insUser;
    private long insTime;
    private String loadBrandId;
    private String loadCompanyId;
    private String loadLcId;
    private String loadPlaceId;
    private String loadPlaceName;
    private long updTime;
    private String updUser;
    private String voyageStatus;
    private String voyageStatusValue;
    private String voyageTypeValue;
    private long voyageTime;
    private String transLineId;
    private String transLineName;
    /**
     * transportTime and voyageTime are distinct longs, and this class neither orders nor compares
     * them.
     */
    private long transportTime;// 预计装车时间
    private String transportNo;

    /**
     * The money, volume and weight totals are doubles, so they carry binary floating-point
     * rounding. Display or compare them with rounding rather than exact equality.
     */
    private double totalAmount;//总金额
    private double totalCbm;
    private double totalKgs;
    private double totalFreight;//总运费
    /**
     * totalOrder and totalQty are not recomputed from any item list; they change only when their
     * setters are called.
     */
    private int totalOrder;
    private int totalQty;

    /**
     * sealStatus sits apart from its sealStatusValue partner declared above. Both are strings with
     * no fixed set of values in this class.
     */
    private String sealStatus;// 封签状态
    private int discOrder;
    /**
     * Not transient, so Java serialization writes it out along with the data, and it starts false
     * on a new instance. If a list of these beans is shared by reference, flipping the flag on one
     * entry is visible to every holder of that list.
     */
    private boolean select; //是否点击
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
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

    public int getDiscOrder() {
        return discOrder;
    }

    public void setDiscOrder(int discOrder) {
        this.discOrder = discOrder;
    }

    public int getDiscCount() {
        return discCount;
    }

    public void setDiscCount(int discCount) {
        this.discCount = discCount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getTotalFreight() {
        return totalFreight;
    }

    public void setTotalFreight(double totalFreight) {
        this.totalFreight = totalFreight;
    }

    public String getDriverName1() {
        return driverName1;
    }

    public void setDriverName1(String driverName1) {
        this.driverName1 = driverName1;
    }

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

    public void setIsArrived(String isArrived) {
        this.isArrived = isArrived;
    }

    public String getSealStatusValue() {
        return sealStatusValue;
    }

    public void setSealStatusValue(String sealStatusValue) {
        this.sealStatusValue = sealStatusValue;
    }

    public long getTransportTime() {
        return transportTime;
    }

    public void setTransportTime(long transportTime) {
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

    public String getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    public String getVoyageStatusValue() {
        return voyageStatusValue;
    }

    public void setVoyageStatusValue(String voyageStatusValue) {
        this.voyageStatusValue = voyageStatusValue;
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

    public String getVoyageNo() {
        return voyageNo;
    }

    public void setVoyageNo(String voyageNo) {
        this.voyageNo = voyageNo;
    }

    public String getDriverId1() {
        return driverId1;
    }

    public void setDriverId1(String driverId1) {
        this.driverId1 = driverId1;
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

    public void setSealStatus(String sealStatus) {
        this.sealStatus = sealStatus;
    }

    public String getDiscPlaceName() {
        return discPlaceName;
    }

    public void setDiscPlaceName(String discPlaceName) {
        this.discPlaceName = discPlaceName;
    }

    public String getDriverMobile1() {
        return driverMobile1;
    }

    public void setDriverMobile1(String driverMobile1) {
        this.driverMobile1 = driverMobile1;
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

    public String getVoyageId() {
        return voyageId;
    }

    public void setVoyageId(String voyageId) {
        this.voyageId = voyageId;
    }
}
