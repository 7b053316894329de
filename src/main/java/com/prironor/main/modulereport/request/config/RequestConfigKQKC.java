/*
 * Describes how one report screen is set up. getTitleParam builds the header query from the name
 * of permission Z.02.21. Rows come from report/selectWareHouseStockReport.
 * getReportDetailQueryParam returns the given param as is, ignoring mapStr. The detail id and URL
 * are empty strings, and getUsetDefaul is false.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;

/**
 * 库区库存: header by the report's permission name, no detail report.
 */
public class RequestConfigKQKC implements IRequestConfig {

    private PermissionAccess permissionAccess = new PermissionAccess(X.app());

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam param = new BaseQueryParam();
        param.setDefineUserId("1");
        // Module and module code both receive the permission's display name rather than the code
        // string; each setter looks the permission up again.
        param.setModule(permissionAccess.getPermissionByCode("Z.02.21").getName());
        param.setModuleCode(permissionAccess.getPermissionByCode("Z.02.21").getName());
        param.setModuleListId("1");
        return param;
    }

    @Override
    public String getReportDataUrl() {
        return "report/selectWareHouseStockReport";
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
