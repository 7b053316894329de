/*
 * Checks what the settings and base screens refuse: each test drives a screen into an invalid
 * state, expects the exact refusal toast, and asserts that the screen stays open. It relies on the
 * helpers userTab, open and systemUpdate from SettingsTest and loginCheck, apply, exceptionReport
 * and row from BaseScreensTest, so their sign-in and navigation steps come first in every test.
 * Several tests reuse the same screen after a refusal to show that a corrected input gets past the
 * first check and reaches the next one.
 */
package com.prironor.main.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.AppDriver;
import com.prironor.main.AppTestBase;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.modulebase.transferexception.BaseExceptionActivity;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.main.modulemain.ui.activity.LoginCheckActivity;
import com.prironor.main.modulemain.ui.activity.ModifyPasswordActivity;
import com.prironor.main.modulemain.ui.activity.PrintSettingActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The rules behind the settings and base screens: what the password change, the login
 * registration, the exception report, the printer setting and the hidden address screen refuse.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class SettingsRulesTest extends AppTestBase {

    @Test
    public void passwordChangeRefusesAWrongOldPasswordAndAMismatchedConfirmation() {
        // Opens the password screen from the admin's user tab.
        ModifyPasswordActivity screen = SettingsTest.open(SettingsTest.userTab("admin"),
                R.id.fragment_user_modify_pwd_lin, ModifyPasswordActivity.class);
        AppDriver.type(screen, R.id.main_modify_pwd_old_et, "111111");
        AppDriver.type(screen, R.id.main_modify_pwd_new_et, "654321");
        // The confirmation differs from the new password in its last digit, so the first save
        // stops at the mismatch message even though the old password is also wrong. Only once the
        // confirmation matches does the old-password refusal appear.
        AppDriver.type(screen, R.id.main_modify_pwd_confirm_et, "654320");
        AppDriver.click(screen.findViewById(R.id.main_modify_pwd_save_btn));
        AppDriver.toast("两次输入的新密码不一致");
        AppDriver.type(screen, R.id.main_modify_pwd_confirm_et, "654321");
        AppDriver.click(screen.findViewById(R.id.main_modify_pwd_save_btn));
        AppDriver.toast("原密码错误");
        // Neither refusal closes the screen.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void loginRegistrationNeedsAnApplicantAndIsAppliedForOnlyOnce() {
        LoginCheckActivity screen = BaseScreensTest.loginCheck();
        // With an empty applicant name, the submission is refused before anything else is checked.
        BaseScreensTest.apply(screen, "");
        AppDriver.toast("请输入申请人");
        // The same screen accepts the application once a name is given.
        BaseScreensTest.apply(screen, "张三");
        AppDriver.toast("操作成功");

        // A fresh registration screen for the same device is then opened. A second application is
        // refused because the first one is still pending.
        ARouter.getInstance().build(ArouterUtil.MAIN_LOGIN_CHECK).navigation();
        LoginCheckActivity again = AppDriver.nextScreen(LoginCheckActivity.class);
        BaseScreensTest.apply(again, "张三");
        AppDriver.toast("该设备已提交登录申请，状态：待审核");
        assertFalse(again.isFinishing());
    }

    @Test
    public void exceptionReportRefusesAnUnknownOrderAndDamageWithoutPhotos() {
        // An unknown order number is refused by the query, and the screen stays usable for another
        // lookup.
        BaseExceptionActivity screen = BaseScreensTest.exceptionReport("SZ0000000000");
        AppDriver.toast("运单不存在");

        // A valid order is then queried on the same screen, so its pieces and exception types
        // load.
        AppDriver.type(screen, R.id.base_exception_orderNo_et, "SZ2024000101");
        AppDriver.click(screen.findViewById(R.id.base_exception_query_bt));
        RecyclerView pieces = screen.findViewById(R.id.base_exception_order_bar_rv);
        AppDriver.runUntil(() -> BaseScreensTest.row(pieces, "SZ20240001010001") != null);
        Spinner types = screen.findViewById(R.id.base_exception_type_spn);
        // One entry is enough here because only index 0 is chosen.
        AppDriver.runUntil(() -> types.getAdapter() != null && types.getAdapter().getCount() > 0);
        types.setSelection(0); // 货物破损 needs three photos
        ((CheckBox) BaseScreensTest.row(pieces, "SZ20240001010001").findViewById(R.id.item_order_exception_select_cbx)).setChecked(true);
        // No photos were attached, so the damage report is refused by its three-picture minimum.
        AppDriver.click(screen.findViewById(R.id.base_exception_btn));
        AppDriver.toast("请上传至少3张图片！");
        assertFalse(screen.isFinishing());
    }

    @Test
    public void printerSettingNeedsAPrinterAndHiddenAddressScreenAPassword() {
        MainMenuActivity menu = SettingsTest.userTab("admin");
        PrintSettingActivity print = SettingsTest.open(menu, R.id.fragment_user_setting_lin, PrintSettingActivity.class);
        // Saving with no printer type checked is refused first.
        AppDriver.click(print.findViewById(R.id.printSetting_save_btn));
        AppDriver.toast("请选择一种打印机后再保存");
        ((RadioButton) print.findViewById(R.id.printSetting_blueEnable_rbt)).setChecked(true);
        ((RadioButton) print.findViewById(R.id.printSetting_order_paper_label_rbt)).setChecked(true);
        // With Bluetooth and a paper layout checked but no device paired, the save is refused for
        // the missing printer address.
        AppDriver.click(print.findViewById(R.id.printSetting_save_btn));
        AppDriver.toast("请选择蓝牙打印机地址");
        assertFalse(print.isFinishing());

        // The hidden address entry becomes reachable only after systemUpdate's four taps on the
        // title.
        AppDriver.click(SettingsTest.systemUpdate(menu).findViewById(R.id.main_order_and_request_url_lin));
        // The entry opens a password dialog, taken here as the latest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.main_dialog_password_et)).setText("123456");
        AppDriver.click(dialog.findViewById(R.id.main_dialog_password_confirm_btn));
        // A wrong password is refused with a toast.
        AppDriver.toast("密码错误！");
        // Draining every started intent checks that none of them names an activity class, so the
        // address screen was not opened. Implicit intents, which carry no component, are
        // tolerated.
        for (Intent next = shadowOf(AppDriver.app()).getNextStartedActivity(); next != null;
                next = shadowOf(AppDriver.app()).getNextStartedActivity()) {
            assertNull(next.getComponent());  // only the request to switch Bluetooth on
        }
    }
}
