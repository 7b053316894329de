/*
 * Exercises the jumeng screens by walking them as a user would. open() logs in and scrolls the
 * home menu to a group's entry. pickDate and choose fill the date dialogs and the
 * dictionary-spinner popups. row scrolls a RecyclerView until a text appears and returns the whole
 * row, and tabList and pullDown reach the list of the tab fragment that is visible. The tests
 * chain these into query, list, detail and form flows. They check results by toast text, field
 * text, result codes or adapter contents, and they refresh lists by calling the BGARefreshLayout
 * delegate directly. Some screens are built with Robolectric and the extras the test supplies.
 */
package com.prironor.main.jumeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.prironor.main.AppDriver;
import com.prironor.main.AppTestBase;
import com.prironor.main.modulebase.view.dictionarySpinner.DictionarySpinner;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.tms.main.modulejumeng.R;
import com.prironor.tms.main.modulejumeng.goods.ui.BeeGoodsChangeActivity;
import com.prironor.tms.main.modulejumeng.goods.ui.BeeGoodsChangeConfirmActivity;
import com.prironor.tms.main.modulejumeng.goods.ui.BeeGoodsConfirmCheckActivity;
import com.prironor.tms.main.modulejumeng.goods.ui.BeeGoodsDetailsActivity;
import com.prironor.tms.main.modulejumeng.goods.ui.BeeGoodsListActivity;
import com.prironor.tms.main.modulejumeng.goods.ui.BeeGoodsQueryActivity;
import com.prironor.tms.main.modulejumeng.manage.adapter.ProjectManageAdapter;
import com.prironor.tms.main.modulejumeng.manage.ui.AddProjectActivity;
import com.prironor.tms.main.modulejumeng.manage.ui.BusinessCertificationActivity;
import com.prironor.tms.main.modulejumeng.manage.ui.MerchantManageActivity;
import com.prironor.tms.main.modulejumeng.manage.ui.ProjectManageActivity;
import com.prironor.tms.main.modulejumeng.order.adapter.BeeOrderManageListAdapter;
import com.prironor.tms.main.modulejumeng.order.ui.BeeChangeOrderActivity;
import com.prironor.tms.main.modulejumeng.order.ui.BeeChangeOrderConfirmActivity;
import com.prironor.tms.main.modulejumeng.order.ui.BeeChangeOrderConfirmCheckActivity;
import com.prironor.tms.main.modulejumeng.order.ui.BeeFeatherOrderActivity;
import com.prironor.tms.main.modulejumeng.order.ui.BeeNoOrderListActivity;
import com.prironor.tms.main.modulejumeng.order.ui.BeeOrderDetailsActivity;
import com.prironor.tms.main.modulejumeng.order.ui.BeeOrderQueryActivity;
import com.prironor.tms.main.modulejumeng.order.ui.manage.BeeOrderManageListActivity;
import com.prironor.tms.main.modulejumeng.order.ui.manage.BeeOrderManageQueryActivity;
import com.zhihu.matisse.Matisse;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The jumeng screens from the menu: incoming goods, placing orders for signed waybills, order
 * management, change applications and their review, merchant, projects and certification,
 * against the server stand-in (seeded orders of May 2024).
 */
public class JumengTest extends AppTestBase {

    /** Scrolls the home menu to the group and taps its entry, as a user does. */
    static <T extends Activity> T open(String group, String entry, Class<T> type) {
        // Each call logs in again, so each open() starts from a new menu screen.
        MainMenuActivity menu = AppDriver.loginAs("admin", "123456");
        RecyclerView home = menu.findViewById(com.prironor.main.modulemain.R.id.main_home_recycle);
        // The home list is a recycler of category blocks, and only blocks near the scroll position
        // have views. Scrolling to each position and running the driver binds a block before its
        // children are searched.
        for (int i = 0; i < home.getAdapter().getItemCount(); i++) {
            home.scrollToPosition(i);
            AppDriver.runUntil(() -> true);
            for (int c = 0; c < home.getChildCount(); c++) {
                View category = home.getChildAt(c);
                TextView title = category.findViewById(com.prironor.main.modulemain.R.id.home_menu_category_title_tv);
                // A block counts only if its title equals the group exactly. The entry is then
                // searched for in that block's own child list, so 改单申请, which appears under both
                // 蜂羽来货 and 蜂羽下单, is taken from the right group.
                View item = title == null || !group.contentEquals(title.getText()) ? null
                        : AppDriver.find(category.findViewById(com.prironor.main.modulemain.R.id.home_menu_child_recycle), entry);
                if (item != null) {
                    // The climb goes from the found text up to the entry's child layout, which is
                    // the view the test taps.
                    while (item.getId() != com.prironor.main.modulemain.R.id.home_menu_child_layout) {
                        item = (View) item.getParent();
                    }
                    AppDriver.click(item);
                    return AppDriver.nextScreen(type);
                }
            }
        }
        // This is reached only after every position was scrolled through without a match.
        throw new AssertionError("no menu entry " + group + "/" + entry);
    }

