/*
 * Covers two screens: forming a loader group from employees of the user's department, and the
 * wait-transfer query form. For the group, creating it with no member chosen is refused, and
 * choosing two members lets it save and close. The query form is built straight with Robolectric
 * after logging in. It finishes with RESULT_OK and a serialized GetOrderOfWaitTransferParam that
 * holds the resolved department id, the destination and a start time of today at midnight.
 */
package com.prironor.main.orderpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.prironor.main.AppDriver;
import com.prironor.main.AppTestBase;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.moduleleadergroup.R;
import com.prironor.main.moduleleadergroup.ui.AddLeaderGroupActivity;
import com.prironor.main.moduletransfersettle.entity.GetOrderOfWaitTransferParam;
import com.prironor.main.moduletransfersettle.transfermanage.waittransquery.WaitTransOrderQueryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * The loader group (装卸组) of the user's department (深圳总部: 系统管理员, 财务专员, 报表专员), and
 * the wait-transfer query form, which hands its conditions back to the screen that opens it.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class LeaderGroupAndTransferQueryTest extends AppTestBase {

    @Test
    public void loaderGroupIsMadeOfTheChosenEmployees() {
        AddLeaderGroupActivity group = MenuAndRows.open("装卸组", AddLeaderGroupActivity.class);
        // The logged-in user is listed but not yet chosen as a member.
        MenuAndRows.row(group, R.id.base_include_recycler, "系统管理员");
        MenuAndRows.tap(group, R.id.leader_group_create_btn);
        AppDriver.toast("请选择组员");
        // Creating the group without members shows a toast and keeps the screen open.
        assertFalse(group.isFinishing());
        // Tapping a member's card view selects that employee.
        AppDriver.click(MenuAndRows.row(group, R.id.base_include_recycler, "财务专员").findViewById(R.id.group_member_cardView));
        AppDriver.click(MenuAndRows.row(group, R.id.base_include_recycler, "报表专员").findViewById(R.id.group_member_cardView));
        MenuAndRows.tap(group, R.id.leader_group_create_btn);
        AppDriver.toast("操作成功");
        assertTrue(group.isFinishing());
    }

    @Test
    public void waitTransferQueryHandsBackDeptAndDays() {
        AppDriver.loginAs("admin", "123456");
        // The form is built directly rather than from the menu, so the login above supplies the
        // session it uses.
        Activity query = Robolectric.buildActivity(WaitTransOrderQueryActivity.class).setup().get();
        AppDriver.type(query, com.prironor.main.moduletransfersettle.R.id.waitTransQuery_arriveDept_autv, "广州网点");
        AppDriver.type(query, com.prironor.main.moduletransfersettle.R.id.waitTransQuery_goalAddr_autv, "广州");
        MenuAndRows.tap(query, com.prironor.main.moduletransfersettle.R.id.waitTransQuery_query_btn);
        assertTrue(query.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(query).getResultCode());
        Intent result = shadowOf(query).getResultIntent();
        // The conditions are stored under the parameter class's full name as the extra key.
        GetOrderOfWaitTransferParam param = (GetOrderOfWaitTransferParam) result.getSerializableExtra(GetOrderOfWaitTransferParam.class.getName());
        // The department typed by name comes back as its id.
        assertEquals("D002", param.getDiscDeptId());
        assertEquals("广州", param.getDestDeptName());
        // The start time is today's date at midnight, converted with the same DateUtil helpers.
        assertEquals(DateUtil.formatDateUnixFromString(DateUtil.getCurrentDateStr() + " 00:00:00:000"), param.getStartArriveTime());
    }
}
