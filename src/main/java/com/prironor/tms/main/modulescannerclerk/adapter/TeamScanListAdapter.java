/*
 * Binds team scan summaries: team name, freight total, scheduling date, leader, scan user, rate
 * total and member lists. The member lists may arrive as JSON arrays or as plain text. The
 * audit-status label falls back to "未审核" when the status text is empty. The audit permission is
 * read once in the constructor. The audit button is shown only when the row's status code is
 * "95401" and that permission is held. Taps on the button are reported as a child click.
 */
package com.prironor.tms.main.modulescannerclerk.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.tms.main.modulescannerclerk.R;
import com.prironor.tms.main.modulescannerclerk.entity.bean.TeamScanListBean;

public class TeamScanListAdapter extends BGARecyclerViewAdapter<TeamScanListBean> {

    /**
     * Fixed at construction; permission changes need a new adapter.
     */
    private final boolean audit;

    public TeamScanListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.scanner_item_team_scan_list);

        PermissionAccess access = new PermissionAccess(mContext);
        // Z.04.07.02 按钮权限 审核扫码
        audit = access.hasPermissionByCode("Z.04.07.02") ;
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_teamScan_audit_btn);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TeamScanListBean model) {
        helper.setText(R.id.item_teamScan_teamName_tv, CommonUtil.judgmentTxtValue(model.getGroupName()));
        helper.setText(R.id.item_teamScan_num_tv, CommonUtil.judgmentCostValue(String.valueOf(model.getTotalFreight())));
        // The scheduling date is a Unix value converted with formatUnixToString2.
        helper.setText(R.id.item_teamScan_time_tv, DateUtil.formatUnixToString2(model.getSchedulingDate()));
        helper.setText(R.id.item_teamScan_leader_tv, CommonUtil.judgmentTxtValue(model.getGroupUser()));
        helper.setText(R.id.item_teamScan_scanUser_tv, CommonUtil.judgmentTxtValue(model.getScanUser()));
        helper.setText(R.id.item_teamScan_lineRateTotal_tv, CommonUtil.judgmentCostValue(model.getLineRateTotal()));
        // The value is parsed as a JSON string list only when it is non-null and contains both "["
        // and "]". Otherwise the raw text goes through judgmentTxtValue.
        if (model.getSacnNameJson() == null || (!model.getSacnNameJson().contains("[") || !model.getSacnNameJson().contains("]"))) {
            helper.setText(R.id.item_teamScan_member_tv, CommonUtil.judgmentTxtValue(model.getSacnNameJson()));
        } else {
            helper.setText(R.id.item_teamScan_member_tv, CommonUtil.list2String(GsonUtil.getObjectList(model.getSacnNameJson(), String.class)));
        }

        String userText;
        if (model.getTemSacnUserJson() == null || (!model.getTemSacnUserJson().contains("[") || !model.getTemSacnUserJson().contains("]"))) {
            userText = CommonUtil.judgmentTxtValue(model.getTemSacnUserJson());
        } else {
            userText = CommonUtil.list2String(GsonUtil.getObjectList(model.getTemSacnUserJson(), String.class));
        }

        // The extra-user container is collapsed whenever the resolved text is empty.
        helper.setVisibility(R.id.item_teamScan_user_ll, TextUtils.isEmpty(userText) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.item_teamScan_user_tv, CommonUtil.judgmentTxtValue(userText));

        // 审核状态
        String auditStatusText = TextUtils.isEmpty(model.getAuditStatusValue())
                ? "未审核" : CommonUtil.judgmentTxtValue(model.getAuditStatusValue());

        // The label uses the status text value, while the button check below uses the separate
        // status code.
        helper.setText(R.id.item_teamScan_auditStatus_tv, auditStatusText);

        // Calling equals on the literal keeps a null status from throwing. The else branch hides
        // the button again on recycled rows.
        if ("95401".equals(model.getAuditStatus()) && audit) {
            helper.setVisibility(R.id.item_teamScan_audit_btn, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_teamScan_audit_btn, View.GONE);
        }
    }
}
