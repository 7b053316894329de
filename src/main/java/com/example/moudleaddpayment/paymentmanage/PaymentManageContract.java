/*
 * The presenter takes a filter for the list, plus a delete call that takes both an array of header
 * numbers and a single one. The view receives each batch of rows with a total, and refreshData
 * lets it request a reload.
 */
package com.example.moudleaddpayment.paymentmanage;

import com.example.moudleaddpayment.entity.CodPaymentHdr;
import com.example.moudleaddpayment.entity.param.SelectCodPaymentHdrListParam;
import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;

import java.util.List;

/**
 * MVP contract of the transfer list (代收款转账单).
 */
public interface PaymentManageContract {

    interface View extends IBaseView {
        void showCodPaymentHdrListData(List<CodPaymentHdr> list, int total);

        void refreshData();
    }

    interface Presenter extends IBasePresenter<View> {
        void getPaymentHdrListData(SelectCodPaymentHdrListParam selectCodPaymentHdrListParam);

        void deleteCodPaymentHdr(String[] hdrNoList, String hdrNo);
    }
}
