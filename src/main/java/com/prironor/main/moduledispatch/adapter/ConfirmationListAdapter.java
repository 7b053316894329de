/*
 * Binds delivery detail rows for dispatch confirmation. A row shows its refuse button, dispatch
 * button and selection checkbox only while its sign-in status is DELIVERY_DISPATCHING or
 * DELIVERY_16605. Each button also needs its permission flag, read once in the constructor, so a
 * permission change shows only in a new adapter. Button, row and checkbox events are registered as
 * item-child events for the host to handle.
 */
package com.prironor.main.moduledispatch.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.entity.bean.DispatchConfirmListBean;

/**
 * 派单确认
 */
public class ConfirmationListAdapter extends BGARecyclerViewAdapter<DispatchConfirmListBean.DeliveryDtlListBean> {

    /**
     * Sign-in status codes, compared as strings with each bean's getSigninStatus().
     */
    private final static String DELIVERY_SIGNIN = "16601";
    private final static String DELIVERY_DISPATCHING = "16602";
    private final static String DELIVERY_REFUSE = "16603";
    private final static String DELIVERY_16605 = "16605"; //未出库
    private final static String DELIVERY_16606 = "16606"; //已转移任务
    /**
     * Cached from PermissionAccess at construction. The first gates the refuse button, the second
     * the dispatch button.
     */
    private boolean isDiscpathRefuse;
    private boolean isDiscpathConfirm;



    public ConfirmationListAdapter(RecyclerView recyclerView,Context context) {
        super(recyclerView, R.layout.dispatch_item_fragment_list);
        this.mContext=context;
        // The permission lookup uses the application context from X.app(), not the context passed
        // in.
        PermissionAccess mPermissionAccess = new PermissionAccess(X.app());
        isDiscpathRefuse = mPermissionAccess.hasPermissionByCode(MenuPressionStatus.DISPATCH_REFUSE.toString());
        isDiscpathConfirm = mPermissionAccess.hasPermissionByCode(MenuPressionStatus.DISPATCH_SIGN.toString());

    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // The host gets clicks on both action buttons and on the whole row, plus checked changes
        // of the select box, through the adapter's item-child listeners.
        helper.setItemChildClickListener(R.id.item_dispatch_confirm_refuse_tv);
        helper.setItemChildClickListener(R.id.item_dispatch_confirm_dispatch_tv);
        helper.setItemChildClickListener(R.id.item_dispatch_confirm_root_layout);
        helper.setItemChildCheckedChangeListener(R.id.item_dispatch_confirm_select_cbx);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DispatchConfirmListBean.DeliveryDtlListBean bean) {
        // Visibility is set in both branches because rows are recycled; otherwise a button left
        // visible by an earlier item would stay. For example, status "16602" with the refuse
        // permission shows the button, while "16601" hides it.
        if((DELIVERY_DISPATCHING.equals(bean.getSigninStatus()) || DELIVERY_16605.equals(bean.getSigninStatus()))
                && isDiscpathRefuse){
            helper.setVisibility(R.id.item_dispatch_confirm_refuse_tv, View.VISIBLE);
        }else {
            helper.setVisibility(R.id.item_dispatch_confirm_refuse_tv, View.GONE);
        }

        if((DELIVERY_DISPATCHING.equals(bean.getSigninStatus()) || DELIVERY_16605.equals(bean.getSigninStatus()))
                && isDiscpathConfirm){
            helper.setVisibility(R.id.item_dispatch_confirm_dispatch_tv, View.VISIBLE);
        }else {
            helper.setVisibility(R.id.item_dispatch_confirm_dispatch_tv, View.GONE);
        }

        // The checkbox depends only on status, not on either permission, so these rows stay
        // selectable without any action permission.
        if(DELIVERY_DISPATCHING.equals(bean.getSigninStatus()) || DELIVERY_16605.equals(bean.getSigninStatus())){
            helper.setVisibility(R.id.item_dispatch_confirm_select_cbx, View.VISIBLE);
        }else {
            helper.setVisibility(R.id.item_dispatch_confirm_select_cbx, View.GONE);
        }

        // The checked state is reapplied from bean.isSelect() on every bind, so a recycled row
        // does not carry another item's tick.
        helper.setChecked(R.id.item_dispatch_confirm_select_cbx,bean.isSelect());
        helper.setText(R.id.item_dispatch_confirm_tv1, bean.getConsignee())
                .setText(R.id.item_dispatch_confirm_tv2, bean.getItemDesc())
                .setText(R.id.item_dispatch_confirm_tv3, bean.getConsigneeMobile())
                .setText(R.id.item_dispatch_confirm_tv4, bean.getTotalQty() + "")
                .setText(R.id.item_dispatch_confirm_tv5, bean.getTotalAmountTf())
                .setText(R.id.item_dispatch_confirm_tv6, bean.getLoadedKgs() + "Kg")
                .setText(R.id.item_dispatch_confirm_tv7, bean.getAmountCod())
                .setText(R.id.item_dispatch_confirm_tv8, bean.getLoadedCbm() + "m³")
                .setText(R.id.item_dispatch_confirm_num_tv, bean.getOrderNo())
                .setText(R.id.item_dispatch_confirm_tag_tv, bean.getSigninStatusValue())
                .setText(R.id.item_dispatch_confirm_date_tv, "派送日期：" + DateUtil.formatDate(bean.getDeliveryTime()))
                .setText(R.id.item_dispatch_confirm_money_tv,bean.getTotalAmount());
        // For these two statuses, a fixed label replaces the getSigninStatusValue() text set just
        // above; every other status keeps the server text.
        if(DELIVERY_16605.equals(bean.getSigninStatus())){
            helper.setText(R.id.item_dispatch_confirm_tag_tv, "未出库");
        }else if(DELIVERY_16606.equals(bean.getSigninStatus())){
            helper.setText(R.id.item_dispatch_confirm_tag_tv, "已转移任务");
        }
    }
}
