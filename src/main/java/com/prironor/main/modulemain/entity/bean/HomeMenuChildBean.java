package com.prironor.main.modulemain.entity.bean;

/**
 * 首页菜单项。code is matched against the cached permission codes; route is the ARouter path it opens.
 */
public class HomeMenuChildBean {

    private String name;
    private int menuChildIcon; // 图标资源 id
    private String code; // 权限编码
    private String route; // 路由

    public HomeMenuChildBean(String name, int menuChildIcon, String code, String route) {
        this.name = name;
        this.menuChildIcon = menuChildIcon;
        this.code = code;
        this.route = route;
    }

    public String getName() {
        return name;
    }

    public int getMenuChildIcon() {
        return menuChildIcon;
    }

    public String getCode() {
        return code;
    }

    public String getRoute() {
        return route;
    }
}
