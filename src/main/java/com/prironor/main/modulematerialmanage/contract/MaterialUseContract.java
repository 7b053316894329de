/*
 * Pairs a view and presenter for using an item. selectAidItemObjByNo looks up one item from
 * getSelectItemsObjParam and shows it through showMaterialData. aidRecipientsForApp then submits
 * the remark passed in along with getMaterialUseParam, and useDataSuc gives the view a message
 * string.
 */
package com.prironor.main.modulematerialmanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulematerialmanage.entity.MaterialDetailsBean;
import com.prironor.main.modulematerialmanage.param.MaterialUseParam;
import com.prironor.main.modulematerialmanage.param.SelectItemsObjParam;

public interface MaterialUseContract {

    interface View extends IBaseView {

        SelectItemsObjParam getSelectItemsObjParam();

        MaterialUseParam getMaterialUseParam();

        void showMaterialData(MaterialDetailsBean materialDetailsBean, int pageNo);

        void useDataSuc(String msg);
    }

    interface Presenter extends IBasePresenter<View> {

        void selectAidItemObjByNo();

        void aidRecipientsForApp(String remark);
    }
}
