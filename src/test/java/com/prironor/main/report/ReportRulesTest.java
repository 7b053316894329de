/*
 * Checks three report rules against the stub server. The reports tab follows the user's report
 * rights, which are held as roleMenu fixture rows. A report whose header cannot be loaded refuses
 * its query. A query with no rows hides the table. The login, tab, report-tap and search helpers
 * come from ReportTest, so their waits apply here too.
 */
package com.prironor.main.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;

import com.prironor.main.AppDriver;
import com.prironor.main.AppTestBase;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.ui.activity.ReportActivity;
import com.prironor.stub.server.ServerFixture;
import com.prironor.stub.server.StubServer;
import com.prironor.view.form.core.SmartTable;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * What the report jobs rest on: the report rights, the header before any query, and a query
 * without rows.
 */
public class ReportRulesTest extends AppTestBase {

    @Test
    public void theReportTabListsOnlyTheReportsTheUserHasRightsTo() {
        // finance holds only the finance entries: no report at all.
        MainMenuActivity menu = AppDriver.loginAs("finance", "123456");
        AppDriver.click(menu.findViewById(com.prironor.main.modulemain.R.id.main_navigation_anaysis));
        // With no report rights, the tab shows only this toast, so the wait is on the latest
        // toast's text rather than on the list.
        AppDriver.runUntil(() -> "无报表权限，请联系管理员分配！".equals(ShadowToast.getTextOfLatestToast()));
        // Given two reports, finance sees just those two.
        ServerFixture.add("roleMenu", "{\"roleId\":\"finance\",\"permissionCode\":\"Z.02.37\"}");
        ServerFixture.add("roleMenu", "{\"roleId\":\"finance\",\"permissionCode\":\"Z.02.01\"}");
        // A fresh login and tab visit after seeding; reportsTab waits for at least one listed
        // report, which the first menu never had.
        menu = ReportTest.reportsTab("finance");
        // The texts read from the list must be exactly these two, in this order.
        assertEquals(Arrays.asList("收货统计", "货物状态"), AppDriver.texts(menu.findViewById(R.id.report_fragment_recycle)));
    }

    @Test
    public void withoutItsHeaderAReportRefusesTheQuery() {
        MainMenuActivity menu = ReportTest.reportsTab();
        // The server goes away: the report's header can't be had.
        StubServer.stop();
        // The toast count is taken before the report opens, so the wait below passes on any toast
        // shown while the screen tries to load its header.
        int toasts = ShadowToast.shownToastCount();
        ReportTest.tapReport(menu, "收货统计");
        ReportActivity report = AppDriver.nextScreen(ReportActivity.class);
        AppDriver.runUntil(() -> ShadowToast.shownToastCount() > toasts);
        // The toolbar option, which opens the query dialog elsewhere, must give the header failure
        // toast and leave no dialog showing.
        AppDriver.click(report.findViewById(R.id.toolbar_optionIv));
        AppDriver.runUntil(() -> "表头初始化失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aQueryWithoutRowsShowsNoDataAndHidesTheTable() {
        MainMenuActivity menu = ReportTest.reportsTab();
        ReportTest.tapReport(menu, "收货统计");
        ReportActivity report = AppDriver.nextScreen(ReportActivity.class);
        // The query dialog opens on its own here, so the wait is for a showing dialog before the
        // department is typed into it.
        AppDriver.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Nothing was received at 佛山网点.
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.reportDialogDeptDate_deptName_et)).setText("佛山网点");
        ReportTest.search(R.id.reportDialogDeptDate_search_btn);
        AppDriver.runUntil(() -> "暂无数据！".equals(ShadowToast.getTextOfLatestToast()));
        SmartTable table = report.findViewById(R.id.report_activity_report_table);
        // The no-data case must leave the table INVISIBLE, not VISIBLE or GONE.
        assertEquals(View.INVISIBLE, table.getVisibility());
        // The department's own receipts show the table again.
        AppDriver.click(report.findViewById(R.id.toolbar_optionIv));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.reportDialogDeptDate_deptName_et)).setText("深圳总部");
        ReportTest.search(R.id.reportDialogDeptDate_search_btn);
        // After the second query, the table must be visible again with table data set.
        AppDriver.runUntil(() -> table.getVisibility() == View.VISIBLE && table.getTableData() != null);
    }
}
