/*
 * Shows a paged list of incoming orders with pull-to-refresh, load-more and per-row actions.
 * onResume and every successful accept or reject call refreshData, which resets to page 1.
 * Load-more works out the next page from the rows received so far. The presenter pulls the query
 * from getBeeGoodsQueryParam and returns rows through showBeeGoodsData, which replaces the list
 * for page 1 and appends later pages. mPageNum therefore also decides which indicator
 * endRefreshing stops. Tapping a row opens BeeGoodsDetailsActivity with that row's order number.
 */
package com.prironor.tms.main.modulejumeng.goods.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.libdialog.DialogCallback;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.main.modulejumeng.R;
import com.prironor.tms.main.modulejumeng.bean.goods.BeeGoodsDetailsBean;
import com.prironor.tms.main.modulejumeng.goods.adapter.BeeGoodsListAdapter;
import com.prironor.tms.main.modulejumeng.goods.bean.BeeGoodsBean;
import com.prironor.tms.main.modulejumeng.goods.bean.param.BeeGoodsQueryParam;
import com.prironor.tms.main.modulejumeng.goods.contract.BeeGoodsListContract;
import com.prironor.tms.main.modulejumeng.goods.presenter.BeeGoodsListPresenter;

import java.util.List;

/**
 * 蜂羽来货管理列表页面
 *
 */

