/*
 * Shows a paged list of pay-in audit records for a time range, plus two collapsible summary panels
 * that show one record's amounts. The query filters (begin and end time, paid department, audit
 * flag) live in fields. The presenter reads them back through selectPaymentDeptHdrListParam each
 * time requestData asks it to load, and rows come back through showListView. Three tabs set preset
 * ranges through getBalanceTime and clear the other filters. The toolbar icon opens
 * PayInAuditSearchActivity, whose result replaces all filters. Every filter change goes through
 * refreshData, which resets paging so the next response replaces the list; pull-up load-more works
 * out the next page from the rows received so far.
 */
package com.prironor.tms.moduledeptpayment.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.modulebase.ArouterUtil;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.moduledeptpayment.R;
import com.prironor.tms.moduledeptpayment.adapter.PayInAuditListAdapter;
import com.prironor.tms.moduledeptpayment.contract.PayInAuditListContract;
import com.prironor.tms.moduledeptpayment.entity.bean.PayInAuditBean;
import com.prironor.tms.moduledeptpayment.entity.param.SelectPaymentDeptHdrListParam;
import com.prironor.tms.moduledeptpayment.presenter.PayInAuditListPresenter;

import java.util.List;

/**
 * Registered under the ArouterUtil.PAY_IN_AUDIT_LIST path so it can be opened by route as well as
 * by class.
 */
