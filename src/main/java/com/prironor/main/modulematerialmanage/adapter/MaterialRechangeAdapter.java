/*
 * Lists the materials chosen for an exchange claim, one MaterialSendBean per card. It uses
 * material_item_recovery_list, the layout RecoveryAdapter also uses. Each card gets a numbered
 * title, the material name and number, the money fields, service life, the owner's department and
 * name, a phone number and a formatted insert time. Each card's delete button is registered as a
 * clickable child, so the screen's item-child listener receives its taps.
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

//物资-交换申领
public class MaterialRechangeAdapter extends BGARecyclerViewAdapter<MaterialSendBean> {

    public MaterialRechangeAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, R.layout.material_item_recovery_list);
        mContext = context;
    }


    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_recovery_delete_btn_tv);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MaterialSendBean bean) {

        // position is zero-based, so the first card reads "交换物资1" ("exchanged material 1") and the
        // third reads "交换物资3". Numbers follow list order, so removing a card renumbers the cards
        // after it when they are bound again.
        helper.setText(R.id.item_recovery_name_tv, "交换物资" + (position+1));
        helper.setText(R.id.item_auth_material_name_tv, bean.getItemsClassName());
        helper.setText(R.id.item_auth_material_num_tv, bean.getItemsObjNo());
        helper.setText(R.id.material_info_deposit_standard_tv, CommonUtil.formatDouble2(bean.getAmountDeposit()));
        helper.setText(R.id.material_info_rent_standard_tv, CommonUtil.formatDouble2(bean.getAmountRent()));
        helper.setText(R.id.material_info_maintenance_fee_standard_tv, CommonUtil.formatDouble2(bean.getAmountRepair()));
        helper.setText(R.id.material_info_years_of_use_tv, String.valueOf(bean.getItemsLife()));
        // The money fields, including the material's worth, go through CommonUtil.formatDouble2 so
        // they share one display format.
        helper.setText(R.id.material_info_material_value_tv, CommonUtil.formatDouble2(bean.getAmountWorth()));
        helper.setText(R.id.material_info_margin_amount_tv, CommonUtil.formatDouble2(bean.getTotalDeposit()));
        helper.setText(R.id.item_retrieval_dep_tv, bean.getOwnDeptName());
        helper.setText(R.id.item_employer_tv, bean.getOwnUserName());
        // The phone comes from the sender's mobile, while the name and department come from the
        // owner fields.
        helper.setText(R.id.item_employer_phone_tv, bean.getSendUserMobile());
        helper.setText(R.id.item_employer_date_tv, DateUtil.formatLongDate(bean.getInsTime()));
    }

}
