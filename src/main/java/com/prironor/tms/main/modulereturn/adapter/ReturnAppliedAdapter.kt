/*
 * A list adapter for return applications awaiting handling. Each row shows the return and order
 * numbers, the departments, the applicant, the apply time and the reason. The audit and cancel
 * buttons are shown according to permissions that are read once when the adapter is built. Child
 * click listeners let the host react to taps on the row and on its buttons.
 */
package com.prironor.tms.main.modulereturn.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper

import com.prironor.main.core.util.DateUtil
import com.prironor.main.modulebase.cache.PermissionAccess
import com.prironor.tms.main.modulereturn.R
import com.prironor.tms.main.modulereturn.entity.bean.OrderReturnBean

/**
 * 退货申请待处理
 */
class ReturnAppliedAdapter(recyclerView: RecyclerView) : BGARecyclerViewAdapter<OrderReturnBean>(recyclerView, R.layout.return_item_return_applied) {
    private val cancelApply: Boolean //权限--撤销退货申请
    private val audit: Boolean //权限--退货申请审核

    /**
     * The permission checks run only once, at construction, using the base adapter's mContext. A
     * permission change takes effect only when a new adapter is created.
     */
    init {
        val permissionAccess = PermissionAccess(mContext)
        cancelApply = permissionAccess.hasPermissionByCode("Z.01.22.03")
        audit = permissionAccess.hasPermissionByCode("Z.01.22.02")
    }

    override fun fillData(helper: BGAViewHolderHelper, position: Int, model: OrderReturnBean) {
        helper.setText(R.id.item_return_applied_returnNo_tv, model.returnNo)
        helper.setText(R.id.item_return_applied_returnStatus_tv, model.returnStatusValue)
        helper.setText(R.id.item_return_applied_orderNo_tv, model.orderNo)
        helper.setText(R.id.item_return_applied_applyDeptName_tv, model.applyDeptName)
        helper.setText(R.id.item_return_applied_returnDeptName_tv, model.returnDeptName)
        helper.setText(R.id.item_return_applied_applyUser_tv, model.applyUser)
        // applyTime is converted from Unix time to display text by DateUtil.
        helper.setText(R.id.item_return_applied_applyTime_tv, DateUtil.formatUnixToString(model.applyTime))
        helper.setText(R.id.item_return_applied_applyReason_tv, model.applyReason)

        // The visibility of these buttons is set on every bind, so a recycled holder always
        // matches the current permissions.
        helper.setVisibility(R.id.item_return_applied_auditApply_btn, if(audit) View.VISIBLE else View.GONE)
        helper.setVisibility(R.id.item_return_applied_cancelApply_btn, if(cancelApply) View.VISIBLE else View.GONE)

        // These views are always hidden in this adapter, and they are reset on every bind so a
        // recycled holder never shows them.
        helper.setVisibility(R.id.item_return_applied_returnOrderReturn_btn, View.GONE)
        helper.setVisibility(R.id.item_return_applied_rejectReasonExplain_tv, View.GONE)
        helper.setVisibility(R.id.item_return_applied_rejectReason_tv, View.GONE)
    }

    override fun setItemChildListener(helper: BGAViewHolderHelper?, viewType: Int) {
        super.setItemChildListener(helper, viewType)
        // Clicks on the row root and on four buttons are forwarded to the adapter's item-child
        // click listener. A button hidden in fillData simply receives no taps.
        helper!!.setItemChildClickListener(R.id.item_return_applied_root_layout)
        helper.setItemChildClickListener(R.id.item_return_applied_auditApply_btn)
        helper.setItemChildClickListener(R.id.item_return_applied_cancelApply_btn)
        helper.setItemChildClickListener(R.id.item_return_applied_reject_btn)
        helper.setItemChildClickListener(R.id.item_return_applied_returnOrderReturn_btn)
    }

}
