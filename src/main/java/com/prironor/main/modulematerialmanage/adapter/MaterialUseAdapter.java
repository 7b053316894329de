/*
 * Lists the materials chosen for issue, one MaterialUseBean card each. A card shows a numbered
 * title, name, number, service life and the deposit, rent, repair, worth and total deposit
 * amounts. Unlike the exchange and recovery adapters, it shows no owner, phone or date fields.
 * Each card's delete button is a clickable child whose taps go to the screen's item-child
 * listener.
 */
package com.prironor.main.modulematerialmanage.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.modulematerialmanage.R;
import com.prironor.main.modulematerialmanage.entity.MaterialUseBean;

public class MaterialUseAdapter extends BGARecyclerViewAdapter<MaterialUseBean> {


    public MaterialUseAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, R.layout.material_item_material_use_list);
        mContext = context;
    }


    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // The listener receives the tapped card's position and uses it to tell which entry's
        // delete button was pressed.
        helper.setItemChildClickListener(R.id.item_material_delete_btn_tv);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MaterialUseBean bean) {

        // Title numbering starts at 1: position 0 becomes "领用物资1" ("issued material 1") and
        // position 4 becomes "领用物资5".
        helper.setText(R.id.item_auth_material_title_tv, "领用物资" + (position+1));
        helper.setText(R.id.item_auth_material_name_tv, bean.getItemsClassName());
        helper.setText(R.id.item_auth_material_num_tv, bean.getItemsObjNo());
        helper.setText(R.id.material_info_deposit_standard_tv, CommonUtil.formatDouble2(bean.getAmountDeposit()));
        helper.setText(R.id.material_info_rent_standard_tv, CommonUtil.formatDouble2(bean.getAmountRent()));
        helper.setText(R.id.material_info_maintenance_fee_standard_tv, CommonUtil.formatDouble2(bean.getAmountRepair()));
        helper.setText(R.id.material_info_years_of_use_tv, String.valueOf(bean.getItemsLife()));
        helper.setText(R.id.material_info_material_value_tv, CommonUtil.formatDouble2(bean.getAmountWorth()));
        // All amounts go through CommonUtil.formatDouble2, and service life is shown through
        // String.valueOf.
        helper.setText(R.id.material_info_margin_amount_tv, CommonUtil.formatDouble2(bean.getTotalDeposit()));

    }

}
