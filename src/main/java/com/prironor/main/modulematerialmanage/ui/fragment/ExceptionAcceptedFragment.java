/*
 * Lists material exceptions with status "44004" as a pull-to-refresh, paged list, and opens
 * ReportProcessingActivity for the tapped row. The first load and each pull-down reset the paging
 * and ask the presenter for data. getMaterialErrorParam supplies the status, the current page and
 * a page size of 20 for that request. Results come back through showErrorList, and endRefreshing
 * closes the indicators. mPageNum, mTotal and mTotalLocal are shared across these callbacks:
 * load-more only moves to the next page while the rows received so far are fewer than the server's
 * total.
 */
package com.prironor.main.modulematerialmanage.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulematerialmanage.R;
import com.prironor.main.modulematerialmanage.adapter.ExceptionReportedAdapter;
import com.prironor.main.modulematerialmanage.contract.ExceptionReportingContract;
import com.prironor.main.modulematerialmanage.entity.MaterialErrorBean;
import com.prironor.main.modulematerialmanage.param.MaterialErrorParam;
import com.prironor.main.modulematerialmanage.presenter.ExceptionReportingPresenter;
import com.prironor.main.modulematerialmanage.ui.exception.ReportProcessingActivity;

import java.util.List;

/**
 * 异常反馈查询 - 已受理
 */
public class ExceptionAcceptedFragment extends BaseFragment<ExceptionReportingPresenter> implements ExceptionReportingContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * The same constant goes into the request param and into the Intent extra for the detail page.
     */
    private static final String errorStatus = "44004";  // 已受理

    private BGARefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private ExceptionReportedAdapter mAdapter;

    /**
     * Last total reported with a page; compared against mTotalLocal to decide whether more pages
     * exist.
     */
    private int mTotal = 0;
    /**
     * Number of rows received since the last reset to page 1.
     */
    private int mTotalLocal = 0;
    /**
     * Page 1 replaces the adapter data; higher pages are appended.
     */
    private int mPageNum = 1;

    private MaterialErrorParam materialErrorParam;

    @Override
    protected void initPresenter() {
        mPresenter = new ExceptionReportingPresenter(this);
        materialErrorParam = new MaterialErrorParam();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.material_fragment_exception_reported, container, false);
    }

    @Override
    protected boolean initView(View view) {
        // 刷新控件的设置
        mRefreshLayout = view.findViewById(R.id.material_refresh_layout);
        // The true argument turns on the load-more footer, so onBGARefreshLayoutBeginLoadingMore
        // can fire.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        mRecyclerView = view.findViewById(R.id.material_recycle_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        // Without the delegate, pull and load-more gestures would never reach the callbacks below.
        mRefreshLayout.setDelegate(this);
        mAdapter = new ExceptionReportedAdapter(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        return true;
    }

    @Override
    protected void initEventAndData() {
        // Only a tap on the row's root layout opens the detail page; the position indexes the
        // adapter's current data.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_exception_reported_root_ll) {
                // 详情
                MaterialErrorBean entity = mAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), ReportProcessingActivity.class);
                intent.putExtra("errorStatus", errorStatus);
                intent.putExtra("materialErrorBean", entity);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void loadFragment() {
        // 加载数据
        mTotalLocal = 0;
        mPageNum = 1;
        getDataList();
    }

    private void getDataList() {
        if (mPresenter != null) {
            mPresenter.selectItemsObjError(errorStatus);
        }
    }

    @Override
    public void showErrorList(List<MaterialErrorBean> list, int total) {
        // A response with total 0 leaves mTotalLocal untouched.
        mTotal = total;
        if (total != 0) {
            mTotalLocal += list.size();
        }
        // The page number chooses between replacing and appending the data, and which indicator to
        // close.
        if (mPageNum == 1) {
            mAdapter.setData(list);
            mRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(list);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public MaterialErrorParam getMaterialErrorParam() {
        materialErrorParam.setErrorStatus(errorStatus);
        materialErrorParam.setPageNum(mPageNum);
        // With a total of 45, pages 1, 2 and 3 bring mTotalLocal to 20, 40 and 45, and the next
        // load-more stops.
        materialErrorParam.setPageSize(20);
        return materialErrorParam;
    }

    @Override
    public void endRefreshing() {
        // A failed load-more steps the page back, so the next pull asks for that page again.
        if (mPageNum > 1) {
            mPageNum--;
        }
        // Both indicators are closed because the caller cannot tell which kind of request ended.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mTotalLocal = 0;
        mPageNum = 1;
        getDataList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true keeps the footer spinning until showErrorList or endRefreshing ends it.
        // After an empty response (total 0), 0 < 0 is false, so the toast shows instead.
        if (mTotalLocal < mTotal) {
            mPageNum++;
            getDataList();
            return true;
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }
}
