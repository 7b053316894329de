/*
 * Loads one page of transfers for the list screen. It turns the view's query object into a string
 * map, calls ReceiptService.getTransferReceiptList, and passes the response's rows and total to
 * the view. On error it stops the view's refreshing. The subscription is registered through
 * addSubscribe, and scanning is wired through the base class with the given ScanManager and
 * receiver.
 */
package com.prironor.tms.modulereceipt.presenter;

import android.content.BroadcastReceiver;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.tms.modulereceipt.apis.ReceiptService;
import com.prironor.tms.modulereceipt.contract.ReceiptSendListContract;
import com.prironor.tms.modulereceipt.entity.bean.TransferReceiptBean;

import java.util.List;
import java.util.Map;

/**
 * @描述 回单发出列表 Presenter
 */
public class ReceiptSendListPresenter extends BaseScanPresenter<ReceiptSendListContract.View> implements ReceiptSendListContract.Presenter {

    /**
     * The base constructor receives only the context, so the view is kept here with its contract
     * type.
     */
    private ReceiptSendListContract.View mView;

    public ReceiptSendListPresenter(ReceiptSendListContract.View view, ScanManager scanManager, BroadcastReceiver mScanReceiver) {
        super(view.getContext(), scanManager, mScanReceiver);
        mView = view;
    }

    @Override
    public void getTransferReceiptList() {
        Map<String, String> params;
        // If the conversion throws, a toast is shown and no request is sent.
        try {
            params = ConvertMapUtils.objectToMap(mView.selectReceiptHdrParam());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询参数异常");
            return;
        }
        // rxSchedulerHelper is applied before handleResponseResult, and the observer is built with
        // mView so BaseObserver can report to it.
        addSubscribe(RetrofitUtil
                .init()
                .create(ReceiptService.class)
                .getTransferReceiptList(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<TransferReceiptBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<TransferReceiptBean>> result) {
                        // This method calls endRefreshing only on error; on success, ending the
                        // refresh is left to the view's showReceiptList.
                        mView.showReceiptList(result.getRows(), result.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so the base observer's own handling still
                        // happens, then the refresh indicator is stopped.
                        super.onError(e);
                        mView.endRefreshing();
                    }
                }));
    }
}
