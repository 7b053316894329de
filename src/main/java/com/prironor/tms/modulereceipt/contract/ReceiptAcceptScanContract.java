/*
 * Pairs the presenter and view of the receipt accept-scan screen. The presenter loads and accepts
 * transfer details, posts signed-back receipts and resolves scanned barcodes, while the view shows
 * the list and hands back the current transfer id and rows.
 */
package com.prironor.tms.modulereceipt.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.modulereceipt.entity.bean.TransferDtlBean;
import com.prironor.tms.modulereceipt.entity.param.OrderReceiptForAuthParam;

import java.util.List;

/**
 * 扫描受理契约
 */
public interface ReceiptAcceptScanContract {

    interface Presenter extends IBasePresenter<ReceiptAcceptScanContract.View>{

        /**
         * 获取回单受理列表
         * */
        void getTransferDtlList();

        /**
         * 接受返单
         * */
        void receiveTransfer();

        /**
         * 回单受理到配送通数据
         * @param orderReceiptForAuthParam orderReceiptForAuthParam
         * */
        void sendBackOrderReceipt(OrderReceiptForAuthParam orderReceiptForAuthParam);
        /**
         * 根据条形码获取对应接送信息
         * @param orderNo 条形码
         *
         * */
        void receiveTransferByOrderNo(String orderNo);

    }

    interface View extends IBaseView{

        /**
         * 显示回单受理列表
         * */
        void showTransferDtlList(List<TransferDtlBean> transferDtlBeans);

        /**
         * Gives the presenter the rows the view currently holds, the counterpart of
         * showTransferDtlList.
         */
        List<TransferDtlBean> getTransferDtlBean();

        void transferSuccess();

        void clearOrderBarNoEt();

        /**
         * Supplies the transfer id to the presenter. getTransferDtlList and receiveTransfer
         * themselves take no arguments.
         */
        String getTransferId();

        void endRefreshing();
    }

}
