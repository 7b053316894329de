/*
 * Pairs a view and presenter for viewing a report. selectItemsObjSend fills showMaterialDataList
 * from getSelectItemsObjParam. selectItemsObjDuty, given an error id, fills showDutyDataList with
 * duty rows; its MaterialService counterpart sends no paging field, but the callback still takes a
 * pageNo.
 */
package com.prironor.main.modulematerialmanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulematerialmanage.entity.DutyDetailsBean;
import com.prironor.main.modulematerialmanage.entity.MaterialSendBean;
import com.prironor.main.modulematerialmanage.param.SelectItemsObjParam;

import java.util.List;

public interface ReportingInformationContract {

    interface View extends IBaseView {

        void showMaterialDataList(List<MaterialSendBean> materialSendList, int pageNo);

        void showDutyDataList(List<DutyDetailsBean> dutyDetailsList, int pageNo);

        SelectItemsObjParam getSelectItemsObjParam();
    }

    interface Presenter extends IBasePresenter<View> {

        void selectItemsObjSend();

        void selectItemsObjDuty(String itemsErrorId);
    }
}
