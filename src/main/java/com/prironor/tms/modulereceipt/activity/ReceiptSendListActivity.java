/*
 * Lists receipt transfers a page at a time, with pull-to-refresh and load-more, and filters them
 * by department. The department comes either from the text field or from the query dialog.
 * mReceiptHdrParam holds the current filter; the presenter reads it through selectReceiptHdrParam,
 * which stamps the page number and a page size of 100. refreshDate resets the paging state and
 * load-more advances it. showReceiptList and endRefreshing close the refresh and load-more
 * indicators. Tapping a row opens the send screen or the details screen depending on its status.
 * onResume starts the scanner and reloads page 1.
 */
package com.prironor.tms.modulereceipt.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.modulebase.ArouterUtil;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.tms.modulereceipt.R;
import com.prironor.tms.modulereceipt.adapter.ReceiptSendListAdapter;
import com.prironor.tms.modulereceipt.contract.ReceiptSendListContract;
import com.prironor.tms.modulereceipt.dialog.OnDismissListener;
import com.prironor.tms.modulereceipt.dialog.ReceiptQueryDialog;
import com.prironor.tms.modulereceipt.entity.bean.TransferReceiptBean;
import com.prironor.tms.modulereceipt.entity.param.SelectTransferReceiptHdrParam;
import com.prironor.tms.modulereceipt.presenter.ReceiptSendListPresenter;

import java.util.ArrayList;
import java.util.List;

