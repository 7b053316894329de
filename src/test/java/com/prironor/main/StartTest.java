package com.prironor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.ui.LoginActivity;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.main.modulemain.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/**
 * The start: splash, login with a seeded user, and the main menu built from the rights the
 * server returns.
 */
public class StartTest extends AppTestBase {

    static LoginActivity openLogin() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        return AppDriver.nextScreen(LoginActivity.class);
    }

    static void login(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.login_account_edit)).setText(account);
        ((EditText) login.findViewById(R.id.login_pwd_edit)).setText(password);
        AppDriver.click(login.findViewById(R.id.login_btn));
    }

    @Test
    public void splashLoginAndMenuFromServer() {
        LoginActivity login = openLogin();
        login(login, "admin", "123456");
        MainMenuActivity menu = AppDriver.nextScreen(MainMenuActivity.class);

        RecyclerView home = menu.findViewById(R.id.main_home_recycle);
        List<String> texts = AppDriver.texts(home);
        assertTrue(texts.toString(), texts.contains("运单管理"));

        AppDriver.click(menu.findViewById(R.id.main_navigation_personal));
        AppDriver.runUntil(() -> true);
        assertEquals("系统管理员", ((android.widget.TextView) menu.findViewById(R.id.fragment_user_name_tv)).getText().toString());
    }
}
