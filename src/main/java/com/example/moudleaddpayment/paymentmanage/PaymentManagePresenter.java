/*
 * Loads the paged list of cash-on-delivery payment headers and deletes headers for the payment
 * management screen. Both requests go through PaymentService on the shared schedulers and are
 * registered through addSubscribe. The view comes from RxPresenter as mView. A listing shows rows
 * and a total; a successful delete asks the view to refresh, so the list is reloaded from the
 * server.
 */
package com.example.moudleaddpayment.paymentmanage;

import com.example.moudleaddpayment.api.PaymentService;
import com.example.moudleaddpayment.entity.CodPaymentHdr;
import com.example.moudleaddpayment.entity.param.SelectCodPaymentHdrListParam;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.RxPresenter;
import com.prironor.main.core.util.ConvertMapUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentManagePresenter extends RxPresenter<PaymentManageContract.View> implements PaymentManageContract.Presenter {

    @Override
    public void getPaymentHdrListData(SelectCodPaymentHdrListParam selectCodPaymentHdrListParam) {
        // The map starts empty so the request can still be sent if conversion throws. In that case
        // the map has no query fields and no "module" entry, and the stack trace is only printed.
        Map<String, Object> map = new HashMap<>();
        try {
            map = ConvertMapUtils.objectToMap(selectCodPaymentHdrListParam);
            // The "module" key is added after conversion so it is present whenever conversion
            // succeeds.
            map.put("module", "codPayment");
        } catch (Exception e) {
            e.printStackTrace();
        }
        addSubscribe(RetrofitUtil.init().create(PaymentService.class).selectCodPaymentHdrList(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<CodPaymentHdr>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<CodPaymentHdr>> listBaseResponse) {
                        // The total goes with the rows so the view can page through results beyond
                        // the current page.
                        mView.showCodPaymentHdrListData(listBaseResponse.getRows(), listBaseResponse.getTotal());
                    }
                }));
    }

    @Override
    public void deleteCodPaymentHdr(String[] hdrNoList, String hdrNo) {
        // Both the array of header numbers and a single header number are passed to the service
        // unchanged. handleObjectResult is used because only success matters, not a typed body.
        addSubscribe(RetrofitUtil.init().create(PaymentService.class).deleteCodPaymentHdr(hdrNoList, hdrNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleObjectResult())
                .subscribeWith(new BaseObserver<Object>(mView) {
                    @Override
                    public void onNext(Object o) {

                        // A refresh after success keeps the list in line with the server, since no
                        // row is removed from the view locally.
                        mView.refreshData();
                    }
                })
        );
    }
}
