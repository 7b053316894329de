/*
 * Holds the fields of a line commission rate to add or change: the rate id, the line's name and
 * id, and the rate itself.
 */
package com.prironor.tms.main.modulescannerclerk.entity.param;

/**
 * 线路提成比例新增/修改参数: the rate travels as the text typed
 */
public class CommissionRateAddParam {

    private String rateId;
    private String lineName;
    private String lineId;
    /**
     * The rate is kept as a String. No parsing or range check happens here, so whatever text is
     * set is what gets sent.
     */
    private String commissionRate;

    public String getRateId() {
        return rateId;
    }

    public void setRateId(String rateId) {
        this.rateId = rateId;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(String commissionRate) {
        this.commissionRate = commissionRate;
    }
}
