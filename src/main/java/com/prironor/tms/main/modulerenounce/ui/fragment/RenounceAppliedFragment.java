/*
 * Shows a pull-to-refresh, paged list of renounce orders for status code "18701", with row buttons
 * to cancel, submit for audit or open the order, plus an apply button shown only with one
 * permission code. A pull, a load-more or loadFragment sets mPageNum and mTotalLocal and then asks
 * the presenter for the list. getRenounceOrderParam supplies the status, current page and page
 * size 20 for each request. The reply arrives in showRenounceOrderList, where mPageNum decides
 * whether rows replace or extend the list. Returning from any screen opened with request code 2011
 * reloads from page 1.
 */
package com.prironor.tms.main.modulerenounce.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.RenounceStatus;
import com.prironor.tms.main.modulerenounce.R;
import com.prironor.tms.main.modulerenounce.adapter.RenounceOrderAdapter;
import com.prironor.tms.main.modulerenounce.contract.RenounceAppliedContract;
import com.prironor.tms.main.modulerenounce.entity.bean.RenounceOrderBean;
import com.prironor.tms.main.modulerenounce.entity.param.SelectRenounceOrderParam;
import com.prironor.tms.main.modulerenounce.presenter.RenounceAppliedPresenter;
import com.prironor.tms.main.modulerenounce.ui.activity.RenounceApplyActivity;
import com.prironor.tms.main.modulerenounce.ui.activity.RenounceOrderActivity;

import java.util.List;

