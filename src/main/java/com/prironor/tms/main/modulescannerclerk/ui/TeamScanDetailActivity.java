/*
 * Shows one group's route statistics for the group id and scheduling date passed in the launching
 * Intent. The data is fetched on every resume and on pull-down. Results arrive in showList, which
 * fills the name and freight headers and the list, and endRefreshing closes the header. There is
 * no paging.
 */
package com.prironor.tms.main.modulescannerclerk.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.tms.main.modulescannerclerk.R;
import com.prironor.tms.main.modulescannerclerk.adapter.TeamScanDetailAdapter;
import com.prironor.tms.main.modulescannerclerk.contract.TeamScanDetailContract;
import com.prironor.tms.main.modulescannerclerk.entity.bean.TeamScanDetailBean;
import com.prironor.tms.main.modulescannerclerk.presenter.TeamScanDetailPresenter;

public class TeamScanDetailActivity extends BaseActivity<TeamScanDetailPresenter> implements TeamScanDetailContract.View,
        BGARefreshLayout.BGARefreshLayoutDelegate{

    private TextView mNameTv,mNumTv;
    private RecyclerView mRv;
    private BGARefreshLayout mRefreshLayout;
    private String groupId;
    private String schedulingDate;

    private TeamScanDetailAdapter mAdapter;

    @Override
    protected void initPresenter() {
        mPresenter = new TeamScanDetailPresenter(this);

        // Both extras are read once and passed unchanged to every fetch; a missing extra yields
        // null.
        groupId = getIntent().getStringExtra("groupId");
        schedulingDate = getIntent().getStringExtra("schedulingDate");
    }

    @Override
    protected int initLayout() {
        return R.layout.scanner_activity_team_scan_detail;
    }

    @Override
    protected void initView() {

        setToolbarTitle("班组线路统计");

        mNameTv = findViewById(R.id.teamScanDetail_name_tv);
        mNumTv = findViewById(R.id.teamScanDetail_num_tv);
        mRefreshLayout = findViewById(R.id.teamScanDetail_refreshLayout);
        mRv = findViewById(R.id.teamScanDetail_rv);

        mRefreshLayout.setDelegate(this);
        // Unlike the list screens, the false argument disables the loading-more footer, matching
        // the load-more callback that always returns false.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this,false);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");


        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        mAdapter = new TeamScanDetailAdapter(mRv);
        mRv.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {

    }

    /**
     * 展示数据
     */
    @Override
    public void showList(TeamScanDetailBean list) {
        // A null result, or a null route list, leaves whatever is already displayed in place
        // rather than clearing it.
        if(list != null){
            mNameTv.setText(CommonUtil.judgmentTxtValue(list.getGroupName()));
            // The total freight is turned into a string before CommonUtil.judgmentCostValue
            // formats it for display.
            mNumTv.setText(CommonUtil.judgmentCostValue(String.valueOf(list.getGroupTotalFreight())));

            if(list.getListMap() != null){
                mAdapter.setData(list.getListMap());
            }
        }
    }

    @Override
    public void endRefreshing() {
        // Only the pull-down header can be active here, so no page check is needed.
        mRefreshLayout.endRefreshing();
    }

    /**
     * 刷新
     */
    @Override
    public void notifyData() {
        mPresenter.getTeamScanDetail(groupId,schedulingDate);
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
        // Returning false tells the layout no load-more is started.
        return false;
    }
}
