/*
 * Submits a return request for a scanned waybill, changes the duty type of a return, and reloads
 * the return list after each successful write. Each method builds a StockService call through
 * RetrofitUtil, runs it through the shared scheduler and response-checking transformers, and
 * registers the Disposable with addSubscribe. mLastOrderBarNo guards addOrderRollback: it holds
 * the barcode while that request is pending and is reset to "" on success or error, so the same
 * code can be sent again afterwards. Successful writes chain into selectOrderRollbackStatistics,
 * which passes the rows to the view through showData.
 */
package com.prironor.main.modulestock.presenter;

import android.content.BroadcastReceiver;
import android.text.TextUtils;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulestock.apis.StockService;
import com.prironor.main.modulestock.contract.ReturnGoodsContract;
import com.prironor.main.modulestock.entity.ReturnGoodsBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ReturnGoodsPresenter extends BaseScanPresenter<ReturnGoodsContract.View> implements ReturnGoodsContract.Presenter{
    /**
     * Barcode of the return request currently in flight, or "" when none is pending;
     * addOrderRollback compares against it to drop repeat submissions.
     */
    private String mLastOrderBarNo = "";
    private ReturnGoodsContract.View mView;
    public ReturnGoodsPresenter(ReturnGoodsContract.View view, ScanManager scanManager, BroadcastReceiver broadcastReceiver) {
        super(view.getContext(), scanManager, broadcastReceiver);
        this.mView = view;
    }

    /**
     * Checks run in a fixed order before any request: a false isScan (the caller's scan interval
     * has not elapsed) plays the error sound and shows the 2s interval warning; an empty code is
     * refused; a code equal to the pending one is refused as a duplicate.
     */
    @Override
    public void addOrderRollback(String orderBarNo, String rollbackReason, boolean isScan) {
        if (!isScan){
            mView.playErrorSound();
            ToastUtil.showToast("扫描间隔为2s,请稍后操作");
            return;
        }
        if (TextUtils.isEmpty(orderBarNo)){
            ToastUtil.showToast("运单号不能为空");
            return;
        }
        if (mLastOrderBarNo.equals(orderBarNo)){
            ToastUtil.showToast("正在执行...请勿重复操作!");
            return;
        }
        // Recorded before subscribing so a second scan of the same code while the request is
        // pending hits the duplicate check above; scanning "A" twice in quick succession sends one
        // request.
        mLastOrderBarNo = orderBarNo;
        Disposable disposable = RetrofitUtil.init().create(StockService.class).addOrderRollback(orderBarNo, rollbackReason)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // Cleared first so the same barcode can be scanned again once this request
                        // has completed.
                        mLastOrderBarNo = "";
                        ToastUtil.showToast(response.getMsg());
                        mView.playSuccess();
                        // Reloads the list so the view reflects the newly added return.
                        selectOrderRollbackStatistics();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's shared error handling runs first; clearing the
                        // barcode then allows a retry, and the view restarts its countdown and
                        // plays the error sound.
                        super.onError(e);
                        mLastOrderBarNo = "";
                        mView.countDownTime();
                        mView.playErrorSound();
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void updateOrderRollbackDutyType(String orderNo, String rollbackDutyType) {
        // Only an empty order number is refused here; unlike addOrderRollback there is no
        // scan-interval or duplicate guard.
        if (TextUtils.isEmpty(orderNo)){
            ToastUtil.showToast("运单号不能为空");
            return;
        }
        Disposable disposable = RetrofitUtil.init().create(StockService.class).updateOrderRollbackDutyType(orderNo, rollbackDutyType)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast(response.getMsg());
                        mView.playSuccess();
                        // Reloads the list so the changed duty type shows up.
                        selectOrderRollbackStatistics();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void selectOrderRollbackStatistics() {
        Disposable disposable = RetrofitUtil.init().create(StockService.class).selectOrderRollbackList()
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ReturnGoodsBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ReturnGoodsBean>> response) {
                        // The rows list is handed to the view as returned by the response.
                        mView.showData(response.getRows());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
        addSubscribe(disposable);
    }
}
