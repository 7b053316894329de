/*
 * The presenter fetches one delivery's header by id, and the view receives only its
 * DeliveryDtlListBean rows, as a plain list with no paging data.
 */
package com.prironor.main.moduledispatch.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduledispatch.entity.bean.DispatchConfirmListBean;

import java.util.List;

/**
 * Contract for the waybill list of one delivery task.
 */
public interface TaskDetailsListContract {
    interface View extends IBaseView {
        void showDeliveryDtlList(List<DispatchConfirmListBean.DeliveryDtlListBean> dataList);
    }

    interface Presenter extends IBasePresenter<View> {
        void selectDeliveryHdrByDeliverid(String deliveryId);
    }
}
