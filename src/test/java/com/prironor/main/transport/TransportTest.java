/*
 * Robolectric tests that drive the transport screens end to end: the two create screens, the
 * charge screen, the loading screen and vehicle sign-in. Each test logs in through AppDriver,
 * starts screens by intent or menu, fills views and clicks, then waits with runUntil for server
 * replies before asserting on views, toasts, result intents or ServerFixture records. The helpers
 * openCreate, editStored, reopen and loading build the starting states; reopen only finds a record
 * if an earlier step of the same test has saved one. ServerFixture holds the server data shared
 * across calls; tests seed it with add and read it back with find.
 */
package com.prironor.main.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prironor.main.AppDriver;
import com.prironor.main.AppTestBase;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.main.moduletransport.R;
import com.prironor.main.moduletransport.entity.bean.TransportHdr;
import com.prironor.main.moduletransport.entity.param.TransportChargeParam;
import com.prironor.main.moduletransport.ui.TransportAddChargeActivity;
import com.prironor.main.moduletransport.ui.TransportCreateActivity;
import com.prironor.main.moduletransport.ui.TransportCreateNewActivity;
import com.prironor.main.moduletransport.ui.TransportLoadingActivity;
import com.prironor.main.moduletransport.ui.TransportVehicleSignInActivity;
import com.prironor.main.voyage.RowsScanAndDialogs;
import com.prironor.stub.server.ServerFixture;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Transport tasks (create, with charges) and the vehicle sign-in, against the server stand-in.
 * The create screens are started as the transport query screen would (it is not in the
 * sources): with the create right "Z.01.02.11.03".
 */
public class TransportTest extends AppTestBase {

    /**
     * Logs in, starts the requested screen straight from the menu with the create extra set to
     * true, and returns the instance AppDriver reports as started next, already typed as T.
     */
    static <T extends Activity> T openCreate(Class<T> type) {
        MainMenuActivity menu = AppDriver.loginAs("admin", "123456");
        menu.startActivity(new Intent(menu, type).putExtra("Z.01.02.11.03", true));
        return AppDriver.nextScreen(type);
    }

