/*
 * Contract between the receive task detail screen and its presenter. The presenter runs server
 * calls for one receive task's pre-orders, and the view receives the loaded detail list and the
 * result of a successful pre-order check.
 */
package com.prironor.main.modulereceivegoods.recvtask.detail;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulereceivegoods.entity.bean.RecvTaskDetailBean;

import java.util.List;

public interface RecvTaskDetailListContract {
    interface View extends IBaseView{
        /**
         * Receives the rows of a detail response, and replaces whatever list is being shown.
         */
        void setReceiveDetailData(List<RecvTaskDetailBean> list);

        /**
         * Called with the same pre-order id that was sent to checkReceiveTaskPreOrder.
         */
        void checkReceiveTaskPreOrderSuc(String preOrderId);
    }

    interface Presenter extends IBasePresenter<View>{
        void selectReceiveTaskDtl(String recvId);

        void selectReceiveByReceiveId(String recvId);

        void revokeTaskPreOrder(String receiveTaskId,String preOrderId);

        void cancelTaskPreOrder(String receiveTaskId,String preOrderId,String context);

        void receiveTaskPreOrder(String receiveTaskId,String preOrderId);

        void checkReceiveTaskPreOrder(String receiveTaskId,String preOrderId);
    }
}
