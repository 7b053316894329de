/*
 * Shows the user's pending payment orders in a pull-to-refresh list and lets them open an order's
 * payment details or take it to the cashier. The presenter is asked to load orders each time the
 * screen resumes and on every pull-down. It returns results through setAdapter, which fills both
 * mList and the adapter from the same list, so a tapped row's position finds its order in mList.
 * cancelLoading ends the refresh animation. The paging fields start at page 1 and are reset to
 * page 1 on each pull-down; getPendingPaymentParam turns the current page into a request of 20
 * rows.
 */
package com.prironor.main.modulepay.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.modulepay.R;
import com.prironor.main.modulepay.adapter.PendingPaymentAdapter;
import com.prironor.main.modulepay.contract.PendingPaymentContract;
import com.prironor.main.modulepay.entity.PaymentOrderBean;
import com.prironor.main.modulepay.entity.PendingPaymentParam;
import com.prironor.main.modulepay.presenter.PendingPaymentPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 待支付订单
 */
@Route(path = ArouterUtil.PENDING_PAYMENT)
public class PendingPaymentActivity extends BaseActivity<PendingPaymentContract.Presenter> implements PendingPaymentContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private PendingPaymentAdapter mAdapter;
    /**
     * Holds the same orders the adapter shows, so a row position from a click can index into it;
     * setAdapter replaces its contents rather than the reference.
     */
    private List<PaymentOrderBean> mList = new ArrayList<>();

    /**
     * Load-more compares mTotalLocal with mTotal to decide whether another page exists; pull-down
     * resets mTotalLocal to 0 and mPageNum to 1.
     */
    private int mTotal = 0;         //数据总数-服务器
    private int mTotalLocal = 0;    //数据总数-本地
    private int mPageNum = 1;       //当前页数

    @Override
    protected void initPresenter() {
        mPresenter = new PendingPaymentPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_pending_payment;
    }

    @Override
    protected void initView() {
        setToolbarTitle("待支付订单");

        mRecyclerView = findViewById(R.id.pendingPayment_recyclerView);
        // Adds a divider of size 10 between rows, coloured with the shared gray background colour.
        mRecyclerView.addItemDecoration(new MyDividerDecoration(getContext(), 10, getContext().getResources().getColor(R.color.base_bg_color_gray)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRefreshLayout = findViewById(R.id.pendingPayment_refreshLayout);
        mRefreshLayout.setDelegate(this);

        // The true flag turns on the load-more footer, whose text is set just below.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        mAdapter = new PendingPaymentAdapter(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void initEvent() {

        mAdapter.setOnItemChildClickListener((parent, itemView, position) -> {
            int viewId = itemView.getId();

            // The position comes from the adapter and is used directly on mList, which depends on
            // setAdapter keeping the two lists in step.
            PaymentOrderBean paymentOrderBean = mList.get(position);
            if (viewId == R.id.itemWaitPay_cancelBtn) {
                //取消
            } else if (viewId == R.id.itemWaitPay_paymentDetailBtn) {
                //支付详情
                Intent intent = new Intent(PendingPaymentActivity.this, PaymentDetailsActivity.class);
                // The details screen receives only the order's trxId, not the whole order.
                intent.putExtra("trxId", paymentOrderBean.getTrxId());
                startActivity(intent);

            } else if (viewId == R.id.itemWaitPay_paymentBtn) {
                //支付
                Intent intent = new Intent(PendingPaymentActivity.this, CashierActivity.class);
                Bundle bundle = new Bundle();
                // The order travels as a Serializable keyed by PaymentOrderBean's full class name,
                // so the cashier screen must read it back with that same key.
                bundle.putSerializable(PaymentOrderBean.class.getName(), paymentOrderBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    //-------------------------------------------------------------------------
    // 请求参数
    //-------------------------------------------------------------------------

    private PendingPaymentParam getPendingPaymentParam() {
        PendingPaymentParam param = new PendingPaymentParam();
        // Pages are counted from 1, with 20 rows per page.
        param.setPageNum(mPageNum);
        param.setPageSize(20);
        return param;
    }

    //-------------------------------------------------------------------------
    // 刷新/加载
    //-------------------------------------------------------------------------

    /**
     * 下拉刷新
     *
     * @param refreshLayout BGARefreshLayout
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resets paging so a pull-down always starts again from the first page.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.selectPendingPaymentOrder();
    }

    /**
     * 加载更多
     *
     * @param refreshLayout BGARefreshLayout
     * @return boolean
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Advances to the next page only while fewer rows are held locally than the server
        // reports; otherwise shows a no-more-data toast. Returning false keeps the layout out of
        // its loading-more state.
        if (mTotalLocal < mTotal) {
            mPageNum++;
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    //-------------------------------------------------------------------------
    // 设置视图
    //-------------------------------------------------------------------------

    @Override
    public void setAdapter(List<PaymentOrderBean> list) {
        // Clears first so the new list replaces the old one rather than adding to it, e.g. 3 old
        // orders and a result of 2 leave 2 rows.
        mList.clear();
        mList.addAll(list);
        mAdapter.setData(list);
    }

    @Override
    public void cancelLoading() {
        mRefreshLayout.endRefreshing();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes to the foreground, including when the user returns
        // from the details or cashier screens opened above.
        mPresenter.selectPendingPaymentOrder();
    }
}
