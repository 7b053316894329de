/*
 * Declares the screen and presenter sides of creating a delivery task. The presenter fetches
 * trucks, drivers and dispatchers and returns each list through the matching show method. The view
 * supplies the driver and truck query objects on demand, so it must be able to build them whenever
 * getDriverData or getTruckNumData runs. The chosen values then go to cerateDeliveryerTask.
 */
package com.prironor.main.moduledispatch.dispatchplan.disptach1;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.DriverBean;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.modulebase.entity.param.GetDriverParam;
import com.prironor.main.modulebase.entity.param.GetTruckParam;
import com.prironor.main.moduledispatch.entity.bean.DispatcherBean;
import com.prironor.main.moduledispatch.entity.param.CreateDeliveryerTaskParam;

import java.util.List;

/**
 * Contract for the new delivery plan: truck, driver and dispatcher choices, then the task itself.
 */
public interface DispatchAddNewPlan1Contract {
    interface View extends IBaseView {
        void showTruckNumData(List<TruckBean> dataList);

        void showDriverData(List<DriverBean> dataList);

        void showDispatcherData(List<DispatcherBean> dataList);

        GetDriverParam getDriverParam();

        GetTruckParam getTruckParam();
    }

    interface Presenter extends IBasePresenter<View> {
        void getDriverData();

        void getTruckNumData();

        void getDispatcherData(String groupId, String deptId);

        void cerateDeliveryerTask(CreateDeliveryerTaskParam param);
    }
}
