/*
 * Exercises cash-to-bank on a tall 360 by 1600 dp screen. Orders found by number are staged into a
 * list whose order count and cash-on-delivery total update, and the staged cash is then
 * transferred into an unpaid batch. The tests also cover querying unpaid batches and filtering the
 * transfer list by bank. The private helpers build on MenuAndRows and AppDriver, and each query
 * form hands its conditions back to the screen that opened it through MenuAndRows.result.
 */
package com.prironor.main.orderpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.example.moudleaddpayment.R;
import com.example.moudleaddpayment.cashtobank.list.CashToBankListActivity;
import com.example.moudleaddpayment.cashtobank.next.TransferInfoActivity;
import com.example.moudleaddpayment.cashtobank.unpaid.UnpaidBatchListActivity;
import com.example.moudleaddpayment.cashtobank.unpaidquery.UnpaidBatchQueryActivity;
import com.example.moudleaddpayment.paymentmanage.PaymentManageActivity;
import com.example.moudleaddpayment.paymentmanage.PaymentQueryActivity;
import com.prironor.main.AppDriver;
import com.prironor.main.AppTestBase;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Cash to bank (现金转银行), its unpaid batches and the transfer list (代收款转账单) against the
 * server stand-in. Seeded: collected cash of SZ2024120001 (1000.0) and SZ2024120002 (500.5), not
 * transferred, and of SZ2024120003, transferred in the unpaid batch of 李老板 (June 2024);
 * transfers of 王老板 (工商银行), 赵老板 (建设银行) and 孙老板 (工商银行).
 */
@Config(qualifiers = "w360dp-h1600dp")
public class CashToBankTest extends AppTestBase {

    /**
     * Types the order number into the title field and taps the search icon, which asks the list to
     * add that order.
     */
    private static void search(CashToBankListActivity list, String orderNo) {
        AppDriver.type(list, R.id.title_order_no_et, orderNo);
        MenuAndRows.tap(list, R.id.title_order_no_search_iv);
    }

    /**
     * Adds each order in turn and expects its row before moving on, then taps next to open the
     * transfer form for the staged orders.
     */
    private static TransferInfoActivity transferOf(CashToBankListActivity list, String... orderNos) {
        for (String orderNo : orderNos) {
            search(list, orderNo);
            MenuAndRows.row(list, R.id.recyclerView, orderNo);
        }
        MenuAndRows.tap(list, R.id.cash_to_bank_next_btn);
        return AppDriver.nextScreen(TransferInfoActivity.class);
    }

    private static UnpaidBatchListActivity unpaidBatches(CashToBankListActivity list) {
        // The unpaid batches are reached from the toolbar's text option on the cash list.
        AppDriver.click(list.findViewById(R.id.toolbar_optionTv));
        return AppDriver.nextScreen(UnpaidBatchListActivity.class);
    }

    @Test
    public void cashOfTwoOrdersIsTransferredAsOneUnpaidBatch() {
        CashToBankListActivity list = MenuAndRows.open("现金转银行", CashToBankListActivity.class);
        TransferInfoActivity info = transferOf(list, "SZ2024120001", "SZ2024120002");
        // The total is 1000.0 plus 500.5, giving 1500.5 for the count of 2. Both are read from the
        // list screen while the transfer form is open.
        assertEquals("1500.5", AppDriver.text(list, R.id.cash_to_bank_amount_cod_tv));
        assertEquals("2", AppDriver.text(list, R.id.cash_to_bank_order_count_tv));
        // The operator field is filled with the logged-in user's name.
        assertEquals("系统管理员", AppDriver.text(info, R.id.transfer_info_currentOperator_et));
        AppDriver.type(info, R.id.transfer_info_bankNo_et, "6222000099990000");
        AppDriver.type(info, R.id.transfer_info_customerName_et, "张三");
        AppDriver.type(info, R.id.transfer_info_customerPhone_et, "13700009999");
        MenuAndRows.tap(info, R.id.transfer_info_to_bank_btn);
        // The transfer form's result goes back to the list, which then clears its staged orders,
        // and the count drops to 0.
        MenuAndRows.result(list, info);
        AppDriver.runUntil(() -> "0".equals(AppDriver.text(list, R.id.cash_to_bank_order_count_tv)));

        UnpaidBatchListActivity batches = unpaidBatches(list);
        // The new batch row carries the transferred total and the account number typed on the
        // form.
        View batch = MenuAndRows.row(batches, R.id.recyclerView, "张三");
        assertNotNull(AppDriver.find(batch, "1500.5"));
        assertNotNull(AppDriver.find(batch, "6222000099990000"));
        // The batch that was already there is still listed next to the new one.
        MenuAndRows.row(batches, R.id.recyclerView, "李老板");
    }

