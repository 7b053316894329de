package com.prironor.main.libbaidumap.api;

/**
 * Result of an asynchronous request: one onSuccess with the data, or onError with a message.
 */
public interface Callback<T> {

    void onSuccess(T data);

    void onError(String error);
}
