/*
 * Models one scan summary row as flat fields with getters and setters and no logic. Its fields
 * largely match TeamScanDetailBean.ListMapBean, but auditTime, auditUser, remark, updTime, updUser
 * and commissionRate are absent here and auditStatusValue is added, so converting between the two
 * needs field-by-field copying.
 */
package com.prironor.tms.main.modulescannerclerk.entity.bean;

import com.google.gson.annotations.SerializedName;

public class TeamScanListBean {

    /**
     * auditStatus and auditStatusValue are separate fields with no code linking them, so setting
     * one leaves the other unchanged.
     */
    private String auditStatus;
    private String companyId;
    private String groupId;
    private String lineIdJson;
    private String tenantId;
    private String groupUser;
    /**
     * A double, while lineRateTotal is a String, so the two must be brought to a common type
     * before being combined; a missing key leaves 0.0 here but null there.
     */
    private double totalFreight;
    /**
     * The Json-suffixed fields such as sacnNameJson and sacnUserJson are plain Strings, so any
     * list packed inside them must be parsed by the caller.
     */
    private String sacnNameJson;
    private String sacnUserJson;
    private String groupUserId;
    /**
     * Missing keys leave insTime and schedulingDate at 0 rather than null, so 0 is the only sign
     * that the value was absent.
     */
    private long insTime;
    private String lineStatisticsId;
    private String scanUser;
    /**
     * Maps the JSON key class, a Java keyword, onto classX.
     */
    @SerializedName("class")
    private String classX;
    private String insUser;
    private String groupName;
    private String voyageId;
    private String temSacnUserJson;
    private String scanUserId;
    private String lineNameJson;
    private String schedulingId;
    /**
     * A String, so a count must be parsed before use, for example Integer.parseInt("3"); a JSON
     * number 3 is read into this field as the text "3".
     */
    private String scanUserNum;
    private String voyageNo;
    private long schedulingDate;
    /**
     * Text, so comparing two totals as strings puts "10" before "9"; parse them before sorting or
     * comparing.
     */
    private String lineRateTotal;
    private String auditStatusValue;

    public String getLineRateTotal() {
        return lineRateTotal;
    }

    public void setLineRateTotal(String lineRateTotal) {
        this.lineRateTotal = lineRateTotal;
    }

    /**
     * Returns only the stored value; it is never looked up from auditStatus.
     */
    public String getAuditStatusValue() {
        return auditStatusValue;
    }

    public void setAuditStatusValue(String auditStatusValue) {
        this.auditStatusValue = auditStatusValue;
    }

    public String getVoyageNo() {
        return voyageNo;
    }

    public void setVoyageNo(String voyageNo) {
        this.voyageNo = voyageNo;
    }

    public String getSacnNameJson() {
        return sacnNameJson;
    }

    public void setSacnNameJson(String sacnNameJson) {
        this.sacnNameJson = sacnNameJson;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getScanUser() {
        return scanUser;
    }

    public void setScanUser(String scanUser) {
        this.scanUser = scanUser;
    }

    public String getSchedulingId() {
        return schedulingId;
    }

    public void setSchedulingId(String schedulingId) {
        this.schedulingId = schedulingId;
    }

    public double getTotalFreight() {
        return totalFreight;
    }

    public void setTotalFreight(double totalFreight) {
        this.totalFreight = totalFreight;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getScanUserId() {
        return scanUserId;
    }

    public void setScanUserId(String scanUserId) {
        this.scanUserId = scanUserId;
    }

    public String getLineIdJson() {
        return lineIdJson;
    }

    public void setLineIdJson(String lineIdJson) {
        this.lineIdJson = lineIdJson;
    }

    public String getTemSacnUserJson() {
        return temSacnUserJson;
    }

    public void setTemSacnUserJson(String temSacnUserJson) {
        this.temSacnUserJson = temSacnUserJson;
    }

    public String getGroupUser() {
        return groupUser;
    }

    public void setGroupUser(String groupUser) {
        this.groupUser = groupUser;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupUserId() {
        return groupUserId;
    }

    public void setGroupUserId(String groupUserId) {
        this.groupUserId = groupUserId;
    }

    public String getLineStatisticsId() {
        return lineStatisticsId;
    }

    public void setLineStatisticsId(String lineStatisticsId) {
        this.lineStatisticsId = lineStatisticsId;
    }

    public long getSchedulingDate() {
        return schedulingDate;
    }

    public void setSchedulingDate(long schedulingDate) {
        this.schedulingDate = schedulingDate;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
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

    public String getSacnUserJson() {
        return sacnUserJson;
    }

    public void setSacnUserJson(String sacnUserJson) {
        this.sacnUserJson = sacnUserJson;
    }

    public String getScanUserNum() {
        return scanUserNum;
    }

    public void setScanUserNum(String scanUserNum) {
        this.scanUserNum = scanUserNum;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public String getLineNameJson() {
        return lineNameJson;
    }

    public void setLineNameJson(String lineNameJson) {
        this.lineNameJson = lineNameJson;
    }
}
