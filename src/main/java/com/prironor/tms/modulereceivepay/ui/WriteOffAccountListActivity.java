/*
 * Shows the paged list of write-off accounts, filtered by a transfer-date range and two status
 * spinners, with a footer of order and amount totals. Requests go through
 * WriteOffAccountListPresenter, which calls getWriteOffQueryParam to build each query and hands
 * every page back to setTransferDffListData. mPageNum, mTotal and mTotalLocal hold the shared
 * paging state: refreshData resets them, load-more derives the next page from them, and each
 * response updates them before the adapter replaces or appends rows. Tapping a row opens
 * WriteOffAccountDetailsActivity with that row's bean.
 */
package com.prironor.tms.modulereceivepay.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.modulebase.ArouterUtil;
import android.content.Intent;
import android.text.InputType;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.tms.modulereceivepay.R;
import com.prironor.tms.modulereceivepay.adapter.WriteOffAccountListAdapter;
import com.prironor.tms.modulereceivepay.contract.WriteOffAccountListContract;
import com.prironor.tms.modulereceivepay.entity.WriteOffAccountBean;
import com.prironor.tms.modulereceivepay.param.WriteOffQueryParam;
import com.prironor.tms.modulereceivepay.presenter.WriteOffAccountListPresenter;

import java.util.List;

@Route(path = ArouterUtil.WRITE_OFF_ACCOUNT_LIST)
public class WriteOffAccountListActivity extends BaseActivity<WriteOffAccountListPresenter> implements WriteOffAccountListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {


    private AutoEditTextView mDateBgnEt;
    private AutoEditTextView mDateEndEt;
    private Spinner mIsExportSpn;
    private Spinner mIsWriteOffSpn;
    private Button mQueryBtn;

    private TextView mOrderCountTotalTv;
    private TextView mDffTotalTv;

    private BGARefreshLayout mRefreshLayout;

    private WriteOffAccountListAdapter mAdapter;
    /**
     * One instance is reused for every request and refilled from the widgets each time.
     */
    private WriteOffQueryParam mParam;

    /**
     * One-based page sent to the server; 1 means the next response replaces the list.
     */
    private int mPageNum = 1;
    private int mTotal = 0;
    /**
     * Rows received so far in this query, compared with mTotal, the server's total, to decide
     * whether more pages exist.
     */
    private int mTotalLocal = 0;

    @Override
    protected void initPresenter() {
        mPresenter = new WriteOffAccountListPresenter(this);
        mParam = new WriteOffQueryParam();
    }

    @Override
    protected int initLayout() {
        return R.layout.act_write_off_account_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("核销账户");
        mDateBgnEt = findViewById(R.id.top_search_date_bgn_et);
        mDateEndEt = findViewById(R.id.top_search_date_end_et);
        mIsExportSpn = findViewById(R.id.top_search_isExport_spn);
        mIsWriteOffSpn = findViewById(R.id.top_search_isWriteOff_spn);
        mQueryBtn = findViewById(R.id.top_search_query_btn);
        mOrderCountTotalTv = findViewById(R.id.id_list_bottom_orderCountTotal_tv);
        mDffTotalTv = findViewById(R.id.id_list_bottom_dffTotal_tv);
        //设置输入框不可输入
        mDateBgnEt.setInputType(InputType.TYPE_NULL);
        mDateEndEt.setInputType(InputType.TYPE_NULL);
        // The start date defaults to a value from DateUtil.getCurrentTimeUnixBefore(6) and the end
        // date to today; after that, dates change only through the date dialogs set up in
        // initEvent.
        mDateBgnEt.setText(DateUtil.formatUnixToStringDate(DateUtil.getCurrentTimeUnixBefore(6)));
        mDateEndEt.setText(DateUtil.getCurrentDateStr());
        //设置刷新
        mRefreshLayout = findViewById(R.id.base_include_refreshLayout);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        mRefreshLayout.setDelegate(this);
        //设置recycler
        RecyclerView mRecycler = findViewById(R.id.base_include_recycler);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new WriteOffAccountListAdapter(mRecycler);
        mRecycler.setAdapter(mAdapter);

        requestData();
    }

