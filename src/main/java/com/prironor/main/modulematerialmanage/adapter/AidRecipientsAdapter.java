/*
 * Binds MaterialAuthBean rows into material_item_aid_recipients_list. fillData copies the material
 * name, claimable count, money amounts, service life and the owner's department, name and phone
 * into text views, and setItemChildListener makes the row root tappable. The bindings match
 * MaterialAuthorizeAdapter's text fields, but this adapter has no modify or delete buttons.
 */
package com.prironor.main.modulematerialmanage.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.modulematerialmanage.R;
import com.prironor.main.modulematerialmanage.entity.MaterialAuthBean;

public class AidRecipientsAdapter extends BGARecyclerViewAdapter<MaterialAuthBean> {

    public AidRecipientsAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, R.layout.material_item_aid_recipients_list);
        // mContext is inherited from the base adapter and is set here because the super
        // constructor only receives the RecyclerView and layout.
        mContext = context;
    }


    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Taps on the row root go to the item-child click listener the screen registers on the
        // adapter; nothing is handled here.
        helper.setItemChildClickListener(R.id.item_material_auth_root_ll);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MaterialAuthBean bean) {
        helper.setText(R.id.item_auth_material_name_tv, bean.getItemsClassName());
        // Builds "可申领N个" ("N can be claimed"); for a send count of 3 the text is "可申领3个". Money
        // fields below all go through CommonUtil.formatDouble2.
        helper.setText(R.id.item_auth_material_num_tv, "可申领" + bean.getSendCount() + "个");
        helper.setText(R.id.item_auth_material_deposit_tv, CommonUtil.formatDouble2(bean.getAmountDeposit()));
        helper.setText(R.id.item_auth_material_rent_tv, CommonUtil.formatDouble2(bean.getAmountRent()));
        helper.setText(R.id.item_auth_material_maintenance_fee_tv, CommonUtil.formatDouble2(bean.getAmountRepair()));
        helper.setText(R.id.item_auth_material_years_use_tv, String.valueOf(bean.getItemsLife()));
        helper.setText(R.id.item_auth_material_margin_tv, CommonUtil.formatDouble2(bean.getTotalDeposit()));
        helper.setText(R.id.item_auth_retrieval_dep_tv, bean.getOwnDeptName());
        helper.setText(R.id.item_auth_employer_tv, bean.getOwnUserName());
        helper.setText(R.id.item_auth_employer_phone_tv, bean.getOwnUserMobile());
    }

}
