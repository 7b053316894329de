/*
 * Pairs the view and presenter for loading orders onto a delivery. The presenter lists orders
 * waiting for dispatch, fetches one delivery header and loads an order number onto a delivery, and
 * the view has a callback, afterLoadDeliveryMobile, for that load step.
 */
package com.prironor.main.moduledispatch.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduledispatch.entity.bean.DispatchConfirmListBean;
import com.prironor.main.moduledispatch.entity.bean.WaitDispatchListBean;
import com.prironor.main.moduledispatch.entity.param.WaitDispatchListParam;

import java.util.List;

public interface DispatchLoadingContract {
    interface View extends IBaseView {
        void  showWaitDispatchListData(List<WaitDispatchListBean> dataAll, int totalSize);
        WaitDispatchListParam getWaitDispatchListParam();

        void showDispatchData(DispatchConfirmListBean data);

        void afterLoadDeliveryMobile();
    }

    interface Presenter extends IBasePresenter<View> {
        /**
         * Both list methods report through the same view callback, showWaitDispatchListData, along
         * with a total size.
         */
        void loadWaitDispatchListData();
        void getWaitDispatchListData();

        void DeliveryHdrByDeliverid(String deliveryId);

        void loadDeliveryMobile(String deliveryId, String orderNo);

        void selectDeliveryHdrList(String deliveryId);
    }
}
