/*
 * Checks the rules behind the material screens: missing input is refused with a toast, server
 * refusals surface as toasts and add nothing, an exchange of two items of different classes asks
 * for confirmation, and only the creator of an authorization sees its modify action. Screens are
 * reached through the static helpers of MaterialTest, and the first test logs in once and opens
 * every screen from that one menu. Lists and spinners fill asynchronously, so each check waits for
 * the expected row count or spinner text before acting.
 */
package com.prironor.main.material;

import static com.prironor.main.AppDriver.toast;
import static com.prironor.main.AppDriver.type;
import static com.prironor.main.material.MaterialTest.open;
import static com.prironor.main.material.MaterialTest.row;
import static com.prironor.main.material.MaterialTest.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.AppDriver;
import com.prironor.main.AppTestBase;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.main.modulematerialmanage.R;
import com.prironor.main.modulematerialmanage.ui.AidRecipientsActivity;
import com.prironor.main.modulematerialmanage.ui.MaterialAuthorizeActivity;
import com.prironor.main.modulematerialmanage.ui.MaterialExchangeActivity;
import com.prironor.main.modulematerialmanage.ui.MaterialsRecoveryActivity;
import com.prironor.main.modulematerialmanage.ui.authorize.AuthorizedSuppliesActivity;
import com.prironor.main.modulematerialmanage.ui.materialuse.MaterialUseActivity;
import com.prironor.main.modulematerialmanage.ui.recovery.RecoveryActivity;

import org.angmarch.views.NiceSpinner;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules the material screens rest on: required input, refusals from the server, the
 * confirmation of an exchange across classes, and who may change an authorization.
 */
public class MaterialRulesTest extends AppTestBase {

