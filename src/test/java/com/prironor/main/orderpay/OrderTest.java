/*
 * Drives the order screens through the home menu: each test logs in, opens an entry with
 * MenuAndRows, types into fields, taps buttons and then waits with AppDriver.runUntil for the
 * rows, toasts or dialogs that follow. Two helpers give shared paths. byNumber searches 运单管理 by an
 * order number and returns the list once that order's row is shown. confirmPreOrder confirms a
 * pre-order on the pre-order list and reads the new order's number from the success toast. The
 * preOrders field carries that list screen to the @After method, which removes its fragments and
 * also drops the printer setting that the reprint test saves.
 */
package com.prironor.main.orderpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.AppDriver;
import com.prironor.main.AppTestBase;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.ui.OrderListActivity;
import com.prironor.main.moduleorder.ui.OrderQueryActivity;
import com.prironor.main.moduleorder.ui.OrderTrackActivity;
import com.prironor.main.moduleorder.ui.activity.BaseJs2NativeInterface;
import com.prironor.main.moduleorder.ui.activity.OrderInputWebViewActivity;
import com.prironor.main.moduleorder.ui.activity.OrderReprintActivity;
import com.prironor.main.modulepreorder.ui.PreOrderListActivity;
import com.prironor.main.modulepreorder.ui.PreOrderQueryActivity;

import com.prironor.main.print.PrintTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.PrinterStandIn;

