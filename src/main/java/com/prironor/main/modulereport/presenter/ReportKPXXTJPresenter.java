/*
 * Loads one report's header and rows for a ReportContract.View, taking the header query from the
 * config the RequestManager holds and the row query from the view. Header text from
 * getReportKptjTitle goes to the view as it arrives. Row replies are code-checked here, then their
 * rows and totals text are parsed into Gson trees before being shown. Each call opens a progress
 * dialog only after its map is built, closes it on success or on error, and registers its
 * subscription with addSubscribe.
 */
package com.prironor.main.modulereport.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.exception.ExceptionHandle;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulereport.api.ReportService;
import com.prironor.main.modulereport.contract.ReportContract;
import com.prironor.main.modulereport.request.RequestManager;
import com.prironor.main.modulereport.utills.rxutills.ReportJsonResponse;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 开票信息统计: its header comes from its own endpoint, and header and rows come as JSON text.
 */
public class ReportKPXXTJPresenter extends BasePresenter<ReportContract.View> implements ReportContract.Presenter {

    private ReportContract.View mView;
    /**
     * Taken from the view once, at construction; both progress dialogs open on it.
     */
    private Context mContext;
    /**
     * The report's config is fetched from it on every call rather than kept here.
     */
    private RequestManager mRequestManager;

    public ReportKPXXTJPresenter(ReportContract.View view, RequestManager requestManager) {
        this.mView = view;
        this.mContext = view.getContext();
        this.mRequestManager = requestManager;
    }

    @Override
    public void getReportTitle() {
        Map<String, Object> resMap;
        try {
            resMap = ConvertMapUtils.objectToMap(mRequestManager.getRequestConfig().getTitleParam());
        } catch (Exception e) {
            // A failed conversion is sent to the crash reporter and shown as a toast, then the
            // method returns without making a request.
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询表头参数异常");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在加载表头...");
        // The header reply carries the header as a string in rows, which is passed to the view
        // unchanged.
        Disposable disposable = RetrofitUtil.init()
                .create(ReportService.class)
                .getReportKptjTitle(resMap)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        DialogUtil.dismissDialog();
                        mView.getReportTitleSuccess(response.getRows());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so the base observer's own error handling still
                        // happens; after that the view learns there is no header.
                        super.onError(e);
                        DialogUtil.dismissDialog();
                        mView.setHaveTitle(false);
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void getReportData() {
        Map<String, Object> resMap;
        try {
            // The view's query is read at call time, so its current filters and page are what is
            // sent.
            resMap = ConvertMapUtils.objectToMap(mView.getBaseQueryParam());
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询报表参数异常");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        // A reply whose code is not BaseResponse.SUCCESS becomes a ServerException with the
        // server's code and message, so it reaches onError instead of onNext. This check runs
        // before rxSchedulerHelper in the chain.
        Disposable disposable = RetrofitUtil.init()
                .create(ReportService.class)
                .getReportKptjTableDate(mRequestManager.getRequestConfig().getReportDataUrl(), resMap)
                .flatMap(response -> response.getCode() == BaseResponse.SUCCESS
                        ? Observable.just(response)
                        : Observable.<ReportJsonResponse>error(new ExceptionHandle.ServerException(response.getCode(), response.getMsg())))
                .compose(RxObservableUtil.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<ReportJsonResponse>(mView) {
                    @Override
                    public void onNext(ReportJsonResponse response) {
                        DialogUtil.dismissDialog();
                        // Null or empty rows text gives a null array without parsing; any other
                        // text is parsed and read as a JSON array.
                        JsonArray rows = TextUtils.isEmpty(response.getRows()) ? null
                                : JsonParser.parseString(response.getRows()).getAsJsonArray();
                        JsonElement totalInfo = TextUtils.isEmpty(response.getTotalInfo()) ? null
                                : JsonParser.parseString(response.getTotalInfo());
                        // Totals reach the view only as a JSON object. For example, text such as
                        // [] parses to an array and is passed as null, the same as empty text.
                        mView.showReportTableDates(rows, totalInfo != null && totalInfo.isJsonObject() ? totalInfo : null, response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissDialog();
                        // On failure the view only stops refreshing, and no rows are shown.
                        mView.endRefreshing();
                    }
                });
        addSubscribe(disposable);
    }
}
