/*
 * Loads the detailed business-income rows for the view. The presenter reads the query parameter
 * object from the view, tags it with a fixed module value, flattens it to a map and sends it
 * through the report service. The progress dialog is shown only after the map conversion succeeds,
 * and both request outcomes, onNext and onError, close it again. Results go back to the view as a
 * row list plus a total, and the subscription is handed to the base class through addSubscribe.
 */
package com.prironor.main.modulereport.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.modulereport.api.ReportService;
import com.prironor.main.modulereport.contract.BusinessIncomeReportContract;
import com.prironor.main.modulereport.entity.bean.IncomeReport;
import com.prironor.main.modulereport.entity.param.VolumeStatisticsParam;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class BusinessIncomeReportPresenter extends BasePresenter<BusinessIncomeReportContract.View> implements BusinessIncomeReportContract.Presenter {

    private BusinessIncomeReportContract.View mView;
    /**
     * Taken from the view once, at construction, because the progress dialog needs a context.
     */
    private Context mContext;

    public BusinessIncomeReportPresenter(BusinessIncomeReportContract.View view) {
        mView = view;
        mContext = mView.getContext();
    }

    @Override
    public void selectBusinessIncomeReportDetails() {
        VolumeStatisticsParam volumeStatisticsParam = mView.getVolumeStatisticsParam();
        // Set before conversion so that the module value is already on the object when it is
        // flattened into the request map.
        volumeStatisticsParam.setModule("businessIncomReport");
        Map<String, Object> resMap;
        try {
            resMap = ConvertMapUtils.objectToMap(volumeStatisticsParam);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            // Returning here, before the dialog is created, means a conversion failure leaves no
            // dialog to dismiss. The error goes only to the log and the crash report, and the view
            // gets no callback.
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "数据加载中...");
        Disposable disposable = RetrofitUtil.init().create(ReportService.class)
                .selectBusinessIncomReportDetails(resMap)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<IncomeReport>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<IncomeReport>> baseResponse) {
                        DialogUtil.dismissDialog();
                        // When rows are null the list is not updated, but the dialog is still
                        // closed and the loading state is ended.
                        if (baseResponse.getRows() != null) {
                            mView.showLineLoadList(baseResponse.getRows(), baseResponse.getTotal());
                        } else {
                            mView.endRefreshing();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer handles the error first, and then the dialog and the
                        // loading state are closed.
                        super.onError(e);
                        DialogUtil.dismissDialog();
                        mView.endRefreshing();
                    }
                });
        addSubscribe(disposable);
    }
}
