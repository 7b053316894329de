/*
 * Pairs the delivery receipt screen with its presenter. The view supplies the query and
 * payment-order parameters, its adapter and its current order list. The presenter's three calls
 * report back through setListData, setContent with an amount and a count, settleEnable,
 * jumpPayment with the created PaymentOrderBean, and the loading toggles.
 */
package com.prironor.main.modulepay.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulepay.adapter.DeliveryReceiptAdapter;
import com.prironor.main.modulepay.entity.Order;
import com.prironor.main.modulepay.entity.PaymentOrderBean;
import com.prironor.main.modulepay.entity.PaymentOrderParam;
import com.prironor.main.modulepay.entity.QuerySignOrderParam;

import java.util.List;

public interface DeliveryReceiptContract {
    interface View extends IBaseView {
        QuerySignOrderParam getSignOrderParam();
        void setListData(List<Order> list);
        void cancelLoading();
        DeliveryReceiptAdapter getAdapter();
        void settleEnable(boolean enableFlag);
        void setContent(double amount, int sum);
        void jumpPayment(PaymentOrderBean bean);
        void showLoading();
        List<Order>getList();
        PaymentOrderParam getPaymentOrderParam();
    }

    interface Presenter extends IBasePresenter<View> {
        void getSignOrderList();
        void checkChange(boolean isPaid);
        void insertPaymentOrder();
    }
}
