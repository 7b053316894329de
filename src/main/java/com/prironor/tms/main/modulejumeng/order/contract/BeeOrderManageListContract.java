/*
 * Couples the order management list to its presenter. The list query reads its filters from
 * getBeeOrderManageQueryParam and answers through showBeeOrderManageList with a total. Cancel,
 * launch payment and check payment status each take an order number. The view has a single
 * operationSuccess callback, which does not say which action succeeded.
 */
package com.prironor.tms.main.modulejumeng.order.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.main.modulejumeng.order.bean.BeeOrderManageBean;
import com.prironor.tms.main.modulejumeng.order.bean.param.BeeOrderManageQueryParam;

import java.util.List;

public interface BeeOrderManageListContract {

    interface View extends IBaseView {

        void showBeeOrderManageList(List<BeeOrderManageBean> orderListData, int total);

        void operationSuccess();

        //查询参数
        BeeOrderManageQueryParam getBeeOrderManageQueryParam();

        /**
         * Ends the pull-down or load-more state when the list request fails.
         */
        void endRefreshing();
    }

    interface Presenter extends IBasePresenter<View> {

        void queryOrderList();

        void cancelOrder(String orderNumber);

        void launchOrderPay(String orderNumber);

        void queryPayStatus(String orderNumber);
    }
}
