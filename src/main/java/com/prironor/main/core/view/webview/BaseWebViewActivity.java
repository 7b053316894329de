/*
 * Activity base that sets up the layout's WebView when setContentView runs: it turns on JavaScript
 * and DOM storage, attaches the subclass's bridge object, and handles certificate errors by asking
 * loadSshError. Subclasses then drive the page through loadUrl, reload and the cache helpers.
 * These helpers use mWebView, which is set only in setContentView, so they must be called after
 * it. Back presses walk the page history before leaving the screen, and the WebView is destroyed
 * with the activity.
 */
package com.prironor.main.core.view.webview;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prironor.main.core.ui.BaseActivity;

/**
 * 网页基类: the layout's web view runs the page with JavaScript, and the page reaches the app
 * through the object initJs2NativeInterface returns (as window.android).
 */
public abstract class BaseWebViewActivity extends BaseActivity {

    /**
     * Null until setContentView runs.
     */
    protected WebView mWebView;

    protected abstract int getWebViewId();

    protected abstract Object initJs2NativeInterface();

    /**
     * Whether a page with a certificate error still loads.
     */
    public boolean loadSshError() {
        // Returning false cancels the page load on any certificate error.
        return false;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // getWebViewId must name a WebView in the layout just set.
        mWebView = findViewById(getWebViewId());
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        Object js2Native = initJs2NativeInterface();
        // A null bridge means no window.android object is added.
        if (js2Native != null) {
            mWebView.addJavascriptInterface(js2Native, "android");
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // proceed loads the page despite the error; cancel stops it.
                if (loadSshError()) {
                    handler.proceed();
                } else {
                    handler.cancel();
                }
            }
        });
    }

    @Override
    protected void initEvent() {
    }

    protected void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    protected void reload() {
        mWebView.reload();
    }

    protected void setCacheMode(int mode) {
        mWebView.getSettings().setCacheMode(mode);
    }

    /**
     * Drops the web view's cached pages and resources.
     */
    protected void clearWebViewCache() {
        mWebView.clearCache(true);
    }

    /**
     * Deletes the app's own web cache folder (Config.APP_CACHE_DIRNAME under the files folder).
     */
    protected void clearWebViewLocalCache() {
        // The folder name is appended straight onto the files path, with no separator added here.
        deleteFiles(new java.io.File(getFilesDir().getAbsolutePath() + com.prironor.main.core.Config.APP_CACHE_DIRNAME));
    }

    /**
     * Deletes depth-first, because a folder can only be removed once it is empty; listFiles gives
     * null for a plain file or a missing path, so then only the file itself is deleted.
     */
    private static void deleteFiles(java.io.File file) {
        java.io.File[] children = file.listFiles();
        if (children != null) {
            for (java.io.File child : children) {
                deleteFiles(child);
            }
        }
        file.delete();
    }

    @Override
    public void onBackPressed() {
        // Each back press goes one page back until the history is used up, then leaves the screen.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Destroyed before super.onDestroy to release the WebView with the activity.
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
