/*
 * Tests the user-tab screens end to end: each signs in with a fixture account, opens the tab and
 * one entry, changes something, then proves it stuck by reopening the screen, signing in again or
 * reading app state. The public static helpers userTab, open, pair and systemUpdate are also used
 * by SettingsRulesTest. Printer choices and the order page URL live in static fields, so
 * forgetStaticSettings runs after every test and one test's saved printer does not carry into the
 * next. Tests that point the app at a moved server call ServerFixture.restart before the new
 * address is typed. Tests that need a Bluetooth device call pair before opening the screen that
 * lists bonded devices.
 */
package com.prironor.main.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.AppDriver;
import com.prironor.main.AppTestBase;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.view.governorAreaSpinner.GovernorAreaSpinner;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.dialog.UpdataDialog;
import com.prironor.main.modulemain.ui.LoginActivity;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.main.modulemain.ui.activity.ConfigIpActivity;
import com.prironor.main.modulemain.ui.activity.DeptAddressBookEditActivity;
import com.prironor.main.modulemain.ui.activity.ModifyPasswordActivity;
import com.prironor.main.modulemain.ui.activity.OrderAndRequestUrlActivity;
import com.prironor.main.modulemain.ui.activity.PopularizeActivity;
import com.prironor.main.modulemain.ui.activity.PrintSettingActivity;
import com.prironor.main.modulemain.ui.activity.ScanRingSettingActivity;
import com.prironor.main.modulemain.ui.activity.SystemUpdataActivity;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.stub.server.ServerFixture;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.HashSet;

