/*
 * Pairs a view and presenter for granting material authorizations. The presenter fills pickers
 * with item classes, departments and a department's employees through the three show callbacks. It
 * then adds an authorization from getAddAuthParam and reports success with addAuthMaterialSuc.
 */
package com.prironor.main.modulematerialmanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulematerialmanage.entity.DeptEmpBean;
import com.prironor.main.modulematerialmanage.entity.MaterialTypeDetailsBean;
import com.prironor.main.modulematerialmanage.param.AddItemsClassAuthParam;

import java.util.List;

public interface AuthorizedSuppliesContract {

    interface View extends IBaseView {

        void showTypeDetails(List<MaterialTypeDetailsBean> materialTypeList, int pageNo);

        void showArrivalDepart(List<String> arrivalDeptList);

        void showDeptEmpList(List<DeptEmpBean> deptEmpList);

        void addAuthMaterialSuc();

        AddItemsClassAuthParam getAddAuthParam();
    }

    interface Presenter extends IBasePresenter<View> {

        void selectItemsClass();

        void selectDepartment(String deptId);

        void selectEmployeeByDepartmentId(String deptId);

        void addItemsClassAuth();

        /**
         * Unlike addItemsClassAuth, this call takes its values as arguments, in the same order and
         * types as the sendCount, totalDeposit, ownRemark and itemsOwnerId fields of
         * MaterialService.editItemsClassAuth.
         */
        void editItemsClassAuth(int sendCount,double totalDeposit,String ownRemark,String itemsOwnerId);
    }

}
