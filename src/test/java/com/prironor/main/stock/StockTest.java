/*
 * Drives the stock-check and returned-goods screens the way a user would. Each test logs in as
 * admin, opens a screen from the main menu, taps and types through it, and waits with
 * AppDriver.runUntil for the server's replies before it asserts on views, toasts or dialogs.
 * seedCheck must run before openList, because the list loads its checks when it opens and has to
 * find the seeded check and its one order in ServerFixture. openList and waitForRows are shared by
 * the check tests; the returned-goods tests use the order already held in the fixture data.
 */
package com.prironor.main.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.AppDriver;
import com.prironor.main.AppTestBase;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.main.modulestock.R;
import com.prironor.main.modulestock.adapter.StockCheckScanAdapter;
import com.prironor.main.modulestock.ui.ReturnGoodsActivity;
import com.prironor.main.modulestock.ui.StockCheckCreateActivity;
import com.prironor.main.modulestock.ui.StockCheckListActivity;
import com.prironor.main.modulestock.ui.StockCheckScanActivity;
import com.prironor.stub.server.ServerFixture;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/**
 * Stock checks (list, create, scan, finish) and the returned-goods scan with its duty type
 * dialog, against the server stand-in. The admin's department D001 sent order SZ2024000101
 * (3 labels).
 */
public class StockTest extends AppTestBase {

    /**
     * Logs in as admin and returns the check list opened from its menu entry. Tests that need a
     * listed check call seedCheck first, since the list's first load is what they wait on.
     */
    static StockCheckListActivity openList() {
        MainMenuActivity menu = AppDriver.loginAs("admin", "123456");
        return AppDriver.openFromMenu(menu, "发货盘点", StockCheckListActivity.class);
    }

    /** A planned dispatch check of D001 holding order SZ2024000101, as the back office keeps it. */
    static void seedCheck() {
        // Header of one check keyed S1. The detail row below points back to it through stockId, so
        // the scan screen for this check lists exactly that one order.
        ServerFixture.add("stockCheckHdr", "{\"stockId\":\"S1\",\"stockNo\":\"PD0001\",\"stockType\":\"15401\","
                + "\"stockStatus\":\"15501\",\"stockDate\":1716163200000,\"stockDeptName\":\"深圳总部\",\"stockUserName\":\"系统管理员\"}");
        // One order line with three labels in stock and none counted yet (realQty 0). A first
        // accepted scan moves the shown scanned quantity from empty to 1.
        ServerFixture.add("stockCheckDtl", "{\"stockDtlId\":\"SD1\",\"stockId\":\"S1\",\"orderId\":\"O1001\","
                + "\"orderNo\":\"SZ2024000101\",\"itemDesc\":\"服装\",\"itemQty\":3,\"stockQty\":3,\"realQty\":0,\"stockOrderType\":\"15601\"}");
    }

