/*
 * Pairs a voyage-list View with its Presenter. The presenter reads query filters through
 * getArriveVoyageList and the chosen voyage through getSelectVoyage. It pushes back paged voyage
 * lists, lists of load department names, and the list given to intentScanVoyage.
 * dischargeCompleteMore takes an array of voyage IDs, so several voyages go through in one call.
 */
package com.prironor.main.modulearrivemanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveVoyageBean;
import com.prironor.main.modulearrivemanage.entity.param.ArriveVoyageListParm;

import java.util.List;

public interface ArriveVoyageListContract {

    interface View extends IBaseView{
        ArriveVoyageListParm getArriveVoyageList();
        void showVoyageLoadList(List<ArriveVoyageBean> data,int pageNo);
        void setViewLoadDeptName(List<String> data);
        void intentScanVoyage(List<ArriveVoyageBean> data);
        ArriveVoyageBean getSelectVoyage();
        void endRefreshing();
        void refreshData();
    }

    interface Presenter extends IBasePresenter<View>{
        void getLoadDeptNameByQry(String s);
        void getVoyageList();
        void selectVoyageByBarcodeNo(String voyageNo);
        void arriveVoyageConfirm();
        void unSealArriveVoyage();
        void dischargeCompleteMore(String[] voyageIds);
    }

}
