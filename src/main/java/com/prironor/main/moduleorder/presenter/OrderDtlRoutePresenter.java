/*
 * Loads the event route list of a single child order and hands it to the view. getOrderDtlRoute
 * rejects a null or empty child order number with a toast. Otherwise it requests that child
 * order's route through the shared scheduler and response transformers, then passes the returned
 * rows to showOrderDtlRouteList.
 */
package com.prironor.main.moduleorder.presenter;

import android.text.TextUtils;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleorder.api.OrderService;
import com.prironor.main.moduleorder.contract.OrderDtlRouteContract;
import com.prironor.main.moduleorder.entity.bean.OrderMainRouteBean;

import java.util.List;

public class OrderDtlRoutePresenter extends BasePresenter<OrderDtlRouteContract.View> implements OrderDtlRouteContract.Presenter {

    private OrderDtlRouteContract.View mView;

    public OrderDtlRoutePresenter(OrderDtlRouteContract.View view) {
        mView = view;
    }


    @Override
    public void getOrderDtlRoute(String childOrderNo) {
        // The toast says the child order number is empty, and no request is sent.
        if (TextUtils.isEmpty(childOrderNo)) {
            ToastUtil.showToast("子单号为空!");
            return;
        }
        addSubscribe(RetrofitUtil.init().create(OrderService.class)
                .getChildOrderRoute(childOrderNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.<List<OrderMainRouteBean.EventRouteListBean>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<OrderMainRouteBean.EventRouteListBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<OrderMainRouteBean.EventRouteListBean>> listBaseResponse) {
                        // The rows are forwarded as returned, so the view receives null if the
                        // server sent none.
                        mView.showOrderDtlRouteList(listBaseResponse.getRows());
                    }
                }));
    }
}
