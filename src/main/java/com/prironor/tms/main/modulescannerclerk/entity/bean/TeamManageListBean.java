/*
 * Models one group record with two child lists, each element a static nested bean with its own
 * fields, getters and setters; no method computes anything, so every value is only what a setter,
 * constructor or Gson read placed there. The parent and both child types repeat groupId,
 * groupName, companyId and tenantId, and nothing in these classes keeps those copies in step, so
 * code that changes the parent's groupId must update the children itself. All three classes map
 * the JSON key "class" to classX.
 */
package com.prironor.tms.main.modulescannerclerk.entity.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeamManageListBean {

    private String deptName;
    private long insTime;
    private String scanUser;
    private String groupId;
    private String scanUserId;
    private String deptId;
    private String groupUser;
    private String companyId;
    private String groupName;
    private String groupUserId;
    private String tenantId;
    private String insUser;
    private String operatorType;
    /**
     * updTime and insTime are primitive longs, so a missing key reads as 0 rather than null.
     */
    private long updTime;
    private String updUser;
    /**
     * Defaults to false and changes only through setSelect or a JSON key "select"; because it is a
     * boolean, its getter is isSelect rather than getSelect.
     */
    private boolean select;
    /**
     * Mapped through the annotation because class cannot name a Java field; the same mapping is
     * repeated in both nested classes below.
     */
    @SerializedName("class")
    private String classX;

    /**
     * Both lists stay null when the JSON has no such key or a null value, so callers must check
     * before iterating; an empty JSON array gives an empty list instead.
     */
    private List<OperatorLineListBean> operatorLineList;
    private List<OperatorListBean> operatorList;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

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

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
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

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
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

    public String getOperatorType() {
        return operatorType;
    }

    public void setOperatorType(String operatorType) {
        this.operatorType = operatorType;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this bean's
     * contents directly.
     */
    public List<OperatorListBean> getOperatorList() {
        return operatorList;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show
     * through getOperatorList.
     */
    public void setOperatorList(List<OperatorListBean> operatorList) {
        this.operatorList = operatorList;
    }

    public List<OperatorLineListBean> getOperatorLineList() {
        return operatorLineList;
    }

    public void setOperatorLineList(List<OperatorLineListBean> operatorLineList) {
        this.operatorLineList = operatorLineList;
    }

    /**
     * Static nested, so it holds no reference to a TeamManageListBean instance; its link to the
     * group is only the copied groupId and groupName strings.
     */
    public static class OperatorListBean {

        private String operatorUserId;
        private String companyId;
        private String groupName;
        private long insTime;
        private String operatorUserName;
        private String groupId;
        private String tenantId;
        private String operatorId;
        @SerializedName("class")
        private String classX;

        /**
         * When Gson builds this class it uses this no-argument constructor and then sets fields
         * from the JSON, so every field starts as null or 0 until filled.
         */
        public OperatorListBean() {

        }

        /**
         * Fills only operatorUserName; every other String stays null and insTime stays 0, so such
         * an entry has no operatorId or groupId to match against.
         */
        public OperatorListBean(String operatorUserName) {
            this.operatorUserName = operatorUserName;
        }

        /**
         * All seven parameters are Strings, so passing them in the wrong order still compiles; the
         * order here is operatorUserId, companyId, groupName, operatorUserName, groupId, tenantId,
         * operatorId, which differs from the field declaration order. insTime and classX are not
         * set and stay 0 and null.
         */
        public OperatorListBean(String operatorUserId, String companyId, String groupName,
                                String operatorUserName, String groupId, String tenantId, String operatorId) {
            this.operatorUserId = operatorUserId;
            this.companyId = companyId;
            this.groupName = groupName;
            this.operatorUserName = operatorUserName;
            this.groupId = groupId;
            this.tenantId = tenantId;
            this.operatorId = operatorId;
        }

        public String getOperatorUserId() {
            return operatorUserId;
        }

        public void setOperatorUserId(String operatorUserId) {
            this.operatorUserId = operatorUserId;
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

        public long getInsTime() {
            return insTime;
        }

        public void setInsTime(long insTime) {
            this.insTime = insTime;
        }

        public String getOperatorUserName() {
            return operatorUserName;
        }

        public void setOperatorUserName(String operatorUserName) {
            this.operatorUserName = operatorUserName;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public String getClassX() {
            return classX;
        }

        public void setClassX(String classX) {
            this.classX = classX;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }
    }

    /**
     * Static nested entry that carries operatorLineId and the operatorDept fields alongside its
     * own copies of the group's ids; like OperatorListBean, it holds no reference to the enclosing
     * bean.
     */
    public static class OperatorLineListBean {

        private String operatorDeptName;
        private String companyId;
        private String groupName;
        private String operatorDeptId;
        private long insTime;
        private String operatorLineId;
        private String groupId;
        private String tenantId;
        @SerializedName("class")
        private String classX;

        /**
         * Needed beside the seven-argument constructor because Java drops the implicit default
         * constructor once any constructor is declared; without it, code calling new
         * OperatorLineListBean() would not compile.
         */
        public OperatorLineListBean() {

        }

        /**
         * The order is operatorDeptName, companyId, groupName, operatorDeptId, operatorLineId,
         * groupId, tenantId; since all seven are Strings, a swapped pair still compiles, so
         * passing operatorLineId second would silently put it in companyId. insTime and classX
         * stay 0 and null.
         */
        public OperatorLineListBean(String operatorDeptName, String companyId, String groupName, String operatorDeptId, String operatorLineId, String groupId, String tenantId) {
            this.operatorDeptName = operatorDeptName;
            this.companyId = companyId;
            this.groupName = groupName;
            this.operatorDeptId = operatorDeptId;
            this.operatorLineId = operatorLineId;
            this.groupId = groupId;
            this.tenantId = tenantId;
        }

        public String getOperatorDeptName() {
            return operatorDeptName;
        }

        public void setOperatorDeptName(String operatorDeptName) {
            this.operatorDeptName = operatorDeptName;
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

        public String getOperatorDeptId() {
            return operatorDeptId;
        }

        public void setOperatorDeptId(String operatorDeptId) {
            this.operatorDeptId = operatorDeptId;
        }

        public long getInsTime() {
            return insTime;
        }

        public void setInsTime(long insTime) {
            this.insTime = insTime;
        }

        public String getOperatorLineId() {
            return operatorLineId;
        }

        public void setOperatorLineId(String operatorLineId) {
            this.operatorLineId = operatorLineId;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public String getClassX() {
            return classX;
        }

        public void setClassX(String classX) {
            this.classX = classX;
        }
    }


}
