/*
 * Lists the materials picked for recovery, one MaterialSendBean card each, in
 * material_item_recovery_list. It shares that layout and all its bindings with
 * MaterialRechangeAdapter; only the title prefix differs. A card shows the material, its money
 * fields, service life, the owner's department and name, the sender's mobile and the insert time.
 * Each card's delete button is registered as a clickable child.
 */
package com.prironor.main.modulematerialmanage.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulematerialmanage.R;
import com.prironor.main.modulematerialmanage.entity.MaterialSendBean;

public class RecoveryAdapter extends BGARecyclerViewAdapter<MaterialSendBean> {

    public RecoveryAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, R.layout.material_item_recovery_list);
        mContext = context;
    }


    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Taps on a card's delete button reach the screen's item-child listener along with the
        // card's position.
        helper.setItemChildClickListener(R.id.item_recovery_delete_btn_tv);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MaterialSendBean bean) {

        // position 0 becomes "回收物资1" ("recovered material 1"), so the title numbers match the
        // cards' order in the list.
        helper.setText(R.id.item_recovery_name_tv, "回收物资" + (position+1));
        helper.setText(R.id.item_auth_material_name_tv, bean.getItemsClassName());
        helper.setText(R.id.item_auth_material_num_tv, bean.getItemsObjNo());
        helper.setText(R.id.material_info_deposit_standard_tv, CommonUtil.formatDouble2(bean.getAmountDeposit()));
        helper.setText(R.id.material_info_rent_standard_tv, CommonUtil.formatDouble2(bean.getAmountRent()));
        helper.setText(R.id.material_info_maintenance_fee_standard_tv, CommonUtil.formatDouble2(bean.getAmountRepair()));
        helper.setText(R.id.material_info_years_of_use_tv, String.valueOf(bean.getItemsLife()));
        helper.setText(R.id.material_info_material_value_tv, CommonUtil.formatDouble2(bean.getAmountWorth()));
        helper.setText(R.id.material_info_margin_amount_tv, CommonUtil.formatDouble2(bean.getTotalDeposit()));
        helper.setText(R.id.item_retrieval_dep_tv, bean.getOwnDeptName());
        helper.setText(R.id.item_employer_tv, bean.getOwnUserName());
        // As in the exchange list, the phone is the sender's mobile, shown next to the owner's
        // name and department.
        helper.setText(R.id.item_employer_phone_tv, bean.getSendUserMobile());
        // insTime is formatted by DateUtil.formatLongDate before display.
        helper.setText(R.id.item_employer_date_tv, DateUtil.formatLongDate(bean.getInsTime()));
    }

}
