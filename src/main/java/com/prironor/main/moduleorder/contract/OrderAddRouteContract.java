package com.prironor.main.moduleorder.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleorder.entity.param.OrderAddRouteParam;

/**
 * MVP contract of adding a route event to an order.
 */
public interface OrderAddRouteContract {

    interface View extends IBaseView {
        OrderAddRouteParam getOrderAddRouteParam();

        void showOrderAddRoute();
    }

    interface Presenter extends IBasePresenter<View> {
        void addOrderRoure();
    }
}
