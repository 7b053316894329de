/*
 * Empty splash screen contract; both sides use only the base view and presenter.
 */
package com.prironor.main.modulemain.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;

public interface SplashContract {

    interface Presenter extends IBasePresenter<View> {
    }

    interface View extends IBaseView {
    }
}
