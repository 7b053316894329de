/*
 * Drives the renounce order detail screen. getRenounceOrder loads one order into the view. Cancel,
 * reject and audit only build their service call and pass it to operate, so they share one submit
 * path. Every request shows a progress dialog before subscribing, dismisses it in both onNext and
 * onError, and is registered through addSubscribe. The view given to the constructor provides the
 * context and receives the loaded order.
 */
package com.prironor.tms.main.modulerenounce.presenter;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.main.modulerenounce.apis.RenounceService;
import com.prironor.tms.main.modulerenounce.contract.RenounceOrderContract;
import com.prironor.tms.main.modulerenounce.entity.bean.RenounceOrderBean;

import io.reactivex.Observable;

/**
 * 弃货详情 Presenter: loads one renounce order; cancel, reject and audit close the screen once
 * the server accepts them.
 */
public class RenounceOrderPresenter extends BasePresenter<RenounceOrderContract.View> implements RenounceOrderContract.Presenter {

    private RenounceOrderContract.View mView;

    public RenounceOrderPresenter(RenounceOrderContract.View view) {
        this.mView = view;
    }

    @Override
    public void getRenounceOrder(String renounceId) {
        // The query uses its own dialog text, distinct from the submit text in operate.
        DialogUtil.createProgressDialog(mView.getContext(), "温馨提示", "正在查询...");
        this.addSubscribe(
                RetrofitUtil.init().create(RenounceService.class).selectOrderRenounceById(renounceId)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<RenounceOrderBean>>(mView) {
                            @Override
                            public void onNext(BaseResponse<RenounceOrderBean> response) {
                                DialogUtil.dismissDialog();
                                // The single order arrives in getRows and is handed to the view as
                                // is. The dialog is dismissed before the view updates.
                                mView.setViewRenounceOrder(response.getRows());
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Base error handling runs before the dialog is dismissed, the
                                // same order used in operate.
                                super.onError(e);
                                DialogUtil.dismissDialog();
                            }
                        }));
    }

    @Override
    public void cancelApply(String renounceId) {
        // These three methods only build the request. It runs when operate subscribes to it, after
        // the dialog is shown.
        operate(RetrofitUtil.init().create(RenounceService.class).cancelOrderRenounce(renounceId));
    }

    @Override
    public void rejectRenounceOrder(String renounceId, String rejectReason) {
        // The reason is passed through unchanged. No empty check is made here.
        operate(RetrofitUtil.init().create(RenounceService.class).rejectOrderRenounce(renounceId, rejectReason));
    }

    @Override
    public void auditRenounceOrder(String renounceId) {
        operate(RetrofitUtil.init().create(RenounceService.class).auditOrderRenounce(renounceId));
    }

    /**
     * The common submit path. It applies the scheduler transform, then handleResponseResult, then
     * subscribes. On success it toasts the server's message and finishes the screen. To add a new
     * action, give it a service call that returns Observable<BaseResponse<Object>> and pass it in
     * here.
     */
    private void operate(Observable<BaseResponse<Object>> request) {
        DialogUtil.createProgressDialog(mView.getContext(), "温馨提示", "正在提交...");
        this.addSubscribe(request
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        ToastUtil.showToast(response.getMsg());
                        mView.finishThis();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissDialog();
                    }
                }));
    }
}
