/*
 * Pairs a view and presenter for showing error search results. selectItemsObjError takes no
 * arguments, reads its filter from getQueryParam, which returns the same QueryExceptionParam type
 * that QueryExceptionContract uses, and passes rows to showErrorList.
 */
package com.prironor.main.modulematerialmanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulematerialmanage.entity.MaterialErrorBean;
import com.prironor.main.modulematerialmanage.param.QueryExceptionParam;

import java.util.List;

public interface QueryResultContract {

    interface View extends IBaseView {

        void showErrorList(List<MaterialErrorBean> recoveryList, int pageNo);

        QueryExceptionParam getQueryParam();
    }

    interface Presenter extends IBasePresenter<View> {

        void selectItemsObjError();
    }
}
