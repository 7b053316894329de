/*
 * The presenter for the unpaid batch query screen has no logic of its own. It passes the view's
 * context, the scan manager and the scan receiver to BaseScanPresenter, and the activity calls
 * that class's startScan, endScan and onKeyDown.
 */
package com.example.moudleaddpayment.cashtobank.unpaidquery;

import android.content.BroadcastReceiver;

import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.scan.ScanManager;

public class UnpaidBatchQueryPresenter extends BaseScanPresenter<UnpaidBatchQueryContract.View> implements UnpaidBatchQueryContract.Presenter {
    /**
     * View attached to this presenter
     */
    private UnpaidBatchQueryContract.View mView;

    public UnpaidBatchQueryPresenter(UnpaidBatchQueryContract.View view,
                                     ScanManager scanManager,
                                     BroadcastReceiver scanFinishReceiver) {
        super(view.getContext(), scanManager, scanFinishReceiver);
        // This keeps its own typed view reference; no method here reads it yet.
        this.mView = view;
    }


}
