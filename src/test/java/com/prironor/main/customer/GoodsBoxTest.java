/*
 * Tests the goods box list, creating a box, and the stowage screen where label numbers are loaded
 * into or unloaded from a box before it is sealed. stowageOfA01 opens the planned box's stowage
 * through its row's sealing button and waits for a stock waybill row, so each stowage test starts
 * with the destination's stock listed. A label is loaded by typing it and tapping the stowage
 * button, or by pressing keyboard Done with the load-status switch on, which unloads it instead.
 * The child-order screen returns a picked label through receiveResult, which fills the code field.
 */
package com.prironor.main.customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.prironor.main.AppDriver;
import com.prironor.main.AppTestBase;
import com.prironor.main.modulecontainertransfer.R;
import com.prironor.main.modulecontainertransfer.containerstowage.TransferContainerStowageActivity;
import com.prironor.main.modulecontainertransfer.goodsboxlist.TransferGoodsBoxListActivity;
import com.prironor.main.modulecontainertransfer.newgoodsbox.TransferNewPackageBatchActivity;
import com.prironor.main.modulecontainertransfer.querychildorder.TransferQueryChildOrderActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Goods boxes (货箱运输) against the server stand-in. Seeded: box A01 (planned, bound for 广州网点,
 * whose stock holds SZ2024000101 and SZ2024060001 with labels SZ20240600010001-3) and box A02
 * (sealed).
 */
@Config(qualifiers = "w360dp-h1600dp")
public class GoodsBoxTest extends AppTestBase {

    private static TransferGoodsBoxListActivity boxes() {
        TransferGoodsBoxListActivity list = AppDriver.openFromMenu(AppDriver.loginAs("admin", "123456"), "货箱运输",
                TransferGoodsBoxListActivity.class);
        RowsAndDialogs.waitRow(list, R.id.goods_box_list_recycler, "A01");
        return list;
    }

    private static TransferContainerStowageActivity stowageOfA01() {
        TransferGoodsBoxListActivity list = boxes();
        AppDriver.click(AppDriver.row(list, R.id.goods_box_list_recycler, "A01").findViewById(R.id.item_goodbox_sealing_btn));
        TransferContainerStowageActivity stowage = AppDriver.nextScreen(TransferContainerStowageActivity.class);
        RowsAndDialogs.waitRow(stowage, R.id.container_stowage_recyclerView, "SZ2024060001");
        return stowage;
    }

    private static void load(TransferContainerStowageActivity stowage, String code) {
        AppDriver.type(stowage, R.id.container_stowage_orderBarNo_edit, code);
        AppDriver.click(stowage.findViewById(R.id.container_stowage_stowage_btn));
    }

    /**
     * Fills in the destination and the box number and taps create; the create screen is returned
     * so callers can wait for its toast or its finishing. An empty number exercises the local
     * check.
     */
    private static TransferNewPackageBatchActivity newBox(TransferGoodsBoxListActivity list, String dept, String number) {
        AppDriver.click(list.findViewById(R.id.goods_box_create_btn));
        TransferNewPackageBatchActivity create = AppDriver.nextScreen(TransferNewPackageBatchActivity.class);
        AppDriver.type(create, R.id.transfer_arrival_depart_autv, dept);
        AppDriver.type(create, R.id.transfer_package_num_edit, number);
        AppDriver.click(create.findViewById(R.id.transfer_confirm_createBatch_btn));
        return create;
    }

