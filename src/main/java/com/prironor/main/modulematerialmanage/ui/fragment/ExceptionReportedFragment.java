/*
 * Lists material error records for one fixed status code in a paged, pull-to-refresh RecyclerView,
 * and opens ReportReviewActivity for the tapped row. Loading starts at page 1 from loadFragment or
 * a pull-down, and pulls up at the bottom request the next page. ExceptionReportingPresenter is
 * asked to query, and getMaterialErrorParam hands it the status, page and page size. Replies land
 * in showErrorList, which replaces or appends rows depending on mPageNum. endRefreshing is the
 * failure path that stops the indicators. The three counters are shared state that every one of
 * these methods reads or writes.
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
import com.prironor.main.modulematerialmanage.ui.exception.ReportReviewActivity;

import java.util.List;

/**
 * 异常上报 已上报
 **/
public class ExceptionReportedFragment extends BaseFragment<ExceptionReportingPresenter>
        implements ExceptionReportingContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Fixed status code used both for the query and as the errorStatus extra for the detail
     * screen.
     */
    private static final String errorStatus = "44001";
    private BGARefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private ExceptionReportedAdapter mAdapter;

    /**
     * Server's reported row count from the latest reply; load-more stops once mTotalLocal reaches
     * it.
     */
    private int mTotal = 0;
    /**
     * Count of rows received since paging last restarted at page 1.
     */
    private int mTotalLocal = 0;
    /**
     * Page being requested. Load-more increments it, and endRefreshing steps it back after a
     * failure.
     */
    private int mPageNum = 1;

    /**
     * Reused request object; each getMaterialErrorParam call overwrites its status, page and size.
     */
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

        mRefreshLayout = view.findViewById(R.id.material_refresh_layout);
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(viewHolder);
        viewHolder.setLoadingMoreText("加载中....");

        mRecyclerView = view.findViewById(R.id.material_recycle_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRefreshLayout.setDelegate(this);
        mAdapter = new ExceptionReportedAdapter(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        return true;
    }

    @Override
    protected void initEventAndData() {
        // Only clicks on the row's root view react, sending the tapped bean and status code to the
        // review screen.
        mAdapter.setOnItemChildClickListener((viewGroup, view, position) -> {
            if (view.getId() == R.id.item_exception_reported_root_ll) {
                MaterialErrorBean errorBean = mAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), ReportReviewActivity.class);
                intent.putExtra("errorStatus", errorStatus);
                intent.putExtra("materialErrorBean", errorBean);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void loadFragment() {
        // The counters are reset first so the request is for page 1 and the reply takes the
        // replace branch.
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
    public void showErrorList(List<MaterialErrorBean> materialErrorBeans, int total) {
        // When total is 0, mTotalLocal is left as it was.
        mTotal = total;
        // mTotal has already been overwritten above, so a reply with total 0 on page 2 or later
        // sets it to 0 and ends paging.
        if (total != 0) {
            mTotalLocal += materialErrorBeans.size();
        }
        // mPageNum still holds the page that was requested, which decides between replacing and
        // appending and which indicator to stop.
        if (mPageNum == 1) {
            mAdapter.setData(materialErrorBeans);
            mRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(materialErrorBeans);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public MaterialErrorParam getMaterialErrorParam() {
        materialErrorParam.setErrorStatus(errorStatus);
        materialErrorParam.setPageNum(mPageNum);
        // Fixed page size of 20: a total of 30 needs two pages, with 10 rows on the second.
        materialErrorParam.setPageSize(20);
        return materialErrorParam;
    }

    @Override
    public void endRefreshing() {
        // A failed load-more steps the page back, so the next pull asks for that page again.
        if (mPageNum > 1) {
            mPageNum--;
        }
        // Both indicators are ended, since either a refresh or a load-more may have been in
        // progress.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down drops the paging state and reloads page 1, like loadFragment.
        mTotalLocal = 0;
        mPageNum = 1;
        getDataList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: total 30, page 1 gives mTotalLocal 20, and 20 < 30 so page 2 is fetched. It
        // then reaches 30 and the toast appears. The false return tells BGARefreshLayout that no
        // load-more started.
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
