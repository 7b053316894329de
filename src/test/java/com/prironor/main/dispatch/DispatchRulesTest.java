/*
 * Each test logs in through DispatchTest's helpers, drives the dispatch screens with taps, typed
 * text and spinner choices, and checks each refusal by its toast text or by what a row shows or
 * lacks. The helpers taskList, row, select, confirm, confirmation and waybill all come from
 * DispatchTest. So these tests rest on the same seeded tasks PS5001 and PS5002 and on their
 * waybills.
 */
package com.prironor.main.dispatch;

import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.CheckBox;

import com.prironor.main.AppDriver;
import com.prironor.main.AppTestBase;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.dispatchtask.AddDispatchTaskActivity;
import com.prironor.main.moduledispatch.dispatchtask.DispatchLoadingActivity;
import com.prironor.main.moduledispatch.ui.DispatchConfirmationActivity;
import com.prironor.main.moduledispatch.ui.DispatchOutActivity;
import com.prironor.main.moduledispatch.ui.DispatchTaskListActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The rules the dispatch jobs rest on: what a task needs, which tasks can be cancelled, empty
 * input on loading and out, and what batch completion asks for.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class DispatchRulesTest extends AppTestBase {

    /**
     * The first half picks only a driver and leaves the truck spinner untouched, so the next step
     * is refused with the toast asking for a truck. That AddDispatchTaskActivity is left open and
     * not used again.
     */
    @Test
    public void taskNeedsATruckAndOnlyTasksNotOutCanBeCancelled() {
        DispatchTaskListActivity list = DispatchTest.taskList();
        AppDriver.click(list.findViewById(R.id.dispatch_add_task_btn));
        AddDispatchTaskActivity add = AppDriver.nextScreen(AddDispatchTaskActivity.class);
        DispatchTest.select(add.findViewById(R.id.dispatch_driver_spinner), 1);
        AppDriver.click(add.findViewById(R.id.dispatch_next_step_btn));
        AppDriver.toast("请选择车辆");

        // The task out for delivery offers no cancel; the one not out is cancelled.
        assertNull(AppDriver.find(DispatchTest.row(list, "PS5002"), "取消任务"));
        // PS5001 is the loaded task that is not yet out, so its delete button opens the
        // second-confirmation dialog, which confirm() taps.
        AppDriver.click(DispatchTest.row(list, "PS5001").findViewById(R.id.dispatch_item_delivery_delete_btn));
        DispatchTest.confirm();
        AppDriver.toast("出库成功");
        // The row is waited for until it disappears, because the task list reloads after the
        // cancel rather than at once.
        AppDriver.runUntil(() -> DispatchTest.row(list, "PS5001") == null);
        // Its waybills wait for dispatch again.
        AppDriver.click(list.findViewById(R.id.dispatch_add_task_btn));
        // The new task picks only a truck. Finding PS5001's former waybill SZ2024100104 in the
        // loading search shows it can be loaded again.
        AddDispatchTaskActivity again = AppDriver.nextScreen(AddDispatchTaskActivity.class);
        DispatchTest.select(again.findViewById(R.id.dispatch_truck_num_spinner), 1);
        AppDriver.click(again.findViewById(R.id.dispatch_next_step_btn));
        DispatchLoadingActivity loading = AppDriver.nextScreen(DispatchLoadingActivity.class);
        AppDriver.type(loading, R.id.dispatch_no_et, "SZ2024100104");
        AppDriver.click(loading.findViewById(R.id.dispatch_search_btn_tv));
        AppDriver.runUntil(() -> DispatchTest.row(loading, "SZ2024100104") != null);
    }

    /**
     * Each step sends an empty or unselected input and expects the refusal toast for that screen,
     * without any server lookup succeeding.
     */
    @Test
    public void loadingAndOutRefuseEmptyInput() {
        DispatchTaskListActivity list = DispatchTest.taskList();
        AppDriver.click(DispatchTest.row(list, "PS5001").findViewById(R.id.dispatch_item_delivery_out_lib_btn));
        DispatchOutActivity out = AppDriver.nextScreen(DispatchOutActivity.class);
        AppDriver.runUntil(() -> DispatchTest.row(out, "SZ2024100104") != null);
        // The load button is pressed while the search field is still empty.
        AppDriver.click(out.findViewById(R.id.dispatchOrderList_load_btn));
        AppDriver.toast("请输入运单号/姓名/手机号查询！");
        // All waybills start selected; ticking and unticking "all" clears the selection.
        CheckBox all = out.findViewById(R.id.dispatchOrderList_selectAll_cbx);
        // setChecked goes through the box's change listener twice, so the list ends with no
        // waybill selected.
        all.setChecked(true);
        all.setChecked(false);
        AppDriver.click(out.findViewById(R.id.dispatchOrderList_out_btn));
        AppDriver.toast("请选择要出库的运单");

        // The task list from the start of the test is still alive, so its add button can open a
        // new task while the out screen stays behind it.
        AppDriver.click(list.findViewById(R.id.dispatch_add_task_btn));
        AddDispatchTaskActivity add = AppDriver.nextScreen(AddDispatchTaskActivity.class);
        DispatchTest.select(add.findViewById(R.id.dispatch_truck_num_spinner), 1);
        AppDriver.click(add.findViewById(R.id.dispatch_next_step_btn));
        DispatchLoadingActivity loading = AppDriver.nextScreen(DispatchLoadingActivity.class);
        AppDriver.click(loading.findViewById(R.id.dispatch_search_btn_tv));
        AppDriver.toast("查询内容不能为空！");
        // Confirming the voyage with nothing loaded is refused separately from the empty search.
        AppDriver.click(loading.findViewById(R.id.dispatch_planLoad_confirmVoyage_btn));
        AppDriver.toast("请选择要装车的运单！");
        // In this test PS5001 is not cancelled, so SZ2024100104 is still on a task and the search
        // reports it as not found.
        AppDriver.type(loading, R.id.dispatch_no_et, "SZ2024100104");
        AppDriver.click(loading.findViewById(R.id.dispatch_search_btn_tv));
        AppDriver.toast("未查询到此运单");
    }

    @Test
    public void batchCompletionNeedsSelectedWaybillsWithTheirReceivedAmounts() {
        DispatchConfirmationActivity screen = DispatchTest.confirmation();
        // Nothing is ticked yet, so the batch is refused before any amount is checked.
        AppDriver.click(screen.findViewById(R.id.dispatchConfirmation_confirm_btn));
        AppDriver.toast("请勾选运单");
        View waybill = DispatchTest.waybill(screen, "广州番禺五金", "SZ2024100107");
        ((CheckBox) waybill.findViewById(R.id.item_dispatchConfirmationDtl_select_cbx)).setChecked(true);
        // SZ2024100107 has 120 to collect and no received amount entered, so the refusal names
        // that waybill.
        AppDriver.click(screen.findViewById(R.id.dispatchConfirmation_confirm_btn));
        AppDriver.toast("所选运单SZ2024100107，请录入实收金额");
        // A waybill signed in offers no completion again.
        View paid = DispatchTest.waybill(screen, "广州番禺五金", "SZ2024100106");
        // SZ2024100106 has nothing to collect, so its dispatch text goes straight to the
        // confirmation dialog.
        AppDriver.click(paid.findViewById(R.id.item_dispatchConfirmationDtl_dispatch_tv));
        DispatchTest.confirm();
        AppDriver.toast("操作成功");
        // The row is looked up again on every check because the list reloads after the sign-in.
        // The assertion that follows finds no completion text once the row shows it as signed in.
        AppDriver.runUntil(() -> AppDriver.find(DispatchTest.waybill(screen, "广州番禺五金", "SZ2024100106"), "已签收") != null);
        assertNull(AppDriver.find(DispatchTest.waybill(screen, "广州番禺五金", "SZ2024100106"), "派送完成"));
    }
}
