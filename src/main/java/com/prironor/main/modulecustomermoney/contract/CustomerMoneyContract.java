/*
 * Splits the customer list screen into a presenter that loads, deletes and audits customers and a
 * view that supplies the query and updates the list. Delete and audit carry a row position, which
 * matches the position taken by the view's removeItem and notifyItem.
 */
package com.prironor.main.modulecustomermoney.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulecustomermoney.entity.bean.CustomerMoney;
import com.prironor.main.modulecustomermoney.entity.param.CustomerQueryParam;

import java.util.List;

/**
 * MVP contract for the customer list screen.
 */
public interface CustomerMoneyContract {

    interface Presenter extends IBasePresenter<View> {
        /**
         * The query comes from View.getCustomerQueryParam().
         */
        void getCustomerMoneyInfo();

        void deleteCustomerMoney(String customerId, int position);

        void auditCustomerMoney(String customerId, int position);
    }

    interface View extends IBaseView {
        CustomerQueryParam getCustomerQueryParam();

        void showCustomerMoneyInfos(List<CustomerMoney> customerMoneys, int total);

        void endRefreshing();

        void removeItem(int position);

        void notifyItem(int position);
    }
}
