/*
 * Walks the scanner clerk screens as admin: team maintenance, schedules, team and employee scan
 * statistics, and line commission rates, each opened from the home menu. Small helpers type into
 * views by id, tap within list rows, pick a value in the select dialogs and open a list screen's
 * toolbar query dialog. pick and query take whichever dialog is latest right after the tap, so
 * each expects its tap to open exactly one dialog. Tests check results through list contents,
 * toasts and, in one case, a record stored by the stub server. Several tests rely on seeded
 * fixture rows such as the existing team and rate.
 */
package com.prironor.main.scannerclerk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.AppDriver;
import com.prironor.main.AppTestBase;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.stub.server.ServerFixture;
import com.prironor.tms.main.modulescannerclerk.R;
import com.prironor.tms.main.modulescannerclerk.ui.CommissionRateAddActivity;
import com.prironor.tms.main.modulescannerclerk.ui.CommissionRateListActivity;
import com.prironor.tms.main.modulescannerclerk.ui.TeamAddActivity;
import com.prironor.tms.main.modulescannerclerk.ui.TeamManageActivity;
import com.prironor.tms.main.modulescannerclerk.ui.TeamScanDetailActivity;
import com.prironor.tms.main.modulescannerclerk.ui.TeamScanListActivity;
import com.prironor.tms.main.modulescannerclerk.ui.TeamScheduleActivity;
import com.prironor.tms.main.modulescannerclerk.ui.TeamScheduleModifyActivity;
import com.prironor.tms.main.modulescannerclerk.ui.UserScanDetailActivity;
import com.prironor.tms.main.modulescannerclerk.ui.UserScanListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;


/**
 * Scanner clerks: teams (with their scanner, operators and lines picked in dialogs), today's
 * schedules, the team and employee scan statistics, and the line commission rates.
 */
public class ScannerClerkTest extends AppTestBase {

    /** Scrolls the home menu down to the entry, then taps it. */
    private static <T extends Activity> T open(MainMenuActivity menu, String entry, Class<T> type) {
        // Only delegates to openFromMenu with the same entry and expected screen type.
        return AppDriver.openFromMenu(menu, entry, type);
    }

    /**
     * Sets text on the view with id under root; root is a screen's or dialog's decor view, so
     * dialog fields are reached the same way as screen fields.
     */
    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Taps the view of the row showing text (or the row itself when id is 0). */
    private static void tapInRow(RecyclerView list, String text, int id) {
        // Waits for a view showing text before looking it up, then climbs to the list's direct
        // child so that id is searched within the whole row.
        AppDriver.runUntil(() -> AppDriver.find(list, text) != null);
        View row = AppDriver.find(list, text);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        AppDriver.click(id == 0 ? row : row.findViewById(id));
    }

    /** Picks a name in the select dialog that the tap opens. */
    private static void pick(View opener, int spinnerId, String name) {
        AppDriver.click(opener);
        // The dialog opened by the tap is taken as the latest one; the name is typed into its
        // spinner field and its confirm button is tapped, and one test passes an empty name to
        // confirm with nothing chosen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog.getWindow().getDecorView(), spinnerId, name);
        AppDriver.click(dialog.findViewById(R.id.dialog_select_confirm_btn));
    }