@Route(path = ArouterUtil.RECEIPT_SEND_LIST)
public class ReceiptSendListActivity extends BaseActivity<ReceiptSendListPresenter>
        implements ReceiptSendListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, OnDismissListener {


    private BGARefreshLayout mRefreshLayout;
    private ReceiptSendListAdapter mAdapter;
    private SelectTransferReceiptHdrParam mReceiptHdrParam;
    private AutoCompleteTextView mDiscPlaceNameEt;
    private Button mQueryBt;
    private ReceiptQueryDialog mQueryDialog;
    private Button mCreateBt;
    /**
     * mPageNum is the page last requested, mTotal the count the server last reported, and
     * mTotalLocal the rows received since the last reset.
     */
    private int mPageNum = 1, mTotal = 0, mTotalLocal = 0;
    private ScanManager mScanManager;

    @Override
    protected void initPresenter() {
        mScanManager = new ScanManager();
        mPresenter = new ReceiptSendListPresenter(this, mScanManager, mScanFinishReceiver);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_receipt_send_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("回单发出");
        // The toolbar option icon is the entry point to the query dialog wired in initEvent.
        mToolbarOptionIv.setVisibility(View.VISIBLE);
        mQueryDialog = new ReceiptQueryDialog(this);
        mDiscPlaceNameEt = (AutoCompleteTextView) findViewById(R.id.receipt_send_list_discPlaceName_autv);
        mQueryBt = (Button) findViewById(R.id.receipt_send_list_query_bt);
        mCreateBt = (Button) findViewById(R.id.receipt_send_list_add_btn);
        mRefreshLayout = (BGARefreshLayout) findViewById(R.id.base_include_refreshLayout);
        BGANormalRefreshViewHolder refreshViewHolder =
                new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.setDelegate(this);
        refreshViewHolder.setLoadingMoreText("加载中....");
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.base_include_recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRecyclerView.addItemDecoration(new MyDividerDecoration(this, 10, ContextCompat.getColor(this, R.color.base_bg_color_gray)));
        mAdapter = new ReceiptSendListAdapter(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        // Builds the first filter from the department field, so mReceiptHdrParam is non-null
        // before onResume triggers the first request.
        refreshQueryParam(false);
    }

    private void requestData() {
        mPresenter.getTransferReceiptList();
    }

    @Override
    protected void initEvent() {
        mToolbarOptionIv.setOnClickListener(v -> mQueryDialog.show());

        mQueryBt.setOnClickListener(v -> {
            refreshQueryParam(false);
            refreshDate();
        });

        mCreateBt.setOnClickListener(v -> startActivity(new Intent(this,ReceiptSendActivity.class)));

        mQueryDialog.setOnDismissListener(this);

        mAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            TransferReceiptBean item = mAdapter.getItem(i);
            if (view.getId() == R.id.item_receipt_send_list_root_layout) {
                // Transfers with status 13901 or 13902 open ReceiptSendActivity, which then loads
                // that transfer's orders by id; every other status opens the read-only details
                // screen.
                if (!"13901".equals(item.getTransferStatus()) && !"13902".equals(item.getTransferStatus())) {
                    Intent intent = new Intent(getBaseContext(), ReceiptSendDetailsActivity.class);
                    intent.putExtra("transferId", item.getTransferId());
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getBaseContext(), ReceiptSendActivity.class);
                    intent.putExtra("transferId", item.getTransferId());
                    startActivity(intent);
                }

            }
        });

    }

    @Override
    public SelectTransferReceiptHdrParam selectReceiptHdrParam() {
        mReceiptHdrParam.setPageNum(mPageNum);
        mReceiptHdrParam.setPageSize(100);
        return mReceiptHdrParam;
    }

    @Override
    public void showReceiptList(List<TransferReceiptBean> list, int total) {

        // A total of 0 leaves the loaded count unchanged.
        mTotal = total;
        if (total != 0) {
            mTotalLocal += list.size();
        }
        // Page 1 replaces the rows and closes the pull-to-refresh indicator; later pages append
        // and close the load-more indicator.
        if (mPageNum == 1) {
            mAdapter.setData(list);
            mRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(list);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void endRefreshing() {
        mRefreshLayout.endRefreshing();
        // Steps the page back, undoing the increment made in onBGARefreshLayoutBeginLoadingMore,
        // so the next load-more asks for the same page again; page 1 is never lowered.
        if (mPageNum > 1) {
            mPageNum--;
        }
        mRefreshLayout.endLoadingMore();
    }

    @Override
    public void removeItemByTransferId(String transferId) {
        notifyResultDate(transferId);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refreshDate();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: with mTotal 250 and two full pages loaded, mTotalLocal is 200, so page 3 is
        // requested. Returning true keeps the loading indicator until showReceiptList or
        // endRefreshing closes it; once 250 rows are loaded a toast shows and false is returned.
        if (mTotalLocal < mTotal) {
            mPageNum++;
            requestData();
            return true;
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    /**
     * Clears the loaded count and returns to page 1 so the next response replaces the list.
     */
    private void refreshDate() {
        mTotalLocal = 0;
        mPageNum = 1;
        requestData();
    }

    private void refreshQueryParam(boolean isByDialog) {
        // In the dialog branch this fresh object is replaced by the dialog's own parameter object;
        // in the other branch only the arrived department id is set, from the department text
        // field.
        mReceiptHdrParam = new SelectTransferReceiptHdrParam();
        if (isByDialog) {
            mReceiptHdrParam = mQueryDialog.getQueryParam();
        } else {
            mReceiptHdrParam.setArrivedDeptId(AccessUtil.getDeptIdByName(mDiscPlaceNameEt));
        }
    }

    @Override
    public void dismiss() {
        // Uses the dialog's filters for the next request, from page 1.
        refreshQueryParam(true);
        refreshDate();
    }

    /**
     * 更新本地数据
     */
    private void notifyResultDate(String transferId) {
        // Rebuilds the list without the rows whose transfer id matches; mTotal and mTotalLocal are
        // left unchanged.
        List<TransferReceiptBean> list = new ArrayList<>();
        for (TransferReceiptBean bean : mAdapter.getData()) {
            if (!transferId.equals(bean.getTransferId())) {
                list.add(bean);
            }
        }
        mAdapter.setData(list);
    }

    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String scanResult = mScanManager.getScanResult();
            // The request reuses the current mReceiptHdrParam from page 1. The scanned text becomes
            // part of the filter only when refreshQueryParam(false) runs on the next query button press.
            mDiscPlaceNameEt.setText(scanResult);
            refreshDate();
        }
    };

    /**
     * Each resume reloads from page 1 with the current filter, so returning from the send screens
     * shows fresh data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.startScan();
        refreshDate();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }
}
