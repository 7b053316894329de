/*
 * Shows one transfer picked on the list screen: a header with its bank name and its write-off and
 * export status, and below that the waybill rows the presenter loads for its dffTransferId.
 */
package com.prironor.tms.modulereceivepay.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.tms.modulereceivepay.R;
import com.prironor.tms.modulereceivepay.adapter.WriteOffDetailsAdapter;
import com.prironor.tms.modulereceivepay.contract.WriteOffAccountDetailsContract;
import com.prironor.tms.modulereceivepay.entity.DetailsOrderBean;
import com.prironor.tms.modulereceivepay.entity.WriteOffAccountBean;
import com.prironor.tms.modulereceivepay.presenter.WriteOffAccountDetailsPresenter;

import java.util.List;

public class WriteOffAccountDetailsActivity extends BaseActivity<WriteOffAccountDetailsPresenter> implements WriteOffAccountDetailsContract.View {

    /**
     * Deserialized from the intent extra keyed by WriteOffAccountBean's class name, the same key
     * the list screen writes.
     */
    private WriteOffAccountBean bean;
    private WriteOffDetailsAdapter mAdapter;

    private RecyclerView mRecyclerView;
    private TextView mBankNameTv;
    private TextView mIsExportTv;
    private TextView mIsWriteOffTv;

    @Override
    protected void initPresenter() {
        mPresenter = new WriteOffAccountDetailsPresenter(this);
        // bean is read here because initView uses it to fill the header and start the load; it
        // stays null when the extra is absent.
        if (getIntent() != null) {
            bean = (WriteOffAccountBean) getIntent().getSerializableExtra(WriteOffAccountBean.class.getName());
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.act_write_off_account_details;
    }

    @Override
    protected void initView() {
        setToolbarTitle("运单明细");
        mRecyclerView = findViewById(R.id.base_include_recycler);
        mBankNameTv = findViewById(R.id.top_bankName_tv);
        mIsExportTv = findViewById(R.id.top_isDc_tv);
        mIsWriteOffTv = findViewById(R.id.top_isHx_tv);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WriteOffDetailsAdapter(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        // Without a bean, the header stays as laid out and no request is sent.
        if (bean != null) {
            mBankNameTv.setText(bean.getDffBankNameValue());
            // Only the string "1" counts as done; "0", null or any other value shows the not-done
            // text.
            mIsWriteOffTv.setText("1".equals(bean.getIsVerify()) ? "已核销" : "未核销");
            mIsExportTv.setText("1".equals(bean.getIsBankExport()) ? "已导出" : "未导出");
            mPresenter.selectOrderDffListByTransferId(bean.getDffTransferId());
        }
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void setOrderDffList(List<DetailsOrderBean> beanList) {
        // A null or empty list leaves whatever the adapter already shows.
        if (beanList != null && beanList.size() != 0) {
            mAdapter.setData(beanList);
        }
    }
}
