/*
 * Lists receive tasks in pages of 100 with pull-to-refresh and load-more. Tapping a row opens that
 * task's details, and the row buttons start, accept, refuse or end a task through a dialog. Paging
 * rests on three fields: mPageNum is the page being requested, mTotal is the server's count and
 * mTotalLocal is the number of rows added so far. The presenter reads the request parameters
 * through the getters and then calls setRecvTaskListData or endRefreshing. Page 1 replaces the
 * adapter data and ends the pull-down state, while later pages append and end the load-more state.
 */
package com.prironor.main.modulereceivegoods.recvtask.list;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.libdialog.DialogCallback;
import com.prironor.libdialog.DialogEtCallback;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.modulebase.entity.enums.RecvStatus;
import com.prironor.main.modulereceivegoods.R;
import com.prironor.main.modulereceivegoods.adapter.RecvTaskListAdapter;
import com.prironor.main.modulereceivegoods.entity.bean.RecvTaskListBean;
import com.prironor.main.modulereceivegoods.entity.param.GetRecvTaskListParam;
import com.prironor.main.modulereceivegoods.entity.param.ReceiveTaskListParam;
import com.prironor.main.modulereceivegoods.recvtask.detail.RecvTaskDetailListActivity;

import java.util.List;

@Route(path = ArouterUtil.RECV_GOODS_TASK)
public class RecvTaskListActivity extends BaseActivity<RecvTaskPresenter> implements RecvTaskContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private RecyclerView mRecyclerView;
    private RecvTaskListAdapter mAdapter;
    private BGARefreshLayout mRefreshLayout;
    /**
     * 当前页码
     */
    private int mPageNum = 1;
    /**
     * 总条数,全局总计
     */
    private int mTotal = 0;

    /**
     * 页面展示总条数
     */
    private int mTotalLocal = 0;

    GetRecvTaskListParam mGetRecvTaskListParam;
    private ReceiveTaskListParam mReceiveTaskListParam;

    @Override
    protected void initPresenter() {
        // Both parameter objects are created before the first request, because the getters write
        // into them without a null check.
        mGetRecvTaskListParam = new GetRecvTaskListParam();
        mReceiveTaskListParam = new ReceiveTaskListParam();
        mPresenter = new RecvTaskPresenter(this);
        requestData();
    }

    @Override
    protected int initLayout() {
        return R.layout.recvgoods_activity_recv_task_list;
    }

    @Override
    protected void initView() {
        //设置标题
        setToolbarTitle("接货任务");
        //绑定控件
        mRecyclerView = findViewById(R.id.recv_task_recycler);
        mRefreshLayout = findViewById(R.id.recv_task_refreshLayout);
        //设置适配器
        mAdapter = new RecvTaskListAdapter(mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        //设置刷新布局
        mRefreshLayout.setDelegate(this);
        // The true argument turns on load-more, so onBGARefreshLayoutBeginLoadingMore gets called
        // when the list is scrolled to its end.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
    }

    @Override
    protected void initEvent() {
        mAdapter.setOnItemChildClickListener((parent, childView, position) -> {
            // The bean is looked up by position from the adapter's current data on every child
            // click, whichever view was tapped.
            RecvTaskListBean bean = mAdapter.getData().get(position);
            if (childView.getId() == R.id.item_recvTask_rootLl){
                Intent intent = new Intent(this, RecvTaskDetailListActivity.class);
                // The task id goes under the RecvTaskListBean class name key, which is the key the
                // detail screen reads.
                intent.putExtra(RecvTaskListBean.class.getName(), bean.getReceiveTaskId());
                startActivity(intent);
            } else if (childView.getId() == R.id.item_recvTask_refused_tv){
                //拒接单--》输入拒接内容，然后提交server
                showRefusedDialog(bean.getReceiveTaskId());
            } else if (childView.getId() == R.id.item_recvTask_accept_tv){
                //受理接单
                showAcceptDialog(bean.getReceiveTaskId());
            } else if (childView.getId() == R.id.item_recvTask_start_tv){
                //开始接单
                showStartDialog(bean.getReceiveTaskId());
            } else if (childView.getId() == R.id.item_recvTask_end_btn){
                // Passed as the dialog's editable flag, which is true only when the task status
                // string is exactly "TS005".
                boolean editable = bean.getTaskStatus().equals("TS005");
                showEndDialog(bean.getReceiveTaskId(),editable);
            }
        });
    }

    /**
     * 任务开始
     * @param receiveTaskId
     */
    private void showStartDialog(String receiveTaskId) {
        DialogUtil.createSecondDialog(this, "是否确定出发选中任务?", "确定", "取消", new DialogCallback() {
            @Override
            public void confirmClick(Dialog dialog) {
                dialog.dismiss();
                // Asks the presenter to start the task, and only after the user confirms.
                mPresenter.receiveTaskStart(receiveTaskId);
            }

            @Override
            public void cancelClick(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 任务受理
     * @param receiveTaskId
     */
    private void showAcceptDialog(String receiveTaskId) {
        DialogUtil.createSecondDialog(this, "是否确定受理选中任务?", "确定", "取消", new DialogCallback() {
            @Override
            public void confirmClick(Dialog dialog) {
                dialog.dismiss();
                // Asks the presenter to accept the task, and only after the user confirms.
                mPresenter.acceptReceiveTask(receiveTaskId);
            }

            @Override
            public void cancelClick(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 任务结束备注
     * @param receiveTaskId
     * @param editable
     */
    private void showEndDialog(String receiveTaskId, boolean editable) {
        DialogUtil.createEtDialog(this, "结束备注", editable, "确定", "取消", new DialogEtCallback() {
            @Override
            public void confirmClick(Dialog dialog, String etContent) {
                dialog.dismiss();
                //保存到接口
                mPresenter.receiveTaskEnd(receiveTaskId,etContent);
                hideKeyboard(mRecyclerView);
            }

            @Override
            public void cancelClick(Dialog dialog) {
                dialog.dismiss();
                hideKeyboard(mRecyclerView);
            }
        });
    }

    private void showRefusedDialog(String receiveTaskId){
        // Unlike the end dialog, this one is always editable, so the user can enter a reason for
        // returning the task.
        DialogUtil.createEtDialog(this, "请输入退回原因", true, "确定", "取消", new DialogEtCallback() {
            @Override
            public void confirmClick(Dialog dialog, String etContent) {
                dialog.dismiss();
                mPresenter.refusedReceiveTask(receiveTaskId,etContent);
                hideKeyboard(mRecyclerView);
            }

            @Override
            public void cancelClick(Dialog dialog) {
                dialog.dismiss();
                hideKeyboard(mRecyclerView);
            }
        });
    }

    /**
     * 请求数据
     */
    private void requestData() {
        mPresenter.selectReceiveTaskList();
    }

    @Override
    public GetRecvTaskListParam getRecvTaskListParam() {
        // The page size is fixed at 100, and the load-more calculation divides by the same 100, so
        // the two values must change together.
        mGetRecvTaskListParam.setPageNum(String.valueOf(mPageNum));
        mGetRecvTaskListParam.setPageSize(String.valueOf(100));
        // Only tasks with the assigned receive status are requested.
        mGetRecvTaskListParam.setReceiveStatus(RecvStatus.RECEIVE_STATUS_ASSIGN.toString());
        return mGetRecvTaskListParam;
    }

    @Override
    public ReceiveTaskListParam getReceiveTaskListParam() {
        mReceiveTaskListParam.setPageNum(String.valueOf(mPageNum));
        mReceiveTaskListParam.setPageSize(String.valueOf(100));
        return mReceiveTaskListParam;
    }

    @Override
    public void setRecvTaskListData(List<RecvTaskListBean> list, int total) {
        // mTotalLocal grows only when the server reports a non-zero total. For example, with a
        // total of 250, pages of 100, 100 and 50 bring it to 100, 200 and 250, and loading stops
        // there. A total of 0 leaves it at 0, so load-more finds 0 < 0 false.
        mTotal = total;
        if (total != 0){
            mTotalLocal += list.size();
        }

        // Decides by the page that was requested, so a refresh replaces the list and a later page
        // appends to it.
        if (mPageNum == 1){
            mAdapter.setData(list);
            mRefreshLayout.endRefreshing();
        }else {
            mAdapter.addMoreData(list);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void refreshData() {
        // Both counters are reset before the request, so the count of shown rows starts again from
        // the replacement list.
        mTotalLocal = 0;
        mPageNum = 1;
        requestData();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mTotalLocal = 0;
        mPageNum = 1;
        requestData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The next page is worked out from the rows already shown. For example, 200 shown out of
        // 250 gives 200 / 100 + 1 = 3.
        if (mTotalLocal < mTotal){
            mPageNum = mTotalLocal / 100 + 1;
            requestData();
            // Page 1 (after a failed reload) replaces the list and starts no load-more state.
            return mPageNum > 1;
        }else{
            // When every row is already shown, a toast says there is nothing more and false is
            // returned, so no load-more state starts.
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    public void endRefreshing() {
        // Uses mPageNum to tell a failed refresh from a failed load-more, and stops the matching
        // indicator.
        if (mPageNum == 1) {
            mRefreshLayout.endRefreshing();
        } else {
            mRefreshLayout.endLoadingMore();
        }
    }
}
