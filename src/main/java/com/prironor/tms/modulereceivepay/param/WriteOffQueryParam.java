/*
 * Holds the filters for the write-off account list query as String bean properties, on top of the
 * paging and module fields it inherits from BaseParam. WriteOffAccountListActivity refills one
 * reused instance in getWriteOffQueryParam before every request. WriteOffAccountListPresenter then
 * turns it into a map with ConvertMapUtils.objectToMap and sends that map as the query.
 */
package com.prironor.tms.modulereceivepay.param;

import com.prironor.main.core.http.request.BaseParam;

/**
 * Every field is a String, dates and flags included; the list screen never sets dffTransferNo,
 * dffBankName, dffBankAccount, dffBankPic, verifyTimeBgn or verifyTimeEnd, so those stay null
 * there.
 */
public class WriteOffQueryParam extends BaseParam {
    // 转账单号
    private String dffTransferNo;
    //对方账号名称
    private String dffBankName;
    //对方账号
    private String dffBankAccount;
    //对方开户支行
    private String dffBankPic;
    //核销时间(开始)
    private String verifyTimeBgn;
    //核销时间(结束)
    private String verifyTimeEnd;
    //转账日期(开始)
    private String transferDateBgn;
    //转账日期(结束)
    private String transferDateEnd;
    //是否导出银行
    private String isBankExport;
    //是否核销（财务审查）
    private String isAccountAudit;

    public String getDffTransferNo() {
        return dffTransferNo;
    }

    public void setDffTransferNo(String dffTransferNo) {
        this.dffTransferNo = dffTransferNo;
    }

    public String getDffBankName() {
        return dffBankName;
    }

    public void setDffBankName(String dffBankName) {
        this.dffBankName = dffBankName;
    }

    public String getDffBankAccount() {
        return dffBankAccount;
    }

    public void setDffBankAccount(String dffBankAccount) {
        this.dffBankAccount = dffBankAccount;
    }

    public String getDffBankPic() {
        return dffBankPic;
    }

    public void setDffBankPic(String dffBankPic) {
        this.dffBankPic = dffBankPic;
    }

    public String getVerifyTimeBgn() {
        return verifyTimeBgn;
    }

    public void setVerifyTimeBgn(String verifyTimeBgn) {
        this.verifyTimeBgn = verifyTimeBgn;
    }

    public String getVerifyTimeEnd() {
        return verifyTimeEnd;
    }

    public void setVerifyTimeEnd(String verifyTimeEnd) {
        this.verifyTimeEnd = verifyTimeEnd;
    }

    public String getTransferDateBgn() {
        return transferDateBgn;
    }

    /**
     * The list screen passes what DateUtil.formatDateUnixFromString returns for the chosen start
     * day at 00:00:00:000, and for the end day at 23:59:59:999, so both days count in full.
     */
    public void setTransferDateBgn(String transferDateBgn) {
        this.transferDateBgn = transferDateBgn;
    }

    public String getTransferDateEnd() {
        return transferDateEnd;
    }

    public void setTransferDateEnd(String transferDateEnd) {
        this.transferDateEnd = transferDateEnd;
    }

    public String getIsBankExport() {
        return isBankExport;
    }

    /**
     * Like isAccountAudit, this receives "1", "0" or an empty string, mapped from the spinner text
     * by getSelectItem on the list screen.
     */
    public void setIsBankExport(String isBankExport) {
        this.isBankExport = isBankExport;
    }

    public String getIsAccountAudit() {
        return isAccountAudit;
    }

    public void setIsAccountAudit(String isAccountAudit) {
        this.isAccountAudit = isAccountAudit;
    }
}
