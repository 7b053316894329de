package com.prironor.main.modulereport.entity.bean;

/**
 * One entry of the report menu: its name (the report type), icon and permission code.
 */
public class ReportMenuBean {

    private String name;
    private int icon;
    private String code;

    public ReportMenuBean(String name, int icon, String code) {
        this.name = name;
        this.icon = icon;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
