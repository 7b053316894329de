/*
 * Shows the paged list of material recovery records, with pull-down refresh, pull-up paging, a
 * filter screen and a button that opens the recovery entry screen. Each load goes through
 * getDataList to the presenter, and getSelectItemsObjReturnParam hands out the shared query object
 * stamped with the current mPageNum and mPageSize. Results arrive in showSelectRecoveryList, which
 * replaces the list on page 1 and appends on later pages, and records mDataSize and mTotal for the
 * next load-more check. A filter returned from the inquiry screen sets isQuery, and the next
 * pull-down refresh drops that filter and queries with a fresh empty object.
 */
package com.prironor.main.modulematerialmanage.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.modulebase.ArouterUtil;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulematerialmanage.R;
import com.prironor.main.modulematerialmanage.adapter.MaterialRecoveryAdapter;
import com.prironor.main.modulematerialmanage.contract.MaterialsRecoveryContract;
import com.prironor.main.modulematerialmanage.entity.MaterialRecoveryBean;
import com.prironor.main.modulematerialmanage.param.SelectItemsObjReturnParam;
import com.prironor.main.modulematerialmanage.presenter.MaterialsRecoveryPresenter;
import com.prironor.main.modulematerialmanage.ui.recovery.RecoveryActivity;
import com.prironor.main.modulematerialmanage.ui.recovery.RecoveryInquireActivity;

import java.util.List;

/**
 * @description：物资回收
 */
@Route(path = ArouterUtil.MATERIAL_RECOVERY)
public class MaterialsRecoveryActivity extends BaseActivity<MaterialsRecoveryPresenter> implements MaterialsRecoveryContract.View,BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private Button mRecoveryBtn;
    private MaterialRecoveryAdapter mAdapter;

    //分页查询 第一页
    private int mPageSize = 20;
    /**
     * mPageNum starts at 1, and page 1 is the case where the adapter is replaced rather than
     * appended to.
     */
    private int mPageNum = 1;

    //查询参数
    private SelectItemsObjReturnParam selectItemsObjReturnParam;
    //数据总数
    private int mTotal;
    /**
     * mTotalSize counts rows loaded before the current page, and mDataSize is the size of the last
     * page received; together with mTotal they decide whether load-more fetches.
     */
    private int mTotalSize;
    private int mDataSize;
    /**
     * True while a filter from the inquiry screen is applied; it enables the empty-result toast
     * and makes the next pull-down refresh clear the filter.
     */
    private boolean isQuery = false;

    @Override
    protected void initPresenter() {
        mPresenter = new MaterialsRecoveryPresenter(this);
        // Starts with an unfiltered query object, so the first load lists everything.
        selectItemsObjReturnParam = new SelectItemsObjReturnParam();
    }

    @Override
    protected int initLayout() {
        return R.layout.material_activity_materials_recovery;
    }

    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.material_materials_recovery));
        mToolbarOptionIv.setVisibility(View.VISIBLE);
        mRefreshLayout = findViewById(R.id.material_refresh_layout);
        mRecyclerView = findViewById(R.id.material_recycle_view);
        mRecoveryBtn = findViewById(R.id.material_recovery_btn);

        // 设置下拉刷新和上拉加载更多的风格    参数1：应用程序上下文，参数2：是否具有上拉加载更多功能
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // 设置正在加载更多时的文本
        refreshViewHolder.setLoadingMoreText("加载中....");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));

        mRefreshLayout.setDelegate(this);
        mAdapter = new MaterialRecoveryAdapter(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        getDataList();
        mToolbarOptionIv.setOnClickListener(v -> {
            Intent intent = new Intent(this, RecoveryInquireActivity.class);
            // Request code 2011 is matched in onActivityResult to pick up the filter chosen there.
            startActivityForResult(intent, 2011);
        });

        mRecoveryBtn.setOnClickListener(v -> {
            Intent intent = new Intent(this,RecoveryActivity.class);
            startActivity(intent);
        });
    }

    private void getDataList() {
        if (mPresenter != null) {
            mPresenter.selectItemsObjReturn();
        }
    }

    /**
     * Only the paging counters are reset; mTotal and mDataSize keep their last values until the
     * next response overwrites them.
     */
    private void resetData(){
        mPageNum = 1;
        mPageSize = 20;
        mTotalSize = 0;
    }

    private void refreshData(){
        resetData();
        getDataList();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            // A pull-down after a filtered search returns to the full list by swapping in a new
            // empty query object.
            if(isQuery){
                if (selectItemsObjReturnParam != null) {
                    selectItemsObjReturnParam = null;
                    selectItemsObjReturnParam = new SelectItemsObjReturnParam();
                }
                isQuery = false;
            }
            refreshData();
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            // Offline, the spinner is stopped here because no response will arrive to end it.
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            // The page is advanced and the last page's size added before checking. With mTotal 45
            // and pages of 20: after page 1, mTotalSize becomes 20 and page 2 is fetched; after
            // page 2 it is 40 and page 3 is fetched; after page 3 it is 45, which is not below 45,
            // so the toast shows and false is returned.
            mPageNum++;
            mTotalSize += mDataSize;
            if(mTotal > mTotalSize){
                getDataList();
                return true;
            }else {
                ToastUtil.showToast("没有更多数据了");
            }
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries data applies the filter, and the query is rerun from page
        // 1.
        if (requestCode == 2011 && resultCode == RESULT_OK) {
            if (data != null) {
                SelectItemsObjReturnParam param = (SelectItemsObjReturnParam) data.getSerializableExtra("selectItemsObjReturnParam");
                selectItemsObjReturnParam = param;
                isQuery = true;
                refreshData();
            }
        }
    }

    @Override
    public SelectItemsObjReturnParam getSelectItemsObjReturnParam() {
        // Page values are written onto the shared object on each call, so the counter last set by
        // load-more or reset is what gets sent.
        if(selectItemsObjReturnParam != null){
            selectItemsObjReturnParam.setPageNum(mPageNum);
            selectItemsObjReturnParam.setPageSize(mPageSize);
        }
        return selectItemsObjReturnParam;
    }

    @Override
    public void showSelectRecoveryList(List<MaterialRecoveryBean> list,int total) {
        mDataSize = list.size();
        mTotal = total;
        // After a reset mPageNum is 1, so refresh and filter results replace the list; later pages
        // are appended.
        if (mPageNum == 1) {
            mRefreshLayout.endRefreshing();
            mAdapter.setData(list);
        } else {
            mRefreshLayout.endLoadingMore();
            mAdapter.addMoreData(list);
        }
        if(mDataSize == 0 && isQuery){
            ToastUtil.showToast("查询结果不存在！");
        }
    }

    @Override
    public void endRefreshing() {
        // A failed load-more steps the page and the shown-row count back, so the next pull asks
        // for that page again.
        if (mPageNum > 1) {
            mPageNum--;
            mTotalSize -= mDataSize;
        }
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }
}
