/*
 * Pairs a view and presenter that fill filter pickers: selectItemsClass feeds showTypeDetails and
 * selectDepartment feeds showArrivalDepart. The contract declares no search call of its own.
 */
package com.prironor.main.modulematerialmanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulematerialmanage.entity.MaterialTypeDetailsBean;

import java.util.List;

public interface RecoveryInquireContract {

    interface View extends IBaseView {

        void showTypeDetails(List<MaterialTypeDetailsBean> materialTypeList, int pageNo);

        void showArrivalDepart(List<String> arrivalDeptList);
    }

    interface Presenter extends IBasePresenter<View> {

        void selectItemsClass();

        void selectDepartment(String deptId);
    }
}
