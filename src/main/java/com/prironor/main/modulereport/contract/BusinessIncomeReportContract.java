/*
 * Defines the view and presenter pair for the business income report list. The view supplies its
 * filter through getVolumeStatisticsParam and receives IncomeReport rows with a separate total
 * count. The presenter exposes one load call, selectBusinessIncomeReportDetails.
 */
package com.prironor.main.modulereport.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulereport.entity.bean.IncomeReport;
import com.prironor.main.modulereport.entity.param.VolumeStatisticsParam;

import java.util.List;

public interface BusinessIncomeReportContract {
    interface View extends IBaseView {
        void showLineLoadList(List<IncomeReport> list, int total);

        VolumeStatisticsParam getVolumeStatisticsParam();

        /**
         * Ends the pull-down or load-more state when the list request fails.
         */
        void endRefreshing();
    }

    interface Presenter extends IBasePresenter<View> {
        void selectBusinessIncomeReportDetails();
    }
}
