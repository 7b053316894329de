/*
 * Loads one delivery by its id and passes its confirm-list rows and total count to the view. The
 * constructor keeps the view and reads its Context once. getDeliveryHdrByDeliverid opens a
 * progress dialog and builds the DispatchService request. It registers the subscription through
 * addSubscribe from BasePresenter. On a response it closes the dialog and calls
 * showDispatchConfirmListData with the rows and the total.
 */
package com.prironor.main.moduledispatch.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.moduledispatch.api.DispatchService;
import com.prironor.main.moduledispatch.contract.DispatchOrderListContract;
import com.prironor.main.moduledispatch.entity.bean.DispatchConfirmListBean;

public class DispatchOrderListPresenter extends BasePresenter<DispatchOrderListContract.View>
    implements DispatchOrderListContract.Presenter {
    /**
     * Package-private and set only in the constructor; the observer callback below reads it.
     */
    DispatchOrderListContract.View mView;
    private Context mContext;

    public DispatchOrderListPresenter(DispatchOrderListContract.View view){
        mView = view;
        // The Context is cached here so that each request can build its progress dialog without
        // asking the view again.
        mContext = mView.getContext();
    }


    @Override
    public void getDeliveryHdrByDeliverid(String deliveryId) {
        DialogUtil.createProgressDialog(mContext,"温馨提示","加载中...");
        addSubscribe(RetrofitUtil.init()
                .create(DispatchService.class)
                .selectDeliveryHdrByDeliverid(deliveryId)
                .compose(RxObservableUtil.handleResponseResult())
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<DispatchConfirmListBean>>(mView){
                    // Only onNext is overridden, so errors take BaseObserver's own onError; the
                    // dialog is dismissed on this success path.
                    @Override
                    public void onNext(BaseResponse<DispatchConfirmListBean> response) {
                        DialogUtil.dismissDialog();
                        mView.showDispatchConfirmListData(response.getRows(), response.getTotal());
                    }
                })
        );
    }

}
