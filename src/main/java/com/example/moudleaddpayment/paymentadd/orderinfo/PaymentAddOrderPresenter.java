/*
 * Looks up cash-on-delivery payment data for the order-info screen and gives the results to the
 * view. Each lookup builds a PaymentService call tagged with the module "codPayment". The call is
 * put on the shared schedulers by rxSchedulerHelper and unwrapped by handleResponseResult. The
 * subscription is registered through addSubscribe, and each observer is built with the view. The
 * two lookups are independent and share only the view; either can be called in any order and as
 * often as needed.
 */
package com.example.moudleaddpayment.paymentadd.orderinfo;

import android.content.BroadcastReceiver;

import com.example.moudleaddpayment.api.PaymentService;
import com.example.moudleaddpayment.entity.AmountCodAudit;
import com.example.moudleaddpayment.entity.CodPaymentHdrMgr;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.scan.ScanManager;

public class PaymentAddOrderPresenter extends BaseScanPresenter<PaymentAddOrderContract.View> implements PaymentAddOrderContract.Presenter {
    /**
     * View attached to this presenter
     */
    private PaymentAddOrderContract.View mView;

    public PaymentAddOrderPresenter(PaymentAddOrderContract.View view,
                                    ScanManager scanManager,
                                    BroadcastReceiver scanFinishReceiver) {
        // The base class gets the view's context, scan manager and receiver, so this presenter
        // also supports hardware scanning of order numbers.
        super(view.getContext(), scanManager, scanFinishReceiver);
        this.mView = view;
    }


    @Override
    public void searchOrderInfo(String orderNo) {
        // Looks up audit data for one order number. The rows of the response go to
        // addOrderInfoToList, so each successful lookup adds to the view's list instead of
        // replacing it.
        addSubscribe(RetrofitUtil.init().create(PaymentService.class).selectAmountCodAuditByOrderNo(orderNo, "codPayment")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<AmountCodAudit>>(mView) {
                    @Override
                    public void onNext(BaseResponse<AmountCodAudit> amountCodAuditBaseResponse) {
                        mView.addOrderInfoToList(amountCodAuditBaseResponse.getRows());
                    }
                }));
    }

    @Override
    public void selectCodPaymentHdr(String hdrNo) {
        // Loads a payment header by its number and gives its rows to setCodPaymentHdr. Error
        // handling is left to BaseObserver, which is built with the view.
        addSubscribe(RetrofitUtil.init().create(PaymentService.class).selectCodPaymentHdr(hdrNo, "codPayment")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<CodPaymentHdrMgr>>(mView) {
                    @Override
                    public void onNext(BaseResponse<CodPaymentHdrMgr> baseResp) {
                        mView.setCodPaymentHdr(baseResp.getRows());
                    }
                }));
    }
}
