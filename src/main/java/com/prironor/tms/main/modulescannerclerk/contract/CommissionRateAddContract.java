/*
 * Pairs the commission rate add/edit screen with its presenter; add and modify take no arguments,
 * so in this contract their input comes only from the view's getParam, while
 * showCommissionRateInfo receives one CommissionRateBean fetched by rate id.
 */
package com.prironor.tms.main.modulescannerclerk.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.main.modulescannerclerk.entity.bean.CommissionRateBean;
import com.prironor.tms.main.modulescannerclerk.entity.param.CommissionRateAddParam;

public interface CommissionRateAddContract {

    interface View extends IBaseView{
        CommissionRateAddParam getParam();
        void showCommissionRateInfo(CommissionRateBean bean);
    }

    interface Presenter extends IBasePresenter<CommissionRateAddContract.View>{
        void addCommissionRate();
        void modifyCommissionRate();
        void getCommissionRateInfo(String rateId);
    }
}
