/*
 * Pairs a view that lists ReceiptSendDetailsBean rows with a presenter that loads them for one
 * transfer id, matching the service's selectTransferReceiptDtlByTransferId call.
 */
package com.prironor.tms.modulereceipt.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.modulereceipt.entity.bean.ReceiptSendDetailsBean;

import java.util.List;

public interface ReceiptSendDetailsContract {

    interface View extends IBaseView {

        void  showListData(List<ReceiptSendDetailsBean> data);

    }

    interface Presenter extends IBasePresenter<View> {

        void selectTransferReceiptDtlByTransferId(String transferId);
    }
}
