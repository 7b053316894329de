/*
 * Models one batch record that Gson maps to and from JSON, as the SerializedName annotation shows.
 * Gson binds through the fields themselves, not the accessors, so under its default field naming
 * renaming a field changes its JSON key. Each field has a matching getter and setter with no
 * checks. Keys absent from the JSON leave fields at their defaults: null for strings and 0 for
 * int, long and double, so a missing value and zero look the same.
 */
package com.example.moudleaddpayment.cashtobank.bean;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so the implicit no-argument one applies; instances start with every
 * field at its default until Gson or the setters fill them.
 */
public class UnpaidBatchBean {
    private String paymentPic;
    private String bankName;
    private String createType;
    private String batchId;
    /**
     * Like the other double fields, totalAmountKf is binary floating point, so sums across batches
     * can pick up rounding in the last places.
     */
    private double totalAmountKf;
    /**
     * An int; an absent JSON key leaves it at 0, the same as an empty batch count.
     */
    private int batchCount;
    private String operatorName;
    private double paymentAmount;
    private double transferCodStuff;
    private String contractMobile;
    private String contractName;
    /**
     * paymentTime and insTime are raw longs with no unit attached here; 0 means the key was absent
     * or really zero.
     */
    private long paymentTime;
    /**
     * class is a Java keyword and cannot name a field, so the JSON key "class" is bound to classX;
     * renaming classX keeps the mapping, but changing the annotation string changes which key is
     * read.
     */
    @SerializedName("class")
    private String classX;
    private String paymentStatus;
    private String bankAccount;
    /**
     * createTypeValue and createType, like the paymentStatus, auditStatus, bankName and
     * cumputeType pairs, are independent strings; setting one never updates its partner.
     */
    private String createTypeValue;
    private String batchNo;
    private String createDeptName;
    private String paymentDeptName;
    private String paymentStatusValue;
    private String auditStatusValue;
    private String bankNameValue;
    /**
     * An int rather than a boolean; this class gives no meaning to particular values and accepts
     * any int.
     */
    private int bankInfoUpdate;
    private String companyId;
    private double paymentStuff;
    private String tenantId;
    private String auditStatus;
    private String insUser;
    private String cumputeTypeValue;
    private String cumputeType;
    private String paymentDeptId;
    private long insTime;
    private double totalCod;
    private String paymentUser;
    private String createDeptId;

    public String getCumputeType() {
        return cumputeType;
    }

    public void setCumputeType(String cumputeType) {
        this.cumputeType = cumputeType;
    }

    public String getCreateDeptId() {
        return createDeptId;
    }

    public void setCreateDeptId(String createDeptId) {
        this.createDeptId = createDeptId;
    }

    public String getPaymentUser() {
        return paymentUser;
    }

    public void setPaymentUser(String paymentUser) {
        this.paymentUser = paymentUser;
    }

    public double getTotalCod() {
        return totalCod;
    }

    public void setTotalCod(double totalCod) {
        this.totalCod = totalCod;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getPaymentPic() {
        return paymentPic;
    }

    public void setPaymentPic(String paymentPic) {
        this.paymentPic = paymentPic;
    }

    public String getPaymentDeptId() {
        return paymentDeptId;
    }

    public void setPaymentDeptId(String paymentDeptId) {
        this.paymentDeptId = paymentDeptId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCreateType() {
        return createType;
    }

    public void setCreateType(String createType) {
        this.createType = createType;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public double getTotalAmountKf() {
        return totalAmountKf;
    }

    public void setTotalAmountKf(double totalAmountKf) {
        this.totalAmountKf = totalAmountKf;
    }

    public int getBatchCount() {
        return batchCount;
    }

    public void setBatchCount(int batchCount) {
        this.batchCount = batchCount;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public double getTransferCodStuff() {
        return transferCodStuff;
    }

    public void setTransferCodStuff(double transferCodStuff) {
        this.transferCodStuff = transferCodStuff;
    }

    public String getContractMobile() {
        return contractMobile;
    }

    public void setContractMobile(String contractMobile) {
        this.contractMobile = contractMobile;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public long getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(long paymentTime) {
        this.paymentTime = paymentTime;
    }

    /**
     * Returns the value read from the "class" key, not the runtime class of this object, which
     * getClass() gives.
     */
    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getCreateTypeValue() {
        return createTypeValue;
    }

    public void setCreateTypeValue(String createTypeValue) {
        this.createTypeValue = createTypeValue;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getCreateDeptName() {
        return createDeptName;
    }

    public void setCreateDeptName(String createDeptName) {
        this.createDeptName = createDeptName;
    }

    public String getPaymentDeptName() {
        return paymentDeptName;
    }

    public void setPaymentDeptName(String paymentDeptName) {
        this.paymentDeptName = paymentDeptName;
    }

    public String getPaymentStatusValue() {
        return paymentStatusValue;
    }

    public void setPaymentStatusValue(String paymentStatusValue) {
        this.paymentStatusValue = paymentStatusValue;
    }

    public String getAuditStatusValue() {
        return auditStatusValue;
    }

    public void setAuditStatusValue(String auditStatusValue) {
        this.auditStatusValue = auditStatusValue;
    }

    public String getBankNameValue() {
        return bankNameValue;
    }

    public void setBankNameValue(String bankNameValue) {
        this.bankNameValue = bankNameValue;
    }

    public int getBankInfoUpdate() {
        return bankInfoUpdate;
    }

    /**
     * Stores any int unchanged; no range is enforced.
     */
    public void setBankInfoUpdate(int bankInfoUpdate) {
        this.bankInfoUpdate = bankInfoUpdate;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public double getPaymentStuff() {
        return paymentStuff;
    }

    public void setPaymentStuff(double paymentStuff) {
        this.paymentStuff = paymentStuff;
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

    public String getCumputeTypeValue() {
        return cumputeTypeValue;
    }

    /**
     * Overwrites only this string; cumputeType is left as it was.
     */
    public void setCumputeTypeValue(String cumputeTypeValue) {
        this.cumputeTypeValue = cumputeTypeValue;
    }
}
