/*
 * Drives the arrival screens of the app under Robolectric against seeded server data, asserting
 * only on what the screens show. Each test logs in through AppDriver and opens a menu entry or
 * reaches a screen by tapping. It then types, scans, taps and answers dialogs through the
 * RowsScanAndDialogs helpers. Those helpers, and AppDriver.runUntil, poll until the screen catches
 * up, so the tests never wait a fixed time. The sign, voyage, goods-box and towing-task tests
 * share no state through this class; each builds its own screen.
 */
package com.prironor.main.voyage;

import static com.prironor.main.AppDriver.toast;
import static com.prironor.main.voyage.RowsScanAndDialogs.answer;
import static com.prironor.main.voyage.RowsScanAndDialogs.row;
import static com.prironor.main.voyage.RowsScanAndDialogs.scan;
import static com.prironor.main.voyage.RowsScanAndDialogs.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.AppDriver;
import com.prironor.main.AppTestBase;
import com.prironor.main.modulearrivemanage.R;
import com.prironor.main.modulearrivemanage.ui.ArriveSignActivity;
import com.prironor.main.modulearrivemanage.ui.ArriveVoyageListActivity;
import com.prironor.main.modulearrivemanage.ui.electrictowingtask.ConsignmentTaskActivity;
import com.prironor.main.modulearrivemanage.ui.electrictowingtask.ConsignmentTaskListActivity;
import com.prironor.main.modulearrivemanage.ui.goodsboxunload.GoodsBoxUnloadActivity;
import com.prironor.main.modulemain.ui.MainMenuActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Arrival (到货入库): signing what arrives, the arriving voyages, goods boxes unloaded, and the
 * towing tasks with their list and query.
 */
public class ArriveTest extends AppTestBase {

    /**
     * Casts the found view to TextView, so an id that names another kind of view throws
     * ClassCastException, and an id absent under root throws NullPointerException on getText.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Returns only after row GZ2024060003 shows in the sign list, so callers act on a loaded list;
     * if it never shows, row fails with an AssertionError listing the texts the list does show.
     */
    private static ArriveSignActivity signScreen(MainMenuActivity menu) {
        ArriveSignActivity sign = AppDriver.openFromMenu(menu, "到货入库", ArriveSignActivity.class);
        row(sign.findViewById(R.id.arriveSign_arriveSignItem_rv), "GZ2024060003");
        return sign;
    }

