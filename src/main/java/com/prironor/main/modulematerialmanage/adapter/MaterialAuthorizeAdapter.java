/*
 * Binds authorization rows and shows per-row modify and delete buttons only to the employee who
 * created the row. The constructor reads the signed-in user once from SharedPreferencesUser and
 * keeps the employee name. fillData compares that name with each bean's insUser. Taps on the two
 * buttons go to the item-child listener the screen registers, and that listener decides what
 * modify and delete do.
 */
package com.prironor.main.modulematerialmanage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulematerialmanage.R;
import com.prironor.main.modulematerialmanage.entity.MaterialAuthBean;

public class MaterialAuthorizeAdapter extends BGARecyclerViewAdapter<MaterialAuthBean> {


    private boolean mIsDelete;
    private boolean mIsModify;

    /**
     * The user and name are captured once at construction, so a later change of login is not seen
     * until a new adapter is created.
     */
    private UserBean mUserBean;
    private String mEmpName;

    public MaterialAuthorizeAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, R.layout.material_item_authorize_list);
        mContext = context;

        // SharedPreferencesUser.getUser is given mContext, so the context has to be assigned on
        // the line above before this call.
        mUserBean = SharedPreferencesUser.getInstance().getUser(mContext);
        mEmpName = mUserBean.getEmpName();
    }


    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Registering both ids lets the listener tell a modify tap from a delete tap by the id of
        // the clicked view.
        helper.setItemChildClickListener(R.id.item_auth_modify_tv);
        helper.setItemChildClickListener(R.id.item_auth_delete_tv);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MaterialAuthBean bean) {

        helper.setText(R.id.item_auth_material_name_tv, bean.getItemsClassName());
        helper.setText(R.id.item_auth_material_num_tv, "可申领" + bean.getSendCount() + "个");
        helper.setText(R.id.item_auth_material_deposit_tv, CommonUtil.formatDouble2(bean.getAmountDeposit()));
        helper.setText(R.id.item_auth_material_rent_tv, CommonUtil.formatDouble2(bean.getAmountRent()));
        helper.setText(R.id.item_auth_material_maintenance_fee_tv, CommonUtil.formatDouble2(bean.getAmountRepair()));
        helper.setText(R.id.item_auth_material_years_use_tv, String.valueOf(bean.getItemsLife()));
        helper.setText(R.id.item_auth_material_margin_tv, CommonUtil.formatDouble2(bean.getTotalDeposit()));
        helper.setText(R.id.item_auth_retrieval_dep_tv, bean.getOwnDeptName());
        helper.setText(R.id.item_auth_employer_tv, bean.getOwnUserName());
        helper.setText(R.id.item_auth_employer_phone_tv, bean.getOwnUserMobile());


        // Both buttons are hidden first on every bind. Rows are recycled, and a row that showed
        // them for its previous bean must not keep them for a bean created by someone else.
        helper.setVisibility(R.id.item_auth_delete_tv, View.GONE);
        helper.setVisibility(R.id.item_auth_modify_tv, View.GONE);
        if (bean.getInsUser() != null && !TextUtils.isEmpty(bean.getInsUser())) {
            // If either name is empty, both buttons stay hidden.
            if (!TextUtils.isEmpty(mEmpName)) {
                // String.equals is an exact, case-sensitive match: "Admin" and "admin" do not
                // match, so the buttons stay hidden.
                if (mEmpName.equals(bean.getInsUser())) {
                    //显示删除按钮
                    helper.setVisibility(R.id.item_auth_delete_tv, View.VISIBLE);
                    //显示修改按钮
                    helper.setVisibility(R.id.item_auth_modify_tv, View.VISIBLE);
                } else {
                    // A name that differs leaves both buttons hidden, the same state as the reset
                    // above.
                    helper.setVisibility(R.id.item_auth_delete_tv, View.GONE);
                    //隐藏修改按钮
                    helper.setVisibility(R.id.item_auth_modify_tv, View.GONE);
                }
            }
        }
    }

}
