/*
 * Carries the filters for a transfer-record query: status, sending and arriving department, a time
 * window, an express number, an order number and receipt titles, on top of whatever BaseParam
 * supplies. The first five getters turn null into "". The express number, order number and receipt
 * titles getters return null when unset, so a caller turning this into request fields sees two
 * different forms of 'no filter'. Nothing checks that the start time precedes the end time or that
 * any value has a format.
 */
package com.prironor.tms.modulereceipt.entity.param;

import com.prironor.main.core.http.request.BaseParam;

public class SelectTransferReceiptHdrParam extends BaseParam{
    private String transferStatus;       //状态
    private String transferDeptId;      //递交部门
    private String arrivedDeptId;       //到达部门
    private String startTransferTime;   //起始时间
    private String endTransferTime;     //结束时间
    /**
     * 快递单号
     */
    private String expressNo;
    private String hdOrderNo;

    /**
     * Gives "" for an unset status, so an absent filter arrives as an empty value rather than
     * null.
     */
    public String getTransferStatus() {
        if (transferStatus == null) {
            return "";
        } else {
            return transferStatus;
        }
    }

    public void setTransferStatus(String transferStatus) {
        this.transferStatus = transferStatus;
    }

    public String getTransferDeptId() {
        if (transferDeptId == null) {
            return "";
        } else {
            return transferDeptId;
        }
    }

    public void setTransferDeptId(String transferDeptId) {
        this.transferDeptId = transferDeptId;
    }

    public String getArrivedDeptId() {
        if (arrivedDeptId == null) {
            return "";
        } else {
            return arrivedDeptId;
        }
    }

    public void setArrivedDeptId(String arrivedDeptId) {
        this.arrivedDeptId = arrivedDeptId;
    }

    /**
     * Start of the time window as a raw string, "" when unset; no parsing or format check.
     */
    public String getStartTransferTime() {
        if (startTransferTime == null) {
            return "";
        } else {
            return startTransferTime;
        }
    }

    public void setStartTransferTime(String startTransferTime) {
        this.startTransferTime = startTransferTime;
    }

    /**
     * End of the window, also "" when unset; nothing compares it with the start time.
     */
    public String getEndTransferTime() {
        if (endTransferTime == null) {
            return "";
        } else {
            return endTransferTime;
        }
    }

    public void setEndTransferTime(String endTransferTime) {
        this.endTransferTime = endTransferTime;
    }

    /**
     * Returns null, not "", when no express number is set.
     */
    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    /**
     * Like getExpressNo, null when unset.
     */
    public String getHdOrderNo() {
        return hdOrderNo;
    }

    public void setHdOrderNo(String hdOrderNo) {
        this.hdOrderNo = hdOrderNo;
    }

    /**
     * Declared after the accessors but an ordinary instance field; its getter does no null
     * substitution.
     */
    private String receiptTitles;

    public String getReceiptTitles() {
        return receiptTitles;
    }

    public void setReceiptTitles(String receiptTitles) {
        this.receiptTitles = receiptTitles;
    }
}
