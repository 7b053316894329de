/*
 * Shows a paged, pull-to-refresh list of material error records for one fixed status code, and
 * opens ReportProcessingActivity when a row is tapped. The first load and each pull-down reset
 * paging to page 1 and ask ExceptionReportingPresenter to query. getMaterialErrorParam packs the
 * current page into the request parameters that the view contract exposes. Results come back
 * through showErrorList and failures through endRefreshing. mPageNum, mTotal and mTotalLocal are
 * shared by these callbacks, and load-more is offered only while the rows received are fewer than
 * the reported total.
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

public class ExceptionProcessingFragment extends BaseFragment<ExceptionReportingPresenter>
        implements ExceptionReportingContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    private BGARefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private ExceptionReportedAdapter mAdapter;
    /**
     * Current page. It is reset to 1 before each fresh load, raised by load-more and lowered again
     * by endRefreshing, and read whenever getMaterialErrorParam builds the request.
     */
    private int mPageNum = 1;
    /**
     * Total row count from the latest showErrorList call; load-more compares against it.
     */
    private int mTotal = 0;
    /**
     * Rows received since the last reset to page 1; together with mTotal it decides whether
     * another page exists.
     */
    private int mTotalLocal = 0;

    /**
     * A single instance created in initPresenter, whose fields are overwritten on every
     * getMaterialErrorParam call.
     */
    private MaterialErrorParam materialErrorParam;
    /**
     * Status code sent with every query and passed on to the detail screen as an extra.
     */
    private static final String errorStatus = "44005";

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
        // Only taps on the row's root layout open the detail screen; the tapped bean and the
        // status code travel as intent extras.
        mAdapter.setOnItemChildClickListener((viewGroup, view, position) -> {
            if (view.getId() == R.id.item_exception_reported_root_ll) {
                MaterialErrorBean errorBean = mAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), ReportProcessingActivity.class);
                intent.putExtra("errorStatus", errorStatus);
                intent.putExtra("materialErrorBean", errorBean);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void loadFragment() {
        // Both counters are reset before getDataList, so the request asks for page 1 and
        // showErrorList replaces the rows instead of appending.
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
        // A zero total leaves mTotalLocal unchanged.
        mTotal = total;
        // mTotal is overwritten even when total is 0, so a later page reporting 0 also sets mTotal
        // to 0 and blocks further load-more.
        if (total != 0) {
            mTotalLocal += materialErrorBeans.size();
        }
        // Page 1 replaces the adapter's rows and stops the pull-down indicator; any later page
        // appends its rows and stops the load-more indicator.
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
        // Page size is fixed at 20; with a total of 45 the list is complete after three pages of
        // 20, 20 and 5 rows.
        materialErrorParam.setPageSize(20);
        return materialErrorParam;
    }

    @Override
    public void endRefreshing() {
        // A failed load-more steps the page back, so the next pull asks for that page again.
        if (mPageNum > 1) {
            mPageNum--;
        }
        // Both indicators are stopped because this callback cannot tell whether a refresh or a
        // load-more was running.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down restarts from page 1 in the same way as the first load.
        mTotalLocal = 0;
        mPageNum = 1;
        getDataList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: with a total of 45, mTotalLocal is 20 after page 1, so page 2 is requested.
        // After page 3 it is 45, so the toast shows instead. Returning false keeps
        // BGARefreshLayout out of its loading-more state.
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
