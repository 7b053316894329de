/*
 * Pairs a view that supplies the certification form with a presenter that loads existing
 * certification info, adds an application and commits one.
 */
package com.prironor.tms.main.modulejumeng.manage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.main.modulejumeng.manage.bean.BusinessBean;
import com.prironor.tms.main.modulejumeng.manage.bean.param.BusinessParam;

public interface BusinessCertificationContract {

    interface View extends IBaseView {

        void setBusinessGetInfo(BusinessBean  businessBean);

        /**
         * Called after a successful add and after a successful commit alike.
         */
        void addSuccess();

        BusinessParam getBusinessParam();

    }

    interface Presenter extends IBasePresenter<View> {

        void subBusinessGetInfo(String businessId);

        void subBusinessApplyAdd();

        void subBusinessApplyCommit();

    }
}
