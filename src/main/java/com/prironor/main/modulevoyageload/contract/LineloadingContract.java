/*
 * Pairs the cross-loading view with its presenter. The presenter fetches cross-load lines and
 * voyages and adds a voyage, taking its request values from the view's param getters and returning
 * results through the two show methods.
 */
package com.prironor.main.modulevoyageload.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulevoyageload.entity.bean.LineLoadingBean;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadBean;
import com.prironor.main.modulevoyageload.entity.param.AddVoyageParam;
import com.prironor.main.modulevoyageload.entity.param.LineLoadVoyageParam;
import com.prironor.main.modulevoyageload.entity.param.LineLoadingParam;

import java.util.List;

public interface LineloadingContract {
    interface View extends IBaseView {

        void showVoyageLoadList(List<VoyageLoadBean> voyageLoadList, int index);

        void showLineLoadList(List<LineLoadingBean> lineLoadList, int index);

        /**
         * The presenter methods take no arguments, so their query values must be readable from
         * these getters at the moment a fetch runs.
         */
        LineLoadingParam getLineLoadingParam();

        LineLoadVoyageParam getLineLoadVoyageParam();

        AddVoyageParam addVoyageParam();

        /**
         * Ends the pull-down or load-more state when the list request fails or returns no rows.
         */
        void endRefreshing();
    }

    interface Presenter extends IBasePresenter<View> {

        void crossVoyageList();

        void crossLoadDeptList();

        void addVoyage();

    }


}
