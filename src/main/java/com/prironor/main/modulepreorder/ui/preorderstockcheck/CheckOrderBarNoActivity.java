/*
 * Shows the sub-order count details for one pre-order. The pre-order id comes from the launching
 * intent's extras, the presenter fetches that order's sub-orders, and the adapter displays them.
 * Pull-to-refresh repeats the same fetch with the stored id, and load-more is declined, so the
 * whole list arrives in one request. showCheckOrderBarNoList both fills the list and stops the
 * refresh indicator.
 */
package com.prironor.main.modulepreorder.ui.preorderstockcheck;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulepreorder.R;
import com.prironor.main.modulepreorder.entity.bean.CheckOrderBarNoBean;

import java.util.List;

/**
 * 子单清点详情页
 *
 */
public class CheckOrderBarNoActivity extends BaseActivity<CheckOrderBarNoPresenter> implements CheckOrderBarNoContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout mRl;
    private RecyclerView mRv;
    private CheckOrderBarNoAdapter mAdapter;
    /**
     * Kept so pull-to-refresh can repeat the query. It stays null when the intent has no extras,
     * and then no first request is sent.
     */
    private String preOrderId;

    @Override
    protected void initPresenter() {
        mPresenter = new CheckOrderBarNoPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.preorder_activity_check_order_bar_no;
    }

    @Override
    protected void initView() {
        setToolbarTitle("子单清点详情");

        mRl = findViewById(R.id.checkOrderBarNo_rl);
        mRv = findViewById(R.id.checkOrderBarNo_rv);
        mRl.setDelegate(this);
        BGANormalRefreshViewHolder holder = new BGANormalRefreshViewHolder(this, false);
        mRl.setRefreshViewHolder(holder);
        holder.setLoadingMoreText("加载中....");
        mAdapter = new CheckOrderBarNoAdapter(mRv);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mAdapter);

        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            this.preOrderId = bundle.getString("preOrderId");
            mPresenter.getCheckOrderBarNoList(preOrderId);
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void showCheckOrderBarNoList(List<CheckOrderBarNoBean> beanList) { //显示运单列表
        mAdapter.setData(beanList);
        // Stopping the indicator here covers both the first load and pull-to-refresh, since both
        // end in this callback.
        mRl.endRefreshing();

        // The data is set before this check, so a null or empty result clears the old rows and
        // then shows the no-data toast.
        if(beanList == null || beanList.size() == 0) {
            ToastUtil.showToast("暂无数据！");
        }

    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        if(NetworkUtil.isNetworkAvailable(this)) {
            mPresenter.getCheckOrderBarNoList(preOrderId);
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            // No request goes out without a network, so the indicator is stopped here instead of
            // in the callback.
            mRl.endRefreshing();
        }

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false declines load-more, because every row comes from the single request.
        return false;
    }
}
