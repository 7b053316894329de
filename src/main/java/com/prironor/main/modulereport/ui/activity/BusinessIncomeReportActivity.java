/*
 * Shows a paged list of business income report rows, 100 per page, filtered by a
 * DiscItemSumReportQueryParam passed in the launching intent. The presenter calls back
 * getVolumeStatisticsParam for the current page and filters. It then either delivers rows to
 * showLineLoadList or ends the spinner through endRefreshing. mPageNum, mTotal and mTotalLocal are
 * shared by these callbacks. Pull-to-refresh resets them to page 1, and load-more derives the next
 * page from the count of rows already loaded. Page 1 replaces the adapter data, while later pages
 * append to it.
 */
package com.prironor.main.modulereport.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.adapter.BusinessIncomeAdapter;
import com.prironor.main.modulereport.contract.BusinessIncomeReportContract;
import com.prironor.main.modulereport.entity.bean.IncomeReport;
import com.prironor.main.modulereport.entity.param.DiscItemSumReportQueryParam;
import com.prironor.main.modulereport.entity.param.VolumeStatisticsParam;
import com.prironor.main.modulereport.presenter.BusinessIncomeReportPresenter;

import java.util.List;

/**
 * <pre>
 *     @desc   : 业务收入统计报表明细
 * </pre>
 */

public class BusinessIncomeReportActivity extends BaseActivity<BusinessIncomeReportContract.Presenter>
        implements BusinessIncomeReportContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Filters from the launching screen, read from the extras under the class's simple name;
     * getVolumeStatisticsParam reads it on every request.
     */
    private DiscItemSumReportQueryParam mParam;

    private RecyclerView mRv;
    private BusinessIncomeAdapter mAdapter;
    private BGARefreshLayout mRefreshLayout;


    private int mPageNum = 1;
    /**
     * Row count the server reported in the most recent response.
     */
    private int mTotal = 0;
    /**
     * Rows received so far; compared with mTotal to decide whether load-more may fetch another
     * page.
     */
    private int mTotalLocal = 0;

    @Override
    protected void initPresenter() {
        mPresenter = new BusinessIncomeReportPresenter(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mParam = (DiscItemSumReportQueryParam) bundle.getSerializable(DiscItemSumReportQueryParam.class.getSimpleName());
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.report_activity_business_income_report;
    }

    @Override
    protected void initView() {
        setToolbarTitle("货量统计明细");
        mRv = findViewById(R.id.report_business_income_recycle_view);
        mRefreshLayout = findViewById(R.id.report_business_income_refresh_layout);
        mRv.addItemDecoration(new MyDividerDecoration(this
                , 2
                , ContextCompat.getColor(this, R.color.base_bg_color_gray)));
        mRv.setLayoutManager(new LinearLayoutManager(this));

        mRefreshLayout.setDelegate(this);
        BGARefreshViewHolder holder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(holder);
        holder.setLoadingMoreText("加载中....");
        mAdapter = new BusinessIncomeAdapter(mRv);
        mRv.setAdapter(mAdapter);

        // The first page is requested as soon as the views and adapter exist.
        requestData();
    }

    @Override
    protected void initEvent() {
    }

    private void requestData() {
        mPresenter.selectBusinessIncomeReportDetails();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mTotalLocal = 0;
        mPageNum = 1;
        requestData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // For example, with mTotal 250 and 200 rows loaded, page 200/100+1 = 3 is requested; once
        // 250 are loaded the "no more" toast shows instead.
        if (mTotalLocal < mTotal) {
            // The page follows the rows loaded, so a page that failed is asked for again.
            mPageNum = mTotalLocal / 100 + 1;
            requestData();
            // Page 1 (after a failed reload) replaces the list and starts no load-more state.
            return mPageNum > 1;
        } else
            ToastUtil.showToast("没有更多了");
        return false;
    }

    @Override
    public void endRefreshing() {
        // mPageNum tells which indicator is running: page 1 came from a pull-down or the first
        // load, any later page from load-more.
        if (mPageNum == 1) {
            mRefreshLayout.endRefreshing();
        } else {
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public VolumeStatisticsParam getVolumeStatisticsParam() {
        VolumeStatisticsParam param = new VolumeStatisticsParam();
        param.setPageNum(mPageNum);
        // The page size must stay 100 to match the divisor used in
        // onBGARefreshLayoutBeginLoadingMore, or pages would be skipped or repeated.
        param.setPageSize(100);

        // Empty date bounds are left unset rather than sent as empty strings.
        if (!TextUtils.isEmpty(mParam.getOrderDateBgn()))
            param.setBeginTime(mParam.getOrderDateBgn());

        if (!TextUtils.isEmpty(mParam.getOrderDateEnd()))
            param.setEndTime(mParam.getOrderDateEnd());

        param.setDiscDeptId(mParam.getDiscDeptId());
        param.setBillDeptId(mParam.getBillDeptId());
        param.setDiscDeptType(mParam.getDiscDeptType());
        param.setBillDeptType(mParam.getBillDeptType());
        param.setArea(mParam.getAreaCode());

        return param;
    }

    @Override
    public void showLineLoadList(List<IncomeReport> lists, int total) {
        // The total is always taken; a zero total leaves the loaded count unchanged.
        mTotal = total;
        if (total != 0) {
            // For example, page 1 with 100 rows and a total of 250 gives mTotalLocal 100, which
            // lets load-more ask for page 2.
            mTotalLocal = mTotalLocal + lists.size();
        }
        if (mPageNum == 1) {
            mAdapter.setData(lists);
            mRefreshLayout.endRefreshing();

            // The empty-data toast appears only on page 1, and only when the server reports no
            // rows and a zero total.
            if (total == 0 && lists.size() == 0)
                ToastUtil.showToast("暂无数据！");

        } else {
            mAdapter.addMoreData(lists);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public Context getContext() {
        return BusinessIncomeReportActivity.this;
    }
}
