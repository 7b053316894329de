/*
 * Pairs a change-order list screen with its presenter. The query method takes no arguments and
 * pulls its filters from the view's getListParam instead. Results come back as a list of change
 * entries plus an int total, and endRefreshing ends the list's loading state on failure.
 */
package com.prironor.tms.main.modulejumeng.order.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.main.modulejumeng.order.bean.ChangeOrderListBean;
import com.prironor.tms.main.modulejumeng.order.bean.param.BeeOrderChangeListParam;

import java.util.List;

public interface BeeChangeOrderConfirmContract {
    interface View extends IBaseView {

        void showPreOrderList(List<ChangeOrderListBean> changeOrderList, int total);
        //查询参数
        BeeOrderChangeListParam getListParam();

        /**
         * Ends the pull-down or load-more state when the list request fails.
         */
        void endRefreshing();
    }

    interface Presenter extends IBasePresenter<View> {

        void queryPreOrderJumModifyLz();
    }
}
