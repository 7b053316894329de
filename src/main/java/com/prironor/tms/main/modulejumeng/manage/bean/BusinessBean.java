/*
 * Gson-mapped record that subBusinessGetInfo returns: a sub-business application with its licence
 * and ID-card image references, legal-person details, merchant and item codes, and apply, audit
 * and update fields. The three local fields sit outside the documented response keys and hold
 * locally set counterparts of the licence and two ID-card images. Every member is a plain field
 * with getter and setter; nothing is checked or converted here.
 */
package com.prironor.tms.main.modulejumeng.manage.bean;

import com.google.gson.annotations.SerializedName;

public class BusinessBean {

    /**
     * businessLicense : string
     * lawidCardFront : string
     * lawIdCode : string
     * externalCode : string
     * insTime : 1599530450962
     * itemCode : string
     * commit : string
     * lawPhone : string
     * businessId : string
     * description : string
     * businessNo : string
     * merchantId : string
     * userName : string
     * updUser : string
     * updTime : 1599530450962
     * class : string
     * lawidCardBack : string
     * applyStatusDesc : 申请待审核
     * subBusinessCode : string
     * customerMerchantCode : string
     * auditTime : 1599530450962
     * applyNo : string
     * name : string
     * tenantId : string
     * insUser : string
     * lawRealName : string
     * auditPerson : string
     * applyStatus : string
     * status : string
     */

    private String businessLicense;
    /**
     * Filled from the JSON key "lawidCardFront", which uses a lowercase "id" unlike lawIdCode, so
     * renaming the field breaks the mapping.
     */
    private String lawidCardFront;
    private String lawIdCode;
    private String externalCode;
    /**
     * Held as a long, so a response without this key leaves 0 rather than null; ProjectManageBean
     * keeps its time fields as String instead.
     */
    private long insTime;
    private String itemCode;
    private String commit;
    private String lawPhone;
    private String businessId;
    private String description;
    private String businessNo;
    private String merchantId;
    private String userName;
    private String updUser;
    private long updTime;
    /**
     * "class" is a Java keyword, so the JSON key is mapped by annotation onto classX; the
     * accessors keep the classX name.
     */
    @SerializedName("class")
    private String classX;
    private String lawidCardBack;
    /**
     * Text form of applyStatus, as in the sample value "申请待审核".
     */
    private String applyStatusDesc;
    private String subBusinessCode;
    private String customerMerchantCode;
    /**
     * Also a long, so a missing audit time reads as 0.
     */
    private long auditTime;
    private String applyNo;
    private String name;
    private String tenantId;
    private String insUser;
    private String lawRealName;
    private String auditPerson;
    private String applyStatus;
    private String status;

    /**
     * No response key carries these three names, so after parsing they stay null until set; each
     * pairs with the server-side field of the same image.
     */
    private String localBusinessLicense;//营业执照图
    private String localLawidCardFront;//身份证正面
    private String localLawidCardBack;//身份证反面

    /**
     * Returns the value parsed from the response, not the local image that getLocalBusinessLicense
     * holds.
     */
    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getLawidCardFront() {
        return lawidCardFront;
    }

    public void setLawidCardFront(String lawidCardFront) {
        this.lawidCardFront = lawidCardFront;
    }

    public String getLawIdCode() {
        return lawIdCode;
    }

    public void setLawIdCode(String lawIdCode) {
        this.lawIdCode = lawIdCode;
    }

    public String getExternalCode() {
        return externalCode;
    }

    public void setExternalCode(String externalCode) {
        this.externalCode = externalCode;
    }

    /**
     * Returns 0 when the response lacked insTime, so callers cannot tell a missing value from
     * zero.
     */
    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getCommit() {
        return commit;
    }

    public void setCommit(String commit) {
        this.commit = commit;
    }

    public String getLawPhone() {
        return lawPhone;
    }

    public void setLawPhone(String lawPhone) {
        this.lawPhone = lawPhone;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBusinessNo() {
        return businessNo;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    /**
     * Same 0 default as insTime when the key is missing.
     */
    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    /**
     * Accessor for the JSON "class" value; the getter and setter are named after the field, not
     * the key.
     */
    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public String getLawidCardBack() {
        return lawidCardBack;
    }

    public void setLawidCardBack(String lawidCardBack) {
        this.lawidCardBack = lawidCardBack;
    }

    /**
     * Use this for display text and getApplyStatus for the raw status value; both come from the
     * same response.
     */
    public String getApplyStatusDesc() {
        return applyStatusDesc;
    }

    public void setApplyStatusDesc(String applyStatusDesc) {
        this.applyStatusDesc = applyStatusDesc;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSubBusinessCode() {
        return subBusinessCode;
    }

    public void setSubBusinessCode(String subBusinessCode) {
        this.subBusinessCode = subBusinessCode;
    }

    public String getCustomerMerchantCode() {
        return customerMerchantCode;
    }

    public void setCustomerMerchantCode(String customerMerchantCode) {
        this.customerMerchantCode = customerMerchantCode;
    }

    /**
     * Returns 0 when the response carried no audit time.
     */
    public long getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(long auditTime) {
        this.auditTime = auditTime;
    }

    public String getApplyNo() {
        return applyNo;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getLawRealName() {
        return lawRealName;
    }

    public void setLawRealName(String lawRealName) {
        this.lawRealName = lawRealName;
    }

    public String getAuditPerson() {
        return auditPerson;
    }

    public void setAuditPerson(String auditPerson) {
        this.auditPerson = auditPerson;
    }

    /**
     * Raw status string from the response, compared as text by any caller since it is not parsed
     * into a number here.
     */
    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Local-only value; the server-side back image is read through getLawidCardBack instead.
     */
    public String getLocalLawidCardBack() {
        return localLawidCardBack;
    }

    public void setLocalLawidCardBack(String localLawidCardBack) {
        this.localLawidCardBack = localLawidCardBack;
    }

    /**
     * Local-only counterpart of getBusinessLicense, null until a caller sets it.
     */
    public String getLocalBusinessLicense() {
        return localBusinessLicense;
    }

    public void setLocalBusinessLicense(String localBusinessLicense) {
        this.localBusinessLicense = localBusinessLicense;
    }

    /**
     * Local-only counterpart of getLawidCardFront, null until a caller sets it.
     */
    public String getLocalLawidCardFront() {
        return localLawidCardFront;
    }

    public void setLocalLawidCardFront(String localLawidCardFront) {
        this.localLawidCardFront = localLawidCardFront;
    }
}
