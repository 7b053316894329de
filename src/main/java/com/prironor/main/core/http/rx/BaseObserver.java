/*
 * Base RxJava observer for network calls, tied to a page view. On error it dismisses the shared
 * dialog, turns the throwable into a readable message through ExceptionHandle, and toasts that
 * message. Subclasses supply onNext; completion does nothing.
 */
package com.prironor.main.core.http.rx;

import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.exception.ExceptionHandle;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.core.util.log.ToastUtil;

import io.reactivex.observers.ResourceObserver;

/**
 * Subscriber基类
 *
 * @param <T>
 */
public abstract class BaseObserver<T> extends ResourceObserver<T> {

    /**
     * 可以是Activity 等 View
     */
    private IBaseView mView;

    /**
     * @param view 页面View
     */
    public BaseObserver(IBaseView view) {
        this.mView = view;
    }

    /**
     * 订阅开始时调用
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 处理异常
     *
     * @param throwable
     */
    @Override
    public void onError(Throwable throwable) {
        // Dismissing first closes any loading dialog even if parsing the exception fails.
        throwable.printStackTrace();
        DialogUtil.dismissDialog();
        //接受到异常，解析异常
        ExceptionHandle.ResponeThrowable e = ExceptionHandle.handleException(throwable);
        // The parsed message becomes the new throwable's message, with the original kept as its
        // cause, and false routes it to the toast path.
        onError(new Throwable(e.message, throwable), false);
    }

    /**
     * 处理解析后的异常
     *
     * @param throwable
     */
    public void onError(Throwable throwable, boolean isShowDefaultDialog) {
        if (isShowDefaultDialog) {
            //接受到异常，解析异常
            ExceptionHandle.ResponeThrowable e = ExceptionHandle.handleException(throwable);
            new Throwable(e.message, throwable);
        } else {
            if (!isShowDefaultDialog && throwable != null) {
                onFileException(throwable);
            }
        }
    }

    /**
     * 提示异常信息
     *
     * @param throwable
     */
    private void onFileException(Throwable throwable) {
        // The toast appears only when a view was given and the message is non-empty, so
        // constructing with a null view silences every error.
        if (mView == null || throwable == null || TextUtils.isEmpty(throwable.getMessage()))
            return;
        ToastUtil.showToast(throwable.getMessage());
    }

    /**
     * 完成
     */
    @Override
    public void onComplete() {
    }

}
