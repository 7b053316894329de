/*
 * MVP contract for the newer home screen: the presenter loads menu data and the view shows the
 * menu list.
 */
package com.prironor.main.modulemain.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;

public interface MainHomeNewContract {

    interface Presenter extends IBasePresenter<View> {

        /**
         * 获取menu数据
         */
         void getMenuListData();

    }

    interface View extends IBaseView {

        /**
         * 展示菜单列表
         *
         */
         void showMenuList();

    }
}
