/*
 * Checks the refusals the TMS screens show. Some are empty required fields caught on the screen
 * before any request; others come from the server, such as deleting an order that is already on a
 * task or cancelling an error a second time. It reuses TmsTest's helpers (open, tap, dialog, row
 * lookups), its June dates and the same seeded data, so numbers such as DD9002 or SZ2024000102
 * refer to that seed. The tall screen configuration gives the lists room to lay out more rows as
 * child views, and the row lookups search those views.
 */
package com.prironor.main.tms;

import static com.prironor.main.AppDriver.toast;
import static com.prironor.main.AppDriver.type;
import static com.prironor.main.orderpay.MenuAndRows.row;
import static com.prironor.main.tms.TmsTest.JUNE_END;
import static com.prironor.main.tms.TmsTest.JUNE_START;
import static com.prironor.main.tms.TmsTest.dialog;
import static com.prironor.main.tms.TmsTest.open;
import static com.prironor.main.tms.TmsTest.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.prironor.main.AppDriver;
import com.prironor.main.AppTestBase;
import com.prironor.main.core.Config;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.tms.moduledeptpayment.activity.AddPaymentRecordActivity;
import com.prironor.tms.moduledeptpayment.activity.DeptPaymentDetailActivity;
import com.prironor.tms.moduledeptpayment.activity.DeptPaymentListActivity;
import com.prironor.tms.moduledeptpayment.activity.DeptPaymentSearchActivity;
import com.prironor.tms.moduledispatchmanage.ui.CreateTaskActivity;
import com.prironor.tms.moduledispatchmanage.ui.CreateTaskQueryActivity;
import com.prironor.tms.moduledispatchmanage.ui.IssueTaskListActivity;
import com.prironor.tms.moduledispatchmanage.ui.SelectTaskActivity;
import com.prironor.tms.moduledispatchmanage.ui.TaskOrderCreateActivity;
import com.prironor.tms.moduledispatchmanage.ui.TaskOrderListActivity;
import com.prironor.tms.moduledispatchmanage.ui.TaskOrderListQueryActivity;
import com.prironor.tms.moduleordererror.activity.OrderErrorAddActivity;
import com.prironor.tms.moduleordererror.activity.OrderErrorDetailsActivity;
import com.prironor.tms.moduleordererror.activity.OrderErrorManageListActivity;
import com.prironor.tms.modulereceipt.activity.ReceiptSendActivity;
import com.prironor.tms.modulereceipt.activity.ReceiptSendListActivity;
import com.prironor.tms.modulereceipt.activity.ReceiptSendNextActivity;

import org.junit.Test;

import com.prironor.tms.moduledispatchmanage.R;

/**
 * The checks the screens make before asking the server, and the server's refusals they show.
 */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp")
public class TmsRulesTest extends AppTestBase {

