/*
 * Drives the screen for registering a new order error. It loads the order header, its child order
 * lines and the error-type options from the server, and submits the completed error. Each method
 * builds a Retrofit service, composes the RxJava transformers from RxObservableUtil and registers
 * the subscription through addSubscribe. Results are pushed back to the view, which is also given
 * to each BaseObserver. The scan manager and broadcast receiver are only passed on to
 * BaseScanPresenter.
 */
package com.prironor.tms.moduleordererror.presenter;

import android.content.BroadcastReceiver;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulebase.api.CommonService;
import com.prironor.main.modulebase.entity.bean.BaseChildOrderBean;
import com.prironor.main.modulebase.entity.bean.OrderDetailsBean;
import com.prironor.main.modulebase.entity.bean.PermissionBean;
import com.prironor.tms.moduleordererror.apis.OrderErrorService;
import com.prironor.tms.moduleordererror.contract.OrderErrorAddContract;
import com.prironor.main.modulebase.entity.param.AddOrderErrorParam;

import io.reactivex.annotations.NonNull;

import java.util.List;
import java.util.Map;

public class OrderErrorAddPresenter extends BaseScanPresenter<OrderErrorAddContract.View>
    implements OrderErrorAddContract.Presenter{

    /**
     * Holds the same view given to the constructor; the callbacks use it for contract methods such
     * as finishThis.
     */
    private OrderErrorAddContract.View mView;

    public OrderErrorAddPresenter(OrderErrorAddContract.View view,
                                  ScanManager scanManager, BroadcastReceiver broadcastReceiver) {
        super(view.getContext(), scanManager, broadcastReceiver);
        this.mView = view;
    }

    @Override
    public void addOrderError() {
        // The view supplies the whole form, which is flattened to a string map for the request. A
        // conversion exception is printed and the method carries on.
        AddOrderErrorParam param = mView.getAddOrderErrorParam();
        Map<String, String> mapParam = null;
        try {
            mapParam = ConvertMapUtils.objectToMap(param);
        }catch (Exception e){
            e.printStackTrace();
        }
        addSubscribe(RetrofitUtil.init().create(OrderErrorService.class)
                .addOrderError(mapParam)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(@NonNull BaseResponse<Object> response) {
                        // On success the server message is toasted and the screen closes.
                        ToastUtil.showToast(response.getMsg());
                        mView.finishThis();
                    }
                })
        );
    }

    @Override
    public void selectOrderHdrByOrderNo(String orderNo) {
        // Uses the single rxHttp transformer rather than the scheduler-plus-result pair used by
        // the submit call.
        addSubscribe(RetrofitUtil.init().create(CommonService.class)
                .selectOrderHdrByOrderNo(orderNo)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<OrderDetailsBean>>(mView) {
                    @Override
                    public void onNext(@NonNull BaseResponse<OrderDetailsBean> response) {
                        // getRows carries the order header, which the view displays.
                        mView.showOrderInfo(response.getRows());
                    }
                })
        );
    }

    @Override
    public void selectOrderDtlByOrderNo(String orderNo) {
        addSubscribe(RetrofitUtil.init().create(CommonService.class)
                .selectOrderDtlByOrderNo(orderNo)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<BaseChildOrderBean>>>(mView) {
                    @Override
                    public void onNext(@NonNull BaseResponse<List<BaseChildOrderBean>> response) {
                        // The child order list feeds the view's bar list.
                        mView.setOrderBarList(response.getRows());
                    }
                })
        );
    }

    @Override
    public void selectOrderErrorType(String errorTypeId) {
        addSubscribe(RetrofitUtil.init().create(OrderErrorService.class)
                .selectOrderErrorType(errorTypeId)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<PermissionBean>>>(mView) {
                    @Override
                    public void onNext(@NonNull BaseResponse<List<PermissionBean>> response) {
                        // Error types for the given errorTypeId arrive as PermissionBean items and
                        // are handed to the view as picker data.
                        mView.setOrderErrorTypeData(response.getRows());
                    }
                })
        );
    }

}
