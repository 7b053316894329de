/*
 * Paged, pull-to-refresh list of material error records for one fixed status code, shown through
 * ExceptionRevokedAdapter. A tapped row opens ReportReviewActivity. A fresh load or a pull-down
 * starts at page 1, and pulling up at the bottom asks for the next page while fewer rows than the
 * reported total have arrived. ExceptionReportingPresenter runs the query, with
 * getMaterialErrorParam supplying status, page and page size. Answers reach showErrorList, and
 * failures reach endRefreshing. Unlike a plain overwrite, a zero total here only resets mTotal
 * when it arrives for page 1, so an empty later page leaves paging state intact.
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
import com.prironor.main.modulematerialmanage.adapter.ExceptionRevokedAdapter;
import com.prironor.main.modulematerialmanage.contract.ExceptionReportingContract;
import com.prironor.main.modulematerialmanage.entity.MaterialErrorBean;
import com.prironor.main.modulematerialmanage.param.MaterialErrorParam;
import com.prironor.main.modulematerialmanage.presenter.ExceptionReportingPresenter;
import com.prironor.main.modulematerialmanage.ui.exception.ReportReviewActivity;

import java.util.List;

/**
 * 异常上报 已撤回
 **/
public class ExceptionRevokedFragment extends BaseFragment<ExceptionReportingPresenter>
        implements ExceptionReportingContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    private BGARefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private ExceptionRevokedAdapter mAdapter;
    /**
     * Last non-zero total reported, or 0 after a page-1 reply with total 0.
     */
    private int mTotal = 0;
    /**
     * Rows received since paging restarted; compared with mTotal to allow load-more.
     */
    private int mTotalLocal = 0;
    /**
     * Page to request next, moved up by load-more and back down by endRefreshing.
     */
    private int mPageNum = 1;

    /**
     * Created once in initPresenter and refilled by every getMaterialErrorParam call.
     */
    private MaterialErrorParam materialErrorParam;
    /**
     * Status code sent with each query and forwarded to the review screen.
     */
    private static final String errorStatus = "44002";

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
        mAdapter = new ExceptionRevokedAdapter(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        return true;
    }

    @Override
    protected void initEventAndData() {
        // Reacts only to the row's root layout, passing the tapped bean and status code as extras.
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
        // Resetting before the request makes it ask for page 1 and makes the reply replace the
        // list.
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
        // On page 1 a total of 0 clears mTotal; on later pages it changes neither counter.
        if (total != 0) {
            mTotal = total;
            mTotalLocal += materialErrorBeans.size();
        } else if (mPageNum == 1) {
            mTotal = 0;
        }
        // The page that was requested picks replace or append and which indicator to stop.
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
        // Page size is fixed at 20, so a total of 45 needs three pages.
        materialErrorParam.setPageSize(20);
        return materialErrorParam;
    }

    @Override
    public void endRefreshing() {
        // A failed load-more steps the page back, so the next pull asks for that page again.
        if (mPageNum > 1) {
            mPageNum--;
        }
        // Stops both indicators because it is not known which one was running.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down restarts paging at page 1, matching loadFragment.
        mTotalLocal = 0;
        mPageNum = 1;
        getDataList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With total 45, page 1 leaves mTotalLocal at 20, so page 2 is fetched. Once it reaches 45
        // the toast shows and false keeps BGARefreshLayout from entering loading-more.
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
