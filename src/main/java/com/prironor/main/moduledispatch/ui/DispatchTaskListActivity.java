/*
 * Shows delivery tasks in a paged list with pull-to-refresh and load-more. The presenter reads the
 * query from getDispatchCarHistoryParam and returns rows through showDeliveryHdrData. Paging state
 * is held in mPageNum, mDataSize, mTotalSize and mTotal, which the refresh and load-more callbacks
 * share with the data callback; mPageNum == 1 means results replace the list, and any other value
 * appends them. Buttons on each row open the out-lib screen, open the confirmation screen, or ask
 * before deleting the task. onResume and a successful out-delivery both reload from page 1.
 */
package com.prironor.main.moduledispatch.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.libdialog.DialogCallback;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.adapter.DeliveryTaskAdapter;
import com.prironor.main.moduledispatch.contract.DispatchTaskListContract;
import com.prironor.main.moduledispatch.dispatchtask.AddDispatchTaskActivity;
import com.prironor.main.moduledispatch.dispatchtask.DispatchLoadingActivity;
import com.prironor.main.moduledispatch.entity.bean.DispatchCarHistoryBean;
import com.prironor.main.moduledispatch.entity.param.DispatchCarHistoryParam;
import com.prironor.main.moduledispatch.presenter.DispatchTaskListPresenter;

import java.util.List;

@Route(path = ArouterUtil.TMS_DISPATCH_DELIVERY_TASK)
public class DispatchTaskListActivity extends BaseActivity<DispatchTaskListPresenter> implements DispatchTaskListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {


    private Button mAddTaskBtn;
    private BGARefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    DeliveryTaskAdapter mAdapter;
    /**
     * Page sent with the next request. It is reset to 1 on refresh and resume, and recomputed from
     * the counted rows on load-more.
     */
    private int mPageNum = 1;
    /**
     * Row count of the latest response. Load-more zeroes it when it issues a request, so a page
     * that fails adds nothing to mTotalSize.
     */
    private int mDataSize;
    /**
     * Rows counted from pages that have already loaded. Load-more derives the next page from this
     * value.
     */
    private int mTotalSize;
    /**
     * Total matching rows as reported by the server in resultCount. Load-more stops once
     * mTotalSize reaches this value.
     */
    private int mTotal;

    /**
     * A single parameter object is reused for every request. getDispatchCarHistoryParam overwrites
     * its fields before each one.
     */
    private DispatchCarHistoryParam mDispatchCarHistoryParam;
    /**
     * The row whose out-lib button was tapped last. outDeliveryError reads it later.
     */
    private DispatchCarHistoryBean mOutLibItem;

    @Override
    protected void initPresenter() {
        mPresenter = new DispatchTaskListPresenter(this);
        mDispatchCarHistoryParam = new DispatchCarHistoryParam();
    }

    @Override
    protected int initLayout() {
        return R.layout.dispatch_activity_task;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Starting again from page 1 replaces the list, so it is rebuilt each time the screen
        // returns to the foreground.
        mPageNum=1;
        mTotalSize = 0;
        getDataList();
    }

    @Override
    protected void initView() {
        setToolbarTitle("派送任务");
        initViewLayout();
        mRefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DeliveryTaskAdapter(mRecyclerView, this);
        mRecyclerView.setAdapter(mAdapter);
    }


    private void initViewLayout() {
        mAddTaskBtn = findViewById(R.id.dispatch_add_task_btn);
        mRefreshLayout = findViewById(R.id.base_include_refreshLayout);
        mRecyclerView = findViewById(R.id.base_include_recycler);
    }

