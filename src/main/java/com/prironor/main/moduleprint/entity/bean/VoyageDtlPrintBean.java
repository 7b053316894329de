/*
 * Carries a voyage's header data for printing and, for the short-barge sheet, its loaded orders as
 * LoadOrder rows. It is a plain holder with a getter and a setter per field. Nothing is derived or
 * checked, and the order list is kept as the reference passed in.
 */
package com.prironor.main.moduleprint.entity.bean;

import java.util.List;

/**
 * 车次打印信息 (voyage/selectShortBargeVoyageDtlList, voyage/selectVoyageInfoByVoyageId): the
 * voyage and, for the short-barge sheet, its orders.
 */
public class VoyageDtlPrintBean {
    /**
     * 车次号
     */
    private String voyageNo;
    /**
     * 线路
     */
    private String transLineName;
    /**
     * 承运类型
     */
    private String voyageTypeValue;
    /**
     * 车牌号
     */
    private String truckCode;
    /**
     * 司机
     */
    private String driverName1;
    /**
     * 发车时间
     */
    private String transportTime;
    /**
     * 车次装载的运单
     */
    private List<LoadOrder> orderList;

    public String getVoyageNo() {
        return voyageNo;
    }

    public void setVoyageNo(String voyageNo) {
        this.voyageNo = voyageNo;
    }

    public String getTransLineName() {
        return transLineName;
    }

    public void setTransLineName(String transLineName) {
        this.transLineName = transLineName;
    }

    public String getVoyageTypeValue() {
        return voyageTypeValue;
    }

    public void setVoyageTypeValue(String voyageTypeValue) {
        this.voyageTypeValue = voyageTypeValue;
    }

    public String getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    public String getDriverName1() {
        return driverName1;
    }

    /**
     * driverName1 is used as it stands; this class has no other driver field.
     */
    public void setDriverName1(String driverName1) {
        this.driverName1 = driverName1;
    }

    public String getTransportTime() {
        return transportTime;
    }

    public void setTransportTime(String transportTime) {
        this.transportTime = transportTime;
    }

    public List<LoadOrder> getOrderList() {
        return orderList;
    }

    /**
     * A null or empty list leaves the bean with no rows; nothing here fills one in.
     */
    public void setOrderList(List<LoadOrder> orderList) {
        this.orderList = orderList;
    }
}
