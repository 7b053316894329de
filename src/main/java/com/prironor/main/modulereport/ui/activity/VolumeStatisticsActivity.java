/*
 * Lists volume statistics per billing department in a RecyclerView, paged with a BGARefreshLayout.
 * ReportQueryDialogDHTJ supplies the query conditions: it opens at startup and again from the
 * toolbar option icon. When it closes, its param replaces mParam, and a refresh starts once a disc
 * department id is known. getVolumeStatisticsParam builds a fresh request from mParam,
 * mDiscDeptId, the page counter and the typed place name, and the rows come back in
 * showLineLoadList. Tapping a row other than the summary row opens BusinessIncomeReportActivity
 * with a copy of mParam narrowed to that department.
 */
package com.prironor.main.modulereport.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.adapter.VolumeStatisticsAdapter;
import com.prironor.main.modulereport.contract.VolumeStatisticsContract;
import com.prironor.main.modulereport.entity.bean.VolumeBean;
import com.prironor.main.modulereport.entity.param.DiscItemSumReportQueryParam;
import com.prironor.main.modulereport.entity.param.VolumeStatisticsParam;
import com.prironor.main.modulereport.presenter.VolumeStatisticsPresenter;
import com.prironor.main.modulereport.request.view.OnDismissListener;
import com.prironor.main.modulereport.request.view.ReportQueryDialogDHTJ;

import java.util.List;

