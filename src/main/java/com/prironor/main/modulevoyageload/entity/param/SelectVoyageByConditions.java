/*
 * Bundles search conditions for listing voyages: loading and discharge site ids and names, a
 * driver, a truck plate, a voyage number, a transport time range, a voyage status, a module tag
 * and paging. Every condition is a nullable string except the paging pair, which are ints
 * defaulting to 0. No field is validated, and the class is not Serializable, unlike
 * AddVoyageParam.
 */
package com.prironor.main.modulevoyageload.entity.param;

public class SelectVoyageByConditions {
    private String loadPlaceId;
    private String discPlaceId;
    private String discPlaceName;
    /**
     * This class holds a single unnumbered driverId, whereas the create and confirm beans use
     * numbered driver fields.
     */
    private String driverId;
    private String truckCode;
    private String voyageNo;
    /**
     * The transport time bounds are raw strings. Either one can be null on its own, and no format
     * or begin-before-end rule is enforced.
     */
    private String transportTimeBegin;
    private String transportTimeEnd;
    private String module;

    /**
     * 页码
     */
    private int pageNum;
    /**
     * 每页条数
     */
    private int pageSize;
    /**
     * 班次状态
     */
    private String voyageStatus;

    /**
     * loadPlaceName sits beside loadPlaceId just as discPlaceName sits beside discPlaceId. Each id
     * and its name are set separately, and nothing keeps them matching.
     */
    private String loadPlaceName;

    public String getLoadPlaceName() {
        return loadPlaceName;
    }

    public void setLoadPlaceName(String loadPlaceName) {
        this.loadPlaceName = loadPlaceName;
    }

    /**
     * If neither paging setter is called, pageNum and pageSize both read 0.
     */
    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getVoyageNo() {
        return voyageNo;
    }

    public void setVoyageNo(String voyageNo) {
        this.voyageNo = voyageNo;
    }

    public String getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getVoyageStatus() {
        return voyageStatus;
    }

    public void setVoyageStatus(String voyageStatus) {
        this.voyageStatus = voyageStatus;
    }

    public String getTransportTimeBegin() {
        return transportTimeBegin;
    }

    public void setTransportTimeBegin(String transportTimeBegin) {
        this.transportTimeBegin = transportTimeBegin;
    }

    public String getTransportTimeEnd() {
        return transportTimeEnd;
    }

    public void setTransportTimeEnd(String transportTimeEnd) {
        this.transportTimeEnd = transportTimeEnd;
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

    public String getDiscPlaceName() {
        return discPlaceName;
    }

    public void setDiscPlaceName(String discPlaceName) {
        this.discPlaceName = discPlaceName;
    }
}
