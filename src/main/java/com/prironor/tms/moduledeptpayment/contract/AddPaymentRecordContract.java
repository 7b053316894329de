/*
 * Links the add-record screen to its presenter. The presenter pulls the entered record from the
 * view and saves it.
 */
package com.prironor.tms.moduledeptpayment.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.moduledeptpayment.entity.bean.PaymentDeptRecordBean;

/**
 * 添加部门收款记录
 */
public interface AddPaymentRecordContract {

    interface View extends IBaseView {

        /**
         * The record as entered on screen.
         */
        PaymentDeptRecordBean addPaymentDeptRecordParam();
    }

    interface Presenter extends IBasePresenter<View> {

        /**
         * Takes no arguments. Each call reads a fresh record from the view through
         * addPaymentDeptRecordParam.
         */
        void addDeptPaymentRecord();
    }
}
