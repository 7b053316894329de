/*
 * Shows the team schedules for one day picked on a week calendar, optionally narrowed by a group
 * name typed into a query dialog. A date pick, a dialog query, a pull-down refresh and an OK
 * return from the modify screen all end in notifyData, which asks the presenter for the list. The
 * presenter's answer arrives through showList and endRefreshing. One query object, mParam, is
 * shared: the calendar listener writes its date range and getParam stamps the current group name
 * onto it.
 */
package com.prironor.tms.main.modulescannerclerk.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.view.necer.calendar.BaseCalendar;
import com.prironor.main.core.view.necer.calendar.WeekCalendar;
import com.prironor.main.core.view.necer.enumeration.DateChangeBehavior;
import com.prironor.main.core.view.necer.listener.OnCalendarChangedListener;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.tms.main.modulescannerclerk.R;
import com.prironor.tms.main.modulescannerclerk.adapter.TeamScheduleAdapter;
import com.prironor.tms.main.modulescannerclerk.contract.TeamScheduleContract;
import com.prironor.tms.main.modulescannerclerk.dialog.TeamScheduleQueryDialog;
import com.prironor.tms.main.modulescannerclerk.entity.bean.TeamScheduleListBean;
import com.prironor.tms.main.modulescannerclerk.entity.param.TeamScheduleQueryParam;
import com.prironor.tms.main.modulescannerclerk.presenter.TeamSchedulePresenter;

import java.util.List;

import org.joda.time.LocalDate;

/**
 * Registered under an ARouter path, so other modules can open this screen by route.
 */
@Route(path = ArouterUtil.TEAM_SCHEDULE)
public class TeamScheduleActivity extends BaseActivity<TeamSchedulePresenter> implements TeamScheduleContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    private BGARefreshLayout mRefreshLayout;
    private RecyclerView mRv;
    private TextView mMonthTv;
    private WeekCalendar mCalendar;
    private Button mScheduleBtn;

    private TeamScheduleAdapter mAdapter;
    private TeamScheduleQueryParam mParam;
    private TeamScheduleQueryDialog dialog;
    /**
     * Starts empty, so until the dialog's first query getParam sends an empty group name.
     */
    private String mGroupName = "";


    @Override
    protected void initPresenter() {
        mPresenter = new TeamSchedulePresenter(this);
        // A single param instance is reused for every load; until the calendar reports a date, its
        // range fields keep whatever a new TeamScheduleQueryParam holds.
        mParam = new TeamScheduleQueryParam();
        dialog = new TeamScheduleQueryDialog(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.scanner_activity_team_schedule;
    }

    @Override
    protected void initView() {
        setToolbarTitle("排班管理");
        mToolbarOptionIv.setVisibility(View.VISIBLE);

        mMonthTv = findViewById(R.id.teamSchedule_month_tv);
        mCalendar = findViewById(R.id.Schedule_weekCalendar);
        mScheduleBtn = findViewById(R.id.teamSchedule_schedule_btn);
        mRefreshLayout = findViewById(R.id.teamSchedule_refreshLayout);
        mRv = findViewById(R.id.teamSchedule_rv);
        mRefreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, false);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // Only cosmetic, since onBGARefreshLayoutBeginLoadingMore returns false and no load-more
        // ever starts.
        refreshViewHolder.setLoadingMoreText("加载中....");

        mRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new TeamScheduleAdapter(mRv);
        mRv.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        mToolbarOptionIv.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            dialog.show();
        });
        mCalendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate date, DateChangeBehavior behavior) {
                // The month shown is the month argument the calendar reports for the change, not
                // one derived from date.
                mMonthTv.setText("每日排班 (" + month + "月)");
                // Joda's LocalDate.toString gives yyyy-MM-dd, so the range runs from midnight to
                // the last millisecond of that same day before DateUtil converts both ends.
                mParam.setSchedulingDateBgn(DateUtil.formatDateUnixFromString(date.toString() + " 00:00:00:000"));
                mParam.setSchedulingDateEnd(DateUtil.formatDateUnixFromString(date.toString() + " 23:59:59:999"));
                notifyData();
            }
        });
        mScheduleBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Only asks the presenter to add a manual schedule; no reload is issued from here.
            mPresenter.addManualOperatorScheduling();
        });
        mAdapter.setOnItemChildClickListener((group, v, position) -> {
            if (v.getId() == R.id.item_teamSchedule_modify_tv) {
                Intent i = new Intent(TeamScheduleActivity.this, TeamScheduleModifyActivity.class);
                i.putExtra("groupId", mAdapter.getItem(position).getGroupId());
                i.putExtra("schedulingId", mAdapter.getItem(position).getSchedulingId());
                // Request code 2011 is matched in onActivityResult, so the list reloads only when
                // the modify screen returns RESULT_OK.
                startActivityForResult(i, 2011);
            }
        });
        dialog.setOnDialogClickListener(new TeamScheduleQueryDialog.onDialogClickListener() {
            @Override
            public void queryClick(String groupName) {
                mGroupName = groupName;
                notifyData();
            }
        });
    }

    @Override
    public void showList(List<TeamScheduleListBean> list, int total) {
        // The total is ignored; each result replaces the whole adapter list.
        mAdapter.setData(list);
    }

    @Override
    public TeamScheduleQueryParam getParam() {
        // Written on each call, so the latest dialog query is applied to whatever date range is
        // already set.
        mParam.setGroupName(mGroupName);
        return mParam;
    }

    @Override
    public void endRefreshing() {
        // Stops the pull-down indicator started by onBGARefreshLayoutBeginRefreshing.
        mRefreshLayout.endRefreshing();
    }

    @Override
    public void notifyData() {
        mPresenter.getTeamScheduleList();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        notifyData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2011 && resultCode == RESULT_OK) {
            notifyData();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more, so each query is shown as one list with no paging.
        return false;
    }

}
