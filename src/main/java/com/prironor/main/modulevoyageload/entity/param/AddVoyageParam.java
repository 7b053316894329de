/*
 * Holds the form values for creating a voyage as a plain mutable bean: loading and discharge
 * sites, the main driver, tractor and trailer plates, the freight split, an outsourced transport
 * reference, a receiving department and an error type. Every field is a String with a paired
 * getter and setter and no checks, so amounts stay as text and nothing here parses them or keeps
 * them consistent with each other. A field that is never set stays null. toString renders the
 * values for logging.
 */
package com.prironor.main.modulevoyageload.entity.param;

import java.io.Serializable;

/**
 * Serializable is declared without an explicit serialVersionUID, so the JVM derives one from the
 * class structure. Adding, removing or retyping a field changes that derived value, and instances
 * serialized before such a change will no longer deserialize into the new class.
 */
public class AddVoyageParam implements Serializable {
    /**
     * 装货网点
     */
    private String loadPlaceId;
    /**
     * 卸货网点
     */
    private String discPlaceId;
    /**
     * 卸货网点名称
     */
    private String discPlaceName;
    /**
     * 主驾驶员ID
     */
    private String driverId1;
    /**
     * 主驾驶员名称
     */
    private String driverName1;
    /**
     * 主驾驶员电话
     */
    private String driverMobile1;
    /**
     * 车辆车牌号
     */
    private String truckCode;
    /**
     * 合计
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
    /**
     * 应收款
     */
    private String amountFreight;
    /**
     * 出车备注
     */
    private String voyageRemark;
    /**
     * 金额合计
     */
    private String totalFreight;
    /**
     * 外调班次ID
     */
    private String transportId;
    /**
     * 外调班次编号
     */
    private String transportNo;


    /**
     * 接受部门
     */
    private String dlvrDeptNo;

    /**
     * 班次异常类型
     */
    private String voyageErrorType;
    /**
     * 挂车车牌号
     */
    private String truckCodeG;

    /**
     * The trailer plate is the only field that toString leaves out, so setting it changes nothing
     * in log output.
     */
    public String getTruckCodeG() {
        return truckCodeG;
    }

    public void setTruckCodeG(String truckCodeG) {
        this.truckCodeG = truckCodeG;
    }

    public String getVoyageErrorType() {
        return voyageErrorType;
    }

    public void setVoyageErrorType(String voyageErrorType) {
        this.voyageErrorType = voyageErrorType;
    }

    public String getDlvrDeptNo() {
        return dlvrDeptNo;
    }

    public void setDlvrDeptNo(String dlvrDeptNo) {
        this.dlvrDeptNo = dlvrDeptNo;
    }

    /**
     * transportId and transportNo are set independently, and nothing here keeps the id and the
     * number pointing at the same transport.
     */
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

    /**
     * totalFreight and amountFreight are stored separately from totalAmount, and none of the three
     * is derived from the others.
     */
    public String getTotalFreight() {
        return totalFreight;
    }

    public void setTotalFreight(String totalFreight) {
        this.totalFreight = totalFreight;
    }

    public String getAmountFreight() {
        return amountFreight;
    }

    public void setAmountFreight(String amountFreight) {
        this.amountFreight = amountFreight;
    }

    public String getLoadPlaceId() {
        return loadPlaceId;
    }

    public void setLoadPlaceId(String loadPlaceId) {
        this.loadPlaceId = loadPlaceId;
    }

    public String getDiscPlaceId() {
        return discPlaceId;
    }

    public void setDiscPlaceId(String discPlaceId) {
        this.discPlaceId = discPlaceId;
    }

    public String getDriverId1() {
        return driverId1;
    }

    public String getDiscPlaceName() {
        return discPlaceName;
    }

    public void setDiscPlaceName(String discPlaceName) {
        this.discPlaceName = discPlaceName;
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

    public String getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    /**
     * totalAmount, prepayAmount, arrivedAmount and remainAmount are independent strings. Setting
     * one never updates the others, and nothing checks that the parts add up to the total, for
     * example "100" against "30", "50" and "10".
     */
    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getVoyageRemark() {
        return voyageRemark;
    }

    public void setVoyageRemark(String voyageRemark) {
        this.voyageRemark = voyageRemark;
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

    @Override
    public String toString() {
        // Fields are printed in declaration order, and string concatenation writes a null field as
        // the text null inside its quotes. With only loadPlaceId set to "A1", the output starts
        // AddVoyageParam{loadPlaceId='A1', discPlaceId='null'. A new field shows up here only if
        // it is added to this expression by hand.
        return "AddVoyageParam{" +
                "loadPlaceId='" + loadPlaceId + '\'' +
                ", discPlaceId='" + discPlaceId + '\'' +
                ", discPlaceName='" + discPlaceName + '\'' +
                ", driverId1='" + driverId1 + '\'' +
                ", driverName1='" + driverName1 + '\'' +
                ", driverMobile1='" + driverMobile1 + '\'' +
                ", truckCode='" + truckCode + '\'' +
                ", totalAmount='" + totalAmount + '\'' +
                ", prepayAmount='" + prepayAmount + '\'' +
                ", arrivedAmount='" + arrivedAmount + '\'' +
                ", remainAmount='" + remainAmount + '\'' +
                ", amountFreight='" + amountFreight + '\'' +
                ", voyageRemark='" + voyageRemark + '\'' +
                ", totalFreight='" + totalFreight + '\'' +
                ", transportId='" + transportId + '\'' +
                ", transportNo='" + transportNo + '\'' +
                ", dlvrDeptNo='" + dlvrDeptNo + '\'' +
                ", voyageErrorType='" + voyageErrorType + '\'' +
                '}';
    }
}
