package com.prironor.tms.main.modulerenounce.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.main.modulerenounce.entity.bean.RenounceOrderBean;

/**
 * MVP contract for one renounce order: its detail and the cancel, reject and audit actions.
 */
public interface RenounceOrderContract {

    interface View extends IBaseView {
        void setViewRenounceOrder(RenounceOrderBean renounceOrderBean);
    }

    interface Presenter extends IBasePresenter<RenounceOrderContract.View> {
        void getRenounceOrder(String renounceId);

        void cancelApply(String renounceId);

        void rejectRenounceOrder(String renounceId, String rejectReason);

        void auditRenounceOrder(String renounceId);
    }
}
