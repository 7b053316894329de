package com.prironor.tms.moduledeptpayment.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.moduledeptpayment.entity.bean.DeptPaymentBean;
import com.prironor.tms.moduledeptpayment.entity.bean.PaymentDeptRecordBean;
import com.prironor.tms.moduledeptpayment.entity.param.SelectPaymentDeptRecordListParam;

import java.util.List;

/**
 * 部门回款单详情: the payment, its audit, and the list of its payment records.
 */
public interface DeptPaymentDetailContract {

    interface View extends IBaseView {

        void setViewDeptPayment(DeptPaymentBean deptPaymentBean);

        /**
         * The filter and page of the next record request.
         */
        SelectPaymentDeptRecordListParam selectPaymentDeptRecordListParam();

        void showListView(List<PaymentDeptRecordBean> data, int total);

        void endRefreshing();
    }

    interface Presenter extends IBasePresenter<View> {

        void selectDeptPayment(String paymentId);

        void auditPaymentDeptHdr(String paymentId);

        void selectPaymentDeptRecordList();
    }
}