@Route(path = ArouterUtil.PAY_IN_AUDIT_LIST)
public class PayInAuditListActivity extends BaseActivity<PayInAuditListPresenter>
        implements PayInAuditListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, View.OnClickListener {

    private BGARefreshLayout mRefreshLayout;
    private PayInAuditListAdapter mAdapter;
    /**
     * Page being requested. 1 means a refresh: showListView then replaces the list and ends the
     * refresh indicator instead of the load-more one.
     */
    private int mPageNum = 1;
    /**
     * Total reported by the latest response. It starts at 0, so a load-more gesture before any
     * response only shows the no-more toast.
     */
    private int mTotal = 0;
    /**
     * Rows received since the last refresh. The next page number is derived from this count, not
     * from mPageNum.
     */
    private int mTotalLocal = 0;

    private boolean isExplandCi = false;//聚合付款信息是否展开
    private boolean isExplandDetails = false;//付款清单信息是否展开

    private TextView mThreeDaysTv;
    private TextView mSevenDaysTv;
    private TextView mOneMonthTv;

    private LinearLayout mCiRightLi;//付款信息布局
    private ImageView mCiRightIv;
    private TextView mCiRightTv;
    private LinearLayout mCiBottomLi; //付款信息详情布局
    private TextView mCiTotalAmountTv;//总额
    private TextView mCiTotalIncomeTv;//总额/收入
    private TextView mCiTotalPaidTv;//支出
    private TextView mCiTotalRemainAmountTv;//剩余
    private TextView mCiPaidAmountTv;//已支付
    private TextView mCiRemainAmountTv;//未支付
    private TextView mCiWechatPaidTv;//微信支付
    private TextView mCiPosPaidTv;//pos支付
    private TextView mCiCashPaidTv;//现金存入
    private TextView mCiTransfarPaidTv;//银行转账

    private LinearLayout mDetailsRightLi;//付款清单布局
    private ImageView mDetailsRightIv;
    private TextView mDetailsRightTv;
    private LinearLayout mDetailsBottomLi; //付款清单详情布局
    private TextView mDetailsTotalIncomeTv;//总额/收入
    private TextView mDetailsTotalPaidTv;//支出
    private TextView mDetailsTotalCodFreightTv;//总到付
    private TextView mDetailsTotalAmountTfTv;
    private TextView mDetailsTotalAmountXfTv;
    private TextView mDetailsTotalAmountXfyjTv;
    private TextView mDetailsTotalAmountHdfTv;
    private TextView mDetailsTotalAmountCodTv;
    private TextView mDetailsTotalAmountGpfTv;
    private TextView mDetailsTotalAmountYjTv;
    private TextView mDetailsTotalAmountTransferTv;
    private TextView mDetailsTotalAmountDffTv;
    /**
     * One query object, overwritten from the filter fields on every selectPaymentDeptHdrListParam
     * call and replaced by the search screen's result.
     */
    private SelectPaymentDeptHdrListParam mSelectPaymentDeptHdrListParam;
    private String mBalanceTimeBegin;//付款开始时间
    private String mBalanceTimeEnd;//付款结束时间
    /**
     * Both filters are reset to empty by getBalanceTime and are set to other values only from the
     * search screen's result.
     */
    private String mPaidDeptId = ""; //付款部门
    private String mIsAudit = "";  //是否审核 1已审核 0未审核
    @Override
    protected void initPresenter() {
        mPresenter = new PayInAuditListPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_pay_in_audit;
    }

    @Override
    protected void initView() {

        setToolbarTitle("缴款审核");
        // Shows the icon that initEvent wires to the search screen, and hides the text option.
        mToolbarOptionIv.setVisibility(View.VISIBLE);
        mToolbarOptionTv.setVisibility(View.GONE);

        // Must run before the refresh layout is configured, because mRefreshLayout is only
        // assigned inside initViewId.
        initViewId();
        //下拉刷新
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder); //设置下拉刷新样式
        refreshViewHolder.setLoadingMoreText("加载中....");

        // 设置下拉刷新列表及适配器
        RecyclerView recyclerView = findViewById(R.id.deptPaymentList_recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // initEvent attaches the row click listener to this adapter and the delegate to
        // mRefreshLayout, so it relies on initView having set both.
        mAdapter = new PayInAuditListAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);

        //默认三天内的账单
        getBalanceTime(2);
        // The first load uses the range from getBalanceTime(2) with no department or audit filter,
        // page 1, and zero counters from the field initialisers.
        requestData();
    }

    private void initViewId() {
        //付款信息面板
        //收起部分
        mCiRightLi = findViewById(R.id.item_pay_in_audit_ci_right_ll);
        mCiRightIv = findViewById(R.id.item_pay_in_audit_ci_right_iv);
        mCiRightTv = findViewById(R.id.item_pay_in_audit_ci_right_tv);
        //展开部分
        mCiBottomLi = findViewById(R.id.item_pay_in_audit_ci_bottom_ll);
        mCiTotalAmountTv = findViewById(R.id.item_pay_in_audit_ci_totalAmount_tv);//总额
        mCiTotalIncomeTv = findViewById(R.id.item_pay_in_audit_ci_totalIncome_tv);//总额/收入
        mCiTotalPaidTv = findViewById(R.id.item_pay_in_audit_ci_totalPaid_tv);//支出
        mCiTotalRemainAmountTv = findViewById(R.id.item_pay_in_audit_ci_totalRemainAmount_tv);//剩余
        mCiPaidAmountTv = findViewById(R.id.item_pay_in_audit_ci_paidAmount_tv);//已支付
        mCiRemainAmountTv = findViewById(R.id.item_pay_in_audit_ci_remainAmount_tv);//未支付
        mCiWechatPaidTv = findViewById(R.id.item_pay_in_audit_ci_wechatPaid_tv);//微信支付
        mCiPosPaidTv = findViewById(R.id.item_pay_in_audit_ci_posPaid_tv);//pos支付
        mCiCashPaidTv = findViewById(R.id.item_pay_in_audit_ci_cashPaid_tv);//现金存入
        mCiTransfarPaidTv = findViewById(R.id.item_pay_in_audit_ci_transfarPaid_tv);//银行转账

        //付款清单面板 收起部分
        mDetailsRightLi = findViewById(R.id.item_pay_in_audit_details_right_ll);
        mDetailsRightIv = findViewById(R.id.item_pay_in_audit_details_right_iv);
        mDetailsRightTv = findViewById(R.id.item_pay_in_audit_details_right_tv);
        //展开部分
        mDetailsBottomLi = findViewById(R.id.item_pay_in_audit_details_bottom_ll);
        mDetailsTotalIncomeTv = findViewById(R.id.item_pay_in_audit_details_totalIncome_iv);//总额/收入
        mDetailsTotalPaidTv = findViewById(R.id.item_pay_in_audit_details_totalPaid_iv);//支出
        mDetailsTotalCodFreightTv = findViewById(R.id.item_pay_in_audit_details_totalCodFreight_iv);//总到付
        mDetailsTotalAmountTfTv = findViewById(R.id.item_pay_in_audit_details_totalAmountTf_iv);
        mDetailsTotalAmountXfTv = findViewById(R.id.item_pay_in_audit_details_totalAmountXf_iv);
        mDetailsTotalAmountXfyjTv = findViewById(R.id.item_pay_in_audit_details_totalAmountXfyj_iv);
        mDetailsTotalAmountHdfTv = findViewById(R.id.item_pay_in_audit_details_totalAmountHdf_iv);
        mDetailsTotalAmountCodTv = findViewById(R.id.item_pay_in_audit_details_totalAmountCod_iv);
        mDetailsTotalAmountGpfTv = findViewById(R.id.item_pay_in_audit_details_totalAmountGpf_iv);
        mDetailsTotalAmountYjTv = findViewById(R.id.item_pay_in_audit_details_totalAmountYj_iv);
        mDetailsTotalAmountTransferTv = findViewById(R.id.item_pay_in_audit_details_totalAmountTransfer_iv);
        mDetailsTotalAmountDffTv = findViewById(R.id.item_pay_in_audit_details_totalAmountDff_iv);

        mThreeDaysTv = findViewById(R.id.item_pay_in_audit_three_days_tv);
        mSevenDaysTv = findViewById(R.id.item_pay_in_audit_seven_days_tv);
        mOneMonthTv = findViewById(R.id.item_pay_in_audit_one_month_tv);

        mRefreshLayout = findViewById(R.id.deptPaymentList_refreshLayout);
    }

    private void requestData() {
        // Guards against a call made before initPresenter has created the presenter.
        if (mPresenter != null) {
            mPresenter.selectPayInAuditList();
        }
    }

    private void refreshData() {
        // Counters are reset before the request so that the response is treated as page 1: the
        // list is replaced and the loaded count restarts from zero.
        mTotalLocal = 0;
        mPageNum = 1;
        requestData();
    }

    //获取查询时间
    private void getBalanceTime(int day) {

        // Choosing a preset range always drops any department and audit filter that came from the
        // search screen.
        mIsAudit = "";
        mPaidDeptId = "";

        //获取日期范围
        String threeDaysBefore;
        String currentDate;
        // The begin date comes from DateUtil.getDateBeforeDay(day) and the end date is today. The
        // callers pass 2, 6 and 29 for the three, seven and one-month tabs.
        threeDaysBefore = DateUtil.getDateBeforeDay(day);
        currentDate = DateUtil.getCurrentDateStr();

        //开始结束时间
        String beginString = threeDaysBefore + " 00:00:00:000";
        // The begin time is the start of the begin date and the end time is the last millisecond
        // of today, so both end days are covered in full.
        mBalanceTimeBegin = DateUtil.formatDateUnixFromString(beginString);
        String endString = currentDate + " 23:59:59:999";
        mBalanceTimeEnd = DateUtil.formatDateUnixFromString(endString);
    }

    @Override
    protected void initEvent() {
        // 下拉刷新监听
        mRefreshLayout.setDelegate(this);
        //付款清单列表点击事件
        mAdapter.setOnItemChildClickListener((recyclerView, view, i) -> {

            // Only taps on the row's root layout count. The clicked row's payment id is sent to
            // the presenter to fetch that record.
            if (R.id.item_pay_in_audit_list_root_layout == view.getId()) {
                mPresenter.selectPayInAudit(mAdapter.getItem(i).getPaymentId());
            }
        });
        mCiRightLi.setOnClickListener(this);
        mDetailsRightLi.setOnClickListener(this);
        mThreeDaysTv.setOnClickListener(this);
        mSevenDaysTv.setOnClickListener(this);
        mOneMonthTv.setOnClickListener(this);

        // Request code 111 is the one onActivityResult checks to take the search result.
        mToolbarOptionIv.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(PayInAuditListActivity.this, PayInAuditSearchActivity.class);

            startActivityForResult(intent, 111);
        });
    }

    /**
     * 获取查询条件
     */
    @Override
    public SelectPaymentDeptHdrListParam selectPaymentDeptHdrListParam() {
        // Created lazily on the first call; after that the same instance is updated in place.
        if (mSelectPaymentDeptHdrListParam == null) {
            mSelectPaymentDeptHdrListParam = new SelectPaymentDeptHdrListParam();
        }
        mSelectPaymentDeptHdrListParam.setBalanceTimeBegin(mBalanceTimeBegin);
        mSelectPaymentDeptHdrListParam.setBalanceTimeEnd(mBalanceTimeEnd);
        mSelectPaymentDeptHdrListParam.setPaidDeptId(mPaidDeptId);
        mSelectPaymentDeptHdrListParam.setIsAudit(mIsAudit);
        // The module and page size are fixed. The size 20 must match the divisor in
        // onBGARefreshLayoutBeginLoadingMore, or the page number derived there will skip or repeat
        // rows.
        mSelectPaymentDeptHdrListParam.setModule("payInAudit");
        mSelectPaymentDeptHdrListParam.setPageNum(mPageNum);
        mSelectPaymentDeptHdrListParam.setPageSize(20);
        return mSelectPaymentDeptHdrListParam;
    }

    @Override
    public void showListView(List<PayInAuditBean> data, int total) {

        // A zero total leaves the loaded count untouched.
        mTotal = total;
        if (total != 0) {
            mTotalLocal += data.size();
        }

        // mPageNum tells which gesture is pending, so the matching indicator is closed: refresh
        // for page 1, load-more otherwise.
        if (mPageNum == 1) {
            mAdapter.setData(data);
            mRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(data);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void setViewPayInAudit(PayInAuditBean payInAuditBean) {
       // A null record leaves both panels showing whatever values they last held.
       if(payInAuditBean != null) {
            //付款信息
           mCiTotalAmountTv.setText(String.valueOf(payInAuditBean.getTotalAmount()));
           mCiTotalRemainAmountTv.setText(String.valueOf(payInAuditBean.getTotalRemainAmount()));
           mCiPaidAmountTv.setText(String.valueOf(payInAuditBean.getPaidAmount()));
           mCiRemainAmountTv.setText(String.valueOf(payInAuditBean.getRemainAmount()));
           mCiWechatPaidTv.setText(String.valueOf(payInAuditBean.getWechatPaid()));
           mCiPosPaidTv.setText(String.valueOf(payInAuditBean.getPosPaid()));
           mCiCashPaidTv.setText(String.valueOf(payInAuditBean.getCashPaid()));
           mCiTransfarPaidTv.setText(String.valueOf(payInAuditBean.getTransfarPaid()));
           mCiTotalIncomeTv.setText(String.valueOf(payInAuditBean.getTotalIncome()));
           mCiTotalPaidTv.setText(String.valueOf(payInAuditBean.getTotalPaid()));

           //付款清单
           mDetailsTotalIncomeTv.setText(String.valueOf(payInAuditBean.getTotalIncome()));//总额/收入
           mDetailsTotalPaidTv.setText(String.valueOf(payInAuditBean.getTotalPaid()));//支出
           mDetailsTotalCodFreightTv.setText(String.valueOf(payInAuditBean.getTotalCodFreight()));//总到付
           mDetailsTotalAmountTfTv.setText(String.valueOf(payInAuditBean.getTotalAmountTf()));
           mDetailsTotalAmountXfTv.setText(String.valueOf(payInAuditBean.getTotalAmountXf()));
           mDetailsTotalAmountXfyjTv.setText(String.valueOf(payInAuditBean.getTotalAmountXfyj()));
           mDetailsTotalAmountHdfTv.setText(String.valueOf(payInAuditBean.getTotalAmountHdf()));
           mDetailsTotalAmountCodTv.setText(String.valueOf(payInAuditBean.getTotalAmountCod()));
           mDetailsTotalAmountGpfTv.setText(String.valueOf(payInAuditBean.getTotalAmountGpf()));
           mDetailsTotalAmountYjTv.setText(String.valueOf(payInAuditBean.getTotalAmountYj()));
           mDetailsTotalAmountTransferTv.setText(String.valueOf(payInAuditBean.getTotalAmountTransfer()));
           mDetailsTotalAmountDffTv.setText(String.valueOf(payInAuditBean.getTotalAmountDff()));
        }
    }

    /* 下拉刷新页面 */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: 40 rows loaded of a total of 55 gives 40 / 20 + 1 = page 3. If nothing has
        // loaded yet, for instance because the first request failed, it gives page 1.
        if (mTotalLocal < mTotal) {
            // The page follows the rows loaded, so a page that failed is asked for again.
            mPageNum = mTotalLocal / 20 + 1;
            requestData();
            // Page 1 (after a failed reload) replaces the list and starts no load-more state.
            return mPageNum > 1;
        } else {
            // Also reached when mTotal is still 0, either before any response or after an empty
            // result.
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    public void endRefreshing() {
        // Closes whichever indicator matches the request in flight, judged the same way as in
        // showListView.
        if (mPageNum == 1) {
            mRefreshLayout.endRefreshing();
        } else {
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the context for the layout manager and the refresh view
        // holder.
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search or any other request code leaves the current filters and list
        // untouched.
        if (111 == requestCode && RESULT_OK == resultCode) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // The search result replaces the whole query object. Its four filters are copied
                // into the fields, which selectPaymentDeptHdrListParam then writes back together
                // with the page settings.
                mSelectPaymentDeptHdrListParam = (SelectPaymentDeptHdrListParam) bundle.getSerializable(SelectPaymentDeptHdrListParam.class.getName());
                mBalanceTimeBegin = mSelectPaymentDeptHdrListParam.getBalanceTimeBegin();
                mBalanceTimeEnd = mSelectPaymentDeptHdrListParam.getBalanceTimeEnd();
                mPaidDeptId = mSelectPaymentDeptHdrListParam.getPaidDeptId();
                mIsAudit = mSelectPaymentDeptHdrListParam.getIsAudit();

                // A custom range matches none of the presets, so all three tab highlights are
                // cleared.
                mThreeDaysTv.setTextColor(ContextCompat.getColor(PayInAuditListActivity.this, R.color.base_character_color_black));
                mThreeDaysTv.setBackground(null);
                mSevenDaysTv.setTextColor(ContextCompat.getColor(PayInAuditListActivity.this, R.color.base_character_color_black));
                mSevenDaysTv.setBackground(null);
                mOneMonthTv.setTextColor(ContextCompat.getColor(PayInAuditListActivity.this, R.color.base_character_color_black));
                mOneMonthTv.setBackground(null);

                refreshData();
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Each panel header toggles its own expanded flag, detail layout visibility, label and
        // arrow icon; the two panels are independent.
        if (id == R.id.item_pay_in_audit_ci_right_ll) {
                if(!isExplandCi) {
                    mCiBottomLi.setVisibility(View.VISIBLE);
                    mCiRightTv.setText("收起详情");
                    mCiRightIv.setImageResource(R.mipmap.icon_to_down);
                    isExplandCi = true;
                }else {
                    mCiBottomLi.setVisibility(View.GONE);
                    mCiRightTv.setText("展开详情");
                    mCiRightIv.setImageResource(R.mipmap.icon_to_top);
                    isExplandCi = false;
                }
        } else if (id == R.id.item_pay_in_audit_details_right_ll) {
                if (!isExplandDetails) {
                    mDetailsBottomLi.setVisibility(View.VISIBLE);
                    mDetailsRightTv.setText("收起详情");
                    mDetailsRightIv.setImageResource(R.mipmap.icon_to_down);
                    isExplandDetails = true;
                } else {
                    mDetailsBottomLi.setVisibility(View.GONE);
                    mDetailsRightTv.setText("展开详情");
                    mDetailsRightIv.setImageResource(R.mipmap.icon_to_top);
                    isExplandDetails = false;
                }
        } else if (id == R.id.item_pay_in_audit_three_days_tv) {
                // The three tabs act as a single choice: the chosen one gets white text and a blue
                // background, and the others are reset to black text with no background.
                mThreeDaysTv.setTextColor(ContextCompat.getColor(this, R.color.base_bg_color_white));
                mThreeDaysTv.setBackgroundResource(R.drawable.shape_bg_blue_left_corners);

                mSevenDaysTv.setTextColor(ContextCompat.getColor(this, R.color.base_character_color_black));
                mSevenDaysTv.setBackground(null);
                mOneMonthTv.setTextColor(ContextCompat.getColor(this, R.color.base_character_color_black));
                mOneMonthTv.setBackground(null);
                // Resets the range to the three-day preset and clears the other filters, then
                // reloads from page 1.
                getBalanceTime(2);
                refreshData();
        } else if (id == R.id.item_pay_in_audit_seven_days_tv) {
                mThreeDaysTv.setTextColor(ContextCompat.getColor(this, R.color.base_character_color_black));
                mThreeDaysTv.setBackground(null);

                mSevenDaysTv.setTextColor(ContextCompat.getColor(this, R.color.base_bg_color_white));
                // The middle tab uses a plain colour, while the end tabs use left and right
                // rounded-corner drawables.
                mSevenDaysTv.setBackgroundColor(ContextCompat.getColor(this, R.color.base_tv_color_4876e8));
                mOneMonthTv.setTextColor(ContextCompat.getColor(this, R.color.base_character_color_black));
                mOneMonthTv.setBackground(null);
                // Seven-day preset.
                getBalanceTime(6);
                refreshData();
        } else if (id == R.id.item_pay_in_audit_one_month_tv) {
                mThreeDaysTv.setTextColor(ContextCompat.getColor(this, R.color.base_character_color_black));
                mThreeDaysTv.setBackground(null);
                mSevenDaysTv.setTextColor(ContextCompat.getColor(this, R.color.base_character_color_black));
                mSevenDaysTv.setBackground(null);

                mOneMonthTv.setTextColor(ContextCompat.getColor(this, R.color.base_bg_color_white));
                mOneMonthTv.setBackgroundResource(R.drawable.shape_bg_blue_right_corners);
                // One-month preset.
                getBalanceTime(29);
                refreshData();
        }
    }
}
