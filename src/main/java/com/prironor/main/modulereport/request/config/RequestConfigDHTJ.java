/*
 * Builds request settings for a report whose title query takes its names from the permission entry
 * looked up by code "Z.02.02". Its detail step narrows the caller's query to one department taken
 * from a serialized key/value string. Both the row fetch and the detail fetch go to the same path.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.DiscItemSumReportQueryParam;
import com.prironor.main.modulereport.utills.DateJsonHelper;

import java.util.Map;

public class RequestConfigDHTJ implements IRequestConfig {

    /**
     * Created when the config object is constructed, so each instance holds its own lookup.
     */
    private PermissionAccess permissionAccess = new PermissionAccess(X.app());

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam param = new BaseQueryParam();
        param.setDefineUserId("1");
        param.setModule(permissionAccess.getPermissionByCode("Z.02.02").getName());
        param.setModuleCode(permissionAccess.getPermissionByCode("Z.02.02").getName());
        param.setModuleListId(permissionAccess.getPermissionByCode("Z.02.02").getName());
        return param;
    }

    @Override
    public String getReportDataUrl() {
        return "report/selectBusinessIncomReportDtl";
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam param, String mapStr) {
        // Throws ClassCastException unless the caller passes a DiscItemSumReportQueryParam.
        DiscItemSumReportQueryParam query = (DiscItemSumReportQueryParam) param;
        Map<String, String> map = DateJsonHelper.reflect(mapStr);
        // Map.get returns null for an absent key, so a string without discDeptId leaves the
        // department set to null.
        query.setDiscDeptId(map.get("discDeptId"));
        return query;
    }

    @Override
    public String getDetailModuleListId() {
        return "businessIncomReport";
    }

    @Override
    public String getReportDetailUrl() {
        return "report/selectBusinessIncomReportDtl";
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }
}
