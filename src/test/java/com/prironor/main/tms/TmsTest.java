/*
 * End-to-end UI tests of the TMS modules: dispatch tasks, order errors, receipts, write-offs and
 * dept payments. Each test starts from a login and the home menu and works through the screens
 * with AppDriver, waiting for server replies before asserting. The static helpers are shared with
 * TmsRulesTest: open logs in or reuses a menu, dialog waits for the latest showing dialog,
 * tapInDialog and pick click inside dialogs and spinner popups, and pullDown and
 * pullUpLoadsTheRest drive the refresh layouts. Where a screen hands a result to its caller, the
 * test passes it back with receiveResult before checking the caller. ServerFixture is also used
 * directly, to add extra tasks and to read back a stored task header.
 */
package com.prironor.main.tms;

import static com.prironor.main.orderpay.MenuAndRows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;

import com.prironor.main.AppDriver;
import com.prironor.main.AppTestBase;
import com.prironor.stub.server.ServerFixture;
import com.prironor.main.core.Config;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.tms.moduledeptpayment.activity.AddPaymentRecordActivity;
import com.prironor.tms.moduledeptpayment.activity.DeptPaymentDetailActivity;
import com.prironor.tms.moduledeptpayment.activity.DeptPaymentListActivity;
import com.prironor.tms.moduledeptpayment.activity.DeptPaymentSearchActivity;
import com.prironor.tms.moduledeptpayment.activity.PayInAuditListActivity;
import com.prironor.tms.moduledeptpayment.activity.PayInAuditSearchActivity;
import com.prironor.tms.moduledispatchmanage.entity.TaskManageBean;
import com.prironor.tms.moduledispatchmanage.ui.CreateTaskActivity;
import com.prironor.tms.moduledispatchmanage.ui.CreateTaskQueryActivity;
import com.prironor.tms.moduledispatchmanage.ui.IssueTaskDetailsActivity;
import com.prironor.tms.moduledispatchmanage.ui.IssueTaskListActivity;
import com.prironor.tms.moduledispatchmanage.ui.SelectTaskActivity;
import com.prironor.tms.moduledispatchmanage.ui.TaskDetailsActivity;
import com.prironor.tms.moduledispatchmanage.ui.TaskManageActivity;
import com.prironor.tms.moduledispatchmanage.ui.TaskOrderCreateActivity;
import com.prironor.tms.moduledispatchmanage.ui.TaskOrderListActivity;
import com.prironor.tms.moduledispatchmanage.ui.TaskOrderListQueryActivity;
import com.prironor.tms.moduleordererror.activity.OrderErrorAddActivity;
import com.prironor.tms.moduleordererror.activity.OrderErrorDetailsActivity;
import com.prironor.tms.moduleordererror.activity.OrderErrorManageListActivity;
import com.prironor.tms.moduleordererror.activity.OrderErrorReplyActivity;
import com.prironor.tms.modulereceipt.activity.ReceiptSendActivity;
import com.prironor.tms.modulereceipt.activity.ReceiptSendDetailsActivity;
import com.prironor.tms.modulereceipt.activity.ReceiptSendListActivity;
import com.prironor.tms.modulereceipt.activity.ReceiptSendNextActivity;
import com.prironor.tms.modulereceivepay.ui.WriteOffAccountDetailsActivity;
import com.prironor.tms.modulereceivepay.ui.WriteOffAccountListActivity;

import org.angmarch.views.NiceSpinner;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import java.util.List;

/**
 * Task orders and tasks, order errors, receipts, write-offs and dept payments, from the menu
 * against the server stand-in. Seeded: task orders DD9001/DD9002 (waiting), tasks RW9101 (not
 * issued, with DD9003), RW9102 (issued), RW9103 (received); errors of SZ2024000101 (decided) and
 * SZ2024000102 (reported), reported in June 2024; receipts of SZ2024000101/0102/0301 not sent
 * (0301 on transfer HD9101), transfer HD9102 sent; write-offs ZZ9001 (exported) and ZZ9002
 * (written off) of June 2024; dept payments of 广州网点 (not audited) and 东莞网点 (audited).
 */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp")
public class TmsTest extends AppTestBase {

    /**
     * Bounds of the period that the seeded errors, write-offs and payments fall in, typed as text
     * into the screens' date fields.
     */
    static final String JUNE_START = "2024-06-01";
    static final String JUNE_END = "2024-06-30";

    /**
     * Logs in on every call. Tests that open several screens log in once and use the overload that
     * takes the menu.
     */
    static <T extends Activity> T open(String entry, Class<T> type) {
        return open(AppDriver.loginAs("admin", "123456"), entry, type);
    }

    /** Scrolls the home menu to the entry, then taps it. */
    static <T extends Activity> T open(MainMenuActivity menu, String entry, Class<T> type) {
        return AppDriver.openFromMenu(menu, entry, type);
    }

    static void tap(Activity screen, int id) {
        AppDriver.click(screen.findViewById(id));
    }

