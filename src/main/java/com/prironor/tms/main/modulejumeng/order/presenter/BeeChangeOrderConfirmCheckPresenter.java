/*
 * Drives a confirmation screen for a change request: it loads the request's details and lets the
 * user approve or reject it. Each of its three methods opens a progress dialog on the Context
 * captured at construction. It then builds a BeeOrderService call through RetrofitUtil, applies
 * the scheduler and response-result transformers as two compose steps, and registers the
 * subscription with addSubscribe. On success the dialog is closed and the View is told the
 * outcome. On error the base observer's handling runs first and then the dialog is closed.
 */
package com.prironor.tms.main.modulejumeng.order.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.main.modulejumeng.order.api.BeeOrderService;
import com.prironor.tms.main.modulejumeng.order.bean.ConfirmCheckDetailsBean;
import com.prironor.tms.main.modulejumeng.order.contract.BeeChangeOrderConfirmCheckContract;

public class BeeChangeOrderConfirmCheckPresenter extends BasePresenter<BeeChangeOrderConfirmCheckContract.View>
        implements BeeChangeOrderConfirmCheckContract.Presenter {

    /**
     * The View that receives every result here; assigned once in the constructor and read by all
     * the anonymous observers.
     */
    private BeeChangeOrderConfirmCheckContract.View mView;
    /**
     * Taken from the view when the presenter is built, so the view must already supply a Context
     * at that point; used only to anchor the progress dialogs.
     */
    private Context mContext;

    public BeeChangeOrderConfirmCheckPresenter(BeeChangeOrderConfirmCheckContract.View view){
        this.mView = view;
        this.mContext = view.getContext();
    }

    @Override
    public void modifyDetailsListApp(String id) {
        // The dialog opened here is closed in both onNext and onError, so the request closes it
        // whether it succeeds or fails.
        DialogUtil.createProgressDialog(mContext,"温馨提示","正在查询...");
        addSubscribe(RetrofitUtil.init().create(BeeOrderService.class)
                .modifyDetailsListApp(id)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<ConfirmCheckDetailsBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<ConfirmCheckDetailsBean> beeOrderDetailsInfoBeanBaseResponse) {
                        DialogUtil.dismissDialog();
                        // Only the rows payload of the response reaches the View; the message and
                        // total of the response are not read.
                        mView.setDetailsBean(beeOrderDetailsInfoBeanBaseResponse.getRows());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Calling super keeps the base observer's error handling; the dismiss
                        // afterwards closes the dialog opened at the start of the method.
                        super.onError(throwable);
                        DialogUtil.dismissDialog();
                    }
                })
        );
    }

    @Override
    public void modifyAudit(String stopApplyId, String sortNo) {
        // Approval follows the same dialog, transformer and subscribe sequence as the details
        // query, but the response body is only used for its message.
        DialogUtil.createProgressDialog(mContext,"温馨提示","正在操作...");
        addSubscribe(RetrofitUtil.init().create(BeeOrderService.class)
                .modifyAudit(stopApplyId,sortNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        DialogUtil.dismissDialog();
                        // TextUtils.isEmpty treats null and "" alike, so a missing or empty server
                        // message gives no toast, and success is still reported below.
                        if(!TextUtils.isEmpty(objectBaseResponse.getMsg())) {
                            ToastUtil.showToast(objectBaseResponse.getMsg());
                        }
                        // Reached whether or not a toast was shown; reaching onNext is the success
                        // signal.
                        mView.modifyAuditSuc();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        DialogUtil.dismissDialog();
                    }
                })
        );
    }

    @Override
    public void modifyReject(String stopApplyId, String rejectReason) {
        // Rejection mirrors modifyAudit step for step, sending the reason text instead of a sort
        // number and ending in modifyRejectSuc.
        DialogUtil.createProgressDialog(mContext,"温馨提示","正在操作...");
        addSubscribe(RetrofitUtil.init().create(BeeOrderService.class)
                .modifyReject(stopApplyId,rejectReason)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        DialogUtil.dismissDialog();
                        if(!TextUtils.isEmpty(objectBaseResponse.getMsg())){
                            ToastUtil.showToast(objectBaseResponse.getMsg());
                        }
                        mView.modifyRejectSuc();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        DialogUtil.dismissDialog();
                    }
                })
        );
    }
}