    @Test
    public void missingInputIsRefusedBeforeSending() {
        MainMenuActivity menu = AppDriver.loginAs("admin", "123456");
        AidRecipientsActivity recipients = MaterialTest.openFromMenu(menu, "物资发放", AidRecipientsActivity.class);
        // Inquiring with an empty phone field stops at the phone-required toast.
        AppDriver.click(recipients.findViewById(R.id.material_aid_recipients_inquire_btn_tv));
        assertEquals("请输入手机号！", ShadowToast.getTextOfLatestToast());
        // Requisitioning before any inquiry is refused, since no queried items exist yet to draw
        // from.
        AppDriver.click(recipients.findViewById(R.id.material_requisition_materials_btn));
        assertEquals("请先查询物资数据！", ShadowToast.getTextOfLatestToast());

        MaterialAuthorizeActivity authorize = MaterialTest.openFromMenu(menu, "物资授权", MaterialAuthorizeActivity.class);
        // The save button on the authorization list opens a blank authorization form rather than
        // saving anything.
        AppDriver.click(authorize.findViewById(R.id.material_auth_save_btn));
        AuthorizedSuppliesActivity add = AppDriver.nextScreen(AuthorizedSuppliesActivity.class);
        // Saving the empty form stops at the first missing field, the material type.
        AppDriver.click(add.findViewById(R.id.material_save_btn));
        assertEquals("请您先选择物资类型！", ShadowToast.getTextOfLatestToast());
        // a holder picked for one department is not kept when the department changes
        NiceSpinner classes = add.findViewById(R.id.material_type_spinner);
        // The class spinner fills from a request, so the test waits for its text before picking.
        AppDriver.runUntil(() -> classes.getText().length() > 0);
        MaterialTest.pick(classes, "扫描枪");
        type(add, R.id.material_dep_tv, "广州网点");
        // Typing a department loads its people into the holder spinner, which again must be waited
        // for.
        NiceSpinner people = add.findViewById(R.id.material_employer_spinner);
        AppDriver.runUntil(() -> people.getText().length() > 0);
        MaterialTest.pick(people, "网点文员");
        // Retyping the department drops the holder chosen above, so the save below fails on the
        // holder, not the type.
        type(add, R.id.material_dep_tv, "深圳总部");
        AppDriver.click(add.findViewById(R.id.material_save_btn));
        assertEquals("请您输入领用人！", ShadowToast.getTextOfLatestToast());

        MaterialExchangeActivity exchange = MaterialTest.openFromMenu(menu, "物资交换", MaterialExchangeActivity.class);
        // With no items added, the exchange asks for exactly two items.
        AppDriver.click(exchange.findViewById(R.id.material_exchange_btn));
        assertEquals("请对2个物资进行交换！", ShadowToast.getTextOfLatestToast());

        MaterialsRecoveryActivity recoveries = MaterialTest.openFromMenu(menu, "物资回收", MaterialsRecoveryActivity.class);
        AppDriver.click(recoveries.findViewById(R.id.material_recovery_btn));
        RecoveryActivity recovery = AppDriver.nextScreen(RecoveryActivity.class);
        // One item is added so that the only thing missing for the recovery is the deposit status.
        type(recovery, R.id.material_no_et, "WB0010");
        AppDriver.click(recovery.findViewById(R.id.material_no_add_btn_tv));
        waitForRows(recovery.findViewById(R.id.material_recovery_rv), 1);
        AppDriver.click(recovery.findViewById(R.id.material_recovery_btn));
        assertEquals("请先选择保证金状态！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverRefusalsReachTheUser() {
        // This phone number yields one row, enough for the requisition button to open the use
        // screen.
        AidRecipientsActivity recipients = open("物资发放", AidRecipientsActivity.class);
        type(recipients, R.id.material_aid_recipients_phone_et, "13800000002");
        AppDriver.click(recipients.findViewById(R.id.material_aid_recipients_inquire_btn_tv));
        waitForRows(recipients.findViewById(R.id.material_recycle_view), 1);
        AppDriver.click(recipients.findViewById(R.id.material_requisition_materials_btn));
        MaterialUseActivity use = AppDriver.nextScreen(MaterialUseActivity.class);
        // a scanner of another class than the holder's authorization
        type(use, R.id.material_no_et, "SM0001");
        AppDriver.click(use.findViewById(R.id.material_no_add_btn_tv));
        // The server refuses the scanner because the holder's authorization covers another class,
        // and its refusal text reaches the user as a toast.
        toast("该物资不属于授权的物资类别");
        // a number nobody knows
        type(use, R.id.material_no_et, "XX9999");
        AppDriver.click(use.findViewById(R.id.material_no_add_btn_tv));
        toast("物资编号不存在");
        // Neither refused number reaches the list, so the adapter stays empty.
        assertEquals(0, ((RecyclerView) use.findViewById(R.id.material_use_rv)).getAdapter().getItemCount());
    }

    @Test
    public void exchangeAcrossClassesNeedsConfirmation() {
        MaterialExchangeActivity exchange = open("物资交换", MaterialExchangeActivity.class);
        RecyclerView items = exchange.findViewById(R.id.material_recycle_view);
        type(exchange, R.id.material_no_et, "WB0010");
        AppDriver.click(exchange.findViewById(R.id.material_no_add_btn_tv));
        waitForRows(items, 1);
        // The field still holds WB0010, so this second add is the duplicate case and is refused.
        AppDriver.click(exchange.findViewById(R.id.material_no_add_btn_tv));
        assertEquals("请勿重复添加物资！", ShadowToast.getTextOfLatestToast());
        type(exchange, R.id.material_no_et, "SM0010");
        AppDriver.click(exchange.findViewById(R.id.material_no_add_btn_tv));
        // The second item is of a different class from the first, which is what triggers the
        // confirmation below.
        waitForRows(items, 2);
        AppDriver.click(exchange.findViewById(R.id.material_exchange_btn));
        // The confirmation is an androidx AlertDialog, unlike the framework dialog used for delete
        // later, so the type check waits for this dialog to show.
        AppDriver.runUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("两个物资类别不同，是否继续交换？", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // Accepting sends the exchange; on success the list is emptied.
        AppDriver.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        toast("交换成功");
        assertEquals(0, items.getAdapter().getItemCount());
    }

    @Test
    public void onlyTheCreatorChangesAnAuthorization() {
        MaterialAuthorizeActivity authorize = open("物资授权", MaterialAuthorizeActivity.class);
        RecyclerView list = authorize.findViewById(R.id.material_recycle_view);
        // The list loads three authorizations from the server before any check.
        waitForRows(list, 3);
        // the admin made the first authorization only
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.item_auth_modify_tv).getVisibility());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.item_auth_modify_tv).getVisibility());

        AppDriver.click(row(list, 0).findViewById(R.id.item_auth_modify_tv));
        AuthorizedSuppliesActivity modify = AppDriver.nextScreen(AuthorizedSuppliesActivity.class);
        // The form used for adding shows the modify title when opened from a row, and its
        // department field is locked so the department can't change.
        assertEquals("修改授权", ((TextView) modify.findViewById(com.prironor.main.core.R.id.toolbar_titleTv)).getText().toString());
        assertFalse(modify.findViewById(R.id.material_dep_tv).isEnabled());
        // The authorized number is changed to 5, which later shows in the row as 可申领5个.
        type(modify, R.id.material_number_auth_et, "5");
        AppDriver.click(modify.findViewById(R.id.material_save_btn));
        toast("修改物资授权成功");
        // Robolectric does not deliver the form's result by itself, so the test feeds RESULT_OK
        // back to the list with the form's intent; the list is then expected to reload and show
        // the new count.
        shadowOf(authorize).receiveResult(shadowOf(authorize).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        AppDriver.runUntil(() -> AppDriver.find(list, "可申领5个") != null);

        AppDriver.click(row(list, 0).findViewById(R.id.item_auth_delete_tv));
        // Delete asks through a framework AlertDialog; accepting removes the row.
        AlertDialog warn = (AlertDialog) ShadowDialog.getLatestDialog();
        AppDriver.click(warn.getButton(DialogInterface.BUTTON_POSITIVE));
        waitForRows(list, 2);
        // The modified row was the one deleted, so its count text is no longer found anywhere in
        // the list.
        assertTrue(MaterialTest.scrollTo(list, "可申领5个") == null);
    }
}
