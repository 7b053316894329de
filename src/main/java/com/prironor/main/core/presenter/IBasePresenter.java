/*
 * Contract for binding a presenter to its view and releasing it later.
 */
package com.prironor.main.core.presenter;

/**
 * Presenter基类接口
 */
public interface IBasePresenter<T> {

    void attachView(T view);

    void detachView();
}
