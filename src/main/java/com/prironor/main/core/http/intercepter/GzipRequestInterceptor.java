/*
 * OkHttp interceptor that gzips request bodies on the way out, but only for requests that have a
 * body and whose Content-Encoding header is exactly gzip; others pass through untouched. The
 * caller sets the header; this class only compresses the bytes to match it.
 */
package com.prironor.main.core.http.intercepter;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

/**
 * GZIP压缩: compresses the body of a request that declares Content-Encoding gzip.
 */
public class GzipRequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        if (originalRequest.body() == null || !"gzip".equals(originalRequest.header("Content-Encoding"))) {
            return chain.proceed(originalRequest);
        }
        Request compressedRequest = originalRequest.newBuilder()
                .method(originalRequest.method(), gzip(originalRequest.body()))
                .build();
        return chain.proceed(compressedRequest);
    }

    private RequestBody gzip(final RequestBody body) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                // 压缩后的长度未知
                return -1;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Wraps the outgoing sink so the original body's bytes are compressed as they are
                // written.
                BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                body.writeTo(gzipSink);
                // Closing writes the remaining compressed data and the gzip trailer; without it
                // the stream sent is incomplete.
                gzipSink.close();
            }
        };
    }
}
