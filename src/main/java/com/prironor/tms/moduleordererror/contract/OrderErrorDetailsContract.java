/*
 * Defines the view and presenter roles for the order-error detail screen. The presenter loads the
 * order, the error record and its reply history by id, and carries out the reply, resolve and
 * cancel actions. The view receives each result through its own show method.
 */
package com.prironor.tms.moduleordererror.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.OrderErrorBean;
import com.prironor.main.modulebase.entity.bean.OrderInfo;
import com.prironor.tms.moduleordererror.entity.bean.ErrorReplyBean;

import java.util.List;

public interface OrderErrorDetailsContract {

    interface View extends IBaseView{

        void showOrderInfo(OrderInfo orderInfo);

        void showOrderErrorInfo(OrderErrorBean detailsBean);

        void showErrorReplyInfo(List<ErrorReplyBean> orderErrorList);

    }

    interface Presenter extends IBasePresenter<View> {

        void selectOrderHdrByOrderNo(String orderNo);

        void selectOrderErrorById(String orderErrorId);

        void selectOrderErrorRecord(String orderErrorId);

        /**
         * Takes the image URL and text of a reply separately, matching the form fields of the
         * record endpoint.
         */
        void addOrderErrorRecord(String orderErrorId,String replyImgUrl,String replyContent);

        void resolveOrderError(String orderErrorId);

        void cancelOrderError(String orderErrorId);

    }
}
