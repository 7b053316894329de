/*
 * Pairs a view and presenter for dispatch order management. The argument-less presenter query
 * reads filters from getQueryParam and returns results through showDispatchOrderList, while
 * deleteDispatchOrder takes one string of order data.
 */
package com.prironor.tms.moduledispatchmanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.moduledispatchmanage.entity.TaskOrderListBean;
import com.prironor.tms.moduledispatchmanage.param.TaskOrderListQueryParam;

import java.util.List;

/**
 * @description 调度单管理
 */
public interface TaskOrderListContract {

    interface View extends IBaseView{

        void showDispatchOrderList(List<TaskOrderListBean> taskOrderListBeanList, int listSize);

        TaskOrderListQueryParam getQueryParam();

        /**
         * Lets the view reload its list, for instance after a deletion.
         */
        void refreshList();

        /**
         * Ends the pull-down or load-more state when the list request fails.
         */
        void endRefreshing();

    }

    interface Presenter extends IBasePresenter<View>{

        void queryDispatchOrderListByCondition();

        void deleteDispatchOrder(String param);
    }
}
