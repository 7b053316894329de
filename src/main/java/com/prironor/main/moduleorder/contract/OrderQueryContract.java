package com.prironor.main.moduleorder.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleorder.entity.param.OrderListParam;

import java.util.List;

/**
 * MVP contract of the order query form.
 */
public interface OrderQueryContract {

    interface View extends IBaseView {
        OrderListParam getOrderListParam();

        void setViewBillDeptName(List<String> billDeptList);
    }

    interface Presenter extends IBasePresenter<View> {
        /** Checks the form's conditions and opens the list with them. */
        void checkOrderListParam();

        void getDeptNameByQry(String qry);
    }
}
