/*
 * Pairs a view that shows and supplies merchant data with a presenter that fetches the current
 * merchant and adds a new one.
 */
package com.prironor.tms.main.modulejumeng.manage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.main.modulejumeng.manage.bean.MerchantBean;
import com.prironor.tms.main.modulejumeng.manage.bean.param.MerchantAddParam;

public interface MerchantManageContract {

    interface View extends IBaseView {

        void setMerchantInfo(MerchantBean merchantBean);

        /**
         * Read only when addMerchant runs.
         */
        MerchantAddParam getMerchantAddParam();

    }

    interface Presenter extends IBasePresenter<View> {

        void customerMerchantGet();

        void addMerchant();

    }
}
