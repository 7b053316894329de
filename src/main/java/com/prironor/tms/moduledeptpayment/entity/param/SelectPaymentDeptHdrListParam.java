/*
 * Holds the filters of a dept payment list query. Any filter left unset stays null. It is
 * Serializable so the search screen can pass it in an Intent Bundle.
 */
package com.prironor.tms.moduledeptpayment.entity.param;

import com.prironor.main.core.http.request.BaseParam;

import java.io.Serializable;

/**
 * 部门回款单查询条件 (paymentDept/selectPaymentDeptHdrList); handed from the search screens as an extra.
 */
public class SelectPaymentDeptHdrListParam extends BaseParam implements Serializable {

    private String paidDeptId; //付款部门
    /**
     * The search screen sets "1" for audited, "0" for any other non-"全部" choice, and leaves it
     * null for all.
     */
    private String isAudit; //是否审核 1已审核 0未审核
    /**
     * The search screen fills both bounds with DateUtil.formatDateUnixFromString results for the
     * start and end of the chosen days.
     */
    private String balanceTimeBegin; //结算日期(起)
    private String balanceTimeEnd; //结算日期(止)

    public String getPaidDeptId() {
        return paidDeptId;
    }

    public void setPaidDeptId(String paidDeptId) {
        this.paidDeptId = paidDeptId;
    }

    public String getIsAudit() {
        return isAudit;
    }

    public void setIsAudit(String isAudit) {
        this.isAudit = isAudit;
    }

    public String getBalanceTimeBegin() {
        return balanceTimeBegin;
    }

    public void setBalanceTimeBegin(String balanceTimeBegin) {
        this.balanceTimeBegin = balanceTimeBegin;
    }

    public String getBalanceTimeEnd() {
        return balanceTimeEnd;
    }

    public void setBalanceTimeEnd(String balanceTimeEnd) {
        this.balanceTimeEnd = balanceTimeEnd;
    }
}
