/*
 * Carries the values used to confirm a voyage: voyage and outsourced transport ids, contract
 * number, expected arrival time and a late reason, tractor and trailer plates, up to two drivers
 * with phones, a seal number and the freight split. It is a mutable bean of String fields with
 * paired accessors and no validation. Unlike AddVoyageParam, it declares no Serializable marker
 * and no toString, so logging an instance prints only the default class-and-hash form.
 */
package com.prironor.main.modulevoyageload.entity.param;

public class ConfirmVoyageParam {

    /**
     * 班次ID
     */
    private String voyageId;
    /**
     * 外调班次ID
     */
    private String transportId;
    /**
     * 合同号
     */
    private String contractNum;
    /**
     * The expected arrival time is kept as raw text with no format imposed here, so the caller
     * must parse it and decide what an empty or malformed value means.
     */
    private String expectArriveTime;
    /**
     * 迟到原因
     */
    private String lateReason;
    /**
     * 车辆车牌号
     */
    private String truckCode;
    /**
     * 挂车车牌号
     */
    private String truckCodeG;
    /**
     * 驾驶员1
     */
    private String driverId1;
    /**
     * 驾驶员电话1
     */
    private String driverMobile1;
    /**
     * 驾驶员2
     */
    private String driverId2;
    /**
     * 驾驶员电话2
     */
    private String driverMobile2;
    /**
     * 封志号
     */
    private String closeLabelNo;
    /**
     * 总运费
     */
    private String totalAmount;
    /**
     * 预付
     */
    private String prepayAmount;
    /**
     * 到付
     */
    private String arrivedAmount;
    /**
     * 欠款
     */
    private String remainAmount;

    public String getVoyageId() {
        return voyageId;
    }

    public void setVoyageId(String voyageId) {
        this.voyageId = voyageId;
    }

    public String getTransportId() {
        return transportId;
    }

    public void setTransportId(String transportId) {
        this.transportId = transportId;
    }

    public String getContractNum() {
        return contractNum;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    public String getExpectArriveTime() {
        return expectArriveTime;
    }

    public void setExpectArriveTime(String expectArriveTime) {
        this.expectArriveTime = expectArriveTime;
    }

    public String getLateReason() {
        return lateReason;
    }

    public void setLateReason(String lateReason) {
        this.lateReason = lateReason;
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

    /**
     * Nothing requires either driver pair or ties a phone to its driver id, so each of the four
     * driver fields can be null independently of the others.
     */
    public String getDriverId1() {
        return driverId1;
    }

    public void setDriverId1(String driverId1) {
        this.driverId1 = driverId1;
    }

    public String getDriverMobile1() {
        return driverMobile1;
    }

    public void setDriverMobile1(String driverMobile1) {
        this.driverMobile1 = driverMobile1;
    }

    public String getDriverId2() {
        return driverId2;
    }

    public void setDriverId2(String driverId2) {
        this.driverId2 = driverId2;
    }

    public String getDriverMobile2() {
        return driverMobile2;
    }

    public void setDriverMobile2(String driverMobile2) {
        this.driverMobile2 = driverMobile2;
    }

    public String getCloseLabelNo() {
        return closeLabelNo;
    }

    public void setCloseLabelNo(String closeLabelNo) {
        this.closeLabelNo = closeLabelNo;
    }

    /**
     * As in AddVoyageParam, the total, prepaid, arrived and remaining amounts are plain strings
     * that are never summed or compared with each other.
     */
    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getPrepayAmount() {
        return prepayAmount;
    }

    public void setPrepayAmount(String prepayAmount) {
        this.prepayAmount = prepayAmount;
    }

    public String getArrivedAmount() {
        return arrivedAmount;
    }

    public void setArrivedAmount(String arrivedAmount) {
        this.arrivedAmount = arrivedAmount;
    }

    public String getRemainAmount() {
        return remainAmount;
    }

    public void setRemainAmount(String remainAmount) {
        this.remainAmount = remainAmount;
    }
}
