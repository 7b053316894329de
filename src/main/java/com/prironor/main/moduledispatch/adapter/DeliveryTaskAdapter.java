/*
 * Binds dispatch-car task rows. The out button depends on outStatus and a permission, and the
 * delete button on deliveryStatus and a permission, with both permissions read once in the
 * constructor. Each row gets an outStatus label, delivery and driver details, a combined totals
 * line and four counts or amounts formatted by CommonUtil.judgmentCostValue. The two buttons and
 * the row root report clicks as item-child clicks.
 */
package com.prironor.main.moduledispatch.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.entity.bean.DispatchCarHistoryBean;

/**
 * 功能描述： 派车任务 列表
 */
public class DeliveryTaskAdapter extends BGARecyclerViewAdapter<DispatchCarHistoryBean> {

    /**
     * Each flag is checked once against PermissionAccess built on the given context, then reused
     * for every row.
     */
    private boolean isDispathOut;
    private boolean isDispathDelete;

    public DeliveryTaskAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, R.layout.dispatch_item_delivery_task);
        mContext = context;
        isDispathOut = new PermissionAccess(mContext).hasPermissionByCode(MenuPressionStatus.DISPATCH_OUT_CAR.toString());
        isDispathDelete = new PermissionAccess(mContext).hasPermissionByCode(MenuPressionStatus.DISPATCH_DELETE.toString());
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.dispatch_item_delivery_out_lib_btn);
        helper.setItemChildClickListener(R.id.dispatch_item_delivery_delete_btn);
        helper.setItemChildClickListener(R.id.dispatch_item_delivery_task_root_ll);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DispatchCarHistoryBean bean) {
        // The out button shows for outStatus "0" or "3" when the out-car permission holds. For "1"
        // or any other value it is hidden.
        if (("0".equals(bean.getOutStatus()) || "3".equals(bean.getOutStatus())) && isDispathOut) {
            helper.setVisibility(R.id.dispatch_item_delivery_out_lib_btn, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.dispatch_item_delivery_out_lib_btn, View.GONE);
        }

        // The delete button needs both the delete permission and deliveryStatus "16301"; in every
        // other case it is hidden.
        if (isDispathDelete && "16301".equals(bean.getDeliveryStatus())) {
            helper.setVisibility(R.id.dispatch_item_delivery_delete_btn, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.dispatch_item_delivery_delete_btn, View.GONE);
        }
        // Only outStatus values "0", "1" and "3" set a label here. Any other value leaves this
        // text as it was before the bind.
        if("0".equals(bean.getOutStatus())){
            helper.setText(R.id.dispatch_item_task_outStatus_tv,"未出库");
        }else if("1".equals(bean.getOutStatus())){
            helper.setText(R.id.dispatch_item_task_outStatus_tv,"出库完成");
        }else if("3".equals(bean.getOutStatus())){
            helper.setText(R.id.dispatch_item_task_outStatus_tv,"出库中");
        }
        helper.setText(R.id.dispatch_item_delivery_deliveryNo_tv, bean.getDeliveryNo());
        helper.setText(R.id.dispatch_item_task_car_no_tv, bean.getTruckCode());
        helper.setText(R.id.dispatch_item_task_status_tv, bean.getDeliveryStatusValue());
        helper.setText(R.id.dispatch_item_delivery_date_tv, DateUtil.formatDate(bean.getDeliveryTime()));
        // Joins department, driver name and mobile into one line, for example "DeptA / Li
        // 13800000000".
        helper.setText(R.id.dispatch_item_delivery_info_tv, bean.getDeliveryDeptName() + " / " + bean.getDeliveryerName() + " " + bean.getDeliveryerMobile());
        // Joins order count, pieces, weight, volume and two amounts with " / ". For example, 3,
        // 10, 50, 1.2, 100 and 20 give "3单 / 10件 / 50Kg / 1.2m³ / ¥100 / ¥20".
        helper.setText(R.id.dispatch_item_delivery_goods_tv, bean.getOrderCount() + "单 / " + bean.getTotalQty() + "件 / " + bean.getTotalKgs() + "Kg / "
                + bean.getTotalCbm() + "m³ / ¥" + bean.getAffAmountFreight() + " / ¥" + bean.getAffAmountShf());
        // These four values pass through CommonUtil.judgmentCostValue before display instead of
        // being concatenated directly.
        helper.setText(R.id.dispatch_item_delivery_count_tv, CommonUtil.judgmentCostValue(bean.getBeConfirmedCount()));
        helper.setText(R.id.dispatch_item_delivery_sbCount_tv, CommonUtil.judgmentCostValue(bean.getUnsuccessfulCount()));
        helper.setText(R.id.dispatch_item_delivery_ysAmount_tv, CommonUtil.judgmentCostValue(bean.getReceivableAmount()));
        helper.setText(R.id.dispatch_item_delivery_ssAmount_tv, CommonUtil.judgmentCostValue(bean.getReceivedAmount()));
    }

}
