/*
 * Read-only pair of an area code and its display name; no method here ever assigns either field.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * 网点区域。deptArea/selectAllDeptArea 的行。
 */
public class DeptAreaBean {

    private String areaCode;
    private String areaName;

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }
}
