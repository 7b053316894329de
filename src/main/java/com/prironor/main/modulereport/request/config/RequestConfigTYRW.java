/*
 * Request settings for a report whose title names come from the permission entry for code
 * "Z.01.04.17". Unlike the fixed "1" used by the other configs, the title query's user id is the
 * employee id of the user stored in shared preferences. There is no detail level: the detail path
 * and list id are empty strings, and the detail hook returns its input.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;

public class RequestConfigTYRW implements IRequestConfig {

    private PermissionAccess permissionAccess = new PermissionAccess(X.app());

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam param = new BaseQueryParam();
        // Reads the stored user on every call, so the id matches whichever user is stored at call
        // time.
        param.setDefineUserId(SharedPreferencesUser.getInstance().getUser(X.app()).getEmpId());
        param.setModule(permissionAccess.getPermissionByCode("Z.01.04.17").getName());// 提运任务
        param.setModuleCode(permissionAccess.getPermissionByCode("Z.01.04.17").getName());// 提运任务
        param.setModuleListId("1");
        return param;
    }

    @Override
    public String getReportDataUrl() {
        return "forkliftTask/selectForkliftTask";
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam param,String mapStr) {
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