    /**
     * Reads the text of a TextView inside a list row; the cast fails if the id names another kind
     * of view.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void newTransportIsCreatedAndOpensAgainForEditing() {
        TransportCreateNewActivity screen = openCreate(TransportCreateNewActivity.class);
        // The transport type label is filled only after the destination pick is handled, so the
        // test waits for it before picking the truck.
        AppDriver.pick(screen, R.id.transport_create_discPlaceName_autv, "广州");
        AppDriver.runUntil(() -> "干线".equals(AppDriver.text(screen, R.id.transport_create_transport_type_tv)));
        AppDriver.pick(screen, R.id.transport_create_truckCode_autv, "粤B");
        // Picking the truck fills the driver and mobile fields; they are asserted right after the
        // pick, without a wait.
        assertEquals("张师傅", AppDriver.text(screen, R.id.transport_create_driver_autv));
        assertEquals("13700000001", AppDriver.text(screen, R.id.transport_create_driver_mobile_autv));
        AppDriver.pick(screen, R.id.transport_create_truckGCode_autv, "挂");
        AppDriver.click(screen.findViewById(R.id.transport_create_confirm_btn));
        // A successful confirm finishes the screen, and the success toast is checked only once
        // that has happened.
        AppDriver.runUntil(screen::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        // The stand-in numbers records from 1001 after each start: this is the new transport.
        screen.startActivity(new Intent(screen, TransportCreateNewActivity.class)
                .putExtra(TransportHdr.class.getName(), "1001"));
        // The saved destination shows its full name "广州网点", although it was picked with the prefix
        // "广州".
        TransportCreateNewActivity edit = AppDriver.nextScreen(TransportCreateNewActivity.class);
        AppDriver.runUntil(() -> "广州网点".equals(AppDriver.text(edit, R.id.transport_create_discPlaceName_autv)));
        assertEquals("粤B12345", AppDriver.text(edit, R.id.transport_create_truckCode_autv));
        assertEquals("粤B6789挂", AppDriver.text(edit, R.id.transport_create_truckGCode_autv));
        assertEquals("干线", AppDriver.text(edit, R.id.transport_create_transport_type_tv));
    }

    @Test
    public void chargeIsAddedToTheNewTransport() {
        TransportCreateNewActivity screen = openCreate(TransportCreateNewActivity.class);
        // The add-charge row starts TransportAddChargeActivity for a result; the test later takes
        // that request back with getNextStartedActivityForResult.
        AppDriver.click(screen.findViewById(R.id.transport_create_add_charge_ll));
        TransportAddChargeActivity charge = AppDriver.nextScreen(TransportAddChargeActivity.class);
        // The charge-type spinner starts on "运费", and that default is what yields the charge code
        // 16013001 asserted below.
        AppDriver.runUntil(() -> "运费".equals(AppDriver.text(charge, R.id.transport_add_charge_type_spn)));
        ((EditText) charge.findViewById(R.id.transport_payment_amount_et)).setText("120.5");
        AppDriver.click(charge.findViewById(R.id.transport_add_charge_save_btn));

        // Saving puts a serialized TransportChargeParam under "chargeParam" in the result intent,
        // which is read here from the shadow.
        Intent result = shadowOf(charge).getResultIntent();
        TransportChargeParam param = (TransportChargeParam) result.getSerializableExtra("chargeParam");
        assertEquals(120.5, param.getChargeAmount(), 0);
        assertEquals("16013001", param.getChargeCode());
        assertEquals("90005", param.getChargePaidType());
        assertEquals("D001", param.getChargeDeptId());

        // Robolectric does not hand the result back by itself, so receiveResult passes it to the
        // create screen together with the intent that started the charge screen.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        RecyclerView charges = screen.findViewById(R.id.transport_create_charge_rv);
        AppDriver.runUntil(() -> charges.getChildCount() == 1);
        assertEquals("运费", AppDriver.texts(charges.getChildAt(0)).get(0));
        assertEquals(120.5, screen.getTransportChargeList().get(0).getChargeAmount(), 0);
        // The total is kept as a string; with one charge of 120.5 it reads "120.5".
        assertEquals("120.5", screen.getTransport().getTotalAmount());
    }

    /** A stored trunk-line transport to 东莞网点 with a 装卸费 charge, opened for editing. */
    static TransportCreateNewActivity editStored() {
        MainMenuActivity menu = AppDriver.loginAs("admin", "123456");
        // Seeds a header whose id TH6002 matches the extra below, with transport type 12502 and
        // one charge of amount 80.
        ServerFixture.add("transportHdr", "{\"transportId\":\"TH6002\",\"transportNo\":\"SNT2406002\",\"discPlaceId\":\"D003\","
                + "\"discPlaceName\":\"东莞网点\",\"transportType\":\"12502\",\"transportChargeList\":[{\"chargeCode\":\"16013002\","
                + "\"chargeName\":\"装卸费\",\"chargeAmount\":80,\"chargePaidType\":\"90005\",\"chargeDeptId\":\"D001\",\"chargeDeptName\":\"深圳总部\"}]}");
        menu.startActivity(new Intent(menu, TransportCreateNewActivity.class).putExtra(TransportHdr.class.getName(), "TH6002"));
        TransportCreateNewActivity edit = AppDriver.nextScreen(TransportCreateNewActivity.class);
        RecyclerView charges = edit.findViewById(R.id.transport_create_charge_rv);
        // Waiting for exactly one charge row shows the stored charge list has been loaded before
        // the screen is returned.
        AppDriver.runUntil(() -> charges.getChildCount() == 1);
        return edit;
    }

