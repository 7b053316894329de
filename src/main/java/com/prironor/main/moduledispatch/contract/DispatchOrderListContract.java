/*
 * Pairs a view and presenter in which the presenter fetches one delivery header from a string
 * argument and the view shows it as a DispatchConfirmListBean with a total size.
 */
package com.prironor.main.moduledispatch.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduledispatch.entity.bean.DispatchConfirmListBean;

public interface DispatchOrderListContract {
    interface View extends IBaseView {
        void showDispatchConfirmListData(DispatchConfirmListBean data, int totalSize);
    }

    interface Presenter extends IBasePresenter<View> {
        void getDeliveryHdrByDeliverid(String msg);
    }
}
