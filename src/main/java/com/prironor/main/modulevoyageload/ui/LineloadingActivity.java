/*
 * Lists the departments that load toward one destination department, and opens or creates the
 * voyage from the department the user taps. The destination id, transport number, an optional
 * selected voyage and an optional add-voyage parameter come from the launching intent's extras.
 * getListData asks the presenter for a page, and getLineLoadingParam exposes the current page
 * number, a page size of 20 and the filter. showLineLoadList fills the adapter and counts the rows
 * loaded. Tapping a row stores its department id, and the voyage answer in showVoyageLoadList then
 * either opens VoyageLoadingActivity or has the presenter add a voyage.
 */
package com.prironor.main.modulevoyageload.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.prironor.main.modulevoyageload.R;
import com.prironor.main.modulevoyageload.adapter.LineLoadingAdapter;
import com.prironor.main.modulevoyageload.contract.LineloadingContract;
import com.prironor.main.modulevoyageload.entity.bean.LineLoadingBean;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadBean;
import com.prironor.main.modulevoyageload.entity.param.AddVoyageParam;
import com.prironor.main.modulevoyageload.entity.param.LineLoadVoyageParam;
import com.prironor.main.modulevoyageload.entity.param.LineLoadingParam;
import com.prironor.main.modulevoyageload.entity.param.SelectVoyageByConditions;
import com.prironor.main.modulevoyageload.presenter.LineloadingPresenter;

import java.util.List;

