/*
 * Query filter extending BaseQueryParam with a paid department id, a charge date range from
 * chargeDateBen to chargeDateEnd, and a single chargeDate. All are nullable strings with plain
 * accessors.
 */
package com.prironor.main.modulereport.entity.param;

public class ReimbursemenStatisticsQueryParam extends BaseQueryParam {
    /**
     * The range start keeps the chargeDateBen spelling in its accessors. The range and chargeDate
     * can be set together, since nothing here chooses between them.
     */
    private String chargeDateBen;
    private String chargeDateEnd;
    private String paidDeptId;
    private String chargeDate;

    public String getPaidDeptId() {
        return paidDeptId;
    }

    public void setPaidDeptId(String paidDeptId) {
        this.paidDeptId = paidDeptId;
    }

    public String getChargeDate() {
        return chargeDate;
    }

    public void setChargeDate(String chargeDate) {
        this.chargeDate = chargeDate;
    }

    public String getChargeDateBen() {
        return chargeDateBen;
    }

    public void setChargeDateBen(String chargeDateBen) {
        this.chargeDateBen = chargeDateBen;
    }

    public String getChargeDateEnd() {
        return chargeDateEnd;
    }

    public void setChargeDateEnd(String chargeDateEnd) {
        this.chargeDateEnd = chargeDateEnd;
    }
}