public class RenounceAppliedFragment extends BaseFragment<RenounceAppliedPresenter>
    implements RenounceAppliedContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * One shared instance handed out by getInstance and created on first request, so its page
     * counters and adapter are shared by every caller.
     */
    private static RenounceAppliedFragment mInstance;
    private BGARefreshLayout mRefreshLayout;
    private RenounceOrderAdapter mAdapter;
    private Button mApplyBtn;
    /**
     * 1-based page sent with each request: reset to 1 by a pull or by returning from a 2011
     * screen, and raised by load-more.
     */
    private int mPageNum = 1;
    /**
     * The total from the last response.
     */
    private int mTotal = 0;
    /**
     * Rows received since the last reset to page 1; load-more compares it with mTotal to decide
     * whether another page exists.
     */
    private int mTotalLocal = 0;

    /**
     * The outer null check skips the lock once the instance exists. The inner check, made under
     * the class lock, keeps two threads that both saw null from creating two fragments.
     */
    public static RenounceAppliedFragment getInstance() {
        if (mInstance == null) {
            synchronized (RenounceAppliedFragment.class) {
                if (mInstance == null) {
                    mInstance = new RenounceAppliedFragment();
                }
            }
        }
        return mInstance;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.renounce_fragment_renounce_applied, container, false);
    }

    /**
     * Gives the fragment a presenter built around this view.
     */
    protected void initPresenter() {
        mPresenter = new RenounceAppliedPresenter(this);
    }

    /**
     * Wires the refresh layout to this fragment as its delegate, so pulls and load-more reach the
     * two callbacks below. It also creates the adapter that showRenounceOrderList later fills or
     * extends, then returns true.
     */
    @Override
    protected boolean initView(View view) {
        mRefreshLayout = view.findViewById(R.id.renounceApplied_refreshLayout);
        RecyclerView mRecyclerView = view.findViewById(R.id.renounceApplied_recyclerView);
        mApplyBtn = view.findViewById(R.id.renounceApplied_apply_btn);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        mRefreshLayout.setDelegate(this);

        // 设置下拉刷新和上拉加载更多的风格
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);

        // 自定义加载更多文案
        refreshViewHolder.setLoadingMoreText("加载中....");
        mAdapter = new RenounceOrderAdapter(mRecyclerView);
        // 设置适配器
        mRecyclerView.setAdapter(mAdapter);
        // 根据权限显示申请按钮
        PermissionAccess permissionAccess = new PermissionAccess(getContext());
        // With the permission code present the apply button shows; otherwise GONE hides it and
        // also frees its layout space.
        if(permissionAccess.hasPermissionByCode("Z.01.16.01")){
            mApplyBtn.setVisibility(View.VISIBLE);
        }else{
            mApplyBtn.setVisibility(View.GONE);
        }
        return true;
    }

    @Override
    protected void initEventAndData() {
        //点击事件
        mAdapter.setOnItemChildClickListener((parent, view, position) -> {
            // The clicked child view's id picks the action, and position indexes the adapter's
            // current rows; an id matching no branch does nothing.
            int viewId = view.getId();
            if (viewId == R.id.item_renounce_order_cancelApply_btn) {
                // 点击取消申请按钮
                mPresenter.cancelApply(mAdapter.getItem(position).getRenounceId());
            } else if (viewId == R.id.item_renounce_order_audit_btn) {
                // 提交审核按钮
                mPresenter.auditRenounceOrder(mAdapter.getItem(position).getRenounceId());
            } else if (viewId == R.id.item_renounce_order_root_layout) {
                // Opens the order screen with this list's status code and the row's renounce id,
                // keyed by the class names of RenounceStatus and RenounceOrderBean. Request code
                // 2011 makes onActivityResult reload the list on return.
                Intent intent = new Intent(getActivity(), RenounceOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(RenounceStatus.class.getName(), "18701");
                bundle.putString(RenounceOrderBean.class.getName(), mAdapter.getItem(position).getRenounceId());
                intent.putExtras(bundle);
                startActivityForResult(intent, 2011);
            }
        });
        // 点击申请按钮
        mApplyBtn.setOnClickListener(v -> startActivityForResult(
                new Intent(getActivity(), RenounceApplyActivity.class),
                2011));
    }

    /**
     * First load uses whatever mPageNum holds, which is 1 on a fresh instance.
     */
    @Override
    protected void loadFragment() {
        // 查询订单列表
        mPresenter.getRenounceAppliedOrderList();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Both counters are reset before the request, so the reply replaces the list and counting
        // starts again.
        mTotalLocal = 0;
        mPageNum = 1 ;
        // 刷新下列订单列表
        mPresenter.getRenounceAppliedOrderList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Fetches another page only while fewer rows have arrived than the last total. Example:
        // total 45 and two pages of 20 give 40 < 45, so page 3 is asked for. After it, 45 is not <
        // 45, and the next attempt shows the toast. Returning true tells the refresh layout a load
        // is under way; false starts none.
        if(mTotalLocal < mTotal){
            mPageNum++;
            // 刷新下列订单列表
            mPresenter.getRenounceAppliedOrderList();
            return true;
        }else{
            ToastUtil.showToast("没有更多了");

        }
        return false;
    }

    @Override
    public SelectRenounceOrderParam getRenounceOrderParam() {
        // A new query object is built on each call from the current page; this list's status code
        // never changes.
        SelectRenounceOrderParam mParam = new SelectRenounceOrderParam();
        // 设置订单状态
        mParam.setRenounceStatus("18701");
        mParam.setPageNum(mPageNum);
        mParam.setPageSize(20);
        return mParam;
    }

    @Override
    public void showRenounceOrderList(List<RenounceOrderBean> orderList, int tatal) {
        // The total is always taken; a result with total 0 adds nothing to mTotalLocal.
        mTotal = tatal;
        if(tatal != 0){
            mTotalLocal += orderList.size();
        }
        // Page 1 replaces the adapter rows and closes the pull indicator; any later page appends
        // and closes the load-more indicator.
        if(mPageNum == 1){
            mAdapter.setData(orderList);
            mRefreshLayout.endRefreshing();
        }else {
            mAdapter.addMoreData(orderList);
            mRefreshLayout.endLoadingMore();
        }

    }

    @Override
    public void endRefreshing() {
        // Closes both indicators. If a page above 1 was being loaded, mPageNum steps back one so
        // the next load-more asks for that page again; mTotalLocal is left as it is.
        mRefreshLayout.endRefreshing();
        if (mPageNum > 1) {
            mPageNum--;
        }
        mRefreshLayout.endLoadingMore();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            // Reloads on any result code, including a cancelled screen, from the first page.
            case 2011:
                // With the page back at 1, showRenounceOrderList will replace the rows rather than
                // append them.
                mTotalLocal = 0;
                mPageNum = 1;
                // 刷新列表
                mPresenter.getRenounceAppliedOrderList();
                break;
            default:
                break;
        }
    }
}
