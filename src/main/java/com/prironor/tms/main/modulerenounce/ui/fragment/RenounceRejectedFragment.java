/*
 * Shows a paged, pull-to-refresh list of renounce orders queried with status "18703", and lets
 * each row be withdrawn, sent for audit or opened in RenounceOrderActivity. Every load goes
 * through mPresenter.getRenounceAppliedOrderList(). getRenounceOrderParam supplies the status, the
 * current page and a page size of 20. Results come back through showRenounceOrderList, and
 * failures or stops come back through endRefreshing. mPageNum, mTotal and mTotalLocal are shared
 * by these callbacks. Pull-down refresh and a return from the detail screen both reset the page to
 * 1 and the row count to 0 before reloading.
 */
package com.prironor.tms.main.modulerenounce.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.entity.dicts.RenounceStatus;
import com.prironor.tms.main.modulerenounce.R;
import com.prironor.tms.main.modulerenounce.adapter.RenounceOrderAdapter;
import com.prironor.tms.main.modulerenounce.contract.RenounceAppliedContract;
import com.prironor.tms.main.modulerenounce.entity.bean.RenounceOrderBean;
import com.prironor.tms.main.modulerenounce.entity.param.SelectRenounceOrderParam;
import com.prironor.tms.main.modulerenounce.presenter.RenounceAppliedPresenter;
import com.prironor.tms.main.modulerenounce.ui.activity.RenounceOrderActivity;

import java.util.List;

public class RenounceRejectedFragment extends BaseFragment<RenounceAppliedPresenter>
        implements RenounceAppliedContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Single shared instance, created lazily by getInstance.
     */
    private static RenounceRejectedFragment mInstance = null;

    private BGARefreshLayout mRefreshLayout;

    private RenounceOrderAdapter mAdapter;

    /**
     * 1-based page asked for next. Load-more raises it, endRefreshing lowers it again, and refresh
     * or a detail return sets it back to 1.
     */
    private int mPageNum = 1;

    /**
     * Total row count reported by the latest response, used as the ceiling for load-more.
     */
    private int mTotal = 0;

    /**
     * Rows received since the last reset; load-more stops once this reaches mTotal.
     */
    private int mTotalLocal = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.renounce_fragment_renounce_rejected, container, false);
        return view;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RenounceAppliedPresenter(this);
    }

    @Override
    protected boolean initView(View view) {
        mRefreshLayout = view.findViewById(R.id.rencounceRejected_refreshLayout);
        RecyclerView mRecyclerView = view.findViewById(R.id.rencounceRejected_recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mRefreshLayout.setDelegate(this);
        // The true argument turns on the load-more footer that triggers
        // onBGARefreshLayoutBeginLoadingMore.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        mAdapter = new RenounceOrderAdapter(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);

        return true;
    }

    @Override
    protected void initEventAndData() {
        // A single child-click listener dispatches by view id: the withdraw button, the audit
        // button, or a tap on the row's root layout.
        mAdapter.setOnItemChildClickListener((ViewGroup parent, View childView, int position) -> {
            if (childView.getId() == R.id.item_renounce_order_cancelApply_btn) {
                // 撤回申请
                RenounceOrderBean renounceOrderBean = mAdapter.getItem(position);
                mPresenter.cancelApply(renounceOrderBean.getRenounceId());
            } else if (childView.getId() == R.id.item_renounce_order_audit_btn){
                // 申请审核
                RenounceOrderBean renounceOrderBean = mAdapter.getItem(position);
                mPresenter.auditRenounceOrder(renounceOrderBean.getRenounceId());
            } else if (childView.getId() == R.id.item_renounce_order_root_layout) {
                Intent intent = new Intent(getActivity(), RenounceOrderActivity.class);
                Bundle bundle = new Bundle();
                // Both extras are keyed by class name. Request code 2011 is the one
                // onActivityResult matches to reload the list.
                bundle.putString(RenounceStatus.class.getName(), "18703");
                bundle.putString(RenounceOrderBean.class.getName(), mAdapter.getItem(position).getRenounceId());
                intent.putExtras(bundle);
                startActivityForResult(intent, 2011);
            }
        });
    }

    @Override
    protected void loadFragment() {
        // The first load uses the field defaults, so it asks for page 1.
        mPresenter.getRenounceAppliedOrderList();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The counter is cleared before the request, so the page-1 reply starts the count again
        // instead of adding to old rows.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getRenounceAppliedOrderList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: with mTotal 45, pages 1 and 2 give mTotalLocal 40, and 40 < 45 asks for page 3.
        // After that 45 = 45, so the toast shows and false is returned, which refuses the
        // load-more.
        if (mTotalLocal < mTotal) {
            mPageNum++;
            mPresenter.getRenounceAppliedOrderList();
            // Returning true keeps the footer loading until showRenounceOrderList or endRefreshing
            // ends it.
            return true;
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    public SelectRenounceOrderParam getRenounceOrderParam() {
        SelectRenounceOrderParam param = new SelectRenounceOrderParam();
        param.setRenounceStatus("18703");
        param.setPageNum(mPageNum);
        param.setPageSize(20);
        return param;
    }

    @Override
    public void showRenounceOrderList(List<RenounceOrderBean> renounceOrderList, int total) {
        // The total is always taken, and rows are counted only when it is not 0. While mTotal is
        // 0, load-more never requests a page.
        mTotal = total;
        if (total != 0) {
            mTotalLocal += renounceOrderList.size();
        }
        // 设置数据并刷新
        if (mPageNum == 1) {
            // Page 1 replaces the adapter data and closes the pull-down header. Any later page is
            // appended and closes the load-more footer.
            mAdapter.setData(renounceOrderList);
            mRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(renounceOrderList);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void endRefreshing() {
        mRefreshLayout.endRefreshing();
        // Stepping the page back means the next load-more asks again for the page that did not
        // arrive. For example, a failed page 3 sets mPageNum to 2, and the next load-more requests
        // 3 again.
        if (mPageNum > 1) {
            mPageNum--;
        }
        mRefreshLayout.endLoadingMore();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2011:
                // Reloads from page 1 for any result code, with the row count started again.
                mTotalLocal = 0;
                mPageNum = 1;
                mPresenter.getRenounceAppliedOrderList();
                break;
            default:break;
        }
    }

    /**
     * Double-checked lazy creation under the class lock, so every call returns the same fragment
     * object.
     */
    public static RenounceRejectedFragment getInstance(){
        if (mInstance == null){
            synchronized (RenounceRejectedFragment.class){
                if (mInstance == null){
                    mInstance = new RenounceRejectedFragment();
                }
            }
        }
        return mInstance;
    }
}
