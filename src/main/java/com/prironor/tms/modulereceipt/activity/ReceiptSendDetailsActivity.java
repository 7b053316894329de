/*
 * Shows, read-only, the receipt lines of one transfer whose id comes from the launching intent.
 * initView sets up the list and asks the presenter for that transfer's lines when an id is
 * present. The presenter's answer arrives in showListData.
 */
package com.prironor.tms.modulereceipt.activity;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.tms.modulereceipt.R;
import com.prironor.tms.modulereceipt.adapter.ReceiptSendDetailsAdapter;
import com.prironor.tms.modulereceipt.contract.ReceiptSendDetailsContract;
import com.prironor.tms.modulereceipt.entity.bean.ReceiptSendDetailsBean;
import com.prironor.tms.modulereceipt.presenter.ReceiptSendDetailsPresenter;

import java.util.List;

public class ReceiptSendDetailsActivity extends BaseActivity<ReceiptSendDetailsPresenter> implements ReceiptSendDetailsContract.View {


    private ReceiptSendDetailsAdapter mAdapter;
    private String                  mTransferId;

    @Override
    protected void initPresenter() {
        mPresenter = new ReceiptSendDetailsPresenter(this);
        if (getIntent() != null){
            mTransferId = getIntent().getStringExtra("transferId");
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_receipt_send_details;
    }

    @Override
    protected void initView() {
        setToolbarTitle("回单发出");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.base_include_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new MyDividerDecoration(this, 10, ContextCompat.getColor(this, R.color.base_bg_color_gray)));
        mAdapter = new ReceiptSendDetailsAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);
        // Without a transfer id no request is made and the list stays empty.
        if (!TextUtils.isEmpty(mTransferId)){
            mPresenter.selectTransferReceiptDtlByTransferId(mTransferId);
        }
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Replaces all rows with the given list instead of appending.
     */
    @Override
    public void showListData(List<ReceiptSendDetailsBean> list) {
        mAdapter.setData(list);
    }
}
