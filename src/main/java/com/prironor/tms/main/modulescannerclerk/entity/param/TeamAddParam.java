/*
 * Carries the inputs for a scan group: its ID and name, leader ID and name, a group user ID and
 * name, and operating user and department IDs. Each is a String that is set and read as given,
 * with no validation.
 */
package com.prironor.tms.main.modulescannerclerk.entity.param;

/**分组参数
 *
 */
public class TeamAddParam {
    /**
     * Every field starts as null, and no setter checks its input. An ID can therefore be set while
     * its matching name stays null, for example scanUserId set without scanUser.
     */
    private String groupId;
    private String groupName;
    private String scanUserId;
    private String scanUser;
    private String groupUserId;
    private String groupUser;
    private String operatorUserId;
    private String operatorDeptId;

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

    public String getOperatorUserId() {
        return operatorUserId;
    }

    public void setOperatorUserId(String operatorUserId) {
        this.operatorUserId = operatorUserId;
    }

    public String getOperatorDeptId() {
        return operatorDeptId;
    }

    public void setOperatorDeptId(String operatorDeptId) {
        this.operatorDeptId = operatorDeptId;
    }
}
