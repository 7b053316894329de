/*
 * Pairs the view and presenter for the delivery sign-off list. The presenter queries delivery
 * details in an older form and a New form that use different bean types, submits sign-ins, prints,
 * and requests payment parameters; the view shows each result.
 */
package com.prironor.main.moduledispatch.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.PaymentParamBean;
import com.prironor.main.moduledispatch.entity.bean.DispatchConfirmListBean;
import com.prironor.main.moduledispatch.entity.bean.DispatchConfirmationBean;
import com.prironor.main.moduledispatch.entity.param.DispatchConfirmParam;
import com.prironor.main.moduledispatch.entity.param.DispatchConfirmationParam;

import java.util.List;

public interface ConfirmationListContract {
    interface View extends IBaseView {
        /**
         * Receives a page of rows and a second list named dataAll, together with the total size.
         */
        void showDispatchTaskOrderData(List<DispatchConfirmListBean.DeliveryDtlListBean> dataList, List<DispatchConfirmListBean.DeliveryDtlListBean> dataAll, int totalSize);
        void showDispatchTaskOrderDataNew(List<DispatchConfirmationBean> dataAll, int totalSize);
        DispatchConfirmationParam getDispatchConfirmationParam();

        void afterConfirmSigninOption();

        void showSystrm(PaymentParamBean data);

    }

    interface Presenter extends IBasePresenter<View> {
        void queryDispatchTaskOrderData();
        void queryDispatchTaskOrderDataNew();
        
        void queryDispatchTaskOrderData(String msg, int pageNum, int pageSize);

        void confirmSignin(DispatchConfirmParam param);

        void confirmSigninAndSignatureUrl(String orderId, String deliveryId, String imgPath);

        void printDiscpath(String discQr, boolean isPrint);
        
        /**
         * showSystrm is the view method that takes the PaymentParamBean type this request yields.
         */
        void getPaymentParam(String orderNo, String orderIdList, String businessType, String deliveryDtl);

    }
}