    /**
     * Waits until the spinner shows text, taken as the sign that its entries are loaded. It then
     * opens the popup and clicks the first entry whose string form equals the wanted one; if
     * nothing matches, the test fails with the entry's name.
     */
    static void pick(NiceSpinner spinner, String entry) {
        AppDriver.runUntil(() -> spinner.getText().length() > 0);
        AppDriver.click(spinner);
        // The popup is read as the application's latest ListPopupWindow, so it has to be the one
        // this click just opened.
        ListPopupWindow list = shadowOf(AppDriver.app()).getLatestListPopupWindow();
        for (int i = 0; i < list.getListView().getAdapter().getCount(); i++) {
            if (entry.equals(String.valueOf(list.getListView().getAdapter().getItem(i)))) {
                list.performItemClick(i);
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    /**
     * Waits until no view under the list shows the text, as after a delete, a receive or a
     * filtered reload.
     */
    static void gone(View list, String text) {
        AppDriver.runUntil(() -> AppDriver.find(list, text) == null);
    }

    /** The user pulls the list down to reload it. */
    static void pullDown(Activity screen, int refreshId) {
        ((BGARefreshLayout) screen.findViewById(refreshId)).beginRefreshing();
    }

    /**
     * The latest dialog may be an earlier one that has already been dismissed, so this waits for
     * one that is showing before returning it.
     */
    static Dialog dialog() {
        AppDriver.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Clicks the view showing the text in the latest showing dialog. It does not wait for the text
     * to appear; TmsRulesTest.tapInDialog adds that wait.
     */
    static void tapInDialog(String text) {
        AppDriver.click(AppDriver.find(dialog().getWindow().getDecorView(), text));
    }

    /**
     * Waits until the screen has called finish, which the screens here do after a successful save
     * or action.
     */
    static void finished(Activity screen) {
        AppDriver.runUntil(screen::isFinishing);
    }

    // ---- dispatch manage ----

    @Test
    public void taskOrderIsCreatedFoundAndEdited() {
        // Saves a new task order, REF-NEW, to be unloaded at one dept; the create screen closes
        // once the save succeeds.
        MainMenuActivity menu = AppDriver.loginAs("admin", "123456");
        TaskOrderCreateActivity create = open(menu, "任务子单", TaskOrderCreateActivity.class);
        AppDriver.type(create, com.prironor.tms.moduledispatchmanage.R.id.task_order_create_refNo_et, "REF-NEW");
        AppDriver.type(create, com.prironor.tms.moduledispatchmanage.R.id.task_order_create_unloadDept_et, "广州网点");
        tap(create, com.prironor.tms.moduledispatchmanage.R.id.task_order_create_save_btn);
        AppDriver.toast("操作成功");
        finished(create);

        // the query screen, from the create screen's toolbar, lists it
        create = open(menu, "任务子单", TaskOrderCreateActivity.class);
        // A second create screen is opened only to reach the query screen through its toolbar
        // option.
        AppDriver.click(create.findViewById(com.prironor.main.core.R.id.toolbar_optionTv));
        TaskOrderListQueryActivity query = AppDriver.nextScreen(TaskOrderListQueryActivity.class);
        // Asks only for waiting orders, so DD9003, which is already on a task, is left out.
        pick(query.findViewById(com.prironor.tms.moduledispatchmanage.R.id.task_list_query_status_spn), "待调度");
        tap(query, com.prironor.tms.moduledispatchmanage.R.id.task_list_query_btn);
        TaskOrderListActivity list = AppDriver.nextScreen(TaskOrderListActivity.class);
        View rv = list.findViewById(com.prironor.tms.moduledispatchmanage.R.id.base_include_recycler);
        row(rv, "DD9001");
        // Three rows are expected: DD9001, DD9002 and the order just saved.
        AppDriver.runUntil(() -> ((RecyclerView) rv).getAdapter().getItemCount() == 3);
        assertNull(AppDriver.find(rv, "DD9003"));

        // editing opens the order with what was saved
        AppDriver.runUntil(() -> ((RecyclerView) rv).getChildCount() == 3);
        // The new order is taken as the third row, after the two seeded ones.
        View newRow = ((RecyclerView) rv).getChildAt(2);
        AppDriver.click(newRow.findViewById(com.prironor.tms.moduledispatchmanage.R.id.item_task_order_list_modify_btn));
        TaskOrderCreateActivity edit = AppDriver.nextScreen(TaskOrderCreateActivity.class);
        EditText refNo = edit.findViewById(com.prironor.tms.moduledispatchmanage.R.id.task_order_create_refNo_et);
        // The edit screen loads the order after it opens, so the reference number is awaited
        // before the unload dept is read.
        AppDriver.runUntil(() -> "REF-NEW".contentEquals(refNo.getText()));
        assertEquals("广州网点", ((TextView) edit.findViewById(com.prironor.tms.moduledispatchmanage.R.id.task_order_create_unloadDept_et)).getText().toString());
    }

    @Test
    public void waitingOrdersBecomeATask() {
        MainMenuActivity menu = AppDriver.loginAs("admin", "123456");
        CreateTaskQueryActivity query = open(menu, "创建任务", CreateTaskQueryActivity.class);
        tap(query, com.prironor.tms.moduledispatchmanage.R.id.create_task_query_btn);
        SelectTaskActivity select = AppDriver.nextScreen(SelectTaskActivity.class);
        View rv = select.findViewById(com.prironor.tms.moduledispatchmanage.R.id.base_include_recycler);
        // DD9001 and DD9002 are offered for a new task, but DD9003 is not.
        View order = row(rv, "DD9001");
        row(rv, "DD9002");
        assertNull(AppDriver.find(rv, "DD9003"));
        // Ticking one order sets the selected count to 1 before next is pressed.
        AppDriver.click(order.findViewById(com.prironor.tms.moduledispatchmanage.R.id.item_select_task_list_select_cb));
        assertEquals("1", ((TextView) select.findViewById(com.prironor.tms.moduledispatchmanage.R.id.select_task_selected_order)).getText().toString());
        tap(select, com.prironor.tms.moduledispatchmanage.R.id.select_task_next_btn);
        CreateTaskActivity create = AppDriver.nextScreen(CreateTaskActivity.class);
        // a truck is picked, then another plate typed: the picked truck's driver goes with it
        AppDriver.pick(create, com.prironor.tms.moduledispatchmanage.R.id.create_task_truck_code_et, "粤A");
        // Picking a truck from the suggestions fills the driver field from that truck.
        assertEquals("李师傅", AppDriver.text(create, com.prironor.tms.moduledispatchmanage.R.id.create_task_truck_driver_et));
        // Typing a different plate empties the driver field, so the save must not carry the driver
        // of the truck picked earlier.
        AppDriver.type(create, com.prironor.tms.moduledispatchmanage.R.id.create_task_truck_code_et, "粤B12345");
        assertEquals("", AppDriver.text(create, com.prironor.tms.moduledispatchmanage.R.id.create_task_truck_driver_et));
        tap(create, com.prironor.tms.moduledispatchmanage.R.id.create_task_save_btn);
        AppDriver.toast("操作成功");
        finished(create);
        // Reads the most recently stored task header with the typed plate; it must hold no
        // driverName field at all.
        List<JsonObject> stored = ServerFixture.find("dispatchHdr", "truckCode", "粤B12345");
        assertFalse(stored.get(stored.size() - 1).has("driverName"));

        // the new task waits to be issued; its order is no longer offered
        IssueTaskListActivity issue = open(menu, "下发任务", IssueTaskListActivity.class);
        View tasks = issue.findViewById(com.prironor.tms.moduledispatchmanage.R.id.base_include_recycler);
        row(tasks, "RW9101");
        // The issue list now holds RW9101 and the new task, two rows waiting to be issued.
        AppDriver.runUntil(() -> ((RecyclerView) tasks).getAdapter().getItemCount() == 2);
        assertTrue(AppDriver.texts(tasks).contains("120.0"));
    }

    @Test
    public void editedTaskOrderKeepsItsTruckType() throws Exception {
        MainMenuActivity menu = AppDriver.loginAs("admin", "123456");
        // Starting the screen directly with an orderNo extra opens DD9001 for editing without
        // going through the list.
        menu.startActivity(new Intent(menu, TaskOrderCreateActivity.class).putExtra("orderNo", "DD9001"));
        TaskOrderCreateActivity edit = AppDriver.nextScreen(TaskOrderCreateActivity.class);
        // The loaded truck code shows that the order has been fetched; only then is the parameter
        // the save would send built and read.
        AppDriver.runUntil(() -> "粤B12345".equals(AppDriver.text(edit, com.prironor.tms.moduledispatchmanage.R.id.task_order_create_truckCode_et)));
        // what the save sends
        assertEquals("TT01", ConvertMapUtils.objectToMap(edit.getCreateParam()).get("truckTypeId"));
    }

    @Test
    public void taskIsIssuedFromItsDetails() {
        // RW9101 waits to be issued and carries order DD9003.
        IssueTaskListActivity list = open("下发任务", IssueTaskListActivity.class);
        int rv = com.prironor.tms.moduledispatchmanage.R.id.base_include_recycler;
        AppDriver.click(row(list, rv, "RW9101"));
        IssueTaskDetailsActivity details = AppDriver.nextScreen(IssueTaskDetailsActivity.class);
        row(details, com.prironor.tms.moduledispatchmanage.R.id.issue_task_details_rv, "DD9003");
        assertEquals("待下发", ((TextView) details.findViewById(com.prironor.tms.moduledispatchmanage.R.id.issue_task_details_title_status_tv)).getText().toString());
        // Issuing from the details screen succeeds and closes that screen.
        tap(details, com.prironor.tms.moduledispatchmanage.R.id.issue_task_details_issue_task_btn);
        AppDriver.toast("操作成功");
        finished(details);

        // The list is reloaded after the details close. With RW9101 issued, nothing is left to
        // show, so the no-data toast appears and the row is gone.
        pullDown(list, com.prironor.tms.moduledispatchmanage.R.id.base_include_refreshLayout);
        AppDriver.toast("暂无数据！");
        assertNull(AppDriver.find(list.findViewById(rv), "RW9101"));
    }

    @Test
    public void driverReceivesATaskAndSeesItsOrders() {
        // RW9102 is issued and waits to be received on the screen's first tab.
        TaskManageActivity manage = open("调度任务", TaskManageActivity.class);
        int rv = com.prironor.tms.moduledispatchmanage.R.id.base_include_recycler;
        View task = row(manage, rv, "RW9102");
        // The QR icon opens a dialog with an image view, which is dismissed before the task is
        // received.
        AppDriver.click(task.findViewById(com.prironor.tms.moduledispatchmanage.R.id.item_task_manage_list_qrCode_iv));
        assertNotNull(dialog().findViewById(com.prironor.tms.moduledispatchmanage.R.id.id_dialog_content_iv));
        dialog().dismiss();
        // Receiving succeeds and the task leaves the first tab.
        AppDriver.click(task.findViewById(com.prironor.tms.moduledispatchmanage.R.id.item_task_manage_list_receive_btn));
        AppDriver.toast("操作成功");
        gone(manage.findViewById(rv), "RW9102");

        // on the received tab, with its order in the details
        View tab = AppDriver.find(manage.findViewById(com.prironor.tms.moduledispatchmanage.R.id.task_tab_layout), "已接单");
        // The tab's text view has no click listener of its own, so the loop climbs its parents up
        // to the view that handles the click.
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        AppDriver.click(tab);
        // that tab was loaded with the screen: the user pulls it down to reload
        BGARefreshLayout receivedTab = (BGARefreshLayout) row(manage.getWindow().getDecorView(), "RW9103").getParent().getParent();
        // The received tab's refresh layout is found two parents above its known row, RW9103. It
        // was loaded before the receive, so it is refreshed to pick up RW9102.
        receivedTab.beginRefreshing();
        View received = row(receivedTab, "RW9102");
        AppDriver.click(received);
        TaskDetailsActivity details = AppDriver.nextScreen(TaskDetailsActivity.class);
        // The details list the task's order DD9004 and show the driver's name and mobile together
        // as one text.
        row(details, com.prironor.tms.moduledispatchmanage.R.id.task_details_rv, "DD9004");
        assertEquals("张师傅  13700000001", ((TextView) details.findViewById(com.prironor.tms.moduledispatchmanage.R.id.task_details_driver_mobile_tv)).getText().toString());
    }

    @Test
    public void recreatedTaskScreenShowsEachTabOnceAndTheChosenOne() {
        AppDriver.loginAs("admin", "123456");
        // setup takes the activity through create, start and resume; tab 1 is then chosen on its
        // tab layout.
        ActivityController<TaskManageActivity> screen = Robolectric.buildActivity(TaskManageActivity.class).setup();
        ((CommonTabLayout) screen.get().findViewById(com.prironor.tms.moduledispatchmanage.R.id.task_tab_layout)).setCurrentTab(1);
        // a configuration change (e.g. the device turned) builds the screen again
        TaskManageActivity manage = screen.recreate().get();
        // After recreation there must be exactly five fragments, one per tab, with no second set
        // added beside the restored ones.
        assertEquals(5, manage.getSupportFragmentManager().getFragments().size());
        // The recreated screen shows tab 0 again, and its list holding RW9102 is visible.
        assertEquals(0, ((CommonTabLayout) manage.findViewById(com.prironor.tms.moduledispatchmanage.R.id.task_tab_layout)).getCurrentTab());
        assertTrue(row(manage.getWindow().getDecorView(), "RW9102").isShown());
    }

    /** The stand-in gets 25 more tasks of the status, RW8000 to RW8024. */
    static void moreTasks(String status) {
        // Adds 25 task headers with only an id, a number and a status set; for example i = 3 gives
        // id T83 and number RW8003.
        for (int i = 0; i < 25; i++) {
            ServerFixture.add("dispatchHdr", "{\"dispatchId\": \"T8" + i + "\", \"dispatchNo\": \"RW" + (8000 + i)
                    + "\", \"dispatchStatus\": \"" + status + "\"}");
        }
    }

    /** A task list shows its first 20 rows; the user pulls it up and it shows all 26, each once. */
    static void pullUpLoadsTheRest(BGARefreshLayout refresh, RecyclerView rv) {
        // The first page holds 20 rows. Loading more asks for the next page and appends it to the
        // adapter.
        AppDriver.runUntil(() -> rv.getAdapter().getItemCount() == 20);
        refresh.beginLoadingMore();
        AppDriver.runUntil(() -> rv.getAdapter().getItemCount() > 20);
        List<?> rows = ((BGARecyclerViewAdapter<?>) rv.getAdapter()).getData();
        // The 25 added tasks plus the one seeded task of the status make 26. Counting both
        // distinct numbers and rows shows that no row was appended twice.
        assertEquals(26, rows.stream().map(r -> ((TaskManageBean) r).getDispatchNo()).distinct().count());
        assertEquals(26, rows.size());
    }

    @Test
    public void issueListPullsUpItsNextPage() {
        moreTasks("68806");
        IssueTaskListActivity list = open("下发任务", IssueTaskListActivity.class);
        RecyclerView rv = list.findViewById(com.prironor.tms.moduledispatchmanage.R.id.base_include_recycler);
        pullUpLoadsTheRest(list.findViewById(com.prironor.tms.moduledispatchmanage.R.id.base_include_refreshLayout), rv);

        // a task looked up by its number then shows alone
        AppDriver.type(list, com.prironor.tms.moduledispatchmanage.R.id.task_no_et, "RW8003");
        // Searching RW8003 by number replaces the list with that one task. The wait is on the
        // count leaving 26, since the old rows stay until the reply arrives.
        tap(list, com.prironor.tms.moduledispatchmanage.R.id.task_inquire_btn_tv);
        AppDriver.runUntil(() -> rv.getAdapter().getItemCount() != 26);
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void taskManageTabPullsUpItsNextPage() {
        moreTasks("68801");
        TaskManageActivity manage = open("调度任务", TaskManageActivity.class);
        // The RecyclerView is the parent of a known row on the first tab, and that RecyclerView's
        // parent is the tab's refresh layout.
        RecyclerView rv = (RecyclerView) row(manage, com.prironor.tms.moduledispatchmanage.R.id.base_include_recycler, "RW9102").getParent();
        pullUpLoadsTheRest((BGARefreshLayout) rv.getParent(), rv);
    }

    // ---- order errors ----

    static OrderErrorManageListActivity errorsOfJune() {
        // Opens the error list and filters it to June through the toolbar query dialog. It returns
        // only after SZ2024000101 is listed, so callers get a loaded list.
        OrderErrorManageListActivity list = open("异常管理", OrderErrorManageListActivity.class);
        AppDriver.click(list.findViewById(com.prironor.main.core.R.id.toolbar_optionIv));
        Dialog query = dialog();
        ((TextView) query.findViewById(com.prironor.tms.moduleordererror.R.id.dialog_order_error_query_up_time_bgn_et)).setText(JUNE_START);
        ((TextView) query.findViewById(com.prironor.tms.moduleordererror.R.id.dialog_order_error_query_up_time_end_et)).setText(JUNE_END);
        AppDriver.click(query.findViewById(com.prironor.tms.moduleordererror.R.id.dialog_order_error_query_btn));
        row(list, com.prironor.tms.moduleordererror.R.id.order_error_manage_list_recyclerView, "SZ2024000101");
        return list;
    }

    @Test
    public void errorIsQueriedOpenedAndClosed() {
        OrderErrorManageListActivity list = errorsOfJune();
        int rv = com.prironor.tms.moduleordererror.R.id.order_error_manage_list_recyclerView;
        View error = row(list, rv, "SZ2024000101");
        // The decided error is opened; the reported one must be listed as well.
        assertTrue(AppDriver.texts(error).contains("已定责"));
        row(list, rv, "SZ2024000102");
        AppDriver.click(error);
        OrderErrorDetailsActivity details = AppDriver.nextScreen(OrderErrorDetailsActivity.class);
        TextView type = details.findViewById(com.prironor.tms.moduleordererror.R.id.order_error_details_error_type_tv);
        // Details load after the screen opens, so the error type and the bill dept are awaited,
        // and a duty row naming a dept must appear.
        AppDriver.runUntil(() -> "货物破损".contentEquals(type.getText()));
        row(details, com.prironor.tms.moduleordererror.R.id.order_error_details_rv, "广州网点");
        TextView billDept = details.findViewById(com.prironor.tms.moduleordererror.R.id.order_error_details_billDept_tv);
        AppDriver.runUntil(() -> "深圳总部".contentEquals(billDept.getText()));

        // a reply, then closing the case
        tap(details, com.prironor.tms.moduleordererror.R.id.order_error_details_reply_btn);
        // Confirming the reply sets a result on the reply screen. That result is passed to the
        // details screen, which then shows success and closes.
        OrderErrorReplyActivity reply = AppDriver.nextScreen(OrderErrorReplyActivity.class);
        AppDriver.type(reply, com.prironor.tms.moduleordererror.R.id.order_error_reply_content_et, "已联系收货人");
        tap(reply, com.prironor.tms.moduleordererror.R.id.order_error_reply_confirm_btn);
        shadowOf(details).receiveResult(new Intent(details, OrderErrorReplyActivity.class), Activity.RESULT_OK, shadowOf(reply).getResultIntent());
        AppDriver.toast("操作成功");
        finished(details);

        // A reopened details screen closes the case. After a pull-down, the row shows the closed
        // status.
        AppDriver.click(row(list, rv, "SZ2024000101"));
        details = AppDriver.nextScreen(OrderErrorDetailsActivity.class);
        tap(details, com.prironor.tms.moduleordererror.R.id.order_error_details_over_btn);
        finished(details);
        pullDown(list, com.prironor.tms.moduleordererror.R.id.order_error_manage_list_refreshLayout);
        AppDriver.runUntil(() -> AppDriver.texts(row(list, rv, "SZ2024000101")).contains("已结案"));
    }

    @Test
    public void appealDialogHoldsOnlyItsOwnPhotos() throws Exception {
        OrderErrorManageListActivity list = errorsOfJune();
        int rv = com.prironor.tms.moduleordererror.R.id.order_error_manage_list_recyclerView;
        // A 40 by 30 PNG written to the cache dir serves as the photo returned from the gallery.
        java.io.File photo = new java.io.File(list.getCacheDir(), "appeal.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // a photo picked in a cancelled appeal, then one in the next appeal: that one holds one photo
        for (int appeal = 0; appeal < 2; appeal++) {
            // Each appeal dialog starts with one tile; tapping it starts a gallery pick for a
            // result from the list activity.
            AppDriver.click(row(list, rv, "SZ2024000101").findViewById(com.prironor.tms.moduleordererror.R.id.item_order_error_manage_appeal_btn));
            Dialog dialog = dialog();
            RecyclerView photos = dialog.findViewById(com.prironor.tms.moduleordererror.R.id.dialog_orderError_photo_gridView);
            AppDriver.runUntil(() -> photos.getChildCount() == 1);
            AppDriver.click(photos.getChildAt(0).findViewById(com.prironor.main.modulebase.R.id.base_item_image_photo_iv));
            // The pick was started from the list activity, so the selection with the photo path is
            // delivered back to it.
            Intent gallery = shadowOf(list).getNextStartedActivityForResult().intent;
            shadowOf(list).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra(com.zhihu.matisse.Matisse.EXTRA_RESULT_SELECTION_PATH, new java.util.ArrayList<>(List.of(photo.getAbsolutePath()))));
            // One picked photo plus the starting tile makes 2. If a photo kept from the cancelled
            // first appeal were carried over, the second round would reach 3.
            AppDriver.runUntil(() -> photos.getAdapter().getItemCount() > 1);
            assertEquals(2, photos.getAdapter().getItemCount());
            // Cancelling the dialog ends this round before the next appeal is opened.
            AppDriver.click(dialog.findViewById(com.prironor.tms.moduleordererror.R.id.dialog_orderError_cancel_btn));
        }
    }

    @Test
    public void errorWithItsDutiesReachesItsDetails() {
        OrderErrorManageListActivity list = errorsOfJune();
        AppDriver.click(row(list, com.prironor.tms.moduleordererror.R.id.order_error_manage_list_recyclerView, "SZ2024000101"));
        Intent started = AppDriver.nextScreen(OrderErrorDetailsActivity.class).getIntent();
        // the system parcels every intent it starts; the error carries a duty detail
        Parcel parcel = Parcel.obtain();
        // writeToParcel throws if an extra cannot be written, so reaching recycle is the check and
        // no assertion is needed.
        started.writeToParcel(parcel, 0);
        parcel.recycle();
    }

    @Test
    public void reportedErrorIsListed() {
        // Same shared switch as in TmsRulesTest; the finally block sets it back to false.
        Config.orderErrorReplyMore = true;
        try {
            OrderErrorManageListActivity list = open("异常管理", OrderErrorManageListActivity.class);
            tap(list, com.prironor.tms.moduleordererror.R.id.order_error_manage_list_add_btn);
            OrderErrorAddActivity add = AppDriver.nextScreen(OrderErrorAddActivity.class);
            EditText orderNo = add.findViewById(com.prironor.tms.moduleordererror.R.id.orderErrorAdd_orderNo_et);
            orderNo.setText("SZ2024000301");
            // Sending the search IME action looks up the order; the shipping dept filling in shows
            // that the lookup has finished.
            orderNo.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            TextView billDept = add.findViewById(com.prironor.tms.moduleordererror.R.id.base_exception_shipping_dept_tv);
            AppDriver.runUntil(() -> billDept.getText().length() > 0);
            pick(add.findViewById(com.prironor.tms.moduleordererror.R.id.orderErrorAdd_type_spn), "货物丢失");
            AppDriver.type(add, com.prironor.tms.moduleordererror.R.id.orderErrorAdd_remark_edit, "整件未到");
            // The new error gets a type and a remark, then confirm saves it and closes the add
            // screen.
            tap(add, com.prironor.tms.moduleordererror.R.id.orderErrorAdd_confirm_btn);
            AppDriver.toast("操作成功");
            finished(add);

            // today's errors (the list's first view) now hold it
            pullDown(list, com.prironor.tms.moduleordererror.R.id.order_error_manage_list_refreshLayout);
            // After a pull-down, the new error is listed as reported with the type that was
            // picked.
            View error = row(list, com.prironor.tms.moduleordererror.R.id.order_error_manage_list_recyclerView, "SZ2024000301");
            assertTrue(AppDriver.texts(error).contains("已上报"));
            assertTrue(AppDriver.texts(error).contains("货物丢失"));
        } finally {
            Config.orderErrorReplyMore = false;
        }
    }

    // ---- receipts ----

    @Test
    public void receiptsAreSentAsATransfer() {
        ReceiptSendListActivity list = open("回单发出", ReceiptSendListActivity.class);
        int rv = com.prironor.tms.modulereceipt.R.id.base_include_recycler;
        // The sent transfer HD9102 is listed before a new one is added.
        row(list, rv, "HD9102");
        tap(list, com.prironor.tms.modulereceipt.R.id.receipt_send_list_add_btn);
        ReceiptSendActivity send = AppDriver.nextScreen(ReceiptSendActivity.class);
        View receipt = row(send, rv, "SZ2024000101");
        row(send, rv, "SZ2024000301");
        // SZ2024000302 is not offered for sending, while SZ2024000101 and SZ2024000301 are.
        assertNull(AppDriver.find(send.findViewById(rv), "SZ2024000302"));
        // One receipt is ticked, then next opens the step where the arrival dept and title are
        // typed before confirming.
        AppDriver.click(receipt.findViewById(com.prironor.tms.modulereceipt.R.id.item_receipt_send_scan_select_cbx));
        tap(send, com.prironor.tms.modulereceipt.R.id.receipt_send_next_btn);
        ReceiptSendNextActivity next = AppDriver.nextScreen(ReceiptSendNextActivity.class);
        AppDriver.type(next, com.prironor.tms.modulereceipt.R.id.receipt_create_disc_place_name_at, "广州网点");
        AppDriver.type(next, com.prironor.tms.modulereceipt.R.id.receipt_create_receipt_titles_et, "广州回单");
        tap(next, com.prironor.tms.modulereceipt.R.id.receipt_create_confirm_btn);
        finished(next);

        // the new transfer is sent and holds the receipt
        pullDown(list, com.prironor.tms.modulereceipt.R.id.base_include_refreshLayout);
        // The new transfer is found by its title and shows as sent; its details list the receipt.
        View transfer = row(list, rv, "广州回单");
        assertTrue(AppDriver.texts(transfer).contains("已发出"));
        AppDriver.click(transfer);
        ReceiptSendDetailsActivity details = AppDriver.nextScreen(ReceiptSendDetailsActivity.class);
        row(details, rv, "SZ2024000101");
    }

    @Test
    public void queryDialogFindsTheUnsentTransferWhichReopens() {
        ReceiptSendListActivity list = open("回单发出", ReceiptSendListActivity.class);
        int rv = com.prironor.tms.modulereceipt.R.id.base_include_recycler;
        row(list, rv, "HD9102");
        // The toolbar icon opens the query dialog, where the June period and a status are set.
        AppDriver.click(list.findViewById(com.prironor.main.core.R.id.toolbar_optionIv));
        Dialog query = dialog();
        ((TextView) query.findViewById(com.prironor.tms.modulereceipt.R.id.receipt_query_orderDateBgn_et)).setText(JUNE_START);
        ((TextView) query.findViewById(com.prironor.tms.modulereceipt.R.id.receipt_query_orderDateEnd_et)).setText(JUNE_END);
        NiceSpinner status = query.findViewById(com.prironor.tms.modulereceipt.R.id.receipt_query_transport_status_sp);
        // Filtered to not sent, the query removes the sent HD9102 from the list.
        pick(status, "未发出");
        AppDriver.click(query.findViewById(com.prironor.tms.modulereceipt.R.id.receipt_query_query_bt));
        gone(list.findViewById(rv), "HD9102");
        // Opening HD9101 reopens the send screen with exactly its one receipt.
        AppDriver.click(row(list, rv, "HD9101"));
        ReceiptSendActivity send = AppDriver.nextScreen(ReceiptSendActivity.class);
        row(send, rv, "SZ2024000301");
        AppDriver.runUntil(() -> ((RecyclerView) send.findViewById(rv)).getAdapter().getItemCount() == 1);
    }

    // ---- write-offs ----

    @Test
    public void writeOffsOfAPeriodAndTheirWaybills() {
        WriteOffAccountListActivity list = open("垫付运费", WriteOffAccountListActivity.class);
        // The list's first load finds nothing; the June search fills it.
        AppDriver.toast("暂无数据！");
        AppDriver.type(list, com.prironor.tms.modulereceivepay.R.id.top_search_date_bgn_et, JUNE_START);
        AppDriver.type(list, com.prironor.tms.modulereceivepay.R.id.top_search_date_end_et, JUNE_END);
        tap(list, com.prironor.tms.modulereceivepay.R.id.top_search_query_btn);
        int rv = com.prironor.tms.modulereceivepay.R.id.base_include_recycler;
        row(list, rv, "中国建设银行");
        View exported = row(list, rv, "中国工商银行");
        assertEquals("450.0", ((TextView) list.findViewById(com.prironor.tms.modulereceivepay.R.id.id_list_bottom_dffTotal_tv)).getText().toString());
        // The exported write-off opens its details, which list its two waybills and show the
        // exported flag.
        AppDriver.click(exported);
        WriteOffAccountDetailsActivity details = AppDriver.nextScreen(WriteOffAccountDetailsActivity.class);
        row(details, rv, "SZ2024000101");
        row(details, rv, "SZ2024000102");
        assertEquals("已导出", ((TextView) details.findViewById(com.prironor.tms.modulereceivepay.R.id.top_isDc_tv)).getText().toString());
    }

    // ---- dept payments ----

    @Test
    public void paymentIsAddedToADeptPaymentWhichIsThenAudited() {
        DeptPaymentSearchActivity search = open("部门回款单", DeptPaymentSearchActivity.class);
        AppDriver.type(search, com.prironor.tms.moduledeptpayment.R.id.payInAuditSearch_auditDateBgn_et, JUNE_START);
        AppDriver.type(search, com.prironor.tms.moduledeptpayment.R.id.payInAuditSearch_auditDateEnd_et, JUNE_END);
        tap(search, com.prironor.tms.moduledeptpayment.R.id.payInAuditSearch_search_btn);
        DeptPaymentListActivity list = AppDriver.nextScreen(DeptPaymentListActivity.class);
        int rv = com.prironor.tms.moduledeptpayment.R.id.deptPaymentList_recyclerView;
        // Both June payments are listed; the not-audited one gets a new record.
        row(list, rv, "东莞网点");
        View payment = row(list, rv, "广州网点");
        AppDriver.click(payment.findViewById(com.prironor.tms.moduledeptpayment.R.id.item_dept_payment_list_addPayment_btn));
        DeptPaymentDetailActivity detail = AppDriver.nextScreen(DeptPaymentDetailActivity.class);
        int records = com.prironor.tms.moduledeptpayment.R.id.deptPaymentDetail_paymentRecord_rcv;
        // Its details already hold one record, in cash.
        row(detail, records, "现金");
        tap(detail, com.prironor.tms.moduledeptpayment.R.id.deptPaymentDetail_addPayment_btn);
        AddPaymentRecordActivity add = AppDriver.nextScreen(AddPaymentRecordActivity.class);
        // A record of 200 through another channel is saved, and the add screen closes.
        pick(add.findViewById(com.prironor.tms.moduledeptpayment.R.id.addPaymentRecord_paidChannel_spn), "微信");
        AppDriver.type(add, com.prironor.tms.moduledeptpayment.R.id.addPaymentRecord_paidAmount_et, "200");
        AppDriver.type(add, com.prironor.tms.moduledeptpayment.R.id.addPaymentRecord_paidTime_et, "2024-06-21");
        tap(add, com.prironor.tms.moduledeptpayment.R.id.addPaymentRecord_save_btn);
        AppDriver.toast("操作成功");
        finished(add);

        // The add screen's OK result is handed back with no data; the details then show the new
        // record's row, which is awaited.
        shadowOf(detail).receiveResult(new Intent(detail, AddPaymentRecordActivity.class), Activity.RESULT_OK, null);
        row(detail, records, "微信");
        // Auditing closes the details, and its OK result is handed back to the list.
        tap(detail, com.prironor.tms.moduledeptpayment.R.id.deptPaymentDetail_audit_btn);
        finished(detail);
        shadowOf(list).receiveResult(new Intent(list, DeptPaymentDetailActivity.class), Activity.RESULT_OK, null);
        AppDriver.runUntil(() -> AppDriver.texts(row(list, rv, "广州网点")).contains("已审核"));
        // 500.0 is read only after the audited status has been awaited, so it comes from the
        // reloaded row.
        assertTrue(AppDriver.texts(row(list, rv, "广州网点")).contains("500.0"));
    }

    @Test
    public void payInAuditListShowsTheSearchedPeriodAndASummary() {
        PayInAuditListActivity list = open("缴款审核", PayInAuditListActivity.class);
        int rv = com.prironor.tms.moduledeptpayment.R.id.deptPaymentList_recyclerView;
        // The toolbar icon opens the search screen, which returns its filter as a result.
        AppDriver.click(list.findViewById(com.prironor.main.core.R.id.toolbar_optionIv));
        PayInAuditSearchActivity search = AppDriver.nextScreen(PayInAuditSearchActivity.class);
        AppDriver.type(search, com.prironor.tms.moduledeptpayment.R.id.payInAuditSearch_auditDateBgn_et, JUNE_START);
        AppDriver.type(search, com.prironor.tms.moduledeptpayment.R.id.payInAuditSearch_auditDateEnd_et, JUNE_END);
        pick(search.findViewById(com.prironor.tms.moduledeptpayment.R.id.payInAuditSearch_auditStatus_spn), "已审核");
        tap(search, com.prironor.tms.moduledeptpayment.R.id.payInAuditSearch_search_btn);
        finished(search);
        // The search screen's result intent is passed back to the list, which then loads the
        // audited June payments.
        shadowOf(list).receiveResult(new Intent(list, PayInAuditSearchActivity.class), Activity.RESULT_OK, shadowOf(search).getResultIntent());
        View payment = row(list, rv, "东莞网点");
        // Only the audited dept is listed, and the not-audited one is filtered out.
        assertNull(AppDriver.find(list.findViewById(rv), "广州网点"));
        AppDriver.click(payment);
        // Tapping the row and then its right-hand part opens the summary.
        tap(list, com.prironor.tms.moduledeptpayment.R.id.item_pay_in_audit_ci_right_ll);
        TextView paid = list.findViewById(com.prironor.tms.moduledeptpayment.R.id.item_pay_in_audit_ci_paidAmount_tv);
        // The paid amount is awaited, and then the bottom section must be visible.
        AppDriver.runUntil(() -> "800.0".contentEquals(paid.getText()));
        assertEquals(View.VISIBLE, list.findViewById(com.prironor.tms.moduledeptpayment.R.id.item_pay_in_audit_ci_bottom_ll).getVisibility());
    }
}
