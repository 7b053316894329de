/*
 * Drives the shared base screens end to end: each test signs in through AppDriver, reaches a
 * screen by an ARouter path or a home menu entry, fills views by resource id, and asserts on
 * toasts, finishing state, the WebView's loaded page or the dialogs shown. The static helpers row,
 * loginCheck, apply and exceptionReport are also called from SettingsRulesTest, so their steps
 * shape the tests there too. List rows, spinner adapters and looked-up fields fill only after the
 * ServerFixture responses arrive, so each test waits for them with AppDriver.runUntil before
 * touching them. The online payment test adds its webMenu grant to ServerFixture before signing
 * in, so the grant is part of the menus that sign-in loads.
 */
package com.prironor.main.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prironor.main.AppDriver;
import com.prironor.main.AppTestBase;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.modulebase.cloudprint.CloudPrintJs2NativeInterface;
import com.prironor.main.modulebase.cloudprint.TransportCloudPrintActivity;
import com.prironor.main.modulebase.transferexception.BaseExceptionActivity;
import com.prironor.main.moduledispatch.ui.DispatchConfirmationActivity;
import com.prironor.main.moduledispatch.ui.DispatchTaskListActivity;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.main.modulemain.ui.MainMenuNewActivity;
import com.prironor.main.modulemain.ui.activity.LoginCheckActivity;

