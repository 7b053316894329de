/*
 * Binds each pre-order row: order number, shipper and phone, goods description with weight and
 * volume, total and counted quantities, and the route between the two departments. The counted
 * quantity is colored by progress. The detail button is registered as a child click target so that
 * the activity can open the sub-order page for that row.
 */
package com.prironor.main.modulepreorder.ui.preorderstockcheck;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.modulepreorder.R;
import com.prironor.main.modulepreorder.entity.bean.PreOrderStockCheckBean;

/**
 * 订单清点列表数据适配器
 *
 */
public class PreOrderStockCheckAdapter extends BGARecyclerViewAdapter<PreOrderStockCheckBean> {

    public PreOrderStockCheckAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.preorder_item_pre_order_stock_check);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PreOrderStockCheckBean item) {
        helper.setText(R.id.item_preOrderStockCheck_preOrderNo_tv, item.getPreOrderNo());
        helper.setText(R.id.item_preOrderStockCheck_shipper_tv, CommonUtil.judgmentTxtValue(item.getShipper())+ "  " + CommonUtil.judgmentTxtValue(item.getShipperMobile()));
        // Weight and volume are joined directly to the kg and m³ labels, with no formatting of the
        // numbers.
        helper.setText(R.id.item_preOrderStockCheck_goodsInfo_tv, CommonUtil.judgmentTxtValue(item.getItemDesc()) + "  " + item.getItemKgs() + "kg " + item.getItemCbm() + "m³");
        // Both quantities are turned into strings before they are set as text.
        helper.setText(R.id.item_preOrderStockCheck_totalQty_tv, String.valueOf(item.getItemQty()));
        helper.setText(R.id.item_preOrderStockCheck_checkQty_tv, String.valueOf(item.getCheckNum()));
        helper.setText(R.id.item_preOrderStockCheck_route_tv, CommonUtil.judgmentTxtValue(item.getBillDeptName()) + "→" + CommonUtil.judgmentTxtValue(item.getDiscDeptName()));

        // A count of zero is checked first and shows black, so 0 of 0 is black. An equal non-zero
        // count shows green, as with 5 of 5. Anything else shows red, for example 3 of 5 or 6 of
        // 5.
        if(item.getCheckNum() == 0) {
            //黑色
            helper.setTextColor(R.id.item_preOrderStockCheck_checkQty_tv,  X.app().getResources().getColor(R.color.base_character_color_black));
        } else if(item.getItemQty() == item.getCheckNum()) {
            //绿色
            helper.setTextColor(R.id.item_preOrderStockCheck_checkQty_tv,  X.app().getResources().getColor(R.color.base_character_color_green));
        } else {
            //红色
            helper.setTextColor(R.id.item_preOrderStockCheck_checkQty_tv,  X.app().getResources().getColor(R.color.base_character_color_red));
        }
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Without this registration, the activity's item-child listener never receives taps on the
        // detail button.
        helper.setItemChildClickListener(R.id.item_voyage_preOrderStockCheck_detail_btn);
    }
}
