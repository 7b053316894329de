/*
 * Defines the view and presenter pair for a volume report table. The view supplies a
 * DiscItemSumReportQueryParam and receives raw Gson JsonArray rows, an untyped message and a table
 * order index. The presenter exposes getReportData.
 */
package com.prironor.main.modulereport.contract;

import com.google.gson.JsonArray;
import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulereport.entity.param.DiscItemSumReportQueryParam;

public interface VolumeReportContract {
    interface View extends IBaseView{
        DiscItemSumReportQueryParam getBaseQueryParam();
        void endRefreshing();

        void showReportTableDates(JsonArray data, Object message, int reportTableOrder);
    }

    interface Presenter extends IBasePresenter<View>{
        void getReportData();
    }
}
