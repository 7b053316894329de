/*
 * Shows the transfer list and reloads it whenever the query changes. initView builds the adapter
 * and loads once with an empty filter. The toolbar icon opens PaymentQueryActivity for a result,
 * and a returned filter replaces mParam and calls refreshData. The presenter receives mParam and
 * answers through showCodPaymentHdrListData, which replaces the adapter's rows. mParam is the only
 * state these steps share, so every reload uses the latest filter.
 */
package com.example.moudleaddpayment.paymentmanage;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.moudleaddpayment.R;
import com.example.moudleaddpayment.entity.CodPaymentHdr;
import com.example.moudleaddpayment.entity.param.SelectCodPaymentHdrListParam;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.log.ToastUtil;

import java.util.List;

/**
 * 代收款转账单: the transfers matching the last query; the toolbar icon opens the query screen.
 */
@Route(path = "/payment/PaymentManageActivity")
public class PaymentManageActivity extends BaseActivity<PaymentManagePresenter> implements PaymentManageContract.View {

    private BGARecyclerViewAdapter<CodPaymentHdr> mAdapter;
    /**
     * Starts empty, so the first load has no conditions; each query result replaces it rather than
     * merging into it.
     */
    private SelectCodPaymentHdrListParam mParam = new SelectCodPaymentHdrListParam();

    @Override
    protected void initPresenter() {
        mPresenter = new PaymentManagePresenter();
    }

    @Override
    protected int initLayout() {
        return R.layout.payment_activity_payment_manage;
    }

    @Override
    protected void initView() {
        setToolbarTitle("代收款转账单");
        // Shows the base toolbar's option icon, which initEvent turns into the query button.
        mToolbarOptionIv.setVisibility(View.VISIBLE);
        RecyclerView recyclerView = findViewById(R.id.payment_manage_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BGARecyclerViewAdapter<CodPaymentHdr>(recyclerView, R.layout.payment_item_payment_manage) {
            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, CodPaymentHdr model) {
                helper.setText(R.id.item_payment_manage_paymentNo_tv, model.getPaymentNo());
                // Joins payment and audit status with a space. Only the audit text goes through
                // CommonUtil.judgmentTxtValue, so a null payment status is printed as the word
                // null.
                helper.setText(R.id.item_payment_manage_status_tv, model.getPaymentStatusValue() + " " + CommonUtil.judgmentTxtValue(model.getAuditStatusValue()));
                helper.setText(R.id.item_payment_manage_contractName_tv, model.getContractName());
                helper.setText(R.id.item_payment_manage_bankAccount_tv, model.getBankAccount());
                helper.setText(R.id.item_payment_manage_amount_tv, String.valueOf(model.getPaymentAmount()));
                helper.setText(R.id.item_payment_manage_time_tv, DateUtil.formatUnixToString(model.getPaymentTime()));
            }
        };
        recyclerView.setAdapter(mAdapter);
        // Loads only after the adapter exists, because showCodPaymentHdrListData writes into
        // mAdapter.
        refreshData();
    }

    @Override
    protected void initEvent() {
        // Request code 110 is the value onActivityResult checks to recognise this screen's query
        // result.
        mToolbarOptionIv.setOnClickListener(v -> startActivityForResult(new Intent(this, PaymentQueryActivity.class), 110));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 110 && resultCode == RESULT_OK && data != null) {
            // A cancelled query leaves mParam and the list as they were.
            mParam = (SelectCodPaymentHdrListParam) data.getSerializableExtra(SelectCodPaymentHdrListParam.class.getName());
            refreshData();
        }
    }

    @Override
    public void showCodPaymentHdrListData(List<CodPaymentHdr> list, int total) {
        mAdapter.setData(list);
        if (list.isEmpty()) {
            ToastUtil.showToast("暂无数据！");
        }
    }

    @Override
    public void refreshData() {
        mPresenter.getPaymentHdrListData(mParam);
    }
}
