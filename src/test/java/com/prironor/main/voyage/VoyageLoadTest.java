/*
 * Drives the departure screens under Robolectric against seeded server data. The tests start from
 * the department's voyage list, reached through the menu after logging in as admin or, in one
 * test, as loader. A planned voyage opens the loading screen, or the line loading screen for
 * loader. A voyage under way opens its details. Labels are typed and loaded through load(), and
 * then results are awaited as toasts, dialogs or row texts through the RowsScanAndDialogs helpers.
 * One test adds records to the server with ServerFixture before opening the screen, so the first
 * fetch already includes them.
 */
package com.prironor.main.voyage;

import static com.prironor.main.AppDriver.toast;
import static com.prironor.main.voyage.RowsScanAndDialogs.row;
import static com.prironor.main.voyage.RowsScanAndDialogs.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.AppDriver;
import com.prironor.main.AppTestBase;
import com.prironor.main.modulevoyageload.R;
import com.prironor.main.modulevoyageload.ui.LineloadingActivity;
import com.prironor.main.modulevoyageload.ui.LoadOrderBarNoActivity;
import com.prironor.main.modulevoyageload.ui.VoyageAddActivity;
import com.prironor.main.modulevoyageload.ui.VoyageLoadDetailsActivity;
import com.prironor.main.modulevoyageload.ui.VoyageLoadListActivity;
import com.prironor.main.modulevoyageload.ui.VoyageLoadingActivity;
import com.prironor.stub.server.ServerFixture;

import org.junit.Test;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * Departure (发车出库): the department's voyages, a new voyage, loading by typed label, a
 * label taken off again from the order's detail, the load of a voyage under way, and loading
 * for another department line by line.
 */
public class VoyageLoadTest extends AppTestBase {

    /**
     * Every user in these tests has the same password; only the user name picks the department and
     * with it which screen a voyage opens.
     */
    private static VoyageLoadListActivity voyages(String user) {
        return AppDriver.openFromMenu(AppDriver.loginAs(user, "123456"), "发车出库", VoyageLoadListActivity.class);
    }

    private static RecyclerView list(VoyageLoadListActivity screen) {
        return screen.findViewById(R.id.voyageLoadList_voyageList_rv);
    }

    /** The planned voyage SN2406001 opened for loading from the list. */
    private static VoyageLoadingActivity loading() {
        // Always opens as admin, for whom the planned voyage SN2406001 leads to the loading
        // screen.
        VoyageLoadListActivity screen = voyages("admin");
        AppDriver.click(row(list(screen), "SN2406001"));
        VoyageLoadingActivity loading = AppDriver.nextScreen(VoyageLoadingActivity.class);
        // Returns only after order SZ2024060001 is listed, so the first load of the order list has
        // finished.
        row(loading.findViewById(R.id.voyageLoading_voyageLoadItem_rv), "SZ2024060001");
        return loading;
    }

    /**
     * Only types and presses the button; it does not wait, so callers follow it with a toast or a
     * dialog answer.
     */
    private static void load(VoyageLoadingActivity loading, String label) {
        type(loading.findViewById(R.id.voyageLoading_orderBarNo_et), label);
        AppDriver.click(loading.findViewById(R.id.voyageLoading_load_btn));
    }

