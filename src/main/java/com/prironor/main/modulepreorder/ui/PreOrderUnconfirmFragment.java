/*
 * Lists pre-orders with status TO_ACCEPT in pages of 10, with pull-to-refresh, load-more, per-row
 * checkboxes and select-all. A footer shows the loaded row count, the selected row count and the
 * sum of totalAmountXf over the selected rows. It is the View side of PreOrderUnconfirmContract.
 * getQueryUnconfirmPreOrderParam supplies the request, showUnconfirmPreOrderList and endRefreshing
 * take the outcome, and getSelectPreOrderList exposes the selection. Paging rests on three shared
 * fields: mPageNum, the server total mTotal and the counted rows mTotalLocal. Each request resets
 * or advances them before calling the presenter.
 */
package com.prironor.main.modulepreorder.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.entity.dicts.PreOrderStatus;
import com.prironor.main.modulepreorder.R;
import com.prironor.main.modulepreorder.adapter.PreOrderUnconfirmAdapter;
import com.prironor.main.modulepreorder.contract.PreOrderUnconfirmContract;
import com.prironor.main.modulepreorder.entity.bean.PreOrderBean;
import com.prironor.main.modulepreorder.entity.param.QueryPreOrderParam;
import com.prironor.main.modulepreorder.presenter.PreOrderUnconfirmPresenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * PreOrderUnconfirmFragment 未确认Fragment
 *
 */

