/*
 * Holds one order error record and its responsibility rows as Gson reads them from JSON, with a
 * getter and setter for each field and no other logic. Most fields are strings, including ids,
 * statuses and codes; the times and the order date are longs and the error count is an int. The
 * nested DutyDetailListBean list carries the per-party responsibility rows. Both classes implement
 * Serializable, so a whole record, list included, can travel in an Intent or Bundle.
 */
package com.prironor.main.modulebase.entity.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderErrorBean implements Serializable {

    /**
     * Several fields come in pairs: a code and a ...Value partner, such as errorType and
     * errorTypeValue or source and sourceValue. The bean never derives one from the other, so both
     * must be set when a record is built by hand.
     */
    private String errorTypeValue;
    private String cancelRemark;
    /**
     * The JSON key "class" is a Java keyword, so it is mapped onto classX; the nested class and
     * the other beans use the same pattern.
     */
    @SerializedName("class")
    private String classX;
    private String source;
    /**
     * Numeric time fields are primitives: when the key is missing they stay 0 rather than null, so
     * callers cannot tell an absent time from zero.
     */
    private long createTime;
    private String orderBarNo;
    private String errorImgUrl;
    private String tenantId;
    private String createUser;
    private String insUser;
    private long orderDate;
    private String createCompanyId;
    private String sourceValue;
    private String createOrderClaim;
    private String companyId;
    private String dutyId;
    private String orderNo;
    private String billDeptName;
    /**
     * Names such as replyDeptName are stored beside their ids, such as replyDeptId, but are never
     * looked up, so changing an id does not update the name.
     */
    private String replyDeptName;
    private String createDeptName;
    private String shipper;
    private String consignee;
    private String consigneeMobile;
    private String shipperMobile;
    private String replyDeptType;
    private String replyDeptTypeValue;
    private String errorType;
    private String discDeptName;
    private String replyDeptId;
    private String createOrderClaimValue;
    private String orderId;
    private String errorRemark;
    private String createDeptType;
    private String createDeptTypeValue;
    private String errrorStatusValue;
    private String errrorStatusOldValue;
    /**
     * needReply and takeResponsibility are kept as strings, so any yes/no check must compare text
     * and handle null.
     */
    private String needReply;
    private String replyCompanyId;
    /**
     * errorQty also defaults to 0 when absent; being an int, a JSON number beyond the int range
     * makes parsing fail.
     */
    private int errorQty;
    private String itemDesc;
    private String takeResponsibility;
    private long insTime;
    private String orderErrorId;
    private String errrorStatus;
    private String errrorStatusOld;
    private String createDeptId;
    private String createType;
    private String createTypeValue;
    /**
     * Null until set or until the JSON has a dutyDetailList array; an empty array gives an empty
     * list.
     */
    private List<DutyDetailListBean> dutyDetailList;

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * record.
     */
    public List<DutyDetailListBean> getDutyDetailList() {
        return dutyDetailList;
    }

    /**
     * Stores the caller's list as is, so later changes to that list show through this bean.
     */
    public void setDutyDetailList(List<DutyDetailListBean> dutyDetailList) {
        this.dutyDetailList = dutyDetailList;
    }

    /**
     * Like every accessor here, returns the field unchanged, null included; nothing is trimmed or
     * defaulted.
     */
    public String getSource() {
        return source;
    }

    /**
     * Setters accept any value, null or empty, without checks.
     */
    public void setSource(String source) {
        this.source = source;
    }

    public String getOrderBarNo() {
        return orderBarNo;
    }

    public void setOrderBarNo(String orderBarNo) {
        this.orderBarNo = orderBarNo;
    }

    public String getSourceValue() {
        return sourceValue;
    }

    public void setSourceValue(String sourceValue) {
        this.sourceValue = sourceValue;
    }

    public String getErrorRemark() {
        return errorRemark;
    }

    public void setErrorRemark(String errorRemark) {
        this.errorRemark = errorRemark;
    }

    /**
     * Plain string; the bean neither parses nor splits it, so whatever format the JSON held is
     * passed on untouched.
     */
    public String getErrorImgUrl() {
        return errorImgUrl;
    }

    public void setErrorImgUrl(String errorImgUrl) {
        this.errorImgUrl = errorImgUrl;
    }

    public String getShipper() {
        return shipper;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public String getCreateDeptId() {
        return createDeptId;
    }

    public void setCreateDeptId(String createDeptId) {
        this.createDeptId = createDeptId;
    }

    public String getReplyDeptTypeValue() {
        return replyDeptTypeValue;
    }

    public void setReplyDeptTypeValue(String replyDeptTypeValue) {
        this.replyDeptTypeValue = replyDeptTypeValue;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    /**
     * orderId, orderNo and orderBarNo are three separate strings; none is computed from another.
     */
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getErrorType() {
        return errorType;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public String getReplyDeptType() {
        return replyDeptType;
    }

    public void setReplyDeptType(String replyDeptType) {
        this.replyDeptType = replyDeptType;
    }

    public String getCreateDeptType() {
        return createDeptType;
    }

    public void setCreateDeptType(String createDeptType) {
        this.createDeptType = createDeptType;
    }

    public String getCreateType() {
        return createType;
    }

    public void setCreateType(String createType) {
        this.createType = createType;
    }

    public String getErrrorStatusValue() {
        return errrorStatusValue;
    }

    public void setErrrorStatusValue(String errrorStatusValue) {
        this.errrorStatusValue = errrorStatusValue;
    }

    /**
     * Phone numbers are strings, so leading zeros and a plus sign survive.
     */
    public String getShipperMobile() {
        return shipperMobile;
    }

    public void setShipperMobile(String shipperMobile) {
        this.shipperMobile = shipperMobile;
    }

    public String getErrrorStatusOld() {
        return errrorStatusOld;
    }

    public void setErrrorStatusOld(String errrorStatusOld) {
        this.errrorStatusOld = errrorStatusOld;
    }

    public String getErrrorStatus() {
        return errrorStatus;
    }

    /**
     * Updates errrorStatus only; errrorStatusOld is not filled from the previous value, so a
     * caller tracking a change must set it explicitly.
     */
    public void setErrrorStatus(String errrorStatus) {
        this.errrorStatus = errrorStatus;
    }

    public String getDiscDeptName() {
        return discDeptName;
    }

    public void setDiscDeptName(String discDeptName) {
        this.discDeptName = discDeptName;
    }

    public String getTakeResponsibility() {
        return takeResponsibility;
    }

    public void setTakeResponsibility(String takeResponsibility) {
        this.takeResponsibility = takeResponsibility;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public String getDutyId() {
        return dutyId;
    }

    public void setDutyId(String dutyId) {
        this.dutyId = dutyId;
    }

    public String getCancelRemark() {
        return cancelRemark;
    }

    public void setCancelRemark(String cancelRemark) {
        this.cancelRemark = cancelRemark;
    }

    public String getErrorTypeValue() {
        return errorTypeValue;
    }

    public void setErrorTypeValue(String errorTypeValue) {
        this.errorTypeValue = errorTypeValue;
    }

    /**
     * Gives the JSON "class" value; this is unrelated to getClass(), which Object still supplies
     * for the runtime type.
     */
    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public String getNeedReply() {
        return needReply;
    }

    public void setNeedReply(String needReply) {
        this.needReply = needReply;
    }

    public String getCreateDeptTypeValue() {
        return createDeptTypeValue;
    }

    public void setCreateDeptTypeValue(String createDeptTypeValue) {
        this.createDeptTypeValue = createDeptTypeValue;
    }

    public String getCreateTypeValue() {
        return createTypeValue;
    }

    public void setCreateTypeValue(String createTypeValue) {
        this.createTypeValue = createTypeValue;
    }

    public String getCreateDeptName() {
        return createDeptName;
    }

    public void setCreateDeptName(String createDeptName) {
        this.createDeptName = createDeptName;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBillDeptName() {
        return billDeptName;
    }

    public void setBillDeptName(String billDeptName) {
        this.billDeptName = billDeptName;
    }

    public String getReplyDeptName() {
        return replyDeptName;
    }

    public void setReplyDeptName(String replyDeptName) {
        this.replyDeptName = replyDeptName;
    }

    public String getCreateCompanyId() {
        return createCompanyId;
    }

    public void setCreateCompanyId(String createCompanyId) {
        this.createCompanyId = createCompanyId;
    }

    public String getReplyDeptId() {
        return replyDeptId;
    }

    public void setReplyDeptId(String replyDeptId) {
        this.replyDeptId = replyDeptId;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getOrderErrorId() {
        return orderErrorId;
    }

    public void setOrderErrorId(String orderErrorId) {
        this.orderErrorId = orderErrorId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCreateOrderClaimValue() {
        return createOrderClaimValue;
    }

    public void setCreateOrderClaimValue(String createOrderClaimValue) {
        this.createOrderClaimValue = createOrderClaimValue;
    }

    public String getReplyCompanyId() {
        return replyCompanyId;
    }

    public void setReplyCompanyId(String replyCompanyId) {
        this.replyCompanyId = replyCompanyId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getErrrorStatusOldValue() {
        return errrorStatusOldValue;
    }

    public void setErrrorStatusOldValue(String errrorStatusOldValue) {
        this.errrorStatusOldValue = errrorStatusOldValue;
    }

    public int getErrorQty() {
        return errorQty;
    }

    public void setErrorQty(int errorQty) {
        this.errorQty = errorQty;
    }

    /**
     * tenantId is stored per object, and each duty row has its own, so setting it here leaves the
     * rows unchanged.
     */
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

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public long getOrderDate() {
        return orderDate;
    }

    /**
     * Takes the date as a long in whatever unit the JSON supplied; no conversion happens here.
     */
    public void setOrderDate(long orderDate) {
        this.orderDate = orderDate;
    }

    public String getCreateOrderClaim() {
        return createOrderClaim;
    }

    /**
     * Sets only the code; createOrderClaimValue is left as it was.
     */
    public void setCreateOrderClaim(String createOrderClaim) {
        this.createOrderClaim = createOrderClaim;
    }


    /**
     * One responsibility row inside an order error. It is Serializable like its parent because
     * serializing the parent's list also writes every element.
     */
    public static class DutyDetailListBean implements Serializable {

        /**
         * select defaults to false and stays false unless the JSON carries a select key or
         * setSelect is called.
         */
        private boolean select;
        private String dutyType;
        /**
         * punishAmount and dutyRate are text, not numbers; a caller that adds or compares them
         * must parse them and cope with null or malformed values.
         */
        private String punishAmount;
        private String insUser;
        /**
         * dutyId also appears on the parent OrderErrorBean; nothing here checks that a row's
         * dutyId matches its parent's.
         */
        private String dutyId;
        @SerializedName("class")
        private String classX;
        private String isAgree;
        private String tenantId;
        private String dutyPicCode;
        private long insTime;
        private String dutyDeptName;
        private String dutyCompanyId;
        /**
         * dutyDetailId, dutyDeptId and dutyCompanyId are plain strings; no lookup ties them to
         * other beans.
         */
        private String dutyDetailId;
        private String dutyPicTypeValue;
        private String dutyRemark;
        private String dutyDeptId;
        private String dutyRate;
        private String status;
        private String statusValue;
        private String dutyPicType;
        private String dutyTypeValue;
        private String insUserName;
        private String dutyPicName;
        private String dutyPicMobile;

        /**
         * Named isSelect rather than getSelect, the usual form for a boolean property.
         */
        public boolean isSelect() {
            return select;
        }

        /**
         * Changes only this object, so a toggled selection lasts only as long as this instance.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getDutyType() {
            return dutyType;
        }

        public void setDutyType(String dutyType) {
            this.dutyType = dutyType;
        }

        public String getPunishAmount() {
            return punishAmount;
        }

        public void setPunishAmount(String punishAmount) {
            this.punishAmount = punishAmount;
        }

        public long getInsTime() {
            return insTime;
        }

        public void setInsTime(long insTime) {
            this.insTime = insTime;
        }

        public String getDutyPicTypeValue() {
            return dutyPicTypeValue;
        }

        public void setDutyPicTypeValue(String dutyPicTypeValue) {
            this.dutyPicTypeValue = dutyPicTypeValue;
        }

        public String getDutyRate() {
            return dutyRate;
        }

        public void setDutyRate(String dutyRate) {
            this.dutyRate = dutyRate;
        }

        public String getStatusValue() {
            return statusValue;
        }

        public void setStatusValue(String statusValue) {
            this.statusValue = statusValue;
        }

        public String getDutyDeptId() {
            return dutyDeptId;
        }

        public void setDutyDeptId(String dutyDeptId) {
            this.dutyDeptId = dutyDeptId;
        }

        public String getDutyPicCode() {
            return dutyPicCode;
        }

        public void setDutyPicCode(String dutyPicCode) {
            this.dutyPicCode = dutyPicCode;
        }

        public String getInsUserName() {
            return insUserName;
        }

        public void setInsUserName(String insUserName) {
            this.insUserName = insUserName;
        }

        public String getDutyDetailId() {
            return dutyDetailId;
        }

        public void setDutyDetailId(String dutyDetailId) {
            this.dutyDetailId = dutyDetailId;
        }

        public String getDutyCompanyId() {
            return dutyCompanyId;
        }

        public void setDutyCompanyId(String dutyCompanyId) {
            this.dutyCompanyId = dutyCompanyId;
        }

        /**
         * dutyPicName, dutyPicMobile and dutyPicCode belong together but are set one by one; the
         * bean does not keep them consistent.
         */
        public String getDutyPicName() {
            return dutyPicName;
        }

        public void setDutyPicName(String dutyPicName) {
            this.dutyPicName = dutyPicName;
        }

        public String getIsAgree() {
            return isAgree;
        }

        public void setIsAgree(String isAgree) {
            this.isAgree = isAgree;
        }

        public String getDutyDeptName() {
            return dutyDeptName;
        }

        public void setDutyDeptName(String dutyDeptName) {
            this.dutyDeptName = dutyDeptName;
        }

        public String getDutyRemark() {
            return dutyRemark;
        }

        public void setDutyRemark(String dutyRemark) {
            this.dutyRemark = dutyRemark;
        }

        public String getDutyTypeValue() {
            return dutyTypeValue;
        }

        public void setDutyTypeValue(String dutyTypeValue) {
            this.dutyTypeValue = dutyTypeValue;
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

        public String getDutyId() {
            return dutyId;
        }

        public void setDutyId(String dutyId) {
            this.dutyId = dutyId;
        }

        public String getDutyPicMobile() {
            return dutyPicMobile;
        }

        public void setDutyPicMobile(String dutyPicMobile) {
            this.dutyPicMobile = dutyPicMobile;
        }

        public String getClassX() {
            return classX;
        }

        public void setClassX(String classX) {
            this.classX = classX;
        }

        public String getDutyPicType() {
            return dutyPicType;
        }

        public void setDutyPicType(String dutyPicType) {
            this.dutyPicType = dutyPicType;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Like the other setters it overwrites without notifying anyone, so anything showing the
         * status must be refreshed by the caller.
         */
        public void setStatus(String status) {
            this.status = status;
        }
    }
}
