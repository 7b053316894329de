/*
 * Shows one order barcode per row in a selectable list used while loading a trip. Each row has a
 * load-status label whose text, colour and unload button depend on three things: whether the order
 * sits in a loaded package, whether it is loaded, and whether its current department is the
 * user's. The trip id, the signed-in user and two permission flags are fixed when the adapter is
 * built, so a change to any of them only shows in a new adapter. Row long clicks, button clicks
 * and checkbox changes are reported as item-child events for the owning screen.
 */
package com.prironor.main.modulevoyageload.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.adapter.BaseSelectRecyclerViewAdapter;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulevoyageload.R;
import com.prironor.main.modulevoyageload.entity.bean.LoadOrderBarNoBean;

public class LoadOrderBarNoAdapter extends BaseSelectRecyclerViewAdapter<LoadOrderBarNoBean> {

    /**
     * Trip being loaded. A loaded row in the user's department reads as loaded on this trip when
     * its voyage id matches, and as loaded on another trip otherwise.
     */
    private String mVoyageId;
    private UserBean userBean;
    /**
     * selectOrderBarNoLoad decides whether the row checkbox shows; upException decides whether the
     * report-exception button shows.
     */
    private boolean upException, selectOrderBarNoLoad;

    public LoadOrderBarNoAdapter(RecyclerView recyclerView, String voyageId) {
        super(recyclerView, R.layout.voyage_load_item_load_orderbarno);
        this.mVoyageId = voyageId;
        // Read once; its department id is compared with each row's current department.
        userBean = SharedPreferencesUser.getInstance().getUser(mContext);
        PermissionAccess permissionAccess = new PermissionAccess(X.app());
        selectOrderBarNoLoad = permissionAccess.hasPermissionByCode("Z.01.02.13");
        // 有上报异常权限的才显示
        upException = permissionAccess.hasPermissionByCode("Z.01.02.16");

    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Long clicks go to the whole row, clicks go to the route, unload and report buttons, and
        // checked changes go to the checkbox.
        helper.setItemChildLongClickListener(R.id.item_load_orderBarNo_root_layout);
        helper.setItemChildClickListener(R.id.item_load_orderBarNo_route_btn);
        helper.setItemChildClickListener(R.id.item_load_orderBarNo_unload_btn);// 取出
        helper.setItemChildClickListener(R.id.item_load_orderBarNo_uploadException_btn);//上报异常
        helper.setItemChildCheckedChangeListener(R.id.item_load_orderBarNo_select_cbx);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, LoadOrderBarNoBean model) {
        // 复选框
        helper.setChecked(R.id.item_load_orderBarNo_select_cbx, model.isSelect());
        // 设置订单号
        helper.setText(R.id.item_load_orderBarNo_orderBarNo_tv, model.getOrderBarNo());
        // 当前部门
        helper.setText(R.id.item_load_orderBarNo_currentDeptName_tv, model.getCurrentDeptName());

        Resources resources = X.app().getResources();

        // The branches are tried in order and the first match wins. An order with a package status
        // other than "0", a package id and isLoaded 1 is shown green as loaded in that package
        // number. It never offers unloading, even in the user's department.
        if (!"0".equals(model.getPackageStatus()) && !TextUtils.isEmpty(model.getPackageId())
                && model.getIsLoaded() == 1) {
            // 货箱已装
            helper.setText(R.id.item_load_orderBarNo_isLoad_tv, "\u8d27\u7bb1" + model.getPackageNumber() + "\u5df2\u88c5");
            helper.setTextColor(R.id.item_load_orderBarNo_isLoad_tv, resources.getColor(R.color.base_character_color_green));
            helper.setVisibility(R.id.item_load_orderBarNo_unload_btn, View.GONE);
        } else if (model.getIsLoaded() == 1 && model.getCurrentDeptId().equals(userBean.getDeptId())) {
            //  是否是同一车次
            if (mVoyageId.equals(model.getVoyageId())) {
                helper.setText(R.id.item_load_orderBarNo_isLoad_tv, "\u5df2\u88c5");
            } else {
                helper.setText(R.id.item_load_orderBarNo_isLoad_tv, "\u672c\u90e8\u95e8\u5176\u4ed6\u8f66\u6b21\u5df2\u88c5");
            }
            helper.setTextColor(R.id.item_load_orderBarNo_isLoad_tv, resources.getColor(R.color.base_character_color_green));
            // Only this branch shows the unload button. Every branch sets its visibility because
            // rows are recycled and would otherwise keep the previous row's state.
            helper.setVisibility(R.id.item_load_orderBarNo_unload_btn, View.VISIBLE);
        } else if (model.getIsLoaded() == 0 && model.getCurrentDeptId().equals(userBean.getDeptId())) {
            helper.setText(R.id.item_load_orderBarNo_isLoad_tv, "\u672a\u88c5");
            helper.setTextColor(R.id.item_load_orderBarNo_isLoad_tv, resources.getColor(R.color.base_character_color_red));
            helper.setVisibility(R.id.item_load_orderBarNo_unload_btn, View.GONE);
        } else {
            helper.setText(R.id.item_load_orderBarNo_isLoad_tv, "\u975e\u5e93\u5b58");
            helper.setTextColor(R.id.item_load_orderBarNo_isLoad_tv, resources.getColor(R.color.base_character_color_orange));
            helper.setVisibility(R.id.item_load_orderBarNo_unload_btn, View.GONE);
        }
        // 是否显示复选框
        if (selectOrderBarNoLoad) {
            helper.setVisibility(R.id.item_load_orderBarNo_select_cbx, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_load_orderBarNo_select_cbx, View.GONE);
        }
        // 是否显示上报异常
        helper.setVisibility(R.id.item_load_orderBarNo_uploadException_btn,
                upException ? View.VISIBLE : View.GONE);
    }
}
