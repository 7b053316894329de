/*
 * Shows a paged list of department payment headers, queried with a filter object that the starting
 * screen passes in the Intent extras. Each page request reuses that object with the module set to
 * "payInAudit" and the current page. The audit and add-payment buttons on a row both open
 * DeptPaymentDetailActivity for that payment, while cancel-audit goes to the presenter. Paging
 * follows the same scheme of requested page, server total and loaded count, and it restarts from
 * page 1 when the detail screen returns.
 */
package com.prironor.tms.moduledeptpayment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.moduledeptpayment.R;
import com.prironor.tms.moduledeptpayment.adapter.DeptPaymentListAdapter;
import com.prironor.tms.moduledeptpayment.contract.DeptPaymentListContract;
import com.prironor.tms.moduledeptpayment.entity.bean.DeptPaymentBean;
import com.prironor.tms.moduledeptpayment.entity.param.SelectPaymentDeptHdrListParam;
import com.prironor.tms.moduledeptpayment.presenter.DeptPaymentListPresenter;

import java.util.List;

public class DeptPaymentListActivity extends BaseActivity<DeptPaymentListPresenter> implements DeptPaymentListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout            mRefreshLayout;
    private DeptPaymentListAdapter mAdapter;

    private SelectPaymentDeptHdrListParam mSelectPaymentDeptHdrListParam;

    private int mPageNum    = 1;
    private int mTotal      = 0;
    private int mTotalLocal = 0;

    @Override
    protected void initPresenter() {
        mPresenter = new DeptPaymentListPresenter(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The filter is set only when extras exist. selectPaymentDeptHdrListParam calls
            // methods on it directly, so the caller must supply it under the class-name key.
            mSelectPaymentDeptHdrListParam = (SelectPaymentDeptHdrListParam) bundle.getSerializable(SelectPaymentDeptHdrListParam.class.getName());
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_dept_payment_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("部门回款单");
        mRefreshLayout = findViewById(R.id.deptPaymentList_refreshLayout);

        // 刷新控件
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        RecyclerView mRecyclerView = findViewById(R.id.deptPaymentList_recyclerView);
        LinearLayoutManager deptPaymentLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(deptPaymentLayoutManager);
        mAdapter = new DeptPaymentListAdapter(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);

        // The first load runs with mPageNum at 1, so showListView replaces the adapter data.
        mPresenter.selectDeptPaymentList();
    }

    @Override
    protected void initEvent() {
        mRefreshLayout.setDelegate(this);
        // One listener serves every child button of a row; the clicked view's id decides the
        // action, and any other id does nothing.
        mAdapter.setOnItemChildClickListener((parent, view, position) -> {
            if (R.id.item_dept_payment_list_audit_btn == view.getId()) {
                Intent intent = new Intent(getBaseContext(), DeptPaymentDetailActivity.class);
                // Audit and add-payment open the same detail screen, where each action button is
                // shown or hidden by permission. Both use request 2011 so the list reloads on
                // return.
                intent.putExtra(DeptPaymentBean.class.getName(), mAdapter.getItem(position).getPaymentId());
                startActivityForResult(intent, 2011);
            } else if (R.id.item_dept_payment_list_cancelAudit_btn == view.getId()) {
                // Only the payment id of the tapped row is passed, read from the adapter at the
                // clicked position.
                mPresenter.cancelAudit(mAdapter.getItem(position).getPaymentId());
            } else if (R.id.item_dept_payment_list_addPayment_btn == view.getId()) {
                Intent intent = new Intent(getBaseContext(), DeptPaymentDetailActivity.class);
                intent.putExtra(DeptPaymentBean.class.getName(), mAdapter.getItem(position).getPaymentId());
                startActivityForResult(intent, 2011);
            }
        });
    }

    @Override
    public SelectPaymentDeptHdrListParam selectPaymentDeptHdrListParam() {
        // The same filter object is changed and returned on every call, so the fields passed in
        // the extras are kept while the module, page and size of 20 are overwritten.
        mSelectPaymentDeptHdrListParam.setModule("payInAudit");
        mSelectPaymentDeptHdrListParam.setPageNum(mPageNum);
        mSelectPaymentDeptHdrListParam.setPageSize(20);
        return mSelectPaymentDeptHdrListParam;
    }

    @Override
    public void showListView(List<DeptPaymentBean> data, int total) {
        // Every response overwrites mTotal, and rows are counted only when total is nonzero. Page
        // 1 replaces the data and stops the refresh indicator; later pages append and stop the
        // load-more indicator.
        mTotal = total;
        if (total != 0) {
            mTotalLocal = mTotalLocal + data.size();
        }

        if (mPageNum == 1) {
            mAdapter.setData(data);
            mRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(data);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void endRefreshing() {
        mRefreshLayout.endRefreshing();
        // Steps back the page that load-more advanced, so the next attempt asks for that page
        // again; both indicators are stopped.
        if (mPageNum > 1) {
            mPageNum--;
        }
        mRefreshLayout.endLoadingMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clears the loaded count along with the page, so a full reload is counted from zero.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.selectDeptPaymentList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // For example, after 20 of 45 rows mPageNum becomes 2 and true is returned; once 45 of 45
        // are loaded, the toast shows and false tells the layout nothing is loading.
        if (mTotalLocal < mTotal) {
            mPageNum++;
            mPresenter.selectDeptPaymentList();
            return true;
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload runs for any result code that comes back under request 2011, including a
        // cancelled detail screen.
        if (requestCode == 2011){
            mTotalLocal = 0;
            mPageNum = 1;
            mPresenter.selectDeptPaymentList();
        }
    }

    @Override
    public Context getContext() {
        // Returns the activity itself; initView uses it for the refresh holder and the layout
        // manager.
        return this;
    }
}
