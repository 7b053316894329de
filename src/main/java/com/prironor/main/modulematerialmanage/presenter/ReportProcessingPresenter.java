/*
 * Presenter for the report-processing screen that only keeps a reference to its view; it defines
 * no requests of its own.
 */
package com.prironor.main.modulematerialmanage.presenter;

import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.modulematerialmanage.contract.ReportProcessingContract;

public class ReportProcessingPresenter extends BasePresenter<ReportProcessingContract.View> implements ReportProcessingContract.Presenter {

    private ReportProcessingContract.View mView;

    public ReportProcessingPresenter(ReportProcessingContract.View view) {
        this.mView = view;
    }
}