import com.prironor.stub.server.ServerFixture;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The shared base screens and dialogs: login registration, the new main menu with its home
 * menu, the exception report, the cloud print page and the online payment dialogs.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class BaseScreensTest extends AppTestBase {

    /** The list row (direct child of the list) that shows the text, or null. */
    static View row(RecyclerView list, String text) {
        // AppDriver.find returns the view that carries the text, which inside a list row is
        // usually a nested TextView, so the loop climbs through its parents until the parent is
        // the list itself; that ancestor is the row.
        View hit = AppDriver.find(list, text);
        // When the text is not found, hit is null, the loop never runs, and the method returns
        // null.
        while (hit != null && hit.getParent() != list) {
            hit = (View) hit.getParent();
        }
        // A null result means the row is not bound yet, which is why callers poll with runUntil
        // until it is non-null.
        return hit;
    }

    /**
     * The navigation starts after loginAs, so the registration screen can show that account's
     * name. nextScreen then returns the started activity of the given type.
     */
    static LoginCheckActivity loginCheck() {
        AppDriver.loginAs("admin", "123456");
        ARouter.getInstance().build(ArouterUtil.MAIN_LOGIN_CHECK).navigation();
        return AppDriver.nextScreen(LoginCheckActivity.class);
    }

    /**
     * Phone and reason are fixed values, so repeated applications differ only in the applicant
     * name. Passing an empty name is how SettingsRulesTest reaches the applicant check.
     */
    static void apply(LoginCheckActivity screen, String name) {
        AppDriver.type(screen, R.id.main_login_check_apply_name_et, name);
        AppDriver.type(screen, R.id.main_login_check_apply_phone_et, "13800000009");
        AppDriver.type(screen, R.id.main_login_check_apply_reason_et, "新设备");
        AppDriver.click(screen.findViewById(R.id.main_login_check_submit_btn));
    }

    /** The exception report from the home menu, with an order looked up. */
    static BaseExceptionActivity exceptionReport(String orderNo) {
        // The order query only starts the lookup. Callers wait for the fields or rows they need
        // before reading them.
        MainMenuActivity menu = AppDriver.loginAs("admin", "123456");
        BaseExceptionActivity screen = AppDriver.openFromMenu(menu, "异常上报", BaseExceptionActivity.class);
        AppDriver.type(screen, R.id.base_exception_orderNo_et, orderNo);
        AppDriver.click(screen.findViewById(R.id.base_exception_query_bt));
        return screen;
    }

    @Test
    public void loginRegistrationIsAppliedFor() {
        LoginCheckActivity screen = loginCheck();
        // The screen shows the signed-in account, here admin, before anything is typed.
        assertEquals("admin", ((TextView) screen.findViewById(R.id.main_login_check_login_name_tv)).getText().toString());
        apply(screen, "张三");
        AppDriver.toast("操作成功");
        // After a successful application the screen closes itself.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void newMainMenuShowsTheGrantedEntriesAndTheUserTab() {
        AppDriver.loginAs("admin", "123456");
        ARouter.getInstance().build(ArouterUtil.MAIN_MAIN_NEW).navigation();
        MainMenuNewActivity menu = AppDriver.nextScreen(MainMenuNewActivity.class);
        RecyclerView home = menu.findViewById(R.id.main_home_recycle);
        // The home list fills only after the granted menus load, so the test waits for the entry's
        // text to appear before walking up from it.
        AppDriver.runUntil(() -> AppDriver.find(home, "异常上报") != null);
        View entry = AppDriver.find(home, "异常上报");
        // The click is handled by the home_menu_child_layout container, not by the text view, so
        // the text's ancestors are climbed until that id matches.
        while (entry.getId() != R.id.home_menu_child_layout) {
            entry = (View) entry.getParent();
        }
        AppDriver.click(entry);
        AppDriver.nextScreen(BaseExceptionActivity.class);

        ((BottomNavigationView) menu.findViewById(R.id.menu_new_bn)).setSelectedItemId(R.id.main_navigation_personal);
        // The user fragment's views exist only after the tab switch is processed, so the test
        // waits for the name view before reading it.
        AppDriver.runUntil(() -> menu.findViewById(R.id.fragment_user_name_tv) != null);
        assertEquals("系统管理员", ((TextView) menu.findViewById(R.id.fragment_user_name_tv)).getText().toString());
    }

    @Test
    public void exceptionIsReportedForTheTickedPieceOfAnOrder() {
        BaseExceptionActivity screen = exceptionReport("SZ2024000101");
        RecyclerView pieces = screen.findViewById(R.id.base_exception_order_bar_rv);
        // The shipping department and the piece rows both come from the order query response, so
        // the test waits for both before going on.
        AppDriver.runUntil(() -> "深圳总部".contentEquals(((TextView) screen.findViewById(R.id.base_exception_shipping_dept_tv)).getText())
                && row(pieces, "SZ20240001010002") != null);
        Spinner types = screen.findViewById(R.id.base_exception_type_spn);
        // The spinner needs more than one entry because index 1 is chosen. SettingsRulesTest shows
        // that index 0 requires three photos, so picking 1 lets this report go through without
        // images.
        AppDriver.runUntil(() -> types.getAdapter() != null && types.getAdapter().getCount() > 1);
        types.setSelection(1);
        ((CheckBox) row(pieces, "SZ20240001010002").findViewById(R.id.item_order_exception_select_cbx)).setChecked(true);
        AppDriver.type(screen, R.id.base_exception_remark_edit, "外箱破损");
        // The report is sent for the one ticked piece, SZ20240001010002, with the remark typed
        // above.
        AppDriver.click(screen.findViewById(R.id.base_exception_btn));
        AppDriver.toast("操作成功");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cloudPrintPageOpensForTheTransportWithItsBridge() {
        AppDriver.loginAs("admin", "123456");
        // The transport number travels as the TransportNo extra, and the page builds its address
        // from it.
        ARouter.getInstance().build(ArouterUtil.TRANSPORT_CLOUD_PRINT).withString("TransportNo", "YS20240001").navigation();
        TransportCloudPrintActivity page = AppDriver.nextScreen(TransportCloudPrintActivity.class);
        WebView web = page.findViewById(R.id.base_web_view);
        // The URL is Config.ip followed by the cloudPrint path, with the transport number and
        // terminal=Android as query parameters; for YS20240001 that gives
        // ...wap/cloudPrint?transportNo=YS20240001&terminal=Android.
        assertEquals(com.prironor.main.core.Config.ip + "wap/cloudPrint?transportNo=YS20240001&terminal=Android", shadowOf(web).getLastLoadedUrl());
        // The bridge is registered on the WebView under the name android. The test calls it
        // directly, as the page's script would.
        CloudPrintJs2NativeInterface bridge = (CloudPrintJs2NativeInterface) shadowOf(web).getJavascriptInterface("android");
        // getLoginData returns JSON that includes the signed-in account's loginCode.
        assertTrue(bridge.getLoginData().contains("\"loginCode\":\"admin\""));
        // The bridge's exit call closes the hosting activity.
        bridge.exit();
        assertTrue(page.isFinishing());
    }

    @Test
    public void waybillIsPaidOnlineThroughTheChosenPayType() {
        // The back office grants the online collection right (the company has payment opened).
        ServerFixture.add("webMenu", "{\"menuId\":\"4607\",\"menuParentId\":\"4601\",\"permissionId\":\"4607\","
                + "\"parentPermissionId\":\"4601\",\"permissionCode\":\"Z.01.06.12\",\"name\":\"在线收款\",\"title\":\"在线收款\"}");
        // The sign-in happens after the grant is added, so the loaded menus include the online
        // collection right.
        MainMenuActivity menu = AppDriver.loginAs("admin", "123456");
        DispatchTaskListActivity tasks = AppDriver.openFromMenu(menu, "派送任务", DispatchTaskListActivity.class);
        RecyclerView taskList = tasks.findViewById(R.id.base_include_recycler);
        AppDriver.runUntil(() -> row(taskList, "PS5002") != null);
        // Opening the task PS5002 leads to its dispatch confirmation screen.
        AppDriver.click(row(taskList, "PS5002"));
        DispatchConfirmationActivity screen = AppDriver.nextScreen(DispatchConfirmationActivity.class);
        RecyclerView groups = screen.findViewById(R.id.base_include_recycler);
        AppDriver.runUntil(() -> row(groups, "广州番禺五金") != null);
        // Clicking the group's root layout expands the group, and only then are its waybill rows
        // bound; that is why the next step waits for SZ2024100107.
        AppDriver.click(row(groups, "广州番禺五金").findViewById(R.id.item_dispatchConfirmation_root_ll));
        AppDriver.runUntil(() -> AppDriver.find(groups, "SZ2024100107") != null);
        View waybill = AppDriver.find(groups, "SZ2024100107");
        // The pay text belongs to the waybill's item_dispatchConfirmationDtl_root_layout, so the
        // test climbs from the matched text up to that container.
        while (waybill.getId() != R.id.item_dispatchConfirmationDtl_root_layout) {
            waybill = (View) waybill.getParent();
        }
        AppDriver.click(waybill.findViewById(R.id.item_dispatchConfirmationDtl_pay_tv));

        // AppDriver.dialogWith returns the shown dialog that contains the given view id.
        Dialog payType = AppDriver.dialogWith(R.id.dialog_pay_confirm_btn);
        // The pay type dialog starts with the wx option checked and the xx option hidden.
        assertTrue(((android.widget.RadioButton) payType.findViewById(R.id.dialog_pay_wx_rb)).isChecked());
        assertEquals(View.GONE, payType.findViewById(R.id.dialog_pay_xx_rb).getVisibility());
        AppDriver.click(payType.findViewById(R.id.dialog_pay_confirm_btn));
        // Confirming dismisses the type dialog before the payment dialog opens.
        assertFalse(payType.isShowing());

        Dialog pay = AppDriver.dialogWith(R.id.dialog_payment_pay_qr_iv);
        TextView no = pay.findViewById(R.id.dialog_payment_pay_no_tv);
        // The payment number arrives asynchronously, so the test waits until it begins with PAY
        // before checking the other fields.
        AppDriver.runUntil(() -> no.getText().toString().startsWith("PAY"));
        // The waybill's amount is shown with the ¥ sign and one decimal place, here 120.0.
        assertEquals("¥120.0", ((TextView) pay.findViewById(R.id.dialog_payment_pay_amount_tv)).getText().toString());
        assertNotNull(((ImageView) pay.findViewById(R.id.dialog_payment_pay_qr_iv)).getDrawable());
        // Cancelling dismisses the payment dialog.
        AppDriver.click(pay.findViewById(R.id.dialog_payment_pay_cancle_btn));
        assertFalse(pay.isShowing());
    }
}
