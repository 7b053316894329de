package com.prironor.main.moduledispatch.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduledispatch.entity.bean.DispatchOrderBean;

/**
 * Contract for the dispatch waybill detail: load one waybill of a delivery and upload its photos.
 */
public interface DispatchOrderContract {
    interface View extends IBaseView {
        void setViewDispatchOrder(DispatchOrderBean dispatchOrderBean);
    }

    interface Presenter extends IBasePresenter<View> {
        void selectDispatchOrder(String deliveryId, String orderId);

        void uploadImage(String deliveryId, String orderId, String signImgUrl);
    }
}
