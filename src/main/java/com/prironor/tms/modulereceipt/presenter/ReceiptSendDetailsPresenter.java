/*
 * Loads the detail rows of one sent receipt transfer and passes them to its view.
 * selectTransferReceiptDtlByTransferId hands its string argument straight to the service call,
 * registers the subscription through addSubscribe and, on success, gives the response rows to
 * showListData. No onError is overridden, so failures are left entirely to BaseObserver. No
 * loading dialog is shown here.
 */
package com.prironor.tms.modulereceipt.presenter;

import android.content.Context;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.tms.modulereceipt.apis.ReceiptService;
import com.prironor.tms.modulereceipt.contract.ReceiptSendDetailsContract;
import com.prironor.tms.modulereceipt.entity.bean.ReceiptSendDetailsBean;

import java.util.List;

public class ReceiptSendDetailsPresenter extends BasePresenter<ReceiptSendDetailsContract.View> implements ReceiptSendDetailsContract.Presenter {
    private ReceiptSendDetailsContract.View mView;
    private Context mContext;

    /**
     * Keeps the view and its context; the base class is given nothing.
     */
    public ReceiptSendDetailsPresenter(ReceiptSendDetailsContract.View view) {
        mView = view;
        mContext = mView.getContext();
    }

    @Override
    public void selectTransferReceiptDtlByTransferId(String params) {
        addSubscribe(
                RetrofitUtil.init().create(ReceiptService.class).selectTransferReceiptDtlByTransferId(params)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<List<ReceiptSendDetailsBean>>>(mView) {
                            @Override
                            public void onNext(BaseResponse<List<ReceiptSendDetailsBean>> listBaseResponse) {

                                // The rows are passed on as received; nothing here filters them or
                                // handles an empty list.
                                mView.showListData(listBaseResponse.getRows());

                            }
                        })
        );
    }

}
