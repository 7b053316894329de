/*
 * Shows a paged, pull-to-refresh list of goods change-order records for one apply status, and lets
 * the user open the fill-in screen for a row. The presenter fetches each page using the query that
 * getListParam builds from mPageNum, mApplyStatus and any pending mOrderNo, and results come back
 * through showPreOrderList. A refresh resets mPageNum to 1 and mTotalLocal to 0. Load-more
 * advances mPageNum only while the running count mTotalLocal is below the server total mTotal. An
 * order number passed to setOrderNo triggers a refresh that searches by that number for a single
 * request.
 */
package com.prironor.tms.main.modulejumeng.goods.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.tms.main.modulejumeng.R;
import com.prironor.tms.main.modulejumeng.goods.adapter.BeeGoodsChangeAdapter;
import com.prironor.tms.main.modulejumeng.goods.bean.BeeGoodsChangeBean;
import com.prironor.tms.main.modulejumeng.goods.bean.BeeGoodsConfirmBean;
import com.prironor.tms.main.modulejumeng.goods.bean.param.BeeGoodsChangeListParam;
import com.prironor.tms.main.modulejumeng.goods.contract.BeeGoodsChangeContract;
import com.prironor.tms.main.modulejumeng.goods.presenter.BeeGoodsChangePresenter;
import com.prironor.tms.main.modulejumeng.listener.ScanListener;
import com.prironor.tms.main.modulejumeng.order.ui.BeeFeatherOrderActivity;

import java.util.List;

/**
 * @desc: 蜜蜂出货-改单
 */
public class BeeGoodsChangeFragment extends BaseFragment<BeeGoodsChangePresenter> implements BeeGoodsChangeContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, ScanListener {

    private BGARefreshLayout mRefreshLayout;
    private BeeGoodsChangeAdapter mAdapter;
    private BeeGoodsChangeListParam mListParam;
    
    private int mPageNum = 1;
    private int mTotal = 0;
    /**
     * Counts the rows received since the last refresh, and is compared with mTotal to decide
     * whether another page exists.
     */
    private int mTotalLocal = 0;

    //扫描的结果
    private String mOrderNo;//接单单号
    private ScanManager mScanManager;
    /**
     * On each scan broadcast it asks mScanManager for the result, so mScanManager must already
     * exist by then; initPresenter creates it together with the presenter.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            mScanManager.getScanResult();
        }
    };

    private BeeGoodsChangeActivity mActivty;
    private String mApplyStatus;

    /**
     * mApplyStatus both filters the list query and is given to the adapter.
     */
    public BeeGoodsChangeFragment(BeeGoodsChangeActivity activty, String applyStatus){
        mActivty = activty;
        mApplyStatus  = applyStatus;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_list, container, false);
    }


    @Override
    protected void initPresenter() {
        mScanManager = new ScanManager();
        // The presenter receives the scan manager and the receiver, so the manager is built first.
        mPresenter = new BeeGoodsChangePresenter(this, mScanManager, mScanFinishReceiver);
    }

    @Override
    protected boolean initView(View contentView) {
        mRefreshLayout = contentView.findViewById(R.id.fragment_order_list_refreshLayout);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        RecyclerView recyclerView = contentView.findViewById(R.id.fragment_order_list_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mAdapter = new BeeGoodsChangeAdapter(recyclerView, mApplyStatus);
        recyclerView.setAdapter(mAdapter);
        return true;
    }

    @Override
    protected void initEventAndData() {
        mRefreshLayout.setDelegate(this);
        // Only the add button is handled: it opens BeeFeatherOrderActivity with the tapped row's
        // order number and "goods" as whereComeIn.
        mAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            int viewId = view.getId();
            BeeGoodsChangeBean bean = mAdapter.getItem(position);
            if (viewId == R.id.item_bee_change_order_add_btn) {  //去填写
                Intent intent = new Intent(getActivity(), BeeFeatherOrderActivity.class);
                intent.putExtra("orderNumber", bean.getOrderNumber());
                intent.putExtra("whereComeIn", "goods");
                startActivity(intent);
            }
        });
        BeeGoodsChangeActivity.getOrderNoData(this);
    }

    @Override
    public void setOrderNo(String orderNum) {
        // Stored before the refresh so that getListParam can use it for page 1; getListParam then
        // clears it, so later requests filter by status again.
        mOrderNo = orderNum;
        refreshData();
    }


    @Override
    protected void loadFragment() {
        requestData();
    }


    /**
     * 请求数据
     */
    private void requestData() {
        mPresenter.getPreOrderJumModify();
    }


    /**
     * 刷新数据
     */
    private void refreshData() {
        mTotalLocal = 0;
        mPageNum = 1;
        requestData();
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: total 45 with pages of 20. After two pages mTotalLocal is 40, which is below
        // 45, so page 3 is requested. After that page it is 45, which is not below 45, so the
        // toast shows and false is returned because no load was started.
        if (mTotalLocal < mTotal) {  //还有未加载的数据
            mPageNum = mPageNum + 1;
            requestData();
            return true;
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    public void endRefreshing() {
        // mPageNum tells which indicator is running: page 1 comes from a refresh and any later
        // page from load-more.
        if (mPageNum == 1) {
            mRefreshLayout.endRefreshing();
        } else {
            mRefreshLayout.endLoadingMore();
        }
    }


    // 请求返回操作
    @Override
    public void showPreOrderList(List<BeeGoodsChangeBean> beeGoodsChangeBeans, int total) {
        // mTotal always takes the response's total. Only non-empty totals move mTotalLocal.
        mTotal = total;
        if (total != 0) {  //总数不为0时才累计
            mTotalLocal = mTotalLocal + beeGoodsChangeBeans.size();
        }

        //界面操作
        if (mPageNum == 1) {  //刷新
            // On page 1 the adapter's rows are replaced rather than appended, so rows from before
            // the refresh are cleared even when the new list is empty.
            mAdapter.setData(beeGoodsChangeBeans);
            mRefreshLayout.endRefreshing();
            // The empty-data toast shows on page 1 when either the reported total or the returned
            // list is zero.
            if (total == 0 || beeGoodsChangeBeans.size() == 0) {
                ToastUtil.showToast("暂无数据！");
            }
        } else {  //加载更多
            mAdapter.addMoreData(beeGoodsChangeBeans);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void showPreOrderConfirmList(List<BeeGoodsConfirmBean> beeGoodsConfirmBeans, int total) {
    }

    /**
     * 传递查询的参数
     */
    @Override
    public BeeGoodsChangeListParam getListParam() {
        // One param object is reused across requests, and every field is rewritten on each call,
        // so values from the previous query do not carry over.
        if (mListParam == null) {
            mListParam = new BeeGoodsChangeListParam();
        }
        mListParam.setApplyStatus(mApplyStatus);
        mListParam.setOrderNo("");
        mListParam.setSource("79002");//这个来源 app固定是这个值
        mListParam.setModifyType("32");
        mListParam.setPageNum(mPageNum);
        // The page size of 20 sets how many rows each load-more step adds to mTotalLocal.
        mListParam.setPageSize(20);
        // A pending order number overrides the status filter: applyStatus is blanked and orderNo
        // is set. mOrderNo is then cleared, so only this one request searches by number.
        if (!TextUtils.isEmpty(mOrderNo)) {
            mListParam.setApplyStatus("");
            mListParam.setOrderNo(mOrderNo);
            mOrderNo = "";
        }
        return mListParam;
    }
}
