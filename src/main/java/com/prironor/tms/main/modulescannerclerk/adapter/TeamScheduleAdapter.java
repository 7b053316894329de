/*
 * Binds each team schedule record to one row of R.layout.scanner_item_team_schedule: group,
 * schedule date, leader, scanner, members, lines, temporary scan users and the latest insert or
 * update audit. The member, line and temporary-user fields each hold either a JSON array of
 * strings or plain text. An array is parsed with GsonUtil and joined with CommonUtil.list2String;
 * anything else goes through judgmentTxtValue. The permission check runs once in the constructor,
 * and its result sets the modify button's visibility on every row. Taps on that button reach the
 * host through the item-child click registered in setItemChildListener.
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
import com.prironor.tms.main.modulescannerclerk.entity.bean.TeamScheduleListBean;

import java.util.List;

public class TeamScheduleAdapter extends BGARecyclerViewAdapter<TeamScheduleListBean> {

    /**
     * Read once at construction, so a permission change only takes effect when a new adapter is
     * built.
     */
    private final boolean modify;

    public TeamScheduleAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.scanner_item_team_schedule);
        // This runs after super(...) because it reads mContext, which the base adapter holds.
        PermissionAccess permissionAccess = new PermissionAccess(mContext);
        modify = permissionAccess.hasPermissionByCode("Z.04.06.03");
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // The modify button is hidden with GONE in fillData when the permission is missing, so
        // rows without permission offer nothing to tap.
        helper.setItemChildClickListener(R.id.item_teamSchedule_modify_tv);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TeamScheduleListBean model) {
        helper.setText(R.id.item_teamSchedule_teamName_tv, CommonUtil.judgmentTxtValue(model.getGroupName()));
        helper.setText(R.id.item_teamSchedule_time_tv, DateUtil.formatUnixToString2(model.getSchedulingDate()));
        helper.setText(R.id.item_teamSchedule_leader_tv, CommonUtil.judgmentTxtValue(model.getGroupUser()));
        //扫描员
        helper.setText(R.id.item_teamSchedule_scanUser_tv, CommonUtil.judgmentTxtValue(model.getScanUser()));
        // A value counts as a JSON array only when it contains both '[' and ']'. For example,
        // ["A","B"] is parsed into two strings and joined, while A or null falls to the else
        // branch.
        if (model.getSacnNameJson() != null && model.getSacnNameJson().contains("[") && model.getSacnNameJson().contains("]")) {
            List<String> objectList = GsonUtil.getObjectList(model.getSacnNameJson(), String.class);
            String processString = CommonUtil.list2String(objectList);
            helper.setText(R.id.item_teamSchedule_member_tv, processString);
        } else {
            helper.setText(R.id.item_teamSchedule_member_tv, CommonUtil.judgmentTxtValue(model.getSacnNameJson()));
        }
        // The same array-or-text rule as the member names, applied to the line names.
        if (model.getLineNameJson() != null && model.getLineNameJson().contains("[") && model.getLineNameJson().contains("]")) {
            List<String> objectList = GsonUtil.getObjectList(model.getLineNameJson(), String.class);
            String processString = CommonUtil.list2String(objectList);
            helper.setText(R.id.item_teamSchedule_line_tv, processString);
        } else {
            helper.setText(R.id.item_teamSchedule_line_tv, CommonUtil.judgmentTxtValue(model.getLineNameJson()));
        }
        // Kept in a local because the one value decides both the row's visibility and its text.
        String temSacnUserName = "";
        if (model.getTemSacnUserJson() != null && model.getTemSacnUserJson().contains("[") && model.getTemSacnUserJson().contains("]")) {
            List<String> objectList = GsonUtil.getObjectList(model.getTemSacnUserJson(), String.class);
            temSacnUserName = CommonUtil.list2String(objectList);
        } else {
            temSacnUserName = CommonUtil.judgmentTxtValue(model.getTemSacnUserJson());
        }
        // TextUtils.isEmpty is true for null and "", so the whole temporary-user row is hidden
        // whenever the joined or plain value comes out empty.
        helper.setVisibility(R.id.item_teamSchedule_user_ll, TextUtils.isEmpty(temSacnUserName) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.item_teamSchedule_user_tv, CommonUtil.judgmentTxtValue(temSacnUserName));

        // An empty update user selects the insert time and insert user for the same two views;
        // otherwise the update pair is shown.
        if (TextUtils.isEmpty(model.getUpdUser())) {
            //修改日期
            helper.setText(R.id.item_teamSchedule_modifyTime_tv, DateUtil.formatLongDate(model.getInsTime()));
            //修改人
            helper.setText(R.id.item_teamSchedule_modifyUser_tv, CommonUtil.judgmentTxtValue(model.getInsUser()));
        } else {
            //修改日期
            helper.setText(R.id.item_teamSchedule_modifyTime_tv, DateUtil.formatLongDate(model.getUpdTime()));
            //修改人
            helper.setText(R.id.item_teamSchedule_modifyUser_tv, CommonUtil.judgmentTxtValue(model.getUpdUser()));
        }
        //修改 按钮
        helper.setVisibility(R.id.item_teamSchedule_modify_tv, modify ? View.VISIBLE : View.GONE);
    }
}
