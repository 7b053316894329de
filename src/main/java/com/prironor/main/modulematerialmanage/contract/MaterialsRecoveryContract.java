/*
 * Pairs a view and presenter for listing recovery records. selectItemsObjReturn takes no
 * arguments, reads its filter from getSelectItemsObjReturnParam and returns rows through
 * showSelectRecoveryList, and endRefreshing stops the view's refresh state.
 */
package com.prironor.main.modulematerialmanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulematerialmanage.entity.MaterialRecoveryBean;
import com.prironor.main.modulematerialmanage.param.SelectItemsObjReturnParam;

import java.util.List;

public interface MaterialsRecoveryContract {

    interface View extends IBaseView {

        void showSelectRecoveryList(List<MaterialRecoveryBean> materialAuthList, int pageNo);

        void endRefreshing();

        SelectItemsObjReturnParam getSelectItemsObjReturnParam();
    }

    interface Presenter extends IBasePresenter<View> {

        void selectItemsObjReturn();
    }
}
