/*
 * Shows one status tab of change-confirmation applications as a paged list with pull-to-refresh
 * and load-more. Requests go through the presenter, which pulls its query from getListParam and
 * hands results back to showPreOrderConfirmList. mPageNum, mTotal and mTotalLocal track the
 * paging. An order number passed in through setOrderNo replaces the status filter for exactly one
 * request. The fragment registers itself in the host activity's static listener slot, and its
 * Check button opens BeeGoodsConfirmCheckActivity for the chosen row.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.tms.main.modulejumeng.R;
import com.prironor.tms.main.modulejumeng.goods.adapter.BeeGoodsChangeConfirmAdapter;
import com.prironor.tms.main.modulejumeng.goods.bean.BeeGoodsChangeBean;
import com.prironor.tms.main.modulejumeng.goods.bean.BeeGoodsConfirmBean;
import com.prironor.tms.main.modulejumeng.goods.bean.param.BeeGoodsChangeListParam;
import com.prironor.tms.main.modulejumeng.goods.contract.BeeGoodsChangeContract;
import com.prironor.tms.main.modulejumeng.goods.presenter.BeeGoodsChangePresenter;
import com.prironor.tms.main.modulejumeng.listener.ScanListener;

import java.util.List;

public class BeeGoodsChangeConfirmFragment extends BaseFragment<BeeGoodsChangePresenter> implements BeeGoodsChangeContract.View , BGARefreshLayout.BGARefreshLayoutDelegate, ScanListener {

    private String mOrderNo;

    private String mApplyStatus;

    private BeeGoodsChangeConfirmAdapter mAdapter;

    private BGARefreshLayout mRefreshLayout;

    private BeeGoodsChangeConfirmActivity mActivty;

    private BeeGoodsChangeListParam mListParam;

    /**
     * The fragment keeps its own scan manager and presenter, separate from the host activity's.
     */
    private ScanManager mScanManager;

    /**
     * mPageNum starts at 1, and page 1 means a refresh; mTotal is the server's total count, and
     * mTotalLocal is the number of rows loaded so far.
     */
    private int mPageNum = 1;

    private int mTotal = 0;
    private int mTotalLocal = 0;

    /**
     * The status string given here goes into every request except a single order-number search.
     */
    public BeeGoodsChangeConfirmFragment(BeeGoodsChangeConfirmActivity activty, String applyStatus) {
        mActivty = activty;
        mApplyStatus = applyStatus;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_list, container, false);
    }

    @Override
    protected void initPresenter() {
        mScanManager = new ScanManager();
        mPresenter = new BeeGoodsChangePresenter(this, mScanManager, mScanFinishReceiver);
    }

    @Override
    protected boolean initView(View rootView) {
        mRefreshLayout = rootView.findViewById(R.id.fragment_order_list_refreshLayout);
        // The load-more text is set on the holder after it is attached to the layout.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        RecyclerView mRecyclerView = rootView.findViewById(R.id.fragment_order_list_recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mAdapter = new BeeGoodsChangeConfirmAdapter(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        return true;
    }

    @Override
    protected void initEventAndData() {
        mRefreshLayout.setDelegate(this);
        // 列表项点击事件
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            BeeGoodsConfirmBean checkBean = mAdapter.getItem(position);
            if (id == R.id.item_bee_change_order_check_btn) {
                // 点击检查，进入流程审核界面
                Intent intent = new Intent(getActivity(), BeeGoodsConfirmCheckActivity.class);
                intent.putExtra("orderNumber", checkBean.getOrderNumber());
                intent.putExtra("applyCode", checkBean.getApplyCode());
                startActivity(intent);
            }
        });

        // Places this fragment in the activity's static slot, replacing any fragment that
        // registered earlier.
        BeeGoodsChangeConfirmActivity.getOrderNoData(this);
    }

    @Override
    public void setOrderNo(String orderNo) {
        // The stored number is used by the very next getListParam call, and that request always
        // starts again from page 1.
        mOrderNo = orderNo;
        refreshData();
    }


    /**
     * 页面加载之后首次获取信息
     */
    @Override
    protected void loadFragment() {
        // The first load uses the initial mPageNum of 1.
        requestData();
    }

    private void requestData() {
        mPresenter.getPreOrderJumModifyConfirmList();
    }

    private void refreshData() {
        // The loaded count and page reset before the request. mTotal takes the count of the
        // response.
        mTotalLocal = 0;
        mPageNum = 1;
        requestData();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // 刷新
        refreshData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // 加载
        if (mTotalLocal < mTotal) {
            mPageNum++;
            requestData();
            return true;
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    public void endRefreshing() {
        // Which indicator to stop depends on mPageNum: page 1 ends the pull-refresh, any later
        // page ends load-more.
        if (mPageNum == 1) {
            mRefreshLayout.endRefreshing();
        } else {
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void showPreOrderConfirmList(List<BeeGoodsConfirmBean> list, int allCount) {
        // The count is always taken. A zero allCount leaves the loaded count as it was.
        mTotal = allCount;
        if (allCount != 0) {
            mTotalLocal += list.size();
        }
        // Page 1 replaces the adapter's rows and shows "暂无数据！" when the count or the list is zero;
        // later pages append their rows.
        if (mPageNum == 1) {
            // 刷新
            mAdapter.setData(list);
            mRefreshLayout.endRefreshing();
            if (allCount == 0 || list.size() == 0) {
                ToastUtil.showToast("暂无数据！");
            }
        } else {
            mAdapter.addMoreData(list);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void showPreOrderList(List<BeeGoodsChangeBean> list, int allCount) {

    }

    @Override
    public BeeGoodsChangeListParam getListParam() {
        // A single param object is reused, and every call overwrites all of its fields.
        if (mListParam == null) {
            mListParam = new BeeGoodsChangeListParam();
        }
        mListParam.setApplyStatus(mApplyStatus);
        mListParam.setOrderNo("");
        mListParam.setSource("79001");
        // Page size is fixed at 20, which matches the paging arithmetic in
        // onBGARefreshLayoutBeginLoadingMore.
        mListParam.setPageNum(mPageNum);
        mListParam.setPageSize(20);
        // A pending order number clears the status filter, searches by that number, and is then
        // emptied. So the next page or refresh goes back to filtering by this tab's status.
        if (!TextUtils.isEmpty(mOrderNo)) {
            mListParam.setApplyStatus("");
            mListParam.setOrderNo(mOrderNo);
            mOrderNo = "";
        }
        return mListParam;
    }

    /**
     * Reads the result from the fragment's own scan manager; order numbers reach this list through
     * setOrderNo.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mScanManager.getScanResult();
        }
    };

}
