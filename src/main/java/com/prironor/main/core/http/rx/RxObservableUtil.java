package com.prironor.main.core.http.rx;

import com.prironor.main.core.http.exception.ExceptionHandle;
import com.prironor.main.core.http.response.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx工具: schedulers for requests and the check of the server's reply code.
 */
public class RxObservableUtil {

    /**
     * 请求在io线程，结果回到主线程
     */
    public static <T> ObservableTransformer<T, T> rxSchedulerHelper() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same threads as rxSchedulerHelper, for the requests made while signing in.
     */
    public static <T> ObservableTransformer<T, T> rxSchedulerHSign() {
        return rxSchedulerHelper();
    }

    /**
     * 处理返回结果: a reply whose code is not success becomes an error carrying its msg.
     */
    public static <T> ObservableTransformer<BaseResponse<T>, BaseResponse<T>> handleResponseResult() {
        return upstream -> upstream.flatMap(response -> response.getCode() == BaseResponse.SUCCESS
                ? Observable.just(response)
                : Observable.<BaseResponse<T>>error(new ExceptionHandle.ServerException(response.getCode(), response.getMsg())));
    }

    /**
     * rxSchedulerHelper and handleResponseResult together.
     */
    public static <T> ObservableTransformer<BaseResponse<T>, BaseResponse<T>> rxHttp() {
        return upstream -> upstream.compose(RxObservableUtil.<T>handleResponseResult())
                .compose(rxSchedulerHelper());
    }

    /**
     * Checks the reply and hands on its rows.
     */
    public static <T> ObservableTransformer<BaseResponse<T>, T> handleResult() {
        return upstream -> upstream.compose(RxObservableUtil.<T>handleResponseResult())
                .map(BaseResponse::getRows);
    }

    /**
     * Checks the reply and hands it on as a plain object (its rows may be empty).
     */
    public static ObservableTransformer<BaseResponse<Object>, Object> handleObjectResult() {
        return upstream -> upstream.compose(RxObservableUtil.<Object>handleResponseResult())
                .map(response -> (Object) response);
    }
}
