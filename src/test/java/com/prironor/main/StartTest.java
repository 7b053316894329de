/*
 * Two end-to-end tests of the start path, each beginning with AppDriver.loginAs, which returns the
 * main menu activity. The first checks that the home grid lists the waybill entry and that the
 * personal tab shows the seeded user's display name. The second drives the home scan button
 * through the scan screen and hands its result back to the menu by hand, then waits for the
 * waybill track to show a departure step.
 */
package com.prironor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.main.moduleorder.ui.OrderTrackActivity;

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
        // The whole text list is used as the failure message, so a missing entry shows what the
        // grid did hold.
        assertTrue(texts.toString(), texts.contains("运单管理"));

        AppDriver.click(menu.findViewById(R.id.main_navigation_personal));
        // The condition is true at once, so this is a single pass through AppDriver.runUntil
        // before the user name is read.
        AppDriver.runUntil(() -> true);
        assertEquals("系统管理员", ((android.widget.TextView) menu.findViewById(R.id.fragment_user_name_tv)).getText().toString());
    }

    @Test
    public void homeScanButtonOpensTheScannedWaybillsTrack() {
        MainMenuActivity menu = AppDriver.loginAs("admin", "123456");
        AppDriver.click(menu.findViewById(R.id.homepage_scan_iv));
        ScanActivity scan = AppDriver.nextScreen(ScanActivity.class);
        ((EditText) scan.findViewById(com.prironor.main.core.R.id.scan_input_et)).setText("SZ2024000101");
        AppDriver.click(scan.findViewById(com.prironor.main.core.R.id.scan_confirm_btn));
        // Robolectric does not return the scan screen's result to the menu on its own, so its
        // result code and intent are passed back through receiveResult; the track screen opens
        // only after this step.
        shadowOf(menu).receiveResult(new Intent(menu, ScanActivity.class), shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());

        OrderTrackActivity track = AppDriver.nextScreen(OrderTrackActivity.class);
        // Polls until the track list contains the 发车 step for the scanned waybill.
        AppDriver.runUntil(() -> AppDriver.find(track.findViewById(com.prironor.main.moduleorder.R.id.order_track_rv), "发车") != null);
    }
}
