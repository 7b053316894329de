/*
 * Turns the department-and-date dialog into the claim recovery query. The chosen department
 * becomes the liable department, and the date range bounds the penalty audit time. The module is
 * the name of the permission found by a fixed code.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;

import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.ClaimZcbParam;

/**
 * 理赔追偿表 query: the liable department and penalty audit dates.
 */
public class ReportQueryDialogLPZCB extends ReportQueryDialogDeptDate {

    public ReportQueryDialogLPZCB(Context context) {
        super(context);
    }

    @Override
    public BaseQueryParam getQueryParam() {
        // A new parameter object is built on each call, so every query carries only the dialog's
        // current choices.
        ClaimZcbParam queryParam = new ClaimZcbParam();
        queryParam.setDutyDeptId(getDeptId());
        queryParam.setPunishAuditTimeBegin(getDateBgn());
        queryParam.setPunishAuditTimeEnd(getDateEnd());
        // The module sent is the permission's display name, not the code itself.
        queryParam.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.35").getName());
        return queryParam;
    }
}