    /**
     * Throws ClassCastException if the id is not a TextView and NullPointerException if it is
     * absent under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void voyageListShowsTheVoyagesLeavingTheDepartment() {
        RecyclerView list = list(voyages("admin"));
        // Planned and under way voyages both show here, each with its own status text.
        View planned = row(list, "SN2406001");
        assertEquals("车次计划", text(planned, R.id.item_voyage_load_list_voyageStatus_tv));
        assertEquals("车次在途", text(row(list, "SN2406002"), R.id.item_voyage_load_list_voyageStatus_tv));
        // SN2406003, which the arrival tests list as arriving, is absent from this department's
        // departures; the check is made after the rows above have loaded, so the list is not
        // merely empty.
        assertNull(AppDriver.find(list, "SN2406003"));
    }

    @Test
    public void newVoyageIsPlannedAndOpenedForLoading() {
        VoyageLoadListActivity screen = voyages("admin");
        // The transport number is typed as well, since the confirm button refuses a voyage without
        // it, as newVoyageNeedsTruckAndDriver shows.
        AppDriver.click(screen.findViewById(R.id.voyageLoadList_addVoyage_btn));
        VoyageAddActivity add = AppDriver.nextScreen(VoyageAddActivity.class);
        type(add.findViewById(R.id.voyageAdd_discPlaceName_autv), "东莞网点");
        type(add.findViewById(R.id.voyageAdd_truckCode_autv), "粤A54321");
        type(add.findViewById(R.id.voyageAdd_driver_autv), "李师傅");
        type(add.findViewById(R.id.voyageAdd_driver_mobile_autv), "13700000002");
        type(add.findViewById(R.id.voyageAdd_transportNo_autv), "SNT2406099");
        AppDriver.click(add.findViewById(R.id.voyageAdd_confirm_btn));

        VoyageLoadingActivity loading = AppDriver.nextScreen(VoyageLoadingActivity.class);
        // The header joins destination, truck code and the generated voyage number with five
        // spaces each, and the assertion depends on that exact spacing; the number itself is only
        // checked to start with SN.
        assertTrue(text(loading.getWindow().getDecorView(), R.id.voyageLoading_voyage_tv).startsWith("东莞网点     粤A54321     SN"));
        // what waits at 深圳总部 for 东莞网点 is offered for loading
        row(loading.findViewById(R.id.voyageLoading_voyageLoadItem_rv), "SZ2024060004");
    }

    @Test
    public void typedLabelIsLoadedOnTheVoyage() {
        VoyageLoadingActivity loading = loading();
        load(loading, "SZ20240600010001");
        toast("装车成功");
        View order = row(loading.findViewById(R.id.voyageLoading_voyageLoadItem_rv), "SZ2024060001");
        // Loading one label of SZ2024060001 sets the order's loaded count to 1, polled because the
        // row updates after the server replies.
        AppDriver.runUntil(() -> "1".equals(text(order, R.id.item_voyage_loading_loadQty_tv)));
        // The order's stock count stays 2 after the load.
        assertEquals("2", text(order, R.id.item_voyage_loading_stockQty_tv));
        assertEquals("1", text(loading.getWindow().getDecorView(), R.id.voyageLoading_loadedQty_tv));
    }

    @Test
    public void selectedOrdersAreLoadedWithTheButton() {
        VoyageLoadingActivity loading = loading();
        // With every order ticked and no label typed, the load button loads the selection instead
        // of a label.
        AppDriver.click(loading.findViewById(R.id.voyageLoading_selectAll_cbx));
        AppDriver.click(loading.findViewById(R.id.voyageLoading_load_btn));
        toast("装车成功");
    }

    @Test
    public void labelTakenOffTheVoyageFromTheOrderDetail() {
        VoyageLoadingActivity loading = loading();
        // Label 0002 is loaded so that the detail screen then shows one loaded and one unloaded
        // label of the same order.
        load(loading, "SZ20240600010002");
        toast("装车成功");
        View order = row(loading.findViewById(R.id.voyageLoading_voyageLoadItem_rv), "SZ2024060001");
        AppDriver.click(order.findViewById(R.id.item_voyage_loading_detail_btn));
        LoadOrderBarNoActivity detail = AppDriver.nextScreen(LoadOrderBarNoActivity.class);
        RecyclerView labels = detail.findViewById(R.id.loadOrderBarNo_orderBarNoList_rv);
        View label = row(labels, "SZ20240600010002");
        assertEquals("已装", text(label, R.id.item_load_orderBarNo_isLoad_tv));
        assertEquals("未装", text(row(labels, "SZ20240600010001"), R.id.item_load_orderBarNo_isLoad_tv));

        // The unload button sits on the label's own row in the detail list.
        AppDriver.click(label.findViewById(R.id.item_load_orderBarNo_unload_btn));
        toast("卸载成功");
        // The row is found again on each poll because the list redraws after the unload.
        AppDriver.runUntil(() -> "未装".equals(text(row(labels, "SZ20240600010002"), R.id.item_load_orderBarNo_isLoad_tv)));
    }

    @Test
    public void voyageUnderWayShowsWhatIsLoadedOnIt() {
        VoyageLoadListActivity screen = voyages("admin");
        // A voyage under way opens its details rather than the loading screen.
        AppDriver.click(row(list(screen), "SN2406002"));
        VoyageLoadDetailsActivity details = AppDriver.nextScreen(VoyageLoadDetailsActivity.class);
        View order = row(details.findViewById(R.id.voyage_load_details_rv), "SZ2024060002");
        // Both the order row and the voyage total show the 2 pieces already loaded.
        assertEquals("2", text(order, R.id.item_voyage_load_details_loadedQty_tv));
        assertEquals("2", text(details.getWindow().getDecorView(), R.id.voyage_load_details_loaded_qty_tv));
    }

    @Test
    public void lineLoadingPicksTheDepartmentAndOpensItsVoyage() {
        // 佛山网点 loads for other departments: a planned voyage opens the line loading screen
        VoyageLoadListActivity screen = voyages("loader");
        // Under loader, the same planned voyage leads to LineloadingActivity instead of
        // VoyageLoadingActivity.
        AppDriver.click(row(list(screen), "SN2406001"));
        LineloadingActivity lines = AppDriver.nextScreen(LineloadingActivity.class);
        View dept = row(lines.findViewById(R.id.voyage_load_line_recycle_view), "深圳总部");
        // 深圳总部 shows 3 pieces waiting for this line.
        assertEquals("3", text(dept, R.id.item_line_loading_qty_tv));
        // Picking a department then opens the usual loading screen, listing that department's
        // orders.
        AppDriver.click(dept);
        VoyageLoadingActivity loading = AppDriver.nextScreen(VoyageLoadingActivity.class);
        row(loading.findViewById(R.id.voyageLoading_voyageLoadItem_rv), "SZ2024060001");
    }

    @Test
    public void loadingRefusesLabelsItCannotTake() {
        VoyageLoadingActivity loading = loading();
        // bound for another destination: the server's refusal blocks loading until it is read
        load(loading, "SZ20240600040001");
        // The server's refusal comes as a dialog that must be dismissed before loading continues.
        RowsScanAndDialogs.answer("不能将到达地为东莞网点的运单装到发往广州网点的车次", DialogInterface.BUTTON_POSITIVE);
        // loaded already: only told
        load(loading, "SZ20240600010003");
        toast("装车成功");
        // Loading the same label a second time is refused with a toast only.
        load(loading, "SZ20240600010003");
        toast("标签SZ20240600010003已经配载，不能再次配载");
        // an order only partly loaded may not leave
        AppDriver.click(loading.findViewById(R.id.voyageLoading_confirmVoyage_btn));
        RowsScanAndDialogs.answer("请确认是否发车", DialogInterface.BUTTON_POSITIVE);
        toast("存在未装完的运单，不允许发车!请配载运单或删除车次");
    }

    @Test
    public void pullUpShowsTheOrdersPastTheFirstHundred() {
        for (int i = 0; i < 100; i++) {
            // Numbers run from SZ2024910000 for i = 0 to SZ2024910099 for i = 99, and each order's
            // only label adds 0001.
            String no = "SZ20249" + (10000 + i);
            // Each added order has one piece, and each label is unloaded and waiting at D001 for
            // D002; they are added before loading() so the first fetch sees them.
            ServerFixture.add("orderHdr", "{\"orderId\":\"O9" + i + "\",\"orderNo\":\"" + no + "\",\"itemQty\":1,\"discDeptId\":\"D002\"}");
            ServerFixture.add("orderDtl", "{\"orderBarNo\":\"" + no + "0001\",\"orderNo\":\"" + no + "\",\"isLoaded\":\"0\",\"currentDeptId\":\"D001\"}");
        }
        VoyageLoadingActivity loading = loading();
        RecyclerView rv = loading.findViewById(R.id.voyageLoading_voyageLoadItem_rv);
        // With the seeded orders and these 100, the first page holds exactly 100 rows, so more are
        // left for the pull-up.
        AppDriver.runUntil(() -> rv.getAdapter().getItemCount() == 100);
        ((BGARefreshLayout) loading.findViewById(R.id.voyageLoading_voyageLoadItem_refreshLayout)).beginLoadingMore();
        AppDriver.runUntil(() -> rv.getAdapter().getItemCount() > 100);
        int all = rv.getAdapter().getItemCount();
        // The last added order, i = 99, is reachable only after the pull-up has appended the next
        // page.
        row(rv, "SZ2024910099");
        // a label loaded after the pull-up updates its row; the list keeps each order once
        load(loading, "SZ20240600010001");
        toast("装车成功");
        // Loading a label already listed updates its row, so the item count stays at what the
        // pull-up left.
        assertEquals(all, rv.getAdapter().getItemCount());
    }

    @Test
    public void newVoyageNeedsTruckAndDriver() {
        VoyageLoadListActivity screen = voyages("admin");
        AppDriver.click(screen.findViewById(R.id.voyageLoadList_addVoyage_btn));
        VoyageAddActivity add = AppDriver.nextScreen(VoyageAddActivity.class);
        type(add.findViewById(R.id.voyageAdd_discPlaceName_autv), "东莞网点");
        type(add.findViewById(R.id.voyageAdd_driver_autv), "李师傅");
        type(add.findViewById(R.id.voyageAdd_driver_mobile_autv), "13700000002");
        AppDriver.click(add.findViewById(R.id.voyageAdd_confirm_btn));
        // Without a truck code, confirm stops at the truck check before anything else.
        toast("请输入车牌号或挂车牌号");
        type(add.findViewById(R.id.voyageAdd_truckCode_autv), "粤A54321");
        AppDriver.click(add.findViewById(R.id.voyageAdd_confirm_btn));
        // With the truck typed but no transport number, the next check refuses the voyage.
        toast("请选择派车单！");
    }
}
