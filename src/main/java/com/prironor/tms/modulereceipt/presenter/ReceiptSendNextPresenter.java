/*
 * Submits the outgoing receipt-transfer form that the view builds. createTransferReceipt4Pda reads
 * the parameter object from the view and converts it to a map. It then shows a progress dialog and
 * posts the map through ReceiptService. On success it closes the dialog and tells the view; on
 * failure it only closes the dialog. The view supplies both the Context used for dialogs and the
 * data, so it must be ready before the call.
 */
package com.prironor.tms.modulereceipt.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.tms.modulereceipt.apis.ReceiptService;
import com.prironor.tms.modulereceipt.contract.ReceiptSendNextContract;
import com.prironor.tms.modulereceipt.entity.param.ReceiptSendParam;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * @描述 下一步 PDA专线回单路由-发出
 */
public class ReceiptSendNextPresenter extends BasePresenter<ReceiptSendNextContract.View> implements ReceiptSendNextContract.Presenter {

    private Context mContext;
    private ReceiptSendNextContract.View mView;

    public ReceiptSendNextPresenter(ReceiptSendNextContract.View view) {
        mView = view;
        mContext = mView.getContext();
    }

    @Override
    public void createTransferReceipt4Pda() {

        // The parameter object is read fresh on each call, so it reflects whatever the user has
        // entered at that moment.
        ReceiptSendParam param = mView.getReceiptSendParam();
        Map paramMap;
        // If the object-to-map conversion throws, the method returns before the dialog is created,
        // so no progress dialog is left open; the error is only printed.
        try {
            paramMap = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Each later path closes this dialog: onNext before notifying the view and onError after
        // the base handling.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在操作...");
        addSubscribe((Disposable) RetrofitUtil
                .init()
                .create(ReceiptService.class)
                .createTransferReceipt4Pda(paramMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> result) {
                        DialogUtil.dismissDialog();
                        mView.receiptSendSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs the base observer's error handling first; without the
                        // dismiss that follows, the progress dialog would stay on screen after a
                        // failed request.
                        super.onError(e);
                        DialogUtil.dismissDialog();
                    }
                }));

    }

}
