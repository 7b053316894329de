/*
 * Pairs the sub-order detail view with its presenter: the presenter takes a pre-order id and loads
 * its sub-orders, and the view receives the resulting list.
 */
package com.prironor.main.modulepreorder.ui.preorderstockcheck;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulepreorder.entity.bean.CheckOrderBarNoBean;

import java.util.List;

/**
 * 子单清点详情
 *
 */

public interface CheckOrderBarNoContract {

    interface View extends IBaseView {

        /**显示*/
        void showCheckOrderBarNoList(List<CheckOrderBarNoBean> checkOrderBarNoBeanList);
    }

    interface Presenter extends IBasePresenter<View> {

        /**
         * The id comes from the detail page's intent extras and is used again on every
         * pull-to-refresh.
         */
        void getCheckOrderBarNoList(String preOrderId);

    }

}
