package com.prironor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.ui.MainMenuActivity;

import org.junit.Test;

import java.util.List;

/**
 * The start: splash, login with a seeded user, and the main menu built from the rights the
 * server returns.
 */
public class StartTest extends AppTestBase {

    @Test
    public void splashLoginAndMenuFromServer() {
        MainMenuActivity menu = AppDriver.loginAs("admin", "123456");

        RecyclerView home = menu.findViewById(R.id.main_home_recycle);
        List<String> texts = AppDriver.texts(home);
        assertTrue(texts.toString(), texts.contains("运单管理"));

        AppDriver.click(menu.findViewById(R.id.main_navigation_personal));
        AppDriver.runUntil(() -> true);
        assertEquals("系统管理员", ((android.widget.TextView) menu.findViewById(R.id.fragment_user_name_tv)).getText().toString());
    }
}
