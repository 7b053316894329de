/*
 * Loads a page of renounce orders and runs row actions for the list screens. Listing converts the
 * view's current param to a map and posts it. Cancel and audit share operate, which shows a
 * progress dialog, posts, toasts the server message and reloads the list with the view's
 * then-current param. Print fetches the order header by number and hands its order id to
 * PrintManager, and every subscription goes through addSubscribe.
 */
package com.prironor.tms.main.modulerenounce.presenter;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleprint.PrintManager;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.tms.main.modulerenounce.apis.RenounceService;
import com.prironor.tms.main.modulerenounce.contract.RenounceAppliedContract;
import com.prironor.tms.main.modulerenounce.entity.bean.RenounceOrderBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 弃货列表 Presenter, shared by the status tabs: lists the tab's orders; cancel and audit from a
 * row reload the list; print looks the order up by its number and prints it.
 */
public class RenounceAppliedPresenter extends BasePresenter<RenounceAppliedContract.View> implements RenounceAppliedContract.Presenter {

    /**
     * The view passed to the constructor, used directly for every callback and as the context for
     * dialogs.
     */
    private RenounceAppliedContract.View mView;

    public RenounceAppliedPresenter(RenounceAppliedContract.View view) {
        this.mView = view;
    }

    @Override
    public void getRenounceAppliedOrderList() {
        // The param is read at call time, so a reload after an action uses whatever status and
        // page the view holds then.
        Map<String, String> queryMap;
        try {
            queryMap = ConvertMapUtils.objectToMap(mView.getRenounceOrderParam());
        } catch (Exception e) {
            // If conversion fails, a toast is shown and no request is sent; endRefreshing is not
            // called on this path.
            e.printStackTrace();
            ToastUtil.showToast("参数异常");
            return;
        }
        // The Retrofit service is created per call. rxSchedulerHelper and handleResponseResult are
        // composed before subscribing, so onNext only sees what those transforms pass on.
        this.addSubscribe(
                RetrofitUtil.init().create(RenounceService.class).selectOrderRenounceList(queryMap)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<List<RenounceOrderBean>>>(mView) {
                            @Override
                            public void onNext(BaseResponse<List<RenounceOrderBean>> response) {
                                // Rows and total are handed to the view unchanged for it to
                                // render.
                                mView.showRenounceOrderList(response.getRows(), response.getTotal());
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The base observer's error handling runs first. endRefreshing is
                                // called only here on failure, so on success, stopping the refresh
                                // is left to the view inside showRenounceOrderList.
                                super.onError(e);
                                mView.endRefreshing();
                            }
                        }));
    }

    @Override
    public void cancelApply(String renounceId) {
        // Cancel and audit differ only in the endpoint; both go through operate for the dialog,
        // toast and reload.
        operate(RetrofitUtil.init().create(RenounceService.class).cancelOrderRenounce(renounceId));
    }

    @Override
    public void auditRenounceOrder(String renounceId) {
        operate(RetrofitUtil.init().create(RenounceService.class).auditOrderRenounce(renounceId));
    }

    @Override
    public void print(String orderNo) {
        // Print shows no progress dialog, unlike operate.
        this.addSubscribe(
                RetrofitUtil.init().create(RenounceService.class).selectOrderHdrByOrderNo(orderNo)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<OrderPrintBean>>(mView) {
                            @Override
                            public void onNext(BaseResponse<OrderPrintBean> response) {
                                PrintBean printBean = new PrintBean();
                                // Only the order id from the looked-up header is copied into the
                                // PrintBean; the rest of the header is not passed on.
                                printBean.setOrderId(response.getRows().getOrderId());
                                new PrintManager().print(printBean);
                            }
                        }));
    }

    /**
     * Shared submit path for the row actions. The dialog opens before subscribing and is closed in
     * onNext or onError.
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
                        // The toast shows the server's own message rather than fixed text.
                        ToastUtil.showToast(response.getMsg());
                        // Reloading refreshes the rows, because the changed status drives which
                        // buttons fillData shows.
                        getRenounceAppliedOrderList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the list is not reloaded; the dialog closes after the base
                        // error handling has run.
                        DialogUtil.dismissDialog();
                    }
                }));
    }
}
