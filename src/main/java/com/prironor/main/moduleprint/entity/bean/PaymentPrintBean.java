/*
 * Mutable record of one payment batch for printing, holding string codes, display strings, double
 * amounts and identifiers side by side. Every member is a private field behind a getter and setter
 * that store or return it unchanged, with no validation, derivation or link between fields. The
 * Gson SerializedName import shows the class is mapped to and from JSON, so each field name
 * doubles as a JSON key.
 */
package com.prironor.main.moduleprint.entity.bean;

import com.google.gson.annotations.SerializedName;

public class PaymentPrintBean {
    /**
     * Under Gson's default naming the field names are the JSON keys, so renaming any unannotated
     * field here breaks reading and writing of that key.
     */
    private String auditStatus;
    private String insUser;
    private String paymentDeptId;
    private String insUserName;
    /**
     * Kept apart from cumputeTypeValue; setting one never updates the other, so callers must fill
     * both when both are shown.
     */
    private String cumputeType;
    private String cumputeTypeValue;
    private String createDeptId;
    private String paymentUser;
    /**
     * Amounts are binary doubles, so a sum such as 0.1 plus 0.2 reads back as 0.30000000000000004;
     * round or format before printing.
     */
    private double totalCod;
    /**
     * Stored as a long number while paymentTime holds a string; nothing here converts between the
     * two.
     */
    private long insTime;
    private String paymentPic;
    private String bankName;
    private String createType;
    private String batchId;
    private double totalAmountKf;
    /**
     * Primitive fields stay 0 or 0.0 when never set or absent from the JSON, so a zero cannot be
     * told apart from a missing value.
     */
    private int batchCount;
    private String operatorName;
    private double paymentAmount;
    /**
     * transferCodStuff, paymentStuff, totalAmountKf and totalCod are separate doubles; no total is
     * computed from the others in this class.
     */
    private double transferCodStuff;
    private String contractName;
    private String paymentTime;
    /**
     * The JSON key is the Java keyword class, which cannot name a field, so the annotation binds
     * that key to classX for both reading and writing.
     */
    @SerializedName("class")
    private String classX;
    private String paymentStatus;
    private String bankAccount;
    private String createTypeValue;
    private String batchNo;
    private String createDeptName;
    private String paymentDeptName;
    private String paymentStatusValue;
    /**
     * 审核状态
     */
    private String auditStatusValue;
    private String bankNameValue;
    private String voucherNo;
    /**
     * Any int is accepted; the setter checks no range.
     */
    private int bankInfoUpdate;
    /**
     * Not derived from paymentAmount; the setter stores whatever text it is given, so the two can
     * disagree if only one is updated.
     */
    private String paymentAmountChinese;
    private String companyId;
    private double paymentStuff;
    private String tenantId;

    /**
     * The accessors are in a different order from the fields, which does not matter to Gson
     * because it reads fields by reflection rather than through accessors.
     */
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

    /**
     * Accepts any long, including 0 or negative values; the class attaches no unit or epoch to it.
     */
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

    public String getInsUserName() {
        return insUserName;
    }

    public void setInsUserName(String insUserName) {
        this.insUserName = insUserName;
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

    /**
     * Stores any double, including negative values, NaN or infinity, without a check.
     */
    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public double getTransferCodStuff() {
        return transferCodStuff;
    }

    public void setTransferCodStuff(double transferCodStuff) {
        this.transferCodStuff = transferCodStuff;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    /**
     * Named classX only because class is reserved; callers reach the JSON class value through this
     * pair.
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

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public int getBankInfoUpdate() {
        return bankInfoUpdate;
    }

    public void setBankInfoUpdate(int bankInfoUpdate) {
        this.bankInfoUpdate = bankInfoUpdate;
    }

    public String getPaymentAmountChinese() {
        return paymentAmountChinese;
    }

    public void setPaymentAmountChinese(String paymentAmountChinese) {
        this.paymentAmountChinese = paymentAmountChinese;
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

    /**
     * Returns null when the key was absent, as every String getter here does.
     */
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

    public void setCumputeTypeValue(String cumputeTypeValue) {
        this.cumputeTypeValue = cumputeTypeValue;
    }
}
