/*
 * Builds a renounce request from the view's form, posts it through the renounce service and closes
 * the screen once the server accepts it. The view's param object is first flattened into a string
 * map. A progress dialog is shown only after that conversion succeeds, and it is dismissed on both
 * success and error. The subscription is registered through addSubscribe on the base presenter.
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
import com.prironor.tms.main.modulerenounce.apis.RenounceService;
import com.prironor.tms.main.modulerenounce.contract.RenounceApplyContract;

import java.util.Map;

/**
 * 弃货申请 Presenter: sends the form; on success shows the server's message and closes the screen.
 */
public class RenounceApplyPresenter extends BasePresenter<RenounceApplyContract.View> implements RenounceApplyContract.Presenter {

    /**
     * Set once in the constructor. It supplies the form values and the context, and it is closed
     * on success.
     */
    private RenounceApplyContract.View mView;

    public RenounceApplyPresenter(RenounceApplyContract.View view) {
        this.mView = view;
    }

    @Override
    public void renounceApply() {
        Map<String, String> queryMap;
        try {
            // A failed conversion shows a toast and returns before any dialog is created, so no
            // dialog is left open and no request is sent.
            queryMap = ConvertMapUtils.objectToMap(mView.getRenounceApplyParam());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数异常");
            return;
        }
        // The dialog opens before subscribing, and each callback below dismisses it.
        DialogUtil.createProgressDialog(mView.getContext(), "温馨提示", "正在提交...");
        this.addSubscribe(
                RetrofitUtil.init().create(RenounceService.class).addOrderRenounce(queryMap)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                            @Override
                            public void onNext(BaseResponse<Object> objectBaseResponse) {
                                // The order here is dismiss, then the server's message, then
                                // finishThis.
                                DialogUtil.dismissDialog();
                                ToastUtil.showToast(objectBaseResponse.getMsg());
                                mView.finishThis();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // super runs first so BaseObserver's own error handling still
                                // happens. Only then is the dialog closed.
                                super.onError(e);
                                DialogUtil.dismissDialog();
                            }
                        }));
    }
}
