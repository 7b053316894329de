/*
 * Request settings for a report whose title names come from the permission entry for code
 * "Z.02.32". Rows and details use the same path. The detail step reuses the caller's sign-report
 * query, fills the date and area from a serialized key/value string and sets the query type to
 * "dept", with list id "1".
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.SignReportParam;
import com.prironor.main.modulereport.utills.DateJsonHelper;

import java.util.Map;

public class RequestConfigQSBB implements IRequestConfig {

    private PermissionAccess permissionAccess = new PermissionAccess(X.app());

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam param = new BaseQueryParam();
        param.setDefineUserId("1");
        param.setModule(permissionAccess.getPermissionByCode("Z.02.32").getName());
        param.setModuleCode(permissionAccess.getPermissionByCode("Z.02.32").getName());
        param.setModuleListId("1");
        return param;
    }

    @Override
    public String getReportDataUrl() {
        return "reportBusiness/signReport";
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam param, String mapStr) {
        // Throws ClassCastException unless param is a SignReportParam; it is changed in place and
        // returned.
        SignReportParam signParam = (SignReportParam) param;
        Map<String,String> map = DateJsonHelper.reflect(mapStr);
        signParam.setOptDate(map.get("optDate"));
        // The source key is discAreaCode while the setter is areaCode; a missing key gives null.
        signParam.setAreaCode(map.get("discAreaCode"));
        signParam.setQueryType("dept");
        return signParam;
    }

    @Override
    public String getDetailModuleListId() {
        return "1";
    }

    @Override
    public String getReportDetailUrl() {
        return "reportBusiness/signReport";
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }
}