public class VolumeStatisticsActivity extends BaseActivity<VolumeStatisticsPresenter> implements VolumeStatisticsContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    private String mCurrentReportType;
    private BGARefreshLayout mRefreshLayout;
    private RecyclerView mRv;
    private VolumeStatisticsAdapter mAdapter;
    private AutoCompleteTextView mBillPlaceNameAutv;
    private TextView mSearchBtn;

    /**
     * One-based page to request next; it rises only in onBGARefreshLayoutBeginLoadingMore.
     */
    private int mPageNum = 1;
    private int mTotal = 0;
    /**
     * Rows counted as loaded; compared with mTotal to decide whether load-more may fetch again.
     */
    private int mTotalLocal = 0;

    /**
     * Starts as an empty param so the request builder has an object to read before the dialog
     * returns conditions.
     */
    private DiscItemSumReportQueryParam mParam;

    /**
     * Taken from the dialog's param. While it is empty, closing the dialog shows an error toast
     * instead of refreshing.
     */
    private String mDiscDeptId;
    private ReportQueryDialogDHTJ dialogDHTJ;

    /**
     * Resolves the typed place name to a department id when the request is built.
     */
    private DepartmentAccess departmentAccess;

    @Override
    protected void initPresenter() {
        mPresenter = new VolumeStatisticsPresenter(this);
        Bundle bundle = getIntent().getExtras();
        mParam = new DiscItemSumReportQueryParam();
        if (bundle != null) {
            mCurrentReportType = bundle.getString("REPORT_TYPE");
        }
        // Created here so initView can show the dialog and initEvent can attach its dismiss
        // listener.
        dialogDHTJ = new ReportQueryDialogDHTJ(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.report_activity_volume_statistics;
    }

    @Override
    protected void initView() {
        setToolbarTitle("货量统计");
        mToolbarOptionIv.setVisibility(View.VISIBLE);
        departmentAccess = new DepartmentAccess(X.app());
        mBillPlaceNameAutv = findViewById(R.id.report_volume_statistics_bill_dept_name_et);
        mSearchBtn = findViewById(R.id.report_volume_statistics_inquire_btn_tv);
        mRv = findViewById(R.id.report_volume_statistics_recycle_view);
        mRefreshLayout = findViewById(R.id.report_volume_statistics_refresh_layout);
        initRv();
        // The dialog opens immediately. No list request is made until it closes with a department
        // id or the search button is tapped.
        dialogDHTJ.show();
    }

    private void initRv() {
        mRv.addItemDecoration(new MyDividerDecoration(getContext(), 2, ContextCompat.getColor(this, R.color.base_bg_color_gray)));
        mRv.setLayoutManager(new LinearLayoutManager(this));

        // 刷新
        mRefreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // This text is shown in the footer while a further page loads.
        refreshViewHolder.setLoadingMoreText("加载中....");
        mAdapter = new VolumeStatisticsAdapter(mRv);
        mRv.setAdapter(mAdapter);


    }

    @Override
    protected void initEvent() {
        mToolbarOptionIv.setOnClickListener(view -> {
            // isFastClick drops rapid repeat taps, so the dialog is not opened twice.
            if (ViewUtil.isFastClick()) return;
            dialogDHTJ.show();
        });
        // 设置弹框关闭监听
        dialogDHTJ.setOnDismissListener(new OnDismissListener() {
            @Override
            public void dismiss() {
                // A non-null dialog result replaces mParam. When it returns no param, mParam and
                // mDiscDeptId keep their earlier values.
                DiscItemSumReportQueryParam queryParam = (DiscItemSumReportQueryParam) dialogDHTJ.getQueryParam();
                if (queryParam != null) {
                    mParam = queryParam;
                    mDiscDeptId = mParam.getDiscDeptId();
                }
                if (!TextUtils.isEmpty(mDiscDeptId)) {
                    mRefreshLayout.beginRefreshing();
                } else {
                    ToastUtil.showToast("数据有误，请重试！");
                }
            }
        });
        /*
         * 网点名称输入联想
         */
        mBillPlaceNameAutv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each text change asks AccessUtil for department name suggestions for the field.
                AccessUtil.getDeptNameByQry(getBaseContext(), mBillPlaceNameAutv);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Resets paging the same way as a pull-to-refresh, then requests page 1 directly.
        mSearchBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) return;
            mTotalLocal = 0;
            mPageNum = 1;
            getListData();
        });

        mAdapter.setOnItemChildClickListener((parent, view, position) -> {
            if (view.getId() == R.id.item_volume_root_ll) {
                if (ViewUtil.isFastClick()) return;
                VolumeBean volumeBean = mAdapter.getItem(position);
                // The summary row is labelled "总合计" in showLineLoadList, so this comparison keeps
                // it from opening a detail screen.
                if (!volumeBean.getBillDeptName().equals("总合计")) {
                    // These values are written into a copy of mParam, so later list queries keep
                    // their own conditions.
                    DiscItemSumReportQueryParam detailParam = copyParam(mParam);
                    detailParam.setBillDeptId(volumeBean.getBillDeptId());
                    detailParam.setBillDeptType(volumeBean.getBillDeptType());
                    Intent intent = new Intent(this, BusinessIncomeReportActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("DiscItemSumReportQueryParam", detailParam);
                    bundle.putString("REPORT_TYPE", mCurrentReportType);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

    }

    private void getListData() {
        if (mPresenter != null) {
            mPresenter.crossLoadDeptList();
        }
    }

    /**
     * Makes a deep copy by writing the param into a Parcel as a Serializable and reading it back.
     * The finally block recycles the parcel even if either step throws.
     */
    private DiscItemSumReportQueryParam copyParam(DiscItemSumReportQueryParam source) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeSerializable(source);
            // Rewinds to the start so the read begins at the data just written.
            parcel.setDataPosition(0);
            return (DiscItemSumReportQueryParam) parcel.readSerializable();
        } finally {
            parcel.recycle();
        }
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        /**
         * 下拉刷新
         */
        mTotalLocal = 0;
        mPageNum = 1;
        getListData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true tells the layout that a load is running and will be ended by
        // endLoadingMore. false means there is nothing more to load.
        if (mTotalLocal < mTotal) {
            mPageNum++;
            getListData();
            return true;
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    public VolumeStatisticsParam getVolumeStatisticsParam() {
        // A new object is built for every request, so no values carry over from the previous call.
        // Only the page size, 100, is fixed.
        VolumeStatisticsParam param = new VolumeStatisticsParam();
        param.setDiscPlaceId(mDiscDeptId);
        param.setPageNum(mPageNum);
        param.setPageSize(100);
        if (!TextUtils.isEmpty(mBillPlaceNameAutv.getText().toString())) {
            // A non-empty place name is resolved to an id through the local department cache and
            // sent as the load place.
            param.setLoadPlaceId(departmentAccess.queryByDeptName(mBillPlaceNameAutv.getText().toString()).getDeptId());
        }
        // Dates are copied only when set; otherwise the fields keep the new param's defaults.
        if (!TextUtils.isEmpty(mParam.getOrderDateBgn())) {
            param.setBeginTime(mParam.getOrderDateBgn());
        }
        if (!TextUtils.isEmpty(mParam.getOrderDateEnd())) {
            param.setEndTime(mParam.getOrderDateEnd());
        }
        param.setDiscDeptId(mParam.getDiscDeptId());
        param.setBillDeptId(mParam.getBillDeptId());
        param.setDiscDeptType(mParam.getDiscDeptType());
        param.setBillDeptType(mParam.getBillDeptType());
        param.setArea(mParam.getAreaCode());
        param.setCompanyId(mParam.getCompanyId());
        return param;
    }

    @Override
    public void showLineLoadList(List<VolumeBean> dataList, int total, VolumeBean heji) {
        // mTotal always takes the total; the loaded count advances only when total is non-zero.
        // With total 230, pages give 100, 200 and then 230, after which load-more stops.
        mTotal = total;
        if (total != 0) {
            mTotalLocal += dataList.size();
        }
        // Page 1 replaces the adapter data. The empty-data toast needs both a zero total and an
        // empty list.
        if (mPageNum == 1) {
            mAdapter.setData(dataList);
            mRefreshLayout.endRefreshing();
            if (total == 0 && dataList.size() == 0) {
                ToastUtil.showToast("暂无数据！");
            }
        } else {
            // Later pages are appended below the rows already shown.
            mAdapter.addMoreData(dataList);
            mRefreshLayout.endLoadingMore();

        }
        // With the first page the summary row is inserted at the top when the list is non-empty. It
        // is labelled so the click handler skips it.
        if (mPageNum == 1 && mAdapter.getData().size() != 0 && heji != null) {
            heji.setBillDeptName("总合计");
            mAdapter.addFirstItem(heji);
        }
    }

    /**
     * The caller does not say which action is active, so both the refresh and the load-more
     * indicators are ended.
     */
    @Override
    public void endRefreshing() {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }
}
