/*
 * Plain data holder for one area record. Every field has a getter and every field except valid has
 * a setter.
 */
package com.prironor.main.modulebase.view.governorAreaJm.adapter;

/**
 * 聚盟行政区域。governorAreaJm/selectGovernorAreaJmAll 的行，缓存在 BA_GOVERNOR_AREA_JM。
 */
public class GovernorAreaJm {

    private String id;
    private String level;
    private String divisionCode;
    private String name;
    private String shortName;
    private String parentId;
    private String valid; // "1" 有效

    /**
     * The no-argument constructor leaves every field null.
     */
    public GovernorAreaJm() {
    }

    /**
     * Fills only id and name; level, division code, short name, parent id and valid stay null.
     */
    public GovernorAreaJm(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getDivisionCode() {
        return divisionCode;
    }

    public void setDivisionCode(String divisionCode) {
        this.divisionCode = divisionCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * No setter exists for this field, so an object built with either constructor returns null
     * here.
     */
    public String getValid() {
        return valid;
    }
}
