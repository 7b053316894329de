/*
 * Region record that links to its parent only by code: a tree is rebuilt by matching one row's
 * parentAreaCode to another row's areaCode, and with no setters the values stay as constructed.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * 行政区域。governorArea/selectAllGovernorArea 的行，缓存在 BA_GOVERNOR_AREA。
 */
public class GovernorArea {

    private String areaCode;
    private String areaName;
    private String parentAreaCode; // 上级区域编码，省级为 "China"

    /**
     * Leaves all three fields null until something outside the class's own methods fills them.
     */
    public GovernorArea() {
    }

    public GovernorArea(String areaCode, String areaName, String parentAreaCode) {
        this.areaCode = areaCode;
        this.areaName = areaName;
        this.parentAreaCode = parentAreaCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getParentAreaCode() {
        return parentAreaCode;
    }
}