    @Test
    public void editedChargeKeepsItsType() {
        TransportCreateNewActivity edit = editStored();
        RecyclerView charges = edit.findViewById(R.id.transport_create_charge_rv);
        // The modify link on the single stored charge row opens the charge screen for that charge.
        AppDriver.click(charges.getChildAt(0).findViewById(R.id.transport_item_charge_modify_tv));
        TransportAddChargeActivity charge = AppDriver.nextScreen(TransportAddChargeActivity.class);
        // The spinner must settle on the stored charge name rather than its default "运费".
        AppDriver.runUntil(() -> "装卸费".equals(AppDriver.text(charge, R.id.transport_add_charge_type_spn)));
        AppDriver.click(charge.findViewById(R.id.transport_add_charge_save_btn));
        TransportChargeParam param = (TransportChargeParam) shadowOf(charge).getResultIntent().getSerializableExtra("chargeParam");
        assertEquals("16013002", param.getChargeCode());
        // Saving without changes must return the stored code and name, not those of the default
        // type.
        assertEquals("装卸费", param.getChargeName());
    }

    @Test
    public void editedTransportKeepsItsTransportType() {
        // The type 12502 from the seeded record must survive loading into the screen's transport.
        assertEquals("12502", editStored().getTransport().getTransportType());
    }

