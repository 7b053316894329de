/*
 * Receives the message text when downloading the update APK fails.
 */
package com.prironor.main.core.util.apk;

/**
 * 安装包下载回调
 */
public interface Callback {

    void onError(String s);
}
