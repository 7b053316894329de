/*
 * Builds the report menu for the current user. One PermissionAccess is created from the view's
 * context, and a fixed set of report codes is tested one by one. For each code that is granted, a
 * menu entry with a label, an icon resource and that same code is added. The finished list is
 * passed to the view in a single call, so the view receives an empty list when no permission
 * matches.
 */
package com.prironor.main.modulereport.presenter;

import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.contract.ReportFragmentContract;
import com.prironor.main.modulereport.entity.bean.ReportMenuBean;

import java.util.ArrayList;
import java.util.List;

public class ReportFragmentPresenter extends BasePresenter<ReportFragmentContract.View> implements ReportFragmentContract.Presenter {

    private ReportFragmentContract.View mView;

    public ReportFragmentPresenter(ReportFragmentContract.View view) {
        this.mView = view;
    }

    @Override
    public void getReportList() {
        // Entries are appended in the order of the checks below, not in code order. For example,
        // Z.02.37, Z.02.38 and Z.02.36 come before Z.02.25, so a user holding both Z.02.36 and
        // Z.02.25 sees them in that order. To move a menu item, move its whole if block.
        List<ReportMenuBean> beanList = new ArrayList<>();
        // A new instance is created on each call and reused for every check within it.
        PermissionAccess permissionAccess = new PermissionAccess(mView.getContext());

        if (permissionAccess.hasPermissionByCode("Z.02.01")) {
            // The third argument repeats the code that was checked. Keep the two strings equal
            // when adding or changing an entry, since the code stored in the bean is the one the
            // view receives.
            beanList.add(new ReportMenuBean("收货统计", R.mipmap.rcv_icon, "Z.02.01"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.02")) {
            beanList.add(new ReportMenuBean("货量统计", R.mipmap.disc_icon, "Z.02.02"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.03")) {
            beanList.add(new ReportMenuBean("发货库存", R.mipmap.send_icon, "Z.02.03"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.04")) {
            // Several entries share the same icon resource, so the icon does not identify a
            // report; only the code string does.
            beanList.add(new ReportMenuBean("到货库存", R.mipmap.disc_icon, "Z.02.04"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.05")) {
            beanList.add(new ReportMenuBean("提货统计", R.mipmap.deliv_icon, "Z.02.05"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.06")) {
            beanList.add(new ReportMenuBean("到货库存统计", R.mipmap.disc_icon, "Z.02.06"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.07")) {
            beanList.add(new ReportMenuBean("开票信息统计", R.mipmap.kptj_icon, "Z.02.07"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.08")) {
            beanList.add(new ReportMenuBean("滞留票据", R.mipmap.zlpj_icon, "Z.02.08"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.09")) {
            beanList.add(new ReportMenuBean("始发货统计", R.mipmap.send_icon, "Z.02.09"));
        }
        // Worked case: a user granted only Z.02.01 and Z.02.15 gets a two-item list, with the
        // Z.02.01 entry first and the Z.02.15 entry second.
        if (permissionAccess.hasPermissionByCode("Z.02.15")) {
            beanList.add(new ReportMenuBean("发车统计", R.mipmap.send_icon, "Z.02.15"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.16")) {
            beanList.add(new ReportMenuBean("线路利润分成", R.mipmap.kptj_icon, "Z.02.16"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.18")) {
            beanList.add(new ReportMenuBean("运单回访", R.mipmap.kptj_icon, "Z.02.18"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.19")) {
            beanList.add(new ReportMenuBean("业务员业绩", R.mipmap.kptj_icon, "Z.02.19"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.20")) {
            beanList.add(new ReportMenuBean("开单员业绩", R.mipmap.kptj_icon, "Z.02.20"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.21")) {
            beanList.add(new ReportMenuBean("库区库存", R.mipmap.kptj_icon, "Z.02.21"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.23")) {
            beanList.add(new ReportMenuBean("应装车统计", R.mipmap.kptj_icon, "Z.02.23"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.24")) {
            beanList.add(new ReportMenuBean("应卸车统计", R.mipmap.kptj_icon, "Z.02.24"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.37")) {
            beanList.add(new ReportMenuBean("货物状态", R.mipmap.kptj_icon, "Z.02.37"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.38")) {
            beanList.add(new ReportMenuBean("货物状态统计", R.mipmap.kptj_icon, "Z.02.38"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.36")) {
            beanList.add(new ReportMenuBean("车次签到记录", R.mipmap.kptj_icon, "Z.02.36"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.25")) {
            beanList.add(new ReportMenuBean("返程中转(开)", R.mipmap.kptj_icon, "Z.02.25"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.26")) {
            beanList.add(new ReportMenuBean("返程中转(到)", R.mipmap.kptj_icon, "Z.02.26"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.27")) {
            beanList.add(new ReportMenuBean("装车员业绩", R.mipmap.kptj_icon, "Z.02.27"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.28")) {
            beanList.add(new ReportMenuBean("卸车员业绩", R.mipmap.kptj_icon, "Z.02.28"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.32")) {
            beanList.add(new ReportMenuBean("签收报表", R.mipmap.kptj_icon, "Z.02.32"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.33")) {
            beanList.add(new ReportMenuBean("质量奖罚报表", R.mipmap.kptj_icon, "Z.02.33"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.34")) {
            beanList.add(new ReportMenuBean("网点质量奖罚", R.mipmap.kptj_icon, "Z.02.34"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.35")) {
            beanList.add(new ReportMenuBean("理赔追偿表", R.mipmap.kptj_icon, "Z.02.35"));
        }
        // Called once, after all checks, with the list built above. Nothing is cached, so each
        // call to getReportList builds the list again from the permission checks.
        mView.showReportNameList(beanList);
    }
}
