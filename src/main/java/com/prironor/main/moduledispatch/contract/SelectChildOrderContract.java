/*
 * Pairs a view and presenter for picking orders waiting for dispatch. The presenter's query takes
 * no arguments while the view supplies a WaitDispatchListParam, and the result list arrives
 * without a total count.
 */
package com.prironor.main.moduledispatch.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduledispatch.entity.bean.WaitDispatchListBean;
import com.prironor.main.moduledispatch.entity.param.WaitDispatchListParam;

import java.util.List;

public interface SelectChildOrderContract {

    interface View extends IBaseView {
        void showWaitDispatchListData(List<WaitDispatchListBean> dataAll);
        WaitDispatchListParam getWaitDispatchListParam();
    }

    interface Presenter extends IBasePresenter<View> {
        void getWaitDispatchListData();
    }
}
