package com.prironor.tms.main.modulejumeng.bean;

/**
 * A special line (专线) offered for the addresses of an order.
 */
public class SpecialLineBean {

    private String specialLineCode;
    private String specialLineName;

    public String getSpecialLineCode() {
        return specialLineCode;
    }

    public String getSpecialLineName() {
        return specialLineName;
    }
}
