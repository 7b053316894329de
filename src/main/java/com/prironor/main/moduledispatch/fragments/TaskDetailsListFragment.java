/*
 * Lists the detail rows of one delivery, whose id comes from the fragment arguments, in a
 * RecyclerView inside a BGARefreshLayout. The first load and every pull-to-refresh ask the
 * presenter for the delivery by its id. The presenter's reply arrives in showDeliveryDtlList,
 * which fills the adapter and stops the refresh header. A row's reject button opens
 * DispatchRejectActivity with that row's order and delivery ids.
 */
package com.prironor.main.moduledispatch.fragments;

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
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.adapter.ConfirmationListAdapter;
import com.prironor.main.moduledispatch.contract.TaskDetailsListContract;
import com.prironor.main.moduledispatch.entity.bean.DispatchConfirmListBean;
import com.prironor.main.moduledispatch.entity.param.DispatchConfirmationParam;
import com.prironor.main.moduledispatch.presenter.TaskDetailsListPresenter;
import com.prironor.main.moduledispatch.ui.DispatchRejectActivity;

import java.util.List;

public class TaskDetailsListFragment extends BaseFragment<TaskDetailsListPresenter> implements TaskDetailsListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    private BGARefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private ConfirmationListAdapter mAdapter;
    private DispatchConfirmationParam mParam;

    /**
     * mTotal and mTotalLocal decide whether load-more requests another page; showDeliveryDtlList
     * sets both to the same list size.
     */
    private int mTotal = 0;
    private int mTotalLocal = 0;
    private int mPageNum = 1;
    private boolean   mSignature = false;
    private static final String           SIGNATURE        = "signature";
    private static final int              SIGNATURE_BY_CIG = 100;
    private static final int              SIGNATURE_BY_PIS = 101;
    /**
     * Stays empty when the fragment has no arguments; if arguments exist but lack the key,
     * getString returns null and that null is sent to the presenter.
     */
    private String deliveryId = "";

    @Override
    protected void initPresenter() {
        mPresenter = new TaskDetailsListPresenter(this);
        mParam = new DispatchConfirmationParam();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dispatch_fragment_confirmation_list, container, false);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh resets the counters to the first page before it requests the list again.
        mTotalLocal = 0;
        mPageNum = 1;
        getDataList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Each reply makes the two counts equal, for example 5 rows give 5 and 5, so after any
        // completed load this branch shows the no-more toast.
        if (mTotalLocal < mTotal) {
            mPageNum++;
            getDataList();
        } else {
            ToastUtil.showToast("没有更多了");
        }
        // Returning false tells BGARefreshLayout not to enter its loading-more state, so no footer
        // spinner waits for a reply.
        return false;
    }

    @Override
    protected boolean initView(final View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            deliveryId = arguments.getString("deliveryId");
        }
        mRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.base_include_refreshLayout);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.base_include_recycler);
        // The true argument turns on the load-more footer, whose text is set just below.
        BGANormalRefreshViewHolder holder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(holder);
        holder.setLoadingMoreText("加载中....");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRefreshLayout.setDelegate(this);
        mAdapter = new ConfirmationListAdapter(mRecyclerView, getContext());
        mRecyclerView.setAdapter(mAdapter);
        return true;
    }

    @Override
    protected void initEventAndData() {
        // Loads the list once at start, without waiting for a pull.
        getDataList();
        mAdapter.setOnItemChildClickListener((adapter, childView, position) -> {
            int id = childView.getId();
            // Request code 11 marks this launch when the result comes back; the row is read from
            // the adapter at the clicked position.
            if (id == R.id.item_dispatch_confirm_refuse_tv) {
                DispatchConfirmListBean.DeliveryDtlListBean item = mAdapter.getItem(position);
                Intent intent = new Intent(getContext(), DispatchRejectActivity.class);
                intent.putExtra("orderId", item.getOrderId());
                intent.putExtra("deliveryId", item.getDeliveryId());
                startActivityForResult(intent, 11);
            } else if (id == R.id.item_dispatch_confirm_dispatch_tv) {
                ToastUtil.showToast("派送完成！");
                DispatchConfirmListBean.DeliveryDtlListBean item = mAdapter.getItem(position);
            }
        });
    }

    @Override
    protected void loadFragment() {

    }

    private void getDataList() {
        mPresenter.selectDeliveryHdrByDeliverid(deliveryId);
    }

    @Override
    public void showDeliveryDtlList(List<DispatchConfirmListBean.DeliveryDtlListBean> dataList) {
        // The whole task comes in one reply, so everything there is counts as loaded.
        mTotal = dataList.size();
        mTotalLocal = dataList.size();
        mAdapter.setData(dataList);
        // Stops only the refresh header animation; the loading-more state is left untouched.
        mRefreshLayout.endRefreshing();
    }
}
