/*
 * Pairs the pre-order count view with its presenter: the view exposes paging parameters and
 * refresh control, and the presenter loads list pages and checks one bar number at a time.
 */
package com.prironor.main.modulepreorder.ui.preorderstockcheck;

import com.prironor.main.core.http.request.BaseParam;
import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulepreorder.entity.bean.PreOrderStockCheckBean;

import java.util.List;

/**
 * 订单清点
 *
 */

public interface PreOrderStockCheckContract {

    interface View extends IBaseView {

        /**显示*/
        void showPreOrderStockCheckList(List<PreOrderStockCheckBean> preOrderStockCheckBeanList, int total);

        /**
         * printData is printed only when the print box is ticked and the bean carries a pre-order
         * id.
         */
        void showPreOrderStockCheckData(PreOrderStockCheckBean preOrderStockCheckBean, String printData);

        BaseParam getParam();

        void refresh();

        /**
         * Stops whichever indicator the current page number implies.
         */
        void endRefresh();
    }

    interface Presenter extends IBasePresenter<View> {

        void selectCheckList();

        void checkScanPreOrderBarNo(String preOrderBarNo);
    }

}
