/*
 * Runs the order query for the cash-to-bank list screen on top of a scan-aware base presenter. It
 * receives the view, the shared ScanManager and the scan receiver from the activity.
 * selectAmountCodAuditList4lzToBank turns the view's parameters into a map, calls the payment
 * service, and hands the returned rows and total back to the view. Each request's subscription is
 * registered through addSubscribe.
 */
package com.example.moudleaddpayment.cashtobank.list;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.example.moudleaddpayment.api.PaymentService;
import com.example.moudleaddpayment.cashtobank.bean.CashToBankBean;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.scan.ScanManager;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CashToBankListPresenter extends BaseScanPresenter<CashToBankListContract.View> implements CashToBankListContract.Presenter {

    private CashToBankListContract.View mView;
    private Context                     mContext;

    public CashToBankListPresenter(CashToBankListContract.View view, ScanManager scanManager, BroadcastReceiver scanReceiver) {
        // The view's context, ScanManager and receiver go to BaseScanPresenter, which the
        // activity's startScan, endScan and onKeyDown calls rely on.
        super(view.getContext(), scanManager, scanReceiver);
        this.mView = view;
        mContext = mView.getContext();
    }

    /**
     * 待转账订单列表
     */
    @Override
    public void selectAmountCodAuditList4lzToBank() {
        Map<String, Object> map = new HashMap<>();
        try {
            // If the conversion throws, the empty map made above is sent, so the query goes out
            // without parameters.
            map = ConvertMapUtils.objectToMap(this.mView.getCashToBankListParam());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The call runs on the schedulers set by rxSchedulerHelper, and handleResponseResult
        // processes the response before onNext receives it.
        Disposable disposable = RetrofitUtil
                .init()
                .create(PaymentService.class)
                .selectAmountCodAuditList4lzToBank(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<CashToBankBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<CashToBankBean>> listBaseResponse) {
                        // getRows and getTotal become the view's dataList and count.
                        mView.showCashToBankListData(listBaseResponse.getRows(), listBaseResponse.getTotal());
                    }
                });
        addSubscribe(disposable);
    }
}
