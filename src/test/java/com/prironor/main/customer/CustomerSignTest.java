/*
 * Tests customer signing along two routes. The sign screen from the main menu looks up a typed
 * waybill number and signs it either directly or through the confirm screen. The sign query opened
 * by its ARouter path lists the unsigned waybills. Results from the confirm and exception screens
 * are passed back to their callers with Robolectric's receiveResult, since each activity is driven
 * on its own. Checks rest on toasts, dialog texts read through RowsAndDialogs.dialogSays, and rows
 * disappearing. The refusals covered are an empty number, waybills already signed, not fully
 * counted or not released, undoing a signing that was never made, and a missing signer name.
 */
package com.prironor.main.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Spinner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.AppDriver;
import com.prironor.main.AppTestBase;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.modulecustomersign.R;
import com.prironor.main.modulecustomersign.ui.CustomerSignExceptionSignActivity;
import com.prironor.main.modulecustomersign.ui.CustomerSignNewActivity;
import com.prironor.main.modulecustomersign.ui.CustomerSignOrderActivity;
import com.prironor.main.modulecustomersign.ui.CustomerSignOrderBarActivity;
import com.prironor.main.modulecustomersign.ui.CustomerSignQueryActivity;

import org.junit.Test;

/**
 * Customer signing against the server stand-in. Seeded waybills (佛山网点): FS2024110001 张三 and
 * FS2024110005 陈七 (58 to collect) arrived, FS2024110002 not released (19001), FS2024110003 signed,
 * FS2024110004 not fully counted (44501).
 */
public class CustomerSignTest extends AppTestBase {

    private static CustomerSignNewActivity signScreen() {
        return AppDriver.openFromMenu(AppDriver.loginAs("admin", "123456"), "客户签收", CustomerSignNewActivity.class);
    }

    /**
     * Types the number into the waybill field and taps the search icon; callers wait for the row
     * or dialog that follows.
     */
    private static void search(CustomerSignNewActivity screen, String orderNo) {
        AppDriver.type(screen, R.id.customerSignNew_orderBarNo_et, orderNo);
        AppDriver.click(screen.findViewById(R.id.customerSignNew_search_iv));
    }

    /** The sign query (router path), searching the unsigned waybills, then the result list. */
    private static CustomerSignOrderActivity unsignedList() {
        AppDriver.loginAs("admin", "123456");
        // The menu returned by loginAs is not used here; the query screen is opened directly by
        // its router path.
        ARouter.getInstance().build(ArouterUtil.TMS_CUSTOMER_SIGN).navigation();
        CustomerSignQueryActivity query = AppDriver.nextScreen(CustomerSignQueryActivity.class);
        // Searching with the query form as it opens produces the list screen; the wait on the
        // first seeded waybill ensures rows are present before callers pick one.
        AppDriver.click(query.findViewById(R.id.customerSignQuery_search_btn));
        CustomerSignOrderActivity list = AppDriver.nextScreen(CustomerSignOrderActivity.class);
        RowsAndDialogs.waitRow(list, R.id.customerSignOrder_customerSignOrderItem_rv, "FS2024110001");
        return list;
    }

    /** Signs the row's waybill on the confirm screen with the signer typed. */
    private static CustomerSignOrderBarActivity barOf(CustomerSignOrderActivity list, String orderNo) {
        // Only taps the row's sign button and returns the confirm screen; typing the signer and
        // confirming are left to the caller.
        AppDriver.click(AppDriver.row(list, R.id.customerSignOrder_customerSignOrderItem_rv, orderNo)
                .findViewById(R.id.item_customer_sign_order_sign_btn));
        return AppDriver.nextScreen(CustomerSignOrderBarActivity.class);
    }

    @Test
    public void typedWaybillIsSignedFromTheSignScreen() {
        CustomerSignNewActivity screen = signScreen();
        search(screen, "FS2024110001");
        RowsAndDialogs.waitRow(screen, R.id.customerSignOrder_customerSignOrderItem_rv, "FS2024110001");
        AppDriver.click(screen.findViewById(R.id.customerSignOrder_sign_btn));
        AppDriver.toast("签收成功");
        // Once the toast has shown, the row is already gone, so this is asserted without polling.
        assertNull(AppDriver.row(screen, R.id.customerSignOrder_customerSignOrderItem_rv, "FS2024110001"));
        // signed now: the server says so when it is looked up again
        search(screen, "FS2024110001");
        AppDriver.runUntil(() -> RowsAndDialogs.dialogSays("已经签收过了"));
    }

