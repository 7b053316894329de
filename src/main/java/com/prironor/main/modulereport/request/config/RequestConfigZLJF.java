/*
 * Request settings for a report whose title names come from the permission entry for code
 * "Z.02.33". Rows and details share one path. The detail step reuses the caller's quality query,
 * copies the creation date from a serialized key/value string and sets the query type to "area",
 * with list id "1".
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.QualityRewardParam;
import com.prironor.main.modulereport.utills.DateJsonHelper;

import java.util.Map;

public class RequestConfigZLJF implements IRequestConfig {

    private PermissionAccess permissionAccess = new PermissionAccess(X.app());

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam param = new BaseQueryParam();
        param.setDefineUserId("1");
        param.setModule(permissionAccess.getPermissionByCode("Z.02.33").getName());
        param.setModuleCode(permissionAccess.getPermissionByCode("Z.02.33").getName());
        param.setModuleListId("1");
        return param;
    }

    @Override
    public String getReportDataUrl() {
        return "reportBusiness/qualityControlReport";
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam param, String mapStr) {
        // Throws ClassCastException unless param is a QualityRewardParam; it is changed in place
        // and returned.
        QualityRewardParam qualityParam = (QualityRewardParam) param;
        Map<String,String> map = DateJsonHelper.reflect(mapStr);
        // A missing createDate key leaves the date null.
        qualityParam.setCreateDate(map.get("createDate"));
        qualityParam.setQueryType("area");
        return qualityParam;
    }

    @Override
    public String getDetailModuleListId() {
        return "1";
    }

    @Override
    public String getReportDetailUrl() {
        return "reportBusiness/qualityControlReport";
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }


}
