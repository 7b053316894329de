/*
 * Pairs a view and presenter for managing existing authorizations. The presenter lists them using
 * getSelectItemsClassAuthParam, fills the item-class and department filters, and deletes through
 * batchDelectItemsClassAuth, after which the view gets deleteItemClassSuc.
 */
package com.prironor.main.modulematerialmanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulematerialmanage.entity.MaterialAuthBean;
import com.prironor.main.modulematerialmanage.entity.MaterialTypeDetailsBean;
import com.prironor.main.modulematerialmanage.param.SelectItemsClassAuthParam;

import java.util.List;

public interface MaterialAuthorizeContract {

    interface View extends IBaseView {

        void showSelectAuthList(List<MaterialAuthBean> materialAuthList, int pageNo);

        void showArrivalDepart(List<String> arrivalDeptList);

        void showTypeDetails(List<MaterialTypeDetailsBean> materialTypeList, int pageNo);

        SelectItemsClassAuthParam getSelectItemsClassAuthParam();

        void endRefreshing();

        void deleteItemClassSuc();
    }

    interface Presenter extends IBasePresenter<View> {

        void selectItemsClassAuth();

        void selectDepartment(String deptId);

        void selectItemsClass();

        /**
         * Takes a single id string, whereas the MaterialService endpoint of the same name takes an
         * array of ids.
         */
        void batchDelectItemsClassAuth(String itemsOwnerId);
    }
}
