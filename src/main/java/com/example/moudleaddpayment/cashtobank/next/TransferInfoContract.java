/*
 * Pairs the transfer screen and its presenter: the presenter pulls the filled-in CashToBankParam
 * from the view when submitting, then calls cashToBankSuc on the view once the server call
 * succeeds.
 */
package com.example.moudleaddpayment.cashtobank.next;

import com.example.moudleaddpayment.cashtobank.bean.CashToBankParam;
import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;

public interface TransferInfoContract {
    interface Presenter extends IBasePresenter<View> {
        /**
         * 转账支付
         */
        void cashToBank();
    }

    interface View extends IBaseView {

        /**
         * 获取转账信息
         *
         * @return CashToBankParam
         */
        CashToBankParam getCashToBankParam();

        /**
         * 转账至银行成功
         */
        void cashToBankSuc();
    }
}
