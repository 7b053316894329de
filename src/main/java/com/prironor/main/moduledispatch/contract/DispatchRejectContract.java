/*
 * Pairs the view and presenter for rejecting an order. The presenter loads refusal reasons as
 * dictionary entries and submits a refusal, and the view lists the reasons and reacts after
 * submission.
 */
package com.prironor.main.moduledispatch.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;

import java.util.List;

public interface DispatchRejectContract {
    interface View extends IBaseView {

        void showRefuseTypeData(List<DictionaryBean> data);

        void afterRefuseOption();

    }

    interface Presenter extends IBasePresenter<View> {
        void getRefuseDictionary();

        /**
         * 拒收接口
         *
         * @param deliveryId
         * @param orderId
         * @param returnReason
         */
        void refuseDispatch(String deliveryId, String orderId, String returnReason);
        /**
         * Adds a refusal type and an image URL to the three-argument form.
         */
        void refuseDispatch(String deliveryId, String orderId, String returnReason, String returnType,String rejectionImgUrl);//拒收图片

    }
}
