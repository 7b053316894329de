/*
 * Shows a paged list of dispatch sub-orders for the query passed in the intent, loading 20 rows
 * per page. Pull-to-refresh, each onResume and refreshList all reload from page 1. Load-more picks
 * the next page from the rows already received. mTotal, the server total, and mTotalLocal, the
 * rows received since the last reload, decide whether any rows remain. Row buttons delete after a
 * confirmation dialog or open TaskOrderCreateActivity in edit mode.
 */
package com.prironor.tms.moduledispatchmanage.ui;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.libdialog.DialogCallback;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.moduledispatchmanage.R;
import com.prironor.tms.moduledispatchmanage.adapter.TaskOrderListAdapter;
import com.prironor.tms.moduledispatchmanage.contract.TaskOrderListContract;
import com.prironor.tms.moduledispatchmanage.entity.TaskOrderListBean;
import com.prironor.tms.moduledispatchmanage.param.TaskOrderListQueryParam;
import com.prironor.tms.moduledispatchmanage.presenter.TaskOrderListPresenter;

import java.util.List;

/**
 * 描述：任务子单列表
 */

public class TaskOrderListActivity extends BaseActivity<TaskOrderListPresenter> implements TaskOrderListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private RecyclerView mRecyclerView;
    private BGARefreshLayout mRefreshLayout;
    private TaskOrderListAdapter mAdapter;
    private TaskOrderListQueryParam mQueryParam;
    /**
     * mTotal is the total from the last response, mTotalLocal counts rows received since the last
     * reload, and mPageNum is the page being requested, where 1 means a reload.
     */
    private int mTotal = 0;
    private int mTotalLocal = 0;
    private int mPageNum = 1;

    @Override
    protected void initPresenter() {
        mPresenter = new TaskOrderListPresenter(this);

        if (getIntent() != null) {
            // This may be null, and getQueryParam then creates an empty query.
            mQueryParam = (TaskOrderListQueryParam) getIntent().getSerializableExtra(TaskOrderListQueryParam.class.getName());
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.act_task_order_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("任务子单列表");

        mRefreshLayout = findViewById(R.id.base_include_refreshLayout);
        mRecyclerView = findViewById(R.id.base_include_recycler);

        mRefreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TaskOrderListAdapter(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also shows changes made in the edit screen when the user
        // returns.
        refreshList();
    }

    @Override
    protected void initEvent() {
        //删除，修改
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            TaskOrderListBean item = mAdapter.getItem(position);
            if (id == R.id.item_task_order_list_delete_btn) {
                // Deletion is by order number, and only after confirmation.
                showDeleteHint(item.getOrderNo());
            } else if (id == R.id.item_task_order_list_modify_btn) {
                Intent intent = new Intent(this, TaskOrderCreateActivity.class);
                // The "orderNo" extra puts TaskOrderCreateActivity into edit mode.
                intent.putExtra("orderNo", item.getOrderNo());
                startActivity(intent);
            }
        });
    }

    private void showDeleteHint(String id) {
        DialogUtil.showSecondDialog(this, "是否确定删除选中信息?", "确定", "取消", new DialogCallback() {
            @Override
            public void confirmClick(Dialog dialog) {
                dialog.dismiss();
                mPresenter.deleteDispatchOrder(id);
            }

            @Override
            public void cancelClick(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    private void requestData() {
        if (mPresenter != null) {
            mPresenter.queryDispatchOrderListByCondition();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-to-refresh resets paging so the response replaces the list.
        mPageNum = 1;
        mTotalLocal = 0;
        requestData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: with mTotal 45 and mTotalLocal 40, page 40/20+1 = 3 is requested for the last 5
        // rows. Once they arrive mTotalLocal is 45 and loading stops.
        if (mTotalLocal < mTotal) {
            // The page follows the rows loaded, so a page that failed is asked for again.
            mPageNum = mTotalLocal / 20 + 1;
            requestData();
            // Page 1 (after a failed reload) replaces the list and starts no load-more state.
            return mPageNum > 1;
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    public void endRefreshing() {
        // Ends whichever animation matches the page that was requested.
        if (mPageNum == 1) {
            mRefreshLayout.endRefreshing();
        } else {
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public TaskOrderListQueryParam getQueryParam() {
        if (mQueryParam == null) {
            mQueryParam = new TaskOrderListQueryParam();
        }
        // Each call writes the current page and a fixed size of 20 into the same query object. The
        // size must match the 20 used in onBGARefreshLayoutBeginLoadingMore.
        mQueryParam.setPageNum(mPageNum);
        mQueryParam.setPageSize(20);
        return mQueryParam;
    }

    @Override
    public void showDispatchOrderList(List<TaskOrderListBean> list, int total) {
        // The total is always taken. A total of 0 leaves the loaded count unchanged.
        mTotal = total;
        if (total != 0) {
            mTotalLocal += list.size();
        }
        // Page 1 replaces the adapter data, and later pages are appended.
        if (mPageNum == 1) {
            mAdapter.setData(list);
            mRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(list);
            mRefreshLayout.endLoadingMore();
        }
        // Checked after the update, so the empty hint appears only when the whole list is empty.
        if (mAdapter.getData().size() == 0) {
            ToastUtil.showToast("暂无数据！");
        }
    }

    @Override
    public void refreshList() {
        // Same reset as pull-to-refresh, exposed through the view contract.
        mPageNum = 1;
        mTotalLocal = 0;
        requestData();
    }
}
