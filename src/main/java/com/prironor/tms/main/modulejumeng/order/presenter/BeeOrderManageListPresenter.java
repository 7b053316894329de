/*
 * Drives an order-management list screen. It queries orders using parameters read from the view,
 * and it runs three per-order actions: cancel, launch payment and pay-status query. Every request
 * uses a service from RetrofitUtil, composes rxSchedulerHelper and then handleResponseResult, and
 * is registered with addSubscribe. A progress dialog is opened before each request and closed in
 * onNext. Each of the three actions ends by calling operationSuccess, so the view decides what to
 * do after any of them.
 */
package com.prironor.tms.main.modulejumeng.order.presenter;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.tms.main.modulejumeng.order.api.BeeOrderService;
import com.prironor.tms.main.modulejumeng.order.bean.BeeOrderManageBean;
import com.prironor.tms.main.modulejumeng.order.bean.param.BeeOrderManageQueryParam;
import com.prironor.tms.main.modulejumeng.order.contract.BeeOrderManageListContract;

import java.util.List;
import java.util.Map;

public class BeeOrderManageListPresenter extends BasePresenter<BeeOrderManageListContract.View> implements BeeOrderManageListContract.Presenter {

    private BeeOrderManageListContract.View mView;

    public BeeOrderManageListPresenter(BeeOrderManageListContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void queryOrderList() {
        // The query parameters are read from the view on every call, so changes made since the
        // last query take effect.
        BeeOrderManageQueryParam beeOrderManageQueryParam = mView.getBeeOrderManageQueryParam();
        Map<String, Object> map;
        try {
            map = ConvertMapUtils.objectToMap(beeOrderManageQueryParam);
        }catch (Exception e) {
            e.printStackTrace();
            // If converting the parameters to a map throws, the method returns before any dialog
            // is opened or request is sent, so no dialog is left open.
            return;
        }
        DialogUtil.createProgressDialog(mView.getContext(), "提示",
                "正在查询...");
        addSubscribe(RetrofitUtil.init().create(BeeOrderService.class)
                .queryOrderList(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<BeeOrderManageBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<BeeOrderManageBean>> response) {
                        // Passes the rows together with the response's total. Here the list is
                        // shown before the dialog closes, the reverse of the order used by the
                        // other three callbacks.
                        mView.showBeeOrderManageList(response.getRows(), response.getTotal());
                        DialogUtil.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first, and then the view is told to end
                        // refreshing. onNext makes no such call.
                        super.onError(e);
                        mView.endRefreshing();
                    }
                }));
    }

    @Override
    public void cancelOrder(String orderNumber) {
        // cancelOrder, launchOrderPay and queryPayStatus differ only in the service method they
        // call. Each passes the order number as given and never reads the response body.
        DialogUtil.createProgressDialog(mView.getContext(), "提示",
                "正在操作...");
        addSubscribe(RetrofitUtil.init().create(BeeOrderService.class)
                .cancelOrder(orderNumber)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        mView.operationSuccess();
                    }
                }));
    }

    @Override
    public void launchOrderPay(String orderNumber) {
        DialogUtil.createProgressDialog(mView.getContext(), "提示",
                "正在操作...");
        addSubscribe(RetrofitUtil.init().create(BeeOrderService.class)
                .launchOrderPay(orderNumber)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        mView.operationSuccess();
                    }
                }));
    }

    @Override
    public void queryPayStatus(String orderNumber) {
        // The pay-status reply is not inspected: any response that reaches onNext is reported to
        // the view as operationSuccess, with no status value passed on.
        DialogUtil.createProgressDialog(mView.getContext(), "提示",
                "正在操作...");
        addSubscribe(
                RetrofitUtil.init()
                        .create(BeeOrderService.class)
                        .queryPayStatus(orderNumber)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                            @Override
                            public void onNext(BaseResponse<Object> baseResponse) {
                                DialogUtil.dismissDialog();
                                mView.operationSuccess();
                            }
                        })
        );
    }
}
