/*
 * Shows unpaid batches in a pull-to-refresh list that loads further pages on demand. Every load
 * goes through requestData to the presenter, which reads the filters from mParam and later calls
 * back showUnpaidBatchListData or, on failure, endRefreshing. mPageNum decides whether a result
 * replaces the list or is appended, and mTotalLocal compared with the server total decides whether
 * another page may be requested. The toolbar icon opens the query screen, whose result replaces
 * mParam and restarts from page 1.
 */
package com.example.moudleaddpayment.cashtobank.unpaid;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.example.moudleaddpayment.R;
import com.example.moudleaddpayment.cashtobank.adapter.UnpaidBatchListAdapter;
import com.example.moudleaddpayment.cashtobank.bean.UnpaidBatchBean;
import com.example.moudleaddpayment.cashtobank.bean.UnpaidBatchQueryParam;
import com.example.moudleaddpayment.cashtobank.unpaidquery.UnpaidBatchQueryActivity;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.log.ToastUtil;

import java.util.List;

public class UnpaidBatchListActivity extends BaseActivity<UnpaidBatchListPresenter> implements UnpaidBatchListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private RecyclerView mRecyclerView;
    private BGARefreshLayout mRefreshLayout;
    private UnpaidBatchListAdapter mAdapter;
    private UnpaidBatchQueryParam mParam;
    /**
     * Page being loaded, starting at 1; page 1 means a refresh that replaces the list, and higher
     * pages append.
     */
    private int mPageNum = 1;
    /**
     * Total row count last reported by the server.
     */
    private int mTotal = 0;
    /**
     * Rows counted as loaded so far; load-more is allowed only while this is below mTotal.
     */
    private int mTotalLocal = 0;

    @Override
    protected void initPresenter() {
        mPresenter = new UnpaidBatchListPresenter(this);
        mParam = new UnpaidBatchQueryParam();
    }

    @Override
    protected int initLayout() {
        return R.layout.payment_activity_unpaid_batch_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("未支付批次列表");

        mToolbarOptionIv.setVisibility(View.VISIBLE);
        mToolbarOptionTv.setVisibility(View.GONE);

        mRecyclerView = findViewById(R.id.recyclerView);
        mRefreshLayout = findViewById(R.id.refreshLayout);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        mAdapter = new UnpaidBatchListAdapter(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        // The first load happens as soon as the views are ready, using the default param created
        // in initPresenter.
        requestData();
    }

    @Override
    protected void initEvent() {
        mRefreshLayout.setDelegate(this);
        mToolbarOptionIv.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(this, UnpaidBatchQueryActivity.class);
            // Request code 111 is matched in onActivityResult to take the new filters.
            startActivityForResult(intent, 111);
        });
    }

    /**
     * 调用接口
     */
    private void requestData() {
        mPresenter.selectCodBatchHdrList();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mPageNum = 1;
        mTotalLocal = 0;
        requestData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: with a total of 25 and pages of 10 rows, loaded counts go 10, 20, 25, so pages
        // 2 and 3 are requested and the next pull shows the no-more toast. Returning true keeps
        // the layout in its loading-more state until showUnpaidBatchListData or endRefreshing ends
        // it.
        if (mTotalLocal < mTotal) {
            mPageNum++;
            requestData();
            return true;
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    public void endRefreshing() {
        // Uses the same page test as the success path, so a failed refresh and a failed load-more
        // each stop their own indicator.
        if (mPageNum == 1) {
            mRefreshLayout.endRefreshing();
        } else {
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public UnpaidBatchQueryParam getUnpaidBatchQueryParam() {
        return mParam;
    }

    @Override
    public void showUnpaidBatchListData(List<UnpaidBatchBean> dataList, int total) {
        // The total is always taken. A total of 0 leaves the loaded count unchanged, so rows from
        // such a response are not counted.
        mTotal = total;
        if (total != 0) {
            mTotalLocal += dataList.size();
        }

        if (mPageNum == 1) {
            mAdapter.setData(dataList);
            mRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(dataList);
            mRefreshLayout.endLoadingMore();
        }

        // Checks the adapter's whole list, so an empty later page does not trigger the toast while
        // earlier rows remain.
        if (mAdapter.getData().size() == 0) {
            ToastUtil.showToast("暂无数据！");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 111) {
                if (data != null) {
                    // The query screen returns a new param object keyed by its class name, which
                    // replaces the current filters. The page counters restart at page 1.
                    mParam = (UnpaidBatchQueryParam) data.getSerializableExtra(UnpaidBatchQueryParam.class.getName());
                    mPageNum = 1;
                    mTotalLocal = 0;
                    requestData();
                }
            }
        }
    }
}
