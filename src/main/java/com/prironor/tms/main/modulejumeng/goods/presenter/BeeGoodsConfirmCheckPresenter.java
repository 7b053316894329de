/*
 * Drives the change-review screen for one order: it loads the pending change details and sends
 * approval or rejection. Each call shows a progress dialog and builds the request from the goods
 * service. It applies the scheduler helper and then the response-result handler, and registers the
 * subscription with addSubscribe. On success the dialog is dismissed before the view is updated.
 * On error the base observer's handling runs and then the dialog is dismissed, so the dialog
 * closes on either outcome.
 */
package com.prironor.tms.main.modulejumeng.goods.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.main.modulejumeng.goods.api.GoodsService;
import com.prironor.tms.main.modulejumeng.goods.contract.BeeGoodsConfirmCheckContract;
import com.prironor.tms.main.modulejumeng.order.bean.ConfirmCheckDetailsBean;

public class BeeGoodsConfirmCheckPresenter extends BasePresenter<BeeGoodsConfirmCheckContract.View> implements BeeGoodsConfirmCheckContract.Presenter {

    /**
     * Contract view for all callbacks; its context is cached in mContext at construction for the
     * progress dialogs.
     */
    private BeeGoodsConfirmCheckContract.View mView;
    private Context mContext;

    /**
     * Reads the context once here, so the view must be able to supply it at construction.
     */
    public BeeGoodsConfirmCheckPresenter(BeeGoodsConfirmCheckContract.View mView) {
        this.mView = mView;
        this.mContext = mView.getContext();
    }

    @Override
    public void modifyDetailsListApp(String orderNo) {
        // The dialog opens before the request is built, so each path of the observer below must
        // dismiss it.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe(
                RetrofitUtil.init().create(GoodsService.class)
                        .modifyDetailsListApp(orderNo)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<ConfirmCheckDetailsBean>>(mView) {
                            @Override
                            public void onNext(BaseResponse<ConfirmCheckDetailsBean> response) {
                                DialogUtil.dismissDialog();
                                // The single details object arrives in the response's rows field,
                                // not as a list.
                                mView.setDetailsBean(response.getRows());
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
    public void orderModifyReject(String orderNo, String remark) {
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在操作...");
        addSubscribe(
                RetrofitUtil.init().create(GoodsService.class)
                        .orderModifyReject(orderNo, remark)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                            @Override
                            public void onNext(BaseResponse<Object> response) {
                                DialogUtil.dismissDialog();
                                // Only a non-empty server message is toasted; an empty or null
                                // message skips the toast, but the success callback still fires.
                                if(!TextUtils.isEmpty(response.getMsg())) {
                                    ToastUtil.showToast(response.getMsg());
                                }
                                // Reject success goes to rejectOrderSuc, while the audit call
                                // below reports through receiveOrderSuc instead.
                                mView.rejectOrderSuc();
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
    public void orderModifyAudit(String orderNo, String remark) {
        // Same flow as the reject call, differing only in the service endpoint and the view
        // callback.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在操作...");
        addSubscribe(
                RetrofitUtil.init().create(GoodsService.class)
                        .orderModifyAudit(orderNo, remark)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                            @Override
                            public void onNext(BaseResponse<Object> response) {
                                DialogUtil.dismissDialog();
                                if(!TextUtils.isEmpty(response.getMsg())) {
                                    ToastUtil.showToast(response.getMsg());
                                }
                                mView.receiveOrderSuc();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The error path dismisses the dialog only after the base observer
                                // has handled the error.
                                super.onError(e);
                                DialogUtil.dismissDialog();
                            }
                        })
        );
    }


}
