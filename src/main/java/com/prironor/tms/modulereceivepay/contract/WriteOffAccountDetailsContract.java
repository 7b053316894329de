/*
 * Pairs a details view with its presenter: the presenter is given a transfer id to query, and the
 * view receives the order rows through setOrderDffList.
 */
package com.prironor.tms.modulereceivepay.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.modulereceivepay.entity.DetailsOrderBean;

import java.util.List;

public interface WriteOffAccountDetailsContract {
    
    interface View extends IBaseView {
        void setOrderDffList(List<DetailsOrderBean> orderDffList);
    }

    interface Presenter extends IBasePresenter<View> {
        /**
         * 根据转账单Id查询运单列表
         */
        void selectOrderDffListByTransferId(String dffTransferId);
    }
}
