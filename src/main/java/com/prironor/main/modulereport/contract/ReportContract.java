package com.prironor.main.modulereport.contract;

import com.google.gson.JsonArray;
import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;

/**
 * MVP contract for a report table: the header first, then pages of rows.
 */
public interface ReportContract {
    interface View extends IBaseView {
        void showDialog();

        void showReportTableDates(JsonArray jsonArray, Object jsonTotalObject, int total);

        /**
         * jsonTitle is the header (a JSON array of ReportTitle).
         */
        void getReportTitleSuccess(String jsonTitle);

        BaseQueryParam getBaseQueryParam();

        void setHaveTitle(boolean haveTitle);

        void endRefreshing();
    }

    interface Presenter extends IBasePresenter<View> {
        void getReportTitle();

        void getReportData();
    }
}
