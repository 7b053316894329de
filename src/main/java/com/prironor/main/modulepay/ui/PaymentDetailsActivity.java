/*
 * Lists the payments of one payment order. initView builds an inline BGARecyclerViewAdapter that
 * writes each Payment into a pay_item_payment_detail row. initEvent calls
 * selectPaymentDetailsByTrxId with the "trxId" extra and puts the returned rows into that adapter.
 * No presenter is used; the request goes straight through RetrofitUtil.
 */
package com.prironor.main.modulepay.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulepay.R;
import com.prironor.main.modulepay.api.PayService;
import com.prironor.main.modulepay.entity.Payment;

import java.util.List;

/**
 * 支付详情: the payments started for the payment order whose "trxId" is handed in.
 */
public class PaymentDetailsActivity extends BaseActivity {

    private BGARecyclerViewAdapter<Payment> mAdapter;

    /**
     * Left empty because this screen has no presenter.
     */
    @Override
    protected void initPresenter() {
    }

    @Override
    protected int initLayout() {
        return R.layout.pay_activity_payment_details;
    }

    @Override
    protected void initView() {
        setToolbarTitle("支付详情");
        RecyclerView recyclerView = findViewById(R.id.paymentDetails_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Stored in a field because the answer to the request in initEvent fills it, so initView
        // must run first.
        mAdapter = new BGARecyclerViewAdapter<Payment>(recyclerView, R.layout.pay_item_payment_detail) {
            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, Payment model) {
                helper.setText(R.id.itemPaymentDetail_numberTv, model.getPaymentOrderNumber());
                helper.setText(R.id.itemPaymentDetail_statusTv, model.getPaymentStatusValue());
                helper.setText(R.id.itemPaymentDetail_typeTv, model.getPaymentTypeValue());
                helper.setText(R.id.itemPaymentDetail_amountTv, "¥" + model.getPaymentAmount());
                // The long time is formatted by DateUtil.formatUnixToString; the amount is shown
                // after ¥ as Java prints the double.
                helper.setText(R.id.itemPaymentDetail_timeTv, DateUtil.formatUnixToString(model.getTransactionTime()));
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        // onNext needs mAdapter already built by initView. Failures go to BaseObserver's own
        // onError, as only onNext is overridden.
        compositeDisposable.add(RetrofitUtil.init().create(PayService.class)
                .selectPaymentDetailsByTrxId(getIntent().getStringExtra("trxId"))
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<Payment>>>(this) {
                    @Override
                    public void onNext(BaseResponse<List<Payment>> response) {
                        mAdapter.setData(response.getRows());
                        // The rows are set even when empty, which clears the list, and a toast
                        // then tells the user there is nothing to show.
                        if (response.getRows().isEmpty()) {
                            ToastUtil.showToast("暂无支付记录");
                        }
                    }
                }));
    }
}
