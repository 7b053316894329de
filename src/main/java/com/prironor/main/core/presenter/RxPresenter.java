/*
 * Holds one view reference and a lazily created set of Rx subscriptions; detachView clears both,
 * so work still running is disposed along with the view.
 */
package com.prironor.main.core.presenter;

import com.prironor.main.core.ui.IBaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter that gets its view through attachView and drops its requests on detachView.
 */
public class RxPresenter<T extends IBaseView> implements IBasePresenter<T> {

    protected T mView;

    private CompositeDisposable mCompositeDisposable;

    protected void addSubscribe(Disposable subscription) {
        if (mCompositeDisposable == null) {
            // Created on first use; clear() leaves it usable, so subscriptions added after a
            // detach are still tracked.
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }

    protected void unSubscribe() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        unSubscribe();
    }
}
