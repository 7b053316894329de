/*
 * Drives the claim form. selectClaimOrder and selectOrder fetch records and hand them to the view.
 * claimApply reads the view's current ClaimApplyParam, checks three required values, converts it
 * to form fields and posts it to the add or edit endpoint. Each request goes through the
 * RxObservableUtil scheduler and response transformers and is registered with addSubscribe, so the
 * base presenter holds its Disposable.
 */
package com.prironor.tms.main.moduleclaim.presenter;

import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.tms.main.moduleclaim.apis.ClaimService;
import com.prironor.tms.main.moduleclaim.contract.ClaimApplyContract;
import com.prironor.tms.main.moduleclaim.entity.bean.ClaimOrderBean;
import com.prironor.tms.main.moduleclaim.entity.param.ClaimApplyParam;

import java.util.Map;

import io.reactivex.Observable;

/**
 * 理赔申请 Presenter: looks up the order and an existing claim, and saves the claim (a new one
 * when it has no claim id, else the changes).
 */
public class ClaimApplyPresenter extends BasePresenter<ClaimApplyContract.View> implements ClaimApplyContract.Presenter {

    /**
     * Same view that is passed to each BaseObserver below, so results and errors reach one screen.
     */
    private ClaimApplyContract.View mView;

    public ClaimApplyPresenter(ClaimApplyContract.View view) {
        this.mView = view;
    }

    @Override
    public void selectClaimOrder(String claimId) {
        // claimId is not checked here; the row object goes to the view as returned, null included.
        this.addSubscribe(
                RetrofitUtil.init().create(ClaimService.class).selectClaimOrderById(claimId)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<ClaimOrderBean>>(mView) {
                            @Override
                            public void onNext(BaseResponse<ClaimOrderBean> response) {
                                mView.setViewClaimOrder(response.getRows());
                            }
                        }));
    }

    @Override
    public void selectOrder(String orderNo) {
        // A null or empty order number is dropped silently, with no request and no message.
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        this.addSubscribe(
                RetrofitUtil.init().create(ClaimService.class).selectOrderHdrByOrderNo(orderNo)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<OrderPrintBean>>(mView) {
                            @Override
                            public void onNext(BaseResponse<OrderPrintBean> response) {
                                mView.setViewOrderBean(response.getRows());
                            }
                        }));
    }

    @Override
    public void claimApply() {
        // Read fresh on each call, so the latest form input is what gets checked and sent.
        ClaimApplyParam param = mView.claimApplyParam();
        // The checks run in this order and stop at the first failure, each with its own toast.
        if (TextUtils.isEmpty(param.getOrderId())) {
            ToastUtil.showToast("请输入有效的运单号");
            return;
        }
        if (TextUtils.isEmpty(param.getApplyAmount())) {
            ToastUtil.showToast("请输入申请金额");
            return;
        }
        if (TextUtils.isEmpty(param.getClaimReason())) {
            ToastUtil.showToast("请输入理赔原因");
            return;
        }
        Map<String, String> queryMap;
        // If the conversion throws, the error is printed, a toast is shown and nothing is sent.
        try {
            queryMap = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数异常");
            return;
        }
        ClaimService service = RetrofitUtil.init().create(ClaimService.class);
        // A null or empty claimId means a new claim; any other id sends the same field map to the
        // edit endpoint instead.
        Observable<BaseResponse<Object>> request = TextUtils.isEmpty(param.getClaimId())
                ? service.addClaimOrder(queryMap) : service.editClaimOrder(queryMap);
        // The progress dialog opens before the request is subscribed; both outcomes below dismiss
        // it.
        DialogUtil.createProgressDialog(mView.getContext(), "温馨提示", "正在提交...");
        this.addSubscribe(request
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // On success the dialog closes, the server's message is shown and the
                        // screen finishes.
                        DialogUtil.dismissDialog();
                        ToastUtil.showToast(response.getMsg());
                        mView.finishThis();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first, then the dialog is
                        // dismissed.
                        super.onError(e);
                        DialogUtil.dismissDialog();
                    }
                }));
    }
}
