/*
 * Defines the view and presenter roles for the screen that creates or edits a transport. The View
 * has a setter for each kind of lookup result: truck lists, truck codes, truck, driver, charge
 * modes and transport header. The presenter's createTransport and editTransport take no arguments.
 * Instead, the View exposes getTransport, getTransportChargeList and getTransportRouteList, the
 * same three parts that TransportService's create and edit endpoints accept.
 */
package com.prironor.main.moduletransport.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.DriverBean;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.modulebase.entity.bean.TruckDataBean;
import com.prironor.main.moduletransport.entity.bean.ChargeModeBean;
import com.prironor.main.moduletransport.entity.bean.TransportHdr;
import com.prironor.main.moduletransport.entity.bean.TransportRoute;
import com.prironor.main.moduletransport.entity.param.TransportChargeParam;

import java.util.List;

/**
 * @description: 新增合同、托运单
 */
public interface TransportCreateContract {

    interface View extends IBaseView {
        void setTruckDataList(List<TruckDataBean> truckDataList);

        void setTruckGDataList(List<String> truckCodeGList);

        void setViewTruckAndDriver(TruckBean truck);

        void setViewDriverAndDriverMobile(String driverId, String driverName);

        void setViewDriverMobile(DriverBean driver);

        void printTransport(TransportHdr transport);

        void startTransportHdr(TransportHdr transport);

        void setChargeModeListData(List<ChargeModeBean> chargeModeList);

        void setTransportHdr(TransportHdr transportHdr);

        void setTransportHdrBean(TransportHdr transportHdr);

        TransportHdr getTransport();

        List<TransportChargeParam> getTransportChargeList();

        List<TransportRoute> getTransportRouteList();
    }

    interface Presenter extends IBasePresenter<View> {
        /**
         * Takes only the truck key, while the matching service call also sends a noTruckKind
         * field, which the caller here does not choose.
         */
        void selectTruckListByKeyStatusControls(String truckKey);

        void getTruckByUniqueMark(String truckUniqueMark);

        /**
         * Takes only truckCode, whereas the service call it mirrors also needs truckKind.
         */
        void getTruckCodeList(String truckCode);

        /**
         * Has no parameters, so the data to send must come from the attached View's getters.
         */
        void createTransport();

        void editTransport();

        void selectChargeModeListByChargeType();

        void getDriverAndDriverMobileByTruckCode(String truckKey);

        void getDriverMobile(String driverId);

        void getTransportById(String transportId);

        void selectTransportType(String loadDeptId, String discPlaceId);

    }
}