    @Override
    protected void initEvent() {

        mAddTaskBtn.setOnClickListener(view -> {
            startActivity(new Intent(DispatchTaskListActivity.this, AddDispatchTaskActivity.class));
        });

        // The adapter's row at the tapped position selects the item. Each child view id leads to a
        // different action.
        mAdapter.setOnItemChildClickListener((ViewGroup parent, View childView, int position) -> {
            int viewId = childView.getId();
            if (viewId == R.id.dispatch_item_delivery_out_lib_btn) {
                mOutLibItem = mAdapter.getItem(position);
                Intent intent = new Intent(this, DispatchOutActivity.class);
                intent.putExtra("deliveryId", mOutLibItem.getDeliveryId());
                startActivity(intent);

            } else if (viewId == R.id.dispatch_item_delivery_task_root_ll) {
                DispatchCarHistoryBean outLibItem = mAdapter.getItem(position);

                // A row whose status is "16301" opens nothing when tapped; any other status opens
                // the confirmation screen.
                if (!outLibItem.getDeliveryStatus().equals("16301")) {
                    Intent intent = new Intent(this, DispatchConfirmationActivity.class);
                    intent.putExtra("deliveryId", outLibItem.getDeliveryId());
                    startActivity(intent);
                }

            } else if (viewId == R.id.dispatch_item_delivery_delete_btn) {
                DialogUtil.createSecondDialog(this, "是否确认取消此派送任务？", "确认", "取消", new DialogCallback() {
                    @Override
                    public void confirmClick(Dialog dialog) {
                        dialog.dismiss();
                        // The row is looked up by position only when the user confirms, not when
                        // the dialog opens.
                        mPresenter.deleteDelivery(mAdapter.getItem(position).getDeliveryId());
                    }

                    @Override
                    public void cancelClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }


    private void getDataList() {
        // Loading is skipped if there is no presenter yet.
        if (mPresenter != null) {
            mPresenter.selectDeliveryHdr();
        }
    }

    /**
     * Opens the loading screen for an item. In this class it is called only from outDeliveryError.
     */
    private void goToLoadCar(DispatchCarHistoryBean item) {
        Intent intent = new Intent(this, DispatchLoadingActivity.class);
        intent.putExtra("deliverId", item.getDeliveryId());
        startActivity(intent);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Without a network no response will arrive, so the header spinner is stopped here.
        if (NetworkUtil.isNetworkAvailable(this)) {
            mPageNum = 1;
            mTotalSize = 0;
            getDataList();
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            // Example with 25 rows: after page 1 returns 10, mTotalSize becomes 10 and the page
            // becomes 2; after page 2 it is 20 and page 3; after 5 more rows it is 25, which is
            // not below mTotal, so loading stops.
            mTotalSize = mTotalSize + mDataSize;
            mDataSize = 0;
            // The last page is counted once and the page follows the rows counted, so a page that
            // failed is asked for again.
            mPageNum = mTotalSize / 10 + 1;
            if (mTotal > mTotalSize) {
                getDataList();
                // Page 1 (after a failed reload) replaces the list and starts no load-more state.
                return mPageNum > 1;
            } else {
                ToastUtil.showToast("没有更多数据了");
            }
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * The presenter calls this to stop the indicator. As in showDeliveryHdrData, page 1 stops the
     * header and later pages stop the footer.
     */
    @Override
    public void endRefreshing() {
        if (mPageNum == 1) {
            mRefreshLayout.endRefreshing();
        } else {
            mRefreshLayout.endLoadingMore();
        }
    }


    @Override
    public void showDeliveryHdrData(List<DispatchCarHistoryBean> outLibList, int resultCount) {
        // Saved so that the next load-more adds this page's rows to mTotalSize.
        mDataSize = outLibList.size();
        mTotal = resultCount;
        if (mPageNum == 1) {
            mRefreshLayout.endRefreshing();
            mAdapter.setData(outLibList);
        } else {
            mRefreshLayout.endLoadingMore();
            mAdapter.addMoreData(outLibList);
        }
    }

    @Override
    public DispatchCarHistoryParam getDispatchCarHistoryParam() {
        mDispatchCarHistoryParam.setPageNum(mPageNum);
        // This page size must match the divisor of 10 in onBGARefreshLayoutBeginLoadingMore, or
        // page numbers will skip or repeat rows.
        mDispatchCarHistoryParam.setPageSize(10);
        // Two status codes are sent as one comma-separated string.
        mDispatchCarHistoryParam.setDeliveryStatus("16301,16302");
        return mDispatchCarHistoryParam;
    }

    @Override
    public void afterOutDeliveryOption() {
        ToastUtil.showToast("出库成功");
        // After a successful out-delivery the list reloads from the first page.
        mPageNum = 1;
        mTotalSize = 0;
        getDataList();
    }

    @Override
    public void outDeliveryError() {
        // mOutLibItem stays null until an out-lib button has been tapped.
        if (mOutLibItem != null) {
            goToLoadCar(mOutLibItem);
        }
    }
}
