/*
 * Links the scan screen for one transfer with its presenter, which reads the transfer and current
 * rows from the view and returns detail lists through showTransferDtlList.
 */
package com.prironor.tms.modulereceipt.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.modulereceipt.entity.bean.TransferDtlBean;
import com.prironor.tms.modulereceipt.entity.bean.TransferReceiptBean;

import java.util.List;

/**
 * 回单发出扫描契约: loading receipts onto a transfer and sending it.
 */
public interface ReceiptSendScanContract {

    interface View extends IBaseView {

        /**
         * The transfer being loaded.
         */
        TransferReceiptBean getTransferReceipt();

        void showTransferDtlList(List<TransferDtlBean> list);

        /**
         * Rows currently shown.
         */
        List<TransferDtlBean> getLocalDate();
    }

    interface Presenter extends IBasePresenter<View> {

        void getTransferDtl(String transferId);

        /**
         * The orders to load are passed as one string, not a list.
         */
        void loadReceiptDtl(String orderIds);

        /**
         * The ids and the receipt order number arrive as separate strings.
         */
        void unLoadReceiptDtl(String ids, String receiptOrderNo);

        void sendTransfer();
    }
}
