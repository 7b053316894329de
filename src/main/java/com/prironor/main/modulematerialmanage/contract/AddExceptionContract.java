/*
 * Pairs a view and presenter for reporting an error on an item. The presenter loads
 * MaterialSendBean rows with selectItemsObjSend and submits the report with addItemsObjError; both
 * take no arguments, so the query and the form come from getSelectItemsObjParam and
 * getAddExceptionParam.
 */
package com.prironor.main.modulematerialmanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulematerialmanage.entity.MaterialSendBean;
import com.prironor.main.modulematerialmanage.param.AddExceptionParam;
import com.prironor.main.modulematerialmanage.param.SelectItemsObjParam;

import java.util.List;

public interface AddExceptionContract {

    interface View extends IBaseView {

        void showMaterialDataList(List<MaterialSendBean> materialSendList, int pageNo);

        SelectItemsObjParam getSelectItemsObjParam();

        AddExceptionParam getAddExceptionParam();

        void dataError();

        void addExceptionSuc();
    }

    interface Presenter extends IBasePresenter<View> {

        void selectItemsObjSend();

        void addItemsObjError();
    }
}
