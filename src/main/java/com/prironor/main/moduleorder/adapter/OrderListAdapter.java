/*
 * Binds each order to one row, filling order fields and deciding per row which action buttons
 * appear. Delete, modify and print permissions come from the constructor. Payment availability is
 * derived once from the stored user and the openPayCompany system setting. setItemChildListener
 * registers the buttons and the row layout so their clicks reach the adapter's item-child click
 * listener. fillData then runs for each bound row.
 */
package com.prironor.main.moduleorder.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.entity.dicts.OrderStatus;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.entity.bean.OrderBean;

public class OrderListAdapter extends BGARecyclerViewAdapter<OrderBean>{
    private boolean mIsOrderDelete;
    private boolean mIsOrderModify;
    private boolean mIsOrderPrint;
    private boolean mIsOpenPay;
    private boolean mIsOrderPay = true;
    private UserBean mUserBean;

    public OrderListAdapter(RecyclerView recyclerView, Context context, boolean isOrderDelete, boolean isOrderModify, boolean isOrderPrint, boolean isOpenPay) {
        super(recyclerView, R.layout.order_item_order_list);
        mContext = context;
        mIsOrderDelete = isOrderDelete;
        mIsOrderModify = isOrderModify;
        mIsOrderPrint = isOrderPrint;
        // The user and the payment setting are read once here, so an existing adapter does not see
        // later changes to either.
        mUserBean = SharedPreferencesUser.getInstance().getUser(mContext);
        String openPayCompany = new ConfigSystemAccess(X.app()).query("openPayCompany").getParamValue();
        // Payment is enabled when the configured value contains the user's company id anywhere as
        // a substring.
        mIsOpenPay = openPayCompany.contains(mUserBean.getCompanyId());
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // 按照顺序为每个 item 中的控件设置点击事件
        helper.setItemChildClickListener(R.id.order_item_order_list_reprint_btn);
        helper.setItemChildClickListener(R.id.order_item_order_list_delete_btn);
        helper.setItemChildClickListener(R.id.order_item_order_list_update_btn);
        helper.setItemChildClickListener(R.id.order_item_order_list_pay_btn);
        // The root layout is registered as a child view too, so a tap on the row body arrives
        // through the same child listener and is told apart by view id.
        helper.setItemChildClickListener(R.id.order_item_order_list_root_layout);
    }

    /**
     * Every branch sets the visibility explicitly, visible or gone, because rows are recycled and
     * would otherwise keep a button state left by a previous order.
     */
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, OrderBean model) {
        // 判断订单打印按钮是否显示
        if (mIsOrderPrint) {
            // 订单部门与当前用户部门相同时不显示
            if (model.getDiscDeptName().equals(mUserBean.getDeptName())) {
                // 不显示
                helper.setVisibility(R.id.order_item_order_list_reprint_btn, View.GONE);
            } else {
                // 显示
                helper.setVisibility(R.id.order_item_order_list_reprint_btn, View.VISIBLE);
            }
        } else {
            helper.setVisibility(R.id.order_item_order_list_reprint_btn, View.GONE);
        }
        // 判断订单修改按钮是否显示
        if (mIsOrderModify) {
            helper.setVisibility(R.id.order_item_order_list_update_btn, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.order_item_order_list_update_btn, View.GONE);
        }
        // 判断订单删除按钮是否显示
        if (mIsOrderDelete && OrderStatus.DEPT_RECEIVE.toString().equals(model.getOrderStatus())) {
            helper.setVisibility(R.id.order_item_order_list_delete_btn, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.order_item_order_list_delete_btn, View.GONE);
        }
        //判断订单支付按钮显示
        if (mIsOpenPay && mIsOrderPay && model.getTotalAmountXf() > 0 && (TextUtils.isEmpty(model.getPaymentStatus()) || "26401".equals(model.getPaymentStatus()) || "26404".equals(model.getPaymentStatus()))) {
            helper.setVisibility(R.id.order_item_order_list_pay_btn, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.order_item_order_list_pay_btn, View.GONE);
        }

        helper.setText(R.id.order_item_order_list_orderNo_tv, model.getOrderNo());
        helper.setText(R.id.order_item_order_list_orderStatus_tv, model.getOrderStatusValue());
        helper.setText(R.id.order_item_order_list_discDeptName_tv, model.getDiscDeptName());
        // Shipper name and mobile are joined with no separator.
        helper.setText(R.id.order_item_order_list_shipper_tv, model.getShipper()+model.getShipperMobile());
        helper.setText(R.id.order_item_order_list_itemDesc_tv, model.getItemDesc());
        helper.setText(R.id.order_item_order_list_vipNo_tv, CommonUtil.judgmentTxtValue(model.getContractNo()));
        // Quantity is followed directly by the package text from judgmentTxtValue.
        helper.setText(R.id.order_item_order_list_itemQty_tv, model.getItemQty() + CommonUtil.judgmentTxtValue(model.getItemPkgKeyin()));
        helper.setText(R.id.order_item_order_list_amountFreight_tv, String.valueOf(model.getAmountFreight()));
        // Weight gets a "Kg" suffix and volume below an "M³" suffix.
        helper.setText(R.id.order_item_order_list_totalKgs_tv, model.getItemKgs() + "Kg");
        helper.setText(R.id.order_item_order_list_amountCod_tv, String.valueOf(model.getAmountCod()));
        helper.setText(R.id.order_item_order_list_totalCbm_tv, model.getItemCbm() + "M³");
    }
}
