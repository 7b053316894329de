/*
 * Declares the same view and presenter members as BeeChangeOrderConfirmContract, but as separate
 * types, so an implementation of one does not satisfy the other. The argument-free query reads its
 * filters from getListParam on the view and answers through showPreOrderList with a list and a
 * total.
 */
package com.prironor.tms.main.modulejumeng.order.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.main.modulejumeng.order.bean.ChangeOrderListBean;
import com.prironor.tms.main.modulejumeng.order.bean.param.BeeOrderChangeListParam;

import java.util.List;

public interface BeeChangeOrderContract {
    interface View extends IBaseView {

        void showPreOrderList(List<ChangeOrderListBean> changeOrderList, int total);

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
