/*
 * Pairs a view and a presenter for one order's pending change request. The presenter loads its
 * details by order number and sends approval or rejection, and the view gets a separate callback
 * once each is accepted.
 */
package com.prironor.tms.main.modulejumeng.goods.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.main.modulejumeng.order.bean.ConfirmCheckDetailsBean;

public interface BeeGoodsConfirmCheckContract {
    interface View extends IBaseView {
        void setDetailsBean(ConfirmCheckDetailsBean detailsBean);

        /**
         * Called after an approval succeeds, once any server message has been shown as a toast.
         */
        void receiveOrderSuc();

        void rejectOrderSuc();
    }

    interface Presenter extends IBasePresenter<BeeGoodsConfirmCheckContract.View> {

        /**
         * 查看待发货确认修改信息
         * @param orderNo
         */
        public void modifyDetailsListApp(String orderNo);

        /**
         * 拒绝待发货确认修改信息
         * @param orderNo
         */
        public void orderModifyReject(String orderNo, String infoId);

        /**
         * 同意待发货确认修改信息
         * @param orderNo
         */
        public void orderModifyAudit(String orderNo, String infoId);

    }
}
