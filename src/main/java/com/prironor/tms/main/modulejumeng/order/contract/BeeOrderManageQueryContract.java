/*
 * Declares an empty view and presenter pair that adds nothing beyond IBaseView and IBasePresenter.
 */
package com.prironor.tms.main.modulejumeng.order.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;

public interface BeeOrderManageQueryContract {

    interface View extends IBaseView {
    }

    interface Presenter extends IBasePresenter<View> {
    }
}
