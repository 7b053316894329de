/*
 * Pairs a presenter that requests the exception sign types with a view that receives them as
 * dictionary entries. The request returns nothing itself; the result arrives through
 * showExceptionTypeData.
 */
package com.prironor.main.modulecustomersign.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;

import java.util.List;

/**
 * Contract of the exception sign / picture upload screen.
 */
public interface CustomerSignExceptionContract {

    interface Presenter extends IBasePresenter<View> {

        /**
         * 获取问题签收类型
         */
        void getExceptionTypeData();
    }

    interface View extends IBaseView {

        void showExceptionTypeData(List<DictionaryBean> data);
    }
}
