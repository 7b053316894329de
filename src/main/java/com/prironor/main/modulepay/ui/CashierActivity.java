/*
 * Shows one payment order and pays it in full. The PaymentOrderBean extra fills the amount, the
 * status and the order list, and each pay tap sends a payment whose trxId and amounts come from
 * that order. The gateway's answer replaces the status text and its respName is shown as a toast,
 * so the screen shows the latest state without reloading the order.
 */
package com.prironor.main.modulepay.ui;

import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.modulepay.R;
import com.prironor.main.modulepay.adapter.OrderNumListAdapter;
import com.prironor.main.modulepay.api.PayService;
import com.prironor.main.modulepay.entity.PaymentBean;
import com.prironor.main.modulepay.entity.PaymentOrderBean;
import com.prironor.main.modulepay.entity.PaymentParam;

import java.util.Map;

/**
 * 收银台: the payment order handed in as an extra (its orders and amount); paying starts a payment
 * with the gateway and shows the state the gateway reports.
 */
@Route(path = ArouterUtil.CASHIER_ACTIVITY)
public class CashierActivity extends BaseActivity {

    private PaymentOrderBean mPaymentOrder;
    private TextView mStatusTv;

    @Override
    protected void initPresenter() {
        // The extra is keyed by the class name; initView dereferences the result, so the screen
        // needs this extra to open.
        mPaymentOrder = (PaymentOrderBean) getIntent().getSerializableExtra(PaymentOrderBean.class.getName());
    }

    @Override
    protected int initLayout() {
        return R.layout.pay_activity_cashier;
    }

    @Override
    protected void initView() {
        setToolbarTitle("收银台");
        ((TextView) findViewById(R.id.cashier_amountTv)).setText("¥" + mPaymentOrder.getTransAmount());
        mStatusTv = findViewById(R.id.cashier_statusTv);
        mStatusTv.setText(mPaymentOrder.getPaymentStatusValue());
        RecyclerView recyclerView = findViewById(R.id.cashier_orderRv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The order list is shown as it came in the extra; it is not refreshed after paying.
        recyclerView.setAdapter(new OrderNumListAdapter(this, mPaymentOrder.getOrderList()));
    }

    @Override
    protected void initEvent() {
        Button payBtn = findViewById(R.id.cashier_payBtn);
        payBtn.setOnClickListener(v -> {
            // Fast repeated taps are dropped, so one burst starts one payment, not several.
            if (ViewUtil.isFastClick()) {
                return;
            }
            pay();
        });
    }

    private void pay() {
        PaymentParam param = new PaymentParam();
        param.setTrxId(mPaymentOrder.getTrxId());
        param.setTransAmount(mPaymentOrder.getTransAmount());
        // Both amounts are the order's whole transAmount, so the full sum is paid in a single
        // payment.
        param.setPaymentAmount(mPaymentOrder.getTransAmount());
        // 35306: scan-code payment
        param.setPayType(35306);
        Map<String, String> map;
        try {
            // If the reflection conversion fails, pay returns after logging, with no request and
            // no message to the user.
            map = ConvertMapUtils.objectToMap(param);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return;
        }
        // Added to compositeDisposable. Failures reach BaseObserver's own onError, since only
        // onNext is overridden.
        compositeDisposable.add(RetrofitUtil.init().create(PayService.class)
                .addPayment(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<PaymentBean>>(this) {
                    @Override
                    public void onNext(BaseResponse<PaymentBean> response) {
                        mStatusTv.setText(response.getRows().getPaymentStatusValue());
                        ToastUtil.showToast(response.getRows().getRespName());
                    }
                }));
    }
}
