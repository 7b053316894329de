/*
 * Backs the POS list screen in three steps. getSignedOrderList turns the view's query object into
 * form fields and shows the returned orders. checkChange ticks or clears every row through the
 * adapter. insertPaymentOrder sends the chosen order ids with a business type and passes the
 * created payment order to jumpPayment. Each request is added through addSubscribe.
 */
package com.prironor.main.modulepay.presenter;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.modulepay.api.PayService;
import com.prironor.main.modulepay.contract.PosArrivedContract;
import com.prironor.main.modulepay.entity.Order;
import com.prironor.main.modulepay.entity.PaymentOrderBean;
import com.prironor.main.modulepay.entity.PaymentOrderParam;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the signed orders that can be paid by POS, selects them all or none, and settles the
 * checked ones into one payment order for the cashier.
 */
public class PosArrivedPresenter extends BasePresenter<PosArrivedContract.View> implements PosArrivedContract.Presenter {

    private PosArrivedContract.View mView;

    public PosArrivedPresenter(PosArrivedContract.View view) {
        mView = view;
    }

    @Override
    public void getSignedOrderList() {
        Map<String, String> map = new HashMap<>();
        // If the conversion throws, map stays the empty HashMap made above, and the list is
        // requested with no conditions instead of failing.
        try {
            map = ConvertMapUtils.objectToMap(mView.getSignOrderParam());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shown before subscribing and cancelled on both outcomes, so a failed request does not
        // leave it showing.
        mView.showLoading();
        addSubscribe(RetrofitUtil.init().create(PayService.class)
                .getSignedList(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<Order>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<Order>> response) {
                        mView.cancelLoading();
                        mView.setListData(response.getRows());
                    }

                    @Override
                    public void onError(Throwable e, boolean isShowDefaultDialog) {
                        super.onError(e, isShowDefaultDialog);
                        mView.cancelLoading();
                    }
                }));
    }

    @Override
    public void checkChange(boolean isPaid) {
        // Before the first list arrives there is no adapter to select in.
        if (mView.getAdapter() != null) {
            // checkAll redraws the rows and reports the new total and count to the adapter's
            // listener.
            mView.getAdapter().checkAll(isPaid);
        }
    }

    @Override
    public void insertPaymentOrder() {
        PaymentOrderParam param = mView.getPaymentOrderParam();
        // The id list goes as one JSON text. The business type must be a decimal integer string,
        // because Integer.parseInt throws NumberFormatException on null or other text before any
        // request is made; for example "2" becomes 2.
        addSubscribe(RetrofitUtil.init().create(PayService.class)
                .insertPaymentOrder(GsonUtil.GsonString(param.getList()), Integer.parseInt(param.getBusinessType()))
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<PaymentOrderBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<PaymentOrderBean> response) {
                        // Settling is enabled again on success and on error, so the button comes
                        // back on whatever the outcome.
                        mView.settleEnable(true);
                        mView.jumpPayment(response.getRows());
                    }

                    @Override
                    public void onError(Throwable e, boolean isShowDefaultDialog) {
                        super.onError(e, isShowDefaultDialog);
                        mView.settleEnable(true);
                    }
                }));
    }
}
