/*
 * Describes one loading action on a voyage: the packages, order bar codes or order numbers being
 * loaded, plus a load type, a data type, a scan flag and an image URL. Arrays and strings start as
 * null and isScan starts at 0. The class only stores what it is given and never cross-checks the
 * three identifier arrays against each other.
 */
package com.prironor.main.modulevoyageload.entity.param;

/**
 * The C-style declarations such as packageNos[] have the same type as String[], which is why they
 * match the array getter and setter signatures.
 */
public class VoyageLoadingParam {
    /**
     * 包裹号数组
     */
    private String packageNos[];
    /**
     * 装车类型
     */
    private String loadType;
    /**
     * 班次ID
     */
    private String voyageId;
    /**
     * 是否扫描
     */
    private int isScan;
    /**
     * 配货码数组
     */
    private String orderBarNos[];
    /**
     * orderBarNo is a single value kept next to the orderBarNos array. The two are independent, so
     * setting one neither fills nor clears the other.
     */
    private String orderBarNo;
    /**
     * 单号数组
     */
    private String orderNos[];
    /**
     * 装车图片URL
     */
    private String loadImgUrl;
    /**
     * 数据类型
     */
    private String dataType;

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    /**
     * The array getters return the stored array itself, and the setters keep the caller's array
     * without copying it. A change made to the array by either side after the call therefore shows
     * in this object too.
     */
    public String[] getOrderNos() {
        return orderNos;
    }

    public void setOrderNos(String[] orderNos) {
        this.orderNos = orderNos;
    }

    public String getVoyageId() {
        return voyageId;
    }

    public void setVoyageId(String voyageId) {
        this.voyageId = voyageId;
    }

    public String[] getOrderBarNos() {
        return orderBarNos;
    }

    public void setOrderBarNos(String[] orderBarNos) {
        this.orderBarNos = orderBarNos;
    }

    public String getLoadType() {
        return loadType;
    }

    public void setLoadType(String loadType) {
        this.loadType = loadType;
    }

    public String[] getPackageNos() {
        return packageNos;
    }

    public void setPackageNos(String[] packageNos) {
        this.packageNos = packageNos;
    }

    public String getOrderBarNo() {
        return orderBarNo;
    }

    public void setOrderBarNo(String orderBarNo) {
        this.orderBarNo = orderBarNo;
    }

    /**
     * isScan is a primitive int, so an unset flag reads 0, and no values other than the expected
     * ones are ruled out.
     */
    public int getIsScan() {
        return isScan;
    }

    public void setIsScan(int isScan) {
        this.isScan = isScan;
    }

    public String getLoadImgUrl() {
        return loadImgUrl;
    }

    public void setLoadImgUrl(String loadImgUrl) {
        this.loadImgUrl = loadImgUrl;
    }
}
