/*
 * Tests the customer list opened from the main menu entry: auditing, searching, deleting, adding
 * and editing customers, plus the add form's refusals. Every test starts from customers(), which
 * logs in and waits for the unaudited seeded row, so later lookups do not run before the first
 * load. Outcomes are checked through the toasts shown and through rows appearing, changing or
 * vanishing after a new search. The w360dp-h1600dp qualifier gives every test a 360dp-wide,
 * 1600dp-tall screen.
 */
package com.prironor.main.customer;

import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;


import com.prironor.main.AppDriver;
import com.prironor.main.AppTestBase;
import com.prironor.main.modulecustomermoney.R;
import com.prironor.main.modulecustomermoney.ui.CustomerMoneyActivity;
import com.prironor.main.modulecustomermoney.ui.CustomerMoneyEditActivity;
import com.prironor.main.modulemain.ui.MainMenuActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Customers (收货人, from the 散户管理 entry) against the server stand-in. Seeded: 赵六
 * 13700001101 (not audited) and 钱七 13700001102 (audited).
 */
@Config(qualifiers = "w360dp-h1600dp")
public class CustomerMoneyTest extends AppTestBase {

    /**
     * Returns the list activity only after the unaudited seeded customer's row is present.
     */
    private static CustomerMoneyActivity customers() {
        MainMenuActivity menu = AppDriver.loginAs("admin", "123456");
        CustomerMoneyActivity list = AppDriver.openFromMenu(menu, "散户管理", CustomerMoneyActivity.class);
        RowsAndDialogs.waitRow(list, R.id.customer_money_info_rv, "赵六");
        return list;
    }

    /**
     * Only types the query and taps the search icon; callers wait on the rows afterwards because
     * the result arrives later.
     */
    private static void search(CustomerMoneyActivity list, String text) {
        AppDriver.type(list, R.id.customer_money_context_tv, text);
        AppDriver.click(list.findViewById(R.id.customer_money_search_iv));
    }

    /** The add screen with a new customer's name, mobile, industry and address filled in. */
    private static CustomerMoneyEditActivity addForm(CustomerMoneyActivity list, String name, String mobile) {
        AppDriver.click(list.findViewById(R.id.customer_money_add_btn));
        CustomerMoneyEditActivity edit = AppDriver.nextScreen(CustomerMoneyEditActivity.class);
        AppDriver.type(edit, R.id.customer_money_add_name_et, name);
        AppDriver.type(edit, R.id.customer_money_add_mobile_et, mobile);
        ((Spinner) edit.findViewById(R.id.customer_money_add_industry_info_sp)).setSelection(1);
        // what the address picker (map screen) hands back
        ((TextView) edit.findViewById(R.id.customer_money_add_address_et)).setText("深圳市南山区科技园2号");
        // The form is returned unsubmitted, so a caller can change fields before tapping commit.
        return edit;
    }

    @Test
    public void customersAreSearchedAuditedAndDeleted() {
        CustomerMoneyActivity list = customers();
        View zhao = AppDriver.row(list, R.id.customer_money_info_rv, "赵六");
        AppDriver.click(zhao.findViewById(R.id.item_customer_money_audit_btn));
        AppDriver.toast("审核成功！");
        // The row is fetched again on each poll instead of reusing the earlier view, and the wait
        // ends when the row's audit button becomes GONE.
        AppDriver.runUntil(() -> AppDriver.row(list, R.id.customer_money_info_rv, "赵六")
                .findViewById(R.id.item_customer_money_audit_btn).getVisibility() == View.GONE);
        search(list, "钱");
        // The search must have dropped the other seeded customer from the list before the delete
        // button is looked up.
        AppDriver.runUntil(() -> AppDriver.row(list, R.id.customer_money_info_rv, "赵六") == null);
        AppDriver.click(RowsAndDialogs.waitRow(list, R.id.customer_money_info_rv, "钱七").findViewById(R.id.item_customer_money_delete_btn));
        // Delete goes through a confirmation dialog; the success toast follows only after 确认 is
        // tapped.
        RowsAndDialogs.tapInDialog("确认");
        AppDriver.toast("删除成功！");
        // A fresh search after the toast checks that the server no longer returns the deleted
        // customer.
        search(list, "钱");
        AppDriver.runUntil(() -> AppDriver.row(list, R.id.customer_money_info_rv, "钱七") == null);
    }

