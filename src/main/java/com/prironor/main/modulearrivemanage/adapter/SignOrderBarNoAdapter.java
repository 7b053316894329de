/*
 * Shows the bar numbers of an order for sign-off, with each number's current department and a
 * counted or not-counted status. Two permission codes are checked once in the constructor. They
 * then decide, for every row, whether the selection checkbox and the upload-exception button
 * appear. setItemChildListener routes long presses on the row, clicks on the route and exception
 * buttons, and checkbox changes to the caller's adapter listeners, while fillData rebuilds each
 * row from its SignOrderBarNoBean.
 */
package com.prironor.main.modulearrivemanage.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.adapter.BaseSelectRecyclerViewAdapter;
import com.prironor.main.core.util.X;
import com.prironor.main.modulearrivemanage.R;
import com.prironor.main.modulearrivemanage.entity.bean.SignOrderBarNoBean;
import com.prironor.main.modulebase.cache.PermissionAccess;

public class SignOrderBarNoAdapter extends BaseSelectRecyclerViewAdapter<SignOrderBarNoBean> {


    /**
     * Permission results are cached for the adapter's whole lifetime, so a change in permissions
     * shows only in a newly built adapter.
     */
    private boolean selectOrderBarNoArrive, upException;

    public SignOrderBarNoAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.arrive_voyage_item_sign_orderbarno);
        PermissionAccess access = new PermissionAccess(X.app());
        //是否可以多选
        selectOrderBarNoArrive = access.hasPermissionByCode("Z.01.04.11");
        //是否可以上报异常
        upException = access.hasPermissionByCode("Z.01.04.16");

    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildLongClickListener(R.id.item_sign_orderBarNo_root_layout);
        helper.setItemChildClickListener(R.id.item_sign_orderBarNo_route_btn);
        helper.setItemChildClickListener(R.id.item_sign_orderBarNo_uploadException_btn);
        helper.setItemChildCheckedChangeListener(R.id.item_sign_orderBarNo_select_cbx);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SignOrderBarNoBean model) {
        // The checked state is restored from the bean on every bind, even when the checkbox is
        // hidden because multi-select is not permitted.
        helper.setChecked(R.id.item_sign_orderBarNo_select_cbx, model.isSelect());
        helper.setText(R.id.item_sign_orderBarNo_orderBarNo_tv, model.getOrderBarNo());
        helper.setText(R.id.item_sign_orderBarNo_currentDeptName_tv, model.getCurrentDeptName());

        Resources resources = X.app().getResources();

        // A null or empty status leaves the status text and colour as they were. Only "1" shows as
        // counted in green; any other non-empty value, such as "0", shows as not counted in red.
        if (!TextUtils.isEmpty(model.getCheckStatus())) {

            if("1".equals(model.getCheckStatus())){

                helper.setText(R.id.item_sign_orderBarNo_signStatus_tv, "已清点");
                helper.setTextColor(R.id.item_sign_orderBarNo_signStatus_tv, resources.getColor(R.color.base_character_color_green));
            }else{
                helper.setText(R.id.item_sign_orderBarNo_signStatus_tv, "未清点");
                helper.setTextColor(R.id.item_sign_orderBarNo_signStatus_tv, resources.getColor(R.color.base_character_color_red));
            }

        }

        if (selectOrderBarNoArrive) {
            helper.setVisibility(R.id.item_sign_orderBarNo_select_cbx, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_sign_orderBarNo_select_cbx, View.GONE);
        }

        helper.setVisibility(R.id.item_sign_orderBarNo_uploadException_btn, upException ? View.VISIBLE : View.GONE);
    }

}
