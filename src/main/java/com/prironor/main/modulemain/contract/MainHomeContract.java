/*
 * MVP contract for the home screen, pairing the presenter's menu and banner requests with matching
 * view methods that show them.
 */
package com.prironor.main.modulemain.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;

public interface MainHomeContract {

    /**
     * Both requests return void, so their data must reach the view outside these signatures.
     */
    interface Presenter extends IBasePresenter<View> {

        /**
         * 获取menu数据
         */
         void getMenuListData();

        /**
         * 轮播图
         */
         void selectSystemImageUrl();
    }

    interface View extends IBaseView {

        /**
         * 展示菜单列表
         *
         */
         void showMenuList();

         /**
          * 轮播图
          */
         void showSystemImageUrl();

    }
}
