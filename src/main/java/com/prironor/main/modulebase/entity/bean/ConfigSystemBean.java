/*
 * Holds one system parameter as a code and three value strings, each with a plain getter and
 * setter; nothing is validated or defaulted, so null and empty text pass through unchanged.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * 系统参数。systemParam/selectSystemParamListByConditions 的行，缓存在 TA_CONFIG_SYSTEM。
 */
public class ConfigSystemBean {

    private String paramCode; // 参数编码
    /**
     * paramValue, paramValue1 and paramValue2 are independent; setting one never touches the
     * others.
     */
    private String paramValue;
    private String paramValue1;
    private String paramValue2;

    public String getParamCode() {
        return paramCode;
    }

    public void setParamCode(String paramCode) {
        this.paramCode = paramCode;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public String getParamValue1() {
        return paramValue1;
    }

    public void setParamValue1(String paramValue1) {
        this.paramValue1 = paramValue1;
    }

    public String getParamValue2() {
        return paramValue2;
    }

    public void setParamValue2(String paramValue2) {
        this.paramValue2 = paramValue2;
    }
}