    @Test
    public void taskOrdersAndTasksNeedTheirFieldsAndOrdersOnATaskStay() {
        // One login serves every screen in this test, so each open call reuses the same menu.
        MainMenuActivity menu = AppDriver.loginAs("admin", "123456");
        TaskOrderCreateActivity create = open(menu, "任务子单", TaskOrderCreateActivity.class);
        // Saving a task order with nothing filled in is refused for want of a reference number.
        tap(create, R.id.task_order_create_save_btn);
        toast("关联编号不能为空！");

        // an order already on a task can't be deleted; a waiting one can
        AppDriver.click(create.findViewById(R.id.toolbar_optionTv));
        // The create screen's toolbar option leads to the query screen, and querying with no
        // filter lists the task orders.
        TaskOrderListQueryActivity query = AppDriver.nextScreen(TaskOrderListQueryActivity.class);
        tap(query, R.id.task_list_query_btn);
        TaskOrderListActivity list = AppDriver.nextScreen(TaskOrderListActivity.class);
        // DD9003 is already on task RW9101, so after confirmation the server refuses to delete it.
        AppDriver.click(row(list.findViewById(R.id.base_include_recycler), "DD9003").findViewById(R.id.item_task_order_list_delete_btn));
        tapInDialog("确定");
        toast("调度单DD9003已生成任务，不能删除");
        // DD9002 is still waiting, so the confirmed delete goes through and its row leaves the
        // list.
        AppDriver.click(row(list.findViewById(R.id.base_include_recycler), "DD9002").findViewById(R.id.item_task_order_list_delete_btn));
        tapInDialog("确定");
        TmsTest.gone(list.findViewById(R.id.base_include_recycler), "DD9002");

        CreateTaskQueryActivity taskQuery = open(menu, "创建任务", CreateTaskQueryActivity.class);
        tap(taskQuery, R.id.create_task_query_btn);
        SelectTaskActivity select = AppDriver.nextScreen(SelectTaskActivity.class);
        // Waits for the list to load, then presses next with nothing selected, which is refused.
        row(select.findViewById(R.id.base_include_recycler), "DD9001");
        tap(select, R.id.select_task_next_btn);
        toast("暂无选择数据！");
        // Select all ticks the offered orders, so next now opens the task screen; saving that
        // screen empty is refused in turn.
        AppDriver.click(select.findViewById(R.id.select_task_select_all_cb));
        tap(select, R.id.select_task_next_btn);
        CreateTaskActivity task = AppDriver.nextScreen(CreateTaskActivity.class);
        tap(task, R.id.create_task_save_btn);
        toast("数据不能为空！");

        IssueTaskListActivity issue = open(menu, "下发任务", IssueTaskListActivity.class);
        // The issue list is loaded before the search, so the empty-number toast comes from the
        // search itself and not from the first load.
        row(issue.findViewById(R.id.base_include_recycler), "RW9101");
        tap(issue, R.id.task_inquire_btn_tv);
        toast("请输入任务编号！");
        // A task number with no match gives the no-data toast.
        type(issue, R.id.task_no_et, "RW9999");
        tap(issue, R.id.task_inquire_btn_tv);
        toast("暂无数据！");
    }

    /**
     * TmsTest.tapInDialog waits only for some showing dialog, not for the text inside it. This
     * version first waits until the dialog's view tree holds the text, so the click has a view to
     * hit.
     */
    static void tapInDialog(String text) {
        AppDriver.runUntil(() -> AppDriver.find(dialog().getWindow().getDecorView(), text) != null);
        TmsTest.tapInDialog(text);
    }

    @Test
    public void errorsNeedATypeAndACancelledOneStaysCancelled() {
        // Turns on a shared Config switch for this test alone. The finally block sets it back to
        // false, so tests that run later in the same process do not see it left on.
        Config.orderErrorReplyMore = true;
        try {
            // Returns the error list already filtered to June, with the seeded errors loaded.
            OrderErrorManageListActivity list = TmsTest.errorsOfJune();
            int rv = com.prironor.tms.moduleordererror.R.id.order_error_manage_list_recyclerView;
            tap(list, com.prironor.tms.moduleordererror.R.id.order_error_manage_list_add_btn);
            OrderErrorAddActivity add = AppDriver.nextScreen(OrderErrorAddActivity.class);
            // Confirming a new error with no type chosen is refused before any request.
            tap(add, com.prironor.tms.moduleordererror.R.id.orderErrorAdd_confirm_btn);
            toast("请选择异常类型!");

            // an appeal needs a photo
            View decided = row(list.findViewById(rv), "SZ2024000101");
            // The decided error's appeal dialog gets a reason but no photo, so confirm is refused;
            // the test then dismisses the dialog itself.
            AppDriver.click(decided.findViewById(com.prironor.tms.moduleordererror.R.id.item_order_error_manage_appeal_btn));
            Dialog appeal = dialog();
            ((TextView) appeal.findViewById(com.prironor.tms.moduleordererror.R.id.dialog_orderError_reason_et)).setText("责任不在本网点");
            AppDriver.click(appeal.findViewById(com.prironor.tms.moduleordererror.R.id.dialog_orderError_confirm_btn));
            toast("请选择上传图片");
            appeal.dismiss();

            // cancelled with a reason from the list; cancelling it again is refused
            View reported = row(list.findViewById(rv), "SZ2024000102");
            // Cancelling the reported error goes through a confirmation dialog. Afterwards its row
            // shows the cancelled status and no longer shows its cancel button.
            AppDriver.click(reported.findViewById(com.prironor.tms.moduleordererror.R.id.item_order_error_manage_cancel_btn));
            tapInDialog("确定");
            AppDriver.runUntil(() -> AppDriver.texts(row(list.findViewById(rv), "SZ2024000102")).contains("已撤销"));
            assertFalse(row(list.findViewById(rv), "SZ2024000102").findViewById(com.prironor.tms.moduleordererror.R.id.item_order_error_manage_cancel_btn).isShown());
            // The details screen still offers cancel, but the server refuses it and the screen
            // stays open.
            AppDriver.click(row(list.findViewById(rv), "SZ2024000102"));
            OrderErrorDetailsActivity details = AppDriver.nextScreen(OrderErrorDetailsActivity.class);
            tap(details, com.prironor.tms.moduleordererror.R.id.order_error_details_cancel_btn);
            toast("该异常已撤销或结案，不能撤销");
            assertFalse(details.isFinishing());
        } finally {
            Config.orderErrorReplyMore = false;
        }
    }

