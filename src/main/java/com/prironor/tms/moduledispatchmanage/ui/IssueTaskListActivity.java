/*
 * Paged list of dispatch tasks driven by a pull-to-refresh layout. Pages of 20 are requested with
 * a fixed status filter. mPageNum picks the page, mTotal holds the server's count and mTotalLocal
 * counts the rows loaded so far; together they decide when load-more stops. Page 1 replaces the
 * adapter's data and later pages append, and endRefreshing uses mPageNum to stop the matching
 * indicator. A row can be issued with one tap or opened in the details screen, and a search by
 * task number replaces the list.
 */
package com.prironor.tms.moduledispatchmanage.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.modulebase.ArouterUtil;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.tms.moduledispatchmanage.R;
import com.prironor.tms.moduledispatchmanage.adapter.IssueTaskAdapter;
import com.prironor.tms.moduledispatchmanage.contract.IssueTaskListContract;
import com.prironor.tms.moduledispatchmanage.entity.TaskManageBean;
import com.prironor.tms.moduledispatchmanage.presenter.IssueTaskListPresenter;

import java.util.List;

import org.angmarch.views.NiceSpinner;

@Route(path = ArouterUtil.ISSUE_TASK)
public class IssueTaskListActivity extends BaseActivity<IssueTaskListPresenter>
        implements IssueTaskListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private IssueTaskAdapter mAdapter;
    /**
     * The 1-based page last requested; the response callbacks also use it to choose between
     * replacing and appending.
     */
    private int mPageNum = 1;
    /**
     * The total reported by the most recent response.
     */
    private int mTotal = 0;
    /**
     * Rows loaded since the last reset to page 1; compared with mTotal to decide whether more
     * pages exist.
     */
    private int mTotalLocal = 0;
    private BGARefreshLayout mRefreshLayout;
    private NiceSpinner mTypeSpn;
    private EditText mNoEt;
    private TextView mQueryBtn;

    @Override
    protected void initPresenter() {
        mPresenter = new IssueTaskListPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.act_issue_task;
    }

    @Override
    protected void initView() {
        setToolbarTitle("下发任务");
        mTypeSpn = findViewById(R.id.task_type_spinner);
        mNoEt = findViewById(R.id.task_no_et);
        mQueryBtn = findViewById(R.id.task_inquire_btn_tv);

        mRefreshLayout = findViewById(R.id.base_include_refreshLayout);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        mRefreshLayout.setDelegate(this);
        RecyclerView rv = findViewById(R.id.base_include_recycler);
        rv.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        mAdapter = new IssueTaskAdapter(rv);
        rv.setAdapter(mAdapter);

        AccessUtil.selectDictionaryNameByTypeCodeAll(this, "DispatchOrderType", mTypeSpn);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen returns to the foreground, for example after
        // issuing from the details screen.
        refreshData();
    }

    @Override
    protected void initEvent() {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            // The tapped row's item, looked up by position and used by both branches below.
            TaskManageBean mTaskManageBean = mAdapter.getItem(position);
            if (id == R.id.item_issue_task_list_issue_btn) {
                /// 一键下发
                mPresenter.updateDispatchHdrDispatchStatus(mTaskManageBean.getDispatchId(),"68801");

            } else if (id == R.id.item_issue_task_list_root_ll){
                Intent intent = new Intent(this, IssueTaskDetailsActivity.class);
                // IssueTaskDetailsActivity reads this same key in its initPresenter.
                intent.putExtra("dispatchId", mTaskManageBean.getDispatchId());
                startActivity(intent);
            }
        });
        mQueryBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()){
                return;
            }
            // A blank number shows a toast and sends nothing; the type spinner plays no part in
            // this search.
            if (TextUtils.isEmpty(mNoEt.getText().toString().trim())){
                ToastUtil.showToast("请输入任务编号！");
                return;
            }
            // The found task replaces the list, as page 1 does.
            mTotalLocal = 0;
            mPageNum = 1;
            mPresenter.selectDispatchHdrByDispatchNo(mNoEt.getText().toString().trim());
        });
    }

    private void requestData() {
        // Nothing is requested while there is no presenter.
        if (mPresenter != null) {
            // The status filter is fixed for this list; the page is the one mPageNum names.
            mPresenter.selectDispatchHdr("68806", mPageNum, 20);
        }
    }

    private void refreshData() {
        mTotalLocal = 0;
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
            // The page follows the rows loaded, so a page that failed is asked for again.
            mPageNum = mTotalLocal / 20 + 1;
            requestData();
            // Page 1 (after a failed reload) replaces the list and starts no load-more state.
            return mPageNum > 1;
        } else {
            // Once every reported row is loaded, load-more shows a toast and returns false, so no
            // loading state starts.
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    public void endRefreshing() {
        // Page 1 means a refresh or search was running, so the refresh indicator is stopped; any
        // other page means load-more was running.
        if (mPageNum == 1) {
            mRefreshLayout.endRefreshing();
        } else {
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void showDispatchHdrList(List<TaskManageBean> taskManageBeans, int total) {

        // A zero total leaves mTotalLocal unchanged.
        mTotal = total;
        if (total != 0) {
            // With a total of 45 and pages of 20, 20 and 5, mTotalLocal goes 20, 40, 45, after
            // which load-more stops.
            mTotalLocal += taskManageBeans.size();
        }
        if (mPageNum == 1) {
            mAdapter.setData(taskManageBeans);
            mRefreshLayout.endRefreshing();
            // Either a zero total or an empty page shows the empty toast, and the adapter has
            // already been cleared with the empty list.
            if (total == 0 || taskManageBeans.size() == 0) {
                ToastUtil.showToast("暂无数据！");
            }
        } else {
            // Later pages are appended after the rows already shown.
            mAdapter.addMoreData(taskManageBeans);
            mRefreshLayout.endLoadingMore();
        }
    }
    @Override
    public void updateSuccess() {
        // A one-tap issue reloads the list from page 1, which also resets the loaded-row count.
        refreshData();
    }
}
