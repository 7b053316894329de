/*
 * Turns the department-and-date dialog into the receiving statistics query. The chosen department
 * becomes the billing department, and the date range bounds the order date. The module is the name
 * of the permission found by a fixed code.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;

import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.DiscItemSumReportQueryParam;

/**
 * 收货统计 query: the receiving department and order dates.
 */
public class ReportQueryDialogSHTJ extends ReportQueryDialogDeptDate {

    public ReportQueryDialogSHTJ(Context context) {
        super(context);
    }

    @Override
    public BaseQueryParam getQueryParam() {
        // A new parameter object is built on each call, so every query carries only the dialog's
        // current choices.
        DiscItemSumReportQueryParam queryParam = new DiscItemSumReportQueryParam();
        queryParam.setBillDeptId(getDeptId());
        queryParam.setOrderDateBgn(getDateBgn());
        queryParam.setOrderDateEnd(getDateEnd());
        // The module sent is the permission's display name, not the code itself.
        queryParam.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.01").getName());
        return queryParam;
    }
}
