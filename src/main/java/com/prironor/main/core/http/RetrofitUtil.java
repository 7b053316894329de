/*
 * Builds Retrofit objects for the app from a shared static builder that uses Config.ip as its base
 * URL and an OkHttp client with header, auth, gzip and Chuck interceptors. changeApiBaseUrl and
 * changeConnectTime replace that builder, and init builds from whichever builder is current.
 * Callers must call init again after a change, because Retrofit objects built earlier keep their
 * old URL and client.
 */
package com.prironor.main.core.http;

import android.os.Build;

import com.readystatesoftware.chuck.ChuckInterceptor;
import com.prironor.main.core.BaseApplication;
import com.prironor.main.core.Config;
import com.prironor.main.core.http.intercepter.AddCookiesInterceptor;
import com.prironor.main.core.http.intercepter.BasicParamsInterceptor;
import com.prironor.main.core.http.intercepter.GzipRequestInterceptor;
import com.prironor.main.core.http.response.TmsGsonConverFactory;
import com.prironor.main.core.util.X;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit basic parameters
 */
public class RetrofitUtil {

    private static Retrofit retrofit;
    private static Retrofit.Builder builder;

    /**
     * 切换接口基础地址
     *
     * @param appUrl
     */
    public static void changeApiBaseUrl(String appUrl) {
        // Runs before Config.ip is overwritten, so moveServerAddresses receives both the old
        // address and the new one.
        BaseApplication.moveServerAddresses(Config.ip, appUrl);
        Config.ip = appUrl;
        // The new builder uses getClient(), so any connect timeout set by changeConnectTime goes
        // back to the 8-second default.
        builder = new Retrofit.Builder()
                .baseUrl(Config.ip)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(TmsGsonConverFactory.create())
                .client(getClient());
    }

    /**
     * 单例模式创建，双检索
     *
     * @return
     */
    public static Retrofit init() {
        if (retrofit == null) {
            synchronized (RetrofitUtil.class) {
                if (retrofit == null) {
                    // Reuses a builder that changeApiBaseUrl or changeConnectTime made before the
                    // first init, instead of discarding it.
                    builder = builder != null ? builder : new Retrofit.Builder()
                            .baseUrl(Config.ip)
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(TmsGsonConverFactory.create())
                            .client(getClient());
                    retrofit = builder.build();
                }
            }
        }
        // Builds a fresh Retrofit from the current builder on every call; the cached retrofit
        // field only gates the first-time builder setup.
        return builder.build();
    }

    /**
     * Keeps the current Config.ip and changes only the connect timeout; for example, 15 gives a
     * 15-second connect timeout with read and write still at 30 seconds.
     */
    public static void changeConnectTime(int connectTime) {
        builder = new Retrofit.Builder()
                .baseUrl(Config.ip)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(TmsGsonConverFactory.create())
                .client(getClient(connectTime));
    }

    /**
     * 实例化 OkHttpClient
     */
    private static OkHttpClient getClient() {
        return getClient(8);
    }

    private static OkHttpClient getClient(int connectTime) {
        BasicParamsInterceptor basicParamsInterceptor = new BasicParamsInterceptor.Builder()
                .addHeaderParam("terminal", "Android")
                .addHeaderParam("Content-Encoding", "gzip")
                .addHeaderParam("Transfer-Encoding", "chunked")
                .build();

        // Application interceptors run in the order added, so Chuck, added last, sees the headers
        // set by the three before it.
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.addInterceptor(basicParamsInterceptor);
        builder.addInterceptor(new AddCookiesInterceptor());
        //GZIP压缩
        builder.addInterceptor(new GzipRequestInterceptor());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ChuckInterceptor chuckInterceptor = new ChuckInterceptor(X.app());
            builder.addInterceptor(chuckInterceptor);
        }
        //设置超时
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.connectTimeout(connectTime, TimeUnit.SECONDS);

        return builder.build();
    }

}
