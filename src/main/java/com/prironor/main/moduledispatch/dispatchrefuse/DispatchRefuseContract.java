/*
 * Declares the presenter and view sides of the delivery cancellation screen: the presenter loads
 * reason types and submits the cancellation, and the view receives the list and a completion
 * callback.
 */
package com.prironor.main.moduledispatch.dispatchrefuse;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;

import java.util.List;

public interface DispatchRefuseContract {
    interface Presenter extends IBasePresenter<View> {

        /**
         * 获取拒收类型数据
         */
        void getRefuseDictionary();

        /**
         * 拒收
         * @param orderId
         * @param deliveryId
         * @param refuseType
         * @param remark
         * @param photoText
         * @param picPath
         */
        void refuseDispatch(String orderId, String deliveryId, String refuseType, String remark,
                            String photoText, String picPath);

    }

    interface View extends IBaseView {

        /**
         * Receives the reason dictionary entries to bind to the type picker.
         */
        void showRefuseTypeData(List<DictionaryBean> list);

        /**
         * Called after the cancellation request succeeds, so the view can close itself.
         */
        void afterRefuseOption();
    }
}
