/*
 * Pairs the confirmed pre-order screen's view with its presenter: the presenter reads the query
 * parameters and selected rows from the view, loads matching pre-orders back into it together with
 * a total count, and handles printing through two boolean options.
 */
package com.prironor.main.modulepreorder.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulepreorder.entity.bean.PreOrderBean;
import com.prironor.main.modulepreorder.entity.param.QueryPreOrderParam;

import java.util.List;

public interface PreOrderConfirmedContract {

    interface View extends IBaseView {
        List<PreOrderBean> getSelectPreOrderList();

        QueryPreOrderParam getQueryConfirmedPreOrderParam();

        void showConfirmedPreOrderList(List<PreOrderBean> preOrderList, int totalCount);
    }

    interface Presenter extends IBasePresenter<View> {
        void getConfirmedPreOrderList();

        void print(boolean isPrintAll, boolean isPreview);
    }
}
