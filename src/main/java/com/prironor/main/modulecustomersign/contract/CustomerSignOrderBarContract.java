/*
 * Pairs a presenter that runs a grouped sign operation, chosen by a boolean flag, with a view that
 * supplies the sign parameters and is told when signing finishes.
 */
package com.prironor.main.modulecustomersign.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulecustomersign.entity.param.AddSignOrderParam;

import java.util.List;

public interface CustomerSignOrderBarContract {

    interface Presenter extends IBasePresenter<View> {

        void signGroup(boolean sign);
    }

    interface View extends IBaseView {

        void signFinish();

        List<AddSignOrderParam> getListSignOrderParams();
    }

}
