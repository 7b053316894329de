/*
 * Shows one department payment header with its amounts, and a paged list of its payment records,
 * with buttons to add a record or audit the payment. The payment id comes from the Intent, and
 * initView asks the presenter for both the header (delivered to setViewDeptPayment) and the first
 * page of records (delivered to showListView). The presenter pulls each page request from
 * selectPaymentDeptRecordListParam. mPageNum, mTotal and mTotalLocal make up the paging state
 * shared by the refresh-layout callbacks, showListView, endRefreshing and onActivityResult. Coming
 * back from AddPaymentRecordActivity under request 2011 reloads page 1.
 */
package com.prironor.tms.moduledeptpayment.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.tms.moduledeptpayment.R;
import com.prironor.tms.moduledeptpayment.adapter.DeptPaymentRecordAdapter;
import com.prironor.tms.moduledeptpayment.contract.DeptPaymentDetailContract;
import com.prironor.tms.moduledeptpayment.entity.bean.DeptPaymentBean;
import com.prironor.tms.moduledeptpayment.entity.bean.PaymentDeptRecordBean;
import com.prironor.tms.moduledeptpayment.entity.param.SelectPaymentDeptRecordListParam;
import com.prironor.tms.moduledeptpayment.presenter.DeptPaymentDetailPresenter;

import java.util.List;

