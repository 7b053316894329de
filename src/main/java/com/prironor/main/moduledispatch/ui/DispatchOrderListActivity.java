/*
 * Shows the detail rows of one delivery. The delivery id comes from the "deliveryId" intent extra
 * and is read in initPresenter. initView then asks the presenter to load that delivery's header,
 * and the presenter's callback fills the list adapter with the detail rows; no event handlers are
 * attached.
 */
package com.prironor.main.moduledispatch.ui;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.adapter.DispatchOrderListAdapter;
import com.prironor.main.moduledispatch.contract.DispatchOrderListContract;
import com.prironor.main.moduledispatch.entity.bean.DispatchConfirmListBean;
import com.prironor.main.moduledispatch.presenter.DispatchOrderListPresenter;

import java.text.NumberFormat;
import java.util.List;

/**
 * 页面功能：派送清点单详情页面
 */

public class DispatchOrderListActivity extends BaseActivity<DispatchOrderListPresenter> implements DispatchOrderListContract.View {

    private Intent mIntent;
    private RecyclerView mDispatchRecyclerView;
    DispatchOrderListAdapter mAdapter;
    NumberFormat num;
    private String mDeliverId;

    @Override
    protected void initPresenter() {
        num = NumberFormat.getPercentInstance();
        num.setMinimumFractionDigits(1);
        // If there is no intent or no "deliveryId" extra, mDeliverId stays null and is passed to
        // the presenter as is.
        mIntent = getIntent();

        if (mIntent != null) {
            mDeliverId = mIntent.getStringExtra("deliveryId");
        }

        mPresenter = new DispatchOrderListPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.dispatch_activity_dispatch_order_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("配载详情");
        mDispatchRecyclerView = findViewById(R.id.base_include_recycler);
        mAdapter = new DispatchOrderListAdapter(mDispatchRecyclerView);

        mDispatchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDispatchRecyclerView.setAdapter(mAdapter);

        // Uses mPresenter and mDeliverId, so initPresenter must have run first; the adapter is set
        // up above so the callback has a target.
        mPresenter.getDeliveryHdrByDeliverid(mDeliverId);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void showDispatchConfirmListData(DispatchConfirmListBean bean, int position) {
        List<DispatchConfirmListBean.DeliveryDtlListBean> data = bean.getDeliveryDtlList();
        mAdapter.setData(data);

    }
}
