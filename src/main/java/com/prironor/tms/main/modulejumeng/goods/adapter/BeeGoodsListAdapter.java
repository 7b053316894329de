/*
 * Renders each BeeGoodsBean as a shipment row. The row shows the order number and status, then a
 * line with the original order number and the creation time. Below that come sender and receiver
 * address and contact lines, a summary of one cargo item, and the total price. The cargo summary
 * is parsed on every bind, from the bean's cargoInfoList JSON string into BeeOrderItem objects.
 * The row root and its receive, refuse and warehousing buttons are registered as child click
 * targets, so the screen's listener tells them apart by view ID.
 */
package com.prironor.tms.main.modulejumeng.goods.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.FastJsonUtils;
import com.prironor.tms.main.modulejumeng.R;
import com.prironor.tms.main.modulejumeng.bean.BeeOrderItem;
import com.prironor.tms.main.modulejumeng.goods.bean.BeeGoodsBean;

import java.util.List;

public class BeeGoodsListAdapter extends BGARecyclerViewAdapter<BeeGoodsBean> {

    public BeeGoodsListAdapter(RecyclerView mRecyclerview) {
        super(mRecyclerview, R.layout.item_bee_goods_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, BeeGoodsBean model) {

        helper.setText(R.id.item_goods_list_orderNo_tv, CommonUtil.judgmentTxtValue(model.getOrderNo()));
        helper.setText(R.id.item_goods_list_status_tv,  CommonUtil.judgmentTxtValue(model.getPreOrderStatusValue()) );

        // The fixed label, the order number, a run of ten spaces and the formatted insTime all
        // share one text view, and the spaces form the gap between the number and the time.
        helper.setText(R.id.item_goods_list_order_time_tv,"聚盟原订单号 " + CommonUtil.judgmentTxtValue(model.getOrderNumber()) +"          " + DateUtil.formatUnixToString(model.getInsTime()));

        // The address parts are joined with no separator, and only the street name passes through
        // judgmentTxtValue.
        helper.setText(R.id.item_goods_list_fh_address_tv,  model.getFromProvinceName() + model.getFromCityName() + model.getFromDistrictName()
                + CommonUtil.judgmentTxtValue(model.getFromStreetName()) + model.getFromAddress());
        // The contact name and phone share one text view, separated by five spaces.
        helper.setText(R.id.item_goods_list_fh_name_tv, CommonUtil.judgmentTxtValue(model.getFromContact())
                + "     " + CommonUtil.judgmentTxtValue(model.getFromContactPhone()));

        helper.setText(R.id.item_goods_list_sh_address_tv,  model.getToProvinceName() + model.getToCityName() + model.getToDistrictName()
                + CommonUtil.judgmentTxtValue(model.getToStreetName()) + model.getToAddress());
        helper.setText(R.id.item_goods_list_sh_name_tv, CommonUtil.judgmentTxtValue(model.getToContact())
                + "     " + CommonUtil.judgmentTxtValue(model.getToContactPhone()));

        // RecyclerView reuses row views, so the four cargo fields are cleared first. Without this,
        // a row whose cargo data is empty or unparsable would keep the cargo text of the item that
        // was last bound to the same view.
        helper.setText(R.id.item_goods_list_item_name_tv, "");
        helper.setText(R.id.item_goods_list_qty_tv, "");
        helper.setText(R.id.item_goods_list_kgs_tv, "");
        helper.setText(R.id.item_goods_list_cbm_tv, "");

        // Only the first cargo item is shown in the list row
        if( !TextUtils.isEmpty(model.getCargoInfoList()) &&  !model.getCargoInfoList().contains("[null]")){

            // This runs only when the string is non-empty and does not contain the text [null].
            // TextUtils.isEmpty also treats null as empty. The parse repeats each time a row is
            // bound, including when it scrolls back into view.
            List<BeeOrderItem> cargoInfoList = FastJsonUtils.parseToList(model.getCargoInfoList(), BeeOrderItem.class);

            // The size check keeps the get(0) calls below from failing on an empty JSON array.
            if( cargoInfoList.size() != 0){

                helper.setText(R.id.item_goods_list_item_name_tv,  cargoInfoList.get(0).getName() );
                // The quantity is the count, one space, then the package type, so a count of 3
                // with package type box shows as "3 box".
                helper.setText(R.id.item_goods_list_qty_tv,  cargoInfoList.get(0).getCount() +" " + cargoInfoList.get(0).getPackageType());
                helper.setText(R.id.item_goods_list_kgs_tv,  cargoInfoList.get(0).getWeight());
                helper.setText(R.id.item_goods_list_cbm_tv, cargoInfoList.get(0).getVolume());

            }

        }

        // String.valueOf turns the total price into text whatever its declared type.
        helper.setText(R.id.item_goods_list_total_cost_tv, String.valueOf(model.getTotalPrice()));

    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Registering the row root lets a tap on the row body reach the same item-child listener
        // as the three buttons below.
        helper.setItemChildClickListener(R.id.item_goods_list_root_ll);
        helper.setItemChildClickListener(R.id.item_goods_list_receive_btn);
        helper.setItemChildClickListener(R.id.item_goods_list_refuse_btn);
        helper.setItemChildClickListener(R.id.item_goods_list_warehousing_btn);

    }

}
