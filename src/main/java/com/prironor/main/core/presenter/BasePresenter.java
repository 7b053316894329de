package com.prironor.main.core.presenter;

import com.prironor.main.core.ui.IBaseView;

/**
 * Presenter基类: subclasses keep the view they are built with; requests added through
 * addSubscribe are disposed when the view detaches.
 */
public class BasePresenter<T extends IBaseView> extends RxPresenter<T> {

    /**
     * Log tag: the presenter's class name.
     */
    protected final String TAG = getClass().getSimpleName();
}
