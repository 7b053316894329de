package com.prironor.main.modulereceivegoods.recvconfirm;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulereceivegoods.entity.bean.RecvTaskDetailBean;
import com.prironor.main.modulereceivegoods.entity.param.ReceiveConfirmParam;

import java.util.List;

/**
 * MVP contract of the receive confirm list.
 */
public interface RecvConfirmContract {

    interface View extends IBaseView {

        void setReceiveHdrData(List<RecvTaskDetailBean.ReceiveDtlsBean> data);

        /**
         * The presenter reads the confirmation to send from the view.
         */
        ReceiveConfirmParam getReceiveConfirmParam();
    }

    interface Presenter extends IBasePresenter<View> {

        /**
         * 收货单列表 of the deliveryer (employee) given.
         */
        void selectReceiveHdrByDeliveryId(String deliveryId);

        /**
         * 接货完成或失败: sends View.getReceiveConfirmParam(), then reloads the list.
         */
        void receivrSuccess();
    }
}
