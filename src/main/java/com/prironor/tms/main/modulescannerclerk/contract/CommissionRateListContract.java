/*
 * Contract for the commission rate list: the query comes from the view's getParam, delete acts on
 * one rateId, and showList gets the total separately from the list, so total need not equal
 * list.size().
 */
package com.prironor.tms.main.modulescannerclerk.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.main.modulescannerclerk.entity.bean.CommissionRateBean;
import com.prironor.tms.main.modulescannerclerk.entity.param.CommissionRateQueryParam;

import java.util.List;

public interface CommissionRateListContract {

    interface View extends IBaseView{
        CommissionRateQueryParam getParam();
        void notifyData();
        void showList(List<CommissionRateBean> list, int total);
        void endRefreshing();
    }

    interface Presenter extends IBasePresenter<CommissionRateListContract.View>{
        void delete(String rateId);
        void getCommissionRateList();
    }
}
