package com.prironor.tms.main.modulearbitrate.presenter;

import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.tms.main.modulearbitrate.contract.ArbitrateDutyDealContract;

import io.reactivex.disposables.Disposable;

/**
 * 仲裁责任处理 Presenter. Its view and subscriptions are open to the observers that chain its
 * requests (SelectArbitrateDutyObserver).
 */
public class ArbitrateDutyDealPresenter extends BasePresenter<ArbitrateDutyDealContract.View> {

    public ArbitrateDutyDealContract.View mView;

    public ArbitrateDutyDealPresenter(ArbitrateDutyDealContract.View view) {
        this.mView = view;
    }

    @Override
    public void addSubscribe(Disposable subscription) {
        super.addSubscribe(subscription);
    }
}
