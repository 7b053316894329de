/*
 * Declares empty view and presenter roles for the dispatch-order query-condition screen, adding
 * nothing to the base interfaces.
 */
package com.prironor.tms.moduledispatchmanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;

/**
 * @description 调度单列表查询条件
 */
public interface TaskOrderListQueryContract {

    interface View extends IBaseView{

    }

    interface Presenter extends IBasePresenter<View>{

    }
}
