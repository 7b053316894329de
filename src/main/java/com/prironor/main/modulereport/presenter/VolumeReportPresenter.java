/*
 * Runs one generic report query whose endpoint comes from the RequestManager configuration. The
 * view supplies a query parameter object, which is flattened to a map, and both the endpoint name
 * and the map go to the report service. The response passes through a thread-switching step and
 * then a result-conversion step before it reaches the observer. The observer hands the rows, the
 * summary info and the total to the view.
 */
package com.prironor.main.modulereport.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulereport.api.ReportService;
import com.prironor.main.modulereport.contract.VolumeReportContract;
import com.prironor.main.modulereport.entity.param.DiscItemSumReportQueryParam;
import com.prironor.main.modulereport.request.RequestManager;
import com.prironor.main.modulereport.utills.rxutills.ReportStringResponse;
import com.prironor.main.modulereport.utills.rxutills.RxReportObservableUtil;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * Description:报表查询 通用
 */
public class VolumeReportPresenter extends BasePresenter<VolumeReportContract.View> implements VolumeReportContract.Presenter {

    /**
     * Supplies the request configuration; getReportData reads the report endpoint from it on each
     * call.
     */
    private RequestManager mRequestManager;
    private Context mContext;
    private VolumeReportContract.View mView;

    public VolumeReportPresenter(VolumeReportContract.View baseView, RequestManager requestManager) {
        this.mView = baseView;
        mContext = mView.getContext();
        mRequestManager = requestManager;
    }

    @Override
    public void getReportData() {
        // Passed to the service as the first argument, and it selects which report the query hits.
        String MenuName = mRequestManager.getRequestConfig().getReportDataUrl();
        DiscItemSumReportQueryParam param = mView.getBaseQueryParam();
        //对象转map
        Map<String, Object> resMap;
        try {
            resMap = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询报表参数异常");
            // Unlike the other presenters here, a failed conversion is also shown to the user as a
            // toast. No dialog has been opened yet at this point.
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        Disposable disposable = RetrofitUtil.init()
                .create(ReportService.class)
                .getReportTableDate(MenuName, resMap)
                .compose(RxReportObservableUtil.rxSchedulerHelper())    //线程切换
                .compose(RxReportObservableUtil.handleResponseResult())  //结果转换
                .subscribeWith(new BaseObserver<ReportStringResponse>(mView) {
                    @Override
                    public void onNext(ReportStringResponse response) {
                        DialogUtil.dismissDialog();
                        mView.showReportTableDates(response.getRows(), response.getTotalInfo(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This exact Gson message is treated as an empty result: the user gets a
                        // no-data toast and the base observer's error handling is skipped. Any
                        // other error goes to super.onError. The dialog and the refreshing state
                        // are closed in both branches.
                        if ("Expected a com.google.gson.JsonObject but was com.google.gson.JsonNull".equals(e.getMessage())) {
                            ToastUtil.showToast("暂无数据！");
                        } else {
                            super.onError(e);
                        }
                        DialogUtil.dismissDialog();
                        mView.endRefreshing();
                    }
                });
        addSubscribe(disposable);
    }
}
