/*
 * Pairs the PDA transfer-creation step: createTransferReceipt4Pda takes no arguments, and the view
 * exposes getReceiptSendParam for the data and receiptSendSuccess for the result.
 */
package com.prironor.tms.modulereceipt.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.modulereceipt.entity.param.ReceiptSendParam;

public interface ReceiptSendNextContract {

    interface View extends IBaseView {

        ReceiptSendParam getReceiptSendParam();

        void receiptSendSuccess();
    }

    interface Presenter extends IBasePresenter<View> {

        void createTransferReceipt4Pda();
    }
}