    @Test
    public void receiptsNeedAnArrivalDepartment() {
        // This open overload logs in by itself, so no menu is passed in.
        ReceiptSendListActivity list = open("回单发出", ReceiptSendListActivity.class);
        tap(list, com.prironor.tms.modulereceipt.R.id.receipt_send_list_add_btn);
        ReceiptSendActivity send = AppDriver.nextScreen(ReceiptSendActivity.class);
        // Waits for the receipts, then presses next with none selected. The null next started
        // activity shows that no screen was opened.
        row(send.findViewById(com.prironor.tms.modulereceipt.R.id.base_include_recycler), "SZ2024000102");
        tap(send, com.prironor.tms.modulereceipt.R.id.receipt_send_next_btn);
        assertNull(shadowOf(AppDriver.app()).getNextStartedActivity());
        // After select all, next opens the second step. Confirming there without an arrival
        // department is refused and the screen stays open.
        AppDriver.click(send.findViewById(com.prironor.tms.modulereceipt.R.id.receipt_send_selectAll_cbx));
        tap(send, com.prironor.tms.modulereceipt.R.id.receipt_send_next_btn);
        ReceiptSendNextActivity next = AppDriver.nextScreen(ReceiptSendNextActivity.class);
        tap(next, com.prironor.tms.modulereceipt.R.id.receipt_create_confirm_btn);
        toast("请选择到达网点");
        assertFalse(next.isFinishing());
    }

    @Test
    public void paymentNeedsAnAmountAndAnAuditIsTakenBack() {
        DeptPaymentSearchActivity search = open("部门回款单", DeptPaymentSearchActivity.class);
        // The seeded payments fall within June, so the period is typed before searching.
        type(search, com.prironor.tms.moduledeptpayment.R.id.payInAuditSearch_auditDateBgn_et, JUNE_START);
        type(search, com.prironor.tms.moduledeptpayment.R.id.payInAuditSearch_auditDateEnd_et, JUNE_END);
        tap(search, com.prironor.tms.moduledeptpayment.R.id.payInAuditSearch_search_btn);
        DeptPaymentListActivity list = AppDriver.nextScreen(DeptPaymentListActivity.class);
        View rv = list.findViewById(com.prironor.tms.moduledeptpayment.R.id.deptPaymentList_recyclerView);
        // Cancelling the audited payment's audit answers with a success toast. The row's status
        // then changes to not audited, which is awaited because the list reloads after the toast.
        AppDriver.click(row(rv, "东莞网点").findViewById(com.prironor.tms.moduledeptpayment.R.id.item_dept_payment_list_cancelAudit_btn));
        toast("操作成功");
        AppDriver.runUntil(() -> AppDriver.texts(row(rv, "东莞网点")).contains("未审核"));

        // The not-audited payment's audit button opens its details, where a new record is started.
        AppDriver.click(row(rv, "广州网点").findViewById(com.prironor.tms.moduledeptpayment.R.id.item_dept_payment_list_audit_btn));
        DeptPaymentDetailActivity detail = AppDriver.nextScreen(DeptPaymentDetailActivity.class);
        tap(detail, com.prironor.tms.moduledeptpayment.R.id.deptPaymentDetail_addPayment_btn);
        AddPaymentRecordActivity add = AppDriver.nextScreen(AddPaymentRecordActivity.class);
        // The channel is picked so that only the amount is missing when saving, and the refusal
        // names the amount.
        TmsTest.pick(add.findViewById(com.prironor.tms.moduledeptpayment.R.id.addPaymentRecord_paidChannel_spn), "现金");
        tap(add, com.prironor.tms.moduledeptpayment.R.id.addPaymentRecord_save_btn);
        toast("收款金额必须大于0");
        assertFalse(add.isFinishing());
    }
}
