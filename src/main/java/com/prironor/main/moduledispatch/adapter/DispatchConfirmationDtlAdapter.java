/*
 * Binds one order line of a delivery confirmation per row and decides which action controls each
 * row shows. Visibility depends on three inputs: the row's signin status code, two permission
 * flags read once in the constructor, and two pay flags passed in by the caller. The row checkbox
 * reflects the model's own select flag. The status text comes from a dictionary lookup, then is
 * replaced with fixed labels for two codes.
 */
package com.prironor.main.moduledispatch.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.entity.bean.DispatchConfirmationBean;

/**
 * @Package com.prironor.main.moduledispatch.adapter
 * @Description 派送确认详情
 */
public class DispatchConfirmationDtlAdapter extends BGARecyclerViewAdapter<DispatchConfirmationBean.DeliveryDtlList> {

    private static final String DELIVERY_SIGNIN = "16601";//已签收
    private static final String DELIVERY_DISPATCHING = "16602";//派送中
    /**
     * DELIVERY_DISPATCHING and DELIVERY_16605 are the only statuses that enable the refuse,
     * dispatch and pay buttons and a visible checkbox. DELIVERY_16606 only changes the status
     * label.
     */
    private static final String DELIVERY_REFUSE = "16603";//拒绝
    private static final String DELIVERY_16605 = "16605";//未出库
    private static final String DELIVERY_16606 = "16606";//已转移任务
    /**
     * isOpenPay and isPay are fixed at construction, and the pay button needs both to be true.
     */
    private boolean isOpenPay;
    private boolean isPay;
    /**
     * isDiscpathRefuse and isDiscpathConfirm are filled once from permission checks in the
     * constructor, so a permission change needs a new adapter to take effect.
     */
    private boolean isDiscpathRefuse;//是否显示拒绝按钮
    private boolean isDiscpathConfirm;//是否显示派送按钮

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_dispatchConfirmationDtl_refuse_tv);//拒绝按钮
        // The dispatch, pay, root and received-amount views are registered as separate click
        // targets, so the listener tells them apart by view id.
        helper.setItemChildClickListener(R.id.item_dispatchConfirmationDtl_dispatch_tv);
        helper.setItemChildClickListener(R.id.item_dispatchConfirmationDtl_pay_tv);
        helper.setItemChildClickListener(R.id.item_dispatchConfirmationDtl_root_layout);
        helper.setItemChildClickListener(R.id.item_dispatchConfirmationDtl_amountSs_tv);
        // The checkbox uses a checked-change registration rather than a click one.
        helper.setItemChildCheckedChangeListener(R.id.item_dispatchConfirmationDtl_select_cbx);
    }

    public DispatchConfirmationDtlAdapter(RecyclerView recyclerView, Context mContext, boolean isOpenPay, boolean isPay) {
        super(recyclerView, R.layout.dispatch_item_dispatch_confirmation_dtl);
        this.mContext = mContext;
        this.isPay = isPay;
        this.isOpenPay = isOpenPay;
        // Both permission codes are checked here, once per adapter, instead of on every bind.
        PermissionAccess permissionAccess = new PermissionAccess(X.app());
        isDiscpathRefuse = permissionAccess.hasPermissionByCode(MenuPressionStatus.DISPATCH_REFUSE.toString());
        isDiscpathConfirm = permissionAccess.hasPermissionByCode(MenuPressionStatus.DISPATCH_SIGN.toString());
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DispatchConfirmationBean.DeliveryDtlList model) {
        //拒绝按钮
        if ((DELIVERY_DISPATCHING.equals(model.getSigninStatus()) || DELIVERY_16605.equals(model.getSigninStatus())) && isDiscpathRefuse) {
            // Shown only when the status equals DELIVERY_DISPATCHING or DELIVERY_16605 and the
            // refuse permission is held. Comparing from the constant side means a null status
            // simply fails the test.
            helper.setVisibility(R.id.item_dispatchConfirmationDtl_refuse_tv, View.VISIBLE);
        } else {
            // GONE removes the button from layout, so the remaining buttons close up.
            helper.setVisibility(R.id.item_dispatchConfirmationDtl_refuse_tv, View.GONE);
        }
        //派送按钮
        if ((DELIVERY_DISPATCHING.equals(model.getSigninStatus()) || DELIVERY_16605.equals(model.getSigninStatus())) && isDiscpathConfirm) {
            // Uses the same status test as the refuse button, but is gated by the sign permission.
            helper.setVisibility(R.id.item_dispatchConfirmationDtl_dispatch_tv, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_dispatchConfirmationDtl_dispatch_tv, View.GONE);
        }
        //收款按钮
        if ((DELIVERY_DISPATCHING.equals(model.getSigninStatus()) || DELIVERY_16605.equals(model.getSigninStatus()))
                && isPay && isOpenPay) {
            // Needs an actionable status plus both isPay and isOpenPay. For example, status
            // "16602" with isPay true and isOpenPay false hides it.
            helper.setVisibility(R.id.item_dispatchConfirmationDtl_pay_tv, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_dispatchConfirmationDtl_pay_tv, View.GONE);
        }

        //选择框
        if ((DELIVERY_DISPATCHING.equals(model.getSigninStatus()) || DELIVERY_16605.equals(model.getSigninStatus()))) {
            // The checkbox has no permission gate and depends on status alone.
            helper.setVisibility(R.id.item_dispatchConfirmationDtl_select_cbx, View.VISIBLE);
        } else {
            // INVISIBLE, unlike GONE, keeps the checkbox's space, so rows with and without it keep
            // the same column positions.
            helper.setVisibility(R.id.item_dispatchConfirmationDtl_select_cbx, View.INVISIBLE);
        }

        // Checked state is read from the model's select flag, so selection travels with the data
        // item rather than with the row position.
        helper.setChecked(R.id.item_dispatchConfirmationDtl_select_cbx, model.isSelect());

        // The status text here is the dictionary name for the signin code. Weight and volume get
        // "Kg" and "m³" suffixes, and the received amount passes through
        // CommonUtil.judgmentTxtValue.
        helper.setText(R.id.item_dispatchConfirmationDtl_orderNo_tv, model.getOrderNo())
                .setText(R.id.item_dispatchConfirmationDtl_status_tv, AccessUtil.getDictionaryNameByCode(this.mContext, model.getSigninStatus()))
                .setText(R.id.item_dispatchConfirmationDtl_itemDesc_tv, model.getItemDesc())
                .setText(R.id.item_dispatchConfirmationDtl_itemQty_tv, String.valueOf(model.getTotalQty()))
                .setText(R.id.item_dispatchConfirmationDtl_amountTf_tv, String.valueOf(model.getTotalAmountTf()))
                .setText(R.id.item_dispatchConfirmationDtl_itemKgs_tv, model.getLoadedKgs() + "Kg")
                .setText(R.id.item_dispatchConfirmationDtl_amountCod_tv, String.valueOf(model.getAmountCod()))
                .setText(R.id.item_dispatchConfirmationDtl_itemCbm_tv, model.getLoadedCbm() + "m³")
                .setText(R.id.item_dispatchConfirmationDtl_amountYs_tv, String.valueOf(model.getTotalAmount()))
                .setText(R.id.item_dispatchConfirmationDtl_amountSs_tv, CommonUtil.judgmentTxtValue(model.getReceivedAmount()));

        // This must run after the setText chain above, or the dictionary name would overwrite it.
        // Status "16605" shows "未出库" and "16606" shows "已转移任务"; any other code keeps the
        // dictionary name.
        if (DELIVERY_16605.equals(model.getSigninStatus())) {
            helper.setText(R.id.item_dispatchConfirmationDtl_status_tv, "未出库");
        } else if (DELIVERY_16606.equals(model.getSigninStatus())) {
            helper.setText(R.id.item_dispatchConfirmationDtl_status_tv, "已转移任务");
        }

    }



}
