/*
 * Declares the view and presenter pair for the unpaid batch query screen; neither adds members to
 * its base interface.
 */
package com.example.moudleaddpayment.cashtobank.unpaidquery;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;

public interface UnpaidBatchQueryContract {
    /**
     * View
     */
    interface View extends IBaseView {
    }
    /**
     * Presenter
     */
    interface Presenter extends IBasePresenter<View> {

    }
}
