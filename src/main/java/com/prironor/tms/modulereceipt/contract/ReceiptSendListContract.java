/*
 * Pairs the transfer list screen with its presenter: the presenter reads the query from the view,
 * loads a page, and hands back rows with a total, or asks the view to stop refreshing.
 */
package com.prironor.tms.modulereceipt.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.modulereceipt.entity.bean.TransferReceiptBean;
import com.prironor.tms.modulereceipt.entity.param.SelectTransferReceiptHdrParam;

import java.util.List;

/**
 * 回单发出列表契约
 */
public interface ReceiptSendListContract {

    interface View extends IBaseView {

        /**
         * The filter and page of the next request.
         */
        SelectTransferReceiptHdrParam selectReceiptHdrParam();

        /**
         * total comes from the response's total field, not from list.size(), so it can describe
         * more rows than one page holds.
         */
        void showReceiptList(List<TransferReceiptBean> list, int total);

        void endRefreshing();

        void removeItemByTransferId(String transferId);
    }

    interface Presenter extends IBasePresenter<View> {

        /**
         * 查询回单传送单列表
         */
        void getTransferReceiptList();
    }
}
