/*
 * Defines the view and presenter roles for the screen that adds an order error. The presenter
 * loads the order header and its item list by order number, and loads the error types allowed for
 * an employee. When it submits, it takes the form data from the view rather than from an argument.
 */
package com.prironor.tms.moduleordererror.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.BaseChildOrderBean;
import com.prironor.main.modulebase.entity.bean.OrderDetailsBean;
import com.prironor.main.modulebase.entity.bean.PermissionBean;
import com.prironor.main.modulebase.entity.param.AddOrderErrorParam;

import java.util.List;

/**
 * @description 错签丢货新增
 */
public interface OrderErrorAddContract {

    interface View extends IBaseView {

        void showOrderInfo(OrderDetailsBean bean);

        void setOrderBarList(List<BaseChildOrderBean> barNoList);

        /**
         * addOrderError takes no arguments, so the presenter calls this to collect the form values
         * at submit time.
         */
        AddOrderErrorParam getAddOrderErrorParam();

        /**
         * Receives permission entries, which the screen uses as its selectable error types.
         */
        void setOrderErrorTypeData(List<PermissionBean> models);

    }

    interface Presenter extends IBasePresenter<View> {

        void selectOrderHdrByOrderNo(String orderNo);

        void selectOrderDtlByOrderNo(String orderNo);

        void addOrderError();

        void selectOrderErrorType(String empId);

    }

}