    /** Taps the date field (or its icon) and picks the day in the date dialog. */
    static void pickDate(View tap, int year, int month, int day) {
        AppDriver.click(tap);
        // The cast expects the tap to have shown a DatePickerDialog as the latest dialog.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, while callers pass calendar months. For example, May
        // is passed as 5 and set as 4.
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button sets the date on the field, and the wait lasts until the dialog has
        // closed.
        AppDriver.runUntil(() -> !dialog.isShowing());
    }

    /** Opens the dictionary spinner's list and taps the entry. */
    static void choose(DictionarySpinner spinner, String entry) {
        AppDriver.click(spinner.findViewById(R.id.dictionary_spinner_select_text));
        // The latest popup window is the one the spinner's text view has just opened.
        PopupWindow popup = shadowOf(AppDriver.app()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.base_single_select_popup_rv);
        AppDriver.runUntil(() -> AppDriver.find(list, entry) != null);
        View item = AppDriver.find(list, entry);
        // The climb goes to the popup list's direct child, so the tap reaches the item view the
        // adapter bound, not only its text.
        while (item.getParent() != list) {
            item = (View) item.getParent();
        }
        AppDriver.click(item);
    }

    /** The row of the list showing the text (waiting for it, scrolling the list as a user does). */
    static View row(RecyclerView list, String text) {
        // next is an array so the lambda can advance it. Each round without the text scrolls to
        // the next position, wrapping with the modulo. For example, with 3 rows and the text bound
        // only at position 2, the rounds scroll to 0, 1 and 2, and the next round finds it.
        int[] next = {0};
        AppDriver.runUntil(() -> {
            // A missing adapter counts as zero rows, which keeps the wait going. Finding the text
            // ends the wait only while rows exist.
            int rows = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            if (AppDriver.find(list, text) == null && rows > 0) {
                list.scrollToPosition(next[0]++ % rows);
                return false;
            }
            return rows > 0;
        });
        View item = AppDriver.find(list, text);
        // The climb goes to the list's direct child, so callers get the whole row and can find its
        // buttons by id.
        while (item.getParent() != list) {
            item = (View) item.getParent();
        }
        return item;
    }

    static void confirm(Dialog dialog) {
        // button1 is the platform id of a dialog's positive button, so this works with dialogs
        // that use the standard button bar.
        dialog.findViewById(android.R.id.button1).performClick();
    }

