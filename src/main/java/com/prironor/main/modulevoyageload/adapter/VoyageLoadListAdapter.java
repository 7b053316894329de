/*
 * Binds each voyage load record into a list row showing its destination, vehicle, driver, totals
 * and transport time, and decides per row which of four action buttons appear. Four permission
 * flags are read once in the constructor and kept for the adapter's life, so fillData only
 * combines those booleans with each record's voyage status. setItemChildListener registers the row
 * root and the four buttons for child clicks, so taps on them reach whatever item-child click
 * listener the host sets on the adapter.
 */
package com.prironor.main.modulevoyageload.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.VoyageStatus;
import com.prironor.main.modulevoyageload.R;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadBean;

public class VoyageLoadListAdapter extends BGARecyclerViewAdapter<VoyageLoadBean> {

    /**
     * These flags are assigned only in the constructor, so a permission change after the adapter
     * is built is not reflected until a new adapter is created.
     */
    private boolean mPrintVoyageDtl;
    private boolean mPrintVoyage;
    private boolean mDeleteVoyage;

    private boolean mCancelVoyage;

    public VoyageLoadListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.voyage_load_item_voyage_load_list);
        // Each permission code is looked up once here rather than on every bind, keeping fillData
        // down to boolean checks.
        final PermissionAccess mAccessPermission = new PermissionAccess(mContext);
        mPrintVoyageDtl = mAccessPermission.hasPermissionByCode("Z.01.02.09");
        mPrintVoyage = mAccessPermission.hasPermissionByCode("Z.01.02.12");
        mDeleteVoyage = mAccessPermission.hasPermissionByCode("Z.01.02.05");
        mCancelVoyage = mAccessPermission.hasPermissionByCode("Z.01.02.14");
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Only ids registered here forward taps to the adapter's item-child click listener; a
        // button added to the layout but not listed gets no callback.
        helper.setItemChildClickListener(R.id.item_voyage_load_list_root_ll);
        helper.setItemChildClickListener(R.id.item_voyage_load_list_delete_btn);
        helper.setItemChildClickListener(R.id.item_voyage_load_list_printVoyageDtl_btn);
        helper.setItemChildClickListener(R.id.item_voyage_load_list_printVoyage_btn);
        helper.setItemChildClickListener(R.id.item_voyage_load_list_cancel_btn);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper,
                            int position, VoyageLoadBean item) {
        // TextUtils.isEmpty treats both null and "" as empty, so a missing delivery department
        // shows the fixed label "全部" instead of a blank cell.
        final String destText = TextUtils.isEmpty(item.getDlvrDeptNoValue()) ?
                "全部" : item.getDlvrDeptNoValue();
        helper.setText(R.id.item_voyage_load_list_dlvrDeptNo_tv, destText);
        helper.setText(R.id.item_voyage_load_list_discPlaceName_tv, item.getDiscPlaceName());
        helper.setText(R.id.item_voyage_load_list_voyageStatus_tv, item.getVoyageStatusValue());
        helper.setText(R.id.item_voyage_load_list_voyageNo_tv, item.getVoyageNo());
        helper.setText(R.id.item_voyage_load_list_truckCode_tv, item.getTruckCode());
        helper.setText(R.id.item_voyage_load_list_loadedCount_tv, String.valueOf(item.getTotalOrder()));
        helper.setText(R.id.item_voyage_load_list_driver_tv, item.getDriverName1());
        helper.setText(R.id.item_voyage_load_list_loadedQty_tv, String.valueOf(item.getTotalQty()));
        helper.setText(R.id.item_voyage_load_list_driverMobile_tv, item.getDriverMobile1());
        // Weight and volume get unit suffixes by concatenation, e.g. a total weight of 12.5 is
        // shown as "12.5Kg".
        helper.setText(R.id.item_voyage_load_list_loadedKgs_tv, item.getTotalKgs() + "Kg");
        helper.setText(R.id.item_voyage_load_list_amountFare_tv, String.valueOf(item.getTotalAmount()));
        helper.setText(R.id.item_voyage_load_list_loadedCbm_tv, item.getTotalCbm() + "M³");
        helper.setText(R.id.item_voyage_load_list_transportNo_tv, CommonUtil.judgmentTxtValue(item.getTransportNo()));
        helper.setText(R.id.item_voyage_load_list_remark_tv, CommonUtil.judgmentTxtValue(item.getVoyageRemark()));
        helper.setText(R.id.item_voyage_load_list_transportTime_tv,
                DateUtil.formatUnixToString(item.getTransportTime()));

        //删除按钮，只有计划发车，才可以显示
        if (item.getVoyageStatus().equals(VoyageStatus.PLANN.toString())
                && mDeleteVoyage) {
            // Delete needs both the planned status and the delete permission; each branch sets
            // visibility explicitly because RecyclerView reuses row views, and without the GONE
            // branch a reused row would keep a previous row's button.
            helper.setVisibility(R.id.item_voyage_load_list_delete_btn, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_voyage_load_list_delete_btn, View.GONE);
        }

        //打印装车清单
        if (item.getVoyageStatus().equals(VoyageStatus.ON_PASSAGE.toString()) ||
        item.getVoyageStatus().equals(VoyageStatus.ARRIVE.toString()) ||
        item.getVoyageStatus().equals(VoyageStatus.FINISH.toString())) {
            // Print-detail is shown only when the status is on passage, arrived or finished and
            // the print-detail permission is held; every other combination ends in GONE.
            if (mPrintVoyageDtl) {
                helper.setVisibility(R.id.item_voyage_load_list_printVoyageDtl_btn, View.VISIBLE);
            } else {
                helper.setVisibility(R.id.item_voyage_load_list_printVoyageDtl_btn, View.GONE);
            }
        } else {
            helper.setVisibility(R.id.item_voyage_load_list_printVoyageDtl_btn, View.GONE);
        }

        // Voyage printing depends on the permission alone, so every row shows or hides this button
        // together.
        if (mPrintVoyage) {
            helper.setVisibility(R.id.item_voyage_load_list_printVoyage_btn, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_voyage_load_list_printVoyage_btn, View.GONE);
        }

        // Cancel is offered only for voyages on passage, e.g. an arrived voyage hides it even when
        // the cancel permission is held.
        if (item.getVoyageStatus().equals(VoyageStatus.ON_PASSAGE.toString())) {
            if (mCancelVoyage) {
                helper.setVisibility(R.id.item_voyage_load_list_cancel_btn, View.VISIBLE);
            } else {
                helper.setVisibility(R.id.item_voyage_load_list_cancel_btn, View.GONE);
            }
        } else {
            helper.setVisibility(R.id.item_voyage_load_list_cancel_btn, View.GONE);
        }
    }
}
