/*
 * Maps any error from the request chain to a ResponeThrowable with a numeric code and a display
 * message. Server rejections keep the server's code and text, HTTP failures keep their status, and
 * parsing, connection and timeout errors get 1001, 1002 and 1003; anything else gets 1000. An
 * error already mapped passes through unchanged.
 */
package com.prironor.main.core.http.exception;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 异常处理: turns a request error into a readable message.
 */
public class ExceptionHandle {

    public static ResponeThrowable handleException(Throwable e) {
        ResponeThrowable ex;
        // Checked first so an error mapped earlier in the chain keeps its code and message.
        if (e instanceof ResponeThrowable) {
            ex = (ResponeThrowable) e;
        } else if (e instanceof ServerException) {
            ex = new ResponeThrowable(e, ((ServerException) e).code);
            ex.message = e.getMessage();
        } else if (e instanceof HttpException) {
            // For example, a 404 reply gives code 404 and the message 网络错误(404).
            ex = new ResponeThrowable(e, ((HttpException) e).code());
            ex.message = "网络错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException) {
            ex = new ResponeThrowable(e, 1001);
            ex.message = "解析错误";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ex = new ResponeThrowable(e, 1002);
            ex.message = "连接失败，请检查网络或服务器地址";
        } else if (e instanceof SocketTimeoutException) {
            ex = new ResponeThrowable(e, 1003);
            ex.message = "连接超时";
        } else {
            ex = new ResponeThrowable(e, 1000);
            // Falls back to a fixed text so the message is never null here.
            ex.message = e.getMessage() == null ? "未知错误" : e.getMessage();
        }
        return ex;
    }

    /**
     * 解析后的异常
     */
    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }

        @Override
        public String getMessage() {
            // Returns the assigned message, not the wrapped cause's, so it stays null until a
            // caller sets it.
            return message;
        }
    }

    /**
     * 服务器返回的错误 (code other than success)
     */
    public static class ServerException extends RuntimeException {
        public int code;

        public ServerException(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
