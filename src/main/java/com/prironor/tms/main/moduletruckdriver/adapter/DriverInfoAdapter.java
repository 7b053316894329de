/*
 * Binds DriverBean rows into item_driver_info, showing name, an enabled label, mobile number and
 * id card. The delete and edit buttons are shown only when the current user holds the matching
 * permission code. Both permissions are checked once in the constructor, so later rights changes
 * appear only in a newly built adapter. Taps on either button reach the adapter's item-child click
 * listener.
 */
package com.prironor.tms.main.moduletruckdriver.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.tms.main.moduletruckdriver.R;
import com.prironor.tms.main.moduletruckdriver.entity.bean.DriverBean;

public class DriverInfoAdapter extends BGARecyclerViewAdapter<DriverBean> {
    /**
     * Public flags that fillData reads for each row; a caller's change takes effect at the next
     * bind.
     */
    public boolean mDeletePermission;
    public boolean mEditPermission;

    public DriverInfoAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_driver_info);
        PermissionAccess permissionAccess = new PermissionAccess(X.app());
        mDeletePermission = permissionAccess.hasPermissionByCode("Z.07.01.03");
        mEditPermission = permissionAccess.hasPermissionByCode("Z.07.01.02");
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_driver_delete_btn);
        helper.setItemChildClickListener(R.id.item_driver_edit_btn);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DriverBean model) {
        helper.setText(R.id.item_driver_name_tv, model.getDriverName());
        // Only the exact string "1" shows as enabled; null or any other value shows the disabled
        // label.
        helper.setText(R.id.item_driver_active_status_tv, "1".equals(model.getActive()) ? "已启用" : "未启用");
        helper.setText(R.id.item_driver_mobile_tv, model.getDriverMobile());
        helper.setText(R.id.item_driver_mobile_tv, model.getDriverMobile());
        helper.setText(R.id.item_driver_card_id_tv, model.getIdCard());

        // GONE rather than INVISIBLE also removes the button's space from the row.
        helper.setVisibility(R.id.item_driver_delete_btn, mDeletePermission ? View.VISIBLE : View.GONE);
        helper.setVisibility(R.id.item_driver_edit_btn, mEditPermission ? View.VISIBLE : View.GONE);
    }
}