    @Test
    public void transportIsCreatedOnTheFirstScreen() {
        TransportCreateActivity screen = openCreate(TransportCreateActivity.class);
        AppDriver.pick(screen, R.id.transport_create_discPlaceName_autv, "东莞");
        AppDriver.pick(screen, R.id.transport_create_truckCode_autv, "粤A");
        assertEquals("李师傅", AppDriver.text(screen, R.id.transport_create_driver_autv));
        ((EditText) screen.findViewById(R.id.transport_create_amountFare_et)).setText("300");
        AppDriver.click(screen.findViewById(R.id.transport_create_confirm_btn));

        // Here the test waits for the toast first and then checks that the screen is finishing.
        AppDriver.runUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.isFinishing());
    }

    /** Opens transport 1001 (the first created after the stand-in's start) for editing; waits for its stops. */
    static TransportCreateActivity reopen(Activity from, String... stops) {
        // The id "1001" only resolves after a save has taken place earlier in the same test.
        from.startActivity(new Intent(from, TransportCreateActivity.class).putExtra(TransportHdr.class.getName(), "1001"));
        TransportCreateActivity edit = AppDriver.nextScreen(TransportCreateActivity.class);
        RecyclerView route = edit.findViewById(R.id.transport_create_route_place_rv);
        for (String stop : stops) {
            // One wait per expected stop, each polling the route list until a row with that text
            // exists; with no stops given nothing is awaited.
            AppDriver.runUntil(() -> AppDriver.find(route, stop) != null);
        }
        return edit;
    }

    @Test
    public void routeStopsAreKeptWhenTheTransportIsSavedAndReopened() {
        TransportCreateActivity screen = openCreate(TransportCreateActivity.class);
        AppDriver.pick(screen, R.id.transport_create_discPlaceName_autv, "广州");
        AppDriver.pick(screen, R.id.transport_create_truckCode_autv, "粤B");
        ((EditText) screen.findViewById(R.id.transport_create_routePlaceName_autv)).setText("东莞网点");
        AppDriver.click(screen.findViewById(R.id.transport_create_route_add_btn));
        AppDriver.click(screen.findViewById(R.id.transport_create_confirm_btn));
        AppDriver.runUntil(screen::isFinishing);

        // The first reopen expects only the first stop; after a second stop is added and saved,
        // the last reopen expects both, so saving keeps the stops already there.
        TransportCreateActivity edit = reopen(screen, "东莞网点");
        ((EditText) edit.findViewById(R.id.transport_create_routePlaceName_autv)).setText("佛山网点");
        AppDriver.click(edit.findViewById(R.id.transport_create_route_add_btn));
        AppDriver.click(edit.findViewById(R.id.transport_create_confirm_btn));
        AppDriver.runUntil(edit::isFinishing);
        reopen(edit, "东莞网点", "佛山网点");
    }

    @Test
    public void transportNeedsDestinationAndDriver() {
        TransportCreateActivity screen = openCreate(TransportCreateActivity.class);
        // With an empty form the destination check fails first, and its toast is asserted without
        // a wait.
        AppDriver.click(screen.findViewById(R.id.transport_create_confirm_btn));
        assertEquals("运达部门不存在，请检查！", ShadowToast.getTextOfLatestToast());

        AppDriver.pick(screen, R.id.transport_create_discPlaceName_autv, "广州");
        ((EditText) screen.findViewById(R.id.transport_create_truckCode_autv)).setText("粤B12345");
        AppDriver.click(screen.findViewById(R.id.transport_create_confirm_btn));
        assertEquals("请检查驾驶员信息！！", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.transport_create_routePlaceName_autv)).setText("广州网点");
        // Adding a stop equal to the destination is refused as soon as add is clicked.
        AppDriver.click(screen.findViewById(R.id.transport_create_route_add_btn));
        assertEquals("途径地不允许和运达地一样", ShadowToast.getTextOfLatestToast());
        // None of the three refusals finishes the screen.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void vehicleIsSignedInForAVoyage() {
        MainMenuActivity menu = AppDriver.loginAs("admin", "123456");
        // This screen is reached through the "车辆签到" menu entry rather than by intent.
        TransportVehicleSignInActivity screen = AppDriver.openFromMenu(menu, "车辆签到", TransportVehicleSignInActivity.class);
        ((EditText) screen.findViewById(R.id.vehicleSignin_no_et)).setText("V24052101");
        // The sure button looks up the voyage number, and the truck and destination fields are
        // filled once the reply arrives.
        AppDriver.click(screen.findViewById(R.id.vehicleSignin_sure_btn));
        AppDriver.runUntil(() -> "粤B12345".equals(AppDriver.text(screen, R.id.vehicleSignin_truckCode_tv)));
        assertEquals("广州网点", AppDriver.text(screen, R.id.vehicleSignin_discPlaceName_tv));
        AppDriver.click(screen.findViewById(R.id.vehicleSignin_sign_in_btn));
        // A successful sign-in hides the sign-in button.
        AppDriver.runUntil(() -> screen.findViewById(R.id.vehicleSignin_sign_in_btn).getVisibility() == View.GONE);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signInRefusesUnknownVoyagesAndRepeats() {
        MainMenuActivity menu = AppDriver.loginAs("admin", "123456");
        TransportVehicleSignInActivity screen = AppDriver.openFromMenu(menu, "车辆签到", TransportVehicleSignInActivity.class);
        EditText no = screen.findViewById(R.id.vehicleSignin_no_et);
        // An unknown voyage number gives a toast and leaves the info panel hidden.
        no.setText("V0000");
        AppDriver.click(screen.findViewById(R.id.vehicleSignin_sure_btn));
        AppDriver.runUntil(() -> "请您输入或扫描正确的车次编号!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, screen.findViewById(R.id.vehicleSignin_info_ll).getVisibility());

        no.setText("V24052101");
        AppDriver.click(screen.findViewById(R.id.vehicleSignin_sure_btn));
        AppDriver.runUntil(() -> screen.findViewById(R.id.vehicleSignin_info_ll).getVisibility() == View.VISIBLE);
        AppDriver.click(screen.findViewById(R.id.vehicleSignin_sign_in_btn));
        AppDriver.runUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // Querying the same voyage again shows the sign-in button again, but a second sign-in is
        // refused with the server's message.
        AppDriver.click(screen.findViewById(R.id.vehicleSignin_sure_btn));
        AppDriver.runUntil(() -> screen.findViewById(R.id.vehicleSignin_sign_in_btn).getVisibility() == View.VISIBLE);
        AppDriver.click(screen.findViewById(R.id.vehicleSignin_sign_in_btn));
        AppDriver.runUntil(() -> "该车次已到达签到".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A transport saved on the first create screen (深圳总部 to 广州网点), on its loading screen. */
    static TransportLoadingActivity loading() {
        // No stops or fare are entered; after confirm the test expects the loading screen to be
        // the next one started.
        TransportCreateActivity screen = openCreate(TransportCreateActivity.class);
        AppDriver.pick(screen, R.id.transport_create_discPlaceName_autv, "广州");
        AppDriver.pick(screen, R.id.transport_create_truckCode_autv, "粤B");
        AppDriver.click(screen.findViewById(R.id.transport_create_confirm_btn));
        TransportLoadingActivity loading = AppDriver.nextScreen(TransportLoadingActivity.class);
        // Looks up the row of order SZ2024060001 before returning, so callers begin with that
        // order listed; the result itself is not used.
        RowsScanAndDialogs.row(loading.findViewById(R.id.transport_loading_order_rv), "SZ2024060001");
        return loading;
    }

    @Test
    public void savedTransportIsLoadedLabelByLabel() {
        TransportLoadingActivity loading = loading();
        RecyclerView orders = loading.findViewById(R.id.transport_loading_order_rv);
        RecyclerView labels = loading.findViewById(R.id.transport_loading_orderBarNo_rv);
        EditText label = loading.findViewById(R.id.transport_loading_orderBarNo_et);
        // Selecting the order and then one of its labels before pressing load loads that label.
        AppDriver.click(RowsScanAndDialogs.row(orders, "SZ2024060001"));
        AppDriver.click(RowsScanAndDialogs.row(labels, "SZ20240600010001"));
        AppDriver.click(loading.findViewById(R.id.transport_loading_load_btn));
        // After the first load the result line reads 1 of the order's 3 labels loaded.
        AppDriver.runUntil(() -> AppDriver.text(loading, R.id.transport_loading_result_tv).startsWith("SZ2024060001 已装1/3"));
        // The second label is typed into the input instead of being chosen from the list.
        label.setText("SZ20240600010002");
        AppDriver.click(loading.findViewById(R.id.transport_loading_load_btn));
        AppDriver.runUntil(() -> AppDriver.text(loading, R.id.transport_loading_result_tv).startsWith("SZ2024060001 已装2/3"));

        // Selecting the first label again and pressing unload takes it back off.
        AppDriver.click(RowsScanAndDialogs.row(labels, "SZ20240600010001"));
        AppDriver.click(loading.findViewById(R.id.transport_loading_unload_btn));
        AppDriver.toast("卸载成功");
        View order = RowsScanAndDialogs.row(orders, "SZ2024060001");
        // After two loads and one unload the order shows total 3, stock 2 and loaded 1.
        AppDriver.runUntil(() -> "总3 库存2 已装1".equals(text(order, R.id.transport_item_loading_qty_tv)));
        // Only the unloaded label goes back to "未装"; the second label stays "已装".
        AppDriver.runUntil(() -> "未装".equals(text(RowsScanAndDialogs.row(labels, "SZ20240600010001"), R.id.transport_item_orderBarNo_isLoad_tv)));
        assertEquals("已装", text(RowsScanAndDialogs.row(labels, "SZ20240600010002"), R.id.transport_item_orderBarNo_isLoad_tv));

        // the stand-in's voyage of the transport holds the one label the screen shows as loaded
        String transportNo = ((TransportHdr) loading.getIntent().getSerializableExtra(TransportHdr.class.getName())).getTransportNo();
        // The voyage is found by the transport number carried in the loading screen's intent;
        // get(0) throws if there is none.
        JsonObject voyage = ServerFixture.find("voyage", "transportNo", transportNo).get(0);
        // Its total of 1 matches the single label that is still loaded.
        assertEquals(1, voyage.get("totalQty").getAsInt());
        JsonObject loaded = ServerFixture.find("orderDtl", "voyageId", voyage.get("voyageId").getAsString()).get(0);
        assertEquals("SZ20240600010002", loaded.get("orderBarNo").getAsString());
        // The voyage's order detail record is the second label, marked loaded with "1".
        assertEquals("1", loaded.get("isLoaded").getAsString());
    }

    @Test
    public void wrongLabelGivesTheServersMessage() {
        TransportLoadingActivity loading = loading();
        ((EditText) loading.findViewById(R.id.transport_loading_orderBarNo_et)).setText("SZ2024999");
        // A label the server does not know produces the server's own message as a toast.
        AppDriver.click(loading.findViewById(R.id.transport_loading_load_btn));
        AppDriver.toast("标签SZ2024999不存在");
        // The result line stays empty when the load is refused.
        assertEquals("", AppDriver.text(loading, R.id.transport_loading_result_tv));
    }
}
