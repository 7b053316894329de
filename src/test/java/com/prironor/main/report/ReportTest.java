/*
 * Exercises the reports tab end to end against the stub server and provides shared helpers that
 * ReportRulesTest also calls. reportsTab logs in and waits for the report list; tapReport scrolls
 * to a named entry and taps it; search waits for a query dialog and taps its search button;
 * filledTable waits for rows before returning the table. Most tests chain these in that order:
 * tab, report, search, table. Two tests instead build ReportActivity directly from an intent
 * carrying the REPORT_TYPE extra.
 */
package com.prironor.main.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.AppDriver;
import com.prironor.main.AppTestBase;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.ui.activity.BusinessIncomeReportActivity;
import com.prironor.main.modulereport.ui.activity.ReportActivity;
import com.prironor.main.modulereport.ui.activity.ReportDetailsActivity;
import com.prironor.main.modulereport.ui.activity.VolumeReportActivity;
import com.prironor.main.modulereport.ui.activity.VolumeStatisticsActivity;
import com.prironor.view.form.core.SmartTable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/**
 * The reports tab: the report list the user has rights to, a report table filled from the
 * server, a row's detail report, the volume report the volume query leads to, and the volume
 * statistics with their per-department income detail.
 */
public class ReportTest extends AppTestBase {

    /**
     * Logs user in with the fixture password, switches to the analysis tab and waits until the
     * report list has at least one child view, so callers can look up entries right away; a user
     * with no report rights never meets that wait.
     */
    static MainMenuActivity reportsTab(String user) {
        MainMenuActivity menu = AppDriver.loginAs(user, "123456");
        AppDriver.click(menu.findViewById(com.prironor.main.modulemain.R.id.main_navigation_anaysis));
        AppDriver.runUntil(() -> ((RecyclerView) menu.findViewById(R.id.report_fragment_recycle)).getChildCount() > 0);
        return menu;
    }

    /**
     * The admin variant used by every test in this class.
     */
    static MainMenuActivity reportsTab() {
        return reportsTab("admin");
    }

