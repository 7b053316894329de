/*
 * Query filter returned by getVolumeStatisticsParam in both the volume statistics and business
 * income report contracts. Unlike the other report filters it extends BaseParam rather than
 * BaseQueryParam. It holds bill and disc departments as an id and a type, a begin/end timestamp
 * window, a company id, an area, and load and disc place ids. Every value is a string with a plain
 * accessor and no checks, so formats and ranges rest with the view that fills it.
 */
package com.prironor.main.modulereport.entity.param;

import com.prironor.main.core.http.request.BaseParam;

public class VolumeStatisticsParam extends BaseParam {
    /**
     * The department ids are declared apart from billDeptType and discDeptType further down, and
     * nothing ties each id to its type.
     */
    private String billDeptId;
    private String discDeptId;
    private String beginTime;   //起始时间戳
    private String endTime;     //结束时间戳
    private String billDeptType;    //开单部门类型
    private String discDeptType;    //终点部门类型
    private String companyId;   //公司ID
    private String area;        //地区
    /**
     * discPlaceId and loadPlaceId are independent place filters; either can be left null, as this
     * class requires neither.
     */
    private String discPlaceId; //到货城市
    private String loadPlaceId; //装货城市

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getBillDeptType() {
        return billDeptType;
    }

    public void setBillDeptType(String billDeptType) {
        this.billDeptType = billDeptType;
    }

    public String getDiscDeptType() {
        return discDeptType;
    }

    public void setDiscDeptType(String discDeptType) {
        this.discDeptType = discDeptType;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBillDeptId() {
        return billDeptId;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDiscPlaceId() {
        return discPlaceId;
    }

    public void setDiscPlaceId(String discPlaceId) {
        this.discPlaceId = discPlaceId;
    }

    public String getLoadPlaceId() {
        return loadPlaceId;
    }

    public void setLoadPlaceId(String loadPlaceId) {
        this.loadPlaceId = loadPlaceId;
    }
}
