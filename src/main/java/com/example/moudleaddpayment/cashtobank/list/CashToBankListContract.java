/*
 * Defines how the screen and its presenter talk. The view supplies the query parameters and shows
 * the returned rows, and the presenter exposes a single query that uses them.
 */
package com.example.moudleaddpayment.cashtobank.list;

import com.example.moudleaddpayment.cashtobank.bean.CashToBankBean;
import com.example.moudleaddpayment.cashtobank.bean.CashToBankListParam;
import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;

import java.util.List;

public interface CashToBankListContract {
    interface View extends IBaseView {
        CashToBankListParam getCashToBankListParam();

        void showCashToBankListData(List<CashToBankBean> dataList, int count);
    }

    interface Presenter extends IBasePresenter<CashToBankListContract.View> {
        void selectAmountCodAuditList4lzToBank();
    }
}
