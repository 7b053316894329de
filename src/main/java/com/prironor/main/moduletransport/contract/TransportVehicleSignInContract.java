/*
 * Splits truck sign-in between a presenter that looks up a voyage by number and then records the
 * sign-in, and a view that shows the voyage found, an error or success.
 */
package com.prironor.main.moduletransport.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduletransport.entity.bean.VoyageHdrBean;

/**
 * @description: 运输管理中心-车辆签到模块业务的接口定义
 */
public interface TransportVehicleSignInContract {

    interface View extends IBaseView {
        void showErrorInfo();

        void truckSignInSuccess();

        void setVoyageHdrBean(VoyageHdrBean voyageHdrBean);
    }

    interface Presenter extends IBasePresenter<View> {
        void selectVoyageHdrByVoyageNo(String voyageNo);

        void addTruckSignIn(String voyageNo,String truckSignIn);
    }
}
