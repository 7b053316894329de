/*
 * Pairs the order list screen with a presenter that loads orders using the view's query
 * conditions, deletes an order with a reason, and gets payment parameters for an order.
 */
package com.prironor.main.moduleorder.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.PaymentParamBean;
import com.prironor.main.moduleorder.entity.bean.OrderBean;
import com.prironor.main.moduleorder.entity.param.OrderListParam;

import java.util.List;

/**
 * MVP contract of the order list.
 */
public interface OrderListContract {

    interface View extends IBaseView {
        void showSystrm(PaymentParamBean paymentParamBean);

        void showOrderList(List<OrderBean> orderBeanList, int total);

        void notifyOrderData();

        /**
         * Supplies the current query conditions to the presenter when it loads the list.
         */
        OrderListParam getOrderQueryInfo();

        /**
         * Ends the pull-down or load-more state when the list request fails.
         */
        void endRefreshing();
    }

    interface Presenter extends IBasePresenter<View> {
        void getOrderList();

        /**
         * Takes a single order id as text, whereas the delete call of OrderService takes an array
         * of ids.
         */
        void deleteOrderList(String orderId, String deleteReason);

        void getPaymentParam(String branCode, String orderId, String resOrderNo);
    }
}
