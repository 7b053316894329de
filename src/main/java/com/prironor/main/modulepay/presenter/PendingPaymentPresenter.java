/*
 * Builds a one-entry condition map holding the department of the cached user and sends it as JSON
 * to selectPendingPaymentOrder. The returned rows go to the view's setAdapter. Loading is
 * cancelled on success and on error alike.
 */
package com.prironor.main.modulepay.presenter;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulepay.api.PayService;
import com.prironor.main.modulepay.contract.PendingPaymentContract;
import com.prironor.main.modulepay.entity.PaymentOrderBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the payment orders of the user's department that still wait for payment.
 */
public class PendingPaymentPresenter extends BasePresenter<PendingPaymentContract.View> implements PendingPaymentContract.Presenter {

    /**
     * Kept beside the base presenter's view; every call below goes through this field.
     */
    private PendingPaymentContract.View mView;

    public PendingPaymentPresenter(PendingPaymentContract.View view) {
        mView = view;
    }

    @Override
    public void selectPendingPaymentOrder() {
        // The conditions travel as one JSON text field named "map".
        Map<String, String> map = new HashMap<>();
        // Needs a cached user: the department id is read through the view's Context each time the
        // list is loaded.
        map.put("deptId", SharedPreferencesUser.getInstance().getUser(mView.getContext()).getDeptId());
        addSubscribe(RetrofitUtil.init().create(PayService.class)
                .selectPendingPaymentOrder(GsonUtil.GsonString(map))
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<PaymentOrderBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<PaymentOrderBean>> response) {
                        mView.cancelLoading();
                        mView.setAdapter(response.getRows());
                    }

                    @Override
                    public void onError(Throwable e, boolean isShowDefaultDialog) {
                        // super runs first so the base handling of the error is kept;
                        // cancelLoading follows so a failed load does not leave the indicator
                        // showing.
                        super.onError(e, isShowDefaultDialog);
                        mView.cancelLoading();
                    }
                }));
    }
}