    /** Waits for the query dialog (it opens once the header has come) and taps its search button. */
    static void search(int searchButton) {
        // The search button must be found in the latest dialog while it is showing; a hidden
        // dialog, or one without that button, keeps the wait going.
        AppDriver.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(searchButton) != null);
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(searchButton));
    }

    /**
     * Waits until the table has data with at least one row; data that is set but has no rows keeps
     * the wait going.
     */
    static SmartTable filledTable(Activity screen) {
        SmartTable table = screen.findViewById(R.id.report_activity_report_table);
        AppDriver.runUntil(() -> table.getTableData() != null && !table.getTableData().getRows().isEmpty());
        return table;
    }

    /** A finger tap on the first column, from the bottom up, until one lands on a row. */
    private static void tapFirstColumn(SmartTable table) {
        // Scans x from 1 across the width in steps of 8 and, for each x, y from the bottom edge
        // upward in steps of 8; for a table 400 high, y runs 399, 391, and so on down to 7, then x
        // moves from 1 to 9.
        for (int x = 1; x < table.getWidth(); x += 8) {
            for (int y = table.getHeight() - 1; y > 0; y -= 8) {
                // Each tap is a down and an up at the same point, 50 ms apart, dispatched straight
                // to the table.
                long now = SystemClock.uptimeMillis();
                table.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                table.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                // Peeking leaves the started activity recorded, so the caller can still take it as
                // the next screen once the loop stops at the first tap that started one.
                if (shadowOf(AppDriver.app()).peekNextStartedActivity() != null) {
                    return;
                }
            }
        }
    }

    static void tapReport(MainMenuActivity menu, String name) {
        RecyclerView list = menu.findViewById(R.id.report_fragment_recycle);
        View item = AppDriver.find(list, name);
        // Reports further down are laid out only once the list is scrolled to them.
        for (int i = 0; item == null && i < list.getAdapter().getItemCount(); i += 4) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            item = AppDriver.find(list, name);
        }
        // Climbs from the matched text view to the list's direct child and taps that row view.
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
        search(R.id.reportDialogDeptDate_search_btn);
        // The filled table must have more than one column.
        assertTrue(filledTable(report).getTableData().getColumns().size() > 1);
    }

    @Test
    public void tappingAReportRowOpensItsDetail() {
        MainMenuActivity menu = reportsTab();
        tapReport(menu, "货物状态");
        ReportActivity report = AppDriver.nextScreen(ReportActivity.class);
        search(R.id.reportDialogHWZT_search_btn);
        // Taps into the first column until a detail screen starts, then that detail's own table is
        // awaited.
        tapFirstColumn(filledTable(report));
        ReportDetailsActivity detail = AppDriver.nextScreen(ReportDetailsActivity.class);
        // Only the tapped row's orders (one of three seeded).
        assertEquals(1, filledTable(detail).getTableData().getLineSize());
    }

    @Test
    public void volumeQueryLeadsToTheVolumeReport() {
        AppDriver.loginAs("admin", "123456");
        // The report tab opens 货量统计 as the volume statistics; the report screen's query branch for
        // it is reached with the intent the tab builds for a report.
        Intent intent = new Intent(AppDriver.app(), ReportActivity.class).putExtra("REPORT_TYPE", "货量统计");
        // Built directly so the report screen gets the volume query type; Robolectric's setup runs
        // it through create, start and resume.
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        search(R.id.reportDialogDHTJ_search_btn);
        VolumeReportActivity volume = AppDriver.nextScreen(VolumeReportActivity.class);
        // The search must finish the report screen as it opens the volume report.
        assertTrue(report.isFinishing());
        // The user's own department (深圳总部) as the unloading one: two of three seeded rows.
        assertEquals(2, filledTable(volume).getTableData().getLineSize());
    }

    @Test
    public void volumeStatisticsLeadToTheDepartmentsIncome() {
        MainMenuActivity menu = reportsTab();
        tapReport(menu, "货量统计");
        VolumeStatisticsActivity volume = AppDriver.nextScreen(VolumeStatisticsActivity.class);
        RecyclerView list = volume.findViewById(R.id.report_volume_statistics_recycle_view);
        // The inquiry button loads the statistics; the root view of the first row opens the income
        // detail for that department.
        AppDriver.click(volume.findViewById(R.id.report_volume_statistics_inquire_btn_tv));
        AppDriver.runUntil(() -> list.getChildCount() > 0);
        AppDriver.click(list.getChildAt(0).findViewById(R.id.item_volume_root_ll));
        BusinessIncomeReportActivity income = AppDriver.nextScreen(BusinessIncomeReportActivity.class);
        RecyclerView detail = income.findViewById(R.id.report_business_income_recycle_view);
        AppDriver.runUntil(() -> detail.getChildCount() > 0);

        // back on the statistics, a new search still lists every department
        AppDriver.click(volume.findViewById(R.id.report_volume_statistics_inquire_btn_tv));
        // The latest dialog right after the second tap is taken as the loading dialog; once it
        // closes, the adapter must hold three rows.
        Dialog loading = ShadowDialog.getLatestDialog();
        AppDriver.runUntil(() -> !loading.isShowing());
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void reopeningAQueryDialogAddsNoSecondLookupPerKeystroke() {
        AppDriver.loginAs("admin", "123456");
        // Each report type is paired by index with its department field id in fields.
        String[] reports = {"发车统计", "始发货统计", "提货统计"};
        int[] fields = {R.id.reportDialogFCTJ_departDeptName_et, R.id.reportDialogSFHTJ_billDeptName_et,
                R.id.reportDialogTHTJ_billDeptName_et};
        for (int i = 0; i < reports.length; i++) {
            int field = fields[i];
            Intent intent = new Intent(AppDriver.app(), ReportActivity.class).putExtra("REPORT_TYPE", reports[i]);
            ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
            AppDriver.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(field) != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // mListeners is TextView's private list of TextWatchers; its size after the first
            // opening is the baseline.
            List<?> watchers = ReflectionHelpers.getField(dialog.findViewById(field), "mListeners");
            int once = watchers.size();
            dialog.dismiss();
            // Reopening through the toolbar option must show the same dialog instance again with
            // the watcher count unchanged; the report name is the assertion message, so a failure
            // names the type.
            AppDriver.click(report.findViewById(R.id.toolbar_optionIv));
            assertTrue(dialog.isShowing());
            assertEquals(reports[i], once, watchers.size());
            dialog.dismiss();
        }
    }
}
