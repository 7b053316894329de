/*
 * Loads a report's header and rows for a ReportContract.View, using the config the RequestManager
 * holds and the query the view holds. getReportTitle passes the header to the view as text.
 * getReportData posts the view's query and passes rows, totals and count on as the response holds
 * them. isDetail is fixed at construction and decides which module list id and which URL are used.
 * Each call shows a progress dialog only after its map is built, closes it on success or on error,
 * and registers its subscription with addSubscribe.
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
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulereport.api.ReportService;
import com.prironor.main.modulereport.contract.ReportContract;
import com.prironor.main.modulereport.entity.bean.ReportTitle;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.request.RequestManager;
import com.prironor.main.modulereport.utills.rxutills.ReportStringResponse;
import com.prironor.main.modulereport.utills.rxutills.RxReportObservableUtil;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

/**
 * 报表查询 通用: the header (column define) of the report, then its data, both as the report's
 * request config says.
 */
public class ReportPresenter extends BasePresenter<ReportContract.View> implements ReportContract.Presenter {

    private ReportContract.View mView;
    private Context mContext;
    private RequestManager mRequestManager;
    /**
     * True for a report's detail: its header is the detail module list and its data the detail
     * URL.
     */
    private boolean isDetail;

    /**
     * Builds the main-report presenter, with isDetail false.
     */
    public ReportPresenter(ReportContract.View view, RequestManager requestManager) {
        this(view, requestManager, false);
    }

    public ReportPresenter(ReportContract.View view, RequestManager requestManager, boolean isDetail) {
        this.mView = view;
        this.mContext = view.getContext();
        this.mRequestManager = requestManager;
        this.isDetail = isDetail;
    }

    @Override
    public void getReportTitle() {
        Map<String, Object> resMap;
        try {
            BaseQueryParam titleParam = mRequestManager.getRequestConfig().getTitleParam();
            if (isDetail) {
                // Writes the detail id onto the object that getTitleParam returned. The configs
                // shown build a new object on each call, so this does not carry into a later
                // main-report request.
                titleParam.setModuleListId(mRequestManager.getRequestConfig().getDetailModuleListId());
            }
            resMap = ConvertMapUtils.objectToMap(titleParam);
        } catch (Exception e) {
            // A failed conversion is sent to the crash reporter and shown as a toast, then the
            // method returns without making a request.
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询表头参数异常");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在加载表头...");
        Disposable disposable = RetrofitUtil.init()
                .create(ReportService.class)
                .getReportTitle(resMap)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<ReportTitle>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ReportTitle>> response) {
                        DialogUtil.dismissDialog();
                        // ReportTitle rows are turned back into text with GsonUtil.GsonString,
                        // since the view takes the header as a string, which is also how
                        // ReportKPXXTJPresenter passes it.
                        mView.getReportTitleSuccess(GsonUtil.GsonString(response.getRows()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first; after that the view is told the header is
                        // missing.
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
            // Read from the view at call time, so its current filters and page are what is sent.
            resMap = ConvertMapUtils.objectToMap(mView.getBaseQueryParam());
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询报表参数异常");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        // isDetail picks the config's detail URL or its data URL. Here scheduling is composed
        // before handleResponseResult, whereas ReportKPXXTJPresenter checks the code before its
        // schedulers.
        Disposable disposable = RetrofitUtil.init()
                .create(ReportService.class)
                .getReportTableDate(isDetail ? mRequestManager.getRequestConfig().getReportDetailUrl()
                        : mRequestManager.getRequestConfig().getReportDataUrl(), resMap)
                .compose(RxReportObservableUtil.rxSchedulerHelper())
                .compose(RxReportObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<ReportStringResponse>(mView) {
                    @Override
                    public void onNext(ReportStringResponse response) {
                        DialogUtil.dismissDialog();
                        // Rows, totals and count are passed on unparsed, unlike in
                        // ReportKPXXTJPresenter.
                        mView.showReportTableDates(response.getRows(), response.getTotalInfo(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissDialog();
                        // On failure the view only stops refreshing.
                        mView.endRefreshing();
                    }
                });
        addSubscribe(disposable);
    }
}
