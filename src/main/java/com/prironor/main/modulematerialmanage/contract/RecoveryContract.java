/*
 * Pairs a view and presenter for recovering items. selectItemsObjSend lists items from
 * getSelectItemsObjParam, and batchAddItemsObjReturn takes no arguments and submits
 * getMaterialRecoveryParam, after which the view gets batchAddReturnSuc.
 */
package com.prironor.main.modulematerialmanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulematerialmanage.entity.MaterialSendBean;
import com.prironor.main.modulematerialmanage.param.MaterialRecoveryParam;
import com.prironor.main.modulematerialmanage.param.SelectItemsObjParam;

import java.util.List;

public interface RecoveryContract {

    interface View extends IBaseView {

        void showMaterialDataList(List<MaterialSendBean> materialSendList, int pageNo);

        SelectItemsObjParam getSelectItemsObjParam();

        MaterialRecoveryParam getMaterialRecoveryParam();

        void batchAddReturnSuc();
    }

    interface Presenter extends IBasePresenter<View> {

        void selectItemsObjSend();

        void batchAddItemsObjReturn();
    }
}
