/*
 * Reads the department and date filters into a DiscItemSumReportQueryParam for the 开票信息统计 report,
 * with the department used as the billing department.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;

import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.DiscItemSumReportQueryParam;

/**
 * 开票信息统计 query: the billing department and order dates.
 */
public class ReportQueryDialogKPXXTJ extends ReportQueryDialogDeptDate {

    public ReportQueryDialogKPXXTJ(Context context) {
        super(context);
    }

    @Override
    public BaseQueryParam getQueryParam() {
        DiscItemSumReportQueryParam queryParam = new DiscItemSumReportQueryParam();
        queryParam.setBillDeptId(getDeptId());
        queryParam.setOrderDateBgn(getDateBgn());
        queryParam.setOrderDateEnd(getDateEnd());
        // The module name comes from the same permission, Z.02.07, that RequestConfigKPXXTJ uses
        // for the report header, so the query and the header name the same module.
        queryParam.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.07").getName());
        return queryParam;
    }
}
