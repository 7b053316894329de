/*
 * Drives the renounced-goods screens as the admin user through AppDriver. Each test logs in, opens
 * a screen from the home menu or by router path, works its views directly and waits on list
 * contents or toasts. The list screen stays open underneath the apply and detail screens, and it
 * is checked again after they finish. The order of steps matters, because a record moves from the
 * applied tab to another tab only after the action on it succeeds.
 */
package com.prironor.main.renounce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.prironor.main.AppDriver;
import com.prironor.main.AppTestBase;
import com.prironor.main.modulebase.entity.dicts.OrderStatus;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.tms.main.moduleclaim.ui.activity.ClaimApplyActivity;
import com.prironor.tms.main.modulerenounce.R;
import com.prironor.tms.main.modulerenounce.ui.activity.RenounceApplyActivity;
import com.prironor.tms.main.modulerenounce.ui.activity.RenounceOrderActivity;
import com.prironor.tms.main.modulerenounce.ui.activity.RenounceOrderListActivity;

import org.junit.Test;

/**
 * Renounced goods (applied, audited, rejected and canceled tabs; the application and the order
 * detail with its actions), and the claim application opened for an order.
 */
public class RenounceTest extends AppTestBase {

    /**
     * Selects the tab at index and returns the list for listId from the same screen; index and
     * list id must belong together, as used below: 1 audited, 2 rejected, 3 canceled.
     */
    private static RecyclerView tab(RenounceOrderListActivity screen, int index, int listId) {
        ((TabLayout) screen.findViewById(R.id.renounceOrderList_tabLayout)).getTabAt(index).select();
        return screen.findViewById(listId);
    }

    /**
     * Taps the row's item view when id is 0, otherwise the view with that id inside the row.
     */
    private static void tapInRow(RecyclerView list, String text, int id) {
        // The wait comes first because rows are bound only after their data arrives; find returns
        // null for text not yet shown, and the climb below would then fail.
        AppDriver.runUntil(() -> AppDriver.find(list, text) != null);
        View row = AppDriver.find(list, text);
        // Climbs from the matched text view to the list's direct child, which is the whole row.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        AppDriver.click(id == 0 ? row : row.findViewById(id));
    }

    @Test
    public void applicationIsListedAndAuditedFromItsDetail() {
        MainMenuActivity menu = AppDriver.loginAs("admin", "123456");
        RenounceOrderListActivity screen = AppDriver.openFromMenu(menu, "弃货管理", RenounceOrderListActivity.class);
        RecyclerView applied = screen.findViewById(R.id.renounceApplied_recyclerView);
        AppDriver.runUntil(() -> AppDriver.find(applied, "QH0001") != null);

        AppDriver.click(screen.findViewById(R.id.renounceApplied_apply_btn));
        RenounceApplyActivity apply = AppDriver.nextScreen(RenounceApplyActivity.class);
        View confirm = apply.findViewById(R.id.renounceApply_applyConfirm_btn);
        ((TextView) apply.findViewById(R.id.renounceApply_orderNo_et)).setText("SZ2024000101");
        // The confirm button stays disabled with only the order number filled in and turns enabled
        // once the reason is typed, so these steps test that rule in this order.
        assertFalse(confirm.isEnabled());
        ((TextView) apply.findViewById(R.id.renounceApply_applyReason_et)).setText("收货人拒收");
        assertTrue(confirm.isEnabled());
        AppDriver.click(confirm);
        // The success toast must be shown and the application screen must already be finishing.
        AppDriver.toast("操作成功");
        assertTrue(apply.isFinishing());

        tapInRow(applied, "QH0001", 0);
        RenounceOrderActivity detail = AppDriver.nextScreen(RenounceOrderActivity.class);
        // The detail fills its fields after opening, so the test waits for the loaded number
        // before reading the shipper.
        AppDriver.runUntil(() -> "QH0001".equals(((TextView) detail.findViewById(R.id.renounceOrder_renounceNo_tv)).getText().toString()));
        assertEquals("深圳电子厂", ((TextView) detail.findViewById(R.id.renounceOrder_shipper_tv)).getText().toString());
        AppDriver.click(detail.findViewById(R.id.renounceOrder_audit_btn));
        // Auditing closes the detail screen; the toast is checked after that close.
        AppDriver.runUntil(detail::isFinishing);
        AppDriver.toast("操作成功");

        RecyclerView audited = tab(screen, 1, R.id.rencounceAudited_recyclerView);
        // The audited tab must list QH0002 as well as the newly audited QH0001.
        AppDriver.runUntil(() -> AppDriver.find(audited, "QH0001") != null && AppDriver.find(audited, "QH0002") != null);
    }

