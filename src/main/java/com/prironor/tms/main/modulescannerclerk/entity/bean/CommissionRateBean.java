/*
 * Holds one rate record as plain fields, each with a getter and a setter and no logic of its own;
 * the only Gson-specific mapping is the JSON key "class", which is read into classX.
 */
package com.prironor.tms.main.modulescannerclerk.entity.bean;

import com.google.gson.annotations.SerializedName;

public class CommissionRateBean {
    /**
     * Kept as a double, so a rate such as 0.1 is stored in binary floating point and sums of rates
     * may not come out exactly; TeamScanDetailBean.ListMapBean carries a field of the same name as
     * a String instead.
     */
    private double commissionRate;

    private String companyId;

    /**
     * If a Gson read finds no such key, this stays 0, as do updTime and commissionRate, while the
     * String fields stay null.
     */
    private long insTime;

    private String tenantId;

    private String insUser;

    private String lineId;

    private String lineName;

    /**
     * class is a Java keyword, so no field can carry that name; the annotation makes Gson read and
     * write the JSON key "class" here, so classX can be renamed freely as long as the annotation
     * stays.
     */
    @SerializedName("class")
    private String classX;

    private String rateId;

    private String updUser;

    private long updTime;

    public double getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(double commissionRate) {
        this.commissionRate = commissionRate;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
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

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public String getRateId() {
        return rateId;
    }

    public void setRateId(String rateId) {
        this.rateId = rateId;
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
}
