/*
 * Links the order detail screen to its presenter. queryOrderDetail takes an order number, and
 * modifyCalculate takes no arguments but reads a ModifyCalculateParam from the view. The view's
 * receiving ends are setBeeOrderDetailsInfo for the details and showAmountInfo for the amount.
 */
package com.prironor.tms.main.modulejumeng.order.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.main.modulejumeng.bean.BeeAmountInfo;
import com.prironor.tms.main.modulejumeng.bean.order.BeeOrderDetailsBean;
import com.prironor.tms.main.modulejumeng.order.bean.param.ModifyCalculateParam;

public interface BeeOrderDetailsContract {
    interface View extends IBaseView {

        void setBeeOrderDetailsInfo(BeeOrderDetailsBean orderDetails);

        void showAmountInfo(BeeAmountInfo beeAmountInfo);
        //计算参数
        ModifyCalculateParam getCalculateParam();
    }

    interface Presenter extends IBasePresenter<View> {

        void queryOrderDetail(String orderNumber);

        void modifyCalculate();
    }
}