public class PreOrderUnconfirmFragment extends BaseFragment<PreOrderUnconfirmPresenter> implements PreOrderUnconfirmContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * A single static instance, created lazily by getInstance and cleared in onDestroy so the next
     * getInstance call builds a new fragment.
     */
    private static PreOrderUnconfirmFragment mInstance;
    private PreOrderUnconfirmAdapter mAdapter;
    private BGARefreshLayout mRefreshLayout;
    private CheckBox mSelectAllCbx;
    private Button mConfirmBtn;
    /**
     * Set by PreOrderListActivity before loading. getQueryUnconfirmPreOrderParam writes into this
     * object, so it must be non-null by the time a request is made.
     */
    private QueryPreOrderParam mQueryPreOrderParam;
    private TextView mPreOrderCountTv, mTotalAmountXfTv, mSelectCountTv;
    //当前页码
    private int mPageNum = 1;
    //分页总数
    private int mTotal = 0;
    //本地总数
    private int mTotalLocal = 0;

    /**
     * Double-checked locking; returns the same object on every call until onDestroy clears
     * mInstance.
     */
    public static PreOrderUnconfirmFragment getInstance() {
        if (mInstance == null) {
            synchronized (PreOrderUnconfirmFragment.class) {
                if (mInstance == null) {
                    mInstance = new PreOrderUnconfirmFragment();
                }
            }
        }
        return mInstance;
    }

    public void setQueryPreOrderParam(QueryPreOrderParam queryPreOrderParam) {
        mQueryPreOrderParam = queryPreOrderParam;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.preorder_fragment_preorder_unconfirm, container, false);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PreOrderUnconfirmPresenter(this);
    }

    @Override
    protected boolean initView(View view) {
        mRefreshLayout = view.findViewById(R.id.preOrderUnconfirm_refreshLayout);
        RecyclerView recyclerView = view.findViewById(R.id.preOrderUnconfirm_recyclerView);
        mSelectAllCbx = view.findViewById(R.id.preOrderUnconfirm_selectAll_cbx);
        mPreOrderCountTv = view.findViewById(R.id.preOrderUnconfirm_preOrderCount_tv);
        mTotalAmountXfTv = view.findViewById(R.id.preOrderUnconfirm_totalAmountXf_tv);
        mSelectCountTv = view.findViewById(R.id.preOrderUnconfirm_selectCount_tv);
        mConfirmBtn = view.findViewById(R.id.preOrderUnconfirm_confirm_btn);

        recyclerView.addItemDecoration(new MyDividerDecoration(getContext(), 2, R.color.base_divider_color_gray));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // 为BGARefreshLayout设置代理
        mRefreshLayout.setDelegate(this);

        // 设置下拉刷新和上拉加载更多的风格
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        // The true passed to BGANormalRefreshViewHolder turns on the load-more footer, so
        // onBGARefreshLayoutBeginLoadingMore can fire.
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);


        //设置上拉加载样式
        refreshViewHolder.setLoadingMoreText("加载中....");
        mAdapter = new PreOrderUnconfirmAdapter(recyclerView, true);
        recyclerView.setAdapter(mAdapter);
        return true;
    }

    @Override
    protected void initEventAndData() {
        //全选
        mSelectAllCbx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    mAdapter.getItem(i).setSelect(isChecked);
                    mAdapter.notifyItemChanged(i);
                }
                // The count shown is the number of loaded rows, not the server total, and
                // select-all touches only rows loaded so far.
                setResult(mAdapter.getData().size(), getSelectPreOrderList());
            }
        });

        //预约单转订单
        mConfirmBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // The presenter call takes no argument, so it runs only when at least one row is
            // checked; otherwise a toast asks for a selection.
            if (getSelectPreOrderList().size() > 0) {
                mPresenter.preOrderTransformOrder();
            } else {
                ToastUtil.showToast("请至少选择一条");
            }

        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int viewId = view.getId();
            //修改
            if (viewId == R.id.item_preOrder_unconfirm_update_btn) {
                if (ViewUtil.isFastClick()) {
                    return;
                }
                // 跳转修改预约单页面
                Intent editIntent = new Intent(getActivity(), PreOrderEditWebViewActivity.class);
                // The edit screen gets the row's preOrderId under the PreOrderBean class name as
                // key.
                editIntent.putExtra(PreOrderBean.class.getName(), mAdapter.getData().get(position).getPreOrderId());
                startActivity(editIntent);
            //提取
            } else if (viewId == R.id.item_preOrder_unconfirm_extract_btn) {
                //跳转输入单据页面
                if (ViewUtil.isFastClick()) {
                    return;
                }
                // The order input screen is opened by ARouter path, with the row's getPreOrderNo
                // value in the "preOrderId" string extra.
                ARouter.getInstance().build("/order/OrderInputWebViewActivity")
                        .withString("preOrderId", mAdapter.getItem(position).getPreOrderNo()).navigation(getActivity());
            }
        });
        //item cbx点击监听
        mAdapter.setOnItemChildCheckedChangeListener((adapter, buttonView, position, isChecked) -> {
            if (buttonView.getId() == R.id.item_preOrder_unconfirm_select_cbx) {
                // Only the row's flag changes here, with no notifyItemChanged, since the checkbox
                // already shows the new state; the footer is then recomputed.
                mAdapter.getData().get(position).setSelect(isChecked);
                setResult(mAdapter.getData().size(), getSelectPreOrderList());
            }
        });


    }

    @Override
    protected void loadFragment() {
        // Resets paging to the first page before requesting, so the response replaces the list
        // rather than appending; refreshData goes through here too.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getUnconfirmPreOrderList();
    }

    @Override
    public void refreshData() {
        loadFragment();
    }

    @Override
    public QueryPreOrderParam getQueryUnconfirmPreOrderParam() {
        // Each call rewrites status, page and a page size of 10 into the shared param; the size
        // must stay 10 to match the divide by 10 in load-more.
        mQueryPreOrderParam.setPreOrderStatus(PreOrderStatus.TO_ACCEPT.toString());
        mQueryPreOrderParam.setPageNum(mPageNum);
        mQueryPreOrderParam.setPageSize(10);
        return mQueryPreOrderParam;
    }

    @Override
    public void showUnconfirmPreOrderList(List<PreOrderBean> list, int total) {
        // mTotal always takes the total. A total of 0 leaves mTotalLocal unchanged, so that
        // response does not count toward loaded rows.
        mTotal = total;
        if (total != 0) {
            mTotalLocal += list.size();
        }
        // Page 1 replaces the adapter data and ends the pull-down indicator; a later page appends
        // and ends the load-more indicator.
        if (mPageNum == 1) {
            mAdapter.setData(list);
            mRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(list);
            mRefreshLayout.endLoadingMore();
        }
        setResult(mAdapter.getData().size(), getSelectPreOrderList());
    }

    /**
     * 刷新页面统计信息
     *
     */
    private void setResult(int preOrderCount, List<PreOrderBean> list) {
        // Starting from 0.0 keeps at least one decimal place in the sum, so with nothing selected
        // the amount reads 0.0; BigDecimal addition avoids double rounding drift.
        BigDecimal totalAmountXf = BigDecimal.valueOf(0.0);
        for (int i = 0; i < list.size(); i++) {
            totalAmountXf = totalAmountXf.add(BigDecimal.valueOf(list.get(i).getTotalAmountXf()));
        }
        mPreOrderCountTv.setText(String.valueOf(preOrderCount));
        mTotalAmountXfTv.setText(totalAmountXf.toPlainString());
        mSelectCountTv.setText(String.valueOf(list.size()));
    }

    @Override
    public List<PreOrderBean> getSelectPreOrderList() {
        List<PreOrderBean> list = new ArrayList<>();
        // Rebuilt on every call from the adapter's rows, in list order, so it always matches the
        // current checkboxes.
        for (PreOrderBean item : mAdapter.getData()) {
            if (item.isSelect()) {
                list.add(item);
            }
        }
        return list;
    }


    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh does the same reset and page 1 request as loadFragment.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getUnconfirmPreOrderList();
    }

    /**
     * Example: with 20 rows counted and a total of 35, the page becomes 20 / 10 + 1 = 3, and true
     * keeps the load-more footer running until the response ends it.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        //判断本地数据数量是否小于分页总数,小于继续加载
        if (mTotalLocal < mTotal) {
            //修改页码,重新请求
            // The page follows the rows loaded, so a page that failed is asked for again.
            mPageNum = mTotalLocal / 10 + 1;
            mPresenter.getUnconfirmPreOrderList();
            // Page 1 (after a failed reload) replaces the list and starts no load-more state.
            return mPageNum > 1;
        } else {
            // Everything is loaded, so it shows a toast and returns false, so no load-more state
            // starts.
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    public void endRefreshing() {
        // Stops whichever indicator the current request started: pull-down for page 1, load-more
        // for any later page.
        if (mPageNum == 1) {
            mRefreshLayout.endRefreshing();
        } else {
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static field lets getInstance make a new fragment for the next result
        // screen; the adapter's rows are emptied before it is dropped.
        if (mInstance != null) {
            mInstance = null;
        }
        if (mAdapter != null) {
            mAdapter.getData().clear();
            mAdapter = null;
        }
    }
}
