/*
 * Base for fragments that own a presenter and load data when shown. onViewCreated builds the
 * presenter, attaches this fragment as its view, sets up views and events, then sets isLoad.
 * loadFragment runs when the fragment resumes while visible, or becomes visible once its views
 * exist and it is resumed; onDestroyView undoes the setup and disposes the fragment's own
 * subscriptions.
 */
package com.prironor.main.core.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.prironor.main.core.presenter.IBasePresenter;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Fragment基类: once its view exists it sets up the presenter, views and events; loadFragment
 * runs each time the fragment is shown to the user.
 */
public abstract class BaseFragment<T extends IBasePresenter> extends Fragment implements IBaseView {

    public T mPresenter;

    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * mIsVisibility: the fragment is shown to the user; isLoad: its views are set up.
     */
    protected boolean mIsVisibility;
    protected boolean isLoad;

    protected abstract void initPresenter();

    protected abstract boolean initView(View view);

    protected abstract void initEventAndData();

    protected abstract void loadFragment();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initPresenter is expected to assign mPresenter; when it stays null no view is attached
        // or later detached.
        initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initView(view);
        initEventAndData();
        isLoad = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibility = isVisibleToUser;
        // Both checks keep loadFragment from running before the views exist, e.g. when the hint
        // arrives before onViewCreated; onResume then runs it instead.
        if (isVisibleToUser && isLoad && isResumed()) {
            loadFragment();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsVisibility = getUserVisibleHint();
        if (mIsVisibility) {
            loadFragment();
        }
    }

    @Override
    public void onDestroyView() {
        isLoad = false;
        compositeDisposable.clear();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void finishThis() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
