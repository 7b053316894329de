/*
 * Tests receiving goods. On the task list, a task moves 已受理 → 接货中 → 已完成 through accept, start and
 * end. On the task detail, pre-orders are cancelled or checked. On the receive confirm list,
 * orders are confirmed or marked as failed. Steps taken out of order are refused. Helpers tap a
 * button inside a row found by its text, poll for a status text inside a row, and answer
 * text-input dialogs by filling the first EditText found in them. Most screens the app starts are
 * taken from AppDriver.nextScreen; the pre-order web page is built by hand from the recorded
 * intent so its loaded URL can be read.
 */
package com.prironor.main.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.prironor.main.AppDriver;
import com.prironor.main.AppTestBase;
import com.prironor.main.modulepreorder.ui.PreOrderEditWebViewActivity;
import com.prironor.main.modulereceivegoods.R;
import com.prironor.main.modulereceivegoods.recvconfirm.RecvConfirmListActivity;
import com.prironor.main.modulereceivegoods.recvconfirm.RecvGoodsFailActivity;
import com.prironor.main.modulereceivegoods.recvtask.detail.RecvTaskDetailListActivity;
import com.prironor.main.modulereceivegoods.recvtask.list.RecvTaskListActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Receiving goods against the server stand-in. Seeded: task 粤B11011 (assigned, pre-orders
 * YY2024110001 and YY2024110002), task 粤B11012 (accepted), and the admin's receive orders from
 * 孙八 and 周九.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class ReceiveGoodsTest extends AppTestBase {

    private static RecvTaskListActivity tasks() {
        RecvTaskListActivity list = AppDriver.openFromMenu(AppDriver.loginAs("admin", "123456"), "接货任务", RecvTaskListActivity.class);
        RowsAndDialogs.waitRow(list, R.id.recv_task_recycler, "粤B11011");
        return list;
    }

    private static void tap(Activity screen, int listId, String rowText, int buttonId) {
        // The row is looked up at the moment of the tap; if no row with that text is shown,
        // findViewById fails with a NullPointerException.
        AppDriver.click(AppDriver.row(screen, listId, rowText).findViewById(buttonId));
    }

    private static void status(Activity screen, int listId, String rowText, String status) {
        // The row is fetched again on every poll, so a rebound or replaced row view is still found
        // by its text.
        AppDriver.runUntil(() -> AppDriver.find(AppDriver.row(screen, listId, rowText), status) != null);
    }

    /** Types into the showing text dialog and confirms it. */
    private static void answer(String text) {
        // Finds the showing dialog by its 确定 button, fills the first EditText in its view tree
        // with the text, then taps 确定. An empty text exercises the required-reason check.
        Dialog dialog = AppDriver.dialogWith("确定");
        EditText field = findEdit(dialog.getWindow().getDecorView());
        field.setText(text);
        RowsAndDialogs.tapInDialog("确定");
    }

    /**
     * Depth-first search over children in index order, which returns the root itself if it is an
     * EditText and null when the tree holds none.
     */
    private static EditText findEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = findEdit(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void taskIsAcceptedStartedAndEnded() {
        RecvTaskListActivity list = tasks();
        tap(list, R.id.recv_task_recycler, "粤B11011", R.id.item_recvTask_accept_tv);
        RowsAndDialogs.tapInDialog("确定");
        status(list, R.id.recv_task_recycler, "粤B11011", "已受理");
        tap(list, R.id.recv_task_recycler, "粤B11011", R.id.item_recvTask_start_tv);
        RowsAndDialogs.tapInDialog("确定");
        status(list, R.id.recv_task_recycler, "粤B11011", "接货中");
        tap(list, R.id.recv_task_recycler, "粤B11011", R.id.item_recvTask_end_btn);
        // Ending a task asks for a note in a text dialog before the status changes.
        answer("货已接齐");
        status(list, R.id.recv_task_recycler, "粤B11011", "已完成");
    }

    @Test
    public void taskPreOrdersAreCancelledOrChecked() {
        RecvTaskListActivity list = tasks();
        tap(list, R.id.recv_task_recycler, "粤B11011", R.id.item_recvTask_rootLl);
        RecvTaskDetailListActivity detail = AppDriver.nextScreen(RecvTaskDetailListActivity.class);
        RowsAndDialogs.waitRow(detail, R.id.recv_task_detail_recycler, "YY2024110002");
        tap(detail, R.id.recv_task_detail_recycler, "YY2024110002", R.id.item_recv_confirm_list_fail_btn);
        RowsAndDialogs.tapInDialog("确定");
        status(detail, R.id.recv_task_detail_recycler, "YY2024110002", "已取消");
        tap(detail, R.id.recv_task_detail_recycler, "YY2024110002", R.id.item_recv_confirm_list_finish_btn);
        // A cancelled pre-order cannot be checked.
        AppDriver.toast("预约单已取消，不能核对");
        tap(detail, R.id.recv_task_detail_recycler, "YY2024110001", R.id.item_recv_confirm_list_finish_btn);
        // checked: the pre-order opens for editing
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns from the queue, so each poll
        // consumes one started intent until one aimed at the web view activity turns up.
        AppDriver.runUntil(() -> (started[0] = shadowOf(AppDriver.app()).getNextStartedActivity()) != null
                && started[0].getComponent().getClassName().endsWith("PreOrderEditWebViewActivity"));
        // The extra, keyed by the bean's class name, carries the checked pre-order's id PO1101.
        assertTrue(started[0].getStringExtra("com.prironor.main.modulepreorder.entity.bean.PreOrderBean").equals("PO1101"));
        // the pre-order page setting, on the server the app was pointed at
        WebView web = Robolectric.buildActivity(PreOrderEditWebViewActivity.class, started[0]).setup().get()
                .findViewById(com.prironor.main.modulepreorder.R.id.base_web_view);
        // The expected URL is Config.ip followed by the page path, the pre-order id and
        // terminal=Android, so the page must load from the configured base address.
        assertEquals(com.prironor.main.core.Config.ip + "wap/preOrderEdit?preOrderId=PO1101&terminal=Android",
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void receiveOrdersAreConfirmedReceivedOrFailed() {
        RecvConfirmListActivity confirm = AppDriver.openFromMenu(AppDriver.loginAs("admin", "123456"), "接货确认",
                RecvConfirmListActivity.class);
        RowsAndDialogs.waitRow(confirm, R.id.recv_confirm_recycler, "周九");
        tap(confirm, R.id.recv_confirm_recycler, "孙八", R.id.item_recv_confirm_list_finish_btn);
        AppDriver.toast("操作成功");
        AppDriver.runUntil(() -> AppDriver.row(confirm, R.id.recv_confirm_recycler, "孙八") == null);
        tap(confirm, R.id.recv_confirm_recycler, "周九", R.id.item_recv_confirm_list_fail_btn);
        RecvGoodsFailActivity fail = AppDriver.nextScreen(RecvGoodsFailActivity.class);
        AppDriver.click(fail.findViewById(R.id.recv_fail_confirm_btn));
        AppDriver.toast("请输入失败原因");
        AppDriver.type(fail, R.id.recv_fail_reason_et, "发货人不在");
        AppDriver.click(fail.findViewById(R.id.recv_fail_confirm_btn));
        // The fail screen's result is passed back to the confirm list by hand; only then does the
        // list drop the failed order's row.
        shadowOf(confirm).receiveResult(fail.getIntent(), shadowOf(fail).getResultCode(), shadowOf(fail).getResultIntent());
        AppDriver.runUntil(() -> AppDriver.row(confirm, R.id.recv_confirm_recycler, "周九") == null);
    }

    @Test
    public void confirmRowsShowTheirOrdersAddressPiecesWeightAndVolume() {
        RecvConfirmListActivity confirm = AppDriver.openFromMenu(AppDriver.loginAs("admin", "123456"), "接货确认",
                RecvConfirmListActivity.class);
        // containsAll ignores the order of the texts; each row must show its order number,
        // address, piece count, weight with Kg and volume with M³.
        assertTrue(AppDriver.texts(RowsAndDialogs.waitRow(confirm, R.id.recv_confirm_recycler, "孙八"))
                .containsAll(Arrays.asList("YY2024110001", "深圳市宝安区西乡街道1号", "3", "30.0Kg", "0.3M³")));
        assertTrue(AppDriver.texts(AppDriver.row(confirm, R.id.recv_confirm_recycler, "周九"))
                .containsAll(Arrays.asList("YY2024110002", "深圳市龙华区民治街道2号", "1", "20.0Kg", "0.2M³")));
    }

    @Test
    public void taskStepsOutOfTurnAreRefused() {
        RecvTaskListActivity list = tasks();
        tap(list, R.id.recv_task_recycler, "粤B11011", R.id.item_recvTask_start_tv);
        RowsAndDialogs.tapInDialog("确定");
        // Starting a task that has not been accepted is refused.
        AppDriver.toast("任务未受理，不能出发");
        tap(list, R.id.recv_task_recycler, "粤B11011", R.id.item_recvTask_refused_tv);
        // An empty reason is refused, so the refuse button is tapped again to reopen the dialog
        // for a real reason.
        answer("");
        AppDriver.toast("请输入退回原因");
        tap(list, R.id.recv_task_recycler, "粤B11011", R.id.item_recvTask_refused_tv);
        answer("车辆故障");
        status(list, R.id.recv_task_recycler, "粤B11011", "已退回");
        // After a successful refusal no dialog is left showing.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }
}
