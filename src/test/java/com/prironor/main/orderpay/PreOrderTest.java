/*
 * Works the pre-order screens of 订单管理 and 订单清点 as admin. preOrders searches the list by number, or
 * lists all when given an empty string, and stores the screen in the list field. The @After method
 * removes that screen's tab fragments so they reset for the next test. The tests confirm chosen
 * pre-orders, rebuild the list after a configuration change, hand a pre-order to the order input
 * page, and count scanned bar numbers on the counting screen and its detail screen.
 */
package com.prironor.main.orderpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.prironor.main.AppDriver;
import com.prironor.main.AppTestBase;
import com.prironor.main.modulepreorder.R;
import com.prironor.main.modulepreorder.ui.PreOrderListActivity;
import com.prironor.main.modulepreorder.ui.PreOrderQueryActivity;
import com.prironor.main.modulepreorder.ui.preorderstockcheck.CheckOrderBarNoActivity;
import com.prironor.main.modulepreorder.ui.preorderstockcheck.PreOrderStockCheckActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Pre-orders (订单管理) and their counting (订单清点) against the server stand-in. Seeded:
 * YY20240001 (2 bar numbers, ¥85.0) and YY20240002 (3 bar numbers, one counted by admin) to be
 * confirmed, YY20240003 confirmed.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class PreOrderTest extends AppTestBase {

    /**
     * Set by preOrders and by the recreate test; stays null in tests that open neither, which
     * leavePreOrders checks.
     */
    private PreOrderListActivity list;

    /**
     * An empty number lists every pre-order still to be confirmed.
     */
    private PreOrderListActivity preOrders(String preOrderNo) {
        PreOrderQueryActivity query = MenuAndRows.open("订单管理", PreOrderQueryActivity.class);
        AppDriver.type(query, R.id.preorderQuery_orderNo_et, preOrderNo);
        MenuAndRows.tap(query, R.id.preorderQuery_confirm_btn);
        list = AppDriver.nextScreen(PreOrderListActivity.class);
        return list;
    }

    /**
     * Removes the list's fragments after each test that opened it.
     */
    @After
    public void leavePreOrders() {
        if (list != null) {
            MenuAndRows.leave(list);
        }
    }

    @Test
    public void chosenPreOrdersAreConfirmedIntoOrders() {
        preOrders("");
        // Keeps YY20240001's row so its checkbox can be ticked later.
        View row = MenuAndRows.row(list, R.id.preOrderUnconfirm_recyclerView, "YY20240001");
        MenuAndRows.row(list, R.id.preOrderUnconfirm_recyclerView, "YY20240002");
        // The confirmed YY20240003 is not shown on the tab of pre-orders still to be confirmed.
        assertNull(AppDriver.find(list.findViewById(R.id.preOrderUnconfirm_recyclerView), "YY20240003"));
        MenuAndRows.tap(list, R.id.preOrderUnconfirm_confirm_btn);
        // Confirming with nothing chosen is refused with a toast asking for at least one row.
        AppDriver.toast("请至少选择一条");

        AppDriver.click(row.findViewById(R.id.item_preOrder_unconfirm_select_cbx));
        // Choosing YY20240001 alone updates the count to 1 and the total to its 85.0.
        assertEquals("1", AppDriver.text(list, R.id.preOrderUnconfirm_selectCount_tv));
        assertEquals("85.0", AppDriver.text(list, R.id.preOrderUnconfirm_totalAmountXf_tv));
        MenuAndRows.tap(list, R.id.preOrderUnconfirm_confirm_btn);
        // Confirming is done once the order-placed toast shows, which is needed before its row can
        // leave the list.
        AppDriver.runUntil(() -> String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).startsWith("下单成功："));
        MenuAndRows.gone(list, R.id.preOrderUnconfirm_recyclerView, "YY20240001");

        ((CommonTabLayout) list.findViewById(R.id.preorderList_tab_layout)).setCurrentTab(1);
        MenuAndRows.row(list, R.id.preOrderConfirmed_recyclerView, "YY20240003");
        MenuAndRows.row(list, R.id.preOrderConfirmed_recyclerView, "YY20240001");
    }

    @Test
    public void recreatedListShowsEachTabOnceAndTheChosenOne() {
        PreOrderQueryActivity query = MenuAndRows.open("订单管理", PreOrderQueryActivity.class);
        MenuAndRows.tap(query, R.id.preorderQuery_confirm_btn);
        Intent[] started = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so the list is not opened twice.
        // The intent it returns is kept in an array so the lambda can write it.
        AppDriver.runUntil(() -> (started[0] = shadowOf(AppDriver.app()).getNextStartedActivity()) != null);
        // The screen is built from that intent with an ActivityController so the test can recreate
        // it later.
        ActivityController<PreOrderListActivity> screen = Robolectric.buildActivity(PreOrderListActivity.class, started[0]).setup();
        ((CommonTabLayout) screen.get().findViewById(R.id.preorderList_tab_layout)).setCurrentTab(1);
        MenuAndRows.row(screen.get(), R.id.preOrderConfirmed_recyclerView, "YY20240003");
        // a configuration change (e.g. the device turned) builds the screen again
        list = screen.recreate().get();
        MenuAndRows.row(list, R.id.preOrderUnconfirm_recyclerView, "YY20240001");
        // After the rebuild the screen holds 2 fragments, one per tab, with none added a second
        // time.
        assertEquals(2, list.getSupportFragmentManager().getFragments().size());
        int tab = ((CommonTabLayout) list.findViewById(R.id.preorderList_tab_layout)).getCurrentTab();
        // The unconfirmed list is shown only when tab 0 is the current tab.
        assertEquals(tab == 0, list.findViewById(R.id.preOrderUnconfirm_recyclerView).isShown());
    }

    @Test
    public void preOrderIsExtractedIntoTheOrderInputPage() {
        preOrders("YY20240002");
        // The extract button in YY20240002's row starts the order input page.
        MenuAndRows.tapIn(list, R.id.preOrderUnconfirm_recyclerView, "YY20240002", R.id.item_preOrder_unconfirm_extract_btn);
        Intent[] started = new Intent[1];
        // Only the started intent is checked; the test does not open the page itself.
        AppDriver.runUntil(() -> (started[0] = shadowOf(AppDriver.app()).getNextStartedActivity()) != null);
        assertEquals("com.prironor.main.moduleorder.ui.activity.OrderInputWebViewActivity", started[0].getComponent().getClassName());
        // The pre-order's number is passed under the extra "preOrderId".
        assertEquals("YY20240002", started[0].getStringExtra("preOrderId"));
    }

    @Test
    public void scannedBarNumbersAreCountedOnce() {
        PreOrderStockCheckActivity check = MenuAndRows.open("订单清点", PreOrderStockCheckActivity.class);
        MenuAndRows.row(check, R.id.preOrderStockCheck_rv, "YY20240002");
        // Counting with no bar number typed is refused with a toast asking for one.
        MenuAndRows.tap(check, R.id.preOrderStockCheck_check_btn);
        AppDriver.toast("请输入要清点的单号");
        // The bar number is the pre-order number followed by a three-digit piece number, so its
        // pre-order's row shows the count.
        AppDriver.type(check, R.id.preOrderStockCheck_preOrderBarNo_et, "YY20240001001");
        MenuAndRows.tap(check, R.id.preOrderStockCheck_check_btn);
        AppDriver.toast("操作成功");
        RecyclerView rows = check.findViewById(R.id.preOrderStockCheck_rv);
        // The counted pre-order's row is expected as the first row, with its count at 1.
        AppDriver.runUntil(() -> AppDriver.find(rows.getChildAt(0), "YY20240001") != null);
        assertEquals("1", ((android.widget.TextView) rows.getChildAt(0).findViewById(R.id.item_preOrderStockCheck_checkQty_tv)).getText().toString());

        // Scanning the same bar number again is refused as already counted, and a number no
        // pre-order has is refused as not existing.
        AppDriver.type(check, R.id.preOrderStockCheck_preOrderBarNo_et, "YY20240001001");
        MenuAndRows.tap(check, R.id.preOrderStockCheck_check_btn);
        AppDriver.toast("该条码已清点");
        AppDriver.type(check, R.id.preOrderStockCheck_preOrderBarNo_et, "YY20249999001");
        MenuAndRows.tap(check, R.id.preOrderStockCheck_check_btn);
        AppDriver.toast("订单条码不存在");

        // The detail button opens the bar numbers of YY20240001 with each one's state.
        MenuAndRows.tapIn(check, R.id.preOrderStockCheck_rv, "YY20240001", R.id.item_voyage_preOrderStockCheck_detail_btn);
        CheckOrderBarNoActivity bars = AppDriver.nextScreen(CheckOrderBarNoActivity.class);
        View counted = MenuAndRows.row(bars, R.id.checkOrderBarNo_rv, "YY20240001001");
        View left = MenuAndRows.row(bars, R.id.checkOrderBarNo_rv, "YY20240001002");
        // The second text of each row is its state: counted for 001, not counted for 002.
        assertEquals("已清点", AppDriver.texts(counted).get(1));
        assertEquals("未清点", AppDriver.texts(left).get(1));
    }
}
