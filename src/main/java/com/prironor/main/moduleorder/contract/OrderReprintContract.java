/*
 * Pairs the reprint screen with a presenter that loads, prints and sorts labels. The screen
 * reports whether customer copies or stubs are chosen, the order number, the selected labels, a
 * label index range and the total quantity.
 */
package com.prironor.main.moduleorder.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;

import java.util.List;

/**
 * MVP contract of the reprint screen.
 */
public interface OrderReprintContract {

    interface View extends IBaseView {
        boolean isSelectCustomer();

        String getOrderNo();

        boolean isSelectStub();

        void showOrderBarNoList(List<String> orderBarNoList);

        List<String> getSelectOrderBarNoList();

        int lableStartIndex();

        int lableEndIndex();

        int getTotalQty();
    }

    interface Presenter extends IBasePresenter<View> {
        void getOrderDtlList(String orderNo);

        void print(String orderId);

        void sortOrderBarNoList(String reBarNoSuffix, List<String> barNoList);
    }
}