    /** Types a label and signs it, confirming the question asked about a typed label. */
    private static void signTyped(ArriveSignActivity sign, String label) {
        // The label is typed rather than scanned, and the test expects the screen to ask before
        // signing; answer waits for a dialog with exactly this text and fails if the screen signs
        // or refuses without asking.
        type(sign.findViewById(R.id.arriveSign_orderBarNo_et), label);
        AppDriver.click(sign.findViewById(R.id.arriveSign_arriveSign_iv));
        answer("标签" + label + "为手工录入，是否签收？", DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * Logs in afresh as admin on every call, so each towing test starts from the menu rather than
     * from a screen left over by another test.
     */
    private static ConsignmentTaskActivity taskScreen() {
        return AppDriver.openFromMenu(AppDriver.loginAs("admin", "123456"), "托运任务", ConsignmentTaskActivity.class);
    }

    @Test
    public void typedLabelIsSignedIn() {
        ArriveSignActivity sign = signScreen(AppDriver.loginAs("admin", "123456"));
        RecyclerView list = sign.findViewById(R.id.arriveSign_arriveSignItem_rv);
        // Before signing, the order's row shows 2 loaded.
        assertEquals("2", text(row(list, "GZ2024060003"), R.id.item_arrive_sign_loadQty_tv));
        // The label is the order number GZ2024060003 followed by the piece suffix 0001.
        signTyped(sign, "GZ20240600030001");
        // The row is found again on every poll rather than held, so the check reads whatever view
        // the list has bound for that order once it refreshes after the sign.
        AppDriver.runUntil(() -> "1".equals(text(row(list, "GZ2024060003"), R.id.item_arrive_sign_inventory_tv)));
        // The sign count sits outside the list, so it is read from the window's decor view.
        assertEquals("1", text(sign.getWindow().getDecorView(), R.id.arriveSign_signCount_tv));
    }

    @Test
    public void arrivingVoyageIsConfirmedAndOpenedForSigning() {
        ArriveSignActivity sign = signScreen(AppDriver.loginAs("admin", "123456"));
        // The toolbar's option text on the sign screen leads to the list of arriving voyages.
        AppDriver.click(sign.findViewById(com.prironor.main.core.R.id.toolbar_optionTv));
        ArriveVoyageListActivity voyages = AppDriver.nextScreen(ArriveVoyageListActivity.class);
        RecyclerView list = voyages.findViewById(R.id.arriveVoyageList_voyageList_rv);
        assertEquals("车次在途", text(row(list, "SN2406003"), R.id.item_arrive_voyage_list_voyageStatus_tv));
        // Checked only after row has seen SN2406003, so the list has loaded; find does not wait,
        // and before loading this assertion would pass for any data.
        assertNull(AppDriver.find(list, "SN2406001"));

        // Pressing the row's confirm button is meant to move the voyage from in transit (车次在途) to
        // arrived (车次到车), which the next line polls for.
        AppDriver.click(row(list, "SN2406003").findViewById(R.id.item_arrive_voyage_list_arriveConfirm_btn));
        AppDriver.runUntil(() -> "车次到车".equals(text(row(list, "SN2406003"), R.id.item_arrive_voyage_list_voyageStatus_tv)));
        // Tapping the confirmed voyage's row opens the sign screen again, this time limited to
        // that voyage.
        AppDriver.click(row(list, "SN2406003"));
        ArriveSignActivity onVoyage = AppDriver.nextScreen(ArriveSignActivity.class);
        // The voyage header is checked with contains, so text around the voyage number does not
        // matter.
        assertTrue(text(onVoyage.getWindow().getDecorView(), R.id.arriveSign_voyage_tv).contains("SN2406003"));
        row(onVoyage.findViewById(R.id.arriveSign_arriveSignItem_rv), "GZ2024060003");
    }

    @Test
    public void unknownTruckScannedOnTheVoyageListIsReported() {
        ArriveSignActivity sign = signScreen(AppDriver.loginAs("admin", "123456"));
        AppDriver.click(sign.findViewById(com.prironor.main.core.R.id.toolbar_optionTv));
        ArriveVoyageListActivity voyages = AppDriver.nextScreen(ArriveVoyageListActivity.class);
        // Waits for the list to load before scanning, so the scan result reaches a screen that has
        // finished its first load.
        row(voyages.findViewById(R.id.arriveVoyageList_voyageList_rv), "SN2406003");
        // TN9999 is a truck code the seeded data does not know, so the screen is expected to
        // answer with the 车辆不存在 toast.
        scan(voyages, voyages.findViewById(R.id.arriveVoyageList_scan_iv), "TN9999");
        toast("车辆不存在");
    }

    @Test
    public void checkedGoodsBoxIsUnloaded() {
        GoodsBoxUnloadActivity boxes = AppDriver.openFromMenu(AppDriver.loginAs("admin", "123456"), "货箱卸车", GoodsBoxUnloadActivity.class);
        RecyclerView list = boxes.findViewById(R.id.goodsbox_arriveSign_rv);
        // Waiting for BZ2406002 first makes sure both boxes are listed before BZ2406001 is ticked.
        row(list, "BZ2406002");
        AppDriver.click(row(list, "BZ2406001").findViewById(R.id.item_arrive_sign_select_cbx));
        AppDriver.click(boxes.findViewById(R.id.goodsbox_arriveSign_btn));
        toast("操作成功");
        // Polls until the unloaded box leaves the list, since removal follows the server's reply
        // rather than the toast.
        AppDriver.runUntil(() -> AppDriver.find(list, "BZ2406001") == null);
        row(list, "BZ2406002");
        // One box of the two is now counted as arrived.
        assertEquals("1", text(boxes.getWindow().getDecorView(), R.id.goodsbox_arriveSign_arriveCount_tv));
    }

    @Test
    public void scannedLabelStartsATaskAndScanningItAgainCompletesIt() {
        ConsignmentTaskActivity task = taskScreen();
        // The decor view is captured once and read on each poll, as the task screen stays the same
        // activity between the two scans.
        View decor = task.getWindow().getDecorView();
        // The first scan of a label with no task running starts a task, shown as 任务中 with a number
        // beginning TY and the label's destination.
        scan(task, task.findViewById(R.id.consignmentTask_scanIv), "SZ20240600010001");
        AppDriver.runUntil(() -> "任务中".equals(text(decor, R.id.consignmentTask_status)));
        assertTrue(text(decor, R.id.consignmentTask_taskNo).startsWith("TY"));
        assertEquals("广州网点", text(decor, R.id.consignmentTask_desDept));

        // Scanning the same label again ends the task, and the status returns to 等待任务.
        scan(task, task.findViewById(R.id.consignmentTask_scanIv), "SZ20240600010001");
        AppDriver.runUntil(() -> "等待任务".equals(text(decor, R.id.consignmentTask_status)));
    }

    @Test
    public void taskListShowsTheOperatorsTasksAndTheirCounts() {
        ConsignmentTaskActivity task = taskScreen();
        scan(task, task.findViewById(R.id.consignmentTask_scanIv), "SZ20240600010002");
        AppDriver.runUntil(() -> "任务中".equals(text(task.getWindow().getDecorView(), R.id.consignmentTask_status)));
        // The task number is generated by the server, so it is read from the screen and then
        // looked up in the list.
        String taskNo = text(task.getWindow().getDecorView(), R.id.consignmentTask_taskNo);
        AppDriver.click(task.findViewById(R.id.consignmentTask_search));
        ConsignmentTaskListActivity tasks = AppDriver.nextScreen(ConsignmentTaskListActivity.class);
        row(tasks.findViewById(R.id.recyclerView), taskNo);
        // Only the one task started here is counted for this operator.
        assertEquals("1", text(tasks.getWindow().getDecorView(), R.id.task_totalNo));
    }

    @Test
    public void queryDialogFiltersTheTaskList() {
        ConsignmentTaskActivity task = taskScreen();
        scan(task, task.findViewById(R.id.consignmentTask_scanIv), "SZ20240600010003");
        AppDriver.runUntil(() -> "任务中".equals(text(task.getWindow().getDecorView(), R.id.consignmentTask_status)));
        AppDriver.click(task.findViewById(R.id.consignmentTask_search));
        ConsignmentTaskListActivity tasks = AppDriver.nextScreen(ConsignmentTaskListActivity.class);
        RecyclerView list = tasks.findViewById(R.id.recyclerView);
        // Waits for the list to load by the destination 广州网点 that the new task shows.
        row(list, "广州网点");

        AppDriver.click(tasks.findViewById(com.prironor.main.core.R.id.toolbar_optionIv));
        // The query dialog opens asynchronously, so the test polls Robolectric's latest dialog
        // until one is showing.
        AppDriver.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog query = ShadowDialog.getLatestDialog();
        type(query.findViewById(R.id.consignmentTaskDialog_name), "网点文员");
        // A name with no tasks must empty both the shown total and the adapter; both are checked
        // because either could update without the other.
        AppDriver.click(query.findViewById(R.id.dconsignmentTaskDialog_search_btn));
        AppDriver.runUntil(() -> "0".equals(text(tasks.getWindow().getDecorView(), R.id.task_totalNo)) && list.getAdapter().getItemCount() == 0);

        // The second query types into the Dialog object captured earlier, so this relies on the
        // toolbar showing that same instance again.
        AppDriver.click(tasks.findViewById(com.prironor.main.core.R.id.toolbar_optionIv));
        type(query.findViewById(R.id.consignmentTaskDialog_name), "系统管理员");
        AppDriver.click(query.findViewById(R.id.dconsignmentTaskDialog_search_btn));
        AppDriver.runUntil(() -> "1".equals(text(tasks.getWindow().getDecorView(), R.id.task_totalNo)));
        row(list, "广州网点");
    }

    @Test
    public void signRefusesUnknownAndRepeatedLabels() {
        ArriveSignActivity sign = signScreen(AppDriver.loginAs("admin", "123456"));
        // An unknown label is typed without signTyped because no confirmation question comes; the
        // screen goes straight to the 不存在 toast.
        type(sign.findViewById(R.id.arriveSign_orderBarNo_et), "GZ20249999990001");
        AppDriver.click(sign.findViewById(R.id.arriveSign_arriveSign_iv));
        toast("标签GZ20249999990001不存在");
        signTyped(sign, "GZ20240600030002");
        toast("操作成功");
        // The repeated label still gets the manual-entry question first, so the duplicate is
        // refused only after it is confirmed.
        signTyped(sign, "GZ20240600030002");
        toast("标签GZ20240600030002重复签收");
    }
}
