/*
 * Pairs the department payment list screen with its presenter. The view supplies the request
 * parameters and receives the loaded rows, while the presenter loads the list and withdraws an
 * audit by payment id.
 */
package com.prironor.tms.moduledeptpayment.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.moduledeptpayment.entity.bean.DeptPaymentBean;
import com.prironor.tms.moduledeptpayment.entity.param.SelectPaymentDeptHdrListParam;

import java.util.List;

/**
 * 部门收款
 */
public interface DeptPaymentListContract {
    interface View extends IBaseView {
        SelectPaymentDeptHdrListParam selectPaymentDeptHdrListParam();
        void showListView(List<DeptPaymentBean> paymentBeanList,int requestCount);
        void endRefreshing();
    }
    interface Presenter extends IBasePresenter<View> {
        void selectDeptPaymentList();
        void cancelAudit(String paymentId);
    }
}
