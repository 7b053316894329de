/*
 * Contract of the report menu tab: the presenter loads the report list and hands it to the view.
 */
package com.prironor.main.modulereport.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulereport.entity.bean.ReportMenuBean;

import java.util.List;

/**
 * MVP contract for the report menu tab.
 */
public interface ReportFragmentContract {
    interface View extends IBaseView {
        void showReportNameList(List<ReportMenuBean> reportMenuBeans);
    }

    interface Presenter extends IBasePresenter<View> {
        /**
         * The result comes back through View.showReportNameList.
         */
        void getReportList();
    }
}
