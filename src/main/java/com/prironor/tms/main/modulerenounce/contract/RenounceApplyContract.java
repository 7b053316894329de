/*
 * The form view hands over its order number and reason through getRenounceApplyParam, and
 * renounceApply reads them at call time, so the form must be current when the presenter is
 * invoked.
 */
package com.prironor.tms.main.modulerenounce.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.main.modulerenounce.entity.param.RenounceApplyParam;

/**
 * MVP contract for the renounce application form.
 */
public interface RenounceApplyContract {

    interface View extends IBaseView {
        RenounceApplyParam getRenounceApplyParam();
    }

    interface Presenter extends IBasePresenter<RenounceApplyContract.View> {
        void renounceApply();
    }
}