    @Test
    public void typedWaybillIsSignedOnTheConfirmScreen() {
        CustomerSignNewActivity screen = signScreen();
        search(screen, "FS2024110001");
        AppDriver.click(RowsAndDialogs.waitRow(screen, R.id.customerSignOrder_customerSignOrderItem_rv, "FS2024110001")
                .findViewById(R.id.item_customer_sign_order_sign_btn));
        CustomerSignOrderBarActivity bar = AppDriver.nextScreen(CustomerSignOrderBarActivity.class);
        AppDriver.type(bar, R.id.customer_sign_orderBar_signin_person_tv, "张三");
        AppDriver.click(bar.findViewById(R.id.customer_sign_orderBar_signinConfirm_btn));
        AppDriver.toast("签收成功");
        // 2011 is the result code the confirm screen sets after a successful signing, as the next
        // test asserts; handing it back makes the sign screen drop the row.
        shadowOf(screen).receiveResult(bar.getIntent(), 2011, null);
        AppDriver.runUntil(() -> AppDriver.row(screen, R.id.customerSignOrder_customerSignOrderItem_rv, "FS2024110001") == null);
    }

    @Test
    public void queriedWaybillIsSignedOnTheConfirmScreen() {
        CustomerSignOrderActivity list = unsignedList();
        CustomerSignOrderBarActivity bar = barOf(list, "FS2024110001");
        AppDriver.type(bar, R.id.customer_sign_orderBar_signin_person_tv, "张三");
        AppDriver.click(bar.findViewById(R.id.customer_sign_orderBar_signinConfirm_btn));
        AppDriver.toast("签收成功");
        assertEquals(2011, shadowOf(bar).getResultCode());
        // The result is delivered to the list by hand, because only then does the list remove the
        // signed row.
        shadowOf(list).receiveResult(bar.getIntent(), 2011, null);
        AppDriver.runUntil(() -> AppDriver.row(list, R.id.customerSignOrder_customerSignOrderItem_rv, "FS2024110001") == null);
    }

    @Test
    public void exceptionSignIsSentWithTheSigning() {
        CustomerSignOrderActivity list = unsignedList();
        CustomerSignOrderBarActivity bar = barOf(list, "FS2024110001");
        AppDriver.click(bar.findViewById(R.id.item_sign_exceptionSign_btn));
        CustomerSignExceptionSignActivity exception = AppDriver.nextScreen(CustomerSignExceptionSignActivity.class);
        Spinner type = exception.findViewById(R.id.sign_exception_type_spn);
        // Waits until the exception type spinner is filled with exactly two entries, then selects
        // the second (index 1).
        AppDriver.runUntil(() -> type.getAdapter() != null && type.getAdapter().getCount() == 2);
        type.setSelection(1);
        AppDriver.type(exception, R.id.sign_exception_exceptionQty_et, "1");
        AppDriver.click(exception.findViewById(R.id.sign_exception_btn));
        // The exception screen's own result code and intent go back to the confirm screen; that is
        // how the exception reaches the confirm screen's list.
        shadowOf(bar).receiveResult(exception.getIntent(), shadowOf(exception).getResultCode(), shadowOf(exception).getResultIntent());
        // the row now carries the exception: 1 piece
        AppDriver.runUntil(() -> AppDriver.find(bar.findViewById(R.id.customer_sign_orderBar_list_recycler), "1") != null);
        AppDriver.type(bar, R.id.customer_sign_orderBar_signin_person_tv, "张三");
        AppDriver.click(bar.findViewById(R.id.customer_sign_orderBar_signinConfirm_btn));
        AppDriver.toast("签收成功");
    }

    @Test
    public void signingRulesAndRefusals() {
        CustomerSignNewActivity screen = signScreen();
        // Searching with the waybill field still empty is refused by a toast.
        AppDriver.click(screen.findViewById(R.id.customerSignNew_search_iv));
        AppDriver.toast("请输入运单号");
        search(screen, "FS2024110003");
        AppDriver.runUntil(() -> RowsAndDialogs.dialogSays("已经签收过了"));
        search(screen, "FS2024110004");
        AppDriver.runUntil(() -> RowsAndDialogs.dialogSays("还没有全部清点"));
        search(screen, "FS2024110002");
        // The unreleased waybill still appears in the search results; it is refused only when the
        // sign button is tapped.
        RowsAndDialogs.waitRow(screen, R.id.customerSignOrder_customerSignOrderItem_rv, "FS2024110002");
        AppDriver.click(screen.findViewById(R.id.customerSignOrder_sign_btn));
        AppDriver.runUntil(() -> RowsAndDialogs.dialogSays("还没有办理放货业务"));
        // the server refuses to take back a signing that was never made
        AppDriver.click(AppDriver.row(screen, R.id.customerSignOrder_customerSignOrderItem_rv, "FS2024110002")
                .findViewById(R.id.item_customer_sign_order_unSign_btn));
        AppDriver.toast("运单FS2024110002未签收，不能取消签收");
        // the confirm screen wants the signer's name
        CustomerSignOrderActivity list = unsignedList();
        CustomerSignOrderBarActivity bar = barOf(list, "FS2024110001");
        // Confirm is tapped without a signer typed in, so the signing is refused and the screen
        // stays open.
        AppDriver.click(bar.findViewById(R.id.customer_sign_orderBar_signinConfirm_btn));
        AppDriver.toast("请输入签收人姓名!");
        assertFalse(bar.isFinishing());
    }
}
