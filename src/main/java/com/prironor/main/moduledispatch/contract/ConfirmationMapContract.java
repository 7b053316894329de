/*
 * Declares an empty view and presenter pair for the confirmation map, adding nothing to the base
 * interfaces.
 */
package com.prironor.main.moduledispatch.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;

public interface ConfirmationMapContract {
    interface View extends IBaseView {

    }

    interface Presenter extends IBasePresenter<View> {

    }
}
