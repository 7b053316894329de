/*
 * Shows a pull-to-refresh, paged list of renounce orders for status code "18702", where rows can
 * be cancelled, submitted for audit or opened. loadFragment, a pull or load-more sets mPageNum and
 * mTotalLocal before each call to the presenter. getRenounceOrderParam supplies the page, page
 * size 20 and the status for the query. showRenounceOrderList replaces the rows when mPageNum is 1
 * and appends them otherwise. Coming back from any screen opened with request code 2011 reloads
 * from the first page.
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

public class RenounceCanceledFragment extends BaseFragment<RenounceAppliedPresenter>
    implements RenounceAppliedContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Single instance kept in a static field and reused by getInstance, together with its counters
     * and adapter.
     */
    private static RenounceCanceledFragment mInstance;
    private BGARefreshLayout mRefreshLayout;
    private RenounceOrderAdapter mAdapter;
    /**
     * Page requested next, counted from 1; reset by a pull or a 2011 return and raised by
     * load-more.
     */
    private int mPageNum = 1;
    private int mTotal = 0;
    /**
     * Rows received since the last reset, weighed against mTotal to allow or refuse load-more.
     */
    private int mTotalLocal = 0;

    /**
     * Checks for null outside the lock for speed, then again under the class lock, so two
     * concurrent first calls still build only one fragment.
     */
    public static RenounceCanceledFragment getInstance() {
        if (mInstance == null) {
            synchronized (RenounceCanceledFragment.class) {
                if (mInstance == null) {
                    mInstance = new RenounceCanceledFragment();
                }
            }
        }
        return mInstance;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.renounce_fragment_renounce_canceled, container, false);
    }

    protected void initPresenter() {
        // Creates this fragment's presenter around the fragment as its view.
        mPresenter = new RenounceAppliedPresenter(this);
    }

    @Override
    protected boolean initView(View view) {
        // Sets this fragment as the refresh layout's delegate, which routes pulls and load-more to
        // the callbacks below. The adapter made here holds the rows that showRenounceOrderList
        // sets or extends.
        mRefreshLayout = view.findViewById(R.id.rencounceCanceled_refreshLayout);
        RecyclerView mRecyclerView = view.findViewById(R.id.rencounceCanceled_recyclerView);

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
            // The child view's id chooses the action on the row at position; any other id falls
            // through with no effect.
            int viewId = view.getId();
            if (viewId == R.id.item_renounce_order_cancelApply_btn) {
                // 点击取消申请按钮
                mPresenter.cancelApply(mAdapter.getItem(position).getRenounceId());
            } else if (viewId == R.id.item_renounce_order_audit_btn) {
                // 提交审核按钮
                mPresenter.auditRenounceOrder(mAdapter.getItem(position).getRenounceId());
            } else if (viewId == R.id.item_renounce_order_root_layout) {
                // Passes this list's status code and the row's renounce id to the order screen
                // under class-name keys. Request code 2011 brings a reload in onActivityResult.
                Intent intent = new Intent(getActivity(), RenounceOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(RenounceStatus.class.getName(), "18702");
                bundle.putString(RenounceOrderBean.class.getName(), mAdapter.getItem(position).getRenounceId());
                intent.putExtras(bundle);
                startActivityForResult(intent, 2011);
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
        // Clearing both counters first makes the reply replace the list and restarts the row
        // count.
        mTotalLocal = 0;
        mPageNum = 1 ;
        // 刷新下列订单列表
        mPresenter.getRenounceAppliedOrderList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // A further page is fetched only if fewer rows than the total have arrived. Example: total
        // 20 after one full page gives 20 < 20 false, so the toast shows and no request is made.
        // true tells the layout a load has started, false that none has.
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
        // A new query each call, carrying the current page and this list's fixed status code.
        SelectRenounceOrderParam mParam = new SelectRenounceOrderParam();
        // 设置订单状态
        mParam.setRenounceStatus("18702");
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
        // The first page replaces rows and ends the pull indicator; any later page appends and
        // ends the load-more indicator.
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
        // Ends both indicators; above page 1 it steps mPageNum back so a repeat load-more asks for
        // the same page, and mTotalLocal stays unchanged.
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
            // Reloads on any result code, including a cancel, starting again from page 1.
            case 2011:
                // With the page reset to 1, the next reply replaces the current rows.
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
