/*
 * Pairs a view that shows a label's route events with a presenter that loads those events by label
 * number.
 */
package com.prironor.main.moduleorder.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleorder.entity.bean.OrderMainRouteBean;

import java.util.List;

/**
 * MVP contract of a label's (child order's) route.
 */
public interface OrderDtlRouteContract {

    interface View extends IBaseView {
        void showOrderDtlRouteList(List<OrderMainRouteBean.EventRouteListBean> list);
    }

    interface Presenter extends IBasePresenter<View> {
        /**
         * childOrderNo is the label number whose route is wanted; the list goes to the view
         * through showOrderDtlRouteList.
         */
        void getOrderDtlRoute(String childOrderNo);
    }
}
