/*
 * OkHttp interceptor that puts a fixed set of headers, collected once through its Builder, onto
 * each outgoing request before passing it on.
 */
package com.prironor.main.core.http.intercepter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公共请求头: adds the headers given to the builder to every request.
 */
public class BasicParamsInterceptor implements Interceptor {

    /**
     * Insertion-ordered; a key added twice keeps only its last value.
     */
    private final Map<String, String> headerParamsMap = new LinkedHashMap<>();

    private BasicParamsInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> entry : headerParamsMap.entrySet()) {
            // header() replaces any value the request already has under that name, so these fixed
            // values win over per-request ones.
            builder.header(entry.getKey(), entry.getValue());
        }
        return chain.proceed(builder.build());
    }

    public static class Builder {

        private final BasicParamsInterceptor interceptor = new BasicParamsInterceptor();

        public Builder addHeaderParam(String key, String value) {
            interceptor.headerParamsMap.put(key, value);
            return this;
        }

        public BasicParamsInterceptor build() {
            return interceptor;
        }
    }
}
