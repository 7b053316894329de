/*
 * Plain data holder for one permission record, filled through setters or by Gson, which matches
 * JSON keys to field names. Its only behaviour beyond storing values is returning
 * permissionCodeValue as its text form.
 */
package com.prironor.main.modulebase.entity.bean;

import com.google.gson.annotations.SerializedName;

public class PermissionBean {

    private String empId;
    private String permissionType;
    private String menuId;
    private String permissionCode;
    /**
     * A missing value stays 0, the int default, while the String fields stay null.
     */
    private int sortCode;
    private String permissionCodeValue;
    /**
     * Gson binds the JSON key "class" here because class is a reserved word and cannot name a Java
     * field.
     */
    @SerializedName(value = "class")
    private String classX;
    private String permissionName;

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getPermissionType() {
        return permissionType;
    }

    public void setPermissionType(String permissionType) {
        this.permissionType = permissionType;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getPermissionCode() {
        return permissionCode;
    }

    public void setPermissionCode(String permissionCode) {
        this.permissionCode = permissionCode;
    }

    public int getSortCode() {
        return sortCode;
    }

    public void setSortCode(int sortCode) {
        this.sortCode = sortCode;
    }

    public String getPermissionCodeValue() {
        return permissionCodeValue;
    }

    public void setPermissionCodeValue(String permissionCodeValue) {
        this.permissionCodeValue = permissionCodeValue;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public String getPermissionName() {
        return permissionName;
    }

    public void setPermissionName(String permissionName) {
        this.permissionName = permissionName;
    }

    /**
     * The text form is permissionCodeValue alone, so it is null until that field is set, and two
     * beans with the same value print alike.
     */
    @Override
    public String toString() {
        return permissionCodeValue;
    }
}