    @Test
    public void deletingAnOrderUpdatesTheTotals() {
        CashToBankListActivity list = MenuAndRows.open("现金转银行", CashToBankListActivity.class);
        search(list, "SZ2024120001");
        MenuAndRows.row(list, R.id.recyclerView, "SZ2024120001");
        search(list, "SZ2024120002");
        // The delete control inside the second order's row removes only that order.
        MenuAndRows.tapIn(list, R.id.recyclerView, "SZ2024120002", R.id.item_cash_to_bank_list_delete_tv);
        // Once the count is back to 1, the total is only the first order's 1000.0.
        AppDriver.runUntil(() -> "1".equals(AppDriver.text(list, R.id.cash_to_bank_order_count_tv)));
        assertEquals("1000.0", AppDriver.text(list, R.id.cash_to_bank_amount_cod_tv));
    }

    @Test
    public void unpaidBatchesAreQueriedByCustomerAndDate() {
        UnpaidBatchListActivity batches = unpaidBatches(MenuAndRows.open("现金转银行", CashToBankListActivity.class));
        MenuAndRows.row(batches, R.id.recyclerView, "李老板");
        AppDriver.click(batches.findViewById(R.id.toolbar_optionIv));
        UnpaidBatchQueryActivity query = AppDriver.nextScreen(UnpaidBatchQueryActivity.class);
        // today only: the June batch is left out
        MenuAndRows.tap(query, R.id.unpaid_batch_query_search_btn);
        MenuAndRows.result(batches, query);
        AppDriver.toast("暂无数据！");
        assertNull(AppDriver.find(batches.findViewById(R.id.recyclerView), "李老板"));

        AppDriver.click(batches.findViewById(R.id.toolbar_optionIv));
        query = AppDriver.nextScreen(UnpaidBatchQueryActivity.class);
        AppDriver.type(query, R.id.unpaid_batch_query_customerName_et, "李老板");
        // With the customer and an earlier start date, the range covers the older batch again.
        AppDriver.type(query, R.id.unpaid_batch_query_orderDateBgn_et, "2024-06-01");
        MenuAndRows.tap(query, R.id.unpaid_batch_query_search_btn);
        MenuAndRows.result(batches, query);
        MenuAndRows.row(batches, R.id.recyclerView, "李老板");
    }

    @Test
    public void ordersAreAddedOnceAndTransferNeedsAccountAndCustomer() {
        CashToBankListActivity list = MenuAndRows.open("现金转银行", CashToBankListActivity.class);
        search(list, "SZ2024120001");
        MenuAndRows.row(list, R.id.recyclerView, "SZ2024120001");
        // Searching an order that is already staged is refused with a toast rather than adding a
        // duplicate row.
        search(list, "SZ2024120001");
        AppDriver.toast("运单号已存在!");
        // already transferred: not found
        search(list, "SZ2024120003");
        // The field is cleared once the search has finished, and that is the signal that makes the
        // absence check below meaningful.
        AppDriver.runUntil(() -> AppDriver.text(list, R.id.title_order_no_et).isEmpty());
        assertNull(AppDriver.find(list.findViewById(R.id.recyclerView), "SZ2024120003"));

        MenuAndRows.tap(list, R.id.cash_to_bank_next_btn);
        TransferInfoActivity info = AppDriver.nextScreen(TransferInfoActivity.class);
        AppDriver.type(info, R.id.transfer_info_bankNo_et, "6222000099990000");
        // A name made only of spaces counts as empty, so the transfer is refused as missing
        // required data.
        AppDriver.type(info, R.id.transfer_info_customerName_et, "  ");
        MenuAndRows.tap(info, R.id.transfer_info_to_bank_btn);
        AppDriver.toast("必填数据不能为空!");
        // A refused transfer leaves the form open.
        assertFalse(info.isFinishing());
    }

    @Test
    public void transfersAreQueriedByBank() {
        PaymentManageActivity transfers = MenuAndRows.open("代收款转账单", PaymentManageActivity.class);
        MenuAndRows.row(transfers, R.id.payment_manage_recyclerView, "王老板");
        MenuAndRows.row(transfers, R.id.payment_manage_recyclerView, "赵老板");
        AppDriver.click(transfers.findViewById(R.id.toolbar_optionIv));
        PaymentQueryActivity query = AppDriver.nextScreen(PaymentQueryActivity.class);
        Spinner bank = query.findViewById(R.id.payment_query_bankName_spn);
        // The bank spinner fills from a load, so the test waits until both banks are offered
        // before choosing the second.
        AppDriver.runUntil(() -> bank.getAdapter() != null && bank.getAdapter().getCount() == 2);
        bank.setSelection(1);
        // long presses clear both dates
        query.findViewById(R.id.payment_query_beginTime_et).performLongClick();
        query.findViewById(R.id.payment_query_startTime_et).performLongClick();
        // The long press has to leave the start date blank; otherwise a date range would filter
        // the list along with the bank.
        assertEquals("", ((EditText) query.findViewById(R.id.payment_query_startTime_et)).getText().toString());
        MenuAndRows.tap(query, R.id.payment_query_search_btn);
        MenuAndRows.result(transfers, query);
        // Filtering by the chosen bank hides the transfer at the other bank and keeps the one at
        // the chosen bank.
        MenuAndRows.gone(transfers, R.id.payment_manage_recyclerView, "王老板");
        MenuAndRows.row(transfers, R.id.payment_manage_recyclerView, "赵老板");
    }
}
