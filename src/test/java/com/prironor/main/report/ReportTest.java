package com.prironor.main.report;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.AppDriver;
import com.prironor.main.AppTestBase;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.ui.activity.BusinessIncomeReportActivity;
import com.prironor.main.modulereport.ui.activity.ReportActivity;
import com.prironor.main.modulereport.ui.activity.VolumeStatisticsActivity;
import com.prironor.view.form.core.SmartTable;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The reports tab: the report list the user has rights to, a report table filled from the
 * server, and the volume statistics with their per-department income detail.
 */
public class ReportTest extends AppTestBase {

    private static MainMenuActivity reportsTab() {
        MainMenuActivity menu = AppDriver.loginAs("admin", "123456");
        AppDriver.click(menu.findViewById(com.prironor.main.modulemain.R.id.main_navigation_anaysis));
        AppDriver.runUntil(() -> AppDriver.find(menu.findViewById(R.id.report_fragment_recycle), "收货统计") != null);
        return menu;
    }

    private static void tapReport(MainMenuActivity menu, String name) {
        View item = AppDriver.find(menu.findViewById(R.id.report_fragment_recycle), name);
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        AppDriver.click(item);
    }

    @Test
    public void reportFromTheListShowsItsTableFromTheServer() {
        MainMenuActivity menu = reportsTab();
        tapReport(menu, "收货统计");
        ReportActivity report = AppDriver.nextScreen(ReportActivity.class);
        // The query dialog opens once the report's header has come from the server.
        AppDriver.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.reportDialogDeptDate_search_btn) != null);
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.reportDialogDeptDate_search_btn));
        SmartTable table = report.findViewById(R.id.report_activity_report_table);
        AppDriver.runUntil(() -> table.getTableData() != null && !table.getTableData().getRows().isEmpty());
        assertTrue(table.getTableData().getColumns().size() > 1);
    }

    @Test
    public void volumeStatisticsLeadToTheDepartmentsIncome() {
        MainMenuActivity menu = reportsTab();
        tapReport(menu, "货量统计");
        VolumeStatisticsActivity volume = AppDriver.nextScreen(VolumeStatisticsActivity.class);
        RecyclerView list = volume.findViewById(R.id.report_volume_statistics_recycle_view);
        AppDriver.click(volume.findViewById(R.id.report_volume_statistics_inquire_btn_tv));
        AppDriver.runUntil(() -> list.getChildCount() > 0);
        AppDriver.click(list.getChildAt(0).findViewById(R.id.item_volume_root_ll));
        BusinessIncomeReportActivity income = AppDriver.nextScreen(BusinessIncomeReportActivity.class);
        RecyclerView detail = income.findViewById(R.id.report_business_income_recycle_view);
        AppDriver.runUntil(() -> detail.getChildCount() > 0);
    }
}
