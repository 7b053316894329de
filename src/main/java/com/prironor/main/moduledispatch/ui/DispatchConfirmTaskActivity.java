/*
 * Shows a paged list of delivery headers with pull-to-refresh and load-more, by default for
 * today's deliveries with the status list "16303,16302". The presenter pulls the query from
 * getDispatchCarHistoryParam, which stamps the current page and a page size of 10. It pushes rows
 * back through showDeliveryHdrData, which replaces the list for page 1 and appends for later
 * pages. The counters mPageNum, mDataSize, mTotal and mTotalSize are shared by the refresh and
 * load-more callbacks to pick the next page. A filter dialog swaps in a new query and starts a
 * refresh, and tapping a row opens DispatchConfirmationActivity for that delivery.
 */
package com.prironor.main.moduledispatch.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.adapter.DispatchConfirmTaskAdapter;
import com.prironor.main.moduledispatch.contract.DispatchConfirmTaskContract;
import com.prironor.main.moduledispatch.dialog.DispatchConfirmTaskDialog;
import com.prironor.main.moduledispatch.entity.bean.DispatchCarHistoryBean;
import com.prironor.main.moduledispatch.entity.param.DispatchCarHistoryParam;
import com.prironor.main.moduledispatch.presenter.DispatchConfirmTaskPresenter;

import java.util.List;

/**
 * 派送确认->派送清单Activity
 */
@Route(path = ArouterUtil.TMS_DISPATCH_DELIVERY_CONFIRMATION)
public class DispatchConfirmTaskActivity extends BaseActivity<DispatchConfirmTaskPresenter>
                                         implements DispatchConfirmTaskContract.View, BGARefreshLayout.BGARefreshLayoutDelegate{
    private BGARefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;

    private DispatchConfirmTaskAdapter mAdapter;
    private DispatchConfirmTaskDialog dialog;

    /**
     * The query sent to the presenter; the filter dialog replaces the whole object, so the page
     * number and size are set again on every request.
     */
    private DispatchCarHistoryParam mParam;
    /**
     * mPageNum is the page being requested, mDataSize the row count of the last response, mTotal
     * the total the server reported, and mTotalSize the rows already counted before the current
     * page.
     */
    private int mPageNum=1;
    private int mDataSize;
    private int mTotal;
    private int mTotalSize;

    @Override
    protected void initPresenter() {
        mPresenter = new DispatchConfirmTaskPresenter(this);
        mParam = new DispatchCarHistoryParam();
        dialog = new DispatchConfirmTaskDialog(this);

        // The delivery window covers the current day from its first to its last millisecond, built
        // by appending a time of day to today's date string and converting it to a unix time.
        mParam.setDeliveryTimeBegIn(DateUtil.formatDateUnixFromString(DateUtil.getCurrentDateStr()+ " 00:00:00:000"));
        mParam.setDeliveryTimeEnd(DateUtil.formatDateUnixFromString(DateUtil.getCurrentDateStr()+ " 23:59:59:999"));
        mParam.setDeliveryStatus("16303,16302");
    }

    @Override
    protected int initLayout() {
        return R.layout.dispatch_activity_confirm_task;
    }

    @Override
    protected void initView() {
        setToolbarTitle("派送确认");
        // The toolbar option icon is the entry point to the filter dialog.
        mToolbarOptionIv.setVisibility(View.VISIBLE);


        mRefreshLayout = findViewById(R.id.base_include_refreshLayout);
        mRecyclerView = findViewById(R.id.base_include_recycler);

        //设置刷新工具
        mRefreshLayout.setDelegate(this);
        // Passing true enables load-more, which is what makes the layout call
        // onBGARefreshLayoutBeginLoadingMore.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DispatchConfirmTaskAdapter(mRecyclerView,this);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void initEvent() {
        mToolbarOptionIv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()){
                return;
            }
            dialog.show();
        });

        dialog.setOnDialogQueryClickListener(new DispatchConfirmTaskDialog.onDialogQueryClickListener() {
            @Override
            public void queryClick(DispatchCarHistoryParam param) {
                // beginRefreshing triggers onBGARefreshLayoutBeginRefreshing, which resets to page
                // 1 before querying with the new filter.
                mParam = param;
                mRefreshLayout.beginRefreshing();
            }
        });

        mAdapter.setOnItemChildClickListener((viewGroup, view, i) -> {
            if (view.getId() == R.id.dispatch_item_delivery_task_root_ll) {
                DispatchCarHistoryBean deliveryHdrBean = mAdapter.getItem(i);

                Intent intent = new Intent(this,DispatchConfirmationActivity.class);
                // DispatchConfirmationActivity reads this "deliveryId" extra in its initView.
                intent.putExtra("deliveryId",deliveryHdrBean.getDeliveryId());
                startActivity(intent);
            }
        });
    }

    private void getDataList(){
        if (mPresenter!=null){
            mPresenter.selectDeliveryHdr();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads from page 1, for example after coming back from the
        // confirmation screen.
        mPageNum = 1;
        mTotalSize = 0;
        getDataList();
    }

    @Override
    public void showDeliveryHdrData(List<DispatchCarHistoryBean> dataList, int total) {
        // mDataSize is kept so that the next load-more can add it to mTotalSize.
        mDataSize = dataList.size();
        mTotal = total;
        if (mPageNum == 1) {
            mRefreshLayout.endRefreshing();
            mAdapter.setData(dataList);
        } else {
            mRefreshLayout.endLoadingMore();
            mAdapter.addMoreData(dataList);
        }
    }

    @Override
    public DispatchCarHistoryParam getDispatchCarHistoryParam() {
        // The page comes from mPageNum at request time, so callers must set mPageNum before
        // calling getDataList.
        mParam.setPageNum(mPageNum);
        mParam.setPageSize(10);
        return mParam;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        if(NetworkUtil.isNetworkAvailable(this)){
            // A refresh clears the row count so that paging starts over.
            mPageNum = 1 ;
            mTotalSize = 0;
            getDataList();
        }else{
            Toast.makeText(this,"网络不可用",Toast.LENGTH_SHORT).show();
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        if(NetworkUtil.isNetworkAvailable(this)){
            mTotalSize = mTotalSize + mDataSize;
            mDataSize = 0;
            // The last page is counted once and the page follows the rows counted, so a page that
            // failed is asked for again.
            mPageNum = mTotalSize / 10 + 1;
            // Example with a total of 25: page 1 returns 10 rows, so the next page is 2; page 2
            // returns 10, so the next page is 3; page 3 returns 5, and the following load-more
            // finds 25 not greater than 25 and shows the no-more toast.
            if (mTotal > mTotalSize) {
                getDataList();
                // Page 1 (after a failed reload) replaces the list and starts no load-more state.
                return mPageNum > 1;
            } else {
                ToastUtil.showToast("没有更多数据了");
            }

        }else{
            Toast.makeText(this,"网络不可用",Toast.LENGTH_SHORT).show();
        }
        // Returning false tells the layout not to show its loading-more footer.
        return false;
    }

    @Override
    public void endRefreshing() {
        if (mPageNum == 1) {
            mRefreshLayout.endRefreshing();
        } else {
            mRefreshLayout.endLoadingMore();
        }
    }


}
