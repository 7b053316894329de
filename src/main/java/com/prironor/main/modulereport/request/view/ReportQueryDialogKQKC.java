/*
 * Turns the department-and-date dialog into the stock report query. The chosen department becomes
 * the stock department, and the date range bounds the arrival time. The module is the name of the
 * permission found by a fixed code.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;

import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.DiscStockReportQueryParam;

/**
 * 库区库存 query: the stock department and arrival dates.
 */
public class ReportQueryDialogKQKC extends ReportQueryDialogDeptDate {

    public ReportQueryDialogKQKC(Context context) {
        super(context);
    }

    @Override
    public BaseQueryParam getQueryParam() {
        // A new parameter object is built on each call, so every query carries only the dialog's
        // current choices.
        DiscStockReportQueryParam queryParam = new DiscStockReportQueryParam();
        queryParam.setDiscDeptId(getDeptId());
        queryParam.setStartArriveTime(getDateBgn());
        queryParam.setEndArriveTime(getDateEnd());
        // The module sent is the permission's display name, not the code itself.
        queryParam.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.21").getName());
        return queryParam;
    }
}