    /** Opens the toolbar query dialog of a list screen. */
    private static Dialog query(Activity screen) {
        // The toolbar option id comes from the core module and is shared by the list screens.
        AppDriver.click(screen.findViewById(com.prironor.main.core.R.id.toolbar_optionIv));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Fills the begin and end date fields of the base module's date layout inside the query
     * dialog, both as typed text.
     */
    private static void dates(Dialog dialog, String bgn, String end) {
        type(dialog.getWindow().getDecorView(), com.prironor.main.modulebase.R.id.base_date_bgn_et, bgn);
        type(dialog.getWindow().getDecorView(), com.prironor.main.modulebase.R.id.base_date_end_et, end);
    }

    @Test
    public void teamAddedWithPickedStaffIsFoundByTheQuery() {
        MainMenuActivity menu = AppDriver.loginAs("admin", "123456");
        TeamManageActivity manage = open(menu, "班组维护", TeamManageActivity.class);
        RecyclerView list = manage.findViewById(R.id.teamManage_rv);
        // The seeded team must be listed first, so the later query can show that it drops out.
        AppDriver.runUntil(() -> AppDriver.find(list, "一号班组") != null);

        AppDriver.click(manage.findViewById(R.id.teamManage_add_btn));
        TeamAddActivity add = AppDriver.nextScreen(TeamAddActivity.class);
        type(add.getWindow().getDecorView(), R.id.teamAdd_teamName_at, "二号班组");
        type(add.getWindow().getDecorView(), R.id.teamAdd_leader_at, "系统管理员");
        pick(add.findViewById(R.id.teamAdd_scanner_tv), R.id.dialog_select_scanner_asp, "李扫描");
        RecyclerView operators = add.findViewById(R.id.teamAdd_addOperator_rv);
        // Each of these waits is for exactly one row in the operator or line list before picking
        // into that row's child.
        AppDriver.runUntil(() -> operators.getChildCount() == 1);
        pick(operators.getChildAt(0).findViewById(R.id.item_teamAddOperator_operator_tv), R.id.dialog_select_operator_asp, "王分拣");
        RecyclerView lines = add.findViewById(R.id.teamAdd_addLine_rv);
        AppDriver.runUntil(() -> lines.getChildCount() == 1);
        pick(lines.getChildAt(0).findViewById(R.id.item_teamAddLine_dept_tv), R.id.dialog_select_dept_asp, "东莞网点");
        // The picked scanner must show in its field before saving.
        assertEquals("李扫描", ((TextView) add.findViewById(R.id.teamAdd_scanner_tv)).getText().toString());
        AppDriver.click(add.findViewById(R.id.teamAdd_save_btn));
        AppDriver.toast("操作成功");
        assertTrue(add.isFinishing());

        Dialog dialog = query(manage);
        type(dialog.getWindow().getDecorView(), R.id.dialog_teamManageQuery_name_et, "二号");
        AppDriver.click(dialog.findViewById(R.id.dialog_teamManageQuery_search_btn));
        // Filtering by the name fragment must list the new team and drop the seeded one, and the
        // operator and line picked above must appear among the listed texts.
        AppDriver.runUntil(() -> AppDriver.find(list, "二号班组") != null && AppDriver.find(list, "一号班组") == null);
        assertTrue(AppDriver.texts(list).contains("王分拣"));
        assertTrue(AppDriver.texts(list).contains("东莞网点"));
    }

    @Test
    public void teamFormNamesTheMissingFieldAndEditsAListedTeam() {
        MainMenuActivity menu = AppDriver.loginAs("admin", "123456");
        TeamManageActivity manage = open(menu, "班组维护", TeamManageActivity.class);
        RecyclerView list = manage.findViewById(R.id.teamManage_rv);
        AppDriver.click(manage.findViewById(R.id.teamManage_add_btn));
        TeamAddActivity add = AppDriver.nextScreen(TeamAddActivity.class);
        // Saving with nothing filled is refused for the team name; with name and leader filled, it
        // is refused for the missing scanner, so the toasts show which field is checked first.
        AppDriver.click(add.findViewById(R.id.teamAdd_save_btn));
        AppDriver.toast("请输入班组名称");
        type(add.getWindow().getDecorView(), R.id.teamAdd_teamName_at, "三号班组");
        type(add.getWindow().getDecorView(), R.id.teamAdd_leader_at, "系统管理员");
        AppDriver.click(add.findViewById(R.id.teamAdd_save_btn));
        AppDriver.toast("请添加班组扫描员");

        // The unsaved add screen is left as it is; the edit goes through the modify link in the
        // seeded team's row.
        tapInRow(list, "一号班组", R.id.item_teamManage_modify_tv);
        TeamAddActivity edit = AppDriver.nextScreen(TeamAddActivity.class);
        TextView name = edit.findViewById(R.id.teamAdd_teamName_at);
        // The edit screen fills its fields after opening, so the wait is for the loaded team name.
        AppDriver.runUntil(() -> "一号班组".equals(name.getText().toString()));
        assertEquals("李扫描", ((TextView) edit.findViewById(R.id.teamAdd_scanner_tv)).getText().toString());
        name.setText("一号夜班");
        AppDriver.click(edit.findViewById(R.id.teamAdd_save_btn));
        AppDriver.toast("操作成功");
        // The delete is tapped in the row that still shows the old name; button1 is the confirm
        // dialog's positive button, and the final wait passes only when neither the old nor the
        // new name remains.
        tapInRow(list, "一号班组", R.id.item_teamManage_delete_tv);
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        AppDriver.runUntil(() -> AppDriver.find(list, "一号夜班") == null && AppDriver.find(list, "一号班组") == null);
    }

    @Test
    public void teamEditWithoutAScannerIsRefused() {
        MainMenuActivity menu = AppDriver.loginAs("admin", "123456");
        TeamManageActivity manage = open(menu, "班组维护", TeamManageActivity.class);
        tapInRow(manage.findViewById(R.id.teamManage_rv), "一号班组", R.id.item_teamManage_modify_tv);
        TeamAddActivity edit = AppDriver.nextScreen(TeamAddActivity.class);
        TextView scanner = edit.findViewById(R.id.teamAdd_scanner_tv);
        AppDriver.runUntil(() -> "李扫描".equals(scanner.getText().toString()));
        // a confirm with no scanner picked keeps the dialog open
        pick(scanner, R.id.dialog_select_scanner_asp, "");
        // The select dialog must still be showing after that confirm; cancel closes it, and the
        // remove icon then clears the scanner so that saving gives the missing-scanner toast.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_cancel_btn));
        AppDriver.click(edit.findViewById(R.id.teamAdd_removeScanner_iv));
        AppDriver.click(edit.findViewById(R.id.teamAdd_save_btn));
        AppDriver.toast("请添加班组扫描员");
    }

    @Test
    public void todaysScheduleIsGeneratedAndModified() {
        MainMenuActivity menu = AppDriver.loginAs("admin", "123456");
        TeamScheduleActivity schedule = open(menu, "排班管理", TeamScheduleActivity.class);
        RecyclerView list = schedule.findViewById(R.id.teamSchedule_rv);
        // Generating today's schedule first gives the seeded team a row with a modify link.
        AppDriver.click(schedule.findViewById(R.id.teamSchedule_schedule_btn));
        tapInRow(list, "一号班组", R.id.item_teamSchedule_modify_tv);
        TeamScheduleModifyActivity modify = AppDriver.nextScreen(TeamScheduleModifyActivity.class);
        AppDriver.runUntil(() -> "一号班组".equals(((TextView) modify.findViewById(R.id.teamScheduleModify_teamName_at)).getText().toString()));
        AppDriver.click(modify.findViewById(R.id.teamScheduleModify_addUser_tv));
        RecyclerView users = modify.findViewById(R.id.teamScheduleModify_addUser_rv);
        // Adding a user must add exactly one operator row to pick into.
        AppDriver.runUntil(() -> users.getChildCount() == 1);
        pick(users.getChildAt(0).findViewById(R.id.item_teamAddOperator_operator_tv), R.id.dialog_select_operator_asp, "李扫描");
        type(modify.getWindow().getDecorView(), R.id.teamScheduleModify_leader_at, "网点文员");
        AppDriver.click(modify.findViewById(R.id.teamScheduleModify_save_btn));
        AppDriver.toast("操作成功");
        assertTrue(modify.isFinishing());
        // the new leader is saved with his own id
        assertEquals("E002", ServerFixture.find("operatorScheduling", "groupUser", "网点文员").get(0).get("groupUserId").getAsString());

        // the list again (as on return), with today's temporary scanner; a second generation is refused
        Dialog dialog = query(schedule);
        // Searching with the query left as it is must show one row, with its user area visible.
        AppDriver.click(dialog.findViewById(R.id.dialog_teamScheduleQuery_search_btn));
        AppDriver.runUntil(() -> list.getChildCount() == 1
                && list.getChildAt(0).findViewById(R.id.item_teamSchedule_user_ll).getVisibility() == View.VISIBLE);
        // A second generation on the same day is refused with a toast.
        AppDriver.click(schedule.findViewById(R.id.teamSchedule_schedule_btn));
        AppDriver.toast("所选班组当日已排班");
        dialog = query(schedule);
        type(dialog.getWindow().getDecorView(), R.id.dialog_teamScheduleQuery_name_et, "无此班组");
        AppDriver.click(dialog.findViewById(R.id.dialog_teamScheduleQuery_search_btn));
        // A name matching no team must leave the adapter empty; the item count is checked rather
        // than child views.
        AppDriver.runUntil(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void teamScanOfADayIsAuditedAndShowsItsLines() {
        MainMenuActivity menu = AppDriver.loginAs("admin", "123456");
        TeamScanListActivity scans = open(menu, "班组扫描统计", TeamScanListActivity.class);
        RecyclerView list = scans.findViewById(R.id.teamScan_rv);
        Dialog dialog = query(scans);
        // A one-day range; a row must read unaudited before its audit button is tapped and the
        // confirm is accepted.
        dates(dialog, "2024-05-20", "2024-05-20");
        AppDriver.click(dialog.findViewById(R.id.dialog_teamScanQuery_search_btn));
        AppDriver.runUntil(() -> AppDriver.find(list, "未审核") != null);
        tapInRow(list, "未审核", R.id.item_teamScan_audit_btn);
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        // After auditing, no row may read unaudited and one must read audited.
        AppDriver.runUntil(() -> AppDriver.find(list, "未审核") == null && AppDriver.find(list, "已审核") != null);

        // The row is found by its 1200.0 figure; the detail must name the team, show 2000.0 as its
        // total and list the line's department.
        tapInRow(list, "1200.0", 0);
        TeamScanDetailActivity detail = AppDriver.nextScreen(TeamScanDetailActivity.class);
        RecyclerView lines = detail.findViewById(R.id.teamScanDetail_rv);
        AppDriver.runUntil(() -> AppDriver.find(lines, "东莞网点") != null);
        assertEquals("一号班组", ((TextView) detail.findViewById(R.id.teamScanDetail_name_tv)).getText().toString());
        assertEquals("2000.0", ((TextView) detail.findViewById(R.id.teamScanDetail_num_tv)).getText().toString());
    }

    @Test
    public void employeeScansOfARangeOpenTheEmployeesDays() {
        MainMenuActivity menu = AppDriver.loginAs("admin", "123456");
        UserScanListActivity scans = open(menu, "员工扫描统计", UserScanListActivity.class);
        RecyclerView list = scans.findViewById(R.id.teamScan_rv);
        Dialog dialog = query(scans);
        // An employee filter over a two-day range: only that employee's row may be listed, with a
        // total of 1000.0.
        type(dialog.getWindow().getDecorView(), R.id.dialog_userScanQuery_user_at, "李扫描");
        dates(dialog, "2024-05-20", "2024-05-21");
        AppDriver.click(dialog.findViewById(R.id.dialog_userScanQuery_search_btn));
        AppDriver.runUntil(() -> AppDriver.find(list, "李扫描") != null);
        assertNull(AppDriver.find(list, "王分拣"));
        assertEquals("1000.0", ((TextView) list.getChildAt(0).findViewById(R.id.item_userScan_num_tv)).getText().toString());

        tapInRow(list, "李扫描", 0);
        UserScanDetailActivity detail = AppDriver.nextScreen(UserScanDetailActivity.class);
        RecyclerView days = detail.findViewById(R.id.userScanDetail_rv);
        // The detail must list two items for the two-day range and repeat the list row's name and
        // total.
        AppDriver.runUntil(() -> days.getAdapter().getItemCount() == 2);
        assertEquals("李扫描", ((TextView) detail.findViewById(R.id.userScanDetail_name_tv)).getText().toString());
        assertEquals("1000.0", ((TextView) detail.findViewById(R.id.userScanDetail_num_tv)).getText().toString());
    }

    @Test
    public void lineCommissionRateIsAddedCheckedAndFound() {
        MainMenuActivity menu = AppDriver.loginAs("admin", "123456");
        CommissionRateListActivity rates = open(menu, "线路提成比例", CommissionRateListActivity.class);
        RecyclerView list = rates.findViewById(R.id.commissionRate_rv);
        // The seeded rate is shown as 5.0%.
        AppDriver.runUntil(() -> AppDriver.find(list, "5.0%") != null);

        AppDriver.click(rates.findViewById(R.id.commissionRate_add_btn));
        CommissionRateAddActivity add = AppDriver.nextScreen(CommissionRateAddActivity.class);
        type(add.getWindow().getDecorView(), R.id.commissionRateAdd_lineName_at, "广州网点");
        type(add.getWindow().getDecorView(), R.id.commissionRateAdd_rate_et, "1.5");
        // The save checks run in turn: a rate above 1 is refused, a lone dot is refused as not a
        // valid rate, a valid rate on a line that already has one is refused, and a line without a
        // rate saves.
        AppDriver.click(add.findViewById(R.id.commissionRateAdd_save_btn));
        AppDriver.toast("提成比例不能大于1");
        type(add.getWindow().getDecorView(), R.id.commissionRateAdd_rate_et, ".");
        AppDriver.click(add.findViewById(R.id.commissionRateAdd_save_btn));
        AppDriver.toast("请输入正确的提成比例");
        type(add.getWindow().getDecorView(), R.id.commissionRateAdd_rate_et, "0.08");
        AppDriver.click(add.findViewById(R.id.commissionRateAdd_save_btn));
        AppDriver.toast("该线路已设置提成比例");
        type(add.getWindow().getDecorView(), R.id.commissionRateAdd_lineName_at, "东莞网点");
        AppDriver.click(add.findViewById(R.id.commissionRateAdd_save_btn));
        AppDriver.toast("操作成功");

        Dialog dialog = query(rates);
        type(dialog.getWindow().getDecorView(), R.id.dialog_commissionRate_lineName_at, "东莞");
        AppDriver.click(dialog.findViewById(R.id.dialog_commissionRate_search_btn));
        // The saved 0.08 is listed as 8.0%, that is 0.08 times 100 with one decimal; the line
        // filter must drop the seeded 5.0% row.
        AppDriver.runUntil(() -> AppDriver.find(list, "8.0%") != null && AppDriver.find(list, "5.0%") == null);
    }
}
