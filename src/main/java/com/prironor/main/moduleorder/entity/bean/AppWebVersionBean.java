package com.prironor.main.moduleorder.entity.bean;

/**
 * 系统参数 appWebVersion: the version of the back office's order pages.
 */
public class AppWebVersionBean {

    private String paramValue;

    public String getParamValue() {
        return paramValue;
    }
}
