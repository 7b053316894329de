/*
 * Shows a paged list of dispatch headers for the status code given to the constructor, with
 * pull-to-refresh and load-more driven by BGARefreshLayout. requestData asks the presenter for
 * page mPageNum of 20 rows; showDispatchHdrList replaces the list on page 1 or appends otherwise,
 * and adds the received rows to mTotalLocal, which together with the reported total mTotal decides
 * whether more pages exist. Row buttons send a new status code for that dispatch through the
 * presenter, and updateSuccess reloads from page 1. Tapping a row opens TaskDetailsActivity, and
 * the QR icon shows an enlarged code of the transport number.
 */
package com.prironor.tms.moduledispatchmanage.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.EncodingHandler;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.moduledispatchmanage.R;
import com.prironor.tms.moduledispatchmanage.adapter.TaskManageAdapter;
import com.prironor.tms.moduledispatchmanage.contract.TaskManageContract;
import com.prironor.tms.moduledispatchmanage.entity.TaskManageBean;
import com.prironor.tms.moduledispatchmanage.presenter.TaskManagePresenter;

import java.util.List;

public class TaskManageFragment extends BaseFragment<TaskManagePresenter> implements TaskManageContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout mRefreshLayout;
    private TaskManageAdapter mAdapter;

    /**
     * The page last requested, starting at 1; endRefreshing and showDispatchHdrList use it to tell
     * a refresh from a load-more.
     */
    private int mPageNum = 1;
    /**
     * Total reported by the last response; mTotalLocal counts the rows received since the last
     * refresh.
     */
    private int mTotal = 0;
    private int mTotalLocal = 0;
    private String mDispatchStatus;

    /**
     * This status code filters every request the fragment makes.
     */
    public TaskManageFragment(String dispatchStatus) {
        this.mDispatchStatus = dispatchStatus;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_task_manage, container, false);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TaskManagePresenter(this);
    }

    @Override
    protected boolean initView(View view) {
        mRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.base_include_refreshLayout);
        BGANormalRefreshViewHolder mRefreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(mRefreshViewHolder);
        mRefreshViewHolder.setLoadingMoreText("加载中....");

        RecyclerView rv = (RecyclerView) view.findViewById(R.id.base_include_recycler);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new TaskManageAdapter(rv);
        rv.setAdapter(mAdapter);
        return true;
    }

    @Override
    protected void initEventAndData() {
        // Connects the pull and scroll-to-end gestures to the two BGARefreshLayout callbacks
        // below.
        mRefreshLayout.setDelegate(this);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            // Each status button sends the row's dispatch id with a fixed status code;
            // updateSuccess, when called, reloads the list.
            TaskManageBean taskManageBean = mAdapter.getItem(position);
            if (id == R.id.item_task_manage_list_receive_btn) { // 接单
                mPresenter.updateDispatchHdrDispatchStatus(taskManageBean.getDispatchId(), "68802");
            } else if (id == R.id.item_task_manage_list_refuse_btn) { // 拒绝
                mPresenter.updateDispatchHdrDispatchStatus(taskManageBean.getDispatchId(), "68805");
            } else if (id == R.id.item_task_manage_list_confirm_arrival_btn) { // 确认到达
                mPresenter.updateDispatchHdrDispatchStatus(taskManageBean.getDispatchId(), "68803");
            } else if (id == R.id.item_task_manage_list_confirm_finish_btn) { // 确认完成
                mPresenter.updateDispatchHdrDispatchStatus(taskManageBean.getDispatchId(), "68804");
            } else if (id == R.id.item_task_manage_list_root_ll) { // 查看详情
                Intent intent = new Intent(getActivity(), TaskDetailsActivity.class);
                intent.putExtra("dispatchId", taskManageBean.getDispatchId());
                startActivity(intent);
            } else if (id == R.id.item_task_manage_list_qrCode_iv) { // 任务模式二维码
                // A row with no transport number gets a toast instead of a code, because the code
                // is built from that number.
                if (TextUtils.isEmpty(taskManageBean.getTransportNo())){
                    ToastUtil.showToast("请先绑定派车单!");
                    return;
                }
                showQrCodeDialog(getActivity(), taskManageBean.getTransportNo());
            }
        });
    }

    // 显示放大的二维码
    private void showQrCodeDialog(Context context, String docketNo) {
        // No dialog is shown while the host activity is finishing.
        if (((Activity) context).isFinishing()) {
            return;
        }
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_big_qrcode, null);

        final Dialog mDialog = new BaseDialog.Builder(context)
                .setWy(DensityUtils.dp2px(context, 45.0F))
                .setMargin(60, 60, 60 ,60)
                .setGravity(Gravity.CENTER)
                .setFillWidth(true)
                .setContentView(contentView)
                .create();
        ImageView showIv = (ImageView) contentView.findViewById(R.id.id_dialog_content_iv);
        // The code bitmap is generated from docketNo at 350 by 350 before the dialog is shown.
        showIv.setImageBitmap(EncodingHandler.getBitmap(docketNo, 350, 350));

        mDialog.setCancelable(true);
        mDialog.show();
    }

    @Override
    protected void loadFragment() {
        // The first load uses the initial page 1.
        requestData();
    }

    private void requestData() {
        // No request is sent before initPresenter has created the presenter.
        if (mPresenter != null) {
            mPresenter.selectDispatchHdr(mDispatchStatus, mPageNum, 20);
        }
    }

    private void refreshData() {
        // Resetting both counters makes the next response replace the list and count rows from
        // zero.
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
        // More pages load only while the loaded rows are below the total. For example, with a
        // total of 25 and pages of 20 and 5, after the second page 25 is not below 25, so a
        // toast ends it.
        if (mTotalLocal < mTotal) {
            // The page follows the rows loaded, so a page that failed is asked for again.
            mPageNum = mTotalLocal / 20 + 1;
            requestData();
            // Page 1 (after a failed reload) replaces the list and starts no load-more state.
            return mPageNum > 1;
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    public void endRefreshing() {
        // Page 1 means the request came from a refresh, so the header spinner is stopped; later
        // pages stop the load-more footer.
        if (mPageNum == 1) {
            mRefreshLayout.endRefreshing();
        } else {
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void showDispatchHdrList(List<TaskManageBean> taskManageBeans, int total) {
        // A total of 0 leaves the loaded count as it was.
        mTotal = total;
        if (total != 0) {
            // For example, a refresh that returns 20 of 25 sets mTotalLocal to 20, and the next
            // page adds 5 to reach 25.
            mTotalLocal += taskManageBeans.size();
        }
        if (mPageNum == 1) {
            mAdapter.setData(taskManageBeans);
            mRefreshLayout.endRefreshing();
            // On page 1 a zero total or an empty page leaves an empty list and shows a toast.
            if (total == 0 || taskManageBeans.size() == 0) {
                ToastUtil.showToast("暂无数据！");
            }
        } else {
            mAdapter.addMoreData(taskManageBeans);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void updateSuccess() {
        // Reloads from page 1 so the rows show the changed status.
        refreshData();
    }
}
