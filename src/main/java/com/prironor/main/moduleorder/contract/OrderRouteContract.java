/*
 * Pairs a view that supplies an order number and shows that order's route with a presenter. The
 * presenter's getOrderRoute takes no argument, because the view supplies the order number.
 */
package com.prironor.main.moduleorder.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleorder.entity.bean.OrderMainRouteBean;

/**
 * MVP contract of an order's route.
 */
public interface OrderRouteContract {

    interface View extends IBaseView {
        String getOrderNo();

        void showOrderRoute(OrderMainRouteBean orderMainRouteBean);
    }

    interface Presenter extends IBasePresenter<View> {
        void getOrderRoute();
    }
}
