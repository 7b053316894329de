/*
 * Serializable holder for one collected charge on a contract. It carries the amount, the charge
 * category's code and name, the settlement type and the paying department's id and name, with
 * plain getters and setters and no checks.
 */
package com.prironor.main.moduletransport.entity.param;

import java.io.Serializable;

/**
 * 合同代收费用：费用类目、金额、结算方式、付款部门
 */
public class TransportChargeParam implements Serializable {

    /**
     * Kept as a double, so amounts like 0.1 are stored with binary rounding and any formatting is
     * left to the caller.
     */
    private double chargeAmount;
    private String chargeCode;
    private String chargeName;
    /**
     * Free string; this class does not limit it to any set of values.
     */
    private String chargePaidType;
    /**
     * Department id and name are set separately; nothing keeps the pair consistent.
     */
    private String chargeDeptId;
    private String chargeDeptName;

    public double getChargeAmount() {
        return chargeAmount;
    }

    public void setChargeAmount(double chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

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

    public String getChargePaidType() {
        return chargePaidType;
    }

    public void setChargePaidType(String chargePaidType) {
        this.chargePaidType = chargePaidType;
    }

    public String getChargeDeptId() {
        return chargeDeptId;
    }

    public void setChargeDeptId(String chargeDeptId) {
        this.chargeDeptId = chargeDeptId;
    }

    public String getChargeDeptName() {
        return chargeDeptName;
    }

    public void setChargeDeptName(String chargeDeptName) {
        this.chargeDeptName = chargeDeptName;
    }
}
