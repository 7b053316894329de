package com.prironor.main.modulemain.presenter;

import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.modulemain.contract.SplashContract;

/**
 * 启动页: the version check that decides where the splash goes runs in UpdatePresenter.
 */
public class SplashPresenter extends BasePresenter<SplashContract.View> implements SplashContract.Presenter {

    public SplashPresenter(SplashContract.View view) {
        attachView(view);
    }
}
