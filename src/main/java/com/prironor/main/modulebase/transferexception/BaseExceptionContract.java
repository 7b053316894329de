/*
 * Contract between the exception-report screen and its presenter. The View hands over the submit
 * request and shows the order header, its child bar list and the exception-type lists. The
 * Presenter looks orders up by number, loads exception types for an employee and submits the
 * report.
 */
package com.prironor.main.modulebase.transferexception;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.BaseChildOrderBean;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.entity.bean.OrderDetailsBean;
import com.prironor.main.modulebase.entity.bean.PermissionBean;
import com.prironor.main.modulebase.entity.param.AddOrderErrorParam;

import java.util.List;

public interface BaseExceptionContract {

    interface View extends IBaseView{

        AddOrderErrorParam getAddOrderErrorParam();

        void showOrderInfo(OrderDetailsBean detailsBean);

        void setOrderBarList(List<BaseChildOrderBean> detailsBeans);

        void setExceptionTypeData(List<DictionaryBean> dictionaryBeans);

        void showExceptionTypeData(List<PermissionBean> permissionBeans);

    }

    interface Presenter extends IBasePresenter<View> {

        void selectOrderHdrByOrderNo(String orderNo);

        void selectOrderDtlByOrderNo(String orderNo);

        void addOrderError();

        void selectOrderErrorType(String empId);
    }
}
