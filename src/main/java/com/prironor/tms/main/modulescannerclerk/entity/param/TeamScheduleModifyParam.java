/*
 * Carries the editable parts of a scan-group schedule, including schedulingId, the group, leader
 * and group-user IDs and names, and member, member-name, line-ID and line-name lists as JSON text,
 * plus a separate temSacnUserJson. Unlike TeamScheduleListBean, it has no tenant, company,
 * operator type, scheduling date, member count or audit fields, so it cannot carry those values.
 */
package com.prironor.tms.main.modulescannerclerk.entity.param;

/**
 * With only the implicit no-argument constructor, every field starts as null. A caller that sets
 * only some fields leaves the rest null, and nothing here tells an unset field from one
 * deliberately cleared.
 */
public class TeamScheduleModifyParam {

    /**
     * 会话扫描员工JSON
     */
    private String temSacnUserJson;
    /**
     * 排班ID
     */
    private String schedulingId;
    /**
     * 扫描分组ID
     */
    private String groupId;
    /**
     * 扫描分组名称
     */
    private String groupName;
    /**
     * 扫描组组长ID
     */
    private String scanUserId;
    /**
     * 扫描组组长
     */
    private String scanUser;
    /**
     * 分拣员工ID JSON
     */
    private String sacnUserJson;
    /**
     * 分拣名字 JSON
     */
    private String sacnNameJson;
    /**
     * 线路ID JSON
     */
    private String lineIdJson;
    /**
     * 线路名称 JSON
     */
    private String lineNameJson;

    /**
     * 分组ID
     */
    private String groupUserId;

    /**
     * 分组
     */
    private String groupUser;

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

    public String getSchedulingId() {
        return schedulingId;
    }

    public void setSchedulingId(String schedulingId) {
        this.schedulingId = schedulingId;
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

    /**
     * sacnUserJson and sacnNameJson are separate Strings, and no check keeps their entry counts
     * equal; the same holds for lineIdJson and lineNameJson.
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

    /**
     * temSacnUserJson is kept apart from sacnUserJson, so updating one leaves the other as it was.
     */
    public String getTemSacnUserJson() {
        return temSacnUserJson;
    }

    public void setTemSacnUserJson(String temSacnUserJson) {
        this.temSacnUserJson = temSacnUserJson;
    }

}
