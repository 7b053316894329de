/*
 * Groups home-screen menu entries of type HomeMenuChildBean under one title. The title is fixed at
 * construction, but the entry list can be replaced later through the setter.
 */
package com.prironor.main.modulemain.entity.bean;

import java.util.List;

/**
 * 首页菜单分组：标题和它的菜单项。
 */
public class HomeMenuBean {

    private String menuTitle;
    private List<HomeMenuChildBean> menuChildBeanList;

    public HomeMenuBean(String menuTitle, List<HomeMenuChildBean> menuChildBeanList) {
        this.menuTitle = menuTitle;
        this.menuChildBeanList = menuChildBeanList;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public List<HomeMenuChildBean> getMenuChildBeanList() {
        return menuChildBeanList;
    }

    /**
     * Stores the given list reference as it is, so later changes to that list show through
     * getMenuChildBeanList.
     */
    public void setMenuChildBeanList(List<HomeMenuChildBean> menuChildBeanList) {
        this.menuChildBeanList = menuChildBeanList;
    }
}
