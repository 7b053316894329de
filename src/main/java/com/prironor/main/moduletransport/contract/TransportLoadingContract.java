package com.prironor.main.moduletransport.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduletransport.entity.bean.TransportLoadOrderBarNoBean;
import com.prironor.main.moduletransport.entity.bean.TransportLoadResultBean;
import com.prironor.main.moduletransport.entity.bean.TransportLoadingItem;

import java.util.List;

/**
 * 运输单装车: lists a transport's orders to load, shows an order's labels, loads labels or whole
 * orders onto the transport's voyage and takes labels off it again.
 */
public interface TransportLoadingContract {

    interface View extends IBaseView {
        void showLoadingItemList(List<TransportLoadingItem> loadingItemList);

        void showOrderBarNoList(List<TransportLoadOrderBarNoBean> orderBarNoList);

        void showLoadResult(TransportLoadResultBean loadResult);

        /**
         * A load or an unload went through: the lists are asked for again.
         */
        void refresh();
    }

    interface Presenter extends IBasePresenter<View> {
        void getTransportOrderForLoad(String transportNo);

        void getLoadOrderBarNo(String orderNo, String voyageId);

        /**
         * Loads one label, or with an empty label the whole order; isScan is 1 for a scanned label.
         */
        void loadOrderToVoyage(String voyageId, String orderBarNo, String orderNo, int isScan);

        void unloadOrderFromVoyage(String voyageId, String orderBarNo);
    }
}
