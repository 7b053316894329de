/*
 * Fills each RecyclerView row from a DepartmentBean. The row shows name, distance text,
 * dispatch-range label, photo text, both phone numbers, address and an optional group line. Only
 * the first row in list order gets the recommend tag, so whatever order the caller supplies
 * decides which service point is tagged. The dispatch label switches both text and colour on
 * isPtInPoly(). setItemChildListener registers the root layout, mobile and telephone views as
 * child-click targets. The host's item-child click listener can then tell a row tap from a tap on
 * either number.
 */
package com.prironor.main.libbaidumap.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.libbaidumap.R;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;

/**
 * 功能说明：附近网点适配器
 */
public class NearDeptAdapter extends BGARecyclerViewAdapter<DepartmentBean> {
    /**
     * Binds every row to the item_near_dept layout inside the given RecyclerView.
     */
    public NearDeptAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_near_dept);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DepartmentBean bean) {
        //网点名称
        helper.setText(R.id.item_near_dept_deptName_tv, bean.getDeptName());
        //推荐使用
        if (position == 0) {
            // Visibility is set in both branches, so a recycled row that was first does not keep
            // the tag.
            helper.setVisibility(R.id.item_near_dept_isRecommend_tv, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_near_dept_isRecommend_tv, View.GONE);
        }
        //距离
        helper.setText(R.id.item_near_dept_distance_tv, bean.getDurationText());
        //是否在派送范围
        if (bean.isPtInPoly()) {
            helper.setText(R.id.item_near_dept_isInDispatch_tv, "在派送范围内");
            helper.setTextColor(R.id.item_near_dept_isInDispatch_tv, Color.parseColor("#515151"));
        } else {
            helper.setText(R.id.item_near_dept_isInDispatch_tv, "不在派送范围内");
            helper.setTextColor(R.id.item_near_dept_isInDispatch_tv, Color.parseColor("#f14040"));
        }
        //网点照片
        helper.setText(R.id.item_near_dept_deptPic_tv, bean.getDeptPic());
        //网点电话
        helper.setText(R.id.item_near_dept_deptMobile_tv, bean.getDeptMobile());
        helper.setText(R.id.item_near_dept_deptTel_tv, bean.getDeptTel());
        //网点地址
        helper.setText(R.id.item_near_dept_deptAddr_tv, bean.getDeptAddr());
        //所属组织
        if (!TextUtils.isEmpty(bean.getGroupName())) {
            // The whole group row is hidden when the group name is null or empty. Otherwise it is
            // shown and filled, resetting any state left by a recycled row.
            helper.setVisibility(R.id.item_near_dept_groupName_ll, View.VISIBLE);
            helper.setText(R.id.item_near_dept_groupName_tv, bean.getGroupName());
        }else {
            helper.setVisibility(R.id.item_near_dept_groupName_ll, View.GONE);
        }

    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // Calls super first so the base adapter's own child-listener setup is kept before these
        // three ids are added.
        super.setItemChildListener(helper, viewType);
        //根布局点击事件
        helper.setItemChildClickListener(R.id.item_near_dept_root_layout);
        //手机
        helper.setItemChildClickListener(R.id.item_near_dept_deptMobile_tv);
        //电话
        helper.setItemChildClickListener(R.id.item_near_dept_deptTel_tv);
    }

}
