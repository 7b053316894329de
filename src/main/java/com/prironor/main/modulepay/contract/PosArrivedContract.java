/*
 * Pairs the POS arrived screen with its presenter, using the same view shape as the delivery
 * receipt contract but with a PosArrivedAdapter. The presenter fetches through getSignedOrderList,
 * handles selection through checkChange and creates the payment order through insertPaymentOrder.
 * Results return via setListData, setContent, settleEnable and jumpPayment.
 */
package com.prironor.main.modulepay.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulepay.adapter.PosArrivedAdapter;
import com.prironor.main.modulepay.entity.Order;
import com.prironor.main.modulepay.entity.PaymentOrderBean;
import com.prironor.main.modulepay.entity.PaymentOrderParam;
import com.prironor.main.modulepay.entity.QuerySignOrderParam;

import java.util.List;

public interface PosArrivedContract {
    interface View extends IBaseView {
        QuerySignOrderParam getSignOrderParam();
        void setListData(List<Order> list);
        void cancelLoading();
        PosArrivedAdapter getAdapter();
        void settleEnable(boolean enableFlag);
        void setContent(double amount, int sum);
        void jumpPayment(PaymentOrderBean bean);
        void showLoading();
        List<Order>getList();
        PaymentOrderParam getPaymentOrderParam();
    }

    interface Presenter extends IBasePresenter<View> {
        void getSignedOrderList();
        void checkChange(boolean isPaid);
        void insertPaymentOrder();
    }
}
