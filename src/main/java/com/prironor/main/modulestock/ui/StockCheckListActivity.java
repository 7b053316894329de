/*
 * Lists stock-check sheets of one stock type, 20 per page, with pull-to-refresh and load-more. The
 * menu code in the "code" extra picks the title and stock type. getStockCheckListParam builds each
 * request from mStockType and mPageNum, and showStockCheckList and endRefreshing use mPageNum to
 * choose between replacing rows and appending them. mTotal holds the server's total and
 * mTotalLocal the rows loaded so far. The list reloads from page 1 on every onResume, so changes
 * made on other screens show on return.
 */
package com.prironor.main.modulestock.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.modulebase.entity.dicts.StockStatus;
import com.prironor.main.modulebase.entity.dicts.StockType;
import com.prironor.main.modulestock.R;
import com.prironor.main.modulestock.adapter.StockCheckListAdapter;
import com.prironor.main.modulestock.contract.StockCheckListContract;
import com.prironor.main.modulestock.entity.StockCheckBean;
import com.prironor.main.modulestock.entity.param.StockCheckListParam;
import com.prironor.main.modulestock.presenter.StockCheckListPresenter;

import java.util.List;

/**
 * 实现功能：盘点管理列表页面
 */
@Route(path = ArouterUtil.STOCK_SEND)
public class StockCheckListActivity extends BaseActivity<StockCheckListPresenter>
        implements StockCheckListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout mStockCheckListRefreshLayout;
    private Button mAddStockCheckBtn;

    private StockCheckListAdapter mAdapter;

    private int mPageNum = 1;
    /**
     * Set in initView only for the three known menu codes; for any other code it stays null. The
     * same value is sent in list requests and passed to the create form.
     */
    private String mStockType = null;

    private int mTotal = 0;
    /**
     * Rows received across all pages since the last page-1 reload. Compared with mTotal to decide
     * whether another page exists.
     */
    private int mTotalLocal = 0;

    @Override
    protected void initPresenter() {
        mPresenter = new StockCheckListPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.stock_activity_stock_check_list;
    }

    @Override
    protected void initView() {
        String itemCode = getIntent().getStringExtra("code");
        // Each of the three menu codes sets its own toolbar title and the matching stock type.
        if (itemCode.equals("Z.01.07.06")){
            setToolbarTitle("发货盘点");
            mStockType = StockType.SEND.toString();
        }else if (itemCode.equals("Z.01.07.07")){
            setToolbarTitle("到货盘点");
            mStockType = StockType.ARRIVE.toString();
        }else if (itemCode.equals("Z.01.07.08")){
            setToolbarTitle("库存盘点");
            mStockType = StockType.SCAN.toString();
        }
        mStockCheckListRefreshLayout = findViewById(R.id.stockCheckList_stockCheckList_refreshLayout);
        mAddStockCheckBtn = findViewById(R.id.stockCheckList_addStockCheck_btn);

        RecyclerView recyclerView = findViewById(R.id.stockCheckList_stockCheckList_rv);
        recyclerView.addItemDecoration(new MyDividerDecoration(getContext(), 10,
                getContext().getResources().getColor(R.color.base_bg_color_gray)));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        mStockCheckListRefreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mStockCheckListRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        mAdapter = new StockCheckListAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting both counters before the reload means the next load-more page is worked out
        // from the fresh list.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getStockCheckList();
    }

    @Override
    protected void initEvent() {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            StockCheckBean data = mAdapter.getItem(position);

            if (id == R.id.item_stock_check_list_stockScan_btn) {
                // Scanning opens only while the sheet is in PLAN or STOCKING status; any other
                // status shows a toast instead.
                if (data.getStockStatus().equals(StockStatus.PLAN.toString()) || data.getStockStatus().equals(
                        StockStatus.STOCKING.toString())) {
                    Intent intent = new Intent(getContext(), StockCheckScanActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(StockCheckBean.class.getName(), data);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast("盘点已结束，不可继续盘点");
                }

            } else if (id == R.id.item_stock_check_list_stockFinish_btn) {
                mPresenter.stockFinish(data);
            }
        });

        mAddStockCheckBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()){
                return;
            }
            Intent intent = new Intent(StockCheckListActivity.this, StockCheckCreateActivity.class);
            // The create form reads this value under "typeCode" to set the stock type and its
            // label.
            intent.putExtra("typeCode", mStockType);
            startActivity(intent);
        });

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getStockCheckList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (mTotalLocal < mTotal) {
            // The page is derived from the rows held rather than incremented, so a failed load
            // asks for the same page again. Example: 40 rows held out of 55 gives 40 / 20 + 1 =
            // page 3, and 0 rows held gives page 1.
            mPageNum = mTotalLocal / 20 + 1;
            mPresenter.getStockCheckList();
            // Page 1 (after a failed reload) replaces the list and starts no load-more state.
            return mPageNum > 1;
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    public void endRefreshing() {
        // mPageNum shows which indicator is running: page 1 came from a refresh and later pages
        // from load-more.
        if (mPageNum == 1) {
            mStockCheckListRefreshLayout.endRefreshing();
        } else {
            mStockCheckListRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void showStockCheckList(List<StockCheckBean> data, int total) {
        // mTotal always takes the total; a zero total leaves mTotalLocal unchanged. mTotalLocal is
        // reset to 0 on every reload of page 1.
        mTotal = total;
        if (total != 0){
            mTotalLocal += data.size();
        }
        // Page 1 replaces the rows and later pages append to them. For example, with 20 rows
        // shown, page 2 adds its rows after those 20.
        if (mPageNum == 1) {
            mAdapter.setData(data);
            mStockCheckListRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(data);
            mStockCheckListRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public StockCheckListParam getStockCheckListParam() {
        StockCheckListParam param = new StockCheckListParam();
        param.setStockType(mStockType);
        param.setPageNum(mPageNum);
        // This page size of 20 matches the divisor used to compute the next page in
        // onBGARefreshLayoutBeginLoadingMore.
        param.setPageSize(20);
        return param;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
