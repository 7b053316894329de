/*
 * Pairs the claim form view with its presenter: the presenter asks the view for its input and
 * pushes looked-up records back to it.
 */
package com.prironor.tms.main.moduleclaim.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.tms.main.moduleclaim.entity.bean.ClaimOrderBean;
import com.prironor.tms.main.moduleclaim.entity.param.ClaimApplyParam;

/**
 * MVP contract for the claim application, used both to apply and to modify a claim.
 */
public interface ClaimApplyContract {

    interface View extends IBaseView {
        /**
         * Called by the presenter at submit time, so it must return the form as it stands then.
         */
        ClaimApplyParam claimApplyParam();

        /**
         * Receives the order found by selectOrder.
         */
        void setViewOrderBean(OrderPrintBean bean);

        /**
         * Receives the claim loaded by selectClaimOrder.
         */
        void setViewClaimOrder(ClaimOrderBean bean);
    }

    /**
     * selectClaimOrder and selectOrder load data for display; claimApply checks the input and
     * submits it.
     */
    interface Presenter extends IBasePresenter<ClaimApplyContract.View> {
        void selectClaimOrder(String claimId);

        void selectOrder(String orderNo);

        void claimApply();
    }
}
