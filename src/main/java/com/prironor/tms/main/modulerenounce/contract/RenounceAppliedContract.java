/*
 * MVP contract for the renounce list screens. The view supplies the query and receives a page of
 * rows with a total count, and the presenter serves list loading plus three row actions.
 * endRefreshing lets the presenter stop the refresh indicator when loading fails.
 */
package com.prironor.tms.main.modulerenounce.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.main.modulerenounce.entity.bean.RenounceOrderBean;
import com.prironor.tms.main.modulerenounce.entity.param.SelectRenounceOrderParam;

import java.util.List;

/**
 * MVP contract shared by the renounce list tabs; each tab's getRenounceOrderParam names its
 * status.
 */
public interface RenounceAppliedContract {

    interface View extends IBaseView {
        SelectRenounceOrderParam getRenounceOrderParam();

        void showRenounceOrderList(List<RenounceOrderBean> orderList, int total);

        void endRefreshing();
    }

    interface Presenter extends IBasePresenter<RenounceAppliedContract.View> {
        /**
         * The presenter reads the view's param at call time, so status and page must already be
         * set on the view when this runs.
         */
        void getRenounceAppliedOrderList();

        void cancelApply(String renounceId);

        void auditRenounceOrder(String renounceId);

        void print(String orderNo);
    }
}
