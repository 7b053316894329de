/*
 * Carries one scan-group schedule record as a mutable JavaBean: identifiers, group and leader
 * data, member and line lists held as JSON text, a member count, and insert and update audit
 * values. Each field is private and reached only through its getter and setter pair. These read or
 * assign the field with no check, conversion or derived value, so a later reader gets back exactly
 * what a caller set.
 */
package com.prironor.tms.main.modulescannerclerk.entity.bean;

/**
 * The class declares no constructor, so only the default no-argument one exists. Every String
 * field starts as null and every long or int field as 0 until a setter runs.
 */
public class TeamScheduleListBean {

    /**
     * 修改时间
     */
    private long updTime;
    /**
     * 更新用户
     */
    private String updUser;
    /**
     * 会话扫描员工JSON
     */
    private String temSacnUserJson;
    /**
     * 排班ID
     */
    private String schedulingId;
    /**
     * 租户ID
     */
    private String tenantId;
    /**
     * 网点ID
     */
    private String companyId;
    /**
     * 扫描分组ID
     */
    private String groupId;
    /**
     * 扫描分组名称
     */
    private String groupName;
    /**
     * 操作类型
     */
    private String operatorType;
    /**
     * 排班日期
     */
    private long schedulingDate;
    /**
     * 扫描组组长ID
     */
    private String scanUserId;
    /**
     * 扫描组组长
     */
    private String scanUser;
    /**
     * 分组ID
     */
    private String groupUserId;
    /**
     * 分组
     */
    private String groupUser;
    /**
     * 扫描员工数
     */
    private int scanUserNum;
    /**
     * 扫描员工IDJSON格式
     */
    private String sacnUserJson;
    /**
     * 扫描员工名字JSON格式
     */
    private String sacnNameJson;
    /**
     * 线路ID JSON格式
     */
    private String lineIdJson;
    /**
     * 线路名称 JSON格式
     */
    private String lineNameJson;
    /**
     * 记录新增人
     */
    private String insUser;
    /**
     * 记录新增时间
     */
    private long insTime;

    /**
     * updTime, schedulingDate and insTime are primitive longs. An unset value reads as 0 rather
     * than null, so a missing time cannot be told apart from a stored 0, and this class applies no
     * unit or time zone.
     */
    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    /**
     * temSacnUserJson is a separate field from sacnUserJson, and setting one never changes the
     * other, so code that needs both must set each.
     */
    public String getTemSacnUserJson() {
        return temSacnUserJson;
    }

    public void setTemSacnUserJson(String temSacnUserJson) {
        this.temSacnUserJson = temSacnUserJson;
    }

    public String getSchedulingId() {
        return schedulingId;
    }

    public void setSchedulingId(String schedulingId) {
        this.schedulingId = schedulingId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getOperatorType() {
        return operatorType;
    }

    public void setOperatorType(String operatorType) {
        this.operatorType = operatorType;
    }

    public long getSchedulingDate() {
        return schedulingDate;
    }

    public void setSchedulingDate(long schedulingDate) {
        this.schedulingDate = schedulingDate;
    }

    public String getScanUserId() {
        return scanUserId;
    }

    public void setScanUserId(String scanUserId) {
        this.scanUserId = scanUserId;
    }

    public String getScanUser() {
        return scanUser;
    }

    public void setScanUser(String scanUser) {
        this.scanUser = scanUser;
    }

    public String getGroupUserId() {
        return groupUserId;
    }

    public void setGroupUserId(String groupUserId) {
        this.groupUserId = groupUserId;
    }

    public String getGroupUser() {
        return groupUser;
    }

    public void setGroupUser(String groupUser) {
        this.groupUser = groupUser;
    }

    /**
     * scanUserNum is stored independently of sacnUserJson, and nothing here counts the JSON
     * entries. After setting a three-member list in sacnUserJson, the count stays at its old value
     * until setScanUserNum(3) is also called.
     */
    public int getScanUserNum() {
        return scanUserNum;
    }

    public void setScanUserNum(int scanUserNum) {
        this.scanUserNum = scanUserNum;
    }

    /**
     * The JSON fields are plain Strings: the setters accept any text, including null or malformed
     * JSON, and parsing is left to whoever reads them.
     */
    public String getSacnUserJson() {
        return sacnUserJson;
    }

    public void setSacnUserJson(String sacnUserJson) {
        this.sacnUserJson = sacnUserJson;
    }

    public String getSacnNameJson() {
        return sacnNameJson;
    }

    public void setSacnNameJson(String sacnNameJson) {
        this.sacnNameJson = sacnNameJson;
    }

    /**
     * Nothing here pairs entries of lineIdJson with those of lineNameJson, so any positional match
     * between them relies on how both strings were filled.
     */
    public String getLineIdJson() {
        return lineIdJson;
    }

    public void setLineIdJson(String lineIdJson) {
        this.lineIdJson = lineIdJson;
    }

    public String getLineNameJson() {
        return lineNameJson;
    }

    public void setLineNameJson(String lineNameJson) {
        this.lineNameJson = lineNameJson;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }
}
