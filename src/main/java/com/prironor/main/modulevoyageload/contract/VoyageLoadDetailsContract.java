/*
 * Pairs the view of a voyage's loaded contents with its presenter, which fetches the orders and
 * packages already loaded under a voyage id and passes the rows to showVoyageInfo.
 */
package com.prironor.main.modulevoyageload.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadDetailsBean;

import java.util.List;

public interface VoyageLoadDetailsContract {
    interface View extends IBaseView {

        void showVoyageInfo(List<VoyageLoadDetailsBean> voyageLoadDetailList);

    }

    interface Presenter extends IBasePresenter<View> {

        void selectOrderAndPackageLoaded(String voyageId);
    }
}
