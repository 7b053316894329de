/*
 * Links a charge-entry view, which receives charge-mode lists, to the presenter that fetches them.
 */
package com.prironor.main.moduletransport.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduletransport.entity.bean.ChargeModeBean;

import java.util.List;

/**
 * @description: 新增费用界面
 */
public interface TransportAddChargeContract {

    interface View extends IBaseView {
        void setChargeModeListData(List<ChargeModeBean> chargeModeList);
    }

    interface Presenter extends IBasePresenter<View> {
        /**
         * Takes no charge type, though the service query it mirrors needs one.
         */
        void selectChargeModeListByChargeType();
    }
}
