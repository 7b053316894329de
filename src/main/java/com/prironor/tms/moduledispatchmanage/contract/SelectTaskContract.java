/*
 * Links a view and presenter for choosing dispatch orders. The presenter's query takes no
 * arguments, while the view provides filters through getQueryParam and receives the matching list
 * and its size.
 */
package com.prironor.tms.moduledispatchmanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.moduledispatchmanage.entity.TaskOrderListBean;
import com.prironor.tms.moduledispatchmanage.param.TaskOrderListQueryParam;

import java.util.List;

/**
 * @description 选择调度单
 */
public interface SelectTaskContract {

    interface View extends IBaseView {

        void showDispatchOrderList(List<TaskOrderListBean> taskOrderListBeanList, int listSize);

        TaskOrderListQueryParam getQueryParam();
    }

    interface Presenter extends IBasePresenter<View>{

        void queryDispatchOrderListByCondition();
    }
}
