/*
 * Pairs the income audit list screen with its presenter. The view supplies the request parameters
 * and shows the rows, while the presenter loads the list and fetches a single record by payment
 * id.
 */
package com.prironor.tms.moduledeptpayment.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.moduledeptpayment.entity.bean.PayInAuditBean;
import com.prironor.tms.moduledeptpayment.entity.param.SelectPaymentDeptHdrListParam;

import java.util.List;

public interface PayInAuditListContract {
    interface View extends IBaseView {
        void showListView(List<PayInAuditBean> payInAuditBeanList,int requestCount);
        SelectPaymentDeptHdrListParam selectPaymentDeptHdrListParam();
        void setViewPayInAudit(PayInAuditBean payInAuditBean);

        /**
         * Ends the pull-down or load-more state when the list request fails.
         */
        void endRefreshing();
    }
    interface Presenter extends IBasePresenter<View> {
        void selectPayInAuditList();
        /**
         * The view's setViewPayInAudit takes the same single-record type that this lookup fetches.
         */
        void selectPayInAudit(String paymentId);
    }
}
