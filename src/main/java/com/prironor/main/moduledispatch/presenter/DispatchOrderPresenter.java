/*
 * Loads one waybill's detail and uploads its signature image for the order screen. Both calls
 * first open a progress dialog and then run the request through the combined rxHttp helper. Each
 * call closes the dialog in both its success and its error callback, so either a reply or a
 * failure removes it.
 */
package com.prironor.main.moduledispatch.presenter;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduledispatch.api.DispatchService;
import com.prironor.main.moduledispatch.contract.DispatchOrderContract;
import com.prironor.main.moduledispatch.entity.bean.DispatchOrderBean;

public class DispatchOrderPresenter extends BasePresenter<DispatchOrderContract.View>
        implements DispatchOrderContract.Presenter {
    private DispatchOrderContract.View mView;

    public DispatchOrderPresenter(DispatchOrderContract.View view) {
        mView = view;
    }

    @Override
    public void selectDispatchOrder(String deliveryId, String orderId) {
        DialogUtil.createProgressDialog(mView.getContext(), "温馨提示", "加载中...");
        addSubscribe(RetrofitUtil.init()
                .create(DispatchService.class)
                .selectDeliveryDtlInfoByOrderIdAndDeliveryId(deliveryId, orderId)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<DispatchOrderBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<DispatchOrderBean> response) {
                        DialogUtil.dismissDialog();
                        // Here getRows holds a single DispatchOrderBean, not a list, and it goes
                        // to the view unchanged.
                        mView.setViewDispatchOrder(response.getRows());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissDialog();
                    }
                })
        );
    }

    @Override
    public void uploadImage(String deliveryId, String orderId, String signImgUrl) {
        DialogUtil.createProgressDialog(mView.getContext(), "温馨提示", "正在上传...");
        addSubscribe(RetrofitUtil.init()
                .create(DispatchService.class)
                .uploadImage(orderId, deliveryId, signImgUrl)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        // Success only shows the server's message. The view gets no callback and
                        // keeps its current data.
                        ToastUtil.showToast(response.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissDialog();
                    }
                })
        );
    }
}
