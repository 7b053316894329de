/*
 * Loads the waybill rows that belong to one transfer for the details screen. It makes one service
 * call, runs it through the shared scheduler and response-handling transformers, and passes the
 * rows back to the view.
 */
package com.prironor.tms.modulereceivepay.presenter;

import android.content.Context;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.tms.modulereceivepay.api.ReceivePayService;
import com.prironor.tms.modulereceivepay.contract.WriteOffAccountDetailsContract;
import com.prironor.tms.modulereceivepay.entity.DetailsOrderBean;

import java.util.List;

public class WriteOffAccountDetailsPresenter extends BasePresenter<WriteOffAccountDetailsContract.View> implements WriteOffAccountDetailsContract.Presenter {

    private WriteOffAccountDetailsContract.View mView;
    private Context mContext;

    public WriteOffAccountDetailsPresenter(WriteOffAccountDetailsContract.View view) {
        mView = view;
        mContext = view.getContext();
    }

    /**
     * The Retrofit service is created on each call and the subscription goes to addSubscribe; only
     * onNext is overridden, so failures are left to BaseObserver's own handling and
     * setOrderDffList is not called.
     */
    @Override
    public void selectOrderDffListByTransferId(String transferId) {
        ReceivePayService service = RetrofitUtil.init().create(ReceivePayService.class);
        addSubscribe(
                service.selectOrderDffListByTransferId(transferId)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<List<DetailsOrderBean>>>(mView) {
                            @Override
                            public void onNext(BaseResponse<List<DetailsOrderBean>> response) {
                                // getRows may be null or empty; setOrderDffList then leaves the
                                // adapter as it was.
                                mView.setOrderDffList(response.getRows());
                            }
                        })
        );
    }
}
