/*
 * Pairs the add-voyage form with its presenter. The presenter looks up transport headers by number
 * or by department and company, looks up truck and driver details from scanned codes, and fills
 * the form through the view's setters. addVoyage submits the values returned by addVoyageParam,
 * and setEnable lets the presenter switch the form on or off.
 */
package com.prironor.main.modulevoyageload.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.DriverBean;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.modulevoyageload.entity.bean.TransportHdr;
import com.prironor.main.modulevoyageload.entity.param.AddVoyageParam;

import java.util.List;

public interface VoyageAddContract {
    interface View extends IBaseView {
        AddVoyageParam addVoyageParam();
        void setTransportHdrInfo(TransportHdr info);
        void setTransportHdr(List<TransportHdr> transportHdrList);
        void setViewTruckAndDriver(TruckBean truckBean);
        void setViewDriverAndDriverMobile(String driverCode, String driverMobile);
        void setViewDriverMobile(DriverBean driver);
        void setEnable(boolean isEnable);
    }

    interface Presenter extends IBasePresenter<View> {
        void selectTransportHdrByNo(String transportNo);
        void addVoyage();
        void selectVoyageByBarcodeNo(String barcodeNo);
        void selectTransportHdrByDiscDeptId(String discDeptId, String companyCode);
        void getDriverAndDriverMobileByTruckCode(String truckUniqueMark);
        void getDriverMobile(String barcodeNo);
        void selectTransportHdrByTransportNo(String transportNo);
    }
}
