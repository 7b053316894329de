/*
 * Binds renounce orders to list rows and exposes four clickable views per row for the hosting
 * screen. Permissions are read once in the constructor and held in three final flags, so a
 * permission change only shows once a new adapter is built. Each bind fills the text fields. It
 * then shows cancel and audit only when the status string is 18701, and print only when it is
 * 18704, each also requiring its flag.
 */
package com.prironor.tms.main.modulerenounce.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulebase.entity.dicts.RenounceStatus;
import com.prironor.tms.main.modulerenounce.R;
import com.prironor.tms.main.modulerenounce.entity.bean.RenounceOrderBean;

/**
 * 弃货单列表: one row per renounce order. Cancel and audit show on applied orders, print on
 * audited ones, each only with its permission.
 */
public class RenounceOrderAdapter extends BGARecyclerViewAdapter<RenounceOrderBean> {

    /**
     * These permission flags are captured at construction, so fillData reads plain booleans on
     * every bind instead of querying PermissionAccess per row.
     */
    private final boolean cancel;
    private final boolean audit;
    private final boolean print;

    public RenounceOrderAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.renounce_item_renounce_order);
        // PermissionAccess is built from the adapter's context and asked once for each of the
        // three menu codes.
        PermissionAccess access = new PermissionAccess(mContext);
        cancel = access.hasPermissionByCode(MenuPressionStatus.Renounce.CANCEL_APPLY);
        audit = access.hasPermissionByCode(MenuPressionStatus.Renounce.AUDIT);
        print = access.hasPermissionByCode(MenuPressionStatus.Renounce.PRINT);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_renounce_order_root_layout);
        helper.setItemChildClickListener(R.id.item_renounce_order_cancelApply_btn);
        helper.setItemChildClickListener(R.id.item_renounce_order_audit_btn);
        helper.setItemChildClickListener(R.id.item_renounce_order_print_btn);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RenounceOrderBean model) {
        // Nullable strings go through judgmentTxtValue before display. The status text comes from
        // RenounceStatus, and the apply time is formatted from a Unix value by DateUtil.
        helper.setText(R.id.item_renounce_order_renounceNo_tv, CommonUtil.judgmentTxtValue(model.getRenounceNo()));
        helper.setText(R.id.item_renounce_order_renounceStatus_tv, RenounceStatus.statusValue(model.getRenounceStatus()));
        helper.setText(R.id.item_renounce_order_orderNo_tv, CommonUtil.judgmentTxtValue(model.getOrderNo()));
        helper.setText(R.id.item_renounce_order_applyUser_tv, CommonUtil.judgmentTxtValue(model.getApplyUser()));
        helper.setText(R.id.item_renounce_order_applyTime_tv, DateUtil.formatUnixToString(model.getApplyTime()));
        helper.setText(R.id.item_renounce_order_applyReason_tv, CommonUtil.judgmentTxtValue(model.getApplyReason()));
        // The literal is compared against the status rather than the reverse, so a null status
        // gives false and hides the cancel and audit buttons instead of throwing.
        boolean applied = "18701".equals(model.getRenounceStatus());
        // Buttons are set to GONE explicitly because rows are recycled. Without the GONE branch, a
        // reused row could keep a button shown for an earlier order.
        helper.setVisibility(R.id.item_renounce_order_cancelApply_btn, applied && cancel ? View.VISIBLE : View.GONE);
        helper.setVisibility(R.id.item_renounce_order_audit_btn, applied && audit ? View.VISIBLE : View.GONE);
        // Print needs status 18704 and the print flag. For example, status 18701 with all three
        // permissions shows cancel and audit but not print.
        helper.setVisibility(R.id.item_renounce_order_print_btn, "18704".equals(model.getRenounceStatus()) && print ? View.VISIBLE : View.GONE);
    }
}