    static RecyclerView tabList(Activity screen) {
        // Every fragment of the support manager is checked, and a visible one's order list is
        // kept. The wait ends once that list view is found.
        RecyclerView[] found = new RecyclerView[1];
        AppDriver.runUntil(() -> {
            for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) screen)
                    .getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) {
                    found[0] = f.getView().findViewById(R.id.fragment_order_list_recyclerView);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void incomingGoodsAreFoundAndTakenUpFromTheirDetails() {
        BeeGoodsQueryActivity query = open("蜂羽来货", "蜂羽来货", BeeGoodsQueryActivity.class);
        // Both ends of the range are 20 May 2024.
        pickDate(query.findViewById(R.id.bee_goods_query_orderDateBgn_et), 2024, 5, 20);
        pickDate(query.findViewById(R.id.bee_goods_query_orderDateEnd_et), 2024, 5, 20);
        AppDriver.click(query.findViewById(R.id.bee_goods_query_search_btn));
        BeeGoodsListActivity list = AppDriver.nextScreen(BeeGoodsListActivity.class);
        RecyclerView rows = list.findViewById(R.id.order_recycle_view);
        // The row text holds the name, five spaces and the phone, exactly as the row shows them.
        AppDriver.click(row(rows, "陈先生     13811110001").findViewById(R.id.item_goods_list_root_ll));
        BeeGoodsDetailsActivity details = AppDriver.nextScreen(BeeGoodsDetailsActivity.class);
        AppDriver.runUntil(() -> AppDriver.find(details.getWindow().getDecorView(), "运单LZ240520001") != null);
        // The details are read only after the waybill line has appeared. The total weight shown is
        // 120.
        assertEquals("120", ((TextView) details.findViewById(R.id.bee_order_details_total_kgs_tv)).getText().toString());
        AppDriver.click(details.findViewById(R.id.bee_order_details_receive_btn));
        AppDriver.runUntil(details::isFinishing);
        // The toast is read as the latest one once the details screen is finishing.
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signedWaybillIsOrderedOnASpecialLineAndLeavesTheList() {
        BeeOrderQueryActivity query = open("蜂羽下单", "蜂羽下单", BeeOrderQueryActivity.class);
        pickDate(query.findViewById(R.id.bee_order_query_orderDateBgn_et), 2024, 5, 18);
        pickDate(query.findViewById(R.id.bee_order_query_orderDateEnd_et), 2024, 5, 21);
        AppDriver.click(query.findViewById(R.id.bee_order_query_search_btn));
        BeeNoOrderListActivity waybills = AppDriver.nextScreen(BeeNoOrderListActivity.class);
        RecyclerView rows = waybills.findViewById(R.id.order_recycle_view);
        View waybill = row(rows, "SZ2024000302");
        // In the range 18 to 21 May the list holds exactly two waybills.
        assertEquals("an ordered waybill is not offered", 2, rows.getAdapter().getItemCount());
        AppDriver.click(waybill.findViewById(R.id.item_order_list_under_order_btn));

        BeeFeatherOrderActivity order = AppDriver.nextScreen(BeeFeatherOrderActivity.class);
        // The form is filled from the waybill, and its consignee name is the sign that it has
        // loaded.
        AppDriver.runUntil(() -> "广州灯具城".contentEquals(((TextView) order.findViewById(R.id.bee_order_consignee_name_et)).getText()));
        choose(order.findViewById(R.id.bee_order_qh_type_Ds), "自送专线");
        choose(order.findViewById(R.id.bee_order_special_line_Ds), "深圳-广州专线");
        // The calculation needs the pickup type and the special line chosen first. With both set,
        // the total becomes 170.1.
        AppDriver.click(order.findViewById(R.id.bee_order_calculate_bt));
        TextView total = order.findViewById(R.id.item_bee_order_amount_total_tv);
        AppDriver.runUntil(() -> "170.1".contentEquals(total.getText()));
        // Saving shows the success toast and finishes the form.
        AppDriver.click(order.findViewById(R.id.bee_order_save_bt));
        AppDriver.toast("保存成功！");
        assertTrue(order.isFinishing());

        ((BGARefreshLayout.BGARefreshLayoutDelegate) waybills).onBGARefreshLayoutBeginRefreshing(null);
        // After the refresh one row is left, SZ2024000301, and the ordered waybill is gone.
        AppDriver.runUntil(() -> rows.getAdapter().getItemCount() == 1);
        row(rows, "SZ2024000301");

        // its details show the waybill's province, city and district
        AppDriver.click(row(manageList().findViewById(R.id.order_recycle_view), "SZ2024000302").findViewById(R.id.item_order_manage_list_root_ll));
        // The placed order's details show the shipper and consignee areas as province, city and
        // district joined together.
        BeeOrderDetailsActivity details = AppDriver.nextScreen(BeeOrderDetailsActivity.class);
        TextView from = details.findViewById(R.id.bee_order_details_shipper_area_tv);
        AppDriver.runUntil(() -> "广东省深圳市龙岗区".contentEquals(from.getText()));
        assertEquals("广东省广州市荔湾区", ((TextView) details.findViewById(R.id.bee_order_details_consignee_area_tv)).getText().toString());
    }

    /** The placed orders' list, as the order management query opens it. */
    static BeeOrderManageListActivity manageList() {
        // The query parameter is put under its class's full name. An empty param sets no filter of
        // the test's own.
        Intent intent = new Intent();
        intent.putExtra(com.prironor.tms.main.modulejumeng.order.bean.param.BeeOrderManageQueryParam.class.getName(),
                new com.prironor.tms.main.modulejumeng.order.bean.param.BeeOrderManageQueryParam());
        return org.robolectric.Robolectric.buildActivity(BeeOrderManageListActivity.class, intent).setup().get();
    }

    @Test
    public void placedOrderStaysUnpaidAfterSyncAndShowsItsDetails() {
        BeeOrderManageQueryActivity query = open("蜂羽下单", "订单管理", BeeOrderManageQueryActivity.class);
        // Only the start date is picked, through its calendar icon.
        pickDate(query.findViewById(R.id.bee_order_manage_orderDateBgn_select_iv), 2024, 5, 18);
        AppDriver.click(query.findViewById(R.id.bee_order_manage_search_btn));
        BeeOrderManageListActivity list = AppDriver.nextScreen(BeeOrderManageListActivity.class);
        RecyclerView rows = list.findViewById(R.id.order_recycle_view);
        // Launching the payment moves the row to the 支付中 status.
        AppDriver.click(row(rows, "SZ2024000201").findViewById(R.id.item_order_manage_list_launch_pay_btn));
        row(rows, "支付中");
        // the payment gateway answers "not paid": after the sync the list reloads with the order still paying
        List<?> before = new ArrayList<>(((BeeOrderManageListAdapter) rows.getAdapter()).getData());
        AppDriver.click(row(rows, "SZ2024000201").findViewById(R.id.item_order_manage_list_synchronize_pay_btn));
        // The wait ends once item 0 is not among the items held before the sync.
        AppDriver.runUntil(() -> rows.getAdapter().getItemCount() > 0 && !before.contains(((BeeOrderManageListAdapter) rows.getAdapter()).getItem(0)));
        assertEquals("支付中", ((TextView) row(rows, "SZ2024000201").findViewById(R.id.item_order_manage_list_status_tv)).getText().toString());

        AppDriver.click(row(rows, "SZ2024000201").findViewById(R.id.item_order_manage_list_root_ll));
        BeeOrderDetailsActivity details = AppDriver.nextScreen(BeeOrderDetailsActivity.class);
        TextView total = details.findViewById(R.id.bee_order_details_yj_total_amount_rear_tv);
        // The details are loaded once the total reads 106.05, and the waybill number line is
        // checked after that.
        AppDriver.runUntil(() -> "106.05".contentEquals(total.getText()));
        assertEquals("运单SZ2024000201", ((TextView) details.findViewById(R.id.bee_order_details_order_no_tv)).getText().toString());
    }

    /** Types the order number into the dialog that asks for it and confirms. */
    static void answer(String text) {
        // The latest dialog is expected to hold an EditText. The first one found is filled, and
        // the positive button is pressed.
        Dialog ask = ShadowDialog.getLatestDialog();
        editText(ask.getWindow().getDecorView()).setText(text);
        confirm(ask);
    }

    /**
     * This is a depth-first search in child order. It returns the first EditText found, or null
     * when the tree has none.
     */
    static EditText editText(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                EditText found = editText(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The user pulls the shown tab's list down to refresh it. */
    static void pullDown(Activity screen) {
        // Each visible fragment is called as a refresh delegate. The cast expects every visible
        // fragment here to implement it.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) screen)
                .getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                ((BGARefreshLayout.BGARefreshLayoutDelegate) f).onBGARefreshLayoutBeginRefreshing(null);
            }
        }
    }

    @Test
    public void carrierChangeOfIncomingGoodsIsApplied() {
        BeeGoodsChangeActivity change = open("蜂羽来货", "改单申请", BeeGoodsChangeActivity.class);
        RecyclerView list = tabList(change);
        // Waiting for the seeded GD9002 row means the tab's list has loaded before the add button
        // is used.
        row(list, "GD9002");
        AppDriver.click(change.findViewById(R.id.id_add_apply_btn));
        BeeFeatherOrderActivity form = AppDriver.nextScreen(BeeFeatherOrderActivity.class);
        // The form asks for an order number in a dialog. JM2024052002 loads that order, whose
        // phone 13922220002 the test waits for before changing it.
        answer("JM2024052002");
        EditText phone = form.findViewById(R.id.bee_order_consignee_mobile_et);
        AppDriver.runUntil(() -> "13922220002".contentEquals(phone.getText()));
        phone.setText("13900001234");
        AppDriver.click(form.findViewById(R.id.bee_order_save_bt));
        AppDriver.toast("保存成功！");
        assertTrue(form.isFinishing());

        pullDown(change);
        // The refreshed tab lists the new application by the order number it changes.
        row(list, "JM2024052002");
    }

    @Test
    public void jumengChangeOfIncomingGoodsIsPassedInReview() {
        BeeGoodsChangeConfirmActivity confirm = open("蜂羽来货", "改单确认", BeeGoodsChangeConfirmActivity.class);
        RecyclerView list = tabList(confirm);
        AppDriver.click(row(list, "GD9001").findViewById(R.id.item_bee_change_order_check_btn));
        BeeGoodsConfirmCheckActivity check = AppDriver.nextScreen(BeeGoodsConfirmCheckActivity.class);
        RecyclerView changes = check.findViewById(R.id.id_recycle_view);
        // The check screen has loaded once the changed phone 13922229999 is listed.
        row(changes, "13922229999");
        AppDriver.type(check, R.id.item_bee_order_confirm_check_remark_et, "同意修改");
        AppDriver.click(check.findViewById(R.id.id_check_pass_btn));
        AppDriver.toast("操作成功");

        pullDown(confirm);
        // After the pass and a refresh, the tab shows the application as 执行成功.
        row(list, "执行成功");
    }

    /** Opens the screen on its second tab, builds it again as a configuration change does, and checks it. */
    private static <A extends androidx.fragment.app.FragmentActivity> void recreatedShowsEachTabOnceAndTheFirst(
            Class<A> screenClass, int tabs, String firstTabRow) {
        // setup() takes the activity to resumed, and tab 1 is then chosen so the rebuild starts
        // from a tab other than the first.
        ActivityController<A> screen = Robolectric.buildActivity(screenClass).setup();
        ((CommonTabLayout) screen.get().findViewById(tabs)).setCurrentTab(1);
        A recreated = screen.recreate().get();
        // The count of 5 fragments is required of all four screens passed in below. The current
        // tab must be back at 0, with the first tab's seeded row in the visible list.
        assertEquals(5, recreated.getSupportFragmentManager().getFragments().size());
        assertEquals(0, ((CommonTabLayout) recreated.findViewById(tabs)).getCurrentTab());
        row(tabList(recreated), firstTabRow);
    }

    @Test
    public void recreatedChangeScreensShowEachTabOnceAndTheFirst() {
        // One login serves all four screens, because the helper builds them directly.
        AppDriver.loginAs("admin", "123456");
        recreatedShowsEachTabOnceAndTheFirst(BeeGoodsChangeActivity.class, R.id.goods_tab_layout, "GD9002");
        recreatedShowsEachTabOnceAndTheFirst(BeeGoodsChangeConfirmActivity.class, R.id.change_order_tab_layout, "GD9001");
        recreatedShowsEachTabOnceAndTheFirst(BeeChangeOrderActivity.class, R.id.change_order_tab_layout, "GD9004");
        recreatedShowsEachTabOnceAndTheFirst(BeeChangeOrderConfirmActivity.class, R.id.change_order_tab_layout, "GD9003");
    }

    @Test
    public void shipperChangeOfAPlacedOrderIsApplied() {
        BeeChangeOrderActivity change = open("蜂羽下单", "改单申请", BeeChangeOrderActivity.class);
        RecyclerView list = tabList(change);
        row(list, "GD9004");
        AppDriver.click(change.findViewById(R.id.id_add_apply_btn));
        BeeFeatherOrderActivity form = AppDriver.nextScreen(BeeFeatherOrderActivity.class);
        answer("JM2024051802");
        EditText remark = form.findViewById(R.id.bee_order_remark_edit);
        // Answering JM2024051802 fills the form, and the wait is for its waybill number
        // SZ2024000202 before the remark is set.
        AppDriver.runUntil(() -> "SZ2024000202".contentEquals(((TextView) form.findViewById(R.id.bee_order_order_no_et)).getText()));
        remark.setText("请电话预约送货");
        AppDriver.click(form.findViewById(R.id.bee_order_save_bt));
        AppDriver.toast("保存成功！");

        pullDown(change);
        // After the refresh the tab holds two applications.
        AppDriver.runUntil(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void searchedOrderNumberShowsItsChangesInTheShownTab() {
        BeeChangeOrderActivity change = open("蜂羽下单", "改单申请", BeeChangeOrderActivity.class);
        row(tabList(change), "GD9004");
        View tab = AppDriver.find(change.findViewById(R.id.change_order_tab_layout), "申请中");
        // The climb goes from the 申请中 title text until its grandparent is the tab layout. That
        // gives the tab's own view, which is then tapped.
        while (tab.getParent().getParent() != change.findViewById(R.id.change_order_tab_layout)) {
            tab = (View) tab.getParent();
        }
        AppDriver.click(tab);
        AppDriver.runUntil(() -> true);
        // tabList is asked again after the switch, so it returns the list of the tab now visible.
        RecyclerView applying = tabList(change);
        // The order number is typed into the title bar's field, and GD9004 must appear in the tab
        // that is shown.
        AppDriver.type(change, R.id.title_order_no_et, "SZ2024000202");
        AppDriver.click(change.findViewById(R.id.title_order_no_search_iv));
        row(applying, "GD9004");
    }

    @Test
    public void jumengChangeOfAPlacedOrderIsRefusedInReview() {
        BeeChangeOrderConfirmActivity confirm = open("蜂羽下单", "改单确认", BeeChangeOrderConfirmActivity.class);
        RecyclerView list = tabList(confirm);
        AppDriver.click(row(list, "GD9003").findViewById(R.id.item_bee_change_order_check_btn));
        BeeChangeOrderConfirmCheckActivity check = AppDriver.nextScreen(BeeChangeOrderConfirmCheckActivity.class);
        // The check screen has loaded once the changed phone 13500008888 is listed.
        row(check.findViewById(R.id.id_recycle_view), "13500008888");
        AppDriver.type(check, R.id.item_bee_order_confirm_check_remark_et, "电话有误");
        AppDriver.click(check.findViewById(R.id.id_check_reject_btn));
        AppDriver.toast("操作成功");

        pullDown(confirm);
        // After the rejection and a refresh, the tab shows the application as 审核驳回.
        row(list, "审核驳回");
    }

    @Test
    public void merchantIsSavedAndReadBack() {
        MerchantManageActivity merchant = open("聚盟", "客商管理", MerchantManageActivity.class);
        EditText name = merchant.findViewById(R.id.merchant_manage_company_name_et);
        // The seeded company name is waited for before it is replaced.
        AppDriver.runUntil(() -> "深圳力展物流有限公司".contentEquals(name.getText()));
        name.setText("深圳力展供应链有限公司");
        AppDriver.click(merchant.findViewById(R.id.merchant_manage_save_btn));
        AppDriver.toast("操作成功");

        // A second screen built directly has to show the name that was just saved.
        MerchantManageActivity again = org.robolectric.Robolectric.buildActivity(MerchantManageActivity.class).setup().get();
        EditText saved = again.findViewById(R.id.merchant_manage_company_name_et);
        AppDriver.runUntil(() -> "深圳力展供应链有限公司".contentEquals(saved.getText()));
    }

    @Test
    public void projectIsAddedUnderItsParent() {
        ProjectManageActivity projects = open("聚盟", "项目管理", ProjectManageActivity.class);
        RecyclerView list = projects.findViewById(R.id.project_manage_recyclerView);
        // The seeded 家电安装 row is waited for because it is later chosen as the parent.
        row(list, "家电安装");
        AppDriver.click(projects.findViewById(R.id.project_manage_save_btn));
        AddProjectActivity add = AppDriver.nextScreen(AddProjectActivity.class);
        AppDriver.type(add, R.id.add_project_name_et, "冰箱安装");
        AppDriver.type(add, R.id.add_project_disc_et, "冰箱上门安装");
        choose(add.findViewById(R.id.add_project_parent_item_ds), "家电安装");
        AppDriver.click(add.findViewById(R.id.add_project_save_btn));
        AppDriver.toast("操作成功");
        assertTrue(add.isFinishing());

        ((BGARefreshLayout.BGARefreshLayoutDelegate) projects).onBGARefreshLayoutBeginRefreshing(null);
        // After the refresh the new project shows level 3.
        View added = row(list, "冰箱安装");
        assertEquals("3", ((TextView) added.findViewById(R.id.project_disc_item_level_tv)).getText().toString());
        // its code repeats none of the seeded projects' codes
        List<String> codes = new ArrayList<>();
        ((ProjectManageAdapter) list.getAdapter()).getData().forEach(p -> codes.add(p.getItemCode()));
        // The list and a HashSet of the same codes have equal sizes only if no code repeats. The
        // message prints the codes.
        assertEquals(codes.toString(), codes.size(), new java.util.HashSet<>(codes).size());
    }

    /** Picks an image for a certification slot; it is compressed and uploaded. */
    static void upload(BusinessCertificationActivity cert, int slot) throws Exception {
        // Tapping the slot starts the gallery for a result, and that intent is answered further
        // down.
        AppDriver.click(cert.findViewById(slot));
        Intent gallery = shadowOf(cert).getNextStartedActivityForResult().intent;
        // The file is named after the slot's id, so the three uploads do not overwrite each other.
        File photo = new File(cert.getCacheDir(), slot + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40 by 30 bitmap is written as PNG, a lossless format, so the quality value of 100
            // has no effect.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        shadowOf(cert).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths));
    }

    @Test
    public void certificationNeedsItsThreeDocuments() throws Exception {
        BusinessCertificationActivity cert = open("聚盟", "业务认证", BusinessCertificationActivity.class);
        TextView status = cert.findViewById(R.id.business_certification_status_tv);
        // The status starts as 待提交, and the toolbar option moves it to 未认证.
        AppDriver.runUntil(() -> "待提交".contentEquals(status.getText()));
        AppDriver.click(cert.findViewById(com.prironor.main.core.R.id.toolbar_optionTv));
        AppDriver.runUntil(() -> "未认证".contentEquals(status.getText()));
        // Submitting before saving is refused. Saving with no upload names all three missing
        // documents in one toast.
        AppDriver.click(cert.findViewById(R.id.business_certification_submit_btn));
        AppDriver.toast("请先上传并保存认证资料");
        AppDriver.click(cert.findViewById(R.id.business_certification_save_btn));
        assertEquals("请上传营业执照原件/ 法人身份证国徽面/ 法人身份证头像面!", ShadowToast.getTextOfLatestToast());

        upload(cert, R.id.business_certification_sfz_avatar_upload_tv);
        upload(cert, R.id.business_certification_sfz_back_upload_tv);
        upload(cert, R.id.business_certification_business_license_upload_tv);
        // the uploads run in the background: save once they are done
        for (int i = 0; i < 20 && !"操作成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
            AppDriver.click(cert.findViewById(R.id.business_certification_save_btn));
            AppDriver.runUntil(() -> true);
        }
        AppDriver.toast("操作成功");
        AppDriver.click(cert.findViewById(R.id.business_certification_submit_btn));
        // Submitting after a successful save moves the status to 待审核.
        AppDriver.runUntil(() -> "待审核".contentEquals(status.getText()));
    }

    @Test
    public void orderingRulesOfTheServer() {
        BeeOrderQueryActivity query = open("蜂羽下单", "蜂羽下单", BeeOrderQueryActivity.class);
        pickDate(query.findViewById(R.id.bee_order_query_orderDateBgn_et), 2024, 5, 20);
        AppDriver.click(query.findViewById(R.id.bee_order_query_search_btn));
        BeeNoOrderListActivity waybills = AppDriver.nextScreen(BeeNoOrderListActivity.class);
        AppDriver.click(row(waybills.findViewById(R.id.order_recycle_view), "SZ2024000301").findViewById(R.id.item_order_list_under_order_btn));
        BeeFeatherOrderActivity order = AppDriver.nextScreen(BeeFeatherOrderActivity.class);
        EditText consignee = order.findViewById(R.id.bee_order_consignee_name_et);
        // The form is filled from SZ2024000301 once its consignee 佛山建材店 shows.
        AppDriver.runUntil(() -> "佛山建材店".contentEquals(consignee.getText()));

        // Calculating without a special line is refused. The consignee is then cleared, and saving
        // is refused while the form stays open.
        AppDriver.click(order.findViewById(R.id.bee_order_calculate_bt));
        AppDriver.toast("请选择专线");
        consignee.setText("");
        AppDriver.click(order.findViewById(R.id.bee_order_save_bt));
        AppDriver.toast("请填写收货人");
        assertFalse(order.isFinishing());
    }

    @Test
    public void reviewAndOrderStateRules() {
        BeeGoodsChangeConfirmActivity confirm = open("蜂羽来货", "改单确认", BeeGoodsChangeConfirmActivity.class);
        AppDriver.click(row(tabList(confirm), "GD9001").findViewById(R.id.item_bee_change_order_check_btn));
        BeeGoodsConfirmCheckActivity check = AppDriver.nextScreen(BeeGoodsConfirmCheckActivity.class);
        row(check.findViewById(R.id.id_recycle_view), "13922229999");
        AppDriver.click(check.findViewById(R.id.id_check_pass_btn));
        // A pass with no remark is refused, and the toast is read directly as the latest one.
        assertEquals("请输入审核备注！", ShadowToast.getTextOfLatestToast());
        AppDriver.type(check, R.id.item_bee_order_confirm_check_remark_et, "同意");
        // With a remark the rejection succeeds. The second pass is then refused because the
        // application is no longer pending.
        AppDriver.click(check.findViewById(R.id.id_check_reject_btn));
        AppDriver.toast("操作成功");
        AppDriver.click(check.findViewById(R.id.id_check_pass_btn));
        AppDriver.toast("该申请不是待审核状态");

        // The form is built directly for JM2024052001 as a goods change. Saving a changed phone is
        // refused because that order already has a change application being processed.
        BeeFeatherOrderActivity form = org.robolectric.Robolectric.buildActivity(BeeFeatherOrderActivity.class,
                new Intent().putExtra("whereComeIn", "goods").putExtra("orderNumber", "JM2024052001")).setup().get();
        EditText phone = form.findViewById(R.id.bee_order_consignee_mobile_et);
        AppDriver.runUntil(() -> "13922220001".contentEquals(phone.getText()));
        phone.setText("13900005678");
        AppDriver.click(form.findViewById(R.id.bee_order_save_bt));
        AppDriver.toast("该订单已有改单申请在处理中");
    }

    @Test
    public void goodsAndOrdersRefuseActionsTheirStateForbids() {
        BeeGoodsQueryActivity query = open("蜂羽来货", "蜂羽来货", BeeGoodsQueryActivity.class);
        pickDate(query.findViewById(R.id.bee_goods_query_orderDateBgn_et), 2024, 5, 20);
        AppDriver.click(query.findViewById(R.id.bee_goods_query_search_btn));
        BeeGoodsListActivity list = AppDriver.nextScreen(BeeGoodsListActivity.class);
        // 王经理's goods were already received, so the row's receive button is refused.
        AppDriver.click(row(list.findViewById(R.id.order_recycle_view), "王经理     13811110002").findViewById(R.id.item_goods_list_receive_btn));
        AppDriver.toast("订单已接收，不能操作");

        BeeOrderManageListActivity orders = manageList();
        // SZ2024000202 is already paid, so cancelling it from the management list is refused.
        AppDriver.click(row(orders.findViewById(R.id.order_recycle_view), "SZ2024000202").findViewById(R.id.item_order_manage_list_cancel_order_btn));
        AppDriver.toast("订单已支付，不能取消");
    }
}
