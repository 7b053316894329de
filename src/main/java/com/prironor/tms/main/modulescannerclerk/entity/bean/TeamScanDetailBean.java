/*
 * Models a group's scan summary: a name, a stored freight total and a list of per-entry records in
 * the nested ListMapBean, all filled by setters or by Gson and none computed here.
 * groupTotalFreight is its own field and is not derived from listMap, so nothing in this class
 * keeps it equal to the sum of the entries' totalFreight. Several ListMapBean fields are typed
 * Object, so their runtime type depends on the JSON they were read from.
 */
package com.prironor.tms.main.modulescannerclerk.entity.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeamScanDetailBean {

    private String groupName;
    /**
     * Set independently of listMap: for entries with totalFreight 10.0 and 5.5, this still holds
     * whatever value was supplied, which need not be 15.5.
     */
    private double groupTotalFreight;
    /**
     * Null when the JSON lacks the key, while an empty array gives an empty list; getListMap
     * returns this stored list itself, not a copy.
     */
    private List<ListMapBean> listMap;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public double getGroupTotalFreight() {
        return groupTotalFreight;
    }

    public void setGroupTotalFreight(double groupTotalFreight) {
        this.groupTotalFreight = groupTotalFreight;
    }

    public List<ListMapBean> getListMap() {
        return listMap;
    }

    public void setListMap(List<ListMapBean> listMap) {
        this.listMap = listMap;
    }

    /**
     * Static nested, so it keeps no link to the enclosing bean; it repeats groupId and groupName
     * as plain strings, which can differ from the outer groupName because nothing syncs them.
     */
    public static class ListMapBean {

        private String auditStatus;
        private String companyId;
        /**
         * Typed Object, so Gson fills it with whatever matches the JSON value: a string becomes a
         * String, a number a Double, an object a map, and null stays null, so callers must check
         * the type before casting. auditUser, remark, updTime and updUser work the same way.
         */
        private Object auditTime;
        private String groupId;
        private String lineIdJson;
        private Object auditUser;
        private String tenantId;
        private String groupUser;
        private Object remark;
        /**
         * A double here, while lineRateTotal and commissionRate below are Strings, so those must
         * be parsed first, for example Double.parseDouble("0.05"), before any arithmetic with
         * totalFreight.
         */
        private double totalFreight;
        /**
         * The fields ending in Json are Strings, so they hold text; if that text is itself JSON,
         * it must be parsed separately, because a String field keeps it unparsed.
         */
        private String sacnNameJson;
        private String sacnUserJson;
        private String groupUserId;
        /**
         * Object, whereas insTime just below is a long: a JSON number here arrives as a Double
         * such as 1.0E12, so code expecting a long must convert it, and a missing key leaves null
         * rather than 0.
         */
        private Object updTime;
        private long insTime;
        private Object updUser;
        private String lineStatisticsId;
        private String scanUser;
        /**
         * Maps the JSON key class, which cannot name a Java field.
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
        private String scanUserNum;
        /**
         * Primitive long, so a missing key reads as 0 rather than null, unlike the Object-typed
         * updTime.
         */
        private long schedulingDate;
        private String lineRateTotal;
        /**
         * Text, unlike the double commissionRate in CommissionRateBean; Gson's String handling
         * also accepts a JSON number here, turning 0.05 into "0.05".
         */
        private String commissionRate;
        private String voyageNo;

        public String getLineRateTotal() {
            return lineRateTotal;
        }

        public void setLineRateTotal(String lineRateTotal) {
            this.lineRateTotal = lineRateTotal;
        }

        public String getCommissionRate() {
            return commissionRate;
        }

        public void setCommissionRate(String commissionRate) {
            this.commissionRate = commissionRate;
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

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public String getTemSacnUserJson() {
            return temSacnUserJson;
        }

        public void setTemSacnUserJson(String temSacnUserJson) {
            this.temSacnUserJson = temSacnUserJson;
        }

        public Object getUpdUser() {
            return updUser;
        }

        public void setUpdUser(Object updUser) {
            this.updUser = updUser;
        }

        public Object getUpdTime() {
            return updTime;
        }

        public void setUpdTime(Object updTime) {
            this.updTime = updTime;
        }

        public String getSacnUserJson() {
            return sacnUserJson;
        }

        public void setSacnUserJson(String sacnUserJson) {
            this.sacnUserJson = sacnUserJson;
        }

        public String getClassX() {
            return classX;
        }

        public void setClassX(String classX) {
            this.classX = classX;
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

        public Object getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(Object auditTime) {
            this.auditTime = auditTime;
        }

        public long getSchedulingDate() {
            return schedulingDate;
        }

        public void setSchedulingDate(long schedulingDate) {
            this.schedulingDate = schedulingDate;
        }

        public Object getAuditUser() {
            return auditUser;
        }

        public void setAuditUser(Object auditUser) {
            this.auditUser = auditUser;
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

        public String getScanUserNum() {
            return scanUserNum;
        }

        public void setScanUserNum(String scanUserNum) {
            this.scanUserNum = scanUserNum;
        }

        public String getLineNameJson() {
            return lineNameJson;
        }

        public void setLineNameJson(String lineNameJson) {
            this.lineNameJson = lineNameJson;
        }
    }
}