public class LineloadingActivity extends BaseActivity<LineloadingPresenter> implements LineloadingContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    private AutoCompleteTextView mBillPlaceNameAutv;                        // 装货网点名称
    private TextView mSearchBtn;                                            // 查询按钮
    private RecyclerView mRv;
    private BGARefreshLayout mRefreshLayout;
    /**
     * Department cache that turns the typed loading-department name into its id when the list
     * request is built.
     */
    private DepartmentAccess departmentAccess;

    private LineLoadingAdapter mAdapter;
    private String mDiscDeptId;                                             // 目的网点id
    private String mBillDeptName;                                           // 装车网点名称
    private String mLoadPlaceId;                                            // 装车网点id
    private VoyageLoadBean mVoyageSelect;
    /**
     * Page being requested, starting at 1. endRefreshing and showLineLoadList also read it to tell
     * a refresh from a load-more.
     */
    private int mPageNum = 1;
    /**
     * Row count reported by the last list response.
     */
    private int mTotal = 0;
    /**
     * Rows received since the last reset to page 1. It is compared with mTotal to decide whether
     * more pages exist.
     */
    private int mTotalLocal = 0;
    private String mDiscDeptNameIntent;
    private String mTransportNo;

    /**
     * Present only when the launcher passed one. When it is present, an empty voyage lookup adds a
     * voyage instead of opening the selected one.
     */
    private AddVoyageParam addVoyageParam;

    @Override
    protected void initPresenter() {
        mPresenter = new LineloadingPresenter(this);
        // Extras may be absent. Every field then stays null, and initView shows an error toast
        // instead of loading.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            addVoyageParam = (AddVoyageParam) extras.getSerializable(AddVoyageParam.class.getName());
            mDiscDeptId = extras.getString("discDeptId");
            mTransportNo = extras.getString("transportNo");
            mDiscDeptNameIntent = extras.getString(SelectVoyageByConditions.class.getName());
            mVoyageSelect = (VoyageLoadBean) extras.getSerializable(VoyageLoadBean.class.getName());
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.voyage_load_activity_line_loading;
    }

    @Override
    protected void initView() {
        setToolbarTitle("线路装车");
        // With a preselected voyage, the title names its loading and discharge places joined by a
        // dash, ahead of the route-loading text.
        if (mVoyageSelect != null) {
            String discDeptName = mVoyageSelect.getLoadPlaceName() + "-" + mVoyageSelect.getDiscPlaceName();
            setToolbarTitle(discDeptName + " 线路装车");
        }
        mBillPlaceNameAutv = findViewById(R.id.voyage_load_line_bill_dept_name_et);
        mSearchBtn = findViewById(R.id.voyage_load_line_inquire_btn_tv);
        mRv = findViewById(R.id.voyage_load_line_recycle_view);
        mRefreshLayout = findViewById(R.id.voyage_load_line_refresh_layout);
        initRv();
        departmentAccess = new DepartmentAccess(X.app());
        // Without a destination id no list request is made, because getLineLoadingParam always
        // puts that id in the request.
        if (!TextUtils.isEmpty(mDiscDeptId)) {
            getListData();
        } else {
            ToastUtil.showToast("数据有误，请重试！");
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void initRv() {
        // 设置分割线
        mRv.addItemDecoration(new MyDividerDecoration(getContext(), 2, ContextCompat.getColor(this, R.color.base_bg_color_gray)));
        // 设置布局管理器
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRefreshLayout.setDelegate(this);
        // The second argument turns load-more on, which is what makes
        // onBGARefreshLayoutBeginLoadingMore run when the list is pulled up.
        BGARefreshViewHolder bgaRefreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(bgaRefreshViewHolder);
        bgaRefreshViewHolder.setLoadingMoreText("加载中....");
        mAdapter = new LineLoadingAdapter(mRv);
        mRv.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        // 各种事件监听
        mBillPlaceNameAutv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                AccessUtil.getDeptNameByQry(getBaseContext(), mBillPlaceNameAutv);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // 查询点击事件
        mSearchBtn.setOnClickListener(v -> {
            // Double taps are dropped. The counters reset so that the answer replaces the list as
            // page 1 instead of being appended.
            if (ViewUtil.isFastClick()) {
                return;
            }
            mTotalLocal = 0;
            mPageNum = 1;
            getListData();
        });
        // RecyclerView 条目的子控件点击事件
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // 点击条目
            if (view.getId() == R.id.item_line_loading_root_ll) {
                if (ViewUtil.isFastClick()) {
                    return;
                }
                // The department id stored here feeds getLineLoadVoyageParam and addVoyageParam,
                // so it is set before the presenter is asked for voyages.
                LineLoadingBean lineLoadingBean = mAdapter.getItem(position);
                mLoadPlaceId = lineLoadingBean.getBillDeptId();
                mBillDeptName = lineLoadingBean.getBillDeptName();
                mPresenter.crossVoyageList();
            }
        });
    }

    /**
     * 获取网点线路列表数据
     */
    private void getListData() {
        mPresenter.crossLoadDeptList();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Pull-to-refresh restarts from page 1 with a zero row count, so the response replaces the
        // list rather than appending to it.
        mTotalLocal = 0;
        mPageNum = 1;
        getListData();
    }

    /**
     * 上拉加载
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Example: with 40 rows loaded of 55, the page becomes 40/20+1 = 3. With 55 of 55, only
        // the "no more" toast shows and false is returned.
        if (mTotalLocal < mTotal) {
            // The page follows the rows loaded, so a page that failed is asked for again.
            mPageNum = mTotalLocal / 20 + 1;
            getListData();
            // Page 1 (after a failed reload) replaces the list and starts no load-more state.
            return mPageNum > 1; // 上拉加载的动画需要自己去结束，根据页面加载情况去结束，由于是网络请求，不能立即结束
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    public void endRefreshing() {
        // mPageNum still holds the page last requested, so the matching animation is closed: page
        // 1 ends the pull-down, and any later page ends load-more.
        if (mPageNum == 1) {
            mRefreshLayout.endRefreshing();
        } else {
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public LineLoadingParam getLineLoadingParam() {
        LineLoadingParam lineLoadingParam = new LineLoadingParam();
        lineLoadingParam.setDiscPlaceId(mDiscDeptId);
        lineLoadingParam.setPageNum(mPageNum);
        lineLoadingParam.setPageSize(20);
        // An empty field sends no load-place filter. Otherwise the typed name is looked up in the
        // department cache and its id narrows the list.
        if (!TextUtils.isEmpty(mBillPlaceNameAutv.getText().toString())) {
            lineLoadingParam.setLoadPlaceId(departmentAccess.queryByDeptName(mBillPlaceNameAutv.getText().toString()).getDeptId());
        }
        return lineLoadingParam;
    }

    @Override
    public LineLoadVoyageParam getLineLoadVoyageParam() {
        // Combines the launch transport number and destination with the department last tapped in
        // the list.
        LineLoadVoyageParam lineLoadVoyageParam = new LineLoadVoyageParam();
        lineLoadVoyageParam.setTransportNo(mTransportNo);
        lineLoadVoyageParam.setDiscPlaceId(mDiscDeptId);
        lineLoadVoyageParam.setLoadPlaceId(mLoadPlaceId);
        return lineLoadVoyageParam;
    }

    @Override
    public void showLineLoadList(List<LineLoadingBean> list, int total) {
        // mTotal always takes the total. A response with total 0 leaves mTotalLocal unchanged.
        mTotal = total;
        if (total != 0) mTotalLocal += list.size();
        // Page 1 replaces the adapter data, so a refresh or a new search never keeps older rows.
        // Later pages are appended and close the load-more animation.
        if (mPageNum == 1) {
            mAdapter.setData(list);
            mRefreshLayout.endRefreshing();
            if (total == 0 || list.size() == 0) {
                ToastUtil.showToast("暂无数据！");
            }
        } else {
            mAdapter.addMoreData(list);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void showVoyageLoadList(List<VoyageLoadBean> list, int total) {
        // No voyage exists for this route. With an add-voyage parameter the presenter adds one;
        // otherwise a voyage passed at launch is opened. With neither, nothing happens.
        if (list == null || list.size() == 0) {
            if (addVoyageParam != null) {
                mPresenter.addVoyage();
            } else if (mVoyageSelect != null) {
                Intent intent = new Intent(getContext(), VoyageLoadingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(SelectVoyageByConditions.class.getName(), mDiscDeptNameIntent);
                bundle.putSerializable(VoyageLoadBean.class.getName(), mVoyageSelect);
                intent.putExtras(bundle);
                startActivity(intent);
            }
            return;
        }
        // Only the first voyage returned is opened. Its discharge place name is put under the same
        // extra key that the launching intent used.
        VoyageLoadBean bean = list.get(0);
        if (bean != null) {
            // 已有航次，跳入装车界面
            Intent intent = new Intent(getContext(), VoyageLoadingActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString(SelectVoyageByConditions.class.getName(), bean.getDiscPlaceName());
            bundle.putSerializable(VoyageLoadBean.class.getName(), bean);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public AddVoyageParam addVoyageParam() {
        // Fills in the department from the tapped row. Returns null when no parameter was passed
        // at launch.
        if (addVoyageParam != null)
            addVoyageParam.setLoadPlaceId(mLoadPlaceId);
        return addVoyageParam;
    }
}
