/*
 * Lists employee scan statistics page by page, 20 rows per request, for a query that starts as the
 * whole current day and can be replaced from a query dialog. getParam stamps the current page onto
 * the shared mParam that the presenter fetches with. notifyData resets to page 1 and clears the
 * local row count, while load-more advances the page only while fewer rows are held than the
 * server's total. showList replaces or appends rows, and endRefreshing steps back the page number
 * of a failed load-more. Tapping a row's root opens UserScanDetailActivity for that employee.
 */
package com.prironor.tms.main.modulescannerclerk.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.tms.main.modulescannerclerk.R;
import com.prironor.tms.main.modulescannerclerk.adapter.UserScanListAdapter;
import com.prironor.tms.main.modulescannerclerk.contract.UserScanContract;
import com.prironor.tms.main.modulescannerclerk.dialog.UserScanQueryDialog;
import com.prironor.tms.main.modulescannerclerk.entity.bean.UserScanListBean;
import com.prironor.tms.main.modulescannerclerk.entity.param.UserScanQueryParam;
import com.prironor.tms.main.modulescannerclerk.presenter.UserScanPresenter;

import java.util.List;

@Route(path = ArouterUtil.USER_SCAN)
public class UserScanListActivity extends BaseActivity<UserScanPresenter> implements UserScanContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private UserScanQueryDialog dialog;
    private BGARefreshLayout mRefreshLayout;
    private RecyclerView mRv;
    private UserScanListAdapter mAdapter;
    /**
     * Query the presenter reads through getParam. The dialog replaces it wholesale, so page fields
     * are set again on every getParam call.
     */
    private UserScanQueryParam mParam;

    /**
     * 1-based number of the most recently requested page.
     */
    private int mPageNum = 1;
    //后端接口返回的数据总条数
    private int mTotal = 0;
    //本地计算的数据总条数
    private int mTotalLocal = 0;

    @Override
    protected void initPresenter() {
        mPresenter = new UserScanPresenter(this);
        dialog = new UserScanQueryDialog(this);
        mParam = new UserScanQueryParam();
        // The default range runs from 00:00:00:000 to 23:59:59:999 of today, each converted by
        // DateUtil.formatDateUnixFromString.
        mParam.setSchedulingDateBgn(DateUtil.formatDateUnixFromString(DateUtil.getCurrentDateStr() + " 00:00:00:000"));
        mParam.setSchedulingDateEnd(DateUtil.formatDateUnixFromString(DateUtil.getCurrentDateStr() + " 23:59:59:999"));
    }

    @Override
    protected int initLayout() {
        return R.layout.scanner_activity_team_scan;
    }

    @Override
    protected void initView() {
        setToolbarTitle("员工扫描统计");
        // The toolbar option icon is shown here and opens the query dialog wired in initEvent.
        mToolbarOptionIv.setVisibility(View.VISIBLE);
        mRefreshLayout = (BGARefreshLayout) findViewById(R.id.teamScan_refreshLayout);
        mRv = (RecyclerView) findViewById(R.id.teamScan_rv);
        // 下拉刷新设置
        mRefreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        // 列表配置
        mRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new UserScanListAdapter(mRv);
        mRv.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        mToolbarOptionIv.setOnClickListener(view -> {
            // Ignores the click when ViewUtil.isFastClick reports a rapid repeat.
            if (ViewUtil.isFastClick()) {
                return;
            }
            dialog.show();
        });

        mAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {  //设置item中子视图接口
            @Override
            public void onItemChildClick(ViewGroup parent, View view, int position) {

                if (ViewUtil.isFastClick()) {
                    return;
                }
                // Only taps on the row's root layout open the detail screen; other child views the
                // adapter registers are ignored here.
                if (view.getId() == R.id.item_userScan_root_ll) {
                    Intent intent = new Intent(UserScanListActivity.this, UserScanDetailActivity.class);
                    // The extra key must match the one UserScanDetailActivity reads in
                    // initPresenter.
                    intent.putExtra("sacnEmpUserId", mAdapter.getItem(position).getSacnEmpUserId());
                    startActivity(intent);
                }
            }
        });

        dialog.setOnDialogClickListener(new UserScanQueryDialog.onDialogClickListener() {  //设置弹框的接口
            @Override
            public void queryClick(UserScanQueryParam userScanQueryParam) {
                // getParam later overwrites the page number and size on this new object, and
                // notifyData restarts from page 1.
                mParam = userScanQueryParam;
                notifyData();
            }
        });
    }

    @Override
    public void showList(List<UserScanListBean> beanList, int total) {
        // A later-page response with total 0 leaves both counters as they were, so load-more keeps
        // comparing against the last counts. Page 1 always records its total.
        if (total != 0 || this.mPageNum == 1) {
            // 记录后端返回的总条数
            this.mTotal = total;

            // 添加当前页的数据量
            this.mTotalLocal += beanList.size();
        }
        // Page 1 replaces the list and closes the pull indicator, while later pages append and
        // close the load-more footer.
        if (this.mPageNum == 1) {
            mAdapter.setData(beanList);
            mRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(beanList);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public UserScanQueryParam getParam() {
        mParam.setPageNum(mPageNum);
        // Page size stays fixed at 20. The load-more check compares row counts against the server
        // total, not against this size.
        mParam.setPageSize(20);
        return mParam;
    }

    @Override
    public void endRefreshing() {
        // On page 1 only the refresh indicator stops. On a later page mPageNum is stepped back, so
        // the next load-more asks for the same page again.
        if (mPageNum == 1) {
            mRefreshLayout.endRefreshing();
        } else {
            mPageNum--;
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void notifyData() {
        // Clearing the local count before page 1 keeps showList's running sum from including rows
        // of the previous list.
        mTotalLocal = 0;
        this.mPageNum = 1;
        mPresenter.getUserScanList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume restarts from page 1, which drops rows that earlier load-more calls added.
        notifyData();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        notifyData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With a server total of 45, pages return 20, 20 and 5 rows. The counts 20 and 40 are
        // below 45, so pages 2 and 3 are requested. At 45 the toast shows and nothing is fetched.
        if(mTotalLocal < mTotal) {
            this.mPageNum = this.mPageNum + 1;
            mPresenter.getUserScanList();
            return true;
        } else {
            ToastUtil.showToast("没有更多了");
        }
        // No page was requested, so the layout stays out of its loading state.
        return false;
    }

}