    @Override
    protected void initEvent() {
        mDateBgnEt.setOnClickListener(view -> DialogUtil.showDateDialog(WriteOffAccountListActivity.this, mDateBgnEt));
        mDateEndEt.setOnClickListener(view -> DialogUtil.showDateDialog(WriteOffAccountListActivity.this, mDateEndEt));
        mQueryBtn.setOnClickListener(v -> {
            // Taps that ViewUtil.isFastClick reports as too quick are ignored, so one press does
            // not start two queries.
            if (ViewUtil.isFastClick()) {
                return;
            }
            refreshData();
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_write_off_account_list_root_ll) {
                WriteOffAccountBean bean = mAdapter.getItem(position);
                Intent intent = new Intent(this, WriteOffAccountDetailsActivity.class);
                // The extra key must stay the class name, because the details screen reads it
                // under that key.
                intent.putExtra(WriteOffAccountBean.class.getName(), bean);
                startActivity(intent);
            }
        });
    }

    private void requestData() {
        if (mPresenter != null) {
            mPresenter.selectTransferDffList();
        }
    }

    private void refreshData() {
        // Counters are cleared before the request, so the answer is treated as page one and
        // replaces the list instead of adding to it.
        mTotalLocal = 0;
        mTotal = 0;
        mPageNum = 1;
        requestData();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (mTotalLocal < mTotal) {
            // The next page comes from the rows already held at 20 per page: with 40 of 45 loaded,
            // 40 / 20 + 1 = 3. Returning true lets the layout show loading; returning false after
            // the toast tells it nothing more is coming.
            mPageNum = mTotalLocal / 20 + 1;
            requestData();
            return true;
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    public WriteOffQueryParam getWriteOffQueryParam() {
        if (mParam == null) {
            mParam = new WriteOffQueryParam();
        }
        // The suffixes make the range run from the first millisecond of the start day to the last
        // millisecond of the end day, so both chosen days are included.
        mParam.setTransferDateBgn(DateUtil.formatDateUnixFromString(mDateBgnEt.getText().toString() + " 00:00:00:000"));
        mParam.setTransferDateEnd(DateUtil.formatDateUnixFromString(mDateEndEt.getText().toString() + " 23:59:59:999"));
        mParam.setIsBankExport(getSelectItem(mIsExportSpn.getSelectedItem().toString()));
        mParam.setIsAccountAudit(getSelectItem(mIsWriteOffSpn.getSelectedItem().toString()));
        mParam.setPageNum(mPageNum);
        // Must match the 20 used to derive mPageNum in onBGARefreshLayoutBeginLoadingMore.
        mParam.setPageSize(20);
        mParam.setModule("advanceFreightIssuePay");
        return mParam;
    }

    private String getSelectItem(String text) {
        // Any spinner text other than the four known ones maps to an empty string.
        String code = "";
        switch (text) {
            case "已导出":
            case "已核销":
                code = "1";
                break;
            case "未导出":
            case "未核销":
                code = "0";
                break;
            default:
                break;
        }
        return code;
    }

    @Override
    public void setTransferDffListData(List<WriteOffAccountBean> data, int total) {
        // A total of 0, which the presenter sends on error, leaves the counters alone. Otherwise,
        // pages of 20, 20 and 5 against a total of 45 move mTotalLocal to 20, 40 and then 45,
        // after which load-more reports there is no more.
        if (total != 0) {
            mTotal = total;
            mTotalLocal += data.size();
        }
        if (mPageNum == 1) {
            //下拉刷新
            mAdapter.setData(data);
            mRefreshLayout.endRefreshing();
            // total is tested first, so a null list from an error is never sized.
            if (total == 0 || data.size() == 0) {
                ToastUtil.showToast("暂无数据！");
            }
        } else {
            //上拉添加
            mAdapter.addMoreData(data);
            mRefreshLayout.endLoadingMore();
        }

        // Totals are recomputed over everything the adapter holds, not only the new page.
        setBottomView();
    }

    private void setBottomView() {
        int ordCtnTotal = 0;
        double dffTotal = 0.0;
        if (mAdapter.getData().size() != 0) {
            // Sums orderCount and totalAmountDff over all rows; for example, two rows with 3 and 2
            // orders and amounts of 12.5 and 7.25 give 5 and 19.75.
            for (WriteOffAccountBean bean : mAdapter.getData()) {
                ordCtnTotal += bean.getOrderCount();
                dffTotal += bean.getTotalAmountDff();
            }
        }
        mOrderCountTotalTv.setText(String.valueOf(ordCtnTotal));
        mDffTotalTv.setText(String.valueOf(dffTotal));
    }
}
