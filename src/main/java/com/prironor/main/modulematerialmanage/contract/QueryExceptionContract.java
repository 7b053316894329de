/*
 * Pairs a view and presenter for searching errors. selectItemsClass and selectDepartment fill the
 * type and department filters through showTypeDetails and showArrivalDepart, and
 * selectItemsObjError runs the search from getQueryParam and shows rows with showErrorList.
 */
package com.prironor.main.modulematerialmanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulematerialmanage.entity.MaterialErrorBean;
import com.prironor.main.modulematerialmanage.entity.MaterialTypeDetailsBean;
import com.prironor.main.modulematerialmanage.param.QueryExceptionParam;

import java.util.List;

public interface QueryExceptionContract {

    interface View extends IBaseView {

        void showErrorList(List<MaterialErrorBean> errorList, int pageNo);

        void showTypeDetails(List<MaterialTypeDetailsBean> typeList, int pageNo);

        void showArrivalDepart(List<String> arrivalDeptList);

        QueryExceptionParam getQueryParam();
    }

    interface Presenter extends IBasePresenter<View> {

        void selectItemsObjError();

        void selectItemsClass();

        /**
         * Takes a department id, but the view receives the result in showArrivalDepart as a plain
         * list of strings.
         */
        void selectDepartment(String deptId);
    }
}