    @Test
    public void customerIsAddedAndEdited() {
        CustomerMoneyActivity list = customers();
        CustomerMoneyEditActivity add = addForm(list, "周一", "13700009999");
        AppDriver.click(add.findViewById(R.id.customer_money_edit_commit_btn));
        AppDriver.toast("新增成功！");
        search(list, "周一");
        // Matching on the mobile number confirms that the saved record carries the typed number,
        // not just the name.
        RowsAndDialogs.waitRow(list, R.id.customer_money_info_rv, "13700009999");

        AppDriver.click(AppDriver.row(list, R.id.customer_money_info_rv, "周一").findViewById(R.id.item_customer_money_edit_btn));
        CustomerMoneyEditActivity edit = AppDriver.nextScreen(CustomerMoneyEditActivity.class);
        TextView mobile = edit.findViewById(R.id.customer_money_add_mobile_et);
        // The edit form fills its fields after it opens, so the old number must appear before it
        // is overwritten; otherwise the loaded value could replace the new one.
        AppDriver.runUntil(() -> "13700009999".contentEquals(mobile.getText()));
        mobile.setText("13700008888");
        AppDriver.click(edit.findViewById(R.id.customer_money_edit_commit_btn));
        AppDriver.toast("修改成功！");
        search(list, "周一");
        RowsAndDialogs.waitRow(list, R.id.customer_money_info_rv, "13700008888");
    }

    @Test
    public void detailAddressStaysBareThroughTwoEdits() {
        CustomerMoneyActivity list = customers();
        // The loop runs three times (edits 0, 1, 2). The form is committed after the first two
        // openings and only inspected on the third, so the detail address is checked after zero,
        // one and two saves.
        for (int edits = 0; edits <= 2; edits++) {
            AppDriver.click(AppDriver.row(list, R.id.customer_money_info_rv, "赵六").findViewById(R.id.item_customer_money_edit_btn));
            CustomerMoneyEditActivity edit = AppDriver.nextScreen(CustomerMoneyEditActivity.class);
            TextView details = edit.findViewById(R.id.customer_money_add_address_details_et);
            // the seeded detail address, without the list's label, each time the form opens
            AppDriver.runUntil(() -> "1栋101".contentEquals(details.getText()));
            if (edits < 2) {
                AppDriver.click(edit.findViewById(R.id.customer_money_edit_commit_btn));
                // The edit screen must finish before the row's edit button is tapped again to open
                // a new form.
                AppDriver.runUntil(edit::isFinishing);
            }
        }
    }

    @Test
    public void customerNeedsANameAndANewMobile() {
        CustomerMoneyActivity list = customers();
        CustomerMoneyEditActivity add = addForm(list, "", "13700007777");
        AppDriver.click(add.findViewById(R.id.customer_money_edit_commit_btn));
        // An empty name is refused before the mobile is checked.
        AppDriver.toast("请输入客户姓名");
        AppDriver.type(add, R.id.customer_money_add_name_et, "吴二");
        // This is the unaudited seeded customer's mobile, so the save is refused as a duplicate.
        AppDriver.type(add, R.id.customer_money_add_mobile_et, "13700001101");
        AppDriver.click(add.findViewById(R.id.customer_money_edit_commit_btn));
        AppDriver.toast("该客户电话已存在");
        // A refused save leaves the form open.
        assertFalse(add.isFinishing());
    }
}
