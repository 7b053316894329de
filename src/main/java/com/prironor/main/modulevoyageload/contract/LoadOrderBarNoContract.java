/*
 * Pairs the view listing one loading item's bar numbers with its presenter. The presenter loads
 * the bars for a chosen item and unloads either a whole item or a single bar, reporting success
 * through unloadOrderSuc.
 */
package com.prironor.main.modulevoyageload.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulevoyageload.entity.bean.LoadOrderBarNoBean;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadingItemBean;
import com.prironor.main.modulevoyageload.entity.param.VoyageLoadingParam;

import java.util.List;

public interface LoadOrderBarNoContract {
    interface View extends IBaseView {

        void showLoadOrderBarNoList(List<LoadOrderBarNoBean> loadOrderBarNoList);
        
        void unloadOrderSuc();

        VoyageLoadingParam getVoyageLoadingParam();
    }

    interface Presenter extends IBasePresenter<View> {

        void getLoadOrderBarNoList(VoyageLoadingItemBean voyageLoadingItemBean);

        void unloadOrderFromVoyage(VoyageLoadingItemBean loadingItemBean);

        /**
         * This overload identifies one bar by raw voyage id and bar number instead of passing a
         * whole loading item.
         */
        void unloadOrderFromVoyage(String voyageId, String barNo);
    }
}
