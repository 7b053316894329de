/*
 * Adds eight text filters to the inherited paging and header keys, covering places, driver, truck
 * and transport times. Setters store values unchecked and nothing reads them back here, so unset
 * filters stay null.
 */
package com.prironor.main.modulereport.entity.param;

/**
 * Filters of the departure report (发车统计).
 */
public class TransferReportQueryParam extends BaseQueryParam {

    private String discPlaceId;
    /**
     * The driver's mobile and name are text, with no format check.
     */
    private String driverMobile1;
    private String driverName1;
    private String loadPlaceId;
    /**
     * transTimeBen is a field of its own beside the transportTimeBgn and transportTimeEnd pair,
     * and setting one does not set the others.
     */
    private String transTimeBen;
    private String transportTimeBgn;
    private String transportTimeEnd;
    private String truckCode;

    public void setDiscPlaceId(String discPlaceId) {
        this.discPlaceId = discPlaceId;
    }

    public void setDriverMobile1(String driverMobile1) {
        this.driverMobile1 = driverMobile1;
    }

    public void setDriverName1(String driverName1) {
        this.driverName1 = driverName1;
    }

    public void setLoadPlaceId(String loadPlaceId) {
        this.loadPlaceId = loadPlaceId;
    }

    public void setTransTimeBen(String transTimeBen) {
        this.transTimeBen = transTimeBen;
    }

    public void setTransportTimeBgn(String transportTimeBgn) {
        this.transportTimeBgn = transportTimeBgn;
    }

    public void setTransportTimeEnd(String transportTimeEnd) {
        this.transportTimeEnd = transportTimeEnd;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }
}
