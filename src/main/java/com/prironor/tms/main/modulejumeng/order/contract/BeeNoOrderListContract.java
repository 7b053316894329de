/*
 * Connects a paged order list to its presenter. queryNoOrderList takes nothing and reads its
 * filters from the view's getQueryParam. It then delivers orders plus an int total to
 * showBeeOrderList, and the view also exposes refreshData for reloading the list.
 */
package com.prironor.tms.main.modulejumeng.order.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.main.modulejumeng.bean.OrderBean;
import com.prironor.tms.main.modulejumeng.order.bean.param.BeeOrderQueryParam;

import java.util.List;

public interface BeeNoOrderListContract {

    interface View extends IBaseView {

        void showBeeOrderList(List<OrderBean> orderListData, int total);

        void refreshData();
        //查询参数
        BeeOrderQueryParam getQueryParam();

        /**
         * Ends the pull-down or load-more state when the list request fails.
         */
        void endRefreshing();
    }

    interface Presenter extends IBasePresenter<View> {

        void queryNoOrderList();
    }
}