/**
 * The screens of the user tab ("我的"): password, system update with its hidden address
 * settings, promotion code, printer and scan ring settings, and the department's address book.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class SettingsTest extends AppTestBase {

    /**
     * The printer's Bluetooth address. Spinners show it as the address, a dash and the device
     * name.
     */
    public static final String PRINTER = "00:11:22:33:44:55";

    /**
     * The app keeps the printer choice and the order page address in static fields, which outlive
     * a test; the next test starts without them, as a freshly installed app does.
     */
    @After
    public void forgetStaticSettings() {
        // Each field goes back to false or an empty string. A PrintConfig field that a save sets
        // and that is not listed here would still carry over into later tests.
        PrintConfig.IS_BLUE_ENABLE = false;
        PrintConfig.IS_WIFI_ENABLE = false;
        PrintConfig.ADDRESS_ORDER = "";
        PrintConfig.ADDRESS_LABEL = "";
        PrintConfig.FORWARD_BACK = false;
        PrintConfig.ORDER_LABEL = false;
        PrintConfig.ORDER_PAPER = false;
        // This is the static field that addressScreenBehindThePasswordSetsServerAndOrderPage
        // asserts on.
        com.prironor.main.core.Config.WEB_ORDER_URL = "";
    }

    /** Signs in and opens the user tab. */
    public static MainMenuActivity userTab(String account) {
        // Every fixture account used here signs in with the same test password.
        MainMenuActivity menu = AppDriver.loginAs(account, "123456");
        AppDriver.click(menu.findViewById(R.id.main_navigation_personal));
        // The tab's views exist only once the user fragment is attached, so the helper waits for
        // the settings entry before returning.
        AppDriver.runUntil(() -> menu.findViewById(R.id.fragment_user_setting_lin) != null);
        return menu;
    }

    /**
     * Clicks the entry with the given view id on the user tab and returns the activity of the
     * given type that the click starts.
     */
    public static <T extends Activity> T open(MainMenuActivity menu, int entry, Class<T> type) {
        AppDriver.click(menu.findViewById(entry));
        return AppDriver.nextScreen(type);
    }

    /** A Bluetooth device paired with the phone, as the user pairs it in the system settings. */
    public static void pair(String address, String name) {
        // The permission is granted first so that the adapter's device calls are permitted on
        // platform levels that require BLUETOOTH_CONNECT.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        // The bonded set is replaced with just this device, so a screen opened afterwards lists
        // exactly one paired device.
        shadowOf(adapter).setBondedDevices(new HashSet<>(Collections.singletonList(device)));
    }

    /** The system update screen with its hidden address entries shown (four taps on the title). */
    static SystemUpdataActivity systemUpdate(MainMenuActivity menu) {
        SystemUpdataActivity update = open(menu, R.id.fragment_user_update_lin, SystemUpdataActivity.class);
        // The title is found by its text in the decor view, because the taps go to that view.
        TextView title = AppDriver.find(update.getWindow().getDecorView(), "系统更新");
        // Four taps on the title reveal the hidden address entries.
        for (int i = 0; i < 4; i++) {
            title.performClick();
        }
        // The helper fails here, rather than in a later click, if the taps no longer reveal the
        // entries.
        assertEquals(View.VISIBLE, update.findViewById(R.id.main_updata_baseUrl_lin).getVisibility());
        return update;
    }

    @Test
    public void changedPasswordIsTheOneThatSignsIn() {
        ModifyPasswordActivity screen = open(userTab("admin"), R.id.fragment_user_modify_pwd_lin, ModifyPasswordActivity.class);
        // The old password is the shared one that the sign-in used.
        AppDriver.type(screen, R.id.main_modify_pwd_old_et, "123456");
        AppDriver.type(screen, R.id.main_modify_pwd_new_et, "654321");
        AppDriver.type(screen, R.id.main_modify_pwd_confirm_et, "654321");
        AppDriver.click(screen.findViewById(R.id.main_modify_pwd_save_btn));
        AppDriver.toast("密码修改成功");
        assertTrue(screen.isFinishing());

        LoginActivity login = AppDriver.openLogin();
        // After the change, the old password is refused at sign-in.
        AppDriver.login(login, "admin", "123456");
        AppDriver.toast("用户名或密码错误");
        AppDriver.login(login, "admin", "654321");
        AppDriver.nextScreen(MainMenuActivity.class);
    }

    @Test
    public void downloadedUpdateGoesToTheInstallerThroughTheFileProvider() {
        SystemUpdataActivity update = open(userTab("admin"), R.id.fragment_user_update_lin, SystemUpdataActivity.class);
        // The server now offers version 2 with an apkUrl and updateMust 0. The path given here is
        // also the file served on the next line.
        ServerFixture.add("mobileVersion", "{\"versionCode\":\"2\",\"versionName\":\"2.0\",\"apkUrl\":\"/apk/tms-2.apk\",\"updateMust\":\"0\"}");
        // A one-byte file is enough for the download to complete.
        ServerFixture.file("/apk/tms-2.apk", new byte[]{1});
        AppDriver.click(update.findViewById(R.id.main_updata_system_updata_version_lin));
        // The check runs asynchronously, so the test waits until the update dialog is the latest
        // one shown.
        AppDriver.runUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdataDialog);
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.main_dialog_updata_confirm_btn));
        AppDriver.runUntil(() -> shadowOf(update).peekNextStartedActivity() != null);
        // The installer intent's data has the content scheme, so the downloaded file is handed
        // over as a content URI rather than a file path.
        assertEquals("content", shadowOf(update).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void departmentUpdateBringsTheServersNewDepartmentIntoTheCache() {
        SystemUpdataActivity update = open(userTab("admin"), R.id.fragment_user_update_lin, SystemUpdataActivity.class);
        // The server now lists a department, D099, that the local cache does not have yet.
        ServerFixture.add("department", "{\"deptId\":\"D099\",\"deptName\":\"中山网点\",\"deptTypeCode\":\"10202\",\"companyId\":\"C01\"}");
        AppDriver.click(update.findViewById(R.id.main_updata_deptname_lin));
        // The test polls the local DepartmentAccess cache until a lookup by name returns D099,
        // which shows that the update wrote the server's list into it.
        AppDriver.runUntil(() -> "D099".equals(new DepartmentAccess(AppDriver.app()).queryByDeptName("中山网点").getDeptId()));
    }

    @Test
    public void serverAddressSettingPointsTheAppAtAMovedServer() throws Exception {
        MainMenuActivity menu = userTab("admin");
        // ServerFixture.restart returns the address that is then typed into the address setting.
        String moved = ServerFixture.restart();
        AppDriver.click(systemUpdate(menu).findViewById(R.id.main_updata_baseUrl_lin));
        ConfigIpActivity config = AppDriver.nextScreen(ConfigIpActivity.class);
        AppDriver.type(config, R.id.configIp_ipUrl_et, moved);
        // Adding puts the typed address into the list, where it must be confirmed.
        AppDriver.click(config.findViewById(R.id.configIp_add_btn));
        RecyclerView list = config.findViewById(R.id.configIp_rcv);
        AppDriver.runUntil(() -> AppDriver.find(list, moved) != null);
        View row = AppDriver.find(list, moved);
        // The confirm button is inside the row, so the test climbs from the matched text to the
        // row, whose parent is the list.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        // Confirming the address sends the app back to the login screen.
        AppDriver.click(row.findViewById(R.id.item_url_confirm_btn));
        LoginActivity login = AppDriver.nextScreen(LoginActivity.class);
        // Reaching the main menu after this sign-in shows that requests go to the confirmed
        // address.
        AppDriver.login(login, "admin", "123456");
        AppDriver.nextScreen(MainMenuActivity.class);
    }

    @Test
    public void addressScreenBehindThePasswordSetsServerAndOrderPage() throws Exception {
        MainMenuActivity menu = userTab("admin");
        String moved = ServerFixture.restart();
        // This entry is guarded by the password dialog checked in SettingsRulesTest.
        AppDriver.click(systemUpdate(menu).findViewById(R.id.main_order_and_request_url_lin));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.main_dialog_password_et)).setText("PASSWORD_PLACEHOLDER");
        // The accepted password opens the address screen.
        AppDriver.click(dialog.findViewById(R.id.main_dialog_password_confirm_btn));
        OrderAndRequestUrlActivity urls = AppDriver.nextScreen(OrderAndRequestUrlActivity.class);
        AppDriver.type(urls, R.id.main_edit_request_url_et, moved);
        AppDriver.type(urls, R.id.main_edit_order_url_et, "http://127.0.0.1/wap/#/orderEntry");
        // Adding stores the order page address in the static Config.WEB_ORDER_URL, which
        // forgetStaticSettings clears afterwards.
        AppDriver.click(urls.findViewById(R.id.main_edit_order_and_request_add_btn));
        assertEquals("http://127.0.0.1/wap/#/orderEntry", com.prironor.main.core.Config.WEB_ORDER_URL);
        LoginActivity login = AppDriver.nextScreen(LoginActivity.class);
        AppDriver.login(login, "admin", "123456");
        AppDriver.nextScreen(MainMenuActivity.class);
    }

    @Test
    public void salesUserSeesTheirPromotionCodeAndCopiesItsLink() {
        // The sales account's user tab has the promotion entry, and its screen shows a QR code
        // image.
        PopularizeActivity screen = open(userTab("sales"), R.id.fragment_user_popularize_ll, PopularizeActivity.class);
        assertNotNull(((ImageView) screen.findViewById(R.id.popularize_qr_iv)).getDrawable());
        // Tapping the small code shows the enlarged one.
        AppDriver.click(screen.findViewById(R.id.popularize_qr_iv));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.popularize_bigQr_iv).getVisibility());
        // The share button puts the promotion link on the clipboard.
        AppDriver.click(screen.findViewById(R.id.popularize_shareLink_btn));
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The link is read from the first item of the primary clip.
        String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(link, link.startsWith("https://mp.example/promote?empId=E008"));
        // the same link as the code shows
        assertEquals("https://mp.example/promote?empId=E008", link);
    }

    @Test
    public void printerChosenFromThePairedDevicesIsKept() {
        // The device is paired before the screen opens, so the label spinner lists it.
        pair(PRINTER, "BT-SPP-01");
        MainMenuActivity menu = userTab("admin");
        PrintSettingActivity screen = open(menu, R.id.fragment_user_setting_lin, PrintSettingActivity.class);
        ((RadioButton) screen.findViewById(R.id.printSetting_blueEnable_rbt)).setChecked(true);
        ((Spinner) screen.findViewById(R.id.printSetting_blueLabel_spn)).setSelection(1);
        ((RadioButton) screen.findViewById(R.id.printSetting_order_paper_label_rbt)).setChecked(true);
        // Saving with Bluetooth enabled, a paired label printer and a paper layout is accepted.
        AppDriver.click(screen.findViewById(R.id.printSetting_save_btn));
        AppDriver.toast("保存成功");
        assertTrue(screen.isFinishing());

        // A reopened screen reads back what was saved.
        PrintSettingActivity again = open(menu, R.id.fragment_user_setting_lin, PrintSettingActivity.class);
        assertTrue(((RadioButton) again.findViewById(R.id.printSetting_blueEnable_rbt)).isChecked());
        // Index 1 was chosen, and the item is the address, a dash and the name:
        // 00:11:22:33:44:55-BT-SPP-01.
        assertEquals(PRINTER + "-BT-SPP-01", ((Spinner) again.findViewById(R.id.printSetting_blueLabel_spn)).getSelectedItem());
        // The order printer was never chosen, so its spinner stays on the empty first entry. This
        // is also why index 1, not 0, picks the device.
        assertEquals("", ((Spinner) again.findViewById(R.id.printSetting_blueOrder_spn)).getSelectedItem());
    }

    @Test
    public void scanRingChosenFromThePairedDevicesIsKept() {
        // A different device is paired, and its bonded set replaces any earlier one.
        pair("66:77:88:99:AA:BB", "RING-01");
        MainMenuActivity menu = userTab("admin");
        ScanRingSettingActivity screen = open(menu, R.id.fragment_user_ring_set_lin, ScanRingSettingActivity.class);
        ((Spinner) screen.findViewById(R.id.scan_setting_blueOrder_spn)).setSelection(1);
        ((CheckBox) screen.findViewById(R.id.scan_setting_forwardBack_cbx)).setChecked(true);
        // The ring choice and the forward-back option are saved together.
        AppDriver.click(screen.findViewById(R.id.scan_setting_save_btn));
        AppDriver.toast("保存成功");

        ScanRingSettingActivity again = open(menu, R.id.fragment_user_ring_set_lin, ScanRingSettingActivity.class);
        // The reopened spinner shows the saved ring in the same address-dash-name form.
        assertEquals("66:77:88:99:AA:BB-RING-01", ((Spinner) again.findViewById(R.id.scan_setting_blueOrder_spn)).getSelectedItem());
        assertTrue(((CheckBox) again.findViewById(R.id.scan_setting_forwardBack_cbx)).isChecked());
    }

    @Test
    public void departmentContactsAreEditedAndSavedOnTheServer() {
        // The loader account belongs to the department checked here.
        MainMenuActivity menu = userTab("loader");
        // The user tab shows the department name and its address joined by a single space.
        assertEquals("佛山网点 禅城区季华路4号", ((TextView) menu.findViewById(R.id.fragment_user_deptment_tv)).getText().toString());
        DeptAddressBookEditActivity screen = open(menu, R.id.fragment_user_pic_img, DeptAddressBookEditActivity.class);
        EditText mobile = screen.findViewById(R.id.main_dept_address_dept_mobile_et);
        // The department's contact data loads asynchronously, so the test waits for the stored
        // mobile number before editing.
        AppDriver.runUntil(() -> "13900000004".contentEquals(mobile.getText()));
        // The fields start read-only, and the button with that text unlocks them.
        AppDriver.click(AppDriver.find(screen.getWindow().getDecorView(), "修改"));
        assertTrue(mobile.isEnabled());
        mobile.setText("13912345678");
        // The changed mobile number is saved on the server.
        AppDriver.click(screen.findViewById(R.id.main_dept_address_save_bt));
        AppDriver.toast("保存成功！");
        assertTrue(screen.isFinishing());

        // Reopening the screen reloads the saved mobile number from the server.
        DeptAddressBookEditActivity again = open(menu, R.id.fragment_user_pic_img, DeptAddressBookEditActivity.class);
        EditText saved = again.findViewById(R.id.main_dept_address_dept_mobile_et);
        AppDriver.runUntil(() -> "13912345678".contentEquals(saved.getText()));
        // the department keeps its city and district
        GovernorAreaSpinner area = again.findViewById(R.id.main_dept_address_dept_governor_area_sp);
        // The area spinner's second and third levels still hold the department's city and district
        // after the save.
        assertEquals("佛山市", area.getGovernorAreaTwo().getAreaName());
        assertEquals("禅城区", area.getGovernorAreaThree().getAreaName());
    }
}
