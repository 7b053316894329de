/*
 * Loads receipt lists for the send screen and pushes them to the view. It also carries the scan
 * manager and receiver into BaseScanPresenter. One method queries by department, flag and order
 * number; the other queries by an id string. Both pass their rows unchanged to the same
 * showReceiptSendList. The view's context is taken once in the constructor and shared with the
 * base class.
 */
package com.prironor.tms.modulereceipt.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.tms.modulereceipt.apis.ReceiptService;
import com.prironor.tms.modulereceipt.contract.ReceiptSendContract;
import com.prironor.tms.modulereceipt.entity.bean.ReceiptSendBean;

import java.util.List;

/**
 * @描述 回单路由 发出 Presenter
 */
public class ReceiptSendPresenter extends BaseScanPresenter<ReceiptSendContract.View> implements ReceiptSendContract.Presenter {

    private ReceiptSendContract.View mView;
    private Context mContext;

    /**
     * The base class gets the view's context plus the scan manager and broadcast receiver. The
     * typed mView is kept here so the methods of ReceiptSendContract.View can be called directly.
     */
    public ReceiptSendPresenter(ReceiptSendContract.View view, ScanManager scanManager, BroadcastReceiver mScanReceiver) {
        super(view.getContext(), scanManager, mScanReceiver);
        mView = view;
        mContext = mView.getContext();
    }

    /**
     * 获取回单列表
     */
    @Override
    public void getOrderReceiptList(String deptId, String deleverScanFlag, String orderNo) {

        // All three filter strings go to the service exactly as given; this method does no
        // validation or trimming.
        addSubscribe(RetrofitUtil
                .init()
                .create(ReceiptService.class)
                .getOrderReceiptList(deptId, deleverScanFlag, orderNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ReceiptSendBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ReceiptSendBean>> result) {
                        // result.getRows() goes straight to the view; this method does not check
                        // it for null or empty.
                        mView.showReceiptSendList(result.getRows());
                    }
                }));
    }

    /**
     * idList is one string sent as-is. This method and getOrderReceiptList both fill
     * showReceiptSendList, so the view cannot tell which query a list came from.
     */
    @Override
    public void getOrderReceiptListById(String idList) {

        addSubscribe(RetrofitUtil
                .init()
                .create(ReceiptService.class)
                .getOrderReceiptListById(idList)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ReceiptSendBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ReceiptSendBean>> result) {
                        mView.showReceiptSendList(result.getRows());
                    }
                }));
    }

}
