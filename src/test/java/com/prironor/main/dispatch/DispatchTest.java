/*
 * Drives the dispatch module end to end under Robolectric. Static helpers log in as admin, open
 * screens from the main menu and wait for list rows. Other helpers pick spinner entries, tap the
 * second-confirmation dialog, and find a waybill row inside its expandable consignee group. The
 * tests chain these into flows that run from task creation and loading through going out, sign-in,
 * received amounts and refusal. The later tests log in with menu() and then build an activity
 * directly with Robolectric and the Intent extras the test supplies. DispatchRulesTest reuses the
 * same helpers.
 */
package com.prironor.main.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.prironor.main.AppDriver;
import com.prironor.main.AppTestBase;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.dialog.DispatchConfirmDialog;
import com.prironor.main.moduledispatch.dispatchplan.disptach1.DispatchAddNewPlanActivity;
import com.prironor.main.moduledispatch.dispatchrefuse.DispatchRefuseActivity;
import com.prironor.main.moduledispatch.dispatchtask.AddDispatchTaskActivity;
import com.prironor.main.moduledispatch.dispatchtask.DispatchLoadingActivity;
import com.prironor.main.moduledispatch.dispatchtask.DispatchTaskDetailsActivity;
import com.prironor.main.moduledispatch.dispatchtask.SelectChildOrderActivity;
import com.prironor.main.moduledispatch.entity.bean.WaitDispatchListBean;
import com.prironor.main.moduledispatch.entity.param.DispatchConfirmParam;
import com.prironor.main.moduledispatch.ui.DispatchConfirmTaskActivity;
import com.prironor.main.moduledispatch.ui.DispatchConfirmationActivity;
import com.prironor.main.moduledispatch.ui.DispatchOrderActivity;
import com.prironor.main.moduledispatch.ui.DispatchOrderListActivity;
import com.prironor.main.moduledispatch.ui.DispatchOutActivity;
import com.prironor.main.moduledispatch.ui.DispatchRejectActivity;
import com.prironor.main.moduledispatch.ui.DispatchTaskListActivity;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.stub.server.ServerFixture;
import com.zhihu.matisse.Matisse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Dispatch from the menu: tasks are created, loaded and sent out, then confirmed (signed in,
 * refused, amounts entered) on the confirmation screen, against the server stand-in. Seeded:
 * task PS5001 (loaded, not out: SZ2024100104/105) and PS5002 (out: SZ2024100106 with nothing to
 * collect, SZ2024100107 with 120 to collect, SZ2024100108), waiting waybills SZ2024100101-103.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class DispatchTest extends AppTestBase {

    /**
     * Every helper that reaches a dispatch screen goes through this login. A test that builds an
     * activity directly calls menu() first, so the app is logged in before that activity starts.
     */
    static MainMenuActivity menu() {
        return AppDriver.loginAs("admin", "123456");
    }

    /**
     * Opens the list from its menu entry and returns only once PS5001's row is shown, so callers
     * can look rows up at once.
     */
    static DispatchTaskListActivity taskList() {
        DispatchTaskListActivity list = AppDriver.openFromMenu(menu(), "派送任务", DispatchTaskListActivity.class);
        AppDriver.runUntil(() -> row(list, "PS5001") != null);
        return list;
    }

    /**
     * Rows on these dispatch screens are looked up in the recycler with id base_include_recycler.
     * A screen whose list has another id uses AppDriver.row directly, as
     * childOrdersArePickedAndHandedBack does.
     */
    static View row(Activity screen, String text) {
        return AppDriver.row(screen, R.id.base_include_recycler, text);
    }

    /** Taps the confirm button of the app's second-confirmation dialog. */
    static void confirm() {
        // Waits until the latest dialog is showing and holds a view with the confirm text before
        // tapping. The dialog can appear only after the work started by the previous tap has run.
        AppDriver.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认") != null);
        AppDriver.click(AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
    }

    /**
     * position is zero-based, so picking position 1 waits for an adapter count of at least 2. The
     * entries may arrive only after the spinner is on screen.
     */
    static void select(Spinner spinner, int position) {
        AppDriver.runUntil(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > position);
        spinner.setSelection(position);
        // The condition is already true, so this waits for nothing. It only lets the driver run
        // once after the selection, before the caller goes on.
        AppDriver.runUntil(() -> true);
    }

    /** The confirmation screen of task PS5002 (its waybills out for delivery), from the task list. */
    static DispatchConfirmationActivity confirmation() {
        // The row itself is tapped, not a button in it. The confirmation screen is ready once the
        // 广州番禺五金 consignee group of PS5002 is listed.
        DispatchTaskListActivity list = taskList();
        AppDriver.click(row(list, "PS5002"));
        DispatchConfirmationActivity screen = AppDriver.nextScreen(DispatchConfirmationActivity.class);
        AppDriver.runUntil(() -> row(screen, "广州番禺五金") != null);
        return screen;
    }

    /** Expands a consignee's group and returns the waybill row showing the number. */
    static View waybill(DispatchConfirmationActivity screen, String consignee, String orderNo) {
        // A one-element array lets the lambda hand the row back, because a lambda can only capture
        // effectively final locals.
        View[] found = new View[1];
        AppDriver.runUntil(() -> {
            View group = row(screen, consignee);
            if (group == null) {
                return false;
            }
            // A collapsed group is tapped open and the round returns false, so the next round
            // looks again at the expanded order list.
            if (group.findViewById(R.id.item_dispatchConfirmation_order_rv).getVisibility() != View.VISIBLE) {
                AppDriver.click(group.findViewById(R.id.item_dispatchConfirmation_root_ll));
                return false;
            }
            // find can hit a text view deep inside the row. Climbing the parents to the row's root
            // layout gives callers a view on which the row's own button ids resolve.
            View hit = AppDriver.find(group, orderNo);
            while (hit != null && hit.getId() != R.id.item_dispatchConfirmationDtl_root_layout) {
                hit = (View) hit.getParent();
            }
            found[0] = hit;
            return hit != null;
        });
        return found[0];
    }

    @Test
    public void newTaskIsCreatedAndLoadedWithAWaitingWaybill() {
        DispatchTaskListActivity list = taskList();
        AppDriver.click(list.findViewById(R.id.dispatch_add_task_btn));
        AddDispatchTaskActivity add = AppDriver.nextScreen(AddDispatchTaskActivity.class);
        // Index 1 is picked on both spinners. The truck at that index carries the plate 粤B12345,
        // which the loading screen waits for below.
        select(add.findViewById(R.id.dispatch_truck_num_spinner), 1);
        select(add.findViewById(R.id.dispatch_driver_spinner), 1);
        AppDriver.click(add.findViewById(R.id.dispatch_next_step_btn));
        DispatchLoadingActivity loading = AppDriver.nextScreen(DispatchLoadingActivity.class);
        AppDriver.runUntil(() -> "粤B12345".contentEquals(((android.widget.TextView) loading.findViewById(R.id.dispatch_planLoad_truck_tv)).getText()));
        AppDriver.type(loading, R.id.dispatch_no_et, "SZ2024100101");
        AppDriver.click(loading.findViewById(R.id.dispatch_search_btn_tv));
        AppDriver.runUntil(() -> row(loading, "SZ2024100101") != null);
        // With only SZ2024100101 loaded, the amount field reads 150.0, in the text form of a
        // double.
        assertEquals("150.0", ((android.widget.TextView) loading.findViewById(R.id.dispatch_planLoad_ysAmount_tv)).getText().toString());
        AppDriver.click(loading.findViewById(R.id.dispatch_planLoad_confirmVoyage_btn));
        // Confirming the voyage finishes the loading screen. The test then builds a new one for
        // task 5001 instead of going back through the list.
        AppDriver.runUntil(loading::isFinishing);
        // The waybill is on the new task now, so it no longer waits for dispatch.
        DispatchLoadingActivity again = Robolectric.buildActivity(DispatchLoadingActivity.class,
                new Intent().putExtra("deliverId", "5001")).setup().get();
        // The same search on the fresh screen now ends in the not-found toast.
        AppDriver.type(again, R.id.dispatch_no_et, "SZ2024100101");
        AppDriver.click(again.findViewById(R.id.dispatch_search_btn_tv));
        AppDriver.toast("未查询到此运单");
    }

    @Test
    public void waybillWhoseNumberIsPartOfAListedOneIsLoadedAndRemovalUpdatesTheTotals() {
        // The added waybill's number, SZ20241001011, begins with the seeded SZ2024100101, so the
        // search for the shorter number must still load the waybill whose number matches it
        // exactly. The added waybill has 2 items and a prepaid amount of 30.
        ServerFixture.add("deliveryOrder", "{\"orderId\":\"O5109\",\"orderNo\":\"SZ20241001011\",\"consignee\":\"广州天河商贸\","
                + "\"itemDesc\":\"鞋帽\",\"itemQty\":2,\"totalQty\":2,\"prepayAmount\":30,\"deliveryOrderStatus\":\"0\"}");
        // Only the login is needed here, so the returned menu is ignored.
        menu();
        DispatchLoadingActivity loading = Robolectric.buildActivity(DispatchLoadingActivity.class,
                new Intent().putExtra("deliverId", "5001")).setup().get();
        AppDriver.type(loading, R.id.dispatch_no_et, "SZ20241001011");
        AppDriver.click(loading.findViewById(R.id.dispatch_search_btn_tv));
        AppDriver.runUntil(() -> row(loading, "SZ20241001011") != null);
        // The shorter number is searched while the longer one is already loaded. A count of 2
        // shows that both rows are present.
        AppDriver.type(loading, R.id.dispatch_no_et, "SZ2024100101");
        AppDriver.click(loading.findViewById(R.id.dispatch_search_btn_tv));
        AppDriver.runUntil(() -> row(loading, "SZ2024100101") != null);
        assertEquals("2", AppDriver.text(loading, R.id.dispatch_planLoad_count_tv));
        // Removing SZ20241001011 takes its 2 pieces and its prepaid 30 out of the totals. That
        // leaves count 1, quantity 3 and amount 150.0, the values of SZ2024100101 alone.
        AppDriver.click(row(loading, "SZ20241001011").findViewById(R.id.dispatch_item_task_delect_btn));
        AppDriver.runUntil(() -> row(loading, "SZ20241001011") == null);
        assertEquals("1", AppDriver.text(loading, R.id.dispatch_planLoad_count_tv));
        assertEquals("3", AppDriver.text(loading, R.id.dispatch_planLoad_qty_tv));
        assertEquals("150.0", AppDriver.text(loading, R.id.dispatch_planLoad_ysAmount_tv));
    }

    @Test
    public void dispatchOutSendsTheWaybillsAndTheTaskShowsUnderTodaysConfirmation() {
        DispatchTaskListActivity list = taskList();
        AppDriver.click(row(list, "PS5001").findViewById(R.id.dispatch_item_delivery_out_lib_btn));
        DispatchOutActivity out = AppDriver.nextScreen(DispatchOutActivity.class);
        AppDriver.runUntil(() -> row(out, "SZ2024100104") != null && row(out, "SZ2024100105") != null);
        // Both of PS5001's waybills are counted as selected when the out screen opens.
        assertEquals("2", ((android.widget.TextView) out.findViewById(R.id.dispatchOrderList_selectCount_tv)).getText().toString());
        AppDriver.click(out.findViewById(R.id.dispatchOrderList_out_btn));
        AppDriver.toast("出库成功");
        // After the out succeeds, the screen drops the waybills it sent.
        AppDriver.runUntil(() -> row(out, "SZ2024100104") == null);

        // menu() logs in again so that the confirmation entry can be opened from a fresh menu.
        DispatchConfirmTaskActivity today = AppDriver.openFromMenu(menu(), "派送确认", DispatchConfirmTaskActivity.class);
        AppDriver.runUntil(() -> row(today, "PS5001") != null);
        // The query dialog: tasks out for delivery today.
        AppDriver.click(today.findViewById(com.prironor.main.core.R.id.toolbar_optionIv));
        // dialogWith finds the showing query dialog by its search button id. The search is run
        // with whatever the dialog shows by default.
        Dialog query = AppDriver.dialogWith(R.id.dialog_dispatchConfirmTask_search_btn);
        AppDriver.click(query.findViewById(R.id.dialog_dispatchConfirmTask_search_btn));
        AppDriver.runUntil(() -> row(today, "PS5001") != null);
        // Tapping the task opens its confirmation screen, which lists 广州白云建材 as a consignee group
        // of PS5001's waybills.
        AppDriver.click(row(today, "PS5001"));
        DispatchConfirmationActivity confirmation = AppDriver.nextScreen(DispatchConfirmationActivity.class);
        AppDriver.runUntil(() -> row(confirmation, "广州白云建材") != null);
    }

    @Test
    public void uncheckingOneWaybillAfterSelectAllKeepsTheOtherSelected() {
        DispatchTaskListActivity list = taskList();
        AppDriver.click(row(list, "PS5001").findViewById(R.id.dispatch_item_delivery_out_lib_btn));
        DispatchOutActivity out = AppDriver.nextScreen(DispatchOutActivity.class);
        AppDriver.runUntil(() -> row(out, "SZ2024100104") != null && row(out, "SZ2024100105") != null);
        // This is a click, not setChecked, so the box's click handler marks every row as selected
        // before the single row is unticked.
        AppDriver.click(out.findViewById(R.id.dispatchOrderList_selectAll_cbx));
        AppDriver.runUntil(() -> true);
        // Unticking one of the two leaves one selected, so the count reads 1.
        AppDriver.click(row(out, "SZ2024100104").findViewById(R.id.dispatchOrderList_item_select_cbx));
        assertEquals("1", AppDriver.text(out, R.id.dispatchOrderList_selectCount_tv));
    }

    @Test
    public void waybillWithNothingToCollectIsSignedIn() {
        DispatchConfirmationActivity screen = confirmation();
        View waybill = waybill(screen, "广州番禺五金", "SZ2024100106");
        // Nothing is to be collected, so the tap leads straight to the second-confirmation dialog
        // and not to the amount dialog.
        AppDriver.click(waybill.findViewById(R.id.item_dispatchConfirmationDtl_dispatch_tv));
        confirm();
        AppDriver.toast("操作成功");
        // waybill() is called again inside the wait, because the list reloads after the sign-in
        // and the earlier row view may be replaced.
        AppDriver.runUntil(() -> AppDriver.find(waybill(screen, "广州番禺五金", "SZ2024100106"), "已签收") != null);
    }

    @Test
    public void receivedAmountIsEnteredBeforeTheWaybillIsSignedIn() {
        DispatchConfirmationActivity screen = confirmation();
        // SZ2024100107 has 120 to collect and nothing received yet. The dispatch tap therefore
        // shows the toast and opens the received-amount dialog instead of the confirmation.
        AppDriver.click(waybill(screen, "广州番禺五金", "SZ2024100107").findViewById(R.id.item_dispatchConfirmationDtl_dispatch_tv));
        AppDriver.toast("请录入运单实收金额");
        Dialog amount = AppDriver.dialogWith(R.id.dialog_dispatchReceivedAmount_save_btn);
        // The amount to collect is shown as 120.0 in the dialog.
        assertEquals("120.0", ((android.widget.TextView) amount.findViewById(R.id.dialog_dispatchReceivedAmount_ysAmount_tv)).getText().toString());
        // A lone decimal point is no amount: the dialog asks again and stays open.
        ((EditText) amount.findViewById(R.id.dialog_dispatchReceivedAmount_ssAmount_at)).setText(".");
        AppDriver.click(amount.findViewById(R.id.dialog_dispatchReceivedAmount_save_btn));
        AppDriver.toast("请输入实收金额");
        assertTrue(amount.isShowing());
        ((EditText) amount.findViewById(R.id.dialog_dispatchReceivedAmount_ssAmount_at)).setText("120");
        // Saving 120 closes the dialog and puts 120 on the row. With an amount present, the same
        // tap then reaches the confirmation dialog.
        AppDriver.click(amount.findViewById(R.id.dialog_dispatchReceivedAmount_save_btn));
        AppDriver.runUntil(() -> AppDriver.find(waybill(screen, "广州番禺五金", "SZ2024100107"), "120") != null);
        AppDriver.click(waybill(screen, "广州番禺五金", "SZ2024100107").findViewById(R.id.item_dispatchConfirmationDtl_dispatch_tv));
        confirm();
        AppDriver.toast("操作成功");
        AppDriver.runUntil(() -> AppDriver.find(waybill(screen, "广州番禺五金", "SZ2024100107"), "已签收") != null);
    }

    @Test
    public void refusedWaybillIsRecordedWithItsReason() {
        DispatchConfirmationActivity screen = confirmation();
        AppDriver.click(waybill(screen, "广州南沙物流", "SZ2024100108").findViewById(R.id.item_dispatchConfirmationDtl_refuse_tv));
        DispatchRejectActivity reject = AppDriver.nextScreen(DispatchRejectActivity.class);
        // Index 0 is a valid position, but select still waits until the adapter holds at least one
        // entry.
        select(reject.findViewById(R.id.dispatch_reject_type_spinner), 0);
        AppDriver.type(reject, R.id.dispatch_remarks_et, "客户不在");
        AppDriver.click(reject.findViewById(R.id.dispatch_save_btn));
        AppDriver.runUntil(reject::isFinishing);
        // Saving on the reject screen finishes it with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(reject).getResultCode());
        // Back on the confirmation screen the list reloads: the waybill is refused.
        shadowOf(screen).receiveResult(new Intent(screen, DispatchRejectActivity.class), Activity.RESULT_OK, null);
        // The row is looked up again on each round, because the reload replaces the rows of the
        // group.
        AppDriver.runUntil(() -> AppDriver.find(waybill(screen, "广州南沙物流", "SZ2024100108"), "拒收") != null);
    }

    @Test
    public void addressOpensTheNavigationChoiceAndTheMapTabShowsTheMap() {
        DispatchConfirmationActivity screen = confirmation();
        AppDriver.click(row(screen, "广州南沙物流").findViewById(R.id.item_dispatchConfirmation_address_tv));
        Dialog navigation = AppDriver.dialogWith(R.id.dialog_dispatchNavigation_baidu_tv);
        // The Robolectric environment has no map app installed, so the Baidu navigation choice
        // ends in the toast asking to install it.
        AppDriver.click(navigation.findViewById(R.id.dialog_dispatchNavigation_baidu_tv));
        AppDriver.toast("请先安装百度地图");
        ((CommonTabLayout) screen.findViewById(R.id.dispatch_confirmation_list_tab)).setCurrentTab(1);
        // Tab 1 is the map tab. The wait ends once the map view exists and is shown.
        AppDriver.runUntil(() -> screen.findViewById(R.id.bmapView) != null && screen.findViewById(R.id.bmapView).isShown());
    }

    @Test
    public void waybillDetailShowsTheOrderAndRefusesAnUploadWithoutPhotos() throws Exception {
        DispatchConfirmationActivity screen = confirmation();
        AppDriver.click(waybill(screen, "广州南沙物流", "SZ2024100108"));
        DispatchOrderActivity order = AppDriver.nextScreen(DispatchOrderActivity.class);
        // The order screen counts as loaded once its receivable line appears. Only after that is
        // 深圳汽配 checked among its texts.
        AppDriver.runUntil(() -> AppDriver.find(order.getWindow().getDecorView(), "应收:90.0元") != null);
        assertNotNull(AppDriver.find(order.getWindow().getDecorView(), "深圳汽配"));
        // The upload is refused while no photo has been picked.
        AppDriver.click(order.findViewById(R.id.discpatchOrder_uploadImage_btn));
        AppDriver.toast("请先选择图片");
        // a picked photo, tapped, goes to a viewer app through the app's file provider
        RecyclerView photos = order.findViewById(R.id.discpatchOrder_photo_rcv);
        // Before any pick the photo list holds a single cell. Tapping that cell starts the picker
        // for a result, which is answered below.
        AppDriver.click(photos.getChildAt(0));
        // The file only needs to exist in the cache directory so its path can be returned as the
        // picked selection.
        File photo = new File(order.getCacheDir(), "photo.jpg");
        Files.write(photo.toPath(), new byte[]{1});
        // The started picker intent is answered with RESULT_OK and the path under Matisse's
        // selection-path extra.
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(List.of(photo.getPath()))));
        // One picked photo plus the cell that was there makes two items. Cell 0 is then the photo,
        // and tapping it opens the viewer.
        AppDriver.runUntil(() -> photos.getAdapter().getItemCount() == 2);
        AppDriver.click(photos.getChildAt(0));
        // The viewer intent carries a content URI rather than a file path.
        assertEquals("content", shadowOf(order).getNextStartedActivity().getData().getScheme());
    }

    // ---- screens that no screen of the app opens: started as their callers would ----------------

    @Test
    public void loadListOfATaskShowsItsWaybills() {
        // menu() logs in first. This screen is given deliveryId, while the loading screen is given
        // deliverId.
        menu();
        DispatchOrderListActivity screen = Robolectric.buildActivity(DispatchOrderListActivity.class,
                new Intent().putExtra("deliveryId", "5001")).setup().get();
        AppDriver.runUntil(() -> row(screen, "SZ2024100104") != null && row(screen, "SZ2024100105") != null);
    }

    @Test
    public void taskDetailsListTheTasksWaybillsBesideItsMap() {
        menu();
        // Task 5002's list shows SZ2024100106 and SZ2024100108, and tab 1 of the same screen shows
        // the map.
        DispatchTaskDetailsActivity screen = Robolectric.buildActivity(DispatchTaskDetailsActivity.class,
                new Intent().putExtra("deliveryId", "5002")).setup().get();
        AppDriver.runUntil(() -> row(screen, "SZ2024100106") != null && row(screen, "SZ2024100108") != null);
        ((CommonTabLayout) screen.findViewById(R.id.dispatch_task_details_tab)).setCurrentTab(1);
        AppDriver.runUntil(() -> screen.findViewById(R.id.bmapView) != null && screen.findViewById(R.id.bmapView).isShown());
    }

    @Test
    public void childOrdersArePickedAndHandedBack() {
        menu();
        // An empty bean is passed in. The bean handed back carries the searched order number
        // SZ2024100103, so the screen fills it in from the search.
        WaitDispatchListBean order = new WaitDispatchListBean();
        SelectChildOrderActivity screen = Robolectric.buildActivity(SelectChildOrderActivity.class,
                new Intent().putExtra("WaitDispatchListBean", order)).setup().get();
        AppDriver.type(screen, R.id.dispatch_no_et, "SZ2024100103");
        AppDriver.click(screen.findViewById(R.id.dispatch_search_btn_tv));
        // SZ2024100103's child barcodes run from SZ20241001030001 to SZ20241001030005. Waiting for
        // the fifth means the list has been filled.
        AppDriver.runUntil(() -> AppDriver.row(screen, R.id.dispatch_select_child_order_rv, "SZ20241001030005") != null);
        AppDriver.click(screen.findViewById(R.id.dispatch_select_child_order_select_all_cbx));
        // Select-all turns the counter into selected over total, 5/5.
        assertEquals("5/5", ((android.widget.TextView) screen.findViewById(R.id.dispatch_select_child_order_select_num_tv)).getText().toString());
        AppDriver.click(screen.findViewById(R.id.dispatch_select_child_order_save_btn));
        // Saving sets RESULT_OK and returns the five barcodes under selectOrderBarNos, together
        // with the bean.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        ArrayList<String> picked = shadowOf(screen).getResultIntent().getStringArrayListExtra("selectOrderBarNos");
        assertEquals(5, picked.size());
        assertTrue(picked.contains("SZ20241001030001"));
        assertEquals("SZ2024100103", ((WaitDispatchListBean) shadowOf(screen).getResultIntent().getSerializableExtra("WaitDispatchListBean")).getOrderNo());
    }

    @Test
    public void cancelledDeliveryIsRecordedWithItsReason() {
        menu();
        // Order O5108 on delivery 5002 is cancelled with the reason at spinner index 1. The
        // details screen built afterwards shows SZ2024100108 as refused.
        DispatchRefuseActivity screen = Robolectric.buildActivity(DispatchRefuseActivity.class,
                new Intent().putExtra("orderId", "O5108").putExtra("deliveryId", "5002")).setup().get();
        select(screen.findViewById(R.id.dispatch_refuse_type_spn), 1);
        AppDriver.type(screen, R.id.dispatch_refuse_remark_edit, "地址不详");
        AppDriver.click(screen.findViewById(R.id.dispatch_refuse_btn));
        AppDriver.runUntil(screen::isFinishing);
        // This screen finishes with result code 2, not RESULT_OK, which is -1.
        assertEquals(2, shadowOf(screen).getResultCode());
        DispatchTaskDetailsActivity details = Robolectric.buildActivity(DispatchTaskDetailsActivity.class,
                new Intent().putExtra("deliveryId", "5002")).setup().get();
        AppDriver.runUntil(() -> row(details, "SZ2024100108") != null);
        assertNotNull(AppDriver.find(row(details, "SZ2024100108"), "拒收"));
    }

    @Test
    public void newPlanIsMadeWithTruckDriverAndDeliverer() {
        menu();
        DispatchAddNewPlanActivity plan = Robolectric.buildActivity(DispatchAddNewPlanActivity.class).setup().get();
        // The spinner indexes are 2, 2 and 1. The truck at index 2 carries the plate 粤A54321 that
        // the new task row shows below.
        select(plan.findViewById(R.id.dispatch_new_plan_truckCode_spn), 2);
        select(plan.findViewById(R.id.dispatch_new_plan_driver_spn), 2);
        select(plan.findViewById(R.id.dispatch_new_plan_dispatcher_spn), 1);
        AppDriver.click(plan.findViewById(R.id.dispatch_new_plan_confirm_btn));
        AppDriver.toast("操作成功");
        AppDriver.runUntil(plan::isFinishing);
        // taskList() logs in again and waits for PS5001. Only then is the new task's row looked
        // for with its waiting-for-out status.
        DispatchTaskListActivity list = taskList();
        AppDriver.runUntil(() -> row(list, "粤A54321") != null && AppDriver.find(row(list, "粤A54321"), "待出库") != null);
    }

    @Test
    public void confirmDialogHandsBackTheEnteredAmount() {
        DispatchTaskListActivity list = taskList();
        // The dialog is built directly on the task list activity as its context.
        DispatchConfirmDialog dialog = new DispatchConfirmDialog(list);
        DispatchConfirmParam[] saved = new DispatchConfirmParam[1];
        // The listener stores the param it receives, so saved[0] stays null until a save is
        // accepted.
        dialog.setOnDialogQueryClickListener(param -> saved[0] = param);
        DispatchConfirmParam param = new DispatchConfirmParam();
        // A receivable given as "120" is shown exactly as given. The amount dialog on the
        // confirmation screen shows 120.0 instead.
        param.setReceivableAmount("120");
        dialog.show(param);
        Dialog shown = AppDriver.dialogWith(R.id.dialog_dispatchConfirm_save_btn);
        assertEquals("120", ((android.widget.TextView) shown.findViewById(R.id.dialog_dispatchConfirm_ysAmount_tv)).getText().toString());
        ((EditText) shown.findViewById(R.id.dialog_dispatchConfirm_ssAmount_at)).setText(".");
        AppDriver.click(shown.findViewById(R.id.dialog_dispatchConfirm_save_btn));
        AppDriver.toast("请输入实收金额");
        // A lone "." neither calls the listener nor closes the dialog.
        assertTrue(saved[0] == null && shown.isShowing());
        ((EditText) shown.findViewById(R.id.dialog_dispatchConfirm_ssAmount_at)).setText("100");
        AppDriver.click(shown.findViewById(R.id.dialog_dispatchConfirm_save_btn));
        // The listener gets the very param object passed to show(), with the typed 100 set as its
        // received amount, and the dialog closes.
        assertEquals("100", saved[0].getReceivedAmount());
        assertTrue(saved[0] == param);
        assertFalse(shown.isShowing());
    }
}
