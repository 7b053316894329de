/*
 * Defines the view and presenter pair for creating a dispatch task. The presenter loads drivers,
 * trucks and dispatchers and submits a CreateDeliveryerTaskParam, and the view renders each list
 * and moves on with a delivery id.
 */
package com.prironor.main.moduledispatch.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.DriverBean;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.modulebase.entity.param.GetDriverParam;
import com.prironor.main.modulebase.entity.param.GetTruckParam;
import com.prironor.main.moduledispatch.entity.bean.DispatcherBean;
import com.prironor.main.moduledispatch.entity.param.CreateDeliveryerTaskParam;

import java.util.List;

public interface AddDispatchTaskContract {
    interface View extends IBaseView {
        void showDriverData(List<DriverBean> dataList);

        /**
         * Supply the query criteria for the driver and truck lookups, whose presenter methods take
         * no arguments.
         */
        GetDriverParam getDriverParam();
        GetTruckParam getTruckParam();

        void showTruckNumData(List<TruckBean> dataList);

        void showDispatcherData(List<DispatcherBean> dataList);

        void goToNextPage(String historyDeliveryId);
    }
    interface Presenter extends IBasePresenter<View> {
        void cerateDeliveryerTask(CreateDeliveryerTaskParam param);

        void getDriverData();

        void getTruckNumData();

        void getDispatcherData(String deptId,String groupName);

    }
}
