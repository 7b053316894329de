/*
 * Pairs the presenter and view for the customer record edit screen. The presenter loads a record,
 * the bank dictionary and the delivery groups, and hands each result to the matching View
 * callback.
 */
package com.prironor.main.modulecustomermoney.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulecustomermoney.entity.bean.CustomerMoney;
import com.prironor.main.modulecustomermoney.entity.bean.DeliveryEmp;
import com.prironor.main.modulecustomermoney.entity.bean.DeliveryGroup;
import com.prironor.main.modulecustomermoney.entity.bean.DistinctBean;

import java.util.List;

public interface CustomerMoneyEditContract {

    interface Presenter extends IBasePresenter<View> {
        void getBankName();
        void getCustomerMoneyById(String customerId);
        /**
         * Neither method takes a record, so the View's getCustomerMoney is the only route this
         * contract gives them to the data they send.
         */
        void addCustomerMoney();
        void editCustomerMoney();
        void selectDeliveryGroupHdr(String deptId);
        /**
         * Only groupId is passed, but the service call also needs deptId, so the implementation
         * has to supply the department itself.
         */
        void selectDeliveryGroupDtl(String groupId);
        void selectCustomerMemoryDistinct(String longitude, String latitude, String deptId);
    }

    interface View extends IBaseView {
        void initDeliveryGroupsInfo(List<DeliveryGroup> deliveryGroups);
        void initGroupEmpsInfo(List<DeliveryEmp> deliveryGroupEmps);
        void showBankName(List<DictionaryBean> bankNameList);
        void initCustomerMoneyInfo(CustomerMoney customerMoney);
        void showDistinct(DistinctBean distinctBean);
        CustomerMoney getCustomerMoney();
    }
}
