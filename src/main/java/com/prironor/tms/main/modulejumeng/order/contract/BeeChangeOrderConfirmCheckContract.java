/*
 * Defines the view and presenter for reviewing a change request. The presenter loads change
 * details by order number, then approves or rejects the change with an approver code. The view
 * receives the details and has a separate success callback for each decision.
 */
package com.prironor.tms.main.modulejumeng.order.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.main.modulejumeng.order.bean.ConfirmCheckDetailsBean;

public interface BeeChangeOrderConfirmCheckContract {

    interface View extends IBaseView {

        void setDetailsBean(ConfirmCheckDetailsBean confirmCheckDetailsBean);

        void modifyAuditSuc();

        void modifyRejectSuc();
    }

    interface Presenter extends IBasePresenter<View> {

        void modifyDetailsListApp(String orderNumber);

        void modifyAudit(String orderNumber, String approverCode);

        void modifyReject(String orderNumber, String approverCode);
    }
}
