/*
 * Pairs the receipt send view, which displays ReceiptSendBean rows, with a presenter that loads
 * them either by filter values or by transfer id.
 */
package com.prironor.tms.modulereceipt.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.modulereceipt.entity.bean.ReceiptSendBean;

import java.util.List;

public interface ReceiptSendContract {

    interface View extends IBaseView {

        /**
         * Single display callback for ReceiptSendBean rows; the view declares no separate method
         * for each presenter query.
         */
        void showReceiptSendList(List<ReceiptSendBean> data);

    }

    interface Presenter extends IBasePresenter<View> {

        /**
         * 查询可用订单信息
         * @param discDeptId 目的网点
         * @param startReceiptTime startReceiptTime
         * @param endReceiptTime endReceiptTime
         * */
        void getOrderReceiptList(String discDeptId,String startReceiptTime,String endReceiptTime);

        /**
         * 获取配送通信息
         * @param transferId 传送单号
         * */
        void getOrderReceiptListById(String transferId);

    }

}
