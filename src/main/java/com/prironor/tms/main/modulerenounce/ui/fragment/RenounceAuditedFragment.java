/*
 * Shows a pull-to-refresh, paged list of renounce orders for status code "18704", where a row can
 * be cancelled, submitted for audit, opened or printed. Pulls, load-more and loadFragment adjust
 * mPageNum and mTotalLocal and then call the presenter. getRenounceOrderParam turns the current
 * page into each query with page size 20. showRenounceOrderList then replaces the rows on page 1
 * or appends them on later pages. A return from any screen opened with request code 2011 starts
 * the list again from page 1.
 */
package com.prironor.tms.main.modulerenounce.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class RenounceAuditedFragment extends BaseFragment<RenounceAppliedPresenter>
    implements RenounceAppliedContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Shared instance returned by getInstance, so every caller gets the same list state.
     */
    private static RenounceAuditedFragment mInstance;
    private BGARefreshLayout mRefreshLayout;
    private RenounceOrderAdapter mAdapter;
    /**
     * 1-based page for the next query; load-more raises it, while a pull or a return from a 2011
     * screen sets it back to 1.
     */
    private int mPageNum = 1;
    private int mTotal = 0;
    /**
     * Running count of rows received since page 1, checked against mTotal before another page is
     * requested.
     */
    private int mTotalLocal = 0;

    /**
     * Lazily creates the fragment once. The second null check, made under the class lock, keeps
     * two racing callers from each building an instance.
     */
    public static RenounceAuditedFragment getInstance() {
        if (mInstance == null) {
            synchronized (RenounceAuditedFragment.class) {
                if (mInstance == null) {
                    mInstance = new RenounceAuditedFragment();
                }
            }
        }
        return mInstance;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.renounce_fragment_renounce_audited, container, false);
    }

    protected void initPresenter() {
        // Pairs the fragment with a presenter constructed around this view.
        mPresenter = new RenounceAppliedPresenter(this);
    }

    @Override
    protected boolean initView(View view) {
        // The refresh layout delegates pulls and load-more to this fragment. The adapter created
        // below is the one showRenounceOrderList later sets or extends.
        mRefreshLayout = view.findViewById(R.id.rencounceAudited_refreshLayout);
        RecyclerView mRecyclerView = view.findViewById(R.id.rencounceAudited_recyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        mRefreshLayout.setDelegate(this);

        // 设置下拉刷新和上拉加载更多的风格
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);

        // 自定义加载更多文案
        refreshViewHolder.setLoadingMoreText("加载中....");
        mAdapter = new RenounceOrderAdapter(mRecyclerView);
        // 设置适配器
        mRecyclerView.setAdapter(mAdapter);
        return true;
    }

    @Override
    protected void initEventAndData() {
        //点击事件
        mAdapter.setOnItemChildClickListener((parent, view, position) -> {
            // The clicked child's id selects the action on the row at position; ids not listed
            // here are ignored.
            int viewId = view.getId();
            if (viewId == R.id.item_renounce_order_cancelApply_btn) {
                // 点击取消申请按钮
                mPresenter.cancelApply(mAdapter.getItem(position).getRenounceId());
            } else if (viewId == R.id.item_renounce_order_audit_btn) {
                // 提交审核按钮
                mPresenter.auditRenounceOrder(mAdapter.getItem(position).getRenounceId());
            } else if (viewId == R.id.item_renounce_order_root_layout) {
                // Opens the order screen with this list's status code and the row's renounce id
                // under class-name keys. Request code 2011 makes onActivityResult reload the list
                // on return.
                Intent intent = new Intent(getActivity(), RenounceOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(RenounceStatus.class.getName(), "18704");
                bundle.putString(RenounceOrderBean.class.getName(), mAdapter.getItem(position).getRenounceId());
                intent.putExtras(bundle);
                startActivityForResult(intent, 2011);
            } else if (viewId == R.id.item_renounce_order_print_btn) {
                // Printing is keyed by the row's order number, unlike the other actions, which
                // pass the renounce id.
                mPresenter.print(mAdapter.getItem(position).getRenounceOrderNo());
            }
        });
    }

    @Override
    protected void loadFragment() {
        // 查询订单列表
        mPresenter.getRenounceAppliedOrderList();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Counters are cleared first, so the reply is treated as page 1 and replaces the list.
        mTotalLocal = 0;
        mPageNum = 1 ;
        // 刷新下列订单列表
        mPresenter.getRenounceAppliedOrderList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Asks for the next page only while received rows trail the total. Example: total 30 and
        // one page of 20 gives 20 < 30, so page 2 loads; afterwards 30 is not < 30, so the toast
        // shows instead. true reports a load under way to the refresh layout, false reports none.
        if(mTotalLocal < mTotal){
            mPageNum++;
            // 刷新下列订单列表
            mPresenter.getRenounceAppliedOrderList();
            return true;
        }else{
            ToastUtil.showToast("没有更多了");

        }
        return false;
    }

    @Override
    public SelectRenounceOrderParam getRenounceOrderParam() {
        // Each call builds a new query from the current page; the status code is fixed for this
        // list.
        SelectRenounceOrderParam mParam = new SelectRenounceOrderParam();
        // 设置订单状态
        mParam.setRenounceStatus("18704");
        mParam.setPageNum(mPageNum);
        mParam.setPageSize(20);
        return mParam;
    }
    @Override
    public void showRenounceOrderList(List<RenounceOrderBean> orderList, int tatal) {
        // The total is always taken; rows are counted only when the total is not 0.
        mTotal = tatal;
        if(tatal != 0){
            mTotalLocal += orderList.size();
        }
        // Page 1 replaces rows and stops the pull indicator; later pages append and stop the
        // load-more indicator.
        if(mPageNum == 1){
            mAdapter.setData(orderList);
            mRefreshLayout.endRefreshing();
        }else {
            mAdapter.addMoreData(orderList);
            mRefreshLayout.endLoadingMore();
        }

    }

    @Override
    public void endRefreshing() {
        // Stops both indicators and, past page 1, moves mPageNum back one so the next load-more
        // repeats that page; the row count is not touched.
        mRefreshLayout.endRefreshing();
        if (mPageNum > 1) {
            mPageNum--;
        }
        mRefreshLayout.endLoadingMore();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            // Any result code triggers a reload from the first page.
            case 2011:
                // Resetting the page makes the next reply replace the list instead of extending
                // it.
                mTotalLocal = 0;
                mPageNum = 1;
                // 刷新列表
                mPresenter.getRenounceAppliedOrderList();
                break;
            default:
                break;
        }
    }
}
