/*
 * MVP contract for the login registration check, in which the view supplies a LoginCheckParam to
 * the presenter.
 */
package com.prironor.main.modulemain.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulemain.entity.param.LoginCheckParam;

public interface LoginCheckContract {

    /**
     * loginCheck takes no arguments and so depends on the bound view for its parameters.
     */
    interface Presenter extends IBasePresenter<View> {

        /**
         * 登录申请校验
         */
        void loginCheck();
    }

    interface View extends IBaseView {

        /**
         * 获取登录检查的参数
         */
        LoginCheckParam getLoginCheckParam();

    }
}
