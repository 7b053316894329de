/*
 * Shows one employee's scan statistics: a name, a freight total and a per-day list, all fetched
 * through the presenter for the employee id passed in the launching intent. The id is read once in
 * initPresenter and reused by every fetch. onResume and pull-to-refresh both call notifyData,
 * which asks the presenter for the detail. The presenter answers with showList or endRefreshing.
 * Load-more is refused, so the list is a single page.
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
import com.prironor.tms.main.modulescannerclerk.adapter.UserScanDetailAdapter;
import com.prironor.tms.main.modulescannerclerk.contract.UserScanDetailContract;
import com.prironor.tms.main.modulescannerclerk.entity.bean.UserScanDetailBean;
import com.prironor.tms.main.modulescannerclerk.entity.param.UserScanQueryParam;
import com.prironor.tms.main.modulescannerclerk.presenter.UserScanDetailPresenter;

public class UserScanDetailActivity extends BaseActivity<UserScanDetailPresenter> implements UserScanDetailContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private TextView mNameTv;
    private TextView mNumTv;
    private BGARefreshLayout mRefreshLayout;
    private RecyclerView mRv;
    private UserScanDetailAdapter mAdapter;
    private UserScanQueryParam mParam;

    /**
     * Employee id from the "sacnEmpUserId" intent extra, the same key UserScanListActivity writes.
     * It is null if the extra is absent and is passed to the presenter unchanged.
     */
    private String sacnEmpUserId;

    @Override
    protected void initPresenter() {
        mPresenter = new UserScanDetailPresenter(this);
        sacnEmpUserId = getIntent().getStringExtra("sacnEmpUserId");
    }

    @Override
    protected int initLayout() {
        return R.layout.scanner_activity_user_scan_detail;
    }

    @Override
    protected void initView() {
        setToolbarTitle("员工线路统计");
        mNameTv = (TextView) findViewById(R.id.userScanDetail_name_tv);
        mNumTv = (TextView) findViewById(R.id.userScanDetail_num_tv);
        mRefreshLayout = (BGARefreshLayout) findViewById(R.id.userScanDetail_refreshLayout);
        mRv = (RecyclerView) findViewById(R.id.userScanDetail_rv);

        // 下拉刷新设置
        mRefreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        // 列表配置
        mRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new UserScanDetailAdapter(mRv);
        mRv.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void showList(UserScanDetailBean userScanDetailBean) {
        // A null bean leaves the previous header and rows on screen, while the refresh indicator
        // is still stopped below.
        if (userScanDetailBean != null) {
            mNameTv.setText(CommonUtil.judgmentTxtValue(userScanDetailBean.getSacnEmpUserName()));
            mNumTv.setText(CommonUtil.judgmentCostValue(userScanDetailBean.getTotalFreightSum()));
            mAdapter.setData(userScanDetailBean.getDayList());
        }
        // Runs whether or not data arrived, so a pull-to-refresh never stays spinning after a
        // response.
        mRefreshLayout.endRefreshing();
    }

    @Override
    public void endRefreshing() {
        // Stops the refresh indicator without touching the data already shown.
        mRefreshLayout.endRefreshing();
    }

    @Override
    public void notifyData() {
        // Fetches the detail for the stored id; the result comes back through showList.
        mPresenter.getUserScanDetail(this.sacnEmpUserId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes to the foreground, including the first time it is
        // shown.
        notifyData();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        notifyData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout that nothing is loading, so it stays out of the
        // loading-more state; this screen has no paging.
        return false;
    }
}
