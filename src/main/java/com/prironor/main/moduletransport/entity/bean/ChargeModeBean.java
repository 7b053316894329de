/*
 * Plain holder for a charge category's code and name, with getters and setters and no checks.
 */
package com.prironor.main.moduletransport.entity.bean;

/**
 * 费用类目：费用编码与名称
 */
public class ChargeModeBean {

    /**
     * Code and name are set independently; nothing keeps them matched.
     */
    private String chargeCode;
    private String chargeName;

    public String getChargeCode() {
        return chargeCode;
    }

    public void setChargeCode(String chargeCode) {
        this.chargeCode = chargeCode;
    }

    public String getChargeName() {
        return chargeName;
    }

    public void setChargeName(String chargeName) {
        this.chargeName = chargeName;
    }
}