    @Test
    public void newBoxJoinsTheBoxList() {
        TransferGoodsBoxListActivity list = boxes();
        TransferNewPackageBatchActivity create = newBox(list, "广州网点", "B09");
        AppDriver.toast("操作成功");
        AppDriver.runUntil(create::isFinishing);
        // Tapping search reloads the list so the new box's row can appear.
        AppDriver.click(list.findViewById(R.id.goods_box_search_iv));
        View row = RowsAndDialogs.waitRow(list, R.id.goods_box_list_recycler, "B09");
        // A newly created box's row shows its delete button.
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_goodbox_delete_btn).getVisibility());
    }

    @Test
    public void labelIsLoadedAndTheBoxSealed() {
        TransferContainerStowageActivity stowage = stowageOfA01();
        // The stock count of 2 matches the two seeded waybills in the destination's stock; waiting
        // for it ensures the stock has loaded before any label is typed.
        AppDriver.runUntil(() -> "2".equals(AppDriver.text(stowage, R.id.container_stowage_load_stockOrderCount_tv)));
        load(stowage, "SZ20240600010001");
        // One of the waybill's three labels is loaded, so its row shows a loaded count of 1.
        AppDriver.runUntil(() -> AppDriver.find(AppDriver.row(stowage, R.id.container_stowage_recyclerView, "SZ2024060001"), "1") != null);
        // 加载库存 brings the box's totals from the server
        AppDriver.click(stowage.findViewById(com.prironor.main.core.R.id.toolbar_optionTv));
        // The box's own loaded count only updates after the toolbar option fetches the totals.
        AppDriver.runUntil(() -> "1".equals(AppDriver.text(stowage, R.id.container_stowage_load_count_tv)));
        AppDriver.click(stowage.findViewById(R.id.container_stowage_sealing_tv));
        AppDriver.toast("操作成功");
        // A successful seal closes the stowage screen.
        AppDriver.runUntil(stowage::isFinishing);
    }

    @Test
    public void keyboardDoneUnloadsInUnloadMode() {
        TransferContainerStowageActivity stowage = stowageOfA01();
        load(stowage, "SZ20240600010001");
        AppDriver.runUntil(() -> "1".equals(loadedOf(stowage)));
        ((CompoundButton) stowage.findViewById(R.id.container_stowage_load_status_sbt)).setChecked(true);
        EditText code = stowage.findViewById(R.id.container_stowage_orderBarNo_edit);
        code.setText("SZ20240600010001");
        // Done on the keyboard is handled like the stowage button, in whichever mode the switch
        // selects.
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppDriver.runUntil(() -> "0".equals(loadedOf(stowage)));
    }

    private static String loadedOf(TransferContainerStowageActivity stowage) {
        View row = AppDriver.row(stowage, R.id.container_stowage_recyclerView, "SZ2024060001");
        // Returns null while the row is not shown, so runUntil keeps polling instead of failing on
        // a missing view.
        return row == null ? null : ((TextView) row.findViewById(R.id.transfer_include_loadedQty_tv)).getText().toString();
    }

    @Test
    public void childOrderPickedFromTheDetailIsLoaded() {
        TransferContainerStowageActivity stowage = stowageOfA01();
        AppDriver.click(AppDriver.row(stowage, R.id.container_stowage_recyclerView, "SZ2024060001")
                .findViewById(R.id.item_transfer_loading_detail_btn));
        TransferQueryChildOrderActivity child = AppDriver.nextScreen(TransferQueryChildOrderActivity.class);
        AppDriver.click(RowsAndDialogs.waitRow(child, R.id.transfer_query_childOrder_rv, "SZ20240600010002")
                .findViewById(R.id.transfer_item_childOrderNum_tv));
        shadowOf(stowage).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // The picked label is only written into the code field; it is loaded when the stowage
        // button is tapped next.
        assertEquals("SZ20240600010002", AppDriver.text(stowage, R.id.container_stowage_orderBarNo_edit));
        AppDriver.click(stowage.findViewById(R.id.container_stowage_stowage_btn));
        AppDriver.runUntil(() -> AppDriver.find(AppDriver.row(stowage, R.id.container_stowage_recyclerView, "SZ2024060001"), "1") != null);
    }

    @Test
    public void boxRulesAndRefusals() {
        TransferGoodsBoxListActivity list = boxes();
        // An empty box number is refused before anything is sent; A01, which is already in use, is
        // refused by the server.
        newBox(list, "广州网点", "");
        AppDriver.toast("请输入货箱编号！");
        newBox(list, "广州网点", "A01");
        AppDriver.toast("货箱编号A01正在使用");
        TransferContainerStowageActivity stowage = stowageOfA01();
        // Sealing before any label is loaded is refused.
        AppDriver.click(stowage.findViewById(R.id.container_stowage_sealing_tv));
        AppDriver.toast("请先配载运单！");
        // This label belongs to a waybill outside the destination's stock, so loading it is
        // refused.
        load(stowage, "SZ20240600020001");
        AppDriver.toast("标签号SZ20240600020001不在本货箱目的地的库存中");
        load(stowage, "SZ20240600010003");
        AppDriver.runUntil(() -> AppDriver.find(AppDriver.row(stowage, R.id.container_stowage_recyclerView, "SZ2024060001"), "1") != null);
        // Loading the same label a second time is refused as already boxed.
        load(stowage, "SZ20240600010003");
        AppDriver.toast("标签号SZ20240600010003已装箱");
    }
}
