/*
 * Binds ArriveVoyageBean voyage summaries into selectable list rows through
 * BaseSelectRecyclerAdapter. The constructor reads three permission flags once. fillData combines
 * those flags with each voyage's status and seal status, compared as strings against the
 * VoyageStatus and SealStatus constants, to show the arrive-confirm, unseal and finish buttons.
 * Checkbox visibility follows only the finish permission. Clicks on the root and the three
 * buttons, and checkbox changes, reach listeners through the base adapter.
 */
package com.prironor.main.modulearrivemanage.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.adapter.BaseSelectRecyclerAdapter;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.modulearrivemanage.R;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveVoyageBean;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.SealStatus;
import com.prironor.main.modulebase.entity.dicts.VoyageStatus;

public class ArriveVoyageListAdapter extends BaseSelectRecyclerAdapter<ArriveVoyageBean> {

    private boolean mIsArriveSure;//到货确认
    private boolean mIsArriveUnseal;//到货解封
    private boolean mIsOverTruck;//完结

    public ArriveVoyageListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.arrive_voyage_item_arrive_voyage_list);
        PermissionAccess permissionAccess = new PermissionAccess(X.app());
        // Permissions are read once at construction, so later changes do not reach an existing
        // adapter.
        mIsArriveSure = permissionAccess.hasPermissionByCode("Z.01.04.05");
        mIsArriveUnseal = permissionAccess.hasPermissionByCode("Z.01.04.06");
        mIsOverTruck = permissionAccess.hasPermissionByCode("Z.01.04.14");
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // The root and the three action buttons report clicks, and the checkbox reports changes.
        helper.setItemChildClickListener(R.id.item_arrive_voyage_list_root_ll);
        helper.setItemChildClickListener(R.id.item_arrive_voyage_list_arriveConfirm_btn);
        helper.setItemChildClickListener(R.id.item_arrive_voyage_list_arriveUnSeal_btn);
        helper.setItemChildClickListener(R.id.item_arrive_voyage_list_over_btn);
        helper.setItemChildCheckedChangeListener(R.id.item_arrive_voyage_list_select_cbx);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int i, ArriveVoyageBean model) {
        // An empty delivery department value is shown as the fixed label "全部".
        String  dlvrDeptName = TextUtils.isEmpty(model.getDlvrDeptNoValue())?  "全部"  :  model.getDlvrDeptNoValue();
        helper.setChecked(R.id.item_arrive_voyage_list_select_cbx, model.isSelect());
        helper.setText(R.id.item_arrive_voyage_list_dlvrDeptNo_tv,  dlvrDeptName);
        helper.setText(R.id.item_arrive_voyage_list_loadDeptName_tv, model.getLoadPlaceName());
        helper.setText(R.id.item_arrive_voyage_list_voyageStatus_tv, model.getVoyageStatusValue());
        helper.setText(R.id.item_arrive_voyage_list_truckCode_tv, model.getTruckCode());
        helper.setText(R.id.item_arrive_voyage_list_loadedCount_tv, String.valueOf(model.getTotalOrder()));
        helper.setText(R.id.item_arrive_voyage_list_driver_tv, model.getDriverName1());
        helper.setText(R.id.item_arrive_voyage_list_loadedQty_tv, String.valueOf(model.getTotalQty()));
        helper.setText(R.id.item_arrive_voyage_list_driverMobile_tv, model.getDriverMobile1());
        helper.setText(R.id.item_arrive_voyage_list_arriveCount_tv, String.valueOf(model.getDiscOrder()));
        // Numeric totals are shown with String.valueOf and no formatting.
        helper.setText(R.id.item_arrive_voyage_list_amountFare_tv,String.valueOf (model.getTotalAmount()));
        helper.setText(R.id.item_arrive_voyage_list_arriveQty_tv, String.valueOf(model.getDiscCount()));

        helper.setText(R.id.item_arrive_voyage_list_transportNo_tv, CommonUtil.judgmentTxtValue(model.getTransportNo()));
        // The transport time is a Unix timestamp turned into display text by
        // DateUtil.formatUnixToString.
        helper.setText(R.id.item_arrive_voyage_list_transportTime_tv, DateUtil.formatUnixToString(model.getTransportTime()));
        helper.setText(R.id.item_arrive_voyage_list_voyageNo_tv, CommonUtil.judgmentTxtValue(model.getVoyageNo()));

        // getVoyageStatus is dereferenced here, so every row needs a non-null voyage status.
        // Confirm is shown only for voyages on passage when the user has the permission.
        if (model.getVoyageStatus().equals(VoyageStatus.ON_PASSAGE.toString()) && mIsArriveSure) {
            helper.setVisibility(R.id.item_arrive_voyage_list_arriveConfirm_btn, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_arrive_voyage_list_arriveConfirm_btn, View.GONE);
        }

        // getSealStatus is dereferenced, so every row also needs a non-null seal status. Unseal
        // appears only for sealed voyages when the permission is held.
        if (model.getSealStatus().equals(SealStatus.SEALED.toString()) && mIsArriveUnseal) {
            helper.setVisibility(R.id.item_arrive_voyage_list_arriveUnSeal_btn, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_arrive_voyage_list_arriveUnSeal_btn, View.GONE);
        }

        // The status is compared again here to feed the finish-button rule below.
        boolean isOnWayVoyage = model.getVoyageStatus().equals(VoyageStatus.ON_PASSAGE.toString());
        boolean isArriveVoyage = model.getVoyageStatus().equals(VoyageStatus.ARRIVE.toString());
        // With the finish permission, an ARRIVE voyage shows the finish button but not the confirm
        // button, while an on-passage voyage shows both.
        if (mIsOverTruck) {
            if (isOnWayVoyage || isArriveVoyage) {
                helper.setVisibility(R.id.item_arrive_voyage_list_over_btn, View.VISIBLE);
            } else {
                helper.setVisibility(R.id.item_arrive_voyage_list_over_btn, View.GONE);
            }
            // With the permission, the checkbox shows whatever the voyage status; without it, both
            // views are removed from the layout.
            helper.setVisibility(R.id.item_arrive_voyage_list_select_cbx, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_arrive_voyage_list_over_btn, View.GONE);
            helper.setVisibility(R.id.item_arrive_voyage_list_select_cbx, View.GONE);
        }
    }
}
