/*
 * Pairs the view and presenter for the list of delivery tasks. The presenter pages headers while
 * the view exposes a DispatchCarHistoryParam, and it can delete or send out a task by id; the view
 * has separate success and error callbacks for sending out.
 */
package com.prironor.main.moduledispatch.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduledispatch.entity.bean.DispatchCarHistoryBean;
import com.prironor.main.moduledispatch.entity.param.DispatchCarHistoryParam;

import java.util.List;

public interface DispatchTaskListContract {
    interface View extends IBaseView {
        void showDeliveryHdrData(List<DispatchCarHistoryBean> dataList, int totalSize);

        void afterOutDeliveryOption();

        void outDeliveryError();

        DispatchCarHistoryParam getDispatchCarHistoryParam();

        /**
         * Ends the pull-down or load-more state when the list request fails.
         */
        void endRefreshing();

    }

    interface Presenter extends IBasePresenter<View> {
        void selectDeliveryHdr();

        void deleteDelivery(String deliveryId);

        void outDelivery(String deliveryId);


    }
}
