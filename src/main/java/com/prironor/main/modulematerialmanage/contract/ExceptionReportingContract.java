/*
 * Pairs a view and presenter for listing reported errors. The presenter's only call takes an item
 * type id, and the view supplies the rest of the filter through getMaterialErrorParam. The view
 * receives rows in showErrorList with a loadType and stops refreshing through endRefreshing.
 */
package com.prironor.main.modulematerialmanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulematerialmanage.entity.MaterialErrorBean;
import com.prironor.main.modulematerialmanage.param.MaterialErrorParam;

import java.util.List;

public interface ExceptionReportingContract {

    interface View extends IBaseView {

        void showErrorList(List<MaterialErrorBean> recoveryList, int loadType);

        void endRefreshing();

        MaterialErrorParam getMaterialErrorParam();
    }

    interface Presenter extends IBasePresenter<View> {

        void selectItemsObjError(String itemsTypeId);
    }
}
