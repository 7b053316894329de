/*
 * Works the payment screens under 收款管理 as admin: each test opens a menu entry, acts on list rows
 * through MenuAndRows and follows the flow to CashierActivity, checking amounts and statuses as
 * shown text. One test takes pending payment order T1201 through its payment details and then pays
 * it. The other chooses all signed orders on the POS screen and carries their total to the
 * cashier.
 */
package com.prironor.main.orderpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.prironor.main.AppDriver;
import com.prironor.main.AppTestBase;
import com.prironor.main.modulepay.R;
import com.prironor.main.modulepay.ui.CashierActivity;
import com.prironor.main.modulepay.ui.PaymentDetailsActivity;
import com.prironor.main.modulepay.ui.PendingPaymentActivity;
import com.prironor.main.modulepay.ui.PosArrivedActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Payments (收款管理: 待支付, POS抵现) and the cashier against the server stand-in, whose payment
 * gateway answers every payment as not paid. Seeded: payment order T1201 (¥150.0, SZ2024120101)
 * waiting for payment with one started payment PN1201; the signed orders of orderHdr.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class PayTest extends AppTestBase {

    @Test
    public void pendingPaymentShowsItsPaymentsAndIsPaidAtTheCashier() {
        PendingPaymentActivity pending = MenuAndRows.open("待支付", PendingPaymentActivity.class);
        // The details button in T1201's row opens that payment order's list of started payments.
        MenuAndRows.tapIn(pending, R.id.pendingPayment_recyclerView, "T1201", R.id.itemWaitPay_paymentDetailBtn);
        PaymentDetailsActivity details = AppDriver.nextScreen(PaymentDetailsActivity.class);
        MenuAndRows.row(details, R.id.paymentDetails_rv, "PN1201");

        // The pending screen's views can still be reached after the details screen opened, so its
        // pay button is tapped directly.
        MenuAndRows.tapIn(pending, R.id.pendingPayment_recyclerView, "T1201", R.id.itemWaitPay_paymentBtn);
        CashierActivity cashier = AppDriver.nextScreen(CashierActivity.class);
        assertEquals("¥150.0", AppDriver.text(cashier, R.id.cashier_amountTv));
        // The cashier lists the orders being paid, each shown with a "运单号：" prefix.
        MenuAndRows.row(cashier, R.id.cashier_orderRv, "运单号：SZ2024120101");
        MenuAndRows.tap(cashier, R.id.cashier_payBtn);
        AppDriver.toast("等待付款");
        // Paying leaves the status showing unpaid, which matches the gateway's answer.
        assertEquals("未支付", AppDriver.text(cashier, R.id.cashier_statusTv));
    }

    @Test
    public void signedOrdersAreSettledForPosPaymentOnlyWhenChosen() {
        PosArrivedActivity pos = MenuAndRows.open("POS抵现", PosArrivedActivity.class);
        // The adapter is created once the signed orders have loaded, so the test waits for at
        // least one row before settling.
        AppDriver.runUntil(() -> pos.getAdapter() != null && pos.getAdapter().getItemCount() > 0);
        // nothing chosen: the server refuses and the button comes back
        MenuAndRows.tap(pos, R.id.deliveryReceipt_settleBtn);
        AppDriver.toast("请选择要结算的运单");
        // After the refusal the settle button is enabled again, so it can be tapped once more.
        assertTrue(pos.findViewById(R.id.deliveryReceipt_settleBtn).isEnabled());

        AppDriver.click(pos.findViewById(R.id.deliveryReceipt_allCbx));
        assertTrue(((CheckBox) pos.findViewById(R.id.deliveryReceipt_allCbx)).isChecked());
        String total = AppDriver.text(pos, R.id.deliveryReceipt_totalAmountTv);
        assertNotEquals("¥0.0", total);
        // The button's label counts the chosen rows: with n rows, all chosen, it reads "结算(n)".
        assertEquals("结算(" + pos.getAdapter().getItemCount() + ")", AppDriver.text(pos, R.id.deliveryReceipt_settleBtn));
        MenuAndRows.tap(pos, R.id.deliveryReceipt_settleBtn);
        CashierActivity cashier = AppDriver.nextScreen(CashierActivity.class);
        // The cashier shows the same total text the POS screen did, and the POS screen closes on
        // the way there.
        assertEquals(total, AppDriver.text(cashier, R.id.cashier_amountTv));
        assertEquals("待支付", AppDriver.text(cashier, R.id.cashier_statusTv));
        assertTrue(pos.isFinishing());
    }
}
