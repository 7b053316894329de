/*
 * Drives the two map picker screens, each opened for a result from the main menu through login and
 * ARouter, and checks the extras each screen hands back. The device position comes from the
 * standin.location system property. It is set before each test and cleared after it, so no test
 * inherits it; the last test clears it early so it starts with no position. Results are read from
 * the Robolectric shadow of the screen once it has been confirmed.
 */
package com.prironor.main.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.AppDriver;
import com.prironor.main.AppTestBase;
import com.prironor.main.libbaidumap.R;
import com.prironor.main.libbaidumap.ui.LocationCustomerActivity;
import com.prironor.main.libbaidumap.ui.LocationDeptActivity;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.modulemain.ui.MainMenuActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Picking a customer address and a department on the map screens, with the device standing at
 * the Shenzhen head office (inside its service area).
 */
public class MapTest extends AppTestBase {

    @Before
    public void placeDevice() {
        // Fields are comma-separated: latitude, longitude, city, district, street, then a full
        // description. The department result address checked below is city, district and street
        // joined.
        System.setProperty("standin.location", "22.5410,113.9440,深圳市,南山区,科技园路,深圳市南山区科技园");
    }

    @After
    public void clearDevice() {
        System.clearProperty("standin.location");
    }

    /**
     * Logs in as admin, then starts the screen at the given route with the menu as caller and
     * request code 1, so the screen has a caller to return its result to; AppDriver.nextScreen
     * hands back the started screen typed as T.
     */
    static <T extends Activity> T openForResult(String path, Class<T> type) {
        MainMenuActivity menu = AppDriver.loginAs("admin", "123456");
        ARouter.getInstance().build(path).navigation(menu, 1);
        return AppDriver.nextScreen(type);
    }

    @Test
    public void customerAddressIsSavedWithTheDevicesPosition() {
        LocationCustomerActivity screen = openForResult(ArouterUtil.MAP_SEARCH_LOCATION_CUSTOMER, LocationCustomerActivity.class);
        // The fix arrives; the map has no geocoder, so the user types the address.
        AppDriver.runUntil(() -> "抱歉，未能找到结果".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) screen.findViewById(R.id.customer_location_address)).setText("科技园1号 A栋");
        // Saving is expected to finish the screen with the fix's coordinates and city plus the
        // typed address.
        AppDriver.click(screen.findViewById(R.id.customer_location_save_btn));

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        // Coordinates come back as strings with trailing zeros dropped: 113.9440 in the property
        // becomes 113.944, and 22.5410 becomes 22.541.
        assertEquals("113.944", result.getStringExtra("longitude"));
        assertEquals("22.541", result.getStringExtra("latitude"));
        assertEquals("深圳市", result.getStringExtra("city"));
        assertEquals("科技园1号 A栋", result.getStringExtra("address"));
    }

    @Test
    public void nearestDepartmentIsPickedAndReturned() {
        LocationDeptActivity screen = openForResult(ArouterUtil.MAP_SEARCH_LOCATION_DEPT, LocationDeptActivity.class);
        RecyclerView depts = screen.findViewById(R.id.locationDept_nearDept_rcv);
        // Nearby departments load asynchronously, so the test spins until the list has at least
        // one row.
        AppDriver.runUntil(() -> depts.getChildCount() > 0);
        View first = depts.getChildAt(0);
        // The first text in the row is the department name; the head office is nearest to the fix
        // and carries both the recommended tag and the in-range tag.
        assertEquals("深圳总部", AppDriver.texts(first).get(0));
        assertTrue(AppDriver.texts(first).contains("推荐使用"));
        assertTrue(AppDriver.texts(first).contains("在派送范围内"));

        // Selecting the row makes the confirm button visible, and confirming returns that
        // department.
        AppDriver.click(first);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.locationDept_confirm_btn).getVisibility());
        AppDriver.click(screen.findViewById(R.id.locationDept_confirm_btn));

        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("D001", result.getStringExtra("deptId"));
        assertEquals("深圳总部", result.getStringExtra("deptName"));
        // isPtInPoly is 1 because the fix lies inside the department's area, matching the in-range
        // tag on the row.
        assertEquals("1", result.getStringExtra("isPtInPoly"));
        assertEquals("深圳市南山区科技园路", result.getStringExtra("address"));
    }

    @Test
    public void withoutAFixThereIsNoPlaceToConfirm() {
        // Cleared before the screen opens so it never receives a position; the later clear in
        // @After then has nothing left to remove.
        System.clearProperty("standin.location");
        LocationDeptActivity screen = openForResult(ArouterUtil.MAP_SEARCH_LOCATION_DEPT, LocationDeptActivity.class);
        // With no position, confirming shows the no-selection toast and the screen stays open
        // instead of returning a result.
        AppDriver.click(screen.findViewById(R.id.locationaddress_confirm_btn));
        assertEquals("未选择位置", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
