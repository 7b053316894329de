/*
 * Pairs a view and presenter for listing authorizations. selectItemsClassAuth takes no arguments,
 * reads its filter from getSelectItemsClassAuthParam and answers through showSelectAuthList with a
 * loadType, while endRefreshing lets the view stop its refresh state.
 */
package com.prironor.main.modulematerialmanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulematerialmanage.entity.MaterialAuthBean;
import com.prironor.main.modulematerialmanage.param.SelectItemsClassAuthParam;

import java.util.List;

public interface AidRecipientsContract {

    interface View extends IBaseView {

        void showSelectAuthList(List<MaterialAuthBean> materialAuthList, int loadType);

        void endRefreshing();

        SelectItemsClassAuthParam getSelectItemsClassAuthParam();
    }

    interface Presenter extends IBasePresenter<View> {

        void selectItemsClassAuth();
    }
}
