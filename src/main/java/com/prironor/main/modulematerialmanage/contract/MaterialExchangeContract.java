/*
 * Pairs a view and presenter for exchanging an item. Items load from getSelectItemsObjParam,
 * exchangeItemsCheck validates a pairing from the item number and order number passed in, and
 * exchangeItems submits getExchangeItemsParam, ending in exchangeItemsSuc.
 */
package com.prironor.main.modulematerialmanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulematerialmanage.entity.MaterialSendBean;
import com.prironor.main.modulematerialmanage.param.ExchangeItemsParam;
import com.prironor.main.modulematerialmanage.param.SelectItemsObjParam;

import java.util.List;

public interface MaterialExchangeContract {

    interface View extends IBaseView {

        void showMaterialDataList(List<MaterialSendBean> materialSendList, int pageNo);

        SelectItemsObjParam getSelectItemsObjParam();

        ExchangeItemsParam getExchangeItemsParam();

        void exchangeItemsSuc();
    }

    interface Presenter extends IBasePresenter<View> {

        void selectItemsObjSend();

        /**
         * Its arguments are named itemsObjNo and orderNo, while the MaterialService endpoint of
         * the same name sends the fields itemsSendId and sendId.
         */
        void exchangeItemsCheck(String itemsObjNo, String orderNo);

        void exchangeItems();

    }

}
