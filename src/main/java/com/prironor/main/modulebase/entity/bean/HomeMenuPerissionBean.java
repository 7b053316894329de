/*
 * Menu-permission record of ten string fields. The first six, from menuId to name, each have a
 * getter and setter; path, component, title and icon have getters only, so once the object exists
 * those four can't be changed through its methods. Nothing relates the id fields to one another,
 * and no value is checked.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * 菜单权限。webMenu/selectAllWebMenuForAndroid 的行，缓存在 TA_PERMISSION。
 * The home menu shows an entry when a row carries its permissionCode (e.g. "Z.01.02");
 * name is the title the screens read back through PermissionAccess.getPermissionByCode.
 */
public class HomeMenuPerissionBean {

    private String menuId;
    private String menuParentId;
    private String permissionId;
    private String parentPermissionId;
    /**
     * Stored exactly as passed to setPermissionCode, with no trimming, case change or format
     * check.
     */
    private String permissionCode;
    private String name;
    private String path;
    private String component;
    private String title;
    private String icon;

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getMenuParentId() {
        return menuParentId;
    }

    public void setMenuParentId(String menuParentId) {
        this.menuParentId = menuParentId;
    }

    public String getPermissionId() {
        return permissionId;
    }

    public void setPermissionId(String permissionId) {
        this.permissionId = permissionId;
    }

    public String getParentPermissionId() {
        return parentPermissionId;
    }

    public void setParentPermissionId(String parentPermissionId) {
        this.parentPermissionId = parentPermissionId;
    }

    public String getPermissionCode() {
        return permissionCode;
    }

    public void setPermissionCode(String permissionCode) {
        this.permissionCode = permissionCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Without a setter, this and the three fields after it stay null unless assigned from outside
     * the class's methods.
     */
    public String getPath() {
        return path;
    }

    public String getComponent() {
        return component;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }
}
