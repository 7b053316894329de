/*
 * Loads the tracking route for the order number the view supplies, with a second request for event
 * routes when the main route carries none. getOrderRoute shows the main route directly if its
 * event list is non-empty; otherwise getOrderEventRoute fetches the event routes separately and
 * attaches them to the main route before showing it. Both requests read the order number from the
 * view at the moment they are built.
 */
package com.prironor.main.moduleorder.presenter;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.moduleorder.api.OrderService;
import com.prironor.main.moduleorder.contract.OrderRouteContract;
import com.prironor.main.moduleorder.entity.bean.OrderMainRouteBean;

import java.util.List;

public class OrderRoutePresenter extends BasePresenter<OrderRouteContract.View> implements OrderRouteContract.Presenter {

    private OrderRouteContract.View mView;

    public OrderRoutePresenter(OrderRouteContract.View view) {
        mView = view;
    }

    @Override
    public void getOrderRoute() {
        addSubscribe(RetrofitUtil.init().create(OrderService.class)
                .findFollowUpDtlByOrderNoV1(mView.getOrderNo())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.<OrderMainRouteBean>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<OrderMainRouteBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<OrderMainRouteBean> orderMainRouteBeanBaseResponse) {
                        // 如果主路由里面有事件路由信息, 则直接使用
                        if (orderMainRouteBeanBaseResponse.getRows() != null &&
                                orderMainRouteBeanBaseResponse.getRows().getEventRouteList() != null &&
                                orderMainRouteBeanBaseResponse.getRows().getEventRouteList().size() > 0) {
                            mView.showOrderRoute(orderMainRouteBeanBaseResponse.getRows());
                            return;
                        }
                        // The main route, possibly null, is passed on so the fetched events can be
                        // attached to it.
                        getOrderEventRoute(orderMainRouteBeanBaseResponse.getRows());
                    }
                }));
    }

    /**
     * 获取运单事件路由
     * @param orderRoute 主路由
     */
    private void getOrderEventRoute(OrderMainRouteBean orderRoute) {
        addSubscribe(RetrofitUtil.init().create(OrderService.class)
                .findEventRouteDtlByOrderNo(mView.getOrderNo())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.<List<OrderMainRouteBean.EventRouteListBean>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<OrderMainRouteBean.EventRouteListBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<OrderMainRouteBean.EventRouteListBean>> orderEventRouteBeanBaseResponse) {
                        if (orderEventRouteBeanBaseResponse.getRows() != null &&
                                orderEventRouteBeanBaseResponse.getRows().size() > 0) {
                            // A null main route is replaced by a new empty bean; otherwise the
                            // fetched events are set onto the main route object itself, replacing
                            // its null or empty list.
                            OrderMainRouteBean route = orderRoute != null ? orderRoute : new OrderMainRouteBean();
                            route.setEventRouteList(orderEventRouteBeanBaseResponse.getRows());
                            mView.showOrderRoute(route);
                            return;
                        }
                        // With no events from either source, the main route is shown as is and may
                        // be null.
                        mView.showOrderRoute(orderRoute);
                    }
                })
        );
    }
}
