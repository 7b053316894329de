/*
 * Presenter for an order query screen that adds nothing beyond what it inherits from
 * BaseScanPresenter. The base class receives the view's context, the scan manager and the receiver
 * for scan results.
 */
package com.prironor.tms.main.modulejumeng.order.presenter;

import android.content.BroadcastReceiver;

import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.tms.main.modulejumeng.order.contract.BeeOrderManageQueryContract;

public class BeeOrderManageQueryPresenter extends BaseScanPresenter<BeeOrderManageQueryContract.View> implements BeeOrderManageQueryContract.Presenter {

    private BeeOrderManageQueryContract.View mView;

    public BeeOrderManageQueryPresenter(BeeOrderManageQueryContract.View mView, ScanManager scanManager, BroadcastReceiver receiver) {
        // The view must not be null, because its context is read while the arguments to the super
        // call are evaluated.
        super(mView.getContext(), scanManager, receiver);
        this.mView = mView;
    }
}