public class BeeGoodsListActivity extends BaseActivity<BeeGoodsListPresenter>
        implements BeeGoodsListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private BeeGoodsListAdapter mOrderListAdapter;
    private BGARefreshLayout mOrderRefreshLayout;

    private BeeGoodsQueryParam mBeeGoodsQueryParam;

    /**
     * Paging state: mDataSize is the size of the last page received, mTotal is the server's total,
     * and mTotalSize is the number of rows counted before the next request.
     */
    private int mPageSize = 10;
    private int mPageNum = 1;
    private int mDataSize;
    private int mTotal;
    private int mTotalSize;

    @Override
    protected void initPresenter() {
        mPresenter = new BeeGoodsListPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_bee_order_manage_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("蜂羽来货管理");
        mToolbarOptionIv.setVisibility(View.VISIBLE);
        mToolbarOptionTv.setVisibility(View.GONE);

        // Optional filter passed by the caller under the class name. When it is absent,
        // getBeeGoodsQueryParam creates an empty one.
        mBeeGoodsQueryParam = (BeeGoodsQueryParam) getIntent().getSerializableExtra(BeeGoodsQueryParam.class.getName());

        RecyclerView orderRecycleView = findViewById(R.id.order_recycle_view);
        mOrderRefreshLayout = findViewById(R.id.order_refresh_layout);
        orderRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mOrderRefreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mOrderRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        mOrderListAdapter = new BeeGoodsListAdapter(orderRecycleView);
        orderRecycleView.setAdapter(mOrderListAdapter);

    }

    /**
     * Reloads on every return to the screen, so changes made in the details screen appear without
     * a manual refresh.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }

    /**
     * mDataSize is not reset here; showBeeGoodsData overwrites it with the size of the page 1
     * result.
     */
    private void refreshData() {
        mPageNum = 1;
        mPageSize = 10;
        mTotalSize = 0;
        requestData();
    }

    @Override
    protected void initEvent() {
        // Row child clicks are told apart by id. The row root opens details, and the other three
        // act on that row's order number in the same way as the details screen's buttons.
        mOrderListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int viewID = view.getId();
            BeeGoodsBean beeGoodsBean = mOrderListAdapter.getItem(position);
            if (viewID == R.id.item_goods_list_root_ll) {
                Intent intent = new Intent(getContext(), BeeGoodsDetailsActivity.class);
                intent.putExtra("orderNumber", beeGoodsBean.getOrderNumber());
                startActivity(intent);
            } else if (viewID == R.id.item_goods_list_receive_btn) {
                mPresenter.receiveOrder(beeGoodsBean.getOrderNumber());
            } else if(viewID == R.id.item_goods_list_refuse_btn){
                mPresenter.rejectOrder(beeGoodsBean.getOrderNumber());
            } else if(viewID == R.id.item_goods_list_warehousing_btn){
                ARouter.getInstance().build("/order/OrderInputWebViewActivity")
                        .withString("orderNumber", beeGoodsBean.getOrderNumber())
                        .navigation(this);
            }
        });
        // Fast repeated taps are ignored, so one tap closes the screen only once.
        mToolbarOptionIv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            finish();
        });
    }

    private void requestData() {
        mPresenter.getPreOrderJumList();
    }

    /**
     * One param object is reused. Page, size and a fixed source value are overwritten on every
     * call, so page fields supplied by the caller never survive.
     */
    @Override
    public BeeGoodsQueryParam getBeeGoodsQueryParam() {
        if (mBeeGoodsQueryParam == null) {
            mBeeGoodsQueryParam = new BeeGoodsQueryParam();
        }
        mBeeGoodsQueryParam.setPageNum(mPageNum);
        mBeeGoodsQueryParam.setPageSize(mPageSize);
        mBeeGoodsQueryParam.setSource("79001");
        return mBeeGoodsQueryParam;
    }

    /**
     * Expects a non-null list. Page 1 replaces the rows, stops pull-to-refresh and shows a dialog
     * when the total or the list is zero. Later pages are appended and stop the load-more footer.
     */
    @Override
    public void showBeeGoodsData(List<BeeGoodsBean> beeGoodsBeanList, int total) {
        mDataSize = beeGoodsBeanList.size();
        mTotal = total;
        if (mPageNum == 1) {
            mOrderListAdapter.setData(beeGoodsBeanList);
            mOrderRefreshLayout.endRefreshing();
            if (total == 0 || beeGoodsBeanList.size() == 0) {
                showNullDataHint();
            }
        } else {
            mOrderListAdapter.addMoreData(beeGoodsBeanList);
            mOrderRefreshLayout.endLoadingMore();
        }
    }

    /**
     * Reloading from page 1 after an accept or reject shows the list as the server now returns it.
     */
    @Override
    public void rejectOrderSuc() {
        refreshData();
    }

    @Override
    public void receiveOrderSuc() {
        refreshData();
    }

    private void showNullDataHint() {
        DialogUtil.createSecondDialog(this,
                "未查询到列表数据！", "OK",
                null, new DialogCallback() {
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

    /**
     * Without network the spinner is stopped at once, because no request will be sent to end it.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            refreshData();
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            mOrderRefreshLayout.endRefreshing();
        }
    }

    /**
     * Worked example with a total of 25. After page 1 returns 10 rows, mTotalSize becomes 10 and
     * page 2 is requested. After 10 more rows, mTotalSize is 20 and page 3 is requested. After 5
     * more, mTotalSize is 25, which equals the total, so the toast says there is no more data and
     * nothing is requested.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            mPageSize = 10;
            mTotalSize = mTotalSize + mDataSize;
            mDataSize = 0;
            // The last page is counted once and the page follows the rows counted, so a page that
            // failed is asked for again.
            mPageNum = mTotalSize / mPageSize + 1;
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

    /**
     * Stops the indicator that matches the page last requested: pull-to-refresh for page 1, the
     * load-more footer otherwise.
     */
    @Override
    public void endRefreshing() {
        if (mPageNum == 1) {
            mOrderRefreshLayout.endRefreshing();
        } else {
            mOrderRefreshLayout.endLoadingMore();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOrderListAdapter != null) {
            mOrderListAdapter = null;
        }
        if (mPresenter != null) {
            mPresenter = null;
        }
    }

    @Override
    public void showDetailsData(BeeGoodsDetailsBean beeGoodsDetailsBean) {

    }
}
