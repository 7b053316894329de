package com.prironor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.dialog.UpdataDialog;
import com.prironor.main.modulemain.ui.LoginActivity;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.main.modulemain.ui.SplashActivity;
import com.prironor.stub.server.ServerFixture;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules of signing in: what the login screen refuses itself, what the server refuses, an
 * out-of-date app, and a user without menu rights.
 */
public class LoginRulesTest extends AppTestBase {

    @Test
    public void emptyAccountOrPasswordIsRefusedBeforeAnyRequest() {
        LoginActivity login = AppDriver.openLogin();
        AppDriver.login(login, "", "123456");
        // Checked right after the tap, with no looper run, so the toast must come from the
        // screen's own check.
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());

        AppDriver.login(login, "admin", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // openLogin already took the login screen's intent, so null here means neither attempt
        // started another screen.
        assertNull(shadowOf(AppDriver.app()).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServersRefusal() {
        LoginActivity login = AppDriver.openLogin();
        AppDriver.login(login, "admin", "654321");
        AppDriver.runUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(AppDriver.app()).getNextStartedActivity());
    }

    @Test
    public void refusedPasswordIsNotStoredWhenNotRemembered() {
        LoginActivity login = AppDriver.openLogin();
        AppDriver.login(login, "admin", "654321");
        AppDriver.runUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        SharedPreferences stored = AppDriver.app().getSharedPreferences(UserBean.class.getName(), Context.MODE_PRIVATE);
        // The remember option is never touched, so it stays as the screen opens it. An absent key
        // and an empty one both read as "".
        assertEquals("", stored.getString("loginPassword", ""));
    }

    @Test
    public void staleVersionOffersTheUpdateInsteadOfLogin() {
        ServerFixture.add("mobileVersion",
                "{\"versionCode\":\"2\",\"versionName\":\"2.0\",\"apkUrl\":\"/apk/tms-2.apk\",\"updateMust\":\"0\",\"remark\":\"新版本\"}");
        // Built directly instead of through openLogin, which would wait for a login screen that
        // never starts here.
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppDriver.runUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdataDialog);
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(AppDriver.app()).getNextStartedActivity());
    }

    @Test
    public void userWithoutMenuRightsIsToldAndSeesNoMenu() {
        LoginActivity login = AppDriver.openLogin();
        AppDriver.login(login, "clerk", "123456");
        // The sign-in itself succeeds and the menu opens; the missing rights show only as a toast
        // and a menu without that entry.
        MainMenuActivity menu = AppDriver.nextScreen(MainMenuActivity.class);
        assertEquals("用户暂无权限，请管理员分配权限", ShadowToast.getTextOfLatestToast());
        RecyclerView home = menu.findViewById(R.id.main_home_recycle);
        assertFalse(AppDriver.texts(home).contains("运单管理"));
    }
}
