/*
 * Pairs the loading screen with its presenter. The presenter resolves voyages from a barcode or
 * truck code, pages the orders and packages to load, and loads or unloads the items the view
 * exposes as listed or selected. Results come back as the item list with its totals, a total count
 * for paging, removal of single rows, and success or error sounds.
 */
package com.prironor.main.modulevoyageload.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulevoyageload.entity.bean.TotalInfoBean;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadBean;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadingItemBean;
import com.prironor.main.modulevoyageload.entity.param.OrderAndPackageForLoadParam;
import com.prironor.main.modulevoyageload.entity.param.VoyageLoadingParam;

import java.util.List;

public interface VoyageLoadingContract {
    interface View extends IBaseView {

        void setViewVoyage(List<VoyageLoadBean> voyageLoadList);

        VoyageLoadingParam getVoyageLoadingParam();

        OrderAndPackageForLoadParam getOrderAndPackageForLoadParam();

        VoyageLoadBean getVoyageLoadBean();

        void showVoyageLoadingItemList(List<VoyageLoadingItemBean> loadingItemList, TotalInfoBean totalInfo);

        /**
         * The server's count of rows to load on the voyage, for paging.
         */
        void setLoadingItemTotal(int total);

        void remove(VoyageLoadingItemBean voyageLoadingItem);

        void playErrorSound(String message);

        void playSuccess();

        void playUnLoadSuccess();

        List<VoyageLoadingItemBean> getLoadingItemList();

        List<VoyageLoadingItemBean> getSelectLoadingItemList();

        void clearOrderBarNoEt();
    }

    interface Presenter extends IBasePresenter<View> {

        void selectVoyageByBarcodeNo(String barcodeNo);

        void getVoyageLoadList(String truckCode);

        void getOrderAndPackageForLoad();

        /**
         * Takes no arguments, so the voyage, bars, packages and orders it sends must come from the
         * view's getters or the presenter's own state.
         */
        void loadOrderToVoyage();

        void unloadOrderByScan();

        void unloadOrderFromVoyage(VoyageLoadingItemBean voyageLoadingItem);

        void confirmVoyage();
    }
}
