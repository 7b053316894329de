/*
 * Declares the view and presenter roles for creating a task: the presenter looks up a truck by
 * code and submits the task, while the view supplies the form input and receives the truck and the
 * success result.
 */
package com.prironor.tms.moduledispatchmanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.tms.moduledispatchmanage.param.CreateTaskParam;

/**
 * @description 创建任务
 */
public interface CreateTaskContract {

    interface View extends IBaseView {

        CreateTaskParam getCreateTaskParam();

        void setTruckBeanInfo(TruckBean truckBean);

        void createSuccess();
    }

    interface Presenter extends IBasePresenter<View> {

        void getTruckBeanByTruckCode(String truckCode);

        void insertDispatchHdr();
    }
}
