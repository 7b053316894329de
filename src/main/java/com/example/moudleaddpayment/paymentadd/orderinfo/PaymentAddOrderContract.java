/*
 * Each Presenter query has a matching View callback: searchOrderInfo by order number pairs with
 * addOrderInfoToList, and selectCodPaymentHdr by header number pairs with setCodPaymentHdr.
 */
package com.example.moudleaddpayment.paymentadd.orderinfo;

import com.example.moudleaddpayment.entity.AmountCodAudit;
import com.example.moudleaddpayment.entity.CodPaymentHdrMgr;
import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;

/**
 * MVP contract of the payment add screen's order page.
 */
public interface PaymentAddOrderContract {

    interface View extends IBaseView {
        void addOrderInfoToList(AmountCodAudit amountCodAudit);

        void setCodPaymentHdr(CodPaymentHdrMgr codPaymentHdrMgr);
    }

    interface Presenter extends IBasePresenter<View> {
        void searchOrderInfo(String orderNo);

        void selectCodPaymentHdr(String hdrNo);
    }
}
