/*
 * Presenter for the task order query screen; it hands the view's context, a ScanManager and a
 * BroadcastReceiver to BaseScanPresenter and keeps the view and context itself, adding no methods
 * of its own.
 */
package com.prironor.tms.moduledispatchmanage.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.tms.moduledispatchmanage.contract.TaskOrderListQueryContract;

public class TaskOrderListQueryPresenter extends BaseScanPresenter<TaskOrderListQueryContract.View>
implements TaskOrderListQueryContract.Presenter {
    private Context mContext;
    private TaskOrderListQueryContract.View mView;

    public TaskOrderListQueryPresenter(TaskOrderListQueryContract.View view, ScanManager scanManager,
                                       BroadcastReceiver broadcastReceiver) {
        // The context has to come straight from the view here because super must be called before
        // the fields below are assigned.
        super(view.getContext(), scanManager, broadcastReceiver);
        this.mView = view;
        this.mContext = view.getContext();
    }
}
