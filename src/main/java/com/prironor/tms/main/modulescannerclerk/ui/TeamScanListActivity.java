/*
 * Shows a paged list of group scan statistics, defaulting to the current day, with per-row audit
 * and a tap-through to TeamScanDetailActivity. Resume, pull-down and query-dialog submissions go
 * through notifyData, which restarts at page one. Pull-up derives the next page number from the
 * rows already held rather than from a running counter. showList and endRefreshing close the
 * header or the footer depending on whether the page number is 1.
 */
package com.prironor.tms.main.modulescannerclerk.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.libdialog.CallbackMsg;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.tms.main.modulescannerclerk.R;
import com.prironor.tms.main.modulescannerclerk.adapter.TeamScanListAdapter;
import com.prironor.tms.main.modulescannerclerk.contract.TeamScanContract;
import com.prironor.tms.main.modulescannerclerk.dialog.TeamScanQueryDialog;
import com.prironor.tms.main.modulescannerclerk.entity.bean.TeamScanListBean;
import com.prironor.tms.main.modulescannerclerk.entity.param.TeamScanQueryParam;
import com.prironor.tms.main.modulescannerclerk.presenter.TeamScanPresenter;

import java.util.List;

@Route(path = ArouterUtil.TEAM_SCAN)
public class TeamScanListActivity extends BaseActivity<TeamScanPresenter> implements TeamScanContract.View,
        BGARefreshLayout.BGARefreshLayoutDelegate{

    private BGARefreshLayout mRefreshLayout;
    private RecyclerView mRv;
    private TeamScanQueryDialog dialog;
    private TeamScanQueryParam mParam;

    TeamScanListAdapter mAdapter;
    private int mPageNum = 1;
    private int mTotal = 0;
    private int mTotalLocal = 0;

    @Override
    protected void initPresenter() {
        mPresenter = new TeamScanPresenter(this);
        dialog = new TeamScanQueryDialog(this);
        mParam = new TeamScanQueryParam();
        // The default filter spans from the start to the end of today. Strings are built from
        // today's date plus fixed times and converted with DateUtil.formatDateUnixFromString. A
        // query-dialog submission replaces this object, so these bounds hold only until then.
        mParam.setSchedulingDateBgn(DateUtil.formatDateUnixFromString(DateUtil.getCurrentDateStr() + " 00:00:00:000"));
        mParam.setSchedulingDateEnd(DateUtil.formatDateUnixFromString(DateUtil.getCurrentDateStr()+ " 23:59:59:999"));
    }

    @Override
    protected int initLayout() {
        return R.layout.scanner_activity_team_scan;
    }

    @Override
    protected void initEvent() {

        mAdapter.setOnRVItemClickListener((group, view, i) -> {
            //双击判断
            if(ViewUtil.isFastClick()){
                return;
            }
            Intent intent = new Intent(this,TeamScanDetailActivity.class);
            intent.putExtra("groupId",mAdapter.getItem(i).getGroupId());
            // The row's scheduling date is converted from a Unix value to a string with
            // DateUtil.formatUnixToString2 before it is handed to the detail screen.
            intent.putExtra("schedulingDate",DateUtil.formatUnixToString2(mAdapter.getItem(i).getSchedulingDate()));
            startActivity(intent);
        });

        mAdapter.setOnItemChildClickListener((group, view, i) -> {
            //双击判断
            if(ViewUtil.isFastClick()){
                return;
            }

            if(view.getId() == R.id.item_teamScan_audit_btn){
                //审核按钮
                DialogUtil.createMessageDialog(TeamScanListActivity.this, "是否确认审核此班组扫描统计信息？", "审核", "取消", new CallbackMsg() {
                    @Override
                    public void confirmClick() {
                        DialogUtil.dismissDialog();
                        // Audit is keyed by the row's line-statistics id, not its group id.
                        mPresenter.auditTeamScan(mAdapter.getItem(i).getLineStatisticsId());
                    }

                    @Override
                    public void cancelClick() {
                        DialogUtil.dismissDialog();
                    }
                });
            }
        });


        mToolbarOptionIv.setOnClickListener(view -> {
            if(ViewUtil.isFastClick()){
                return;
            }
            dialog.show();
        });
        dialog.setOnDialogClickListener(new TeamScanQueryDialog.onDialogClickListener(){

            @Override
            public void queryClick(TeamScanQueryParam param) {
                mParam = param;
                notifyData();
            }
        });
    }

    @Override
    protected void initView() {

        setToolbarTitle("班组扫描统计");
        mToolbarOptionIv.setVisibility(View.VISIBLE);

        mRefreshLayout = findViewById(R.id.teamScan_refreshLayout);
        mRv = findViewById(R.id.teamScan_rv);


        mRefreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this,true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");


        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        mAdapter = new TeamScanListAdapter(mRv);
        mRv.setAdapter(mAdapter);
    }

    /**
     * 展示数据
     */
    @Override
    public void showList(List<TeamScanListBean> list, int total) {
        // The total is always overwritten, even with zero, while rows are counted only when the
        // total is nonzero.
        mTotal = total;
        if (total != 0) {
            mTotalLocal += list.size();
        }
        if (mPageNum == 1) {
            //刷新
            mAdapter.setData(list);
            mRefreshLayout.endRefreshing();
        } else {
            //加载更多
            mAdapter.addMoreData(list);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public TeamScanQueryParam getParam() {
        mParam.setPageNum(mPageNum);
        mParam.setPageSize(20);
        return mParam;
    }

    @Override
    public void endRefreshing() {
        // The page number is not rolled back on failure. onBGARefreshLayoutBeginLoadingMore
        // recomputes it from mTotalLocal, which a failed request never increased, so the same page
        // is retried.
        if (mPageNum == 1) {
            //刷新
            mRefreshLayout.endRefreshing();
        } else {
            //加载更多
            mRefreshLayout.endLoadingMore();
        }
    }

    /**
     * 刷新
     */
    @Override
    public void notifyData() {
        // mTotal is not cleared here; it keeps the previous total until showList overwrites it.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getTeamScanList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        notifyData();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        this.notifyData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (mTotalLocal < mTotal) {
            // The page is computed from rows held at 20 per page. For example, 40 rows gives page
            // 3 and 20 rows gives page 2, while 0 rows with a stale total from before the reload
            // gives page 1.
            mPageNum = mTotalLocal / 20 + 1;
            mPresenter.getTeamScanList();
            // Page 1 (after a failed reload) replaces the list and starts no load-more state.
            return mPageNum > 1;
        } else {
            // Reached when every reported row is already held, including when the last total was
            // zero.
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }
}
