/*
 * Submits a cash-to-bank transfer. It pulls the current form values from the view, converts them
 * to a field map, posts it through PaymentService and shows a progress dialog meanwhile. A
 * successful response dismisses the dialog, shows any server message, prints a payment slip for
 * the returned batch id when rows are present, and tells the view to finish.
 */
package com.example.moudleaddpayment.cashtobank.next;

import android.content.Context;
import android.text.TextUtils;

import com.example.moudleaddpayment.api.PaymentService;
import com.example.moudleaddpayment.cashtobank.bean.TransferInfoBean;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleprint.PrintManager;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class TransferInfoPresenter extends BasePresenter<TransferInfoContract.View> implements TransferInfoContract.Presenter {

    private Context mContext;
    private TransferInfoContract.View mView;

    public TransferInfoPresenter(TransferInfoContract.View view) {
        mView = view;
        mContext = mView.getContext();
    }

    /**
     * 转账支付
     */
    @Override
    public void cashToBank() {
        // If the object-to-map conversion throws, the error is only printed and this empty map is
        // posted instead.
        Map<String, Object> param = new HashMap<>();
        try {
            param = ConvertMapUtils.objectToMap(mView.getCashToBankParam());
        } catch (Exception e) {
            e.printStackTrace();
        }

        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在操作中...");

        Disposable disposable = RetrofitUtil.init().create(PaymentService.class)
                .cashToBank(param)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<TransferInfoBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<TransferInfoBean> response) {
                        DialogUtil.dismissDialog();
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtil.showToast(response.getMsg());
                        }
                        // The print step is skipped when the response has no rows, but the view
                        // still finishes.
                        if (response.getRows() != null) {
                            PrintManager printManager = new PrintManager();
                            printManager.printPayment(response.getRows().getBatchId());
                        }
                        TransferInfoPresenter.this.mView.cashToBankSuc();
                    }
                });
        // The subscription is handed to the base presenter rather than discarded.
        addSubscribe(disposable);
    }
}
