/*
 * Backs the delivery task list: it queries delivery headers with the view's filter, dispatches out
 * a single delivery, and deletes one. selectDeliveryHdr stamps the filter with the module name of
 * the cached DISPATCH_DELIVERY permission before turning it into a string map. Each outcome
 * returns through a view callback. A query goes to showDeliveryHdrData on success and
 * endRefreshing on error. An out-delivery goes to afterOutDeliveryOption or outDeliveryError. A
 * successful delete also calls afterOutDeliveryOption, so the view reacts to it as to an
 * out-delivery.
 */
package com.prironor.main.moduledispatch.presenter;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.moduledispatch.api.DispatchService;
import com.prironor.main.moduledispatch.contract.DispatchTaskListContract;
import com.prironor.main.moduledispatch.entity.bean.DispatchCarHistoryBean;
import com.prironor.main.moduledispatch.entity.param.DispatchCarHistoryParam;

import java.util.List;
import java.util.Map;

public class DispatchTaskListPresenter extends BasePresenter<DispatchTaskListContract.View> implements DispatchTaskListContract.Presenter {
    private DispatchTaskListContract.View mView;

    public DispatchTaskListPresenter(DispatchTaskListContract.View view) {
        mView = view;
    }

    @Override
    public void selectDeliveryHdr() {
        // setModule below is applied to whatever object the view returns here, before the object
        // is converted.
        DispatchCarHistoryParam dispatchCarHistoryParam = mView.getDispatchCarHistoryParam();
        Map<String, String> params = null;
        try {
            // If getPermissionByCode yields null, the chained getName throws inside the try and
            // ends in the same catch as a failed conversion.
            dispatchCarHistoryParam.setModule(
                    new PermissionAccess(X.app()).getPermissionByCode(MenuPressionStatus.DISPATCH_DELIVERY.toString()).getName());
            params = ConvertMapUtils.objectToMap(dispatchCarHistoryParam);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while building the parameters shows a toast and returns before a request
            // is made.
            ToastUtil.showToast("参数异常");
            return;
        }

        addSubscribe(RetrofitUtil.init()
                .create(DispatchService.class)
                .selectDeliveryHdr(params)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<DispatchCarHistoryBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DispatchCarHistoryBean>> response) {
                        mView.showDeliveryHdrData(response.getRows(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first, then the view is told to end
                        // refreshing. onNext does not call endRefreshing here.
                        super.onError(e);
                        mView.endRefreshing();
                    }
                })
        );
    }

    @Override
    public void outDelivery(String deliveryId) {
        // The service takes an array of ids, so the single id is wrapped in a one-element array.
        String[] deliveryIds = new String[]{deliveryId};
        addSubscribe(RetrofitUtil.init()
                .create(DispatchService.class)
                .outDelivery(deliveryIds)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        mView.afterOutDeliveryOption();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // After the base handling, outDeliveryError lets the view react to the
                        // failed out-delivery.
                        super.onError(t);
                        mView.outDeliveryError();
                    }
                })
        );
    }

    @Override
    public void deleteDelivery(String deliveryId) {
        // No Context is cached in this presenter, so the view is asked for one for each delete.
        DialogUtil.createProgressDialog(mView.getContext(), "温馨提示", "提交中...");
        addSubscribe(RetrofitUtil.init()
                .create(DispatchService.class)
                .deleteDelivery(deliveryId)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        // The same callback as a successful out-delivery, so the view runs its
                        // post-out-delivery handling after a delete.
                        mView.afterOutDeliveryOption();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The dialog is closed on both the success and the error path.
                        DialogUtil.dismissDialog();
                    }
                })
        );
    }

}
