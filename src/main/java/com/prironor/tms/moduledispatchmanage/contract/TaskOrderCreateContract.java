/*
 * Defines the view and presenter for adding or editing a dispatch order. The presenter loads an
 * existing order by number and looks up a truck by code. It saves through addDispatchOrder or
 * editDispatchOrder, both argument-less, so getCreateParam is the view's source of form data.
 */
package com.prironor.tms.moduledispatchmanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.tms.moduledispatchmanage.entity.TaskOrderListBean;
import com.prironor.tms.moduledispatchmanage.param.TaskOrderCreateParam;

/**
 * @description 调度单新增
 */
public interface TaskOrderCreateContract {

    interface View extends IBaseView {

        TaskOrderCreateParam getCreateParam();

        void setViewTruckBean(TruckBean truckBean);

        void setDispatchOrderInfo(TaskOrderListBean taskOrderListBean);

        void createSuccess();
    }

    interface Presenter extends IBasePresenter<View>{

        void getTruckBeanByTruckCode(String truckCode);

        void addDispatchOrder();

        void queryDispatchOrderByOrderNo(String orderNo);

        void editDispatchOrder();
    }
}
