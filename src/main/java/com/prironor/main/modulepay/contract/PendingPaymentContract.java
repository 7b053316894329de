/*
 * Links a pending-payment screen to its presenter. The single request, selectPendingPaymentOrder,
 * returns PaymentOrderBean items through setAdapter, and cancelLoading ends the progress state.
 */
package com.prironor.main.modulepay.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulepay.entity.PaymentOrderBean;

import java.util.List;

public interface PendingPaymentContract {

    interface View extends IBaseView {
        void setAdapter(List<PaymentOrderBean> list);
        void cancelLoading();
    }

    interface Presenter extends IBasePresenter<View> {
        void selectPendingPaymentOrder();
    }
}