    @Test
    public void cancelAndRejectMoveApplicationsToTheirTabs() {
        MainMenuActivity menu = AppDriver.loginAs("admin", "123456");
        RenounceOrderListActivity screen = AppDriver.openFromMenu(menu, "弃货管理", RenounceOrderListActivity.class);
        RecyclerView applied = screen.findViewById(R.id.renounceApplied_recyclerView);
        // The cancel button inside the QH0001 row withdraws that application, which must then
        // leave the applied list.
        tapInRow(applied, "QH0001", R.id.item_renounce_order_cancelApply_btn);
        AppDriver.runUntil(() -> AppDriver.find(applied, "QH0001") == null);

        tapInRow(applied, "QH0003", 0);
        RenounceOrderActivity detail = AppDriver.nextScreen(RenounceOrderActivity.class);
        AppDriver.runUntil(() -> "QH0003".equals(((TextView) detail.findViewById(R.id.renounceOrder_renounceNo_tv)).getText().toString()));
        AppDriver.click(detail.findViewById(R.id.renounceOrder_reject_btn));
        // A reject without a reason is refused with a toast asking for one; the second tap, after
        // the reason is filled in, succeeds.
        AppDriver.toast("请输入驳回原因");
        ((TextView) detail.findViewById(R.id.renounceOrder_rejectReason_et)).setText("资料不全");
        AppDriver.click(detail.findViewById(R.id.renounceOrder_reject_btn));
        AppDriver.toast("操作成功");

        // Each record must appear in the tab for its action: the rejected one in tab 2, the
        // canceled one in tab 3.
        RecyclerView rejected = tab(screen, 2, R.id.rencounceRejected_recyclerView);
        AppDriver.runUntil(() -> AppDriver.find(rejected, "QH0003") != null);
        RecyclerView canceled = tab(screen, 3, R.id.rencounceCanceled_recyclerView);
        AppDriver.runUntil(() -> AppDriver.find(canceled, "QH0001") != null);
    }

    @Test
    public void claimForAnOrderIsCheckedAndSubmitted() {
        MainMenuActivity menu = AppDriver.loginAs("admin", "123456");
        // as the order exception screens open it, with the order's number
        ARouter.getInstance().build("/claim/ClaimApplyActivity")
                .withString(OrderStatus.class.getName(), "SZ2024000101")
                .navigation(menu);
        // The claim screen gets the order number as an extra keyed by the OrderStatus class name,
        // and shows the order's shipper once its data has loaded.
        ClaimApplyActivity claim = AppDriver.nextScreen(ClaimApplyActivity.class);
        TextView shipper = claim.findViewById(com.prironor.tms.main.moduleclaim.R.id.claimApply_shipper_tv);
        AppDriver.runUntil(() -> "深圳华强服饰".equals(shipper.getText().toString()));
        AppDriver.click(claim.findViewById(com.prironor.tms.main.moduleclaim.R.id.claimApply_applyConfirm_btn));
        // Confirming with an empty amount is refused with a toast asking for the amount; amount
        // and reason are both filled before the second confirm.
        AppDriver.toast("请输入申请金额");
        ((TextView) claim.findViewById(com.prironor.tms.main.moduleclaim.R.id.claimApply_applyAmount_et)).setText("150");
        ((TextView) claim.findViewById(com.prironor.tms.main.moduleclaim.R.id.claimApply_applyReason_et)).setText("外箱破损");
        AppDriver.click(claim.findViewById(com.prironor.tms.main.moduleclaim.R.id.claimApply_applyConfirm_btn));
        AppDriver.toast("操作成功");
        assertTrue(claim.isFinishing());
    }
}
