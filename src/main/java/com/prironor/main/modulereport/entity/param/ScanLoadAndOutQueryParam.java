/*
 * Adds three text filters, a user and a scan time range, to the inherited paging and header keys.
 * Setters store values unchecked, so unset ones stay null.
 */
package com.prironor.main.modulereport.entity.param;

/**
 * Filters of the loader and unloader performance reports (装卸车员业绩).
 */
public class ScanLoadAndOutQueryParam extends BaseQueryParam {

    private String insUser;
    private String scanTimeBgn;
    private String scanTimeEnd;

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public void setScanTimeBgn(String scanTimeBgn) {
        this.scanTimeBgn = scanTimeBgn;
    }

    public void setScanTimeEnd(String scanTimeEnd) {
        this.scanTimeEnd = scanTimeEnd;
    }
}
