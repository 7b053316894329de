/*
 * Presenter for the dispatch confirmation screen. It hands the view's context, a scan manager and
 * a broadcast receiver to BaseScanPresenter, and keeps the view and context without making any
 * requests of its own.
 */
package com.prironor.main.moduledispatch.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.moduledispatch.contract.DispatchConfirmationContract;

public class DispatchConfirmationPresenter extends BaseScanPresenter<DispatchConfirmationContract.View>
        implements DispatchConfirmationContract.Presenter {

    private Context mContext;
    private DispatchConfirmationContract.View mView;

    public DispatchConfirmationPresenter(DispatchConfirmationContract.View view, ScanManager scanManager, BroadcastReceiver receiver) {
        super(view.getContext(), scanManager, receiver);
        mContext = view.getContext();
        mView = view;
    }
}
