/*
 * Binds team rows: selection check box, team name, leader, scan user, joined member and line
 * names, and the last change time and user. Modify and delete permissions are read once in the
 * constructor and decide button visibility. Check box changes and button taps are reported through
 * the item-child listeners. getMember and getLine build the joined text from the model's nested
 * lists.
 */
package com.prironor.tms.main.modulescannerclerk.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.tms.main.modulescannerclerk.R;
import com.prironor.tms.main.modulescannerclerk.entity.bean.TeamManageListBean;

import java.util.List;

public class TeamManageListAdapter extends BGARecyclerViewAdapter<TeamManageListBean> {

    /**
     * Read once in the constructor; not refreshed afterwards.
     */
    private boolean modify;

    private boolean delete;

    public TeamManageListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.scanner_item_team_manage_list);

        PermissionAccess access = new PermissionAccess(mContext);
        // 按钮权限 Z.04.05.02	修改
        modify = access.hasPermissionByCode("Z.04.05.02");
        // 按钮权限 Z.04.05.03	删除
        delete = access.hasPermissionByCode("Z.04.05.03");
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_teamManage_delete_tv);
        helper.setItemChildClickListener(R.id.item_teamManage_modify_tv);
        // The check box reports through the checked-change listener rather than the click
        // listener.
        helper.setItemChildCheckedChangeListener(R.id.item_teamManage_cb);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TeamManageListBean model) {
        // The box is set from isSelect each time a row is bound. A toggle that is not written back
        // into the model is therefore lost when the row is rebound.
        helper.setChecked(R.id.item_teamManage_cb, model.isSelect());
        helper.setText(R.id.item_teamManage_teamName_tv, CommonUtil.judgmentTxtValue(model.getGroupName()));
        // The time field is always cleared and filled from no model value.
        helper.setText(R.id.item_teamManage_time_tv, "");
        helper.setText(R.id.item_teamManage_leader_tv, CommonUtil.judgmentTxtValue(model.getGroupUser()));
        helper.setText(R.id.item_teamManage_scanUser_tv, CommonUtil.judgmentTxtValue(model.getScanUser()));
        helper.setText(R.id.item_teamManage_member_tv, getMember(model.getOperatorList()));
        helper.setText(R.id.item_teamManage_line_tv, this.getLine(model.getOperatorLineList()));
        // With no updater, the change fields fall back to the creation time and creator.
        if (TextUtils.isEmpty(model.getUpdUser())) {
            helper.setText(R.id.item_teamManage_modifyTime_tv, DateUtil.formatLongDate(model.getInsTime()));
            helper.setText(R.id.item_teamManage_modifyUser_tv, CommonUtil.judgmentTxtValue(model.getInsUser()));
        } else {
            helper.setText(R.id.item_teamManage_modifyTime_tv, DateUtil.formatLongDate(model.getUpdTime()));
            helper.setText(R.id.item_teamManage_modifyUser_tv, CommonUtil.judgmentTxtValue(model.getUpdUser()));
        }
        // The remark field always shows "-".
        helper.setText(R.id.item_teamManage_remark_tv, "-");
        helper.setVisibility(R.id.item_teamManage_modify_tv, modify ? View.VISIBLE : View.GONE);
        helper.setVisibility(R.id.item_teamManage_delete_tv, delete ? View.VISIBLE : View.GONE);
    }

    /**
     * Joins the non-empty operator names with "、", skipping blank entries. For example, names A,
     * "", B give "A、B". A null list, an empty list or all-blank names give "".
     */
    private String getMember(List<TeamManageListBean.OperatorListBean> operatorList) {
        String member = "";
        if (operatorList != null) {
            for (TeamManageListBean.OperatorListBean listBean : operatorList) {
                if (!TextUtils.isEmpty(listBean.getOperatorUserName())) {
                    if (TextUtils.isEmpty(member)) {
                        member = listBean.getOperatorUserName();
                    } else {
                        member += "、" + listBean.getOperatorUserName();
                    }
                }
            }
        }
        return member;
    }

    /**
     * Joins the non-empty department names with "、" in the same way as getMember. A null list, an
     * empty list or all-blank names give "".
     */
    private String getLine(List<TeamManageListBean.OperatorLineListBean> operatorList) {
        String line = "";
        if (operatorList != null) {
            for (TeamManageListBean.OperatorLineListBean listBean : operatorList) {
                if (!TextUtils.isEmpty(listBean.getOperatorDeptName())) {
                    if (TextUtils.isEmpty(line)) {
                        line = listBean.getOperatorDeptName();
                    } else {
                        line += "、" + listBean.getOperatorDeptName();
                    }
                }
            }
        }
        return line;
    }
}