    /**
     * The adapter count changes before layout, so this also waits for as many laid-out child
     * views. Only then does getChildAt(0) return a bound row that callers can read or click.
     */
    static void waitForRows(RecyclerView list, int rows) {
        AppDriver.runUntil(() -> list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
    }

    @Test
    public void stockCheckIsCreatedWithTheOrdersInStock() {
        StockCheckListActivity list = openList();
        AppDriver.click(list.findViewById(R.id.stockCheckList_addStockCheck_btn));
        StockCheckCreateActivity create = AppDriver.nextScreen(StockCheckCreateActivity.class);
        // The create screen fills the type and the admin's department by itself; the test enters
        // nothing before saving.
        assertEquals("发货库存", AppDriver.text(create, R.id.stockCheckCreate_type_tv));
        assertEquals("深圳总部", AppDriver.text(create, R.id.stockCheckCreate_dept_et));
        // Saving opens the scan screen for the new check and closes the create screen, which the
        // last assertion checks through isFinishing.
        AppDriver.click(create.findViewById(R.id.stockCheckCreate_save_btn));

        StockCheckScanActivity scan = AppDriver.nextScreen(StockCheckScanActivity.class);
        // Only the prefix is checked; the rest of the new check number is not fixed by the test.
        assertTrue(AppDriver.text(scan, R.id.stockCheckScan_stockNo_tv).startsWith("PD"));
        StockCheckScanAdapter orders = (StockCheckScanAdapter) ((RecyclerView) scan.findViewById(R.id.stockCheckScan_stockOrderList_rv)).getAdapter();
        // The order list loads after the scan screen opens, so the adapter's data is read only
        // once it holds at least one order.
        AppDriver.runUntil(() -> orders.getItemCount() > 0);
        assertTrue(orders.getData().stream().anyMatch(o -> "SZ2024000101".equals(o.getOrderNo()) && o.getStockQty() == 3));
        // The count label must match however many orders the adapter holds, not a fixed number.
        assertEquals(String.valueOf(orders.getItemCount()), AppDriver.text(scan, R.id.stockCheckScan_stockCount_tv));
        assertTrue(create.isFinishing());
    }

    @Test
    public void listedCheckIsScannedAndFinished() {
        seedCheck();
        StockCheckListActivity list = openList();
        RecyclerView checks = list.findViewById(R.id.stockCheckList_stockCheckList_rv);
        waitForRows(checks, 1);
        // The seeded check is listed with the planned status text, which turns into the finished
        // text at the end of the test.
        assertTrue(AppDriver.texts(checks.getChildAt(0)).contains("计划"));
        AppDriver.click(checks.getChildAt(0).findViewById(R.id.item_stock_check_list_stockScan_btn));

        StockCheckScanActivity scan = AppDriver.nextScreen(StockCheckScanActivity.class);
        RecyclerView orders = scan.findViewById(R.id.stockCheckScan_stockOrderList_rv);
        waitForRows(orders, 1);
        ((EditText) scan.findViewById(R.id.stockCheckScan_orderBarNo_et)).setText("sz20240001010002");
        // The label was typed in lower case; the search icon submits it and the scan still counts
        // it.
        AppDriver.click(scan.findViewById(R.id.stockCheckScan_search_iv));
        // The scanned quantity changes only after the server answers, so it is awaited; the scan
        // count and the emptied input are checked after that.
        AppDriver.runUntil(() -> "1".equals(AppDriver.text(scan, R.id.stockCheckScan_scanQtv_tv)));
        assertEquals("1", AppDriver.text(scan, R.id.stockCheckScan_scanCount_tv));
        assertEquals("", AppDriver.text(scan, R.id.stockCheckScan_orderBarNo_et));

        // Finishing asks for confirmation in an AlertDialog. Pressing its positive button sends
        // the finish and then closes the scan screen.
        AppDriver.click(scan.findViewById(R.id.stockCheckScan_finish_btn));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.runUntil(scan::isFinishing);

        // Back on the list, the user pulls it to refresh.
        list.onBGARefreshLayoutBeginRefreshing(null);
        // After the refresh callback, the single row must show the finished status text in place
        // of the planned one.
        AppDriver.runUntil(() -> checks.getChildCount() == 1 && AppDriver.texts(checks.getChildAt(0)).contains("已结束"));
    }

    @Test
    public void scanRefusesUnknownAndRepeatedLabels() {
        seedCheck();
        StockCheckListActivity list = openList();
        RecyclerView checks = list.findViewById(R.id.stockCheckList_stockCheckList_rv);
        waitForRows(checks, 1);
        AppDriver.click(checks.getChildAt(0).findViewById(R.id.item_stock_check_list_stockScan_btn));
        StockCheckScanActivity scan = AppDriver.nextScreen(StockCheckScanActivity.class);
        waitForRows(scan.findViewById(R.id.stockCheckScan_stockOrderList_rv), 1);
        EditText label = scan.findViewById(R.id.stockCheckScan_orderBarNo_et);

        // The server does not know this label, so it is refused with a toast and nothing is
        // counted.
        label.setText("XX0001");
        AppDriver.click(scan.findViewById(R.id.stockCheckScan_search_iv));
        AppDriver.runUntil(() -> "标签号不存在".equals(ShadowToast.getTextOfLatestToast()));

        // The first scan of a real label, in upper case this time, is counted.
        label.setText("SZ20240001010001");
        AppDriver.click(scan.findViewById(R.id.stockCheckScan_search_iv));
        AppDriver.runUntil(() -> "1".equals(AppDriver.text(scan, R.id.stockCheckScan_scanQtv_tv)));
        // The same label submitted again is refused as already counted, and the quantity stays at
        // 1.
        label.setText("SZ20240001010001");
        AppDriver.click(scan.findViewById(R.id.stockCheckScan_search_iv));
        AppDriver.runUntil(() -> "该标签已盘点".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", AppDriver.text(scan, R.id.stockCheckScan_scanQtv_tv));
    }

    @Test
    public void returnedGoodsAreScannedAndGivenADutyType() {
        // No seed is needed here, because the scanned order is already in the fixture data.
        MainMenuActivity menu = AppDriver.loginAs("admin", "123456");
        ReturnGoodsActivity screen = AppDriver.openFromMenu(menu, "回流货扫描", ReturnGoodsActivity.class);
        ((EditText) screen.findViewById(R.id.return_goods_orderNo_et)).setText("SZ20240001010001");
        // Confirming the typed number adds one row for it, which shows its department.
        AppDriver.click(screen.findViewById(R.id.return_goods_confirm_btn));
        RecyclerView rows = screen.findViewById(R.id.return_goods_rv);
        waitForRows(rows, 1);
        assertTrue(AppDriver.texts(rows.getChildAt(0)).contains("广州网点"));

        // Tapping the row opens the duty type dialog; one option is picked and confirmed.
        AppDriver.click(rows.getChildAt(0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppDriver.click(dialog.findViewById(R.id.dialog_select_lj_tv));
        AppDriver.click(dialog.findViewById(R.id.dialog_select_confirm_btn));
        // The dialog closes at once on confirm, while the row's new duty text comes later and is
        // awaited.
        assertFalse(dialog.isShowing());
        AppDriver.runUntil(() -> rows.getChildCount() == 1 && AppDriver.texts(rows.getChildAt(0)).contains("LJ责任"));
    }

    @Test
    public void returnedGoodsScanRules() {
        MainMenuActivity menu = AppDriver.loginAs("admin", "123456");
        ReturnGoodsActivity screen = AppDriver.openFromMenu(menu, "回流货扫描", ReturnGoodsActivity.class);
        EditText no = screen.findViewById(R.id.return_goods_orderNo_et);
        // Confirming with the field empty is refused on the screen before any request, so the
        // toast is read directly without waiting.
        AppDriver.click(screen.findViewById(R.id.return_goods_confirm_btn));
        assertEquals("运单号不能为空", ShadowToast.getTextOfLatestToast());

        no.setText("SZ20240001010001");
        AppDriver.click(screen.findViewById(R.id.return_goods_confirm_btn));
        RecyclerView rows = screen.findViewById(R.id.return_goods_rv);
        waitForRows(rows, 1);
        // Confirming the same number a second time is refused as already scanned; this toast comes
        // from the server reply, so it is awaited.
        AppDriver.click(screen.findViewById(R.id.return_goods_confirm_btn));
        AppDriver.runUntil(() -> "该运单已扫描".equals(ShadowToast.getTextOfLatestToast()));

        AppDriver.click(rows.getChildAt(0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming without picking a duty type shows a toast and keeps the dialog open.
        AppDriver.click(dialog.findViewById(R.id.dialog_select_confirm_btn));
        assertEquals("请选择责任类型", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }
}
