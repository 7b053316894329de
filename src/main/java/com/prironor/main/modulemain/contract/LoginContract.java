/*
 * MVP contract for the login screen: the view returns the user's input and saves configuration,
 * and the presenter logs in and fetches a company logo.
 */
package com.prironor.main.modulemain.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.UserBean;

public interface LoginContract {

    interface Presenter extends IBasePresenter<View> {

        /**
         * TMS登录校验
         */
        void tmsLogin();

        /**
         * Takes no arguments and returns nothing, so any result has to reach the bound view some
         * other way.
         */
        void selectCompanyLogo();
    }

    interface View extends IBaseView {

        /**
         * 获取用户输入账号信息
         * @return
         */
        UserBean getUserInput();

        /**
         * 保存用户配置信息
         */
        void updateConfig();

    }
}
