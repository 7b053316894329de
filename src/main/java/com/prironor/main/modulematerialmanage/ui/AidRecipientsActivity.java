/*
 * Lets the user look up material authorisation records by phone number in a pull-to-refresh,
 * load-more list, and opens MaterialUseActivity with a UseInfoBean built from a record. A query
 * resets paging and asks AidRecipientsPresenter to load. getSelectItemsClassAuthParam supplies the
 * page and phone, and results come back through showSelectAuthList or endRefreshing. Paging state
 * lives in mPageNum, mDataSize, mTotalSize and mTotal, which load-more advances and endRefreshing
 * rolls back. useInfoBean is shared state: it is cleared on each new query or refresh, seeded from
 * the first row of page one, and overwritten when a row is tapped.
 */
package com.prironor.main.modulematerialmanage.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.modulebase.ArouterUtil;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulematerialmanage.R;
import com.prironor.main.modulematerialmanage.adapter.AidRecipientsAdapter;
import com.prironor.main.modulematerialmanage.contract.AidRecipientsContract;
import com.prironor.main.modulematerialmanage.entity.MaterialAuthBean;
import com.prironor.main.modulematerialmanage.entity.UseInfoBean;
import com.prironor.main.modulematerialmanage.param.SelectItemsClassAuthParam;
import com.prironor.main.modulematerialmanage.presenter.AidRecipientsPresenter;
import com.prironor.main.modulematerialmanage.ui.materialuse.MaterialUseActivity;

import java.util.List;

/**
 * 功能: 援收人员页面
 **/
