/*
 * Holds one fee entry as three Strings, a value with its description and its code, each read and
 * written directly by its getter and setter. The value stays text, so callers must parse it before
 * any arithmetic.
 */
package com.prironor.tms.main.modulejumeng.bean.goods;

public class FeeBean{

    private String value;
    private String feeItemDesc;
    private String feeItemCode;

    public String getFeeItemDesc() {
        return feeItemDesc;
    }

    public void setFeeItemDesc(String feeItemDesc) {
        this.feeItemDesc = feeItemDesc;
    }

    public String getFeeItemCode() {
        return feeItemCode;
    }

    public void setFeeItemCode(String feeItemCode) {
        this.feeItemCode = feeItemCode;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
