/*
 * Pairs a presenter that loads the dictionary for a type code chosen by the caller with a view
 * that fills its transfer spinner from the entries. Results come back through setSignTransferSpn,
 * not as a return value.
 */
package com.prironor.main.modulecustomersign.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;

import java.util.List;

/**
 * Contract of the sign query form.
 */
public interface CustomerSignQueryContract {

    interface Presenter extends IBasePresenter<View> {

        /**
         * 获取转运方式字典
         */
        void getForTransfer(String dictionaryTypeCode);
    }

    interface View extends IBaseView {

        void setSignTransferSpn(List<DictionaryBean> dictionaryBeanList);
    }
}