@Route(path = ArouterUtil.MATERIAL_AID_RECIPIENTS)
public class AidRecipientsActivity extends BaseActivity<AidRecipientsPresenter>
        implements AidRecipientsContract.View , BGARefreshLayout.BGARefreshLayoutDelegate{

    private TextView mNextBtn;
    private EditText mPhoneEt;
    private TextView mQueryBtn;
    private BGARefreshLayout mRefreshLayout;
    private RecyclerView mRv;
    private AidRecipientsAdapter mAdapter;
    /**
     * Fixed at 10; resetData writes the same value back.
     */
    private int mPageSize = 10;
    private int mPageNum = 1;
    /**
     * Rows already shown before the page being requested; load-more adds the last page's size to
     * it.
     */
    private int mTotalSize;
    /**
     * Row count of the most recent result, used both to advance and to roll back mTotalSize.
     */
    private int mDataSize;
    /**
     * Total reported with the latest result; load-more stops once mTotalSize reaches it.
     */
    private int mTotal;
    private SelectItemsClassAuthParam mParam;
    /**
     * A single instance reused by the next button and by row taps; null means the current query
     * has produced no usable record yet.
     */
    private UseInfoBean useInfoBean;

    @Override
    protected void initPresenter() {
        mPresenter = new AidRecipientsPresenter(this);
        // The param is created once and reused for every request, so the phone set by a query
        // carries over to later pages.
        mParam = new SelectItemsClassAuthParam();
    }

    @Override
    protected int initLayout() {
        return R.layout.material_activity_aid_recipients;
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText(getString(R.string.material_aid_recipients));
        initLayoutView();
        mRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));

        mRefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder moocStyleRefreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(moocStyleRefreshViewHolder);
        moocStyleRefreshViewHolder.setLoadingMoreText("加载中....");

        // initEvent registers its row listener on mAdapter, so the adapter has to be assigned here
        // first.
        mAdapter = new AidRecipientsAdapter(mRv, this);
        mRv.setAdapter(mAdapter);
    }

    private void initLayoutView() {
        mPhoneEt = findViewById(R.id.material_aid_recipients_phone_et);
        mQueryBtn = findViewById(R.id.material_aid_recipients_inquire_btn_tv);
        mNextBtn = findViewById(R.id.material_requisition_materials_btn);
        mRefreshLayout = findViewById(R.id.material_refresh_layout);
        mRv = findViewById(R.id.material_recycle_view);
    }

    @Override
    protected void initEvent() {
        mNextBtn.setOnClickListener(view -> {
            // Non-null only after page one of the current query returned at least one row, or
            // after a row was tapped.
            if (useInfoBean != null) {
                Intent intent = new Intent(this, MaterialUseActivity.class);
                intent.putExtra("useInfo", useInfoBean);
                startActivity(intent);
            } else {
                ToastUtil.showToast("请先查询物资数据！");
            }
        });

        mQueryBtn.setOnClickListener(view -> {
            if (useInfoBean != null) {
                // Cleared before the phone check, so an empty phone leaves the next button blocked
                // until a query succeeds.
                useInfoBean = null;
            }
            getDataByPhone(false);
        });

        mAdapter.setOnItemChildClickListener((parent, view, position) -> {
            int viewId = view.getId();
            MaterialAuthBean item = mAdapter.getItem(position);
                if (viewId == R.id.item_material_auth_root_ll) {
                    Intent intent = new Intent(this, MaterialUseActivity.class);
                    intent.putExtra("useInfo", getUseInfoBean(item));
                    startActivity(intent);
                }
        });
    }

    /**
     * Writes into the shared useInfoBean rather than a new object, so a row tap replaces the
     * values seeded from the first row. Both userMobile and ownUserMobile take the record's owner
     * mobile.
     */
    private UseInfoBean getUseInfoBean(MaterialAuthBean materialAuthBean) {
        if (useInfoBean == null) {
            useInfoBean = new UseInfoBean();
        }
        useInfoBean.setDeptName(materialAuthBean.getOwnDeptName());
        useInfoBean.setUserName(materialAuthBean.getOwnUserName());
        useInfoBean.setUserMobile(materialAuthBean.getOwnUserMobile());
        useInfoBean.setItemsClassName(materialAuthBean.getItemsClassName());
        useInfoBean.setOwnUserMobile(materialAuthBean.getOwnUserMobile());
        useInfoBean.setItemsClassId(materialAuthBean.getItemsClassId());
        useInfoBean.setOwnUserId(materialAuthBean.getOwnUserId());
        useInfoBean.setOwnDeptId(materialAuthBean.getOwnDeptId());
        return useInfoBean;
    }

    private void getDataByPhone(boolean isRefresh) {
        String phone = mPhoneEt.getText().toString();
        // With a phone present, the query restarts from page one. isRefresh only decides whether
        // an empty phone must also stop the pull-to-refresh spinner.
        if (!TextUtils.isEmpty(phone)){
            mParam.setOwnUserMobile(phone);
            refreshData();
        }else {
            ToastUtil.showToast("请输入手机号！");
            if (isRefresh){
                mRefreshLayout.endRefreshing();
            }
        }

    }

    private void getDataList() {
        if (mPresenter != null){
            mPresenter.selectItemsClassAuth();
        }
    }

    private void resetData() {
        mPageSize = 10;
        mPageNum = 1;
        // mDataSize and mTotal are left as they are; the next result overwrites both.
        mTotalSize = 0;
    }

    private void refreshData(){
        resetData();
        getDataList();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        boolean networkAvailable = NetworkUtil.isNetworkAvailable(this);
        if (networkAvailable){
            //刷新数据
            useInfoBean = null;
            getDataByPhone(true);
        }else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        boolean networkAvailable = NetworkUtil.isNetworkAvailable(this);
        if (networkAvailable){
            //加载更多
            mPageNum++;
            // Example with a total of 25: page one gives 10 rows. The first pull moves to page 2
            // with mTotalSize 10, and the next to page 3 with 20. The one after that reaches 25,
            // which is not below the total, so the toast shows and false is returned.
            mTotalSize += mDataSize;
            if (mTotal > mTotalSize){
                getDataList();
                // True keeps the layout in its loading-more state until showSelectAuthList or
                // endRefreshing ends it.
                return true;
            }else {
                ToastUtil.showToast("没有更多数据了");
            }
        }else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    @Override
    public void endRefreshing() {
        // A failed load-more steps the page and the shown-row count back, so the next pull asks
        // for that page again.
        if (mPageNum > 1) {
            mPageNum--;
            mTotalSize -= mDataSize;
        }
        // Both indicators are stopped because this callback does not say whether a refresh or a
        // load-more failed.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    public void showSelectAuthList(List<MaterialAuthBean> list,int total) {
        // Recorded before branching so the next load-more can add this page's size to mTotalSize.
        mDataSize = list.size();
        mTotal = total;
        // Page one replaces the list and seeds useInfoBean from the first row, so the next button
        // works without a tap; later pages are appended.
        if (mPageNum == 1){
            mRefreshLayout.endRefreshing();
            mAdapter.setData(list);
            if (list != null && list.size() != 0) getUseInfoBean(list.get(0));
            if (total == 0){
                ToastUtil.showToast("暂无数据！");
            }
        }else {
            mRefreshLayout.endLoadingMore();
            mAdapter.addMoreData(list);
        }
    }

    @Override
    public SelectItemsClassAuthParam getSelectItemsClassAuthParam() {
        // Stamps the current page number and size onto the shared param, which also carries the
        // phone set in getDataByPhone.
        mParam.setPageNum(mPageNum);
        mParam.setPageSize(mPageSize);
        return mParam;
    }
}
