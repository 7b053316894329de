/*
 * Describes how one screen is set up. Unlike the report-prefixed configs, its permission code
 * comes from MenuPressionStatus.PRE_PAY_ACCOUNT_MANGER turned into a string, and its rows come
 * from prepayAccount/selectPrepayAccount. getTitleParam puts that permission's name in the header
 * query. getReportDetailQueryParam returns the param unchanged, the other detail hooks are empty
 * strings, and getUsetDefaul is false.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;

/**
 * 账户管理: header by the report's permission name, no detail report.
 */
public class RequestConfigYFKZHGL implements IRequestConfig {

    private PermissionAccess permissionAccess = new PermissionAccess(X.app());

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam param = new BaseQueryParam();
        param.setDefineUserId("1");
        // The enum constant's toString() result is the code handed to the permission lookup.
        // Module and module code both receive the resulting display name, and each setter repeats
        // the lookup.
        param.setModule(permissionAccess.getPermissionByCode(MenuPressionStatus.PRE_PAY_ACCOUNT_MANGER.toString()).getName());
        param.setModuleCode(permissionAccess.getPermissionByCode(MenuPressionStatus.PRE_PAY_ACCOUNT_MANGER.toString()).getName());
        param.setModuleListId("1");
        return param;
    }

    @Override
    public String getReportDataUrl() {
        return "prepayAccount/selectPrepayAccount";
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam param, String mapStr) {
        return param;
    }

    @Override
    public String getDetailModuleListId() {
        return "";
    }

    @Override
    public String getReportDetailUrl() {
        return "";
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }
}
