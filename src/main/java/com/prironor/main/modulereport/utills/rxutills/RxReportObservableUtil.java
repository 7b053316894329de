package com.prironor.main.modulereport.utills.rxutills;

import com.prironor.main.core.http.exception.ExceptionHandle;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.RxObservableUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Rx helpers for report data replies, which are not BaseResponse.
 */
public class RxReportObservableUtil {

    public static <T> ObservableTransformer<T, T> rxSchedulerHelper() {
        return RxObservableUtil.rxSchedulerHelper();
    }

    /**
     * A reply whose code is not success becomes an error carrying its msg.
     */
    public static ObservableTransformer<ReportStringResponse, ReportStringResponse> handleResponseResult() {
        return upstream -> upstream.flatMap(response -> response.getCode() == BaseResponse.SUCCESS
                ? Observable.just(response)
                : Observable.<ReportStringResponse>error(new ExceptionHandle.ServerException(response.getCode(), response.getMsg())));
    }
}
