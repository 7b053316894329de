/*
 * Pairs the view and presenter for sending deliveries out. The presenter lists waiting orders,
 * fetches a delivery header, loads an order number onto a delivery, and marks a delivery and order
 * as out, while the view renders the waiting list and the delivery details.
 */
package com.prironor.main.moduledispatch.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduledispatch.entity.bean.DispatchConfirmListBean;
import com.prironor.main.moduledispatch.entity.bean.WaitDispatchListBean;
import com.prironor.main.moduledispatch.entity.param.WaitDispatchListParam;

import java.util.List;

public interface DispatchOutContract {
    interface View extends IBaseView {
        void  showWaitDispatchListData(List<WaitDispatchListBean> data);
        WaitDispatchListParam getWaitDispatchListParam();

        void showDispatchConfirmListData(DispatchConfirmListBean data, int totalSize);
    }

    interface Presenter extends IBasePresenter<View> {
        void getWaitDispatchListData();

        void DeliveryHdrByDeliverid(String deliveryId);

        void loadDeliveryMobile(String deliveryId, String orderNo);

        void outDelivery(String deliveryId, String orderId);
    }
}
