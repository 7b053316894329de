/*
 * Pairs the voyage list with its presenter. The presenter pages voyages using the view's search
 * conditions, passes voyages matched by a scanned barcode to intentScanVoyage, and deletes voyages
 * or cancels a departure. endRefreshing closes the list's refresh state.
 */
package com.prironor.main.modulevoyageload.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadBean;
import com.prironor.main.modulevoyageload.entity.param.SelectVoyageByConditions;

import java.util.List;

public interface VoyageLoadListContract {
    interface View extends IBaseView {

        SelectVoyageByConditions getSelectVoyageByConditions();

        void showVoyageLoadList(List<VoyageLoadBean> voyageLoadList, int index);

        void refreshListData();

        VoyageLoadBean getSelectVoyageLoad();

        void endRefreshing();

        void intentScanVoyage(List<VoyageLoadBean> voyageLoad);

    }

    interface Presenter extends IBasePresenter<View> {

        void getVoyageLoadList();

        void selectVoyageByBarcodeNo(String barcodeNo);

        void deleteVoyageLoad();

        void cancelDepartVoyage(String voyageId);
    }
}
