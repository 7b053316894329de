/*
 * Binds each ProjectManageBean to one row of the item_project_manage layout, writing the project's
 * name, status, code, introduction, level and bank details into text views. Clicks on a row's root
 * layout are registered as item-child clicks, so the hosting screen receives them through the
 * adapter's child-click listener instead of handling them here.
 */
package com.prironor.tms.main.modulejumeng.manage.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.tms.main.modulejumeng.R;
import com.prironor.tms.main.modulejumeng.manage.bean.ProjectManageBean;

public class ProjectManageAdapter extends BGARecyclerViewAdapter<ProjectManageBean> {
    /**
     * Assigns the inherited mContext field after the super call, which passes in only the
     * RecyclerView and the row layout.
     */
    public ProjectManageAdapter(RecyclerView recyclerView,Context mContext){
        super(recyclerView, R.layout.item_project_manage);
        this.mContext = mContext;
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);

        // Without this registration, taps on project_root_ll would not reach the adapter's
        // item-child click listener.
        helper.setItemChildClickListener(R.id.project_root_ll);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ProjectManageBean model) {

        helper.setText(R.id.project_name_tv, model.getItemName());
        // Only status "1" shows as enabled; any other value, null included, shows as not enabled,
        // and calling equals on the literal keeps a null status from throwing.
        helper.setText(R.id.project_status_tv, "1".equals(model.getStatus())?"已启用":"未启用");
        helper.setText(R.id.project_no_tv, model.getItemCode());
        helper.setText(R.id.project_disc_tv, model.getItemIntroduction());
        helper.setText(R.id.project_disc_item_level_tv, model.getItemLevel());
        helper.setText(R.id.project_bank_name_tv, model.getBankName());
        helper.setText(R.id.project_bank_card_no_tv, model.getBankCardNumber());
        helper.setText(R.id.project_bank_branch_name_tv, model.getBranchName());
        helper.setText(R.id.project_bank_branch_address_tv, model.getBranchAddress());
        helper.setText(R.id.project_personal_bank_name_tv, model.getPersonalBankName());
        helper.setText(R.id.project_personal_bank_card_no_tv, model.getPersonalBankCardNumber());

    }

}
