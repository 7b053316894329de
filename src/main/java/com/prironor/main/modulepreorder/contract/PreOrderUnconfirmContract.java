/*
 * Pairs the unconfirmed pre-order screen's view with its presenter: the presenter reads the query
 * parameters and selected rows from the view, pushes loaded lists and a total count back, and
 * submits pre-orders for conversion to orders, either plainly or with a transactor signature
 * string. The view can also be asked to reload its data or to end its loading state after a failed
 * request.
 */
package com.prironor.main.modulepreorder.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulepreorder.entity.bean.PreOrderBean;
import com.prironor.main.modulepreorder.entity.param.QueryPreOrderParam;

import java.util.List;

public interface PreOrderUnconfirmContract {

    interface View extends IBaseView {

        List<PreOrderBean> getSelectPreOrderList();

        QueryPreOrderParam getQueryUnconfirmPreOrderParam();

        void showUnconfirmPreOrderList(List<PreOrderBean> preOrderList, int totalCount);

        void refreshData();

        /**
         * Ends the pull-down or load-more state when the list request fails.
         */
        void endRefreshing();
    }

    interface Presenter extends IBasePresenter<View> {
        //获取预录入
        void getUnconfirmPreOrderList();

        //预录入确认下单
        void preOrderTransformOrder();

        //签单确认下单
        void preOrderTransformOrderSign(String transactorSign);


    }

}
