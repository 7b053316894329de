/*
 * Plain data holder for one on-delivery transfer record, as listed by selectTransferDffList and
 * given to the list view along with a total. Getters and setters only copy fields. Status and flag
 * values are String codes, the bank name is stored both as a code and as display text, and the
 * amounts are doubles.
 */
package com.prironor.tms.modulereceivepay.entity;

import java.io.Serializable;

/**
 * Serializable, so a whole record can be written by Java serialization, which DetailsOrderBean
 * does not allow. Every field here is a String or a primitive, so all of them are serialized.
 */
public class WriteOffAccountBean implements Serializable {

    /**
     * 转账单信息表主键
     */
    private String dffTransferId;
    /**
     * 租户
     */
    private String tenantId;
    /**
     * 公司
     */
    private String companyId;
    /**
     * 转账单号
     */
    private String dffTransferNo;
    /**
     * 银行名称 编码
     */
    private String dffBankName;
    /***
     * 银行名称 value
     */
    private String dffBankNameValue;
    /**
     * 银行卡号
     */
    private String dffBankAccount;
    /**
     * 银行卡开户人
     */
    private String dffBankPic;
    /***
     * 转账日期
     */
    private long transferDate;
    /**
     * 总数
     */
    private int orderCount;
    /**
     * 合计转账 金额
     */
    private double totalAmountDff;
    /**
     * 预期结算金额
     */
    private double totalAmountDffStuff;
    /**
     * 转账单生成状态 0-未生成，1-已生成 2-已确认 3-部分到账 4-已到账
     */
    private String dffTransferStatus;
    /**
     * 录入人
     */
    private String insUser;
    /**
     * 录入时间
     */
    private long insTime;
    /***
     * 是否已提交 0-否 1-是
     */
    private String isVerify;
    /**
     * 是否已经审核标识 0-未审核，1-已审核
     */
    private String isAccountAudit;
    /**
     * 是否已导入网银转账 0-未导入 1-已导入
     */
    private String isBankExport;

    /**
     * 能否被修改 0-不能，1-可以
     */
    private String isEdit;
    
    public String getDffTransferNo() {
        return dffTransferNo;
    }

    public void setDffTransferNo(String dffTransferNo) {
        this.dffTransferNo = dffTransferNo;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getDffBankPic() {
        return dffBankPic;
    }

    public void setDffBankPic(String dffBankPic) {
        this.dffBankPic = dffBankPic;
    }

    /**
     * Stored exactly as set; nothing here checks it against the number of DetailsOrderBean rows
     * later fetched for this transfer.
     */
    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    /**
     * A String code, so compare it with equals against a literal such as "4", never by int value
     * or with ==.
     */
    public String getDffTransferStatus() {
        return dffTransferStatus;
    }

    public void setDffTransferStatus(String dffTransferStatus) {
        this.dffTransferStatus = dffTransferStatus;
    }

    /**
     * A primitive long, so it reads 0 until set instead of null; format it only after checking for
     * that case.
     */
    public long getTransferDate() {
        return transferDate;
    }

    public void setTransferDate(long transferDate) {
        this.transferDate = transferDate;
    }

    /**
     * isVerify, isAccountAudit, isBankExport and isEdit are "0"/"1" Strings rather than booleans,
     * so a null or unexpected value needs its own branch.
     */
    public String getIsVerify() {
        return isVerify;
    }

    public void setIsVerify(String isVerify) {
        this.isVerify = isVerify;
    }

    public String getDffBankName() {
        return dffBankName;
    }

    public void setDffBankName(String dffBankName) {
        this.dffBankName = dffBankName;
    }

    /**
     * Display text paired with the code in dffBankName; setting either field does not update the
     * other, so callers keep them in step.
     */
    public String getDffBankNameValue() {
        return dffBankNameValue;
    }

    public void setDffBankNameValue(String dffBankNameValue) {
        this.dffBankNameValue = dffBankNameValue;
    }

    /**
     * Both totals are doubles kept exactly as given; nothing here recomputes them from the order
     * rows, so they can drift from a client-side sum.
     */
    public double getTotalAmountDffStuff() {
        return totalAmountDffStuff;
    }

    public void setTotalAmountDffStuff(double totalAmountDffStuff) {
        this.totalAmountDffStuff = totalAmountDffStuff;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(String isEdit) {
        this.isEdit = isEdit;
    }

    public String getDffBankAccount() {
        return dffBankAccount;
    }

    public void setDffBankAccount(String dffBankAccount) {
        this.dffBankAccount = dffBankAccount;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public double getTotalAmountDff() {
        return totalAmountDff;
    }

    public void setTotalAmountDff(double totalAmountDff) {
        this.totalAmountDff = totalAmountDff;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getIsBankExport() {
        return isBankExport;
    }

    public void setIsBankExport(String isBankExport) {
        this.isBankExport = isBankExport;
    }

    /**
     * This id is what gets passed to selectOrderDffListByTransferId to load the order rows
     * belonging to this transfer.
     */
    public String getDffTransferId() {
        return dffTransferId;
    }

    public void setDffTransferId(String dffTransferId) {
        this.dffTransferId = dffTransferId;
    }

    public String getIsAccountAudit() {
        return isAccountAudit;
    }

    public void setIsAccountAudit(String isAccountAudit) {
        this.isAccountAudit = isAccountAudit;
    }
}
