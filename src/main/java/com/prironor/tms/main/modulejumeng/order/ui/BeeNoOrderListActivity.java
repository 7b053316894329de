/*
 * Pages through a list of orders not yet placed, with pull-to-refresh and load-more, twenty rows
 * per request. initView builds the list and starts the first load through refreshData.
 * getQueryParam supplies the page request, and showBeeOrderList takes rows back: it replaces the
 * list when mPageNum is 1 and appends otherwise. mPageNum, mTotal and mTotalLocal are shared by
 * these callbacks, so refreshData resets them before each reload, and endRefreshing uses mPageNum
 * to stop whichever indicator is running. Rows and the bottom button open the order screen or a
 * tracking page.
 */
package com.prironor.tms.main.modulejumeng.order.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.main.modulejumeng.R;
import com.prironor.tms.main.modulejumeng.bean.OrderBean;
import com.prironor.tms.main.modulejumeng.order.adapter.BeeNoOrderListAdapter;
import com.prironor.tms.main.modulejumeng.order.bean.param.BeeOrderQueryParam;
import com.prironor.tms.main.modulejumeng.order.contract.BeeNoOrderListContract;
import com.prironor.tms.main.modulejumeng.order.presenter.BeeNoOrderListPresenter;

import java.util.List;

/**
 * 未下单列表
 */

public class BeeNoOrderListActivity extends BaseActivity<BeeNoOrderListPresenter> implements BeeNoOrderListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    private BGARefreshLayout mRefreshLayout;
    private BeeNoOrderListAdapter mAdapter;
    private BeeOrderQueryParam mBeeOrderQueryParam;
    private Button mUnderOrderBtn;
    /**
     * Total row count last reported by the server; load-more stops once mTotalLocal reaches it.
     */
    private int mTotal = 0;
    /**
     * Rows appended since the last refresh; refreshData resets it to 0, and it decides the next
     * page to request.
     */
    private int mTotalLocal = 0;
    /**
     * Page requested most recently; 1 means a full reload, so the results replace the list rather
     * than being appended.
     */
    private int mPageNum = 1;

    @Override
    protected void initPresenter() {
        mPresenter = new BeeNoOrderListPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_bee_no_order_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("未下单列表");
        mToolbarOptionIv.setVisibility(View.VISIBLE);
        mToolbarOptionTv.setVisibility(View.GONE);
        mUnderOrderBtn = findViewById(R.id.order_under_order_btn);
        // The query filter comes from the launching intent; getQueryParam changes and returns this
        // same instance for every request.
        mBeeOrderQueryParam = (BeeOrderQueryParam) getIntent().getSerializableExtra(BeeOrderQueryParam.class.getName());
        RecyclerView mRecycleView = findViewById(R.id.order_recycle_view);
        mRefreshLayout = findViewById(R.id.order_refresh_layout);

        mRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // 为BGARefreshLayout设置代理
        mRefreshLayout.setDelegate(this);
        //第二个参数表示是否具有加载更多功能
        BGARefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(this, true);
        // 设置下拉刷新和上拉加载更多的风格
        mRefreshLayout.setRefreshViewHolder(viewHolder);
        viewHolder.setLoadingMoreText("加载中....");

        mAdapter = new BeeNoOrderListAdapter(mRecycleView);
        mRecycleView.setAdapter(mAdapter);
        //首次加载数据
        refreshData();
    }

    @Override
    protected void initEvent() {
        mUnderOrderBtn.setOnClickListener(view -> {
            // Taps inside the fast-click window are ignored, so the screen is not opened twice by
            // a double tap.
            if (ViewUtil.isFastClick()) {
                return;
            }
            Intent intent = new Intent(getContext(), BeeFeatherOrderActivity.class);
            startActivity(intent);
        });
        mAdapter.setOnItemChildClickListener((group, childView, position) -> {
            if (ViewUtil.isFastClick()) {
                return;
            }

            int id = childView.getId();
            // position indexes the adapter's current data, so the order passed on matches the row
            // that was tapped.
            OrderBean orderBean = mAdapter.getData().get(position);
            if (id == R.id.item_order_list_root_ll) {
                // Tapping the row opens the tracking page by route path and passes only the order
                // number.
                ARouter.getInstance().build("/order/OrderTrackActivity")
                        .withString("orderNo", orderBean.getOrderNo())
                        .navigation(getContext());
            } else if (id == R.id.item_order_list_under_order_btn) {
                // The row's button opens the same screen as the bottom button, but puts this order
                // number under "BeeCreateOrderNo"; the bottom button sends no extra.
                Intent intent = new Intent(getContext(), BeeFeatherOrderActivity.class);
                intent.putExtra("BeeCreateOrderNo", orderBean.getOrderNo());
                startActivity(intent);
            }
        });
        mToolbarOptionIv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // The toolbar option icon, made visible in initView, closes the screen.
            finish();
        });
    }

    @Override
    public BeeOrderQueryParam getQueryParam() {

        // Page size is fixed at 20, the same divisor used to work out the next page in
        // onBGARefreshLayoutBeginLoadingMore.
        mBeeOrderQueryParam.setPageNum(mPageNum);
        mBeeOrderQueryParam.setPageSize(20);
        mBeeOrderQueryParam.setSource("79002");
        return mBeeOrderQueryParam;
    }

    /**
     * 刷新数据，重置已加载数以及mPageNum
     */
    @Override
    public void refreshData() {
        //刷新后需要重置已加载数
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.queryNoOrderList();
    }

    @Override
    public void showBeeOrderList(List<OrderBean> ordersInfoBeans, int total) {

        // mTotal always takes the server's total. The loaded count changes only when that total
        // is not zero.
        mTotal = total;
        if (total != 0) {
            mTotalLocal += ordersInfoBeans.size();

        }

        // On page 1 the new rows replace the adapter's data and the pull-down indicator stops; the
        // empty-data toast can only appear for this first page.
        if (mPageNum == 1) {
            mAdapter.setData(ordersInfoBeans);
            mRefreshLayout.endRefreshing();
            if (ordersInfoBeans == null || ordersInfoBeans.size() == 0) {
                ToastUtil.showToast("暂无数据！");
            }
        } else {
            // Later pages are appended and stop the load-more footer instead.
            mAdapter.addMoreData(ordersInfoBeans);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // With no network the request is skipped, but the spinner that the gesture started still
        // has to be ended here.
        if (NetworkUtil.isNetworkAvailable(this)) {
            refreshData();
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            mRefreshLayout.endRefreshing();
        }

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (mTotalLocal < mTotal) {
                // The next page follows from the rows already loaded, using integer division: 40
                // loaded of 55 gives 40 / 20 + 1 = 3, and 0 loaded gives page 1.
                mPageNum = mTotalLocal / 20 + 1;
                mPresenter.queryNoOrderList();
                // Page 1 (after a failed reload) replaces the list and starts no load-more state.
                return mPageNum > 1;
            } else {
                ToastUtil.showToast("没有更多了");

            }
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            mRefreshLayout.endLoadingMore();
        }

        // Returning false tells the refresh layout that no load-more is in progress.
        return false;
    }

    @Override
    public void endRefreshing() {
        // mPageNum shows whether the last request was a reload or a later page, and so which
        // indicator has to stop.
        if (mPageNum == 1) {
            mRefreshLayout.endRefreshing();
        } else {
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter = null;
        }
    }
}
