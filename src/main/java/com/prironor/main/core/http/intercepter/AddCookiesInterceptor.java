/*
 * Before each request is sent, puts an Authorization header from the stored "token" preference on
 * requests that lack one, and always appends a localDate header holding the current epoch
 * milliseconds.
 */
package com.prironor.main.core.http.intercepter;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.prironor.main.core.util.X;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 为请求添加 Authorization 和 localDate 请求头
 */
public class AddCookiesInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request.Builder builder = chain.request().newBuilder();
        // Building a throwaway request is how the header set by the caller or an earlier
        // interceptor is read; an existing Authorization is left untouched.
        String token = builder.build().header("Authorization");
        if (token == null) {
            final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(X.app());
            // With no stored token, the header is still added, with an empty value.
            token = sharedPreferences.getString("token", "");
            builder.addHeader("Authorization", token);
        }

        builder.addHeader("localDate", String.valueOf(System.currentTimeMillis()));
        return chain.proceed(builder.build());
    }
}
