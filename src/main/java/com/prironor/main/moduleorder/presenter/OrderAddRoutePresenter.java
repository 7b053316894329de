/*
 * Sends a new route event for an order to the server and tells the view once a reply arrives.
 * addOrderRoure reads the form values from the view, stops with a toast when the event text is
 * empty, flattens the parameter object into a map for the request, and registers the subscription
 * through addSubscribe.
 */
package com.prironor.main.moduleorder.presenter;

import android.text.TextUtils;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleorder.api.OrderService;
import com.prironor.main.moduleorder.contract.OrderAddRouteContract;
import com.prironor.main.moduleorder.entity.param.OrderAddRouteParam;

import java.util.Map;

public class OrderAddRoutePresenter extends BasePresenter<OrderAddRouteContract.View> implements OrderAddRouteContract.Presenter {

    /**
     * Held apart from the base class and set in the constructor; it supplies the input and
     * receives the success callback.
     */
    private OrderAddRouteContract.View mView;

    public OrderAddRoutePresenter(OrderAddRouteContract.View view) {mView = view;}


    @Override
    public void addOrderRoure() {
        OrderAddRouteParam orderAddRouteParam = mView.getOrderAddRouteParam();

        // A null or empty event log stops here with a prompt to enter the event content, before
        // any conversion or network work.
        if(TextUtils.isEmpty(orderAddRouteParam.getEventLog())){
            ToastUtil.showToast("请输入事件内容");
            return;
        }

        Map<String, Object> params;
        try {
            // If the conversion throws, the stack trace is printed and the method returns with no
            // toast and no request.
            params = ConvertMapUtils.objectToMap(orderAddRouteParam);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        addSubscribe(RetrofitUtil.init().create(OrderService.class)
                .addOrderRoute(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> stringBaseResponse) {
                        // The response body is not read; only the arrival of a result triggers
                        // showOrderAddRoute.
                        mView.showOrderAddRoute();
                    }
                }));
    }
}
