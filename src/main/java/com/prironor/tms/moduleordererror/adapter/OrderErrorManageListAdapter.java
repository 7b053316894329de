/*
 * Fills each row of the order-error management list with the order's fields and chooses which
 * action buttons to show. Three permission flags are read once in the constructor, and each bind
 * combines them with the record's status codes. Clicks on the cancel, appeal and claim buttons
 * reach the host through the base adapter's child-click listener, which must be set separately.
 */
package com.prironor.tms.moduleordererror.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.OrderErrorBean;
import com.prironor.tms.moduleordererror.R;

public class OrderErrorManageListAdapter extends BGARecyclerViewAdapter<OrderErrorBean> {

    /**
     * The permission flags are fixed when the adapter is built, so a change in the user's
     * permissions needs a new adapter before the buttons reflect it.
     */
    private final PermissionAccess access;
    private final boolean cancel;
    private final boolean claim;
    private final boolean appeal;

    public OrderErrorManageListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_order_error_manage);
        // mContext is the base adapter's field, and the super constructor above runs first and
        // sets it.
        access = new PermissionAccess(mContext);
        cancel = access.hasPermissionByCode("Z.01.10.02");
        claim = access.hasPermissionByCode("Z.01.10.05");
        appeal = access.hasPermissionByCode("Z.01.10.06");
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, OrderErrorBean model) {
        helper.setText(R.id.item_order_error_manage_order_no_tv, model.getOrderNo());
        helper.setText(R.id.item_order_error_manage_errorStatus_tv, model.getErrrorStatusValue());
        helper.setText(R.id.item_order_error_manage_discDept_tv, CommonUtil.judgmentTxtValue(model.getDiscDeptName()));
        helper.setText(R.id.item_order_error_manage_errorType_tv, CommonUtil.judgmentTxtValue(model.getErrorTypeValue()));
        helper.setText(R.id.item_order_error_manage_claimStatus_tv, CommonUtil.judgmentTxtValue(model.getCreateOrderClaimValue()));
        // Both times are long values that DateUtil turns into display text.
        helper.setText(R.id.item_order_error_manage_upTime_tv, DateUtil.formatLongDate(model.getCreateTime()));
        helper.setText(R.id.item_order_error_manage_orderDate_tv, DateUtil.formatLongDate(model.getOrderDate()));
        helper.setText(R.id.item_order_error_manage_upDept_tv, CommonUtil.judgmentTxtValue(model.getCreateDeptName()));
        helper.setText(R.id.item_order_error_manage_billDept_tv, CommonUtil.judgmentTxtValue(model.getBillDeptName()));
        helper.setText(R.id.item_order_error_manage_takeResponsibility_tv, CommonUtil.judgmentTxtValue(model.getTakeResponsibility()));
        //1）状态为 14502 时不显示取消
        //2）状态为 14503、14504、14509 时显示申诉
        //3）状态不为 14502、14508、14510 且申请理赔为 62001 时显示理赔
        if (cancel && !"14502".equals(model.getErrrorStatus())) {
            // Each button's visibility is set in both branches because row views are recycled, and
            // a row would otherwise keep a button from an earlier bind. Cancel needs the cancel
            // permission and any status except "14502".
            helper.setVisibility(R.id.item_order_error_manage_cancel_btn, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_order_error_manage_cancel_btn, View.GONE);
        }

        // Appeal shows only with the appeal permission and a status of "14503", "14504" or
        // "14509".
        if (appeal && ("14503".equals(model.getErrrorStatus())||"14504".equals(model.getErrrorStatus())||"14509".equals(model.getErrrorStatus()))){
            helper.setVisibility(R.id.item_order_error_manage_appeal_btn,View.VISIBLE);
        }else {
            helper.setVisibility(R.id.item_order_error_manage_appeal_btn,View.GONE);
        }

        // Claim needs the claim permission, a status outside "14502", "14508" and "14510", and a
        // claim value of "62001". For example, status "14503" with claim "62001" and all three
        // permissions shows cancel, appeal and claim together.
        if (claim && (!"14502".equals(model.getErrrorStatus())&&!"14508".equals(model.getErrrorStatus())&&!"14510".equals(model.getErrrorStatus())
                &&("62001".equals(model.getCreateOrderClaim())))){
            helper.setVisibility(R.id.item_order_error_manage_claim_btn,View.VISIBLE);

        }else {
            helper.setVisibility(R.id.item_order_error_manage_claim_btn,View.GONE);
        }

    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // These three ids must match the views that fillData toggles, so the host can tell which
        // button was clicked.
        helper.setItemChildClickListener(R.id.item_order_error_manage_cancel_btn);
        helper.setItemChildClickListener(R.id.item_order_error_manage_appeal_btn);
        helper.setItemChildClickListener(R.id.item_order_error_manage_claim_btn);
    }
}