public class DeptPaymentDetailActivity extends BaseActivity<DeptPaymentDetailPresenter> implements DeptPaymentDetailContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private TextView                     mPaidDeptNameTv;
    private TextView                     mAuditStatusTv;
    private TextView                     mPaymentNoTv;
    private TextView                     mPaidDateTv;
    private TextView                     mFinanceDeptNameTv;
    private TextView                     mTotalAmountTv;
    private TextView                     mPaidAmountTv;
    private TextView                     mRemainAmountTv;
    private TextView                     mTotalAmountTfTv;
    private TextView                     mTotalAmountXfTv;
    private TextView                     mTotalAmountKfTv;
    private Button                       mAddPaymentRecordBtn;
    private BGARefreshLayout             mPaymentRecordRefreshLayout;
    private DeptPaymentRecordAdapter mAdapter;
    private Button                       mAuditBtn;
    private String mPaymentIdIntent;

    /**
     * mPageNum is the 1-based page last requested, mTotal is the total row count the server
     * reported, and mTotalLocal counts the rows loaded so far; load-more compares the last two.
     */
    private int mPageNum    = 1;
    private int mTotal      = 0;
    private int mTotalLocal = 0;

    @Override
    protected void initPresenter() {
        mPresenter = new DeptPaymentDetailPresenter(this);
        mPaymentIdIntent = getIntent().getStringExtra(DeptPaymentBean.class.getName());
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_dept_payment_detail;
    }

    @Override
    protected void initView() {
        setToolbarTitle("审核");
        mPaidDeptNameTv = findViewById(R.id.deptPaymentDetail_paidDeptName_tv);
        mAuditStatusTv = findViewById(R.id.deptPaymentDetail_auditStatus_tv);
        mPaymentNoTv = findViewById(R.id.deptPaymentDetail_paymentNo_tv);
        mPaidDateTv = findViewById(R.id.deptPaymentDetail_paidDate_tv);
        mFinanceDeptNameTv = findViewById(R.id.deptPaymentDetail_financeDeptName_tv);
        mTotalAmountTv = findViewById(R.id.deptPaymentDetail_totalAmount_tv);
        mPaidAmountTv = findViewById(R.id.deptPaymentDetail_paidAmount_tv);
        mRemainAmountTv = findViewById(R.id.deptPaymentDetail_remainAmount_tv);
        mTotalAmountTfTv = findViewById(R.id.deptPaymentDetail_totalAmountTf_tv);
        mTotalAmountXfTv = findViewById(R.id.deptPaymentDetail_totalAmountXf_tv);
        mTotalAmountKfTv = findViewById(R.id.deptPaymentDetail_totalAmountKf_tv);
        mAddPaymentRecordBtn = findViewById(R.id.deptPaymentDetail_addPayment_btn);
        mPaymentRecordRefreshLayout = findViewById(R.id.deptPaymentDetail_paymentRecord_refreshLayout);
        mAuditBtn = findViewById(R.id.deptPaymentDetail_audit_btn);

        // 刷新控件
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        // The holder is created with load-more enabled, which the load-more callback below relies
        // on.
        mPaymentRecordRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        RecyclerView mRecyclerView = findViewById(R.id.deptPaymentDetail_paymentRecord_rcv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new MyDividerDecoration(this,
                2,
                ContextCompat.getColor(this, R.color.base_bg_color_gray)));
        mAdapter = new DeptPaymentRecordAdapter(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);

        // Both requests go out on open; the list request reads mPageNum, which is still 1 here.
        mPresenter.selectDeptPayment(mPaymentIdIntent);
        mPresenter.selectPaymentDeptRecordList();

        PermissionAccess mPermissionAccess = new PermissionAccess(this);
        // Each button is shown only when the user holds the matching permission code, and is
        // otherwise removed from the layout with GONE.
        if (mPermissionAccess.hasPermissionByCode("Z.05.06.03")) {
            mAddPaymentRecordBtn.setVisibility(View.VISIBLE);
        } else {
            mAddPaymentRecordBtn.setVisibility(View.GONE);
        }
        if (mPermissionAccess.hasPermissionByCode("Z.05.06.01")){
            mAuditBtn.setVisibility(View.VISIBLE);
        }else {
            mAuditBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {
        mAddPaymentRecordBtn.setOnClickListener(view -> {
            Intent intent = new Intent(getBaseContext(), AddPaymentRecordActivity.class);
            intent.putExtra(DeptPaymentBean.class.getName(), mPaymentIdIntent);
            // Request code 2011 is the one onActivityResult checks before reloading the records.
            startActivityForResult(intent, 2011);
        });
        mPaymentRecordRefreshLayout.setDelegate(this);

        mAuditBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            mPresenter.auditPaymentDeptHdr(mPaymentIdIntent);
        });
    }

    @Override
    public void setViewDeptPayment(DeptPaymentBean deptPaymentBean) {
        mPaidDeptNameTv.setText(deptPaymentBean.getPaidDeptName());
        // Only the exact string "1" shows as audited; any other value shows as not audited. The
        // value must not be null, since equals is called on it.
        mAuditStatusTv.setText(deptPaymentBean.getIsAudit().equals("1") ? "已审核" : "未审核");
        mPaymentNoTv.setText(deptPaymentBean.getPaymentNo());
        mPaidDateTv.setText(DateUtil.formatUnixToStringDate(deptPaymentBean.getBalanceTime()));
        mFinanceDeptNameTv.setText(deptPaymentBean.getFinanceDeptName());
        mTotalAmountTv.setText(String.valueOf(deptPaymentBean.getTotalAmount()));
        mPaidAmountTv.setText(String.valueOf(deptPaymentBean.getPaidAmount()));
        mRemainAmountTv.setText(String.valueOf(deptPaymentBean.getRemainAmount()));
        mTotalAmountTfTv.setText(String.valueOf(deptPaymentBean.getTotalAmountTf()));
        mTotalAmountXfTv.setText(String.valueOf(deptPaymentBean.getTotalAmountXf()));
        mTotalAmountKfTv.setText(String.valueOf(deptPaymentBean.getTotalAmountKf()));
    }

    @Override
    public void showListView(List<PaymentDeptRecordBean> data, int total) {
        // Every response overwrites mTotal. Rows are counted only when total is nonzero. Page 1
        // replaces the adapter data and stops the pull-to-refresh indicator; later pages append
        // rows and stop the load-more indicator. For example, with 45 records and a page size of
        // 20, mTotalLocal goes 20, 40, 45, and then load-more stops because 45 is not less than
        // 45.
        mTotal = total;
        if (total != 0) {
            mTotalLocal = mTotalLocal + data.size();
        }

        if (mPageNum == 1) {
            mAdapter.setData(data);
            mPaymentRecordRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(data);
            mPaymentRecordRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void endRefreshing() {
        mPaymentRecordRefreshLayout.endRefreshing();
        // Undoes the page increment made by onBGARefreshLayoutBeginLoadingMore, so the next
        // load-more asks for the same page again. Both indicators are stopped, so whichever one
        // was running ends.
        if (mPageNum > 1) {
            mPageNum--;
        }
        mPaymentRecordRefreshLayout.endLoadingMore();
    }

    @Override
    public SelectPaymentDeptRecordListParam selectPaymentDeptRecordListParam() {
        SelectPaymentDeptRecordListParam param = new SelectPaymentDeptRecordListParam();
        param.setPaymentId(mPaymentIdIntent);
        param.setPageNum(mPageNum);
        // The page size is fixed at 20 and must stay in step with the mTotalLocal counting in
        // showListView.
        param.setPageSize(20);
        return param;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The row count is reset before reloading page 1; otherwise, the old count would add to
        // the new rows and end paging early.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.selectPaymentDeptRecordList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true lets the layout keep its load-more indicator until showListView or
        // endRefreshing stops it. Returning false, after the toast, means no request was started.
        if (mTotalLocal < mTotal) {
            mPageNum++;
            mPresenter.selectPaymentDeptRecordList();
            return true;
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so the list reloads from page 1 even when the add screen
        // closes without saving.
        if (requestCode == 2011){
            mTotalLocal = 0;
            mPageNum = 1;
            mPresenter.selectPaymentDeptRecordList();
        }
    }

    @Override
    public void finishThis() {
        super.finishThis();
        // Gives RESULT_OK to DeptPaymentListActivity, which reloads its list when request 2011
        // returns.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public Context getContext() {
        // Returns the activity itself; initView passes it to the refresh holder and the layout
        // manager.
        return this;
    }
}
