/*
 * A paged order list for the query handed over in the Intent, with pull-to-refresh and load-more.
 * The presenter reads the query through getBeeOrderManageQueryParam, which stamps the current page
 * on it, and returns rows through showBeeOrderManageList. Resuming the screen, pulling to refresh
 * and any successful row action restart at page 1. Load-more derives the next page from the rows
 * counted so far. Row buttons open the details screen, cancel an order, start a payment or query
 * the payment status.
 */
package com.prironor.tms.main.modulejumeng.order.ui.manage;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prironor.libdialog.DialogCallback;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.main.modulejumeng.R;
import com.prironor.tms.main.modulejumeng.order.adapter.BeeOrderManageListAdapter;
import com.prironor.tms.main.modulejumeng.order.bean.BeeOrderManageBean;
import com.prironor.tms.main.modulejumeng.order.bean.param.BeeOrderManageQueryParam;
import com.prironor.tms.main.modulejumeng.order.contract.BeeOrderManageListContract;
import com.prironor.tms.main.modulejumeng.order.presenter.BeeOrderManageListPresenter;
import com.prironor.tms.main.modulejumeng.order.ui.BeeOrderDetailsActivity;

import java.util.List;

public class BeeOrderManageListActivity extends BaseActivity<BeeOrderManageListPresenter> implements BeeOrderManageListContract.View,
        BGARefreshLayout.BGARefreshLayoutDelegate {
    private BeeOrderManageListAdapter mOrderListAdapter;
    private RecyclerView mRecycleView;
    private BGARefreshLayout mOrderRefreshLayout;
    private BeeOrderManageQueryParam mIntentParam;
    /**
     * The page size is set back to 10 before every request, so it never changes.
     */
    private int mPageSize = 10;//每页数据量
    private int mPageNum = 1;//页数
    /**
     * Holds the rows already counted when load-more starts; it only grows in
     * onBGARefreshLayoutBeginLoadingMore.
     */
    private int mTotalSize; // 加载的数据总数量
    /**
     * Set to zero once it has been added to mTotalSize, so a request that returns nothing adds no
     * rows.
     */
    private int mDataSize; // 记录每次请求返回的数据数量
    private int mTotal;//数据总量

    @Override
    protected void initPresenter() {
        mPresenter = new BeeOrderManageListPresenter(this);
        if (getIntent() != null) {
            // The key matches the one BeeOrderManageQueryActivity uses when it starts this screen.
            mIntentParam = (BeeOrderManageQueryParam) getIntent().getSerializableExtra(BeeOrderManageQueryParam.class.getName());
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_bee_order_manage_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("蜂羽订单管理");
        mToolbarOptionIv.setVisibility(View.VISIBLE);
        mToolbarOptionTv.setVisibility(View.GONE);
        mRecycleView = findViewById(R.id.order_recycle_view);
        mOrderRefreshLayout = findViewById(R.id.order_refresh_layout);

        mRecycleView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        mOrderRefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mOrderRefreshLayout.setRefreshViewHolder(refreshViewHolder);

        refreshViewHolder.setLoadingMoreText("加载中....");

        mOrderListAdapter = new BeeOrderManageListAdapter(mRecycleView);
        mRecycleView.setAdapter(mOrderListAdapter);
    }

    private void requestData() {
        mPresenter.queryOrderList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, including the first, means coming back from the details
        // screen shows current data.
        refreshData();
    }

    /**
     * Resets the counters before requesting, so the reply is treated as page 1 and replaces the
     * list.
     */
    private void refreshData() {
        mPageNum = 1;
        mPageSize = 10;
        mTotalSize = 0;
        requestData();
    }

    @Override
    protected void initEvent() {
        mOrderListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int viewId = view.getId();
            // Each branch below acts on this row's order number.
            BeeOrderManageBean orderManageBean = mOrderListAdapter.getItem(position);
            if (viewId == R.id.item_order_manage_list_root_ll) {
                Intent intent = new Intent(getContext(), BeeOrderDetailsActivity.class);
                intent.putExtra("orderNumber", orderManageBean.getOrderNumber());
                startActivity(intent);
            } else if (viewId == R.id.item_order_manage_list_cancel_order_btn) {
                // Only the actions that call the presenter have the fast-click guard; opening
                // details does not.
                if (ViewUtil.isFastClick()) {
                    return;
                }
                mPresenter.cancelOrder(orderManageBean.getOrderNumber());
            } else if (viewId == R.id.item_order_manage_list_launch_pay_btn) {
                if (ViewUtil.isFastClick()) {
                    return;
                }
                mPresenter.launchOrderPay(orderManageBean.getOrderNumber());
            } else if (viewId == R.id.item_order_manage_list_synchronize_pay_btn) {
                if (ViewUtil.isFastClick()) {
                    return;
                }
                mPresenter.queryPayStatus(orderManageBean.getOrderNumber());
            }
        });
        mToolbarOptionIv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            finish();
        });
    }

    @Override
    public BeeOrderManageQueryParam getBeeOrderManageQueryParam() {
        // The same intent object is changed and returned each time, and only its page fields
        // differ between requests.
        mIntentParam.setPageNum(mPageNum);
        mIntentParam.setPageSize(mPageSize);
        return mIntentParam;
    }

    @Override
    public void showBeeOrderManageList(List<BeeOrderManageBean> list, int totalCount) {
        // These are stored before branching because the next load-more needs both of them.
        mDataSize = list.size();
        mTotal = totalCount;
        // Page 1 replaces the adapter data and stops the pull spinner, while later pages append
        // rows and stop the load-more footer.
        if (mPageNum == 1) {
            mOrderListAdapter.setData(list);
            mOrderRefreshLayout.endRefreshing();
            // An empty first page shows a dialog instead of a blank list.
            if (mTotal == 0 || list.size() == 0) {
                showNullDataHint();
            }
        } else {
            mOrderListAdapter.addMoreData(list);
            mOrderRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void operationSuccess() {
        // A successful cancel or payment action reloads from page 1, so row states shown stay
        // current.
        refreshData();
    }

    private void showNullDataHint() {
        // The dialog has only an OK label and a null second label, and both callbacks simply
        // dismiss it.
        DialogUtil.createSecondDialog(this,
                "未查询到列表数据！",
                "OK",
                null,
                new DialogCallback() {
                    @Override
                    public void confirmClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void cancelClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            mPageNum = 1;
            mPageSize = 10;
            requestData();
            mTotalSize = 0;
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            // Without a network the spinner is stopped at once, so it does not hang.
            mOrderRefreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            // For example, with 25 rows in total: after page 1 returns 10, the count becomes 10
            // and the page becomes 10/10+1=2. After page 2 it is 20 and page 3. After page 3
            // returns 5, the count is 25, which is not below the total, so the "no more data"
            // toast appears.
            mPageSize = 10;
            mTotalSize += mDataSize;
            mDataSize = 0;
            // The last page is counted once and the page follows the rows counted, so a page that
            // failed is asked for again.
            mPageNum = mTotalSize / mPageSize + 1;
            // When every row is counted, the method reaches the final return false.
            if (mTotal > mTotalSize) {
                requestData();
                // Page 1 (after a failed reload) replaces the list and starts no load-more state.
                return mPageNum > 1;
            } else {
                ToastUtil.showToast("没有更多数据了");
            }
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            mOrderRefreshLayout.endLoadingMore();
        }
        return false;
    }

    @Override
    public void endRefreshing() {
        // The presenter calls this to stop the indicator that matches the current page,
        // pull-refresh for page 1 and load-more for the rest.
        if (mPageNum == 1) {
            mOrderRefreshLayout.endRefreshing();
        } else {
            mOrderRefreshLayout.endLoadingMore();
        }
    }

    @Override
    protected void onDestroy() {
        // Both references are dropped after the base class has run its own teardown.
        super.onDestroy();
        if (mOrderListAdapter != null) {
            mOrderListAdapter = null;
        }
        if (mPresenter != null) {
            mPresenter = null;
        }
    }
}
