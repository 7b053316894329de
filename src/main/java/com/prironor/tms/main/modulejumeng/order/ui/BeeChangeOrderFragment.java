/*
 * Shows a paged list of change orders for one apply status, where each row's add button opens
 * BeeFeatherOrderActivity for that order. requestData calls the presenter, and getListParam builds
 * the request from mPageNum, the status and a pending order number. Replies arrive in
 * showPreOrderList, which replaces the list on page 1 and appends on later pages. Pull-to-refresh
 * goes through refreshData to reset paging, and load-more advances the page only while the rows
 * received stay below the server total. An order number delivered through setOrderNo reloads from
 * page 1 with that number in place of the status filter.
 */
package com.prironor.tms.main.modulejumeng.order.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.tms.main.modulejumeng.R;
import com.prironor.tms.main.modulejumeng.listener.ScanListener;
import com.prironor.tms.main.modulejumeng.order.adapter.BeeChangeOrderAdapter;
import com.prironor.tms.main.modulejumeng.order.bean.ChangeOrderListBean;
import com.prironor.tms.main.modulejumeng.order.bean.param.BeeOrderChangeListParam;
import com.prironor.tms.main.modulejumeng.order.contract.BeeChangeOrderContract;
import com.prironor.tms.main.modulejumeng.order.presenter.BeeChangeOrderPresenter;

import java.util.List;

public class BeeChangeOrderFragment extends BaseFragment<BeeChangeOrderPresenter> implements BeeChangeOrderContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, ScanListener {

    private BGARefreshLayout mRefreshLayout;
    private BeeChangeOrderAdapter mAdapter;
    /**
     * Page number starting at 1. Besides choosing replace or append, it decides whether
     * endRefreshing closes the header or the footer.
     */
    private int mPageNum = 1;
    private BeeChangeOrderActivity mActivty;
    private ScanManager mScanManager;
    private String mOrderNo;
    /**
     * mTotal comes from the most recent reply. mTotalLocal adds up the row counts received since
     * refreshData last reset it.
     */
    private int mTotal = 0;
    private int mTotalLocal = 0;
    private String mApplyStatus;
    private BeeOrderChangeListParam mListParam;

    /**
     * applyStatus becomes the status filter in every request unless an order number overrides it.
     */
    public BeeChangeOrderFragment(BeeChangeOrderActivity activity, String applyStatus){
        mActivty = activity;
        mApplyStatus = applyStatus;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_list, container, false);
    }

    @Override
    protected void initPresenter() {
        mScanManager = new ScanManager();
        // The presenter receives the scan manager and the broadcast receiver; the receiver calls
        // back into the same manager.
        mPresenter = new BeeChangeOrderPresenter(this, mScanManager, mScanFinishReceiver);
    }

    @Override
    protected boolean initView(View view) {
        mRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.fragment_order_list_refreshLayout);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.fragment_order_list_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mAdapter = new BeeChangeOrderAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);
        return true;
    }

    @Override
    protected void initEventAndData() {
        mRefreshLayout.setDelegate(this);
        // Only the add button is handled. It passes the row's order number and "order" as
        // "whereComeIn" to BeeFeatherOrderActivity.
        mAdapter.setOnItemChildClickListener((parent, view, position) -> {
            int id = view.getId();
            ChangeOrderListBean item = mAdapter.getItem(position);
            if (id == R.id.item_bee_change_order_add_btn) {
                Intent intent = new Intent(getActivity(), BeeFeatherOrderActivity.class);
                intent.putExtra("orderNumber", item.getOrderNumber());
                intent.putExtra("whereComeIn", "order");
                startActivity(intent);
            }
        });
        // Registers this fragment with BeeChangeOrderActivity through its static getOrderNoData,
        // through which setOrderNo is later reached.
        BeeChangeOrderActivity.getOrderNoData(this);
    }

    @Override
    public void setOrderNo(String orderNo) {
        // The number is stored first so that the request started by refreshData includes it.
        mOrderNo = orderNo;
        refreshData();
    }

    @Override
    protected void loadFragment() {
        // Uses whatever page and counters are current; only refreshData starts again from page 1.
        requestData();
    }

    private void requestData(){
        mPresenter.queryPreOrderJumModifyLz();
    }

    private void refreshData() {
        // The reset makes the next reply count from zero and replace the adapter's rows.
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
        // Example with a total of 30 and pages of 20. After page 1, mTotalLocal is 20, so page 2
        // is fetched and brings it to 30. A further pull shows the no-more toast and returns
        // false.
        if (mTotalLocal < mTotal) {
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
        if (mPageNum == 1) {
            mRefreshLayout.endRefreshing();
        } else {
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public BeeOrderChangeListParam getListParam() {
        // A single param instance is refilled on every call; setting each field again keeps an
        // earlier order number or page from leaking into the next request.
        if (mListParam == null) {
            mListParam = new BeeOrderChangeListParam();
        }
        mListParam.setApplyStatus(mApplyStatus);
        mListParam.setOrderNo("");
        // Fixed source code for this list; the confirm list sends "79001".
        mListParam.setSource("79002");
        mListParam.setPageNum(mPageNum);
        mListParam.setPageSize(20);
        // A scanned order number overrides the status filter once
        if (!TextUtils.isEmpty(mOrderNo)) {
            mListParam.setApplyStatus("");
            mListParam.setOrderNo(mOrderNo);
            // Once cleared, later requests such as load-more go back to the status filter with an
            // empty order number.
            mOrderNo = "";
        }
        return mListParam;
    }

    @Override
    public void showPreOrderList(List<ChangeOrderListBean> list,int total) {
        // mTotal always takes the reply's total. A reply with total 0 leaves mTotalLocal
        // unchanged, and its rows are not counted.
        mTotal = total;
        if (total != 0) {
            mTotalLocal += list.size();
        }
        // On page 1 the no-data toast shows when either the reported total or the returned list is
        // zero; later pages only append and close the footer.
        if (mPageNum == 1) {
            mAdapter.setData(list);
            mRefreshLayout.endRefreshing();
            if ((total == 0) || (list.size() == 0)) {
                ToastUtil.showToast("暂无数据！");
            }
        } else {
            mAdapter.addMoreData(list);
            mRefreshLayout.endLoadingMore();
        }
    }

    /**
     * The receiver triggers getScanResult on mScanManager on every broadcast it receives.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mScanManager.getScanResult();
        }
    };
}