/**
 * Orders (运单管理: query, list, reprint, route, delete) and the order input page (运单录入) against
 * the server stand-in. Seeded: SZ2024000101 (3 labels, 30 kg, 深圳总部 to 广州网点) with two route
 * events and one event of its first label; pre-order YY20240001 to be confirmed.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class OrderTest extends AppTestBase {

    /**
     * Set only by confirmPreOrder, so it stays null in tests that never open the pre-order list;
     * leavePreOrders checks for that.
     */
    private PreOrderListActivity preOrders;

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    public void leavePreOrders() {
        if (preOrders != null) {
            // Removes the tab fragments of the pre-order list so they reset before the next test.
            MenuAndRows.leave(preOrders);
        }
        // forgetPrinterSetting is an instance method, so a fresh PrintTest is made. It clears the
        // stored settings, the printer's recorded commands and Config.newPrint, which
        // labelPrinterChosen may have changed.
        new PrintTest().forgetPrinterSetting();
    }

    /**
     * Logs in as admin and searches 运单管理 by the number alone. It returns only once a row showing
     * that number is in the list, so callers can use the row without waiting again.
     */
    private static OrderListActivity byNumber(String orderNo) {
        OrderQueryActivity query = MenuAndRows.open("运单管理", OrderQueryActivity.class);
        AppDriver.type(query, R.id.order_orderNo_et, orderNo);
        MenuAndRows.tap(query, R.id.order_search_btn);
        OrderListActivity list = AppDriver.nextScreen(OrderListActivity.class);
        MenuAndRows.row(list, R.id.order_recycle_view, orderNo);
        return list;
    }

    @Test
    public void billDeptFoundByItsQueryLettersIsOffered() {
        OrderQueryActivity query = MenuAndRows.open("运单管理", OrderQueryActivity.class);
        AppDriver.type(query, R.id.order_billDeptName_autv, "GZ");
        // The adapter behind the drop-down list of billing departments.
        ListAdapter dept = ((AutoCompleteTextView) query.findViewById(R.id.order_billDeptName_autv)).getAdapter();
        // 广州网点 (GZWD) is offered though its name does not start with the typed letters
        int[] offered = {-1};
        ((Filterable) dept).getFilter().filter("GZ", count -> offered[0] = count);
        // offered is a one-element array because a lambda can only write into an effectively final
        // variable. It starts at -1, meaning not reported yet, since the filter reports its count
        // on a later turn of the looper.
        AppDriver.runUntil(() -> offered[0] >= 0);
        assertEquals(1, offered[0]);
        assertEquals("广州网点", dept.getItem(0));
    }

    @Test
    public void orderIsFoundByNumberAndItsChosenLabelIsReprinted() {
        // Saves a paired label printer in the print settings first, so the reprint at the end has
        // a printer to send to.
        PrintTest.labelPrinterChosen();
        OrderListActivity list = byNumber("SZ2024000101");
        // The row shows weight and volume as formatted text: the seeded 30 kg appears as "30.0Kg".
        assertEquals("30.0Kg", AppDriver.text(list, R.id.order_item_order_list_totalKgs_tv));
        assertEquals("0.3M³", AppDriver.text(list, R.id.order_item_order_list_totalCbm_tv));
        MenuAndRows.tapIn(list, R.id.order_recycle_view, "SZ2024000101", R.id.order_item_order_list_reprint_btn);
        OrderReprintActivity reprint = AppDriver.nextScreen(OrderReprintActivity.class);
        RecyclerView labels = reprint.findViewById(R.id.order_reprint_orderBarNo_rcv);
        // Waits until the third label's row is there before typing the filter; its bar number is
        // the order number followed by a three-digit piece number.
        MenuAndRows.row(labels, "SZ20240001010003");
        // the three last digits bring that label to the top
        AppDriver.type(reprint, R.id.order_reprint_orderNo_et, "003");
        // The filter is applied after a looper turn, so the test waits until the first text of the
        // top row is the 003 label.
        AppDriver.runUntil(() -> "SZ20240001010003".equals(AppDriver.texts(labels.getChildAt(0)).get(0)));
        // Start 1 and end 5 go past the order's 3 labels, so the next confirm is refused with a
        // toast about the end count.
        AppDriver.type(reprint, R.id.order_reprint_lable_start_et, "1");
        AppDriver.type(reprint, R.id.order_reprint_lable_end_et, "5");
        MenuAndRows.tap(reprint, R.id.order_reprint_confirm_btn);
        AppDriver.toast("结束件数不能大于运单总件数");
        // An end of 3 is allowed. Ticking the top row, which is still the 003 label, chooses that
        // label alone.
        AppDriver.type(reprint, R.id.order_reprint_lable_end_et, "3");
        AppDriver.click(labels.getChildAt(0).findViewById(R.id.item_order_reprint_select_cbx));
        MenuAndRows.tap(reprint, R.id.order_reprint_confirm_btn);
        // the label printer gets the chosen label only
        AppDriver.runUntil(() -> PrinterStandIn.sent(PrintTest.PRINTER).stream().anyMatch(c -> c.startsWith("PRINT")));
        // Commands are recorded as strings that begin with a command word. There is exactly one
        // PRINT, and the BARCODE command carries the chosen bar number in quotes.
        List<String> sent = PrinterStandIn.sent(PrintTest.PRINTER);
        assertEquals(sent.toString(), 1, sent.stream().filter(c -> c.startsWith("PRINT")).count());
        assertTrue(sent.toString(), sent.stream().anyMatch(c -> c.startsWith("BARCODE") && c.contains("\"SZ20240001010003\"")));

        // all chosen, then one left out: the other two stay chosen
        AppDriver.click(reprint.findViewById(R.id.order_reprint_select_cbx));
        // The select-all box ticks every row, so the test waits for the two rows that were not
        // chosen before.
        AppDriver.runUntil(() -> checked(labels, 1) && checked(labels, 2));
        // Unticking the top row (003) leaves 001 and 002 in the screen's selection, in list order.
        AppDriver.click(labels.getChildAt(0).findViewById(R.id.item_order_reprint_select_cbx));
        assertEquals(List.of("SZ20240001010001", "SZ20240001010002"), reprint.getSelectOrderBarNoList());
    }

    /**
     * getChildAt indexes the row views laid out in the list, not adapter positions.
     */
    private static boolean checked(RecyclerView labels, int row) {
        return ((CheckBox) labels.getChildAt(row).findViewById(R.id.item_order_reprint_select_cbx)).isChecked();
    }

    /** Confirms the pre-order on the pre-order list (订单管理); the new order's number. */
    private String confirmPreOrder(MainMenuActivity menu, String preOrderNo) {
        // Uses the caller's menu so it keeps the same login. Searching with nothing typed lists
        // every pre-order.
        PreOrderQueryActivity preQuery = MenuAndRows.open(menu, "订单管理", PreOrderQueryActivity.class);
        MenuAndRows.tap(preQuery, com.prironor.main.modulepreorder.R.id.preorderQuery_confirm_btn);
        // Kept in the field so leavePreOrders can remove this screen's fragments after the test.
        preOrders = AppDriver.nextScreen(PreOrderListActivity.class);
        AppDriver.click(MenuAndRows.row(preOrders, com.prironor.main.modulepreorder.R.id.preOrderUnconfirm_recyclerView, preOrderNo)
                .findViewById(com.prironor.main.modulepreorder.R.id.item_preOrder_unconfirm_select_cbx));
        MenuAndRows.tap(preOrders, com.prironor.main.modulepreorder.R.id.preOrderUnconfirm_confirm_btn);
        // String.valueOf turns a missing toast into the text "null" instead of throwing, so the
        // wait simply goes on until the success toast appears.
        AppDriver.runUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下单成功："));
        // The new order's number is whatever follows the prefix: "下单成功：" plus a number gives back
        // that number.
        return ShadowToast.getTextOfLatestToast().substring("下单成功：".length());
    }

    @Test
    public void orderConfirmedFromAPreOrderHasOneLabelPerPiece() {
        MainMenuActivity menu = AppDriver.loginAs("admin", "123456");
        // Confirms pre-order YY20240001, which has 2 bar numbers, and gets the number of the order
        // made from it.
        String orderNo = confirmPreOrder(menu, "YY20240001");
        OrderQueryActivity query = MenuAndRows.open(menu, "运单管理", OrderQueryActivity.class);
        AppDriver.type(query, R.id.order_orderNo_et, orderNo);
        MenuAndRows.tap(query, R.id.order_search_btn);
        OrderListActivity list = AppDriver.nextScreen(OrderListActivity.class);
        MenuAndRows.tapIn(list, R.id.order_recycle_view, orderNo, R.id.order_item_order_list_reprint_btn);
        OrderReprintActivity reprint = AppDriver.nextScreen(OrderReprintActivity.class);
        RecyclerView labels = reprint.findViewById(R.id.order_reprint_orderBarNo_rcv);
        // Each label is the new order's number plus a four-digit piece number, so 2 pieces give
        // the suffixes 0001 and 0002.
        MenuAndRows.row(labels, orderNo + "0001");
        MenuAndRows.row(labels, orderNo + "0002");
        // Exactly 2 labels, one per piece, with none beyond them.
        assertEquals(2, labels.getAdapter().getItemCount());
        AppDriver.type(reprint, R.id.order_reprint_lable_start_et, "1");
        AppDriver.type(reprint, R.id.order_reprint_lable_end_et, "2");
        MenuAndRows.tap(reprint, R.id.order_reprint_confirm_btn);
        // No printer was chosen in this test, so the reprint ends with a toast asking to enable a
        // Bluetooth or WiFi printer.
        AppDriver.toast("请启用蓝牙或WIFI打印机");
    }

    @Test
    public void orderRouteShowsEventsAndLabelRoutesAndTakesANewEvent() {
        OrderListActivity list = byNumber("SZ2024000101");
        // Tapping the order's row itself, not one of its buttons, opens the route screen.
        AppDriver.click(MenuAndRows.row(list, R.id.order_recycle_view, "SZ2024000101"));
        OrderTrackActivity track = AppDriver.nextScreen(OrderTrackActivity.class);
        RecyclerView route = track.findViewById(R.id.order_track_rv);
        MenuAndRows.row(route, "发车");
        // newest first, then the labels
        assertEquals("发车", ((TextView) route.getChildAt(0).findViewById(R.id.order_route_order_staus_tv)).getText().toString());
        // A label's row opens a dialog with that label's own event, which is dismissed to go on.
        AppDriver.click(MenuAndRows.row(route, "SZ20240001010001"));
        AppDriver.dialogWith("子单已扫描装车").dismiss();

        // Adding with an empty event text is refused with a toast asking for the content.
        MenuAndRows.tap(track, R.id.order_track_add_btn);
        AppDriver.toast("请输入事件内容");
        AppDriver.type(track, R.id.order_track_eventLog_et, "客户来电催货");
        MenuAndRows.tap(track, R.id.order_track_add_btn);
        AppDriver.toast("添加成功");
        // The list is looked up again by id, and the test waits for the new event to show in it.
        AppDriver.runUntil(() -> AppDriver.find(track.findViewById(R.id.order_track_rv), "客户来电催货") != null);
    }

    @Test
    public void orderMadeTodayIsFoundByDateAndDeletedWithAReason() {
        MainMenuActivity menu = AppDriver.loginAs("admin", "123456");
        // Makes an order dated the day of the test, so it falls within the date range searched
        // below.
        String orderNo = confirmPreOrder(menu, "YY20240001");

        OrderQueryActivity query = MenuAndRows.open(menu, "运单管理", OrderQueryActivity.class);
        // A start date after the end date is refused with a toast before any search runs.
        AppDriver.type(query, R.id.order_orderDateBgn_et, "2099-01-01");
        MenuAndRows.tap(query, R.id.order_search_btn);
        AppDriver.toast("开始日期不能大于结束日期");
        // Copies the end field's value into the start field, so the search covers just the day the
        // end field shows.
        AppDriver.type(query, R.id.order_orderDateBgn_et, ((EditText) query.findViewById(R.id.order_orderDateEnd_et)).getText().toString());
        MenuAndRows.tap(query, R.id.order_search_btn);
        OrderListActivity list = AppDriver.nextScreen(OrderListActivity.class);
        MenuAndRows.tapIn(list, R.id.order_recycle_view, orderNo, R.id.order_item_order_list_delete_btn);
        AppDriver.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the first dialog with no reason typed is refused with a toast saying the
        // reason must not be empty.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.toast("删除理由不能为空");
        MenuAndRows.tapIn(list, R.id.order_recycle_view, orderNo, R.id.order_item_order_list_delete_btn);
        // The second tap opens a new dialog, so the test waits until the latest dialog is no
        // longer the first one.
        AppDriver.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != ask);
        AlertDialog reason = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) reason.findViewById(R.id.dialog_order_delete_reasonEt)).setText("客户取消");
        reason.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.toast("操作成功");
        // After the success toast the test waits until the row with this number has left the list.
        MenuAndRows.gone(list, R.id.order_recycle_view, orderNo);
    }

    @Test
    public void orderInputPagesLoadWithTheWebVersionAndReachTheApp() {
        MainMenuActivity menu = AppDriver.loginAs("admin", "123456");
        OrderInputWebViewActivity input = MenuAndRows.open(menu, "运单录入", OrderInputWebViewActivity.class);
        WebView web = input.findViewById(R.id.order_input_web_view);
        // The page loads after the screen is set up, so the test waits for a URL before checking
        // it.
        AppDriver.runUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        // the order page setting, on the server the app was pointed at
        assertEquals(com.prironor.main.core.Config.ip + "wap/orderEntry?terminal=Android&version=1.0.0", shadowOf(web).getLastLoadedUrl());
        assertEquals("运单录入", AppDriver.text(input, R.id.toolbar_titleTv));
        // The page reaches the app through the object registered under the name "android"; the
        // test calls it directly as the page's script would.
        BaseJs2NativeInterface js = (BaseJs2NativeInterface) shadowOf(web).getJavascriptInterface("android");
        // The login data handed to the page includes the signed-in user's display name.
        assertTrue(js.getLoginData().contains("系统管理员"));
        js.toast("保存成功");
        AppDriver.toast("保存成功");
        // exit finishes the screen, which the next line checks.
        js.exit();
        assertTrue(input.isFinishing());

        // A second menu entry opens the same activity class with another title.
        OrderInputWebViewActivity express = MenuAndRows.open(menu, "快运/项目录入", OrderInputWebViewActivity.class);
        // The title is set after the screen opens, so the test waits for it.
        AppDriver.runUntil(() -> "快运/项目录入".equals(AppDriver.text(express, R.id.toolbar_titleTv)));
        assertNotNull(shadowOf((WebView) express.findViewById(R.id.order_input_web_view)).getLastLoadedUrl());
    }
}
